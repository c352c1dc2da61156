/*
 * Request body for one time slot in batch scheduling. Bean validation rejects a null, empty or
 * whitespace-only start or end time, and both times stay unparsed strings.
 */
package com.mirario.psychological.consultation.param.scheduling.batch;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
@ApiModel(value = "ScheduleTimeSlotSet对象", description = "批量排班时间段实体类")
public class ScheduleTimeSlotSet {

    @NotBlank
    @ApiModelProperty("开始时间")
    private String startTime;

    @NotBlank
    @ApiModelProperty("结束时间")
    private String endTime;

}
