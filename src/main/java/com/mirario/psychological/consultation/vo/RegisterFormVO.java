/*
 * Adds the student's basic details to the registration-form entity, so one object carries the
 * stored form and its student. With callSuper = true, equality also compares the inherited entity
 * fields.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.RegisterForm;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Title RegisterFormVO
 * @Description 登记表数据表对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "RegisterFormVO对象", description = "登记表数据表")
public class RegisterFormVO extends RegisterForm {

    /**
     * Declares this subclass's own serialization version.
     */
    private static final long serialVersionUID = 1L;

    /*** 登记表学生的基本信息 */
    @ApiModelProperty(value = "登记表学生的基本信息",hidden = true)
    private RegisterFormStudentDetailVO registerFormStudentDetailVO;
}
