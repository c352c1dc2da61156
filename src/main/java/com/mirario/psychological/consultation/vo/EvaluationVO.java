/*
 * Extends the evaluation result entity with student profile strings for display, plus a keyword
 * field. Lombok's callSuper = true makes equals and hashCode compare the inherited result fields
 * too.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.Evaluation;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 心理测评结果表视图实体类
 *
 */
@EqualsAndHashCode(callSuper = true)
@Data
@ApiModel(value = "EvaluationVO对象", description = "心理测评结果表")
public class EvaluationVO extends Evaluation {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("姓名")
    private String studentName;

    @ApiModelProperty("性别")
    private String sex;

    @ApiModelProperty("学号")
    private String studentNo;

    @ApiModelProperty("学院")
    private String deptName;

    @ApiModelProperty("专业")
    private String majorName;

    @ApiModelProperty("班级")
    private String className;

    @ApiModelProperty("年级")
    private String grade;

    @ApiModelProperty("联系电话")
    private String phone;

    @ApiModelProperty("辅导员")
    private String tutorName;

    /**
     * Its label describes a search term matched against name or student number, so this field is
     * filtering input rather than a column of the result.
     */
    @ApiModelProperty("查询关键字（姓名/学号）")
    private String queryKey;

}
