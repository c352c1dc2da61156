/*
 * Describes one row of the counselor import sheet. The first five fields map to columns by header
 * text; the last three carry @ExcelIgnore, so they stay out of the sheet.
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

/**
 * @ClassName ：CounselorImportTemplate
 * @Description ：用 户 数 据 导 入 的 模 板
 */
@Data
public class CounselorImportTemplate extends ExcelTemplate {

	@ExcelProperty("*姓名")
	private String counselorName;

    @ExcelProperty("*性别")
	private String counselorSex;
    
    @ExcelProperty("教工号")
	private String counselorNo;

    @ExcelProperty("*所属校区")
	private String counselorCampus;

    @ExcelProperty("个人简介")
	private String counselorDesc;
    
    @ExcelIgnore
    @ExcelProperty("可管理的校区ID集合")
    private List<Long> campusIds;
    
    @ExcelIgnore
    @ExcelProperty("性别代码")
    private String sexCode;
    
    /**
     * Written to JSON as a string so large IDs keep full precision in JavaScript clients; nulls go
     * through BaseDataNullJsonSerializer.
     */
    @ExcelIgnore
	@ExcelProperty("教师记录ID")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
	private Long teacherId;
}
