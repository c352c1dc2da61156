/*
 * Extends the monthly crisis report entity with list-query inputs and display data: a quick search
 * keyword, the college name, the year and month as text, and the IDs of the current user's
 * departments, with inherited fields included in equality.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.MonthlyReport;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 心理危机月报数据表视图实体类
 *
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "MonthlyReportVO对象", description = "心理危机月报")
public class MonthlyReportVO extends MonthlyReport {
	private static final long serialVersionUID = 1L;
	/**
	 * 快捷查询关键字
	 */
	@ApiModelProperty("快捷查询关键字")
	private String queryKey;
	@ApiModelProperty("学院名称")
	private String deptName;
	@ApiModelProperty("年份")
	private String reportYear;
	@ApiModelProperty("月份")
	private String reportMonth;
	/**
	 * Holds several department IDs, so one query can cover every department the current user
	 * belongs to.
	 */
	@ApiModelProperty("当前用户所在部门")
	private List<Long> deptIds;
}
