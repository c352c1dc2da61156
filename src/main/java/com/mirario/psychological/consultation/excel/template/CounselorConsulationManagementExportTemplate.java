/*
 * Describes one row of the counselor consultation management export: each field becomes a
 * spreadsheet column whose header is the text in its ExcelProperty annotation, and every value is
 * held as a ready-to-write String.
 */
package com.mirario.psychological.consultation.excel.template;

import com.alibaba.excel.annotation.ExcelProperty;
import com.newcapec.basedata.excel.template.ExcelTemplate;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates the accessors, and callSuper false makes equality compare only these fields,
 * not ExcelTemplate's.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CounselorConsulationManagementExportTemplate extends ExcelTemplate {

    @ExcelProperty("姓名")
    private String stuName;

    @ExcelProperty("性别")
    private String stuSexName;

    @ExcelProperty("学号")
    private String stuNo;

    @ExcelProperty("心理咨询师")
    private String counselorName;

    @ExcelProperty("预约情况")
    private String applySituation;

    @ExcelProperty("预约时间")
    private String applyTime;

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
