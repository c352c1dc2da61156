/*
 * Maps one row of table CONSULT_MONTHLY_REPORT to a MyBatis-Plus entity holding a department's
 * monthly tallies: crisis events and their outcomes, counts by sex and cohort, leave and dropout
 * figures, treatment types and diagnosis categories, plus text fields for other symptoms, training
 * level, the escalation flag, tenant and year-month. Lombok @Data generates the accessors, and
 * equality also compares the BasicEntity fields because callSuper is true. Only deptId is written
 * to JSON as a string through ToStringSerializer, so large IDs keep their precision in JavaScript
 * clients, while the other Long counts stay JSON numbers. The YEAR_MONTH column name is
 * backtick-quoted so that MySQL reads it as an identifier rather than its interval keyword.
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

import org.springblade.core.mp.basic.BasicEntity;
import org.springblade.core.mp.basic.NumNullJsonSerializer;

/**
 * 心理危机月报
 */
@Data
@TableName("CONSULT_MONTHLY_REPORT")
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "MonthlyReport对象", description = "心理危机月报")
public class MonthlyReport extends BasicEntity {

	/**
	 * A fixed serialization version keeps the serialized form stable across recompiles. If it is
	 * changed, previously serialized instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 学院ID
	 */
	@ApiModelProperty(value = "学院ID")
	@TableField("DEPT_ID")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	private Long deptId;

	/**
	 * 日常危机事件数量
	 */
	@ApiModelProperty(value = "日常危机事件数量")
	@TableField("DAILY_CRISIS_NUMBER")
	private Long dailyCrisisNumber;

	/**
	 * 自杀完成
	 */
	@ApiModelProperty(value = "自杀完成")
	@TableField("SUICIDE_COMPLETED_NUMBER")
	private Long suicideCompletedNumber;

	/**
	 * 自杀未遂
	 */
	@ApiModelProperty(value = "自杀未遂")
	@TableField("EFFECTIVE_INTERVENTION_NUMBER")
	private Long effectiveInterventionNumber;

	/**
	 * 男生数量
	 */
	@ApiModelProperty(value = "男生数量")
	@TableField("SCHOOLBOY_NUMBER")
	private Long schoolboyNumber;

	/**
	 * 女生人数
	 */
	@ApiModelProperty(value = "女生人数")
	@TableField("SCHOOLGIRL_NUMBER")
	private Long schoolgirlNumber;

	/**
	 * 2022级人数
	 */
	@ApiModelProperty(value = "2022级人数")
	@TableField("FIRST_GRADE_NUMBER")
	private Long firstGradeNumber;

	/**
	 * 2021级人数
	 */
	@ApiModelProperty(value = "2021级人数")
	@TableField("SECOND_GRADE_NUMBER")
	private Long secondGradeNumber;

	/**
	 * 2020级人数
	 */
	@ApiModelProperty(value = "2020级人数")
	@TableField("THIRD_GADE_NUMBER")
	private Long thirdGadeNumber;

	/**
	 * 2019级人数
	 */
	@ApiModelProperty(value = "2019级人数")
	@TableField("FOURTH_GADE_NUMBER")
	private Long fourthGadeNumber;

	/**
	 * 2018级人数
	 */
	@ApiModelProperty(value = "2018级人数")
	@TableField("FIFTH_GADE_NUMBER")
	private Long fifthGadeNumber;

	/**
	 * 其他（伤人倾向、严重身心疾病性发作等）
	 */
	@ApiModelProperty(value = "其他（伤人倾向、严重身心疾病性发作等）")
	@TableField("OTHERS")
	private Long others;

	/**
	 * 延毕人数
	 */
	@ApiModelProperty(value = "延毕人数")
	@TableField("EXTENDED_COMPLETION_NUMBER")
	private Long extendedCompletionNumber;

	/**
	 * 退学人数
	 */
	@ApiModelProperty(value = "退学人数")
	@TableField("DROP_OUT_NUMBER")
	private Long dropOutNumber;

	/**
	 * 休学人数
	 */
	@ApiModelProperty(value = "休学人数")
	@TableField("SUSPENSION_SCHOOLING_NUMBER")
	private Long suspensionSchoolingNumber;

	/**
	 * 在校重点关注人数
	 */
	@ApiModelProperty(value = "在校重点关注人数")
	@TableField("FOCUS_NUMBER")
	private Long focusNumber;

