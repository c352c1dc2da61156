/*
 * Maps whether a monthly statement has been reported to a string code, "0" for not reported and
 * "1" for reported, each with a Chinese description.
 */
package com.mirario.psychological.consultation.enums;

/**
 * 月度统计表上报是否反馈枚举类
 */
public enum ConMonthlyStatementIsRecordedEnum {

    /**
     * 未上报
     */
    NO_RECORDED("0", "未上报"),

    /**
     * 已上报
     */
    YES_RECORDED("1", "已上报")

    ;

    /**
     * The string code is what is compared with or stored in place of the constant.
     */
    private String isRecordedCode;
    private String isRecordedDesc;

    ConMonthlyStatementIsRecordedEnum(String isRecordedCode, String isRecordedDesc) {
        this.isRecordedCode = isRecordedCode;
        this.isRecordedDesc = isRecordedDesc;
    }

    public String getIsRecordedCode() {
        return isRecordedCode;
    }

    public String getIsRecordedDesc() {
        return isRecordedDesc;
    }
}
