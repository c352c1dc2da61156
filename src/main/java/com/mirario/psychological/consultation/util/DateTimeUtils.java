/*
 * Does date arithmetic on a default-time-zone Calendar: one method finds the midnight Monday of a
 * date's week, and the other shifts a date by whole days.
 */
package com.mirario.psychological.consultation.util;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateTimeUtils {

    /**
     * 所在周的周一（零点）
     */
    public static Date getThisWeekMonday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // For a Wednesday, DAY_OF_WEEK is 4, so the date moves by 2 - 4 = -2 days. For a Sunday
        // (1) the same formula would give +1, the next Monday, so Sunday moves back 6 days
        // instead.
        calendar.add(Calendar.DAY_OF_MONTH, dayOfWeek == Calendar.SUNDAY ? -6 : Calendar.MONDAY - dayOfWeek);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * 加减天数
     */
    public static Date addDay(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }
}
