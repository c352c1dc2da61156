/*
 * Response giving the week's scheduling and booking info from the point of view of the student who
 * is viewing it.
 */
package com.mirario.psychological.consultation.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

import org.springblade.core.mp.basic.NumNullJsonSerializer;

/**
 * 这周排班预约信息
 */
@Data
@ApiModel(value = "SchedulingTwoWeekVO对象", description = "这周排班预约信息")
public class SchedulingTwoWeekVO {

    /**
     * Sent as a JSON string so the Long ID is not rounded on JavaScript clients.
     */
    @JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
    @ApiModelProperty("当前访问的学生ID")
    private Long currentStudentId;

    /**
     * Entries of the base type; the subclasses with counselor detail can also be placed here.
     */
    @ApiModelProperty("周内的排班信息")
    private List<SchedulingTwoWeekInfoVO> infos;
}
