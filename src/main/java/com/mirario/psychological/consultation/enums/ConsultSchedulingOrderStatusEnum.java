/*
 * Lists the booking states of a scheduling slot as string codes "0" to "4": open, reserved and
 * awaiting review, approved, on leave, and finished.
 */
package com.mirario.psychological.consultation.enums;

/**
 * <p>
 *  排班预约表状态枚举类
 * </p>
 */
public enum ConsultSchedulingOrderStatusEnum {

    WAIT("0", "待预约"),
    RESERVED("1","已预约，待审核"),
    PASS("2", "审核通过，待咨询"),
    /**
     * According to its description, the slot returns to WAIT's code "0" once the teacher learns of
     * the leave.
     */
    LEAVE("3", "审核通过，已请假（老师知晓之后变成0）"),
    FINISHED("4", "已完成"),
    ;

    private String statusCode;
    private String statusDesc;

    ConsultSchedulingOrderStatusEnum(String statusCode, String statusDesc) {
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
