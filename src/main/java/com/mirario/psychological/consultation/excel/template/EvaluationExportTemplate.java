/*
 * Describes one row of the psychological evaluation result export. Each String field becomes a
 * text column titled by its ExcelProperty header, in field order, on top of whatever ExcelTemplate
 * contributes.
 */
package com.mirario.psychological.consultation.excel.template;

import com.alibaba.excel.annotation.ExcelProperty;
import com.newcapec.basedata.excel.template.ExcelTemplate;
import lombok.Data;

/**
 * 心理测评结果导出模板
 */
@Data
public class EvaluationExportTemplate extends ExcelTemplate {

    @ExcelProperty("姓名")
    private String studentName;

    @ExcelProperty("性别")
    private String sex;

    @ExcelProperty("学号")
    private String studentNo;

    @ExcelProperty("学院")
    private String deptName;

    @ExcelProperty("专业")
    private String majorName;

    @ExcelProperty("班级")
    private String className;

    @ExcelProperty("年级")
    private String grade;

    @ExcelProperty("联系电话")
    private String phone;

    @ExcelProperty("辅导员")
    private String tutorName;

    /**
     * The import time is carried as preformatted text, so the sheet shows it exactly as the query
     * produced it.
     */
    @ExcelProperty("导入时间")
    private String importTime;

}
