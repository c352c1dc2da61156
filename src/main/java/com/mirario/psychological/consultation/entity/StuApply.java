/*
 * Maps one row of the CONSULT_STU_APPLY table, a student's application for a scheduled
 * consultation, to a MyBatis-Plus entity, each field tied to its column by @TableField. Lombok
 * @Data generates the accessors, and @EqualsAndHashCode(callSuper = true) makes equality also
 * compare the fields inherited from BasicEntity. Every Long id goes to JSON through
 * ToStringSerializer, so an id such as 1234567890123456789 is written as the string
 * "1234567890123456789"; a null id goes through NumNullJsonSerializer instead. checkTime uses the
 * same "yyyy-MM-dd HH:mm:ss" pattern for JSON and for request binding, so values read from
 * requests and values written to JSON look the same. applyStatus holds the codes "0" to "6" as
 * text, not as a number.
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
 *
 * StuApply实体类
 *
 */
@Data
@TableName("CONSULT_STU_APPLY")
@ApiModel(value = "StuApply对象", description = "预约申请表")
@EqualsAndHashCode(callSuper = true)
public class StuApply extends BasicEntity {

/**
 * Keeps the serialization version id fixed at 1L. If instances are Java-serialized, changing this
 * number makes data written before the change fail to read back with an InvalidClassException.
 * Fields added without changing it still read back, with the new fields left at their defaults.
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
   * 申请状态 0：审核中，1：预约成功（可请假），2：预约失败；3：预约成功（已请假）；4：预约成功（已请假：咨询师已知晓）；5：已完成；6：预约成功（咨询师已请假）
   */
		@ApiModelProperty(value = "申请状态 0：审核中，1：预约成功（可请假），2：预约失败；3：预约成功（已请假）；4：预约成功（已请假：咨询师已知晓）；5：已完成；6：预约成功（咨询师已请假）")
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
		@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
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

	/**
   * 登记表ID
   */
		@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
		@ApiModelProperty(value = "登记表ID")
		@TableField("REGISTER_ID")
  private Long registerId;

	/**
   * 预约说明
   */
		@ApiModelProperty(value = "预约说明")
		@TableField("APPLY_DESCRIPTION")
  private String applyDescription;

	/**
   * 是否为咨询师管理员代预约
   */
		@ApiModelProperty(value = "是否为咨询师管理员代预约")
		@TableField("IS_ADMIN_ADD")
  private String isAdminAdd;


}
