/*
 * Extends the monthly statement entity with the student's number, name, sex, college, major,
 * class, dorm and a status, all as display strings. Because of callSuper = true, equals and
 * hashCode also cover the inherited statement fields.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.ConsultMonthlyStatement;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 心理健康月报表视图实体类
 *
 */
@EqualsAndHashCode(callSuper = true)
@Data
@ApiModel(value = "ConMonthlyStatementDetailVO对象", description = "心理健康月报表")
public class ConMonthlyStatementDetailVO extends ConsultMonthlyStatement {

    private static final long serialVersionUID = 1L;

    /**
     * These fields are not part of the inherited entity, so they have to be filled separately from
     * the statement columns.
     */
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

    @ApiModelProperty("班级")
    private String className;

    @ApiModelProperty("宿舍")
    private String roomName;

    @ApiModelProperty("状态")
    private String status;

}
