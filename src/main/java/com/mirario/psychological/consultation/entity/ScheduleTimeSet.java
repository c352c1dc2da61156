/*
 * Maps one row of CONSULT_SCHEDULE_TIME_SET, a reusable slot template with only start and end
 * strings. Unlike ScheduleTime it carries no year or month, and no time format is enforced.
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
 * ScheduleTimeSet 对象实体
 *
 */
@Data
@TableName("CONSULT_SCHEDULE_TIME_SET")
@ApiModel(value = "ScheduleTimeSet对象", description = "排班时间段模板表")
@EqualsAndHashCode(callSuper = true)
public class ScheduleTimeSet extends BasicEntity {

    /**
     * Fixed serialization version for this Serializable entity.
     */
    private static final long serialVersionUID = 1L;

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
