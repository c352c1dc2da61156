/*
 * Wrapper holding one of the two batch forms; its descriptions give the day form precedence when
 * set, otherwise the week form is used. Neither field is @NotNull.
 */
package com.mirario.psychological.consultation.param.scheduling.batch;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
@ApiModel(value = "SaveSchedulingBatchParam对象", description = "批量保存排班信息实体参数")
public class SaveSchedulingBatchParam {

    @ApiModelProperty("按日排班参数；优先判断该参数，不为空则默认按日排班")
    private SaveByDayBatchParam saveByDayBatchParam;

    @ApiModelProperty("按周排班参数；若按日排班参数为空，则判断该参数，不为空则认为是按周排班")
    private SaveByWeekBatchParam saveByWeekBatchParam;

}
