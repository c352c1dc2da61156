/*
 * One row of the counselor import spreadsheet, bound to columns through the header text in each
 * @ExcelProperty. The @ExcelIgnore fields are skipped when the sheet is read, and their values are
 * filled in later.
 */
package com.mirario.psychological.consultation.excel.template;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.newcapec.basedata.config.BaseDataNullJsonSerializer;
import com.newcapec.basedata.excel.template.ExcelTemplate;
import lombok.Data;

import java.util.List;

@Data
public class CounselorImportTemplate extends ExcelTemplate {

    /**
     * EasyExcel matches a column by its exact header text, so the leading asterisk must appear in
     * the sheet's header as well.
     */
    @ExcelProperty("*姓名")
    private String counselorName;

    @ExcelProperty("*性别")
    private String counselorSex;

    @ExcelProperty("教工号")
    private String counselorNo;

    /**
     * The campus is read here as text. The campus ids further down are not read from the sheet.
     */
    @ExcelProperty("*所属校区")
    private String counselorCampus;

    @ExcelProperty("个人简介")
    private String counselorDesc;

    /**
     * 可管理的校区Id列表
     */
    @ExcelIgnore
    @ExcelProperty("可管理的校区ID集合")
    private List<Long> campusIds;

    /**
     * 性别代码
     */
    @ExcelIgnore
    @ExcelProperty("性别代码")
    private String sexCode;

    /**
     * 教师记录Id
     */
    @ExcelIgnore
    @ExcelProperty("教师记录ID")
    @JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
    private Long teacherId;

}
