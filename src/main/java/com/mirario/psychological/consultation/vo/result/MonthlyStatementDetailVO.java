/*
 * Response object for one monthly psychological statement's detail view: it inherits every
 * MonthlyStatement field and adds the student, staff and dormitory values shown beside them.
 */
package com.mirario.psychological.consultation.vo.result;

import com.newcapec.basedata.dto.StudentDTO;
import com.mirario.psychological.consultation.entity.MonthlyStatement;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Because equality uses callSuper, two detail objects are equal only when both these added fields
 * and the inherited statement fields match.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "MonthlyStatementDetailVO对象", description = "心理月报表详情实体")
public class MonthlyStatementDetailVO extends MonthlyStatement {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "心理月报表ID")
    private Long monthlyStatementId;

    @ApiModelProperty(value = "学生ID")
    private Long studentId;

    @ApiModelProperty(value = "学生信息详情")
    private StudentDTO studentDetail;

    @ApiModelProperty(value = "咨询师")
    private String counselor;

    @ApiModelProperty(value = "辅导员")
    private String tutor;

    @ApiModelProperty(value = "班主任")
    private String teacher;

    @ApiModelProperty(value = "宿舍")
    private String beds;

}
