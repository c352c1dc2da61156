/*
 * Maps a row of PROBLEMATIC_STU_ATTENTION that links one attention-type string to a key-student
 * record through proStuId. Its Lombok equality also includes the inherited tenant fields.
 */
package com.mirario.psychological.consultation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.NumNullJsonSerializer;
import org.springblade.core.mp.basic.TenantBasicEntity;

/**
 * 重点学生关注类型表--实体类
 * @file StuAttention.java
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName(value = "PROBLEMATIC_STU_ATTENTION")
@ApiModel(value = "StuAttention对象", description = "重点学生关注类型表")
public class StuAttention extends TenantBasicEntity {

	/**
	 * Same serialization version rule as the other entities. proStuId below is written to JSON as
	 * a string so that large IDs stay exact on the client.
	 */
	private static final long serialVersionUID = 1L;


		// 重点学生ID
		@ApiModelProperty( value = "重点学生ID")
		@JsonSerialize(
			using = ToStringSerializer.class,
			nullsUsing = NumNullJsonSerializer.class
		)
		@TableField(value = "PRO_STU_ID")
		private Long proStuId;


		// 关注类型
		@ApiModelProperty( value = "关注类型")
		@TableField(
			value = "ATTENTION_TYPE"
		)
		private String attentionType;



}
