/*
 * Maps one row of CONSULT_STU_PROMPT, holding the appointment notice text shown to students in its
 * single promptMess column, plus the common columns from BasicEntity.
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
 * StuPrompt 对象实体
 *
 */
@Data
@TableName("CONSULT_STU_PROMPT")
@ApiModel(value = "StuPrompt对象", description = "预约须知表")
@EqualsAndHashCode(callSuper = true)
public class StuPrompt extends BasicEntity {

    /**
     * Fixed serialization version for this Serializable entity.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 预约须知内容
     */
    @ApiModelProperty(value = "预约须知内容")
    @TableField("PROMPT_MESS")
    private String promptMess;

}
