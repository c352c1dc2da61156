/*
 * Passes the time-slot entity through to the API as is, with equals and hashCode built over the
 * inherited fields through callSuper = true.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.ScheduleTime;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 排班时间段表视图实体类
 *
 */
@EqualsAndHashCode(callSuper = true)
@Data
@ApiModel(value = "ScheduleTimeVO对象", description = "排班时间段表")
public class ScheduleTimeVO extends ScheduleTime {

    private static final long serialVersionUID = 1L;

}
