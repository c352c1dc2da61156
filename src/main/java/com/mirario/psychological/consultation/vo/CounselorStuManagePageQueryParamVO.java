/*
 * Holds the filters for the counselor's student-management list: college, attention level, a date,
 * and a keyword matched against student number or name.
 */
package com.mirario.psychological.consultation.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 咨询师学生管理页面列表查询参数VO对象
 *
 */
@Data
@ApiModel(value = "CounselorStuManagePageQueryParamVO对象", description = "咨询师学生管理页面列表查询参数")
public class CounselorStuManagePageQueryParamVO {

    @ApiModelProperty(value = "学院ID")
    private Long deptId;

    @ApiModelProperty(value = "关注等级ID")
    private Long attentionLevelId;

    /**
     * Spring binds this from request text only in year-month-day form with hyphens; other formats
     * fail binding.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "日期")
    private LocalDate scheduleDate;

    @ApiModelProperty(value = "关键字；学号/姓名")
    private String keyWord;

    /**
     * Hidden only in the generated API docs, so it still binds if a request sends it.
     */
    @ApiModelProperty(value = "咨询师ID", hidden = true)
    private Long counselorId;

}
