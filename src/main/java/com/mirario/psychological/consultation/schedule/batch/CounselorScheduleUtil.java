package com.mirario.psychological.consultation.schedule.batch;

import java.util.Hashtable;
import java.util.Map;

/**
 * 类描述：批量排班策略类的上下文
 * <p>
 */
public enum CounselorScheduleUtil {

    INSTANCE;

    /**
     * Shared registry for all strategies keyed by type; Hashtable rejects null keys or values, and
     * re-registering a type replaces the earlier strategy.
     */
    private static final Map<String,ICounselorSchedule> scheduleCache = new Hashtable<>();

    public void addToCache(String type,ICounselorSchedule statusPatternAbstract){
        scheduleCache.put(type,statusPatternAbstract);
    }

    public ICounselorSchedule getFromCache(String type){
        return scheduleCache.get(type);
    }
}
