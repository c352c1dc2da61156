/*
 * Records where a tracking record came from, as a string code and label: "0" means a tutor's
 * manual action and "1" means psychological consultation.
 */
package com.mirario.psychological.consultation.enums;

/**
 * 跟踪记录来源枚举
 */
public enum ProblematicStudentTrackSourceTypeEnum {
    TUTOR_ADD("0", "辅导员手动操作"),
    PSYCHOLOGICAL_CONSULTATION_CENTER_ADD("1", "心理咨询");

    private String typeCode;
    private String typeDesc;

    ProblematicStudentTrackSourceTypeEnum(String typeCode, String typeDesc) {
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
