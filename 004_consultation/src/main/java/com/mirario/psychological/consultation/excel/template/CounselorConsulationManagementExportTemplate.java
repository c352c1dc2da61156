/*
 * Describes one row of the consultation management export. Each field becomes a column headed by
 * its @ExcelProperty text, and Lombok's @Data supplies the accessors the Excel writer reads.
 */
package com.mirario.psychological.consultation.excel.template;

import com.alibaba.excel.annotation.ExcelProperty;
import com.newcapec.basedata.excel.template.ExcelTemplate;
import lombok.Data;

/**
 * @ClassName ：CounselorConsulationManagementExportTemplate
 * @Description ：用 户 数 据 导 出 的 模 板
 */
@Data
public class CounselorConsulationManagementExportTemplate extends ExcelTemplate {

	@ExcelProperty("姓名")
	private String stuName;

	@ExcelProperty("性别")
	private String stuSexName;

	@ExcelProperty("学号")
	private String stuNo;

	/**
	 * Typed as a String, like every field here, so the count is written as a text cell and dates
	 * must be formatted before they are set.
	 */
	@ExcelProperty("次数")
	private String applyCount;

	@ExcelProperty("预约时间")
	private String applyDate;

	@ExcelProperty("会谈时间")
	private String consultDate;

	@ExcelProperty("学院")
	private String stuDept;

	@ExcelProperty("班级")
	private String stuClass;

	@ExcelProperty("联系方式")
	private String stuPhone;

	@ExcelProperty("辅导员")
	private String stuTutors;

	@ExcelProperty("沟通记录状态")
	private String consultStatus;
}
