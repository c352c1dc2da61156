/*
 * Formats dates and date-times with caller-supplied patterns. It also produces two display
 * strings: the Chinese numeral for a date's weekday and a zero-padded year-month label.
 */
package com.mirario.psychological.consultation.util;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public enum LocalDateUtil {
    /**
     * 单例
     */
    INSTANCE;

    /**
     * A new formatter is built from the pattern on each call, and DateTimeFormatter.ofPattern
     * rejects an invalid pattern with IllegalArgumentException.
     */
    public String formatDate(LocalDate localDate, String format) {
        return localDate.format(DateTimeFormatter.ofPattern(format));
    }

    public String formatDateTime(LocalDateTime localDateTime, String format) {
        return localDateTime.format(DateTimeFormatter.ofPattern(format));
    }

    /**
     * 日，周XXX格式字符串
     * @param localDate
     * @return
     */
    public String getLocalDateWeekChar(LocalDate localDate) {
        // getDayOfWeek().getValue() follows ISO numbering, Monday 1 through Sunday 7, so a Sunday
        // yields 日 and a Wednesday yields 三.
        return formatWeekNum2Char(localDate.getDayOfWeek().getValue());
    }

    /**
     * 周num格式化成char
     * @param value
     * @return
     */
    private String formatWeekNum2Char(int value) {
        String weekValue = "";
        // Every value from getDayOfWeek falls between 1 and 7, so the empty string is returned
        // only when this is called with an out-of-range number.
        switch (value) {
            case 1:
                weekValue = "一";
                break;
            case 2:
                weekValue = "二";
                break;
            case 3:
                weekValue = "三";
                break;
            case 4:
                weekValue = "四";
                break;
            case 5:
                weekValue = "五";
                break;
            case 6:
                weekValue = "六";
                break;
            case 7:
                weekValue = "日";
                break;
        }
        return weekValue;
    }

    /**
     * 获取当前年月字符串 年-月 如 2019-09
     * @return
     */
    public String getYearMonth() {
        LocalDate localDate = LocalDate.now();
        return getYearMonth(localDate.getYear(), localDate.getMonthValue());
    }

    /**
     * 获取 指定年月字符串 年-月 如 2019-09
     * @param year
     * @param month
     * @return
     */
    public String getYearMonth(int year, int month) {
        StringBuffer sb = new StringBuffer("");
        sb.append(year);
        sb.append("-");
        // Only the month is padded, so month 3 gives a label ending -03 and month 11 one ending
        // -11. The month is not range-checked.
        if (month < 10) {
            sb.append("0");
        }
        sb.append(month);
        return sb.toString();
    }
}
