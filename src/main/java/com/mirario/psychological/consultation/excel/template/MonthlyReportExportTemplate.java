/*
 * Describes one row of a monthly departmental mental-health report spreadsheet for export with
 * EasyExcel. Each field becomes one column, headed by the text in its ExcelProperty annotation. No
 * column index is set, so columns follow field declaration order, and reordering the fields
 * reorders the sheet. Lombok's Data annotation generates the getters and setters the writer uses
 * to read the values.
 */
package com.mirario.psychological.consultation.excel.template;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.newcapec.basedata.excel.template.ExcelTemplate;
import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class MonthlyReportExportTemplate extends ExcelTemplate {


    /**
     * Only this column sets a width (20 characters); every other column uses the writer's default
     * width.
     */
    @ExcelProperty("院系")
    @ColumnWidth(20)
    private String deptName;

    @ExcelProperty("年份")
    private String reportYear;

    @ExcelProperty("月份")
    private String reportMonth;

    /**
     * Counts are held as strings, so each is written as a text cell exactly as supplied, and a
     * null value leaves its cell empty.
     */
    @ExcelProperty("日常危机事件数量")
    private String dailyCrisisNumber;

    @ExcelProperty("自杀完成")
    private String suicideCompletedNumber;

    /**
     * Readers see the sheet header, not the field name; this field fills the attempted-suicide
     * column.
     */
    @ExcelProperty("自杀未遂")
    private String effectiveInterventionNumber;
    @ExcelProperty("男生数量")
    private String schoolboyNumber;

    @ExcelProperty("女生人数")
    private String schoolgirlNumber;

    /**
     * The grade headers name fixed cohort years, so these annotations must be edited when the
     * cohorts change.
     */
    @ExcelProperty("2022级人数")
    private String firstGradeNumber;

    @ExcelProperty("2021级人数")
    private String secondGradeNumber;

    @ExcelProperty("2020级人数")
    private String thirdGadeNumber;

    @ExcelProperty("2019级人数")
    private String fourthGadeNumber;

    @ExcelProperty("2018级人数")
    private String fifthGadeNumber;

    @ExcelProperty("其他（伤人倾向、严重身心疾病性发作等）")
    private String others;

    @ExcelProperty("延毕人数")
    private String extendedCompletionNumber;

    @ExcelProperty("退学人数")
    private String dropOutNumber;

    @ExcelProperty("休学人数")
    private String suspensionSchoolingNumber;

    @ExcelProperty("在校重点关注人数")
    private String focusNumber;

    @ExcelProperty("住院治疗人数")
    private String hospitalizationNumber;

    @ExcelProperty("门诊治疗人数")
    private String outpatientNumber;

    @ExcelProperty("心理咨询人数")
    private String psychologicalConsultNumber;

    @ExcelProperty("精神障碍（无）")
    private String mentalDisorderNo;

    @ExcelProperty("精神障碍（小学）")
    private String mentalDisorderPrimary;

    @ExcelProperty("精神障碍（初中）")
    private String mentalDisorderJunior;

    @ExcelProperty("精神障碍（高中）")
    private String mentalDisorderSenior;

    @ExcelProperty("精神障碍（大学）")
    private String mentalDisorderUniversity;

    @ExcelProperty("精神分裂症")
    private String schizophrenia;

    @ExcelProperty("双相情感障碍")
    private String bipolarDisorder;

    @ExcelProperty("抑郁症(状态)")
    private String depression;

    @ExcelProperty("焦虑症(状态)")
    private String anxietyDisorder;

    @ExcelProperty("强迫症")
    private String obsession;

    @ExcelProperty("睡眠障碍")
    private String sleepDisorders;

    @ExcelProperty("进食障碍")
    private String eatingDisorder;

    @ExcelProperty("成瘾障碍")
    private String addictionDisorder;

    @ExcelProperty("创伤及应激障碍")
    private String traumaAndStressDisorder;

    @ExcelProperty("人格障碍")
    private String personalityDisorder;

    @ExcelProperty("其他精神症状")
    private String otherPsychiatricSymptom;

    @ExcelProperty("培养层次")
    private String trainingLevel;

}
