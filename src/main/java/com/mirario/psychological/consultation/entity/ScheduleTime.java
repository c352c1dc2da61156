/*
 * Maps one row of CONSULT_SCHEDULE_TIME, a scheduling time slot belonging to a given year and
 * month, with common columns inherited from BasicEntity. Start and end are kept as strings, so
 * this entity enforces neither a time format nor that start precedes end.
 */
package com.mirario.psychological.consultation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.BasicEntity;

/**
 * ScheduleTime 对象实体
 *
 */
@Data
@TableName("CONSULT_SCHEDULE_TIME")
@ApiModel(value = "ScheduleTime对象", description = "排班时间段表")
@EqualsAndHashCode(callSuper = true)
public class ScheduleTime extends BasicEntity {

    /**
     * Fixed serialization version; changing it makes earlier serialized instances unreadable.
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
     * 开始时间
     */
    @ApiModelProperty(value = "开始时间")
    @TableField("START_TIME")
    private String startTime;

    /**
     * 结束时间
     */
    @ApiModelProperty(value = "结束时间")
    @TableField("END_TIME")
    private String endTime;

}
