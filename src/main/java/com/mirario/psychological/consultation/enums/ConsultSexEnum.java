/*
 * Maps sex to a string code with a Chinese label, "1" for male and "2" for female; neither
 * constant uses code "0".
 */
package com.mirario.psychological.consultation.enums;

/**
 * @ClassName: ConsultSexEnum
 * @Description: 性别枚举类
 */
public enum ConsultSexEnum {


    MALE("1", "男"),
    FEMALE("2", "女")
    ;

    private String sexCode;
    private String sexDesc;

    ConsultSexEnum(String sexCode, String sexDesc) {
        this.sexCode = sexCode;
        this.sexDesc = sexDesc;
    }


    public String getSexCode() {
        return sexCode;
    }

    public String getSexDesc() {
        return sexDesc;
    }
}
