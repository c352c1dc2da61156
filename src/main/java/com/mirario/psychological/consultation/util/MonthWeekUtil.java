/*
 * Splits a calendar month into Monday-start weeks and caches, per year and month, a map from week
 * index to that week's days keyed by weekday number (Monday 1 to Sunday 7). weeks groups every day
 * of the month by week-of-month and wraps each group in WeekData, which works out the weekday
 * numbers of the group's first and last days. initCurrentMonthCache then walks each group to build
 * the weekday-to-date maps and stores them. getCurrentMonthWeeks fills the cache lazily under a
 * lock, and getCurrentMonthWeekDays picks out one week.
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

public enum  MonthWeekUtil {
    /**
     * 单例
     */
    INSTANCE;

    /**
     * 月所有周缓存 key为（年-月） value为map，key为周下标（从1开始），value为该周所有日期的map（key为周内星期下标，从1开始，value为date）
     */
    private static final Map<String, Map<Integer, Map<Integer, LocalDate>>> weeksOfMonthCache = new Hashtable<>();

    /**
     * 周内日期对象
     */
    class DetailWeekData {
        /**
         * 周数
         */
        private int weekNo;
        /**
         * 具体日期
         */
        private LocalDate localDate;

        public DetailWeekData(int weekNo, LocalDate localDate) {
            this.weekNo = weekNo;
            this.localDate = localDate;
        }

        @Override
        public String toString() {
            return "[周几：" + weekNo + ",日期:" + localDate + "]";
        }
    }

    /**
     * 周数据对象
     */
    class WeekData {
        /**
         * 周内第一天
         */
        private DetailWeekData start;
        /**
         * 周内最后一天
         */
        private DetailWeekData end;

        /**
         * 创建周对象
         * @param localDates
         */
        public WeekData(List<LocalDate> localDates) {
            // A full week keeps 1 and 7; only a week cut off by the month boundary needs one end
            // adjusted.
            int weekNoStart = 1;
            int weekNoEnd = 7;
            // 该周最后一天早于15号，说明是当前月的第一周
            boolean beforeFifteen = localDates.get(localDates.size()-1).isBefore(LocalDate.of(localDates.get(localDates.size()-1).getYear(), localDates.get(localDates.size()-1).getMonthValue(), 15));
            // 周一至周日，没在同一个月要算周几（即周内星期下标）
            if (localDates.size() != 7) {
                if (beforeFifteen) {
                    // 15号之前，说明这个月的第一周 需要转换成周内下标（周一为1，周日为7）
                    // 周几 要从结束的日期推算
                    weekNoStart = 7 - (localDates.size() - 1);
                } else {
                    // 15号之后，说明这个月的最后一周，即结束日期为周几（周一为1，周日为7）
                    // 周几 要从开始的日期推算
                    weekNoEnd = localDates.size();
                }
            }
            start = new DetailWeekData(weekNoStart, localDates.get(0));
            end = new DetailWeekData(weekNoEnd, localDates.get(localDates.size() - 1));
        }

        @Override
        public String toString() {
            return "开始时间：" + start + ",结束时间:" + end;
        }
    }

    /**
     * 根据指定月获取该月按周分组的日期，key为月内周数（周一作为一周的开始）
     * @param yearMonth
     * @return
     */
    private Map<Integer, WeekData> weeks(YearMonth yearMonth) {
        // 月开始时间
        final LocalDate start = LocalDate.now().with(yearMonth).with(TemporalAdjusters.firstDayOfMonth());
        // 月结束时间
        final LocalDate end = LocalDate.now().with(yearMonth).with(TemporalAdjusters.lastDayOfMonth());
        // The current date only serves as a base: with(yearMonth) replaces its year and month, and
        // the adjusters then set the day. WeekFields with a Monday start and minimal days 1 puts
        // the days before the first Monday into week 1, so keys run from 1 up to 4, 5 or 6.
        final Map<Integer, WeekData> map =
                // stream.iterate以seed作为初始元素，下一个元素通过上一个元素应用生成方法获得。即结果为2019-01-01，2019-01-02，2019-01-03...直到最后
                Stream.iterate(start, localDate -> localDate.plusDays(1L))
                        // 限制长度为当月天数，并按月内周数分组
                        .limit(ChronoUnit.DAYS.between(start, end) + 1)
                        .collect(Collectors.groupingBy(localDate -> localDate.get(WeekFields.of(DayOfWeek.MONDAY, 1).weekOfMonth()), Collectors.collectingAndThen(Collectors.toList(), WeekData::new)));
        return map;
    }


    /**
     * 添加当前月份的所有日期信息缓存
     * @param year
     * @param month
     */
    private synchronized void initCurrentMonthCache(int year, int month) {
        // The whole map is built before the cache is touched, and the isExists check keeps an
        // entry already stored under the same key from being replaced.
        final Map<Integer, WeekData> weeks = weeks(YearMonth.of(year, month));

        // 找出一个月的所有日期，每周分组
        Map<Integer, Map<Integer, LocalDate>> weekDetailOfMonth = new Hashtable<>();
        weeks.entrySet().stream().forEach(item -> {
            // 存储每周的日期数据，key为每周周几的下标
            Map<Integer, LocalDate> dayOfWeeks = new Hashtable<>();
            // 周几的key下标 参数化
            Map<String, Integer> weekNoMap = new Hashtable<String, Integer>() {{
                // A Hashtable holds the running weekday counter because a local int could not be
                // reassigned inside the lambda. It starts at the week's first weekday number.
                put("count", item.getValue().start.weekNo);
            }};
            // 周一至周日，没有完全在同一个自然月的话，需要视情况算开始的周为周几
            Stream.iterate(item.getValue().start.localDate, localDate -> localDate.plusDays(1L))
                    // 限制长度，即该周开始日期到结束日期
                    .limit(ChronoUnit.DAYS.between(item.getValue().start.localDate, item.getValue().end.localDate) + 1)
                    .forEach(x -> {
                        // Each day is stored under the current counter, then the counter rises by
                        // one ("count" + "" is the same key), so the Wednesday-start week above
                        // gets keys 3 to 7.
                        dayOfWeeks.put(weekNoMap.get("count"), x);
                        weekNoMap.put("count", weekNoMap.get("count" + "") + 1);
                    });
            weekDetailOfMonth.put(item.getKey(), dayOfWeeks);
        });
        if (!isExists(year, month)) {
            // 主key为 年-月 子key为 周数; value为每周日期(按周几和日期匹配 )
            weeksOfMonthCache.put(year + "-" + month, weekDetailOfMonth);
        }
    }

    /**
     * 是否存在
     * @param year
     * @param month
     */
    private boolean isExists(int year, int month) {
        return weeksOfMonthCache.get(year + "-" + month) != null;
    }

    /**
     * 获取当前月份的所有日期信息缓存
     * @param year
     * @param month
     * @return
     */
    public Map<Integer, Map<Integer, LocalDate>> getCurrentMonthWeeks(int year, int month) {
        // The unlocked check returns cached months without taking the lock. The second check
        // inside synchronized stops two threads that both missed from building the same month
        // twice.
        if (weeksOfMonthCache.get(year + "-" + month) == null) {
            synchronized (this) {
                if (weeksOfMonthCache.get(year + "-" + month) == null) {
                    initCurrentMonthCache(year, month);
                }
            }
        }
        return weeksOfMonthCache.get(year + "-" + month);
    }

    /**
     * 获取当前月份的某周日期
     * @param year
     * @param month
     * @param weeks
     * @return key为周几；value为日期
     */
    public Map<Integer, LocalDate> getCurrentMonthWeekDays(int year, int month, int weeks) {
        // Returns null when the month has no week with that index, such as week 6 in a five-week
        // month, or week 0.
        return getCurrentMonthWeeks(year, month).get(weeks);
    }
}
