/*
 * Records how a counselor was added, as a string code and label: "0" means entered by hand and "1"
 * means imported.
 */
package com.mirario.psychological.consultation.enums;

/**
 * 咨询师添加类型枚举
 */
public enum CounselorAddTypeEnum {
    BY_HAND("0", "手动添加"),
    IMPORT("1", "导入");

    private String statusCode;
    private String statusDesc;

    CounselorAddTypeEnum(String statusCode, String statusDesc) {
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
