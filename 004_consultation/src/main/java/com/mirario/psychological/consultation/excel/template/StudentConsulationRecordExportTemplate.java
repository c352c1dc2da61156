/*
 * Describes one row of the exported student consultation record sheet. Each String field becomes a
 * column whose header is the text in its ExcelProperty annotation. Lombok's Data generates the
 * accessors that the Excel writer reads.
 */
package com.mirario.psychological.consultation.excel.template;

import com.alibaba.excel.annotation.ExcelProperty;
import com.newcapec.basedata.excel.template.ExcelTemplate;
import lombok.Data;

@Data
public class StudentConsulationRecordExportTemplate extends ExcelTemplate {

    @ExcelProperty("姓名")
    private String stuName;
    @ExcelProperty("性别")
    private String stuSexName;
    /**
     * Held as text like every field here, so the caller must format counts and dates before
     * setting them.
     */
    @ExcelProperty("咨询次数")
    private String consultCount;
    @ExcelProperty("来访日期")
    private String consultDate;
    @ExcelProperty("关注等级")
    private String attentionLevelName;
    @ExcelProperty("来访原因")
    private String consultReason;

    @ExcelProperty("基本情况介绍/近期情况")
    private String baseSituationAndRecentSituation;
    @ExcelProperty("是否服用过药物")
    private String hasTakeMedicine;
    @ExcelProperty("风险评估")
    private String riskAssessment;
    @ExcelProperty("诊断/心理评估")
    private String psychologicalAssessment;
    @ExcelProperty("给院系的干预方案/建议")
    private String toDeptAdvice;
    @ExcelProperty("给学生的建议")
    private String toStudentAdvice;


    /**
     * The header reads only as status, although the field is named for referral status.
     */
    @ExcelProperty("状态")
    private String referralStatus;


}
