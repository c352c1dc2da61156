/*
 * Codes whether attention on a student continues: "0" keeps it and "1" removes it, read through
 * getCode and getDesc.
 */
package com.mirario.psychological.consultation.enums;

/**
 * 是否解除关注枚举
 */
public enum ProblematicTrackRemoveAttentionEnum {
    KEEP("0", "继续关注"),
    REMOVE("1", "解除关注");

    private String code;
    private String desc;

    ProblematicTrackRemoveAttentionEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
