/*
 * Describes one row of the monthly mental-health report spreadsheet export. Each String field
 * becomes a text column titled by the Chinese header in its ExcelProperty annotation, and the
 * columns follow field order. The service's export query fills these rows, then replaces the sex
 * code with its dictionary label before the sheet is written.
 */
package com.mirario.psychological.consultation.excel.template;

import com.alibaba.excel.annotation.ExcelProperty;
import com.newcapec.basedata.excel.template.ExcelTemplate;
import lombok.Data;

/**
 * 心理健康月报表导出模板
 */
@Data
public class ConMonthlyStatementsExportTemplate extends ExcelTemplate {

    @ExcelProperty("学号")
    private String studentNo;

    @ExcelProperty("姓名")
    private String studentName;

    /**
     * Arrives as a dictionary key from the export query. The export service swaps it for the
     * matching label from the sex dictionary, or for an empty string when the key is null or
     * unknown.
     */
    @ExcelProperty("性别")
    private String sex;

    @ExcelProperty("学院")
    private String deptName;

    @ExcelProperty("专业")
    private String majorName;

    @ExcelProperty("班级")
    private String className;

    @ExcelProperty("宿舍")
    private String roomName;

    @ExcelProperty("关注级别")
    private String attentionLevelDesc;

    @ExcelProperty("心理问题类型")
    private String problemTypeDesc;

    @ExcelProperty("是否干预")
    private String weatherInterveneDesc;

    /**
     * Kept as text, so the count goes into the sheet as a string cell.
     */
    @ExcelProperty("干预次数")
    private String interveneTimes;

    @ExcelProperty("确诊时间")
    private String recordTimeDesc;

    @ExcelProperty("服药情况")
    private String weatherMedicineDesc;

    @ExcelProperty("确诊情况")
    private String diagnoseCase;

    @ExcelProperty("是否签订告知书")
    private String weatherNotifyDesc;

    @ExcelProperty("是否有资助")
    private String weatherFundDesc;

    @ExcelProperty("本人电话")
    private String selfPhone;

    @ExcelProperty("家长电话")
    private String parentPhone;

    @ExcelProperty("目前状态")
    private String presentSituation;

    @ExcelProperty("家庭结构")
    private String familyStructure;

    @ExcelProperty("家庭氛围")
    private String familyAtmosphere;

    @ExcelProperty("学生信息员1")
    private String stuMessenger1;

    @ExcelProperty("学生信息员2")
    private String stuMessenger2;

    @ExcelProperty("学生信息员3")
    private String stuMessenger3;

    @ExcelProperty("咨询师")
    private String counselor;

    @ExcelProperty("辅导员")
    private String tutor;

    @ExcelProperty("是否上报")
    private String isRecordedDesc;

    @ExcelProperty("填报时间")
    private String checkTimeDesc;

}
