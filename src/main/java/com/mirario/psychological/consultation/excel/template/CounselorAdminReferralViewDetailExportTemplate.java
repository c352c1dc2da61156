package com.mirario.psychological.consultation.excel.template;

import com.alibaba.excel.annotation.ExcelProperty;
import com.newcapec.basedata.excel.template.ExcelTemplate;
import lombok.Data;

/**
 * @ClassName ：CounselorAdminReferralViewDetailExportTemplate
 * @Description ：用 户 详 情 数 据 导 出 的 模 板
 */
@Data
public class CounselorAdminReferralViewDetailExportTemplate extends ExcelTemplate {

	/**
	 * Columns follow field declaration order and are matched by this exact header text, so
	 * renaming or reordering fields changes the sheet.
	 */
	@ExcelProperty("申请人")
    private String applyCounselorName;

	@ExcelProperty("申请时间")
    private String applyDate;

	@ExcelProperty("学生姓名")
    private String stuName;

	@ExcelProperty("接受转介人")
    private String receiveCounselorName;

	@ExcelProperty("转介理由")
    private String referralReason;
}
