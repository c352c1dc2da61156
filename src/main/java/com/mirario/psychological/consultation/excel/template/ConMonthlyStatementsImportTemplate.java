/*
 * Describes one row of the monthly statements spreadsheet for EasyExcel: each annotated field is
 * bound to the column whose header text matches its @ExcelProperty value, and @ColumnWidth sets
 * that column's width when a template is written. Lombok's @Data supplies the accessors EasyExcel
 * uses to fill and read the fields.
 */
package com.mirario.psychological.consultation.excel.template;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.newcapec.basedata.excel.template.ExcelTemplate;
import lombok.Data;

import java.time.LocalDate;

/**
 * @Title: ConMonthlyStatementsImportTemplate
 */
@Data
public class ConMonthlyStatementsImportTemplate extends ExcelTemplate {

	@ExcelProperty("*学号")
	private String studentNo;
	@ExcelProperty("定期复诊情况")
	@ColumnWidth(40)
	private String diagnoseCase;
	@ExcelProperty("本人联系方式")
	@ColumnWidth(20)
	private String selfPhone;
	@ExcelProperty("家长联系方式")
	@ColumnWidth(20)
	private String parentPhone;
	@ExcelProperty("目前状态")
	private String presentSituation;
	@ExcelProperty("家庭结构")
	private String familyStructure;
	@ExcelProperty("家庭氛围")
	private String familyAtmosphere;

	/**
	 * Each of the three messenger columns maps to its own field, so a row holds at most three
	 * messengers.
	 */
	@ExcelProperty("学生信息员1")
	private String stuMessenger1;
	@ExcelProperty("学生信息员2")
	private String stuMessenger2;
	@ExcelProperty("学生信息员3")
	private String stuMessenger3;

	@ExcelProperty("危机干预次数")
	@ColumnWidth(20)
	private String interveneTimes;
	/**
	 * Kept as String, so the cell text is taken as-is; the typed recordTime below is not filled
	 * from the sheet.
	 */
	@ExcelProperty("*确诊时间")
	@ColumnWidth(20)
	private String recordTimeDesc;
	@ExcelProperty("咨询师")
	private String counselor;


	@ExcelProperty("*关注级别")
	private String attentionLevelDesc;
	@ExcelProperty("*心理问题类型")
	@ColumnWidth(20)
	private String problemTypeDesc;
	@ExcelProperty("*服药情况")
	private String weatherMedicineDesc;
	@ExcelProperty("*是否签订告知书")
	@ColumnWidth(20)
	private String weatherNotifyDesc;
	@ExcelProperty("*是否有资助")
	private String weatherFundDesc;

	@ExcelIgnore
	@ExcelProperty("服药情况")
	private String weatherMedicine;
	@ExcelIgnore
	@ExcelProperty("是否签订告知书")
	private String weatherNotify;
	@ExcelIgnore
	@ExcelProperty("是否有资助")
	private String weatherFund;

	@ExcelIgnore
	@ExcelProperty("学生ID")
	private Long StuId;
	@ExcelIgnore
	@ExcelProperty("确诊时间")
	private LocalDate recordTime;
	@ExcelIgnore
	@ExcelProperty("关注级别")
	private String attentionLevel;
	@ExcelIgnore
	@ExcelProperty("心理问题类型")
	private String problemType;

}
