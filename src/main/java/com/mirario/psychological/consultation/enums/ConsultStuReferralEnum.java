/*
 * Pairs each referral review state with a string code and label: "0" is pending review, "1"
 * approved and "2" rejected.
 */
package com.mirario.psychological.consultation.enums;

/**
 * 转介审核状态枚举
 */
public enum ConsultStuReferralEnum {
    WAIT("0", "待审核"),
    PASS("1", "同意"),
    REJECT("2", "拒绝");

    private String statusCode;
    private String statusDesc;

    ConsultStuReferralEnum(String statusCode, String statusDesc) {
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
