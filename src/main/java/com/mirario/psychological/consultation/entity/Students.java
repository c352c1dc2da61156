/*
 * Maps one row of the PROBLEMATIC_STUDENTS table, a student placed under follow-up, to a
 * MyBatis-Plus entity that extends TenantBasicEntity. Lombok @Data generates the accessors, and
 * equality also compares the inherited fields. studentId and teacherId go to JSON as strings
 * through ToStringSerializer, and null ids go through NumNullJsonSerializer. trackStatus
 * ("0"/"1"), sourceType ("0"/"1") and dataType ("1"/"2") are stored as text codes. attentionDate
 * is a date only, in "yyyy-MM-dd" form, with no time part.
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
 *
 * Students实体类
 *
 */
@Data
@TableName("PROBLEMATIC_STUDENTS")
@ApiModel(value = "Students对象", description = "重点学生表")
@EqualsAndHashCode(callSuper = true)
public class Students extends TenantBasicEntity {

/**
 * Keeps the serialization version id fixed at 1L. Changing it makes previously serialized Students
 * instances unreadable, with an InvalidClassException.
 */
private static final long serialVersionUID = 1L;

	/**
   * 学生ID
   */
		@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
		@ApiModelProperty(value = "学生ID")
		@TableField("STUDENT_ID")
  private Long studentId;

	/**
   * 跟踪状态（0：跟踪中，1：已解除）
   */
		@ApiModelProperty(value = "跟踪状态（0：跟踪中，1：已解除）")
		@TableField("TRACK_STATUS")
  private String trackStatus;

	/**
   * 情况描述
   */
		@ApiModelProperty(value = "情况描述")
		@TableField("SITUATION_DESCRIPTION")
  private String situationDescription;

	/**
   * 关注级别
   */
		@ApiModelProperty(value = "关注级别")
		@TableField("ATTENTION_LEVEL")
  private String attentionLevel;

	/**
   * 关注日期
   */
		@DateTimeFormat(pattern = "yyyy-MM-dd")
		@JsonFormat(pattern = "yyyy-MM-dd")
		@ApiModelProperty(value = "关注日期")
		@TableField("ATTENTION_DATE")
  private LocalDate attentionDate;

	/**
   * 来源（0：录入，1：心理咨询）
   */
		@ApiModelProperty(value = "来源（0：录入，1：心理咨询）")
		@TableField("SOURCE_TYPE")
  private String sourceType;

	/**
   * 分配咨询师ID
   */
		@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
		@ApiModelProperty(value = "分配咨询师ID")
		@TableField("TEACHER_ID")
  private Long teacherId;

	/**
   * 数据类型（1院系,2心理中心）
   */
		@ApiModelProperty(value = "数据类型（1院系,2心理中心）")
		@TableField("DATA_TYPE")
  private String dataType;


}
