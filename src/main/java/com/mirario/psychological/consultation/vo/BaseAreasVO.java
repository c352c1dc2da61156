/*
 * Carries a campus id and name to API clients; Lombok generates the accessors, equals and
 * hashCode.
 */
package com.mirario.psychological.consultation.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 校区信息对象
 */
@Data
@ApiModel(value = "BaseAreasVO对象", description = "校区信息对象")
public class BaseAreasVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The id is written as a JSON string so JavaScript clients keep every digit of ids above 2^53.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    @ApiModelProperty("校区ID")
    private Long id;

    @ApiModelProperty("校区名称")
    private String areaName;

}
