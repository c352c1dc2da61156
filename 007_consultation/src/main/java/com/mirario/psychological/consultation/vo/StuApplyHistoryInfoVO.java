/*
 * Extends the student appointment detail view with history fields: schedule ID, consultation
 * count, status code, refusal and leave reasons, and the application time. Because equals and
 * hashCode are generated with callSuper false, two objects compare equal when only these declared
 * fields match, whatever the inherited fields hold.
 */
package com.mirario.psychological.consultation.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.NumNullJsonSerializer;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * 学生预约记录表视图实体类
 *
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "StuApplyHistoryInfoVO对象", description = "学生预约记录详情")
public class StuApplyHistoryInfoVO extends StuApplyDetailInfoVO {

    /**
     * Written as a JSON string so a 64-bit ID keeps every digit in JavaScript clients, whose
     * numbers are exact only up to 2^53.
     */
    @JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
    @ApiModelProperty("咨询排班ID")
    private Long scheduleId;

    @ApiModelProperty("咨询次数")
    private Long applyCounts;

    /**
     * The status is a numeric code held as text, "0" through "5", following the mapping in the
     * label.
     */
    @ApiModelProperty("申请状态 0：审核中，1：预约成功（可请假），2：预约失败；3：预约成功（已请假）；4：预约成功（已请假：咨询师已知晓）；5：已完成")
    private String applyStatus;

    @ApiModelProperty("预约审核拒绝原因")
    private String refuseReason;

    /**
     * This field is a String, so the given date pattern describes the expected text rather than
     * converting a Date.
     */
    @ApiModelProperty("学生申请时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private String createTime;

    @ApiModelProperty("预约审核拒绝原因")
    private String leaveReason;
}
