/*
 * Pairs each scheduling availability state with a string code and label: "0" is bookable and "1"
 * is fully booked, read through getStatusCode and getStatusDesc.
 */
package com.mirario.psychological.consultation.enums;

/**
 * 学生端排班日期/咨询师预约状态枚举
 */
public enum AppStuSchedulingEnum {
    WAIT("0", "可预约"),
    FULL("1", "已约满");

    private String statusCode;
    private String statusDesc;

    AppStuSchedulingEnum(String statusCode, String statusDesc) {
        this.statusCode = statusCode;
        this.statusDesc = statusDesc;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }
}
