/*
 * Builds and caches, per year and month, a map from week of month to a map of day-of-week number
 * (1 Monday to 7 Sunday) to date. weeks() splits the month into Monday-start WeekData spans.
 * initCurrentMonthCache expands each span day by day. getCurrentMonthWeeks fills the shared static
 * cache once per month under a lock.
 */
package com.mirario.psychological.consultation.util;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.time.temporal.WeekFields;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public enum MonthWeekUtil {
    INSTANCE;

    /**
     * Keyed by year+"-"+month without zero padding; nothing here removes entries.
     */
    private static final Map<String, Map<Integer, Map<Integer, LocalDate>>> weeksOfMonthCache = new Hashtable<>();

    class DetailWeekData {
        private int weekNo;
        private LocalDate localDate;

        public DetailWeekData(int weekNo, LocalDate localDate) {
            this.weekNo = weekNo;
            this.localDate = localDate;
        }

        @Override
        public String toString() {
            return "[周几："+weekNo+",日期:"+localDate+"]";
        }
    }

    class WeekData {
        private DetailWeekData start;
        private DetailWeekData end;
        /**
         * Expects one week's dates in order. A partial week ending before the 15th is the first
         * week, so it ends on Sunday and starts at 8 minus its size. Any other partial week is the
         * last week, so it starts on Monday and ends at its size. A month opening on a Wednesday
         * gets a first week numbered 3 to 7.
         */
        public WeekData(List<LocalDate> localDates) {
            int weekNoStart = 1;
            int weekNoEnd = 7;
            if (localDates.size()!= 7) {
                if (localDates.get(localDates.size()-1).isBefore(LocalDate.of(localDates.get(localDates.size()-1).getYear(),
                        localDates.get(localDates.size()-1).getMonthValue(), 15))) {
                    weekNoStart = 7 - (localDates.size()-1);
                } else {
                    weekNoEnd = localDates.size();
                }
            }
            this.start = new DetailWeekData(weekNoStart, localDates.get(0));
            this.end = new DetailWeekData(weekNoEnd, localDates.get(localDates.size()-1));

        }

        @Override
        public String toString() {
            return "开始时间："+this.start+",结束时间:"+this.end;
        }
    }

    private Map<Integer, WeekData> weeks(YearMonth yearMonth) {
        // Only yearMonth matters; the day taken from now() is replaced by the month adjusters.
        LocalDate start = LocalDate.now().with(yearMonth).with(TemporalAdjusters.firstDayOfMonth());
        LocalDate end = LocalDate.now().with(yearMonth).with(TemporalAdjusters.lastDayOfMonth());

        // With minimalDays 1, week 1 is the one holding the 1st, so keys run from 1 to at most 6.
        Map<Integer, WeekData> map = Stream.iterate(start, localDate -> localDate.plusDays(1))
                .limit(ChronoUnit.DAYS.between(start, end) + 1)
                .collect(Collectors.groupingBy(localDate -> localDate.get(WeekFields.of(DayOfWeek.MONDAY, 1).weekOfMonth()),
                        Collectors.collectingAndThen(Collectors.toList(), dates -> new WeekData(dates))));

        return map;
    }

    private void initCurrentMonthCache(int year, int month) {
        Map<Integer, WeekData> weeks = this.weeks(YearMonth.of(year, month));

        Map<Integer, Map<Integer, LocalDate>> weekDetailOfMonth = new Hashtable<>();
        weeks.entrySet().stream().forEach(item->{
            Map<Integer, LocalDate> dayOfWeeks = new Hashtable<>();
            // A mutable holder lets the lambda below advance the day number, since captured locals
            // must be effectively final.
            Map<String, Integer> weekNoMap = new Hashtable<String, Integer>(){{
                put("count",item.getValue().start.weekNo);
            }};
            Stream.iterate(item.getValue().start.localDate, localDate -> localDate.plusDays(1))
                    .limit(ChronoUnit.DAYS.between(item.getValue().start.localDate, item.getValue().end.localDate) + 1)
                    .forEach(localDate -> {
                        dayOfWeeks.put(weekNoMap.get("count"), localDate);
                        weekNoMap.put("count", weekNoMap.get("count")+1);
                    });
            weekDetailOfMonth.put(item.getKey(), dayOfWeeks);
        });
        if (!this.isExists(year, month)) {
            weeksOfMonthCache.put(year+"-"+month, weekDetailOfMonth);
        }
    }

    private boolean isExists(int year, int month){
        return (weeksOfMonthCache.get(year+"-"+month) != null);
    }

    /**
     * Double-checked: only the first caller for a month builds its grid; YearMonth.of throws for a
     * month outside 1 to 12.
     */
    public Map<Integer, Map<Integer, LocalDate>> getCurrentMonthWeeks(int year, int month) {
        if (weeksOfMonthCache.get(year+"-"+month)==null) {
            synchronized (this) {
                if (weeksOfMonthCache.get(year+"-"+month)==null) {
                    initCurrentMonthCache(year, month);
                }
            }
        }
        return weeksOfMonthCache.get(year+"-"+month);
    }

    /**
     * Returns null when that week number does not exist in the month.
     */
    public Map<Integer, LocalDate> getCurrentMonthWeekDays(int year, int month, int weeks) {
        return this.getCurrentMonthWeeks(year, month).get(weeks);
    }
}
