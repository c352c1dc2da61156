/*
 * Maps rows of table CONSULT_ATTENTION_LEVEL through MyBatis-Plus, adding a level name, colour key
 * and tenant to the columns inherited from BasicEntity; Lombok's equals/hashCode also compares
 * those inherited fields.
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
 * @Title: AttentionLevel
 * @Package com.mirario.psychological.consultation.entity
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("CONSULT_ATTENTION_LEVEL")
@ApiModel(value = "AttentionLevel对象", description = "关注等级表")
public class AttentionLevel extends BasicEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "登记描述")
    @TableField("LEVEL_NAME")
    private String levelName;

    /**
     * Holds a dict_key from the consult-color business dictionary, not a colour value itself.
     */
    @ApiModelProperty(value = "等级颜色code（业务字典consult-color的dict_key）")
    @TableField("COLOR_CODE")
    private String colorCode;

    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID")
    private String tenantId;
}
