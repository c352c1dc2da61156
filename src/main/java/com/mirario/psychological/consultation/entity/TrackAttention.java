/*
 * Maps one row of the PROBLEMATIC_TRACK_ATTENTION table, pairing a tracking record ID with one
 * attention type string. Tenant and base audit fields come from TenantBasicEntity. Lombok
 * generates the accessors and toString, plus an equals/hashCode that also compares the inherited
 * fields. In JSON, trackId is written as a string rather than a number, and a null trackId is
 * handled by NumNullJsonSerializer.
 */
package com.mirario.psychological.consultation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.springblade.core.mp.basic.NumNullJsonSerializer;
import org.springblade.core.mp.basic.TenantBasicEntity;

/**
 * @TableName: PROBLEMATIC_TRACK_ATTENTION
 */
@Data
@ToString
@TableName(value = "PROBLEMATIC_TRACK_ATTENTION")
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "TrackAttention对象", description = "跟踪记录关注类型表")
public class TrackAttention extends TenantBasicEntity {
    private static final long serialVersionUID = 1L;
    /**
     * 跟踪记录ID
     */
    @ApiModelProperty(value = "跟踪记录ID")
    @TableField(value = "TRACK_ID")
    @JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
    private Long trackId;
    /**
     * 关注类型
     */
    @ApiModelProperty(value = "关注类型")
    @TableField(value = "ATTENTION_TYPE")
    private String attentionType;

}
