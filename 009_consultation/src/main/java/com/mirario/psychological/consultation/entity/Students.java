/*
 * Maps one row of the PROBLEMATIC_STUDENTS table to a MyBatis-Plus entity built on
 * TenantBasicEntity. Lombok generates the accessors, plus an equals and hashCode that also compare
 * the inherited fields. The tracking status and source codes are held as strings such as "0" and
 * "1", not as numbers. The student ID is written to JSON as a string, and the attention date is
 * read and written as yyyy-MM-dd in both request binding and JSON.
 */
package com.mirario.psychological.consultation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.NumNullJsonSerializer;
import org.springblade.core.mp.basic.TenantBasicEntity;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * 重点学生表--实体类
 * @file Students.java
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName(value = "PROBLEMATIC_STUDENTS")
@ApiModel(value = "Students对象", description = "重点学生表")
public class Students extends TenantBasicEntity {

	/**
	 * Version stamp that Java serialization checks; changing it makes instances serialized under
	 * the old value fail to load. The Long ID below goes out as a JSON string so JavaScript
	 * clients keep every digit of large values.
	 */
	private static final long serialVersionUID = 1L;


		// 学生ID
		@ApiModelProperty( value = "学生ID")
		@JsonSerialize(
			using = ToStringSerializer.class,
			nullsUsing = NumNullJsonSerializer.class
		)
		@TableField(value = "STUDENT_ID")
		private Long studentId;


		// 跟踪状态（0：跟踪中，1：已解除）
		@ApiModelProperty( value = "跟踪状态（0：跟踪中，1：已解除）")
		@TableField(
			value = "TRACK_STATUS"
		)
		private String trackStatus;


		// 情况描述
		@ApiModelProperty( value = "情况描述")
		@TableField(
			value = "SITUATION_DESCRIPTION"
		)
		private String situationDescription;


		// 关注级别
		@ApiModelProperty( value = "关注级别")
		@TableField(
			value = "ATTENTION_LEVEL"
		)
		private String attentionLevel;


		// 关注日期
		@ApiModelProperty( value = "关注日期")
		@DateTimeFormat(
			pattern = "yyyy-MM-dd"
		)
		@JsonFormat(
			pattern = "yyyy-MM-dd"
		)
		@TableField(
			value = "ATTENTION_DATE"
		)
		private LocalDate attentionDate;


		// 来源（0：录入，1：心理咨询）
		@ApiModelProperty( value = "来源（0：录入，1：心理咨询）")
		@TableField(
			value = "SOURCE_TYPE"
		)
		private String sourceType;



}
