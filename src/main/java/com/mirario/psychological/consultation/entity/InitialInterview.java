/*
 * Holds one initial-interview record for a student's counselling case and maps it to the
 * CONSULT_INITIAL_INTERVIEW table through MyBatis-Plus, on top of the shared columns inherited
 * from BasicEntity. Lombok generates every getter, setter and toString, so the fields are the
 * whole contract for persistence, request binding and JSON output. Most fields are free text
 * stored as strings, including startTime and endTime, so nothing here checks their format or their
 * order. The record links to other records through studentId, counselorId and registerId, and
 * tenantId carries the tenant column for multi-tenant rows.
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

@Data
@EqualsAndHashCode(callSuper = true)
@TableName(value = "CONSULT_INITIAL_INTERVIEW")
@ApiModel(value = "InitialInterview对象", description = "初始访谈表")
public class InitialInterview extends BasicEntity {

	/**
	 * The serialization version is fixed at 1, so Java serialization does not catch changes to the
	 * field list. Bump it only when you intend to reject previously serialized instances.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 学生ID
	 */
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	@ApiModelProperty(value = "学生ID")
	@TableField(value = "STUDENT_ID")
	private Long studentId;

	/**
	 * 咨询师ID
	 */
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	@ApiModelProperty(value = "咨询师ID")
	private Long counselorId;

	/**
	 * 其他附件
	 */
	@ApiModelProperty(value = "其他附件")
	@TableField(value = "UPLOAD_FILE")
    private String uploadFile;

	/**
	 * 安全协议附件
	 */
	@ApiModelProperty(value = "示例学院安全协议附件")
	@TableField(value = "SECURITY_PROTOCOL_FILE")
	private String securityProtocolFile;

	/**
	 * 心理咨询录音/录像知情通知书
	 */
	@ApiModelProperty(value = "心理咨询录音/录像知情通知书")
	@TableField(value = "INFORMED_NOTICE_FILE")
	private String informedNoticeFile;

	/**
	 * 咨询方式
	 */
	@ApiModelProperty(value = "咨询方式")
	@TableField(value = "CONSULT_TYPE")
    private String consultType;

	/**
	 * 咨询时间
	 */
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@JsonFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "咨询时间")
	@TableField(value = "CONSULT_TIME")
	private Date consultTime;

	/**
	 * 咨询开始时间
	 */
	@ApiModelProperty(value = "咨询开始时间")
	@TableField(value = "START_TIME")
    private String startTime;

	/**
	 * 咨询结束时间
	 */
	@ApiModelProperty(value = "咨询结束时间")
	@TableField(value = "END_TIME")
    private String endTime;

	/**
	 * 来访者主要困扰
	 */
	@ApiModelProperty(value = "来访者主要困扰")
	@TableField(value = "MAIN_PROBLEMS")
    private String mainProblems;

	/**
	 * 来访者基本情况（重大生活事件，家庭状况，人际关系状况，学习状况，恋爱状况等) 
	 */
	@ApiModelProperty(value = "来访者基本情况（重大生活事件，家庭状况，人际关系状况，学习状况，恋爱状况等) ")
	@TableField(value = "LIFE_BASIC_MATTER")
    private String lifeBasicMatter;

	/**
	 * 来访者认知﹑情感、行为及社会功能的基本状况 
	 */
	@ApiModelProperty(value = "来访者认知\ufe51情感、行为及社会功能的基本状况 ")
	@TableField(value = "EMOTION_BASIC_MATTER")
    private String emotionBasicMatter;

	/**
	 * 来访者主要社会支持和应对方式
	 */
	@ApiModelProperty(value = "来访者主要社会支持和应对方式")
	@TableField(value = "MAIN_SUPPORT")
    private String mainSupport;

	/**
	 * 来访者既往咨询（求助）史、精神疾病史和就诊、服药情况 
	 */
	@ApiModelProperty(value = "来访者既往咨询（求助）史、精神疾病史和就诊、服药情况 ")
	@TableField(value = "PAST_HISTORY")
    private String pastHistory;

	/**
	 * 来访者心理测试结果 
	 */
	@ApiModelProperty(value = "来访者心理测试结果 ")
	@TableField(value = "PSYCHOLOGICAL_TEST_RESULTS")
    private String psychologicalTestResults;

	/**
	 * 危机评估情况(自伤、自杀或伤害他人情况) 
	 */
	@ApiModelProperty(value = "危机评估情况(自伤、自杀或伤害他人情况) ")
	@TableField(value = "CRISIS_ASSESSMENT")
    private String crisisAssessment;

	/**
	 * 危机程度
	 */
	@ApiModelProperty(value = "危机程度")
	@TableField(value = "CRISIS_DEGREE")
    private String crisisDegree;

	/**
	 * 下一步工作建议
	 */
	@ApiModelProperty(value = "下一步工作建议")
	@TableField(value = "NEXT_SUGGESTIONS")
    private String nextSuggestions;

	/**
	 * 医学转介
	 */
	@ApiModelProperty(value = "医学转介")
	@TableField(value = "MEDICAL_REFERRAL")
	private String medicalReferral;

	/**
	 * 转介理由
	 */
	@ApiModelProperty(value = "转介理由")
	@TableField(value = "REFERRAL_REASON")
	private String referralReason;

	/**
	 * 其他备注
	 */
	@ApiModelProperty(value = "其他备注")
	@TableField(value = "OTHER_REMARK")
	private String otherRemark;

	/**
	 * UPI
	 */
	@ApiModelProperty(value = "UPI")
	@TableField(value = "UPI")
    private String upi;

	/**
	 * 疑似精神障碍类型
	 */
	@ApiModelProperty(value = "疑似精神障碍类型")
	@TableField(value = "MENTAL_DISORDER_TYPE")
    private String mentalDisorderType;

	/**
	 * 精神障碍史
	 */
	@ApiModelProperty(value = "精神障碍史")
	@TableField(value = "MENTAL_DISORDER_HISTORY")
    private String mentalDisorderHistory;

	/**
	 * 寄养/留守经历
	 */
	@ApiModelProperty(value = "寄养/留守经历")
	@TableField(value = "FOSTER_CARE_EXPERIENCE")
    private String fosterCareExperience;

	/**
	 * 负性生活实践情况，重要他人去世、被性侵犯、校园霸凌等
	 */
	@ApiModelProperty(value = "负性生活实践情况，重要他人\t\t去世、被性侵犯、校园霸凌等")
	@TableField(value = "NEGATIVE_LIFE")
    private String negativeLife;

	/**
	 * 自杀意念史
	 */
	@ApiModelProperty(value = "自杀意念史")
	@TableField(value = "SUICIDE_INTENTION_HISTORY")
    private String suicideIntentionHistory;

	/**
	 * 自杀计划史
	 */
	@ApiModelProperty(value = "自杀计划史")
	@TableField(value = "SUICIDE_PLAN_HISTORY")
    private String suicidePlanHistory;

	/**
	 * 自杀行为史
	 */
	@ApiModelProperty(value = "自杀行为史")
	@TableField(value = "SUICIDE_BEHAVIOR_HISTORY")
    private String suicideBehaviorHistory;

	/**
	 * 家庭结构
	 */
	@ApiModelProperty(value = "家庭结构")
	@TableField(value = "FAMILY_STRUCTURE")
    private String familyStructure;

	/**
	 * 家中排行
	 */
	@ApiModelProperty(value = "家中排行")
	@TableField(value = "FAMILY_RANK")
    private String familyRank;

	/**
	 * 家庭经济状况
	 */
	@ApiModelProperty(value = "家庭经济状况")
	@TableField(value = "FAMILY_ECONOMIC_STATUS")
    private String familyEconomicStatus;

	/**
	 * 家庭氛围
	 */
	@ApiModelProperty(value = "家庭氛围")
	@TableField(value = "FAMILY_ATMOSPHERE")
    private String familyAtmosphere;

	/**
	 * 租户ID
	 */
	@ApiModelProperty(value = "租户ID")
	@TableField(value = "TENANT_ID")
    private String tenantId;
	/**
	 * 登记表ID
	 */
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	@ApiModelProperty(value = "登记表ID")
	@TableField(value = "REGISTER_ID")
	private Long registerId;
}
