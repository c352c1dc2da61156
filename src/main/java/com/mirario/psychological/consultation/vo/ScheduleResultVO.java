/*
 * Extends the communication result entity with an AttentionLevelVO and an attention type name for
 * display. The attentionLevel property is hidden from the Swagger model, but that annotation does
 * not stop Jackson from serializing it like any other Lombok-generated property.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.ScheduleResult;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "ScheduleResultVO对象", description = "沟通结果表")
public class ScheduleResultVO extends ScheduleResult {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "关注级别对象", hidden = true)
    private AttentionLevelVO attentionLevel;

    /**
     * 关注类型名称
     */
    @ApiModelProperty(value = "关注类型")
    private String attentionTypeName;

}
