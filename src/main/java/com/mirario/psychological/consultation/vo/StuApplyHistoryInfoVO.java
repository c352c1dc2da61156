/*
 * Extends the appointment detail view with the history of one student booking: schedule, counts,
 * status, refusal text, request time and register form. Lombok's equals/hashCode here compare only
 * the fields declared in this class, not the inherited ones.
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
 * StuApplyHistoryInfoVO对象
 *
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "StuApplyHistoryInfoVO对象", description = "学生预约记录详情")
public class StuApplyHistoryInfoVO extends StuApplyDetailInfoVO {

    /**
     * Written to JSON as a string, so large IDs keep full precision in JavaScript clients; null
     * values go through NumNullJsonSerializer instead.
     */
    @JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	@ApiModelProperty(value = "咨询排班ID")
    private Long scheduleId;

	@ApiModelProperty(value = "咨询次数")
	private Long applyCounts;

	/**
	 * The code from 0 to 5 is held as a String, so compare it with strings such as "1", not
	 * numbers.
	 */
	@ApiModelProperty(value = "申请状态 0：审核中，1：预约成功（可请假），2：预约失败；3：预约成功（已请假）；4：预约成功（已请假：咨询师已知晓）；5：已完成")
    private String applyStatus;

	@ApiModelProperty(value = "预约审核拒绝原因")
    private String refuseReason;

	/**
	 * Held as a String, so the text is sent as assigned; the patterns state the expected layout.
	 */
	@ApiModelProperty(value = "学生申请时间")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private String  createTime;

	@ApiModelProperty(value = "预约审核拒绝原因")
	private String leaveReason;

    /**
     * Serialized the same way as scheduleId.
     */
    @JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	@ApiModelProperty(value = "登记表ID")
	private Long registerFormId;

}
