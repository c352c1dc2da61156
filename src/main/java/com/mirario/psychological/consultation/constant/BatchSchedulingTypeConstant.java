package com.mirario.psychological.consultation.constant;

/**
 * @Description: 批量排班类型常量
 * @Title: BatchSchedulingTypeConstant
 * @Package com.mirario.psychological.consultation.constant
 */
public class BatchSchedulingTypeConstant {

    /**
     * 按天排班
     */
    public static final String SCHEDULE_BY_DAY = "schedule_by_day";

    /**
     * 按周排班
     */
    public static final String SCHEDULE_BY_WEEK = "schedule_by_week";


}
