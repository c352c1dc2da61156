/*
 * Maps one spreadsheet row of a per-department monthly mental-health report for import through
 * EasyExcel. The header text in each field's ExcelProperty annotation matches the field to its
 * column, so renaming a header in the sheet breaks that binding. Lombok's Data supplies the
 * accessors. Counts are Long, so an empty cell leaves the field null rather than zero.
 */
package com.mirario.psychological.consultation.excel.template;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.newcapec.basedata.excel.template.ExcelTemplate;
import lombok.Data;

/**
 * 心理健康中心月报统计信息
 *
 */
@Data
public class MonthlyReportImportTemplate extends ExcelTemplate {

    /**
     * Only this column gets a fixed width of 20 when the template is written out.
     */
    @ExcelProperty(value = "院系")
    @ColumnWidth(20)
    private String deptName;

    @ExcelProperty(value = "日常危机事件数量")
    private Long dailyCrisisNumber;

    @ExcelProperty(value = "自杀完成")
    private Long suicideCompletedNumber;

    /**
     * Despite its name, this field is bound to the attempted-suicide column, so that count arrives
     * here.
     */
    @ExcelProperty(value = "自杀未遂")
    private Long effectiveInterventionNumber;

    @ExcelProperty(value = "男生数量")
    private Long schoolboyNumber;

    @ExcelProperty(value = "女生人数")
    private Long schoolgirlNumber;

    /**
     * The five cohort columns are tied to fixed enrollment-year headers, so a sheet labelled with
     * other years leaves these fields null until the header values here change.
     */
    @ExcelProperty(value = "2022级人数")
    private Long firstGradeNumber;

    @ExcelProperty(value = "2021级人数")
    private Long secondGradeNumber;

    @ExcelProperty(value = "2020级人数")
    private Long thirdGadeNumber;

    @ExcelProperty(value = "2019级人数")
    private Long fourthGadeNumber;

    @ExcelProperty(value = "2018级人数")
    private Long fifthGadeNumber;

    @ExcelProperty(value = "其他（伤人倾向、严重身心疾病性发作等）")
    private Long others;

    @ExcelProperty(value = "延毕人数")
    private Long extendedCompletionNumber;

    @ExcelProperty(value = "退学人数")
    private Long dropOutNumber;

    @ExcelProperty(value = "休学人数")
    private Long suspensionSchoolingNumber;

    @ExcelProperty(value = "在校重点关注人数")
    private Long focusNumber;

    @ExcelProperty(value = "住院治疗人数")
    private Long hospitalizationNumber;

    @ExcelProperty(value = "门诊治疗人数")
    private Long outpatientNumber;

    @ExcelProperty(value = "心理咨询人数")
    private Long psychologicalConsultNumber;

    @ExcelProperty(value = "精神障碍（无）")
    private Long mentalDisorderNo;

    @ExcelProperty(value = "精神障碍（小学）")
    private Long mentalDisorderPrimary;

    @ExcelProperty(value = "精神障碍（初中）")
    private Long mentalDisorderJunior;

    @ExcelProperty(value = "精神障碍（高中）")
    private Long mentalDisorderSenior;

    @ExcelProperty(value = "精神障碍（大学）")
    private Long mentalDisorderUniversity;

    @ExcelProperty(value = "精神分裂症")
    private Long schizophrenia;

    @ExcelProperty(value = "双相情感障碍")
    private Long bipolarDisorder;

    @ExcelProperty(value = "抑郁症(状态)")
    private Long depression;

    @ExcelProperty(value = "焦虑症(状态)")
    private Long anxietyDisorder;

    @ExcelProperty(value = "强迫症")
    private Long obsession;

    @ExcelProperty(value = "睡眠障碍")
    private Long sleepDisorders;

    @ExcelProperty(value = "进食障碍")
    private Long eatingDisorder;

    @ExcelProperty(value = "成瘾障碍")
    private Long addictionDisorder;

    @ExcelProperty(value = "创伤及应激障碍")
    private Long traumaAndStressDisorder;

    @ExcelProperty(value = "人格障碍")
    private Long personalityDisorder;

    /**
     * Free text, unlike the diagnosis counts above it.
     */
    @ExcelProperty(value = "其他精神症状")
    private String otherPsychiatricSymptom;

    /**
     * Kept as raw text, and nothing here checks it against the options the header lists.
     */
    @ExcelProperty(value = "培养层次(本科/专科/硕士/博士/其他)")
    private String trainingLevel;

    /**
     * Read as plain text with no parsing here, so a malformed value comes through unchanged.
     */
    @ExcelProperty(value = "年月（例：2022-11）")
    private String yearMonth;

}
