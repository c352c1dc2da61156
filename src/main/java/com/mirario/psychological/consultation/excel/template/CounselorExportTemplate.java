package com.mirario.psychological.consultation.excel.template;

import com.alibaba.excel.annotation.ExcelProperty;
import com.newcapec.basedata.excel.template.ExcelTemplate;
import lombok.Data;

/**
 * @ClassName ：CounselorExportTemplate
 * @Description ：用 户 数 据 导 出 的 模 板
 */
@Data
public class CounselorExportTemplate extends ExcelTemplate {

	/**
	 * The header text and field order define the exported columns, so changing either alters the
	 * sheet layout.
	 */
	@ExcelProperty("姓名")
	private String counselorName;

	@ExcelProperty("教工号")
	private String counselorNo;

	@ExcelProperty("性别")
	private String counselorSex;

	@ExcelProperty("所属校区")
	private String counselorCampus;

}
