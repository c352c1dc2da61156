package com.mirario.psychological.consultation.schedule.batch.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.mirario.psychological.consultation.entity.Scheduling;
import com.mirario.psychological.consultation.enums.ConsultSchedulingOrderStatusEnum;
import com.mirario.psychological.consultation.enums.ScheduleCreateTypeEnum;
import com.mirario.psychological.consultation.param.scheduling.batch.CommonBatchParam;
import com.mirario.psychological.consultation.param.scheduling.batch.SaveByDayBatchParam;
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
 * 类描述：每日排班
 * <p>
 */
@Service
public class DayCycleCounselorSchedule implements ICounselorSchedule,InitializingBean {

    private ISchedulingService schedulingService;

    private IDyHolidayService dyHolidayService;

    /**
     * Casts to SaveByDayBatchParam, so any other parameter type fails here. Makes the selected
     * weeks match the request: keeps existing slots, creates missing ones and logically removes
     * future unbooked slots not requested.
     */
    @Override
    public boolean scheduling(CommonBatchParam param) {
        // 每日排班参数
        SaveByDayBatchParam bean = (SaveByDayBatchParam)param;
        // 需要排除节假日时，获取当前月份的节假日
        List<LocalDate> holidays;
        if(param.getExcludeHoliday()){
            // Holidays are looked up only for the requested year and month.
            holidays = HolidayAnalysisUtil.INSTANCE.analyseHoliday(dyHolidayService.selectHolidayByCondition(
                    new HashMap<String, Integer>(){
                        {
                            put("year",param.getYear());
                            put("month",param.getMonth());
                        }
                    }),
                    param.getYear(),param.getMonth());
        }else {
            // Empty list when holidays are not excluded, so later contains() checks find nothing.
            holidays = new Vector<>();
        }

        // 已存在或新增的排班ID集合
        List<Long> existsIds = new Vector<>();

        // 保存需要删除的ID集合
        List<Long> toRemoveIds = new Vector<>();

        List<LocalDate> realCutWeeks = new Vector<>();

        // 根据年份、月份、周数获取对应的日期
        Map<Integer,LocalDate> currentWeekDates =
                MonthWeekUtil.INSTANCE.getCurrentMonthWeekDays(bean.getYear(),bean.getMonth(),bean.getWeeks());

        // 记录当前时间，用来判断时间是否过期
        LocalDate nowDate = LocalDate.now();

        // 遍历前端传入的每一周设置
        for (ScheduleWeekSet scheduleByWeekSet: bean.getScheduleWeekSets()) {
            // 判断该日是否在所选周的日期中，有就说明有效，否则无效
            if(currentWeekDates.containsKey(scheduleByWeekSet.getWeek())){
                LocalDate currentDate = currentWeekDates.get(scheduleByWeekSet.getWeek());
                // 如果是今天及之前的时间，不保存
                if(!currentDate.isAfter(nowDate)){
                    // Today and earlier are never created; the cleanup below also ignores them, so
                    // past slots are left untouched.
                    continue;
                }
                // 判断日期的月份与参数表中的月份是否一致
                if(currentDate.getMonthValue() != bean.getMonth()){
                    // A week date outside the requested month aborts the whole call instead of
                    // being skipped.
                    throw new RuntimeException("排班日期与日期参数的月份不一致");
                }
                // 判断是否排除休假
                if(param.getExcludeHoliday() && holidays.contains(currentDate)){
                    // A holiday's existing slots are not added to existsIds, so the cleanup step
                    // removes them.
                    continue;
                }

                // 遍历时间段集合：有可能多时间段多场次
                for (ScheduleTimeSlotSet scheduleTimeSet: scheduleByWeekSet.getScheduleTimeSets()) {
                    /*
                        1、数据库是否已经存在数据(已删除的数据不考虑)
                            1.1 存在就保留
                            1.2 不存在进行新增
                     */

                    Scheduling schedulingExisits = schedulingService.getOne(Wrappers.<Scheduling>query().lambda()
                            .eq(Scheduling::getYear,bean.getYear())
                            .eq(Scheduling::getMonth,bean.getMonth())
                            .eq(Scheduling::getScheduleDate,currentDate)
                            .eq(Scheduling::getCampusId,bean.getCampusId())
                            .eq(Scheduling::getCounselorId,bean.getCounselorId())
                            .eq(Scheduling::getStartTime,scheduleTimeSet.getStartTime())
                            .eq(Scheduling::getEndTime,scheduleTimeSet.getEndTime())
                            .eq(Scheduling::getIsDeleted, 0)
                    );
                    // A match needs the same campus, counselor, date and identical start and end;
                    // its id goes into existsIds so cleanup keeps it.
                    if(schedulingExisits != null && schedulingExisits.getId() != null){
                        // 记录已经存在的ID，用于最后匹配数据，看要删除哪些数据
                        existsIds.add(schedulingExisits.getId());
                        continue;
                    }else {
                        // 其它校区同一时间段已有排班则冲突
                        Scheduling schedulingOther = schedulingService.getOne(Wrappers.<Scheduling>query().lambda()
                                .eq(Scheduling::getYear,bean.getYear())
                                .eq(Scheduling::getMonth,bean.getMonth())
                                .eq(Scheduling::getScheduleDate,currentDate)
                                .eq(Scheduling::getCounselorId,bean.getCounselorId())
                                .eq(Scheduling::getStartTime,scheduleTimeSet.getStartTime())
                                .eq(Scheduling::getEndTime,scheduleTimeSet.getEndTime())// 跨校区有时间冲突不可以创建
                                .eq(Scheduling::getIsDeleted, 0)
                        );
                        // Same query without the campus filter; the same-campus case was handled
                        // above, so any hit is on another campus. Only identical start and end
                        // times count as a clash.
                        if(schedulingOther != null && schedulingOther.getId() != null){
                            throw new RuntimeException(
                                    "咨询师("+ CounselorCommonUtil.INSTANCE.selectCounselorById(bean.getCounselorId()).getCounselorName()+")"+
                                    "于"+currentWeekDates.get(scheduleByWeekSet.getWeek()) + "的" +
                                    scheduleTimeSet.getStartTime()+"-" +
                                    scheduleTimeSet.getEndTime()+"时间段内" +
                                    "，在其他校区(" + schedulingService.getAreaDetail(schedulingOther.getCampusId()).getAreaName()+")"+
                                    "已有排班数据");
                        }

                        Scheduling toSave = new Scheduling();
                        toSave.setYear(bean.getYear());
                        toSave.setMonth(bean.getMonth());
                        toSave.setScheduleDate(currentDate);
                        toSave.setStartTime(scheduleTimeSet.getStartTime());
                        toSave.setEndTime(scheduleTimeSet.getEndTime());
                        toSave.setCampusId(bean.getCampusId());
                        toSave.setCounselorId(bean.getCounselorId());
                        // New slots start in WAIT, the only status the cleanup is allowed to
                        // remove.
                        toSave.setConsultStatus(ConsultSchedulingOrderStatusEnum.WAIT.getStatusCode());
                        toSave.setIsDeleted(0);
                        toSave.setCreateUser(bean.getOperator() == null ? null : bean.getOperator().getId());
                        toSave.setCreateTime(new Date());
                        toSave.setScheduleToApply(ScheduleCreateTypeEnum.CREATE_TYPE_SCHEDULING.getCreateTypeCode());
                        schedulingService.save(toSave);

                        // The id read after save marks the new slot as kept during cleanup.
                        existsIds.add(toSave.getId());
                    }
                }
            }
        }

         // 检查数据库已经存在的数据(前端除外的数据)，没有预约的就逻辑删除
        List<SchedulingVO> schedulingsDb = schedulingService.getSchedulingsDetailByCondition(
                new SchedulingVO(){
                    {
                        setYear(bean.getYear());
                        setMonth(bean.getMonth());
                        setCampusId(bean.getCampusId());
                        setCounselorId(bean.getCounselorId());
                        // Bounds are the earliest and latest selected week dates. For example,
                        // weeks covering day 3 to day 16 limit the cleanup to those days. With no
                        // matching weeks, get() throws.
                        setStartDateParam(currentWeekDates.values().stream().min(LocalDate::compareTo).get());
                        setEndDateParam(currentWeekDates.values().stream().max(LocalDate::compareTo).get());
                    }
                });

        // A slot is removed if it is in the future and either was not requested or falls on an
        // excluded holiday.
        schedulingsDb.stream().forEach(scheduleDb -> {
            // 在需要删除的基础上，判断是否过期
            if(scheduleDb.getScheduleDate().isAfter(nowDate) &&
                    (!existsIds.contains(scheduleDb.getId()) || (param.getExcludeHoliday() && holidays.contains(scheduleDb.getScheduleDate())))){
                // 判断状态是否是可以删除的状态
                if(!scheduleDb.getConsultStatus().equals(ConsultSchedulingOrderStatusEnum.WAIT.getStatusCode())){
                    // A non-WAIT slot aborts the call; nothing collected in toRemoveIds has been
                    // removed yet.
                    throw new RuntimeException("咨询师"+CounselorCommonUtil.INSTANCE.selectCounselorById(scheduleDb.getCounselorId()).getCounselorName() +
                            "在"+scheduleDb.getScheduleDate() + "的排班不是待预约状态，不可以删除");
                }

                // Slots that already have applications also abort rather than being skipped.
                if(scheduleDb.getApplyCount() > 0){
                    throw new RuntimeException("咨询师"+CounselorCommonUtil.INSTANCE.selectCounselorById(scheduleDb.getCounselorId()).getCounselorName() +
                            "在"+scheduleDb.getScheduleDate() + "的排班已有过预约状态，不可以删除");
                }
                toRemoveIds.add(scheduleDb.getId());
            }
        });
        if(toRemoveIds != null && toRemoveIds.size() > 0){
            // Removes all collected slots in one logical remove, recording the operator as the
            // updater.
            schedulingService.logicalRemoveByIds(
                    new HashMap<String,Object>(){
                        {
                            put("ids",toRemoveIds);
                            put("updateUserId",bean.getOperator() == null ? null : bean.getOperator().getId());
                        }
                    }
            );
        }

        return true;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        // Runs after the constructor dependencies are set; callers look this strategy up with the
        // key "schedule_by_day".
        CounselorScheduleUtil.INSTANCE.addToCache("schedule_by_day",this);
    }

    /**
     * 使用构造函数注入来实现ioc
     * @param schedulingService
     * @param dyHolidayService
     */
    public DayCycleCounselorSchedule(final ISchedulingService schedulingService,final IDyHolidayService dyHolidayService){
        this.schedulingService = schedulingService;
        this.dyHolidayService = dyHolidayService;
    }
}
