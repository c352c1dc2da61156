/*
 * Maps the monthly statement's yes/no answer on medication treatment to a string code and label:
 * "0" for no and "1" for yes. Only getters are provided, so a stored code is matched through
 * getMedicineCode().
 */
package com.mirario.psychological.consultation.enums;

/**
 * 心理月报表 是否进行药物治疗 状态枚举
 */
public enum ProblematicMonthlyStatementWeatherMedicineEnum {

    /**
     * 否
     */
    NO_MEDICINE("0", "否"),

    /**
     * 是
     */
    YES_MEDICINE("1", "是");

    private String medicineCode;
    private String medicineDesc;

    ProblematicMonthlyStatementWeatherMedicineEnum(String medicineCode, String medicineDesc) {
        this.medicineCode = medicineCode;
        this.medicineDesc = medicineDesc;
    }

    public String getMedicineCode() {
        return medicineCode;
    }

    public String getMedicineDesc() {
        return medicineDesc;
    }
}
