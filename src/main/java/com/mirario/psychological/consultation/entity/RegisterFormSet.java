/*
 * Maps one row of the CONSULT_REGISTER_FORM_SET table through MyBatis-Plus, holding a configurable
 * visitor registration form: its name, its JSON form definition, enable and default flags kept as
 * strings, and a tenant ID. Lombok generates accessors, and equals/hashCode also compare the
 * fields inherited from BasicEntity.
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
 * <p>
 * RegisterFormSet对象
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("CONSULT_REGISTER_FORM_SET")
@ApiModel(value = "RegisterFormSet对象", description = "来访者登记表动态配置表")
public class RegisterFormSet extends BasicEntity {

    /**
     * An explicit ID stops Java serialization from computing one from the class shape, so adding
     * fields leaves it unchanged.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 名称
     */
    @ApiModelProperty(value = "表单名称")
    @TableField("FORM_NAME")
    private String formName;

    /**
     * 动态表单的json
     */
    @ApiModelProperty(value = "动态表单JSON")
    @TableField("FORM_CONTENT")
    private String formContent;

    /**
     * 是否启用
     */
    @ApiModelProperty(value = "是否启用")
    @TableField("IS_ENABLE")
    private String isEnable;

    /**
     * 是否默认模版
     */
    @ApiModelProperty(value = "是否默认")
    @TableField("IS_DEFAULT")
    private String isDefault;

    /**
     * 租户ID
     */
    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID")
    private String tenantId;

}
