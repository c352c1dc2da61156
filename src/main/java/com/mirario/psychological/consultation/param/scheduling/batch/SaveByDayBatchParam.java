/*
 * Day-based batch scheduling form: the shared fields plus which week of the month the schedule
 * applies to.
 */
package com.mirario.psychological.consultation.param.scheduling.batch;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@ApiModel(value = "SaveByDayBatchParam对象", description = "批量排班按日方式参数")
public class SaveByDayBatchParam extends CommonBatchParam {

    @NotNull
    @ApiModelProperty("周次，一个月的第几周")
    private Integer weeks;

}
