/*
 * Records where a key student came from, as a string code and label: "0" means manual entry and
 * "1" means the psychological consultation side.
 */
package com.mirario.psychological.consultation.enums;

/**
 * 重点学生来源枚举
 */
public enum ProblematicStudentSourceTypeEnum {
    TUTOR_INPUT("0", "录入"),
    PSYCHOLOGICAL_CONSULTATION_CENTER("1", "心理咨询");

    private String typeCode;
    private String typeDesc;

    ProblematicStudentSourceTypeEnum(String typeCode, String typeDesc) {
        this.typeCode = typeCode;
        this.typeDesc = typeDesc;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeDesc() {
        return typeDesc;
    }
}
