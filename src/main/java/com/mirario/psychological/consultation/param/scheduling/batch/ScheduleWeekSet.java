/*
 * One weekday's duty setting in a batch schedule: the day of the week and the time slots worked
 * that day.
 */
package com.mirario.psychological.consultation.param.scheduling.batch;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@ApiModel(value = "ScheduleWeekSet对象", description = "批量排班值班具体周几实体类")
public class ScheduleWeekSet {

    @NotNull
    @ApiModelProperty("一周的周几")
    private Integer week;

    @NotNull
    @ApiModelProperty("排班时间段集合")
    List<ScheduleTimeSlotSet> scheduleTimeSets;

}
