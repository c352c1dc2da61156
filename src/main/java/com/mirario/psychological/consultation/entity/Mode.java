/*
 * Maps a row of CONSULT_MODE: a tenant-scoped consultation mode described only by its name text,
 * plus whatever BasicEntity contributes. Lombok supplies accessors and equality that includes the
 * inherited fields.
 */
package com.mirario.psychological.consultation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.BasicEntity;

/**
 * Mode 对象实体
 *
 */
@Data
@TableName("CONSULT_MODE")
@ApiModel(value = "Mode对象", description = "咨询方式表")
@EqualsAndHashCode(callSuper = true)
public class Mode extends BasicEntity {

    /**
     * Fixed at 1L so serialized instances stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 咨询方式描述
     */
    @ApiModelProperty(value = "咨询方式描述")
    @TableField("MODE_NAME")
    private String modeName;

    /**
     * 租户ID
     */
    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID")
    private String tenantId;

}
