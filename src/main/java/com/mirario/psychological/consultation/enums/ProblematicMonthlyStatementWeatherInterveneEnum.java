/*
 * Maps the monthly statement's yes/no answer on crisis intervention to a string code and label:
 * "0" for no and "1" for yes. Only getters are provided, so a stored code is matched through
 * getInterveneCode().
 */
package com.mirario.psychological.consultation.enums;

/**
 * 心理月报表 是否危机干预 状态枚举
 */
public enum ProblematicMonthlyStatementWeatherInterveneEnum {

    /**
     * 否
     */
    NO_INTERVENE("0", "否"),

    /**
     * 是
     */
    YES_INTERVENE("1", "是");

    private String interveneCode;
    private String interveneDesc;

    ProblematicMonthlyStatementWeatherInterveneEnum(String interveneCode, String interveneDesc) {
        this.interveneCode = interveneCode;
        this.interveneDesc = interveneDesc;
    }

    public String getInterveneCode() {
        return interveneCode;
    }

    public String getInterveneDesc() {
        return interveneDesc;
    }
}
