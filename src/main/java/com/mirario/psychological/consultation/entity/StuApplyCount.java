/*
 * Maps one row of CONSULT_STU_APPLY_COUNT through MyBatis-Plus. It links a student and a schedule
 * slot to a counselor and holds two ordinals: the session's position with that counselor and its
 * position overall. The same Lombok and BasicEntity rules apply as for the other entities.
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
 * 预约次数表 实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("CONSULT_STU_APPLY_COUNT")
@ApiModel(value = "StuApplyCount对象", description = "预约次数表")
public class StuApplyCount extends BasicEntity {

	/**
	 * The three ID fields serialize as JSON strings so that 64-bit values reach JavaScript clients
	 * intact. The two order fields are Integer rather than int, so an unset order stays null
	 * instead of becoming 0.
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
	 * 咨询师ID
	 */
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	@ApiModelProperty(value = "咨询师ID")
	@TableField("COUNSELOR_ID")
	private Long counselorId;
	/**
	 * 特定咨询师咨询次序
	 */
	@ApiModelProperty(value = "特定咨询师咨询次序")
	@TableField("COUNSELOR_ORDER")
	private Integer counselorOrder;
	/**
	 * 总的咨询师咨询次序
	 */
	@ApiModelProperty(value = "总的咨询师咨询次序")
	@TableField("TOTAL_ORDER")
	private Integer totalOrder;
	/**
	 * 租户ID
	 */
	@ApiModelProperty(value = "租户ID")
	@TableField("TENANT_ID")
	private String tenantId;

}
