/*
 * Extends the visitor registration form configuration entity with two request/response values:
 * queryKey, a quick search keyword, and isCommit, a string flag telling whether the form already
 * has submitted data. Both are plain Lombok properties and are included in equals/hashCode.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.RegisterFormSet;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "RegisterFormSetVO对象", description = "来访者登记表动态配置表")
public class RegisterFormSetVO extends RegisterFormSet {
    private static final long serialVersionUID = 1L;

    /**
     * 快捷查询关键字
     */
    @ApiModelProperty(value = "快捷查询关键字")
    private String queryKey;

    /**
     * 表单是否存在提交数据
     */
    @ApiModelProperty(value = "表单是否存在提交数据")
    private String isCommit;

}
