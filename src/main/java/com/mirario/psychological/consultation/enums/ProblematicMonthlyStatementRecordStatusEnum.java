/*
 * Gives each of the two report states of a monthly statement a string code and a display label:
 * "1" means reported and "0" means not reported. Only getters exist, with no lookup from a code
 * back to its constant.
 */
package com.mirario.psychological.consultation.enums;

/**
 * 月报表 是否上报 状态枚举
 */
public enum ProblematicMonthlyStatementRecordStatusEnum {

    /**
     * 已上报
     */
    RECORDED("1", "已上报"),

    /**
     * 未上报
     */
    NOT_RECORDED("0", "未上报");

    private String recordStatusCode;
    private String recordStatusDesc;

    ProblematicMonthlyStatementRecordStatusEnum(String recordStatusCode, String recordStatusDesc) {
        this.recordStatusCode = recordStatusCode;
        this.recordStatusDesc = recordStatusDesc;
    }

    public String getRecordStatusCode() {
        return recordStatusCode;
    }

    public String getRecordStatusDesc() {
        return recordStatusDesc;
    }
}
