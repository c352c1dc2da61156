/*
 * Maps one row of the consultation-result table CONSULT_SCHEDULE_RESULT to a MyBatis-Plus entity,
 * with each field bound to its column through @TableField. Lombok's @Data generates the accessors,
 * and @EqualsAndHashCode(callSuper = true) makes equality also compare the fields inherited from
 * BasicEntity. The two Long identifiers are written to JSON as strings, and their nulls go through
 * NumNullJsonSerializer.
 */
package com.mirario.psychological.consultation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.BasicEntity;
import org.springblade.core.mp.basic.NumNullJsonSerializer;

/**
 * 沟通结果表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName(value = "CONSULT_SCHEDULE_RESULT")
@ApiModel(value = "ScheduleResult对象", description = "沟通结果表")
public class ScheduleResult extends BasicEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Written as a JSON string so that large 64-bit ids keep their exact value in JavaScript
     * clients, whose numbers are precise only up to 2^53.
     */
    @ApiModelProperty(value = "咨询师排班ID")
    @TableField(value = "SCHEDULE_ID")
    @JsonSerialize(using= ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
    private Long scheduleId;

    /**
     * Held as free text rather than a boolean, so the stored value is whatever the caller sends.
     */
    @ApiModelProperty(value = "是否服用过药物")
    @TableField(value = "HAS_TAKED_MEDICINE")
    private String hasTakedMedicine;

    /**
     * Same string serialization as scheduleId, because the level is also a Long identifier.
     */
    @ApiModelProperty(value = "关注等级")
    @TableField(value = "LEVEL_ID")
    @JsonSerialize(using= ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
    private Long levelId;

    @ApiModelProperty(value = "对来访者第一印象")
    @TableField(value = "FIRST_IMPRESSION")
    private String firstImpression;

    @ApiModelProperty(value = "主要咨询内容")
    @TableField(value = "CONSULT_CONTENT")
    private String consultContent;

    @ApiModelProperty(value = "来访者主诉")
    @TableField(value = "MAIN_COMPLAINT")
    private String mainComplaint;

    @ApiModelProperty(value = "基本情况介绍")
    @TableField(value = "BASE_SITUATION")
    private String baseSituation;

    @ApiModelProperty(value = "风险评估")
    @TableField(value = "RISK_ASSESSMENT")
    private String riskAssessment;

    @ApiModelProperty(value = "诊断/心理评估")
    @TableField(value = "DIAGNOSTIC_ASSESSMENT")
    private String diagnosticAssessment;

    @ApiModelProperty(value = "干预处理")
    @TableField(value = "TREATMENT")
    private String treatment;

    @ApiModelProperty(value = "给院系的建议")
    @TableField(value = "ADVICE_DEPT")
    private String adviceDept;

    @ApiModelProperty(value = "给学生的建议")
    @TableField(value = "ADVICE_STUDENT")
    private String adviceStudent;

    /**
     * Kept as a String column, unlike the Long identifiers above, so it is not given their string
     * serializer.
     */
    @ApiModelProperty(value = "租户ID")
    @TableField(value = "TENANT_ID")
    private String tenantId;

    @ApiModelProperty(value = "对来访者客观描述")
    @TableField(value = "OBJECTIVE_DESCRIPTION")
    private String objectiveDescription;

    @ApiModelProperty(value = "咨询要点及处理")
    @TableField(value = "KEY_POINTS_CONSULTATION")
    private String keyPointsConsultation;

    @ApiModelProperty(value = "下一步处理意见")
    @TableField(value = "NEXT_HANDLE_SUGGESTIONS")
    private String nextHandleSuggestions;

    @ApiModelProperty(value = "转介咨询师姓名")
    @TableField(value = "REFERRAL_CONSULT_NAME")
    private String referralConsultName;

    @ApiModelProperty(value = "转介机构名称")
    @TableField(value = "REFERRAL_OFFICE_NAME")
    private String referralOfficeName;

    @ApiModelProperty(value = "转介至")
    @TableField(value = "REFERRAL_TO")
    private String referralTo;

    @ApiModelProperty(value = "其他说明")
    @TableField(value = "OTHER_INSTRUCTION")
    private String otherInstruction;

    /**
     * A full Date, separate from consultTime, and may stay null when no follow-up session is set.
     */
    @ApiModelProperty(value = "下次咨询时间")
    @TableField(value = "NEXT_CONSULT_TIME")
    private Date nextConsultTime;

    @ApiModelProperty(value = "咨询方式")
    @TableField(value = "CONSULT_TYPE")
    private String consultType;

    /**
     * Holds the session date as a Date, while the start and end times below are kept as separate
     * strings.
     */
    @ApiModelProperty(value = "咨询时间")
    @TableField(value = "CONSULT_TIME")
    private Date consultTime;

    /**
     * Plain text, so nothing here checks its format or that it comes before endTime.
     */
    @ApiModelProperty(value = "咨询开始时间")
    @TableField(value = "START_TIME")
    private String startTime;

    @ApiModelProperty(value = "咨询结束时间")
    @TableField(value = "END_TIME")
    private String endTime;

    /**
     * A boxed Integer, so a missing count stays null rather than defaulting to 0.
     */
    @ApiModelProperty(value = "次数")
    @TableField(value = "APPLY_COUNT")
    private Integer applyCount;

}
