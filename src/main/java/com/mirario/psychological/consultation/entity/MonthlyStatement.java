/*
 * Maps the PROBLEMATIC_MONTHLY_STATEMENT table, one monthly report row for a closely watched
 * student covering intervention, medication, family and contact details. Lombok builds accessors
 * and equality including the inherited tenant base fields, while Jackson and Spring annotations
 * set how IDs, counts and dates cross JSON and request binding.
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

@Data
@TableName("PROBLEMATIC_MONTHLY_STATEMENT")
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "MonthlyStatement对象", description = "心理月报表")
public class MonthlyStatement extends TenantBasicEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Written to JSON as a string so 64-bit IDs keep full precision in JavaScript clients, whose
     * numbers are exact only up to 2^53; nulls use a separate serializer.
     */
    @JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
    @ApiModelProperty(value = "重点学生ID")
    @TableField("PRO_STU_ID")
    private Long proStuId;

    /**
     * Yes/no flags here are strings holding "0" or "1", per their descriptions, not booleans.
     */
    @ApiModelProperty(value = "是否干预（0为否，1为是）")
    @TableField("WEATHER_INTERVENE")
    private String weatherIntervene;

    /**
     * The count uses the same string serialization as the ID.
     */
    @JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
    @ApiModelProperty(value = "干预次数")
    @TableField("INTERVENE_TIMES")
    private Long interveneTimes;

    /**
     * JsonFormat governs JSON bodies and DateTimeFormat governs form and query parameters, so both
     * carry the same yyyy-MM-dd pattern for the value to round-trip.
     */
    @ApiModelProperty(value = "关注时间")
    @TableField("RECORD_TIME")
    @JsonFormat(pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private LocalDate recordTime;

    /**
     * Year and month are stored as separate strings, not derived from recordTime; nothing in this
     * class keeps them consistent with it.
     */
    @ApiModelProperty(value = "上报年份")
    @TableField("RECORD_YEAR")
    private String recordYear;

    @ApiModelProperty(value = "上报月份")
    @TableField("RECORD_MONTH")
    private String recordMonth;

    @ApiModelProperty(value = "是否服药（0为否，1为是）")
    @TableField("WEATHER_MEDICINE")
    private String weatherMedicine;

    @ApiModelProperty(value = "服药情况")
    @TableField("DIAGNOSE_CASE")
    private String diagnoseCase;

    @ApiModelProperty(value = "是否签订告知书")
    @TableField("WEATHER_NOTIFY")
    private String weatherNotify;

    @ApiModelProperty(value = "是否有资助（0为否，1为是）")
    @TableField("WEATHER_FUND")
    private String weatherFund;

    @ApiModelProperty(value = "本人联系方式")
    @TableField("SELF_PHONE")
    private String selfPhone;

    @ApiModelProperty(value = "家长联系方式")
    @TableField("PARENT_PHONE")
    private String parentPhone;

    @ApiModelProperty(value = "目前状态")
    @TableField("PRESENT_SITUATION")
    private String presentSituation;

    @ApiModelProperty(value = "家庭结构")
    @TableField("FAMILY_STRUCTURE")
    private String familyStructure;

    @ApiModelProperty(value = "家庭氛围")
    @TableField("FAMILY_ATMOSPHERE")
    private String familyAtmosphere;

    @ApiModelProperty(value = "学生信息员1")
    @TableField("STU_MESSENGER1")
    private String stuMessenger1;

    @ApiModelProperty(value = "学生信息员2")
    @TableField("STU_MESSENGER2")
    private String stuMessenger2;

    @ApiModelProperty(value = "学生信息员3")
    @TableField("STU_MESSENGER3")
    private String stuMessenger3;

    /**
     * Per its description, "0" means not yet reported and "1" reported, with every row meant to
     * become "1" at month end; this class itself does not enforce that.
     */
    @ApiModelProperty(value = "上报状态（0为未上报，1为已上报，月底全部改为1）")
    @TableField("IS_RECORDED")
    private String isRecorded;

    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID")
    private String tenantId;

}
