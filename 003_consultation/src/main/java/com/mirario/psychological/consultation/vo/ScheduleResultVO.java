/*
 * Response object for a communication-result record: it carries every ScheduleResult field plus
 * the attention-level object attached to that record.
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
@ApiModel(value = "ScheduleResultVO对象", description = "沟通结果表")
public class ScheduleResultVO extends ScheduleResult {

    /**
     * Fixed serialization version for the serialized form.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Kept out of the generated API docs, but it is still returned in responses.
     */
    @ApiModelProperty(value = "关注级别对象", hidden = true)
    private AttentionLevelVO attentionLevel;
}
