/*
 * Two ways a schedule was created, each a string code and a label: "1" for booked and "0" for not
 * booked.
 */
package com.mirario.psychological.consultation.enums;

public enum ScheduleCreateTypeEnum {

    /**
     * Declaration order differs from the codes, so ordinal() is 0 for code "1"; use
     * getCreateTypeCode for stored values.
     */
    CREATE_TYPE_SCHEDULING("1","预约"),
    CREATE_TYPE_TEMP_ADD("0","未预约")
    ;

    private String createTypeCode;
    private String createTypeName;

    ScheduleCreateTypeEnum(String createTypeCode,String createTypeName){
        this.createTypeCode = createTypeCode;
        this.createTypeName = createTypeName;
    }

    public String getCreateTypeCode() {
        return createTypeCode;
    }

    public String getCreateTypeName() {
        return createTypeName;
    }
}
