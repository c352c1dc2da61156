/*
 * Maps the yes or no answer on whether a monthly statement received funding to a string code, "0"
 * for no and "1" for yes, with a Chinese label.
 */
package com.mirario.psychological.consultation.enums;

/**
 * 月度统计表-是否获得经费补助枚举
 */
public enum  ConMonthlyStatementWeatherFundEnum {

    /**
     * 否
     */
    NO_Fund("0", "否"),
    /**
     * 是
     */
    YES_Fund("1", "是"),

    ;

    private String FundCode;
    private String FundDesc;

    ConMonthlyStatementWeatherFundEnum(String fundCode, String fundDesc) {
        this.FundCode = fundCode;
        this.FundDesc = fundDesc;
    }

    public String getFundCode() {
        return FundCode;
    }

    public String getFundDesc() {
        return FundDesc;
    }

}
