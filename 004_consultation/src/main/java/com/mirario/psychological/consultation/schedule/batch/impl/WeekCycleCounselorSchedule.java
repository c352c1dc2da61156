/*
 * Builds one counselor's bookable time slots for one campus and month from a weekly template, then
 * retires future slots the template no longer covers. scheduling() loads holidays if asked, walks
 * the month's week-to-date map and, for each template weekday dated after today, saves each time
 * slot as a new WAIT-status row. A slot already present in the same campus is kept, not saved
 * again; one in another campus throws. It then loads the counselor's rows for that campus and
 * month and logically removes future ones missing from the kept set. The save pass must run first,
 * since the removal pass relies on the ids it collects. After construction the bean registers
 * itself in CounselorScheduleUtil's cache under "schedule_by_week".
 */
package com.mirario.psychological.consultation.schedule.batch.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.mirario.psychological.consultation.entity.Scheduling;
import com.mirario.psychological.consultation.enums.ConsultSchedulingOrderStatusEnum;
import com.mirario.psychological.consultation.param.scheduling.batch.CommonBatchParam;
import com.mirario.psychological.consultation.param.scheduling.batch.SaveByWeekBatchParam;
import com.mirario.psychological.consultation.param.scheduling.batch.ScheduleTimeSlotSet;
import com.mirario.psychological.consultation.param.scheduling.batch.ScheduleWeekSet;
import com.mirario.psychological.consultation.schedule.batch.CounselorScheduleUtil;
import com.mirario.psychological.consultation.schedule.batch.ICounselorSchedule;
import com.mirario.psychological.consultation.service.IDyHolidayService;
import com.mirario.psychological.consultation.service.ISchedulingService;
import com.mirario.psychological.consultation.util.CounselorCommonUtil;
import com.mirario.psychological.consultation.util.HolidayAnalysisUtil;
import com.mirario.psychological.consultation.util.MonthWeekUtil;
import com.mirario.psychological.consultation.vo.SchedulingVO;

import java.time.LocalDate;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Service;

/**
 * @Description 每周循环的批量排班
 */
@Service
public class WeekCycleCounselorSchedule implements ICounselorSchedule, InitializingBean {

    /**
     * Set only by the constructor; used for the duplicate and conflict queries, inserts, the
     * follow-up detail query and the logical removal.
     */
    private ISchedulingService schedulingService;
    /**
     * Set only by the constructor; queried only when holidays are to be excluded.
     */
    private IDyHolidayService dyHolidayService;

