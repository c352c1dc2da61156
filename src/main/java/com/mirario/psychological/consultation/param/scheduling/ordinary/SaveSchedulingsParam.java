/*
 * Request body for saving the schedulings of one campus for a given year and month, carrying the
 * Scheduling entities to store.
 */
package com.mirario.psychological.consultation.param.scheduling.ordinary;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.mirario.psychological.consultation.entity.Scheduling;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

@Data
@ApiModel(value = "SaveSchedulingsParam对象", description = "按月保存排班实体类")
public class SaveSchedulingsParam {

    @ApiModelProperty("年份")
    private Integer year;

    @ApiModelProperty("月份")
    private Integer month;

    /**
     * Serialized as a JSON string so that large ids survive JavaScript clients, whose numbers lose
     * precision above 2^53.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    @ApiModelProperty("校区ID")
    private Long campusId;

    @ApiModelProperty("要保存的排班集合")
    private List<Scheduling> toOperateSchedulings;

}
