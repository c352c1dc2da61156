/*
 * Flattens a student's identity, academic placement, phone and tutor into strings for display; the
 * id is sent as a JSON string so JavaScript keeps its precision.
 */
package com.mirario.psychological.consultation.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 学生简要信息对象
 */
@Data
@ApiModel(value = "SimpleStudentDetailVO对象", description = "学生简要信息对象")
public class SimpleStudentDetailVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonSerialize(using = ToStringSerializer.class)
    @ApiModelProperty("学生ID")
    private Long studentId;

    @ApiModelProperty("学号")
    private String studentNo;

    @ApiModelProperty("姓名")
    private String studentName;

    @ApiModelProperty("性别")
    private String sex;

    @ApiModelProperty("学院")
    private String deptName;

    @ApiModelProperty("专业")
    private String majorName;

    @ApiModelProperty("年级")
    private String grade;

    @ApiModelProperty("班级")
    private String className;

    @ApiModelProperty("联系电话")
    private String phone;

    /**
     * The JSON key here is tutorsName, whereas EvaluationVO names the same label tutorName, so
     * clients and mappings must use this spelling for this class.
     */
    @ApiModelProperty("辅导员")
    private String tutorsName;

}