    /**
     * @param: batchParam
     * @return: boolean
     * @Description: 保存排班时间
     */
    @Override
    public boolean scheduling(CommonBatchParam batchParam) {

        // The caller must pass a SaveByWeekBatchParam: the cast fails for any other
        // CommonBatchParam, and the weekly template exists only on this subtype.
        SaveByWeekBatchParam saveByWeekBatchParam = (SaveByWeekBatchParam) batchParam;

        List<LocalDate> holidays;
        // When holidays are not excluded, the list stays empty, so the later holiday checks never
        // match.
        if (batchParam.getExcludeHoliday()) {
            //获取当月节假日
            holidays = HolidayAnalysisUtil.INSTANCE.analyseHoliday(dyHolidayService.selectHolidayByCondition(new HashMap<String, Integer>() {
                {
                    // The holiday query is filtered by the requested year and month only, so
                    // holidays of other months are never loaded.
                    put("year", batchParam.getYear());
                    put("month", batchParam.getMonth());
                }
            }), batchParam.getYear(), batchParam.getMonth());
        } else {
            holidays = new Vector<>();
        }

        // Holds the id of every slot the template covers, both pre-existing matches and newly
        // saved rows; the removal pass keeps exactly these ids.
        List<Long> existsIds = new Vector<>();
        List<Long> toRemoveIds = new Vector<>();

        // Read once so both passes use the same cutoff; isAfter is strict, so today's slots are
        // neither created nor removed.
        LocalDate nowDate = LocalDate.now();
        List<Scheduling> toSaveSchedules = new Vector<>();
        //获取排班月份天数map
        Map<Integer, Map<Integer, LocalDate>> monthWeekData = MonthWeekUtil.INSTANCE.getCurrentMonthWeeks(
                saveByWeekBatchParam.getYear(),
                saveByWeekBatchParam.getMonth());
        //循环排班月份天数
        for (Integer weeks : monthWeekData.keySet()) {
            //获取当月当周的排班日期
            Map<Integer, LocalDate> currentWeekDates = monthWeekData.get(weeks);
            //循环一周每天排班
            for (ScheduleWeekSet scheduleWeekSet : saveByWeekBatchParam.getScheduleWeekSets()) {
                // A month's edge weeks may lack some weekdays, so the template weekday is looked
                // up first; only dates strictly after today get slots.
                if (currentWeekDates.containsKey(scheduleWeekSet.getWeek()) && currentWeekDates.get(scheduleWeekSet.getWeek()).isAfter(nowDate)) {
                    //排班日期在当前日期之后
                    if (currentWeekDates.get(scheduleWeekSet.getWeek()).getMonthValue() != saveByWeekBatchParam.getMonth()) {
                        // Throwing here stops the whole call, including the removal pass.
                        throw new RuntimeException("排班日期与日期参数的月份不一致");
                    }
                    // Holidays get no slots, so their ids never reach existsIds.
                    if (batchParam.getExcludeHoliday() && holidays.contains(currentWeekDates.get(scheduleWeekSet.getWeek()))) {
                        //节假日不排班
                        continue;
                    }
                    //循环时间段排班
                    for (ScheduleTimeSlotSet scheduleTimeSet : scheduleWeekSet.getScheduleTimeSets()) {
                        //校验同一校区、咨询师中是否存在排班数据
                        Scheduling schedulingExisits = schedulingService.getOne(
                                Wrappers.<Scheduling>query()
                                        .lambda()
                                        .eq(Scheduling::getYear, saveByWeekBatchParam.getYear())
                                        .eq(Scheduling::getMonth, saveByWeekBatchParam.getMonth())
                                        .eq(Scheduling::getScheduleDate, currentWeekDates.get(scheduleWeekSet.getWeek()))
                                        .eq(Scheduling::getCampusId, saveByWeekBatchParam.getCampusId())
                                        .eq(Scheduling::getCounselorId, saveByWeekBatchParam.getCounselorId())
                                        .eq(Scheduling::getStartTime, scheduleTimeSet.getStartTime())
                                        .eq(Scheduling::getEndTime, scheduleTimeSet.getEndTime())
                                        .eq(Scheduling::getIsDeleted, 0));
                        // An identical live slot in the same campus counts as covered: its id is
                        // kept and nothing is inserted.
                        if (schedulingExisits != null && schedulingExisits.getId() != null) {
                            //数据存在不保存
                            existsIds.add(schedulingExisits.getId());
                            continue;
                        }
                        //校验其它校区中同一咨询师是否存在排班数据
                        Scheduling schedulingOther = schedulingService.getOne(
                                Wrappers.<Scheduling>query()
                                        .lambda()
                                        .eq(Scheduling::getYear, saveByWeekBatchParam.getYear())
                                        .eq(Scheduling::getMonth, saveByWeekBatchParam.getMonth())
                                        .eq(Scheduling::getScheduleDate, currentWeekDates.get(scheduleWeekSet.getWeek()))
                                        .eq(Scheduling::getCounselorId, saveByWeekBatchParam.getCounselorId())
                                        .eq(Scheduling::getStartTime, scheduleTimeSet.getStartTime())
                                        .eq(Scheduling::getEndTime, scheduleTimeSet.getEndTime())
                                        .eq(Scheduling::getIsDeleted, 0));
                        // Same-campus matches already continued above, so a hit here lies in
                        // another campus; the error names the counselor, date, time range and that
                        // campus.
                        if (schedulingOther != null && schedulingOther.getId() != null) {
                            throw new RuntimeException("咨询师(" +
                                    CounselorCommonUtil.INSTANCE.selectCounselorById(
                                            saveByWeekBatchParam.getCounselorId()).getCounselorName() +
                                    ")于" + currentWeekDates.get(scheduleWeekSet.getWeek()) + "的" +
                                    scheduleTimeSet.getStartTime() + "-" +
                                    scheduleTimeSet.getEndTime() + "时间段内，" +
                                    "在其他校区(" + schedulingService.getAreaDetail(
                                    schedulingOther.getCampusId()).getAreaName()
                                    + ")已有排班数据");
                        }
                        // New slots start in WAIT status, not deleted, stamped with the current
                        // time.
                        Scheduling toSave = new Scheduling();
                        toSave.setYear(saveByWeekBatchParam.getYear());
                        toSave.setMonth(saveByWeekBatchParam.getMonth());
                        toSave.setScheduleDate(currentWeekDates.get(scheduleWeekSet.getWeek()));
                        toSave.setStartTime(scheduleTimeSet.getStartTime());
                        toSave.setEndTime(scheduleTimeSet.getEndTime());
                        toSave.setCampusId(saveByWeekBatchParam.getCampusId());
                        toSave.setCounselorId(saveByWeekBatchParam.getCounselorId());
                        toSave.setConsultStatus(ConsultSchedulingOrderStatusEnum.WAIT.getStatusCode());
                        toSave.setIsDeleted(0);
                        // The operator is optional; without one, the creator stays null.
                        toSave.setCreateUser(saveByWeekBatchParam.getOperator() == null ? null : saveByWeekBatchParam.getOperator().getId());
                        toSave.setCreateTime(new Date());
                        // save assigns the generated id to toSave, so the next line records the
                        // new row as covered.
                        schedulingService.save(toSave);
                        existsIds.add(toSave.getId());
                    }
                }
            }
        }
        
        //删除没有生效的数据，需要过滤业务状态

        List<SchedulingVO> schedulingsDb = schedulingService.getSchedulingsDetailByCondition(
                new SchedulingVO() {
                    {
                        // Narrows the existing rows to this counselor, campus, year and month;
                        // other campuses are never removed here.
                        this.setYear(saveByWeekBatchParam.getYear());
                        this.setMonth(saveByWeekBatchParam.getMonth());
                        this.setCampusId(saveByWeekBatchParam.getCampusId());
                        this.setCounselorId(saveByWeekBatchParam.getCounselorId());
                    }
                });
        schedulingsDb.stream().forEach(scheduleDb -> {
            // Past and today's rows are left untouched whatever the template says.
            if (scheduleDb.getScheduleDate().isAfter(nowDate)) {
                // Example: the old template had Monday 9:00-10:00, the new one only Tuesday. A
                // future Monday row is absent from existsIds and is marked for removal. Rows on
                // holidays are marked whenever exclusion is on.
                if (!existsIds.contains(scheduleDb.getId()) ||
                        (batchParam.getExcludeHoliday() && holidays.contains(scheduleDb.getScheduleDate()))) {
                    //存在多余的排班数据则删除
                    //删除数据对应的业务数据状态，只有排班状态为待预约时才能删除
                    if (!scheduleDb.getConsultStatus().equals(ConsultSchedulingOrderStatusEnum.WAIT.getStatusCode())) {
                        // Any marked row that is not WAIT aborts the call. Removal runs only after
                        // this loop, so one blocked row stops every deletion.
                        throw new RuntimeException("咨询师" + 
                                CounselorCommonUtil.INSTANCE.selectCounselorById(scheduleDb.getCounselorId()).getCounselorName() + 
                                "在" + scheduleDb.getScheduleDate() + "的排班不是待预约状态，不可以删除");
                    }
                    // A WAIT row that has ever had an application also aborts the call.
                    if (scheduleDb.getApplyCount() > 0) {
                        throw new RuntimeException("咨询师" + 
                                CounselorCommonUtil.INSTANCE.selectCounselorById(scheduleDb.getCounselorId()).getCounselorName() + 
                                "在" + scheduleDb.getScheduleDate() + "的排班已有过预约状态，不可以删除");
                    }
                    // Only collected here; the removal is issued once, after every row has passed
                    // both checks.
                    toRemoveIds.add(scheduleDb.getId());
                }
            }
        });

        // The list is never null, so only the size test decides whether a removal runs.
        if (toRemoveIds != null && toRemoveIds.size() > 0) {
            // Removal is logical: the ids and the updating user go to the service in one map.
            schedulingService.logicalRemoveByIds(new HashMap<String, Object>() {{
                put("ids", toRemoveIds);
                put("updateUserId", saveByWeekBatchParam.getOperator() == null ? null : saveByWeekBatchParam.getOperator().getId());
            }});
        }
        
        // Every failure is raised as a RuntimeException, so a normal return is always true.
        return true;
    }

    /**
     * @param:
     * @return: void
     * @Description: 实现InitializingBean接口
     * 将自身添加到缓存中
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        // Runs once the bean is built, so callers can look this strategy up by the
        // "schedule_by_week" key.
        CounselorScheduleUtil.INSTANCE.addToCache("schedule_by_week", this);
    }

    /**
     * Both services arrive by constructor injection, so they are set before afterPropertiesSet
     * runs.
     */
    public WeekCycleCounselorSchedule(final ISchedulingService schedulingService, final IDyHolidayService dyHolidayService) {
        this.schedulingService = schedulingService;
        this.dyHolidayService = dyHolidayService;
    }
}
