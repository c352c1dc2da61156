/*
 * Bundles a list of registration forms with one student's basic details, for a key-student detail
 * view. Lombok @Data supplies the accessors, and hidden=true only keeps both fields out of the
 * generated Swagger model.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.RegisterForm;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * @Title RegisterFormProblematicalStudentsListVO
 * @Description 登记表数据实体-重点学生详情使用
 */
@Data
@ApiModel(value = "RegisterFormProblematicalStudentsListVO对象", description = "登记表数据实体-重点学生详情使用")
public class RegisterFormProblematicalStudentsListVO implements Serializable {

    /**
     * Fixed serialization version, needed because the class implements Serializable.
     */
    private static final long serialVersionUID = 1L;

    /*** 登记表信息 */
    @ApiModelProperty(value = "登记表信息",hidden = true)
    private List<RegisterForm> regforms;

    /*** 登记表学生的基本信息 */
    @ApiModelProperty(value = "登记表学生的基本信息",hidden = true)
    private RegisterFormStudentDetailVO registerFormStudentDetailVO;
}
