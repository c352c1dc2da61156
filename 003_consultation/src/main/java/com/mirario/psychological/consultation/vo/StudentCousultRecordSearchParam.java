/*
 * Holds the filters for searching counselor–client communication records: keyword, department,
 * attention level, consultation date and counselor, with accessors generated by Lombok.
 */
package com.mirario.psychological.consultation.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * StudentCousultRecordSearchParam对象
 * 
 */
@Data
@ApiModel(value = "StudentCousultRecordSearchParam对象", description = "咨询师来访者沟通记录查询参数")
public class StudentCousultRecordSearchParam {
	@ApiModelProperty(value = "学生姓名/学号")
	private String keyWord;

	@ApiModelProperty(value = "学院")
	private Long deptId;

	@ApiModelProperty(value = "关注等级")
	private Long attentionLevelId;

	/**
	 * Spring binds query parameters through DateTimeFormat and Jackson reads JSON through
	 * JsonFormat, so either way the date must be yyyy-MM-dd.
	 */
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@JsonFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "咨询日期")
	private LocalDate consultDate;

	/**
	 * Hidden from the generated API docs, so clients are not shown this filter.
	 */
	@ApiModelProperty(value = "咨询师", hidden = true)
	private Long counselorId;

	@JsonFormat(pattern = "yyyy-MM-dd")
	public void setConsultDate(final LocalDate consultDate) {
		this.consultDate = consultDate;
	}
}