	/**
	 * 住院治疗人数
	 */
	@ApiModelProperty(value = "住院治疗人数")
	@TableField("HOSPITALIZATION_NUMBER")
	private Long hospitalizationNumber;

	/**
	 * 门诊治疗人数
	 */
	@ApiModelProperty(value = "门诊治疗人数")
	@TableField("OUTPATIENT_NUMBER")
	private Long outpatientNumber;

	/**
	 * 心理咨询人数
	 */
	@ApiModelProperty(value = "心理咨询人数")
	@TableField("PSYCHOLOGICAL_CONSULT_NUMBER")
	private Long psychologicalConsultNumber;

	/**
	 * 精神障碍（无）
	 */
	@ApiModelProperty(value = "精神障碍（无）")
	@TableField("MENTAL_DISORDER_NO")
	private Long mentalDisorderNo;

	/**
	 * 精神障碍（小学）
	 */
	@ApiModelProperty(value = "精神障碍（小学）")
	@TableField("MENTAL_DISORDER_PRIMARY")
	private Long mentalDisorderPrimary;

	/**
	 * 精神障碍（初中）
	 */
	@ApiModelProperty(value = "精神障碍（初中）")
	@TableField("MENTAL_DISORDER_JUNIOR")
	private Long mentalDisorderJunior;

	/**
	 * 精神障碍（高中）
	 */
	@ApiModelProperty(value = "精神障碍（高中）")
	@TableField("MENTAL_DISORDER_SENIOR")
	private Long mentalDisorderSenior;

	/**
	 * 精神障碍（大学）
	 */
	@ApiModelProperty(value = "精神障碍（大学）")
	@TableField("MENTAL_DISORDER_UNIVERSITY")
	private Long mentalDisorderUniversity;

	/**
	 * 精神分裂症
	 */
	@ApiModelProperty(value = "精神分裂症")
	@TableField("SCHIZOPHRENIA")
	private Long schizophrenia;

	/**
	 * 双相情感障碍
	 */
	@ApiModelProperty(value = "双相情感障碍")
	@TableField("BIPOLAR_DISORDER")
	private Long bipolarDisorder;

	/**
	 * 抑郁症(状态)
	 */
	@ApiModelProperty(value = "抑郁症(状态)")
	@TableField("DEPRESSION")
	private Long depression;

	/**
	 * 焦虑症(状态)
	 */
	@ApiModelProperty(value = "焦虑症(状态)")
	@TableField("ANXIETY_DISORDER")
	private Long anxietyDisorder;

	/**
	 * 强迫症
	 */
	@ApiModelProperty(value = "强迫症")
	@TableField("OBSESSION")
	private Long obsession;

	/**
	 * 睡眠障碍
	 */
	@ApiModelProperty(value = "睡眠障碍")
	@TableField("SLEEP_DISORDERS")
	private Long sleepDisorders;

	/**
	 * 进食障碍
	 */
	@ApiModelProperty(value = "进食障碍")
	@TableField("EATING_DISORDER")
	private Long eatingDisorder;

	/**
	 * 成瘾障碍
	 */
	@ApiModelProperty(value = "成瘾障碍")
	@TableField("ADDICTION_DISORDER")
	private Long addictionDisorder;

	/**
	 * 创伤及应激障碍
	 */
	@ApiModelProperty(value = "创伤及应激障碍")
	@TableField("TRAUMA_AND_STRESS_DISORDER")
	private Long traumaAndStressDisorder;

	/**
	 * 人格障碍
	 */
	@ApiModelProperty(value = "人格障碍")
	@TableField("PERSONALITY_DISORDER")
	private Long personalityDisorder;

	/**
	 * 其他精神症状
	 */
	@ApiModelProperty(value = "其他精神症状")
	@TableField("OTHER_PSYCHIATRIC_SYMPTOM")
	private String otherPsychiatricSymptom;

	/**
	 * 培养层次
	 */
	@ApiModelProperty(value = "培养层次")
	@TableField("TRAINING_LEVEL")
	private String trainingLevel;

	/**
	 * 是否上报
	 */
	@ApiModelProperty(value = "是否上报")
	@TableField("IS_ESCALATION")
	private String isEscalation;

	/**
	 * 租户ID
	 */
	@ApiModelProperty(value = "租户ID")
	@TableField("TENANT_ID")
	private String tenantId;

	/**
	 * 年月
	 */
	@ApiModelProperty(value = "年月")
	@TableField("`YEAR_MONTH`")
	private String yearMonth;

}
