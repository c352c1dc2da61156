/*
 * Maps one row of CONSULT_STU_APPLY through MyBatis-Plus: a student's request to book a
 * consultation schedule slot in a chosen mode, with an optional message. Each field is bound to
 * its column by the TableField name. The row also records the review outcome: who checked it,
 * when, and a refusal reason, plus a leave reason. Lombok @Data generates the accessors, and
 * because callSuper is true, equality also compares the inherited BasicEntity fields.
 */
package com.mirario.psychological.consultation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.BasicEntity;
import org.springblade.core.mp.basic.NumNullJsonSerializer;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * 预约申请表 实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("CONSULT_STU_APPLY")
@ApiModel(value = "StuApply对象", description = "预约申请表")
public class StuApply extends BasicEntity {

	/**
	 * Fixed version tag for Java serialization of this entity. The Long ID fields below are
	 * written to JSON as strings by ToStringSerializer. JavaScript numbers are exact only up to
	 * 2^53, so a 64-bit ID such as 1234567890123456789 would otherwise lose digits in a browser.
	 * applyStatus stores its codes "0" to "5" as text, so comparisons must use string values.
	 * checkTime uses the same yyyy-MM-dd HH:mm:ss pattern for form binding and for JSON output.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 咨询排班ID
	 */
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	@ApiModelProperty(value = "咨询排班ID")
	@TableField("SCHEDULE_ID")
	private Long scheduleId;
	/**
	 * 申请学生ID
	 */
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	@ApiModelProperty(value = "申请学生ID")
	@TableField("STUDENT_ID")
	private Long studentId;
	/**
	 * 咨询方式ID
	 */
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	@ApiModelProperty(value = "咨询方式ID")
	@TableField("MODE_ID")
	private Long modeId;
	/**
	 * 留言
	 */
	@ApiModelProperty(value = "留言")
	@TableField("LEAVE_MESSAGE")
	private String leaveMessage;
	/**
	 * 申请状态 0：审核中，1：预约成功（可请假），2：预约失败；3：预约成功（已请假）；4：预约成功（已请假：咨询师已知晓）；5：已完成
	 */
	@ApiModelProperty(value = "申请状态 0：审核中，1：预约成功（可请假），2：预约失败；3：预约成功（已请假）；4：预约成功（已请假：咨询师已知晓）；5：已完成")
	@TableField("APPLY_STATUS")
	private String applyStatus;
	/**
	 * 预约审核咨询师ID
	 */
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	@ApiModelProperty(value = "预约审核咨询师ID")
	@TableField("CHECK_USER")
	private Long checkUser;
	/**
	 * 预约审核时间
	 */
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "预约审核时间")
	@TableField("CHECK_TIME")
	private LocalDateTime checkTime;
	/**
	 * 预约审核拒绝原因
	 */
	@ApiModelProperty(value = "预约审核拒绝原因")
	@TableField("REFUSE_REASON")
	private String refuseReason;
	/**
	 * 请假原因
	 */
	@ApiModelProperty(value = "请假原因")
	@TableField("LEAVE_REASON")
	private String leaveReason;
	/**
	 * 租户ID
	 */
	@ApiModelProperty(value = "租户ID")
	@TableField("TENANT_ID")
	private String tenantId;

}
