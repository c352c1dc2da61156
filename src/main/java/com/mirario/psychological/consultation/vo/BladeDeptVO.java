/*
 * Carries a department's id, the id of its superior department and its name to API clients; Lombok
 * generates the accessors.
 */
package com.mirario.psychological.consultation.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 院系信息对象
 */
@Data
@ApiModel(value = "BladeDeptVO对象", description = "院系信息对象")
public class BladeDeptVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both ids are serialized as JSON strings so that large Long values survive JavaScript number
     * precision.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    @ApiModelProperty("院系ID")
    private Long id;

    @JsonSerialize(using = ToStringSerializer.class)
    @ApiModelProperty("上级院系ID")
    private Long parentId;

    @ApiModelProperty("院系名称")
    private String deptName;

}
