/*
 * Student appointment statuses, each pairing a stored string code from "0" to "6" with a Chinese
 * display label.
 */
package com.mirario.psychological.consultation.enums;

public enum ConsultStuApplyEnum {
    INREVIEW("0", "审核中"),
    PASS("1", "预约成功（可请假）"),
    REJECT("2", "预约失败"),
    LEAVING("3", "预约成功（已请假，咨询师不知晓）"),
    LEAVED("4", "预约成功（已请假，咨询师已知晓）"),
    FINISHED("5", "已完成"),
    COUNSELOR_LEAVED("6","预约成功（咨询师已请假）")
    ;

    /**
     * Codes are strings, so compare them with equals rather than by ordinal or as numbers.
     */
    private String statusCode;
    private String statusDesc;

    ConsultStuApplyEnum(String statusCode,String statusDesc){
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
