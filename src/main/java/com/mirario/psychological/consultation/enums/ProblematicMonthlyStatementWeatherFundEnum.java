/*
 * Maps the monthly statement's yes/no answer on funding to a string code and label: "0" for no and
 * "1" for yes. A stored code is matched by comparing it with getFundCode().
 */
package com.mirario.psychological.consultation.enums;

/**
 * 心理月报表 是否资助 状态枚举
 */
public enum ProblematicMonthlyStatementWeatherFundEnum {

    /**
     * 否
     */
    NO_FUND("0", "否"),

    /**
     * 是
     */
    YES_FUND("1", "是");

    private String fundCode;
    private String fundDesc;

    ProblematicMonthlyStatementWeatherFundEnum(String fundCode, String fundDesc) {
        this.fundCode = fundCode;
        this.fundDesc = fundDesc;
    }

    public String getFundCode() {
        return fundCode;
    }

    public String getFundDesc() {
        return fundDesc;
    }
}
