/*
 * Response object for a communication result on a student needing attention; it adds the attention
 * level and the related scheduling data to the inherited ScheduleResult fields.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.ScheduleResult;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 沟通结果表VO实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "ScheduleResultProblematicalStudentsVO对象", description = "沟通结果表")
public class ScheduleResultProblematicalStudentsVO extends ScheduleResult {

    /**
     * Fixed serialization version for the serialized form.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Unlike ScheduleResultVO, this attention level is shown in the API docs.
     */
    @ApiModelProperty("关注级别对象")
    private AttentionLevelVO attentionLevel;

    /**
     * Scheduling entry tied to this result.
     */
    @ApiModelProperty("排班信息")
    private SchedulingVO schedulingVO;
}
