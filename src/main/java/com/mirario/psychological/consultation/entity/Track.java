/*
 * Maps one follow-up entry of PROBLEMATIC_TRACK, tied to a key-student record by proStuId. It
 * holds the attention level at that time, the conversation, observation, perception and referral
 * notes, and the record date. removeAttention and sourceType are string codes, as their comments
 * state, and resultId refers to a communication record pushed by the consultation center.
 * recordDate uses yyyy-MM-dd for both form binding and JSON, and the Long IDs are serialized as
 * strings.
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
 * 追踪记录表--实体类
 * @file Track.java
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName(value = "PROBLEMATIC_TRACK")
@ApiModel(value = "Track对象", description = "跟踪记录表")
public class Track extends TenantBasicEntity {

	private static final long serialVersionUID = 1L;


		// 学生ID
		@ApiModelProperty( value = "学生ID")
		@JsonSerialize(
			using = ToStringSerializer.class,
			nullsUsing = NumNullJsonSerializer.class
		)
		@TableField(value = "PRO_STU_ID")
		private Long proStuId;


		// 关注级别
		@ApiModelProperty( value = "关注级别")
		@TableField(
			value = "ATTENTION_LEVEL"
		)
		private String attentionLevel;


		// 谈话记录
		@ApiModelProperty( value = "谈话记录")
		@TableField(
			value = "CONVERSATION_RECORD"
		)
		private String conversationRecord;


		// 记录日期
		@ApiModelProperty( value = "记录日期")
		@DateTimeFormat(
			pattern = "yyyy-MM-dd"
		)
		@JsonFormat(
			pattern = "yyyy-MM-dd"
		)
		@TableField(
			value = "RECORD_DATE"
		)
		private LocalDate recordDate;


		// 是否解除关注（0：继续关注，1：解除关注）
		@ApiModelProperty( value = "是否解除关注（0：继续关注，1：解除关注）")
		@TableField(
			value = "REMOVE_ATTENTION"
		)
		private String removeAttention;


		// 跟踪记录来源（0：辅导员手动操作，1：心理咨询）
		@ApiModelProperty( value = "跟踪记录来源（0：辅导员手动操作，1：心理咨询）")
		@TableField(
			value = "SOURCE_TYPE"
		)
		private String sourceType;


		// 心理咨询中心推送的沟通记录的ID
		@ApiModelProperty( value = "心理咨询中心推送的沟通记录的ID")
		@JsonSerialize(
			using = ToStringSerializer.class,
			nullsUsing = NumNullJsonSerializer.class
		)
		@TableField(value = "RESULT_ID")
		private Long resultId;


		// 观察记录
		@TableField(
			value = "OBSERVE_RECORD"
		)
		private String observeRecord;


		// 感知记录
		@TableField(
			value = "PERCEPTION_RECORD"
		)
		private String perceptionRecord;


		// 转介记录
		@TableField(
			value = "REFERRAL_RECORD"
		)
		private String referralRecord;



}
