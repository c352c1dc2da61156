/*
 * Maps each state of a student's appointment application to a string code from "0" to "5" and a
 * Chinese description, read through the two getters.
 */
package com.mirario.psychological.consultation.enums;

/**
 * 预约辅导表相关枚举类
 */
public enum ConsultStuApplyEnum {

    INREVIEW("0", "审核中"),
    PASS("1", "预约成功（可请假）"),
    REJECT("2", "预约失败"),
    /**
     * LEAVING and LEAVED both mean a successful booking with leave taken; they differ only in
     * whether the counselor has acknowledged the leave.
     */
    LEAVING("3", "预约成功（已请假，咨询师不知晓）"),
    LEAVED("4", "预约成功（已请假，咨询师已知晓）"),
    FINISHED("5", "已完成"),
    ;

    private String statusCode;
    private String statusDesc;

    ConsultStuApplyEnum(String statusCode, String statusDesc) {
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
