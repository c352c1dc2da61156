/*
 * Maps one row of table CONSULT_SCHEDULING to a MyBatis-Plus entity: one counselor's consultation
 * slot on a date at a campus. year and month are stored beside scheduleDate, and this class does
 * nothing to keep them consistent. startTime and endTime are free-form Strings, so no parsing or
 * start-before-end check happens here. consultStatus and scheduleToApply are also String codes and
 * are not validated. The two date fields use different types and patterns. scheduleDate is a
 * LocalDate written as "yyyy-MM-dd", while scheduleAddDate is a java.util.Date with minute
 * precision in "yyyy-MM-dd HH:mm", so any seconds are dropped in JSON output.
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
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.BasicEntity;
import org.springblade.core.mp.basic.NumNullJsonSerializer;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * 排班表 实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("CONSULT_SCHEDULING")
@ApiModel(value = "Scheduling对象", description = "排班表")
public class Scheduling extends BasicEntity {


	/**
	 * Fixed version id for Java serialization, as in the other entities. campusId and counselorId
	 * go out as JSON strings through ToStringSerializer. Clients must therefore send and compare
	 * these ids as text, not as numbers.
	 */
	private static final long serialVersionUID = 1L;
	/**
	* 年份
	*/
		@ApiModelProperty(value = "年份")
		@TableField("YEAR")
		private Integer year;
	/**
	* 月份
	*/
		@ApiModelProperty(value = "月份")
		@TableField("MONTH")
		private Integer month;
	/**
	* 咨询日期
	*/
		@DateTimeFormat(
			pattern = "yyyy-MM-dd"
		)
		@JsonFormat(
			pattern = "yyyy-MM-dd"
		)
		@ApiModelProperty(value = "咨询日期")
		@TableField("SCHEDULE_DATE")
		private LocalDate scheduleDate;
	/**
	* 咨询开始时间
	*/
		@ApiModelProperty(value = "咨询开始时间")
		@TableField("START_TIME")
		private String startTime;
	/**
	* 咨询结束时间
	*/
		@ApiModelProperty(value = "咨询结束时间")
		@TableField("END_TIME")
		private String endTime;
	/**
	* 校区ID
	*/
		@JsonSerialize(
			using = ToStringSerializer.class,
			nullsUsing = NumNullJsonSerializer.class
		)
		@ApiModelProperty(value = "校区ID")
		@TableField("CAMPUS_ID")
		private Long campusId;
	/**
	* 咨询教师ID
	*/
		@JsonSerialize(
			using = ToStringSerializer.class,
			nullsUsing = NumNullJsonSerializer.class
		)
		@ApiModelProperty(value = "咨询教师ID")
		@TableField("COUNSELOR_ID")
		private Long counselorId;
	/**
	* 预约状态
0：待预约；1：已预约，待审核；2：审核通过，待咨询；3：审核通过，已请假（老师知晓之后变成0），4：已完成
	*/
		@ApiModelProperty(value = "预约状态 0：待预约；1：已预约，待审核；2：审核通过，待咨询；3：审核通过，已请假（老师知晓之后变成0），4：已完成")
		@TableField("CONSULT_STATUS")
		private String consultStatus;
	/**
	* 租户ID
	*/
		@ApiModelProperty(value = "租户ID")
		@TableField("TENANT_ID")
		private String tenantId;
		/**
		* 是否需要申请预约，1代表需要学生申请预约（也就是正常排班产生的数据），0代表咨询师临时添加（添加的就是咨询师审核成功的状态2）
		*/
		@ApiModelProperty(value = "是否需要申请预约，1代表需要学生申请预约（也就是正常排班产生的数据），0代表咨询师临时添加（添加的就是咨询师审核成功的状态2）")
		@TableField("SCHEDULE_TO_APPLY")
		private String scheduleToApply;
		/**
		 * 咨询师临时添加数据时间
		 */
		@ApiModelProperty(value = "咨询师临时添加数据时间")
		@TableField("SCHEDULE_ADD_DATE")
		@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
		@JsonFormat(pattern = "yyyy-MM-dd HH:mm")
		private Date scheduleAddDate;
}
