/*
 * Row model for an Excel export of monthly student statements: each annotated field becomes one
 * column under the given header. The three fields ending in Db hold raw stored codes and are left
 * out of the sheet. Their setters turn a code into the matching enum description and write it into
 * the visible column of the same name, so filling the Db fields is what produces readable text in
 * those columns. If the visible setter is called after the Db setter, it overwrites the translated
 * text.
 */
package com.mirario.psychological.consultation.excel.template;

import com.alibaba.cloud.commons.lang.StringUtils;
import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.newcapec.basedata.excel.template.ExcelTemplate;
import com.mirario.psychological.consultation.enums.ProblematicMonthlyStatementWeatherInterveneEnum;
import com.mirario.psychological.consultation.enums.ProblematicMonthlyStatementWeatherMedicineEnum;
import com.mirario.psychological.consultation.enums.ProblematicMonthlyStatementWeatherNotifyEnum;
import lombok.Data;

/**
 * Lombok makes accessors for every field, but it skips the three Db setters written below, so
 * those hand-written versions are the ones called.
 */
@Data
public class MonthlyStatementsExportTemplate extends ExcelTemplate {

    /**
     * 姓名
     */
    @ExcelProperty("姓名")
    private String studentName;

    /**
     * 学生性别
     */
    @ExcelProperty("性别")
    private String studentSex;

    /**
     * 电话
     */
    @ExcelProperty("学生联系电话")
    private String phone;

    /**
     * 学号
     */
    @ExcelProperty("学号")
    private String studentNo;

    /**
     * 班级名称
     */
    @ExcelProperty("班级")
    private String className;

    /**
     * 关注类型
     */
    @ExcelProperty("关注类型")
    private String attentionType;

    /**
     * 是否危机干预
     */
    @ExcelProperty("是否危机干预")
    private String weatherIntervene;

    /**
     * 确诊时间
     */
    @ExcelProperty("确诊时间")
    private String recordTime;

    /**
     * 定期复诊情况
     */
    @ExcelProperty("定期复诊情况")
    private String diagnoseCase;

    /**
     * 关注级别
     */
    @ExcelProperty("关注级别")
    private String attentionLevel;

    /**
     * 服药情况
     */
    @ExcelProperty("服药情况")
    private String weatherMedicine;

    /**
     * 是否签订告知书
     */
    @ExcelProperty("是否签订告知书")
    private String weatherNotify;

    /**
     * 目前状态
     */
    @ExcelProperty("目前状态")
    private String presentSituation;

    /**
     * 咨询师
     */
    @ExcelProperty("咨询师")
    private String counselor;

    /**
     * 是否危机干预 数据库真实
     */
    @ExcelProperty("是否危机干预")
    @ExcelIgnore
    private String weatherInterveneDb;

    /**
     * 服药情况 数据库真实
     */
    @ExcelProperty("服药情况")
    @ExcelIgnore
    private String weatherMedicineDb;

    /**
     * 是否签订告知书 数据库真实
     */
    @ExcelProperty("是否签订告知书")
    @ExcelIgnore
    private String weatherNotifyDb;

    /**
     * Stores the raw code, then scans the enum constants in declaration order and copies the
     * description of the first constant whose code equals it into weatherIntervene.
     */
    public void setWeatherInterveneDb(String weatherInterveneDb) {
        this.weatherInterveneDb = weatherInterveneDb;
        // A null or whitespace-only code skips the scan, and so does a code that matches no
        // constant; in both cases weatherIntervene keeps whatever it already held.
        if (StringUtils.isNotBlank(this.weatherInterveneDb)){
            for (ProblematicMonthlyStatementWeatherInterveneEnum enumObj : ProblematicMonthlyStatementWeatherInterveneEnum.values()) {
                if (enumObj.getInterveneCode().equals(this.weatherInterveneDb)) {
                    this.setWeatherIntervene(enumObj.getInterveneDesc());
                    // Returning here means the first matching constant wins, even if a later
                    // constant has the same code.
                    return;
                }
            }
        }
    }

    /**
     * Works like setWeatherInterveneDb, but matches medicine codes and fills weatherMedicine.
     */
    public void setWeatherMedicineDb(String weatherMedicineDb) {
        this.weatherMedicineDb = weatherMedicineDb;
        if (StringUtils.isNotBlank(this.weatherMedicineDb)){
            for (ProblematicMonthlyStatementWeatherMedicineEnum enumObj : ProblematicMonthlyStatementWeatherMedicineEnum.values()) {
                if (enumObj.getMedicineCode().equals(this.weatherMedicineDb)) {
                    this.setWeatherMedicine(enumObj.getMedicineDesc());
                    return;
                }
            }
        }
    }

    /**
     * Works like setWeatherInterveneDb, but matches notify codes and fills weatherNotify.
     */
    public void setWeatherNotifyDb(String weatherNotifyDb) {
        this.weatherNotifyDb = weatherNotifyDb;
        if (StringUtils.isNotBlank(this.weatherNotifyDb)){
            for (ProblematicMonthlyStatementWeatherNotifyEnum enumObj : ProblematicMonthlyStatementWeatherNotifyEnum.values()) {
                if (enumObj.getNotifyCode().equals(this.weatherNotifyDb)) {
                    this.setWeatherNotify(enumObj.getNotifyDesc());
                    return;
                }
            }
        }
    }
}
