/*
 * Maps the monthly statement's yes/no answer on communicating with family to a string code and
 * label: "0" for no and "1" for yes. A stored code is matched by comparing it with
 * getNotifyCode().
 */
package com.mirario.psychological.consultation.enums;

/**
 * 心理月报表 是否与家属沟通 状态枚举
 */
public enum ProblematicMonthlyStatementWeatherNotifyEnum {

    /**
     * 否
     */
    NO_NOTIFY("0", "否"),

    /**
     * 是
     */
    YES_NOTIFY("1", "是");

    private String notifyCode;
    private String notifyDesc;

    ProblematicMonthlyStatementWeatherNotifyEnum(String notifyCode, String notifyDesc) {
        this.notifyCode = notifyCode;
        this.notifyDesc = notifyDesc;
    }

    public String getNotifyCode() {
        return notifyCode;
    }

    public String getNotifyDesc() {
        return notifyDesc;
    }
}
