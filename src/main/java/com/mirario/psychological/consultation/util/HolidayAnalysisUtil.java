/*
 * Expands each holiday's start-to-end range, both ends included, into single days and returns
 * those in the given year and month. Each day appears once even when ranges overlap, and a null
 * list yields an empty list.
 */
package com.mirario.psychological.consultation.util;

import com.mirario.psychological.consultation.entity.DyHoliday;

import java.time.LocalDate;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public enum HolidayAnalysisUtil {
    INSTANCE;

    public List<LocalDate> analyseHoliday(List<DyHoliday> holiday, Integer year, Integer month) {
        List<LocalDate> holidayDate = new Vector<>();
        if (holiday!=null) {
            Iterator<DyHoliday> it = holiday.iterator();
            while(it.hasNext()) {
                DyHoliday dyHoliday = it.next();
                LocalDate startDate = dyHoliday.getHolidayStartTime();
                LocalDate endDate = dyHoliday.getHolidayEndTime();
                while (startDate.isBefore(endDate) || startDate.isEqual(endDate)) {
                    if (!holidayDate.contains(startDate)) {
                        // The Integer arguments are unboxed here, so a null year or month throws
                        // NullPointerException once any day is checked.
                        if (startDate.getYear()==year && startDate.getMonthValue()==month) {
                            holidayDate.add(startDate);
                        }
                    }
                    startDate = startDate.plusDays(1);
                }
            }
        }
        return holidayDate;
    }
}
