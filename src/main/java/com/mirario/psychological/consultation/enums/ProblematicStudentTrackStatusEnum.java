/*
 * Pairs each key-student tracking state with a string code and label: "0" is still tracked and "1"
 * is released.
 */
package com.mirario.psychological.consultation.enums;

/**
 * 重点学生跟踪状态枚举
 */
public enum ProblematicStudentTrackStatusEnum {
    TRACKING("0", "跟踪中"),
    NORMAL("1", "已解除");

    private String statusCode;
    private String statusDesc;

    ProblematicStudentTrackStatusEnum(String statusCode, String statusDesc) {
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
