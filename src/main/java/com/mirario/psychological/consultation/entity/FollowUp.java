/*
 * Holds one follow-up visit record for a student and maps it with MyBatis-Plus onto the
 * CONSULT_FOLLOW_UP table. Each field is bound to a column named in its annotation, not to one
 * derived from the field name. Lombok's @Data generates the getters, setters and toString, and the
 * shared columns are inherited from BasicEntity. The Long identifiers are written to JSON as
 * strings through ToStringSerializer, so JavaScript clients, whose numbers are exact only up to 53
 * bits, do not lose precision on large IDs. Null identifiers go through NumNullJsonSerializer
 * instead. The visit date uses the yyyy-MM-dd pattern both for request binding and for JSON, so a
 * time of day never appears in the JSON.
 */
package com.mirario.psychological.consultation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.BasicEntity;
import org.springblade.core.mp.basic.NumNullJsonSerializer;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * Equality and hash code cover the fields inherited from BasicEntity as well as those declared
 * here. Two records with identical follow-up content therefore compare unequal if any inherited
 * value differs, which matters when instances are put in sets or used as map keys.
 */
@Data
@TableName("CONSULT_FOLLOW_UP")
@ApiModel(value = "FollowUp对象", description = "跟踪回访表")
@EqualsAndHashCode(callSuper = true)
/**
 * <p>
 * 跟踪回访记录表
 * </p>
 */
public class FollowUp extends BasicEntity {

	/**
	 * Java serialization checks this fixed version number when it reads an object back. Because it
	 * is never changed, streams written before a field was added or removed still deserialize into
	 * the current class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 学生ID
	 */

	@ApiModelProperty(value = "学生ID")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	@TableField(value = "STUDENT_ID")
	private Long studentId;

	/**
	 * 回访人ID
	 */

	@ApiModelProperty(value = "回访人ID")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	@TableField(value = "FOLLOW_ID")
	private Long followId;

	/**
	 * 咨询师ID
	 */

	@ApiModelProperty(value = "咨询师ID")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	@TableField(value = "COUNSELOR_ID")
	private Long counselorId;

	/**
	 * 回访地点
	 */

	@ApiModelProperty(value = "回访地点")
	@TableField(value = "FOLLOW_ADDRESS")
	private String followAddress;

	/**
	 * 回访校区
	 */

	@ApiModelProperty(value = "回访校区")
	@TableField(value = "FOLLOW_SCHOOL")
	private String followSchool;

	/**
	 * 回访时间
	 */

	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@JsonFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "回访时间")
	@TableField(value = "FOLLOW_TIME")
	private Date followTime;

	/**
	 * 回访期望
	 */

	@ApiModelProperty(value = "回访期望")
	@TableField(value = "FOLLOW_EXPECTATION")
	private String followExpectation;

	/**
	 * 现状主诉
	 */

	@ApiModelProperty(value = "现状主诉")
	@TableField(value = "CURRENT_STATE")
	private String currentState;

	/**
	 * 健康信息
	 */

	@ApiModelProperty(value = "健康信息")
	@TableField(value = "HEALTH_INFORMATION")
	private String healthInformation;

	/**
	 * 与家人关系
	 */

	@ApiModelProperty(value = "与家人关系")
	@TableField(value = "FAMILY_RELATIONSHIP")
	private String familyRelationship;

	/**
	 * 健康评估
	 */

	@ApiModelProperty(value = "健康评估")
	@TableField(value = "HEALTH_ASSESSMENT")
	private String healthAssessment;

	/**
	 * 自杀（意图或行为）
	 */

	@ApiModelProperty(value = "自杀（意图或行为）")
	@TableField(value = "SUICIDAL_INTENT")
	private String suicidalIntent;

	/**
	 * 自杀原因评估
	 */

	@ApiModelProperty(value = "自杀原因评估")
	@TableField(value = "SUICIDE_CAUSE_ASSESSMENT")
	private String suicideCauseAssessment;
	/**
	 * 自杀风险评估
	 */

	@ApiModelProperty(value = "自杀风险评估")
	@TableField(value = "SUICIDE_RISK_ASSESSMENT")
	private String suicideRiskAssessment;

	/**
	 * 关注程度评估
	 */

	@ApiModelProperty(value = "关注程度评估")
	@TableField(value = "DEGREE_CONCERN_ASSESSMENT")
	private String degreeConcernAssessment;

	/**
	 * 咨询师建议
	 */

	@ApiModelProperty(value = "咨询师建议")
	@TableField(value = "CONSULT_SUGGESTION")
	private String consultSuggestion;

	/**
	 * 租户ID
	 */

	@ApiModelProperty(value = "租户ID")
	@TableField(value = "TENANT_ID")
	private String tenantId;

	/**
	 * 咨询师ID
	 */

	@ApiModelProperty(value = "咨询师ID")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	@TableField(value = "REGISTER_ID")
	private Long registerId;


}
