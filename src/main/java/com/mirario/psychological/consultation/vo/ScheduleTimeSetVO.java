/*
 * Exposes the schedule time-slot template entity to the API unchanged; the subclass adds only a
 * serialVersionUID, and equality includes the entity's fields.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.ScheduleTimeSet;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 排班时间段模板表视图实体类
 *
 */
@EqualsAndHashCode(callSuper = true)
@Data
@ApiModel(value = "ScheduleTimeSetVO对象", description = "排班时间段模板表")
public class ScheduleTimeSetVO extends ScheduleTimeSet {

    private static final long serialVersionUID = 1L;

}
