/*
 * Extends the registration form entity with a nested student detail object and a home address name
 * for display; equals and hashCode also cover the inherited entity fields.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.RegisterForm;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 登记表数据表视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "RegisterFormVO对象", description = "登记表数据表")
public class RegisterFormVO extends RegisterForm {
    private static final long serialVersionUID = 1L;

    /**
     * Setting hidden only removes this field from the Swagger model; Jackson still serializes it
     * in responses.
     */
    @ApiModelProperty(value = "登记表学生的基本信息", hidden = true)
    private RegisterFormStudentDetailVO registerFormStudentDetailVO;

    @ApiModelProperty("家庭地址名字")
    private String homeAddressName;

}
