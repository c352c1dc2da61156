/*
 * Maps one row of the CONSULT_MONTHLY_STATEMENT table, through MyBatis-Plus, to a tenant-scoped
 * monthly mental-health follow-up record for one student. The same object is the JSON shape sent
 * to and from clients, and it is described in the API documentation through the Swagger
 * annotations. Lombok's @Data generates the getters, setters and toString, and
 * @EqualsAndHashCode(callSuper = true) makes equality and hashing include the fields inherited
 * from TenantBasicEntity. Nothing here holds shared state or needs a call order; the persistence
 * and web layers read and write the fields directly.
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
@TableName("CONSULT_MONTHLY_STATEMENT")
@ApiModel(value = "ConsultMonthlyStatement对象", description = "心理健康月报表")
@EqualsAndHashCode(callSuper = true)
public class ConsultMonthlyStatement extends TenantBasicEntity {

    /**
     * Fixed so serialized instances stay readable after field changes. Changing it makes earlier
     * serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 学生ID
     */
    @JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
    @ApiModelProperty(value = "学生ID")
    @TableField(value = "STU_ID")
    private Long stuId;
    /**
     * 是否干预
     */
    @ApiModelProperty(value = "是否干预（0为否，1为是）")
    @TableField(value = "WEATHER_INTERVENE")
    private String weatherIntervene;
    /**
     * 关注级别
     */
    @ApiModelProperty(value ="关注级别")
    private String attentionLevel;
    /**
     * 心理问题类型
     */
    @ApiModelProperty(value ="心理问题类型")
    private String problemType;
    /**
     * 干预次数
     */
    @JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
    @ApiModelProperty(value = "干预次数")
    @TableField(value = "INTERVENE_TIMES")
    private Long interveneTimes;
    /**
     * 关注时间
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "关注时间")
    @TableField(value = "RECORD_TIME")
    private LocalDate recordTime;
    /**
     * 服药情况
     */
    @ApiModelProperty(value = "服药情况（0为否，1为是）")
    @TableField(value = "WEATHER_MEDICINE")
    private String weatherMedicine;
    /**
     * 定期复诊情况
     */
    @ApiModelProperty(value = "定期复诊情况")
    @TableField(value = "DIAGNOSE_CASE")
    private String diagnoseCase;
    /**
     * 是否签订告知书
     */
    @ApiModelProperty(value ="是否签订告知书")
    @TableField(value = "WEATHER_NOTIFY")
    private String weatherNotify;
    /**
     * 是否有资助
     */
    @ApiModelProperty(value = "是否有资助（0为否，1为是）")
    @TableField(value = "WEATHER_FUND")
    private String weatherFund;
    /**
     * 本人联系方式
     */
    @ApiModelProperty(value ="本人联系方式")
    @TableField(value = "SELF_PHONE")
    private String selfPhone;
    /**
     * 家长联系方式
     */
    @ApiModelProperty(value ="家长联系方式")
    @TableField(value = "PARENT_PHONE")
    private String parentPhone;
    /**
     * 目前状态
     */
    @ApiModelProperty(value ="目前状态")
    @TableField(value = "PRESENT_SITUATION")
    private String presentSituation;
    /**
     * 家庭结构
     */
    @ApiModelProperty(value ="家庭结构")
    @TableField(value = "FAMILY_STRUCTURE")
    private String familyStructure;
    /**
     * 家庭氛围
     */
    @ApiModelProperty(value ="家庭氛围")
    @TableField(value = "FAMILY_ATMOSPHERE")
    private String familyAtmosphere;
    /**
     * 学生信息员1
     */
    @ApiModelProperty(value ="学生信息员1")
    @TableField(value = "STU_MESSENGER1")
    private String stuMessenger1;
    /**
     * 学生信息员2
     */
    @ApiModelProperty(value ="学生信息员2")
    @TableField(value = "STU_MESSENGER2")
    private String stuMessenger2;
    /**
     * 学生信息员3
     */
    @ApiModelProperty(value ="学生信息员3")
    @TableField(value = "STU_MESSENGER3")
    private String stuMessenger3;
    /**
     * 咨询师
     */
    @TableField("STU_COUNSELOR")
    @ApiModelProperty("咨询师")
    private String counselor;
    /**
     * 辅导员
     */
    @TableField("STU_TUTOR")
    @ApiModelProperty("辅导员")
    private String tutor;
    /**
     * 上报状态
     */
    @ApiModelProperty(value ="上报状态（0为未上报，1为已上报，月底全部改为1）")
    @TableField(value = "IS_RECORDED")
    private String isRecorded;
    /**
     * 记录时间
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value ="记录时间")
    @TableField(value = "CHECK_TIME")
    private LocalDate checkTime;
    /**
     * 租户ID
     */
    @ApiModelProperty(value = "租户ID")
    @TableField(value = "TENANT_ID")
    private String tenantId;
}
