/*
 * Maps a row of PROBLEMATIC_STU_COUNSELOR that links a key-student record (proStuId) to a
 * counselor ID for a given year and month. Year and month are Integers but, like the two IDs, are
 * written to JSON as strings. Their nulls go through BaseDataNullJsonSerializer while the IDs'
 * nulls go through NumNullJsonSerializer, so a null period and a null ID use different null
 * handlers.
 */
package com.mirario.psychological.consultation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.newcapec.basedata.config.BaseDataNullJsonSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.NumNullJsonSerializer;
import org.springblade.core.mp.basic.TenantBasicEntity;

/**
 * 重点学生-咨询师信息表--实体类
 * @file StuCounselor.java
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName(value = "PROBLEMATIC_STU_COUNSELOR")
@ApiModel(value = "StuCounselor对象", description = "重点学生-咨询师信息表")
public class StuCounselor extends TenantBasicEntity {

	private static final long serialVersionUID = 1L;


		// 年份
		@ApiModelProperty( value = "年份")
		@JsonSerialize(
			using = ToStringSerializer.class,
			nullsUsing = BaseDataNullJsonSerializer.class
		)
		@TableField(
			value = "YEAR"
		)
		private Integer year;


		// 月份
		@ApiModelProperty( value = "月份")
		@JsonSerialize(
			using = ToStringSerializer.class,
			nullsUsing = BaseDataNullJsonSerializer.class
		)
		@TableField(
			value = "MONTH"
		)
		private Integer month;


		// 重点学生ID
		@ApiModelProperty( value = "重点学生ID")
		@JsonSerialize(
			using = ToStringSerializer.class,
			nullsUsing = NumNullJsonSerializer.class
		)
		@TableField(value = "PRO_STU_ID")
		private Long proStuId;


		// 咨询师ID
		@ApiModelProperty( value = "咨询师ID")
		@JsonSerialize(
			using = ToStringSerializer.class,
			nullsUsing = NumNullJsonSerializer.class
		)
		@TableField(value = "COUNSELOR_ID")
		private Long counselorId;



}
