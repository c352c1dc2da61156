/*
 * Collects optional filters for listing counselor-visitor communication records, either for a
 * single consult date or for a start/end range.
 */
package com.mirario.psychological.consultation.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@ApiModel(value = "StudentCousultRecordSearchParam对象", description = "咨询师来访者沟通记录查询参数")
public class StudentCousultRecordSearchParam {

    @ApiModelProperty(value = "学生姓名/学号")
    private String keyWord;

    @ApiModelProperty(value = "学院")
    private Long deptId;

    @ApiModelProperty(value = "专业")
    private Long majorId;

    @ApiModelProperty(value = "班级")
    private Long classId;

    @ApiModelProperty(value = "性别")
    private String sex;

    @ApiModelProperty(value = "关注等级")
    private Long attentionLevelId;

    @ApiModelProperty(value = "关注类型")
    private String attentionType;

    @ApiModelProperty(value = "转介状态")
    private String referralStatus;

    /**
     * Both annotations expect yyyy-MM-dd, so the date binds alike from a query parameter or a JSON
     * body.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "咨询日期")
    private LocalDate consultDate;

    /**
     * Hidden only from the Swagger docs; Spring still binds it if a request sends counselorId.
     */
    @ApiModelProperty(value = "咨询师", hidden = true)
    private Long counselorId;

    /**
     * Unlike consultDate, these are plain Strings, so no format is checked when the dates are
     * bound.
     */
    @ApiModelProperty(value = "咨询开始日期")
    private String startDate;

    @ApiModelProperty(value = "咨询结束日期")
    private String endDate;

    @ApiModelProperty(value = "是否推送至院系")
    private String isPushDept;

}
