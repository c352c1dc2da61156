/*
 * Maps one row of CONSULT_STU_REFERRAL through MyBatis-Plus: a request to pass a schedule slot to
 * the counselor named by counselorId, with a reason. referralStatus holds "0" pending, "1" agreed
 * or "2" refused as text. checkUser, checkTime and refuseReason record who reviewed the request,
 * when, and why it was refused.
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
 * 转介表 实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("CONSULT_STU_REFERRAL")
@ApiModel(value = "StuReferral对象", description = "转介表")
public class StuReferral extends BasicEntity {

	/**
	 * Fixed version tag for Java serialization of this entity. The ID fields serialize as strings
	 * to keep their 64-bit precision in JSON. checkTime has the same yyyy-MM-dd HH:mm:ss pattern
	 * on DateTimeFormat, for request binding, and on JsonFormat, for output. A value in that
	 * 19-character form therefore reads and writes the same way on both paths. tenantId is a plain
	 * string column.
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
	 * 接受转介咨询师ID
	 */
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	@ApiModelProperty(value = "接受转介咨询师ID")
	@TableField("COUNSELOR_ID")
	private Long counselorId;
	/**
	 * 转介原因
	 */
	@ApiModelProperty(value = "转介原因")
	@TableField("REFERRAL_REASON")
	private String referralReason;
	/**
	 * 转介审核状态（0：待审核；1：同意；2：拒绝）
	 */
	@ApiModelProperty(value = "转介审核状态（0：待审核；1：同意；2：拒绝）")
	@TableField("REFERRAL_STATUS")
	private String referralStatus;
	/**
	 * 转介审核人
	 */
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	@ApiModelProperty(value = "转介审核人")
	@TableField("CHECK_USER")
	private Long checkUser;
	/**
	 * 转介审核时间
	 */
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "转介审核时间")
	@TableField("CHECK_TIME")
	private LocalDateTime checkTime;
	/**
	 * 转介审核拒绝原因
	 */
	@ApiModelProperty(value = "转介审核拒绝原因")
	@TableField("REFUSE_REASON")
	private String refuseReason;
	/**
	 * 租户ID
	 */
	@ApiModelProperty(value = "租户ID")
	@TableField("TENANT_ID")
	private String tenantId;


}
