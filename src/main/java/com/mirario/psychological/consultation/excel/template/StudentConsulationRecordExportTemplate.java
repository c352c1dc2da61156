/*
 * Describes one row of the student consultation record export, pairing each String field with a
 * column header through ExcelProperty; with no index given, columns follow field declaration
 * order, so moving a field moves its column.
 */
package com.mirario.psychological.consultation.excel.template;

import com.alibaba.excel.annotation.ExcelProperty;
import com.newcapec.basedata.excel.template.ExcelTemplate;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 学生咨询记录导出模板
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class StudentConsulationRecordExportTemplate extends ExcelTemplate {

    @ExcelProperty("姓名")
    private String stuName;

    @ExcelProperty("学号")
    private String stuNo;

    @ExcelProperty("性别")
    private String stuSexName;

    @ExcelProperty("联系电话")
    private String phone;

    @ExcelProperty("辅导员")
    private String stuTutors;

    /**
     * The count is held as a String like every other field, so it must be formatted as text before
     * the row is filled.
     */
    @ExcelProperty("咨询次数")
    private String consultCount;

    @ExcelProperty("关注等级")
    private String attentionLevelName;

    @ExcelProperty("院系")
    private String deptName;

    @ExcelProperty("专业")
    private String majorName;

    @ExcelProperty("年级")
    private String grade;

    @ExcelProperty("班级")
    private String className;

    @ExcelProperty("转介状态")
    private String referralStatus;

    @ExcelProperty("是否转至第三方机构")
    private String referralThirdStatus;

}
