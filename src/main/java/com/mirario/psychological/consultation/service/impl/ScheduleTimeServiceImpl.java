/*
 * Keeps the per-month schedule time ranges and the global default time sets.
 * searchScheduleTimeSettings loads this month and next month and picks one list through
 * compareWhich2Return. saveScheduleTime writes the submitted ranges for each month from next month
 * through December of next year. It then handles the current month according to whether this year
 * already has settings, and finally replaces the default time sets through the injected service.
 * autoCompleteScheduleTimes copies the latest ranges into every month of this year and of next
 * year when a year has no settings yet.
 */
package com.mirario.psychological.consultation.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.mirario.psychological.consultation.entity.Counselor;
import com.mirario.psychological.consultation.entity.ScheduleTime;
import com.mirario.psychological.consultation.entity.ScheduleTimeSet;
import com.mirario.psychological.consultation.mapper.ScheduleTimeMapper;
import com.mirario.psychological.consultation.service.IScheduleTimeService;
import com.mirario.psychological.consultation.service.IScheduleTimeSetService;
import com.mirario.psychological.consultation.util.CounselorCommonUtil;
import com.mirario.psychological.consultation.util.CounselorRoleUtil;
import com.mirario.psychological.consultation.vo.ScheduleTimeOperationParamVO;

import java.time.LocalDate;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.utils.DateUtil;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 排班时间表 服务实现类
 */
@Service
public class ScheduleTimeServiceImpl extends ServiceImpl<ScheduleTimeMapper, ScheduleTime> implements IScheduleTimeService {

    /**
     * Injected through the constructor and used only by saveScheduleTime to replace the default
     * time sets.
     */
    private IScheduleTimeSetService scheduleTimeSetService;

    public ScheduleTimeServiceImpl(final IScheduleTimeSetService scheduleTimeSetService) {
        this.scheduleTimeSetService = scheduleTimeSetService;
    }

    @Override
    public ScheduleTime selectScheduleTimeById(Long id) {
        ScheduleTime scheduleTime = getById(id);
        // Returns null when the id is unknown or when isDeleted is 1.
        return scheduleTime != null && scheduleTime.getIsDeleted() != 1 ? scheduleTime : null;
    }

    @Override
    public List<ScheduleTime> searchScheduleTimeSettings() {
        LocalDate localDate = LocalDate.now();
        ScheduleTime param = new ScheduleTime();
        param.setYear(localDate.getYear());
        param.setMonth(localDate.getMonthValue());
        List<ScheduleTime> currentScheduleTimes = baseMapper.searchScheduleTimeSettings(param);

        // Both queries reuse the same param object. Year and month are overwritten before the
        // second call, so December rolls over to January of the next year.
        localDate = localDate.plusMonths(1);
        param.setYear(localDate.getYear());
        param.setMonth(localDate.getMonthValue());
        List<ScheduleTime> nextMonthScheduleTimes = baseMapper.searchScheduleTimeSettings(param);

        return compareWhich2Return(currentScheduleTimes, nextMonthScheduleTimes);
    }

    /**
     * Rules: null or empty next month gives this month. A different size gives next month. With equal
     * sizes, this month is returned only if each of its ranges also appears in next month.
     */
    private List<ScheduleTime> compareWhich2Return(List<ScheduleTime> currentScheduleTimes, List<ScheduleTime> nextMonthScheduleTimes) {
        if (nextMonthScheduleTimes == null || nextMonthScheduleTimes.isEmpty()) {
            //第一种 当下月份空数据，返回当前月份的数据
            return currentScheduleTimes;
        }

        //长度不一样就直接返回不需要再比较。默认以下月数据源作为基准做判断
        if (currentScheduleTimes.size() != nextMonthScheduleTimes.size()) {
            return nextMonthScheduleTimes;
        }

        if (!compareCurrentAndNextMonthScheduleTime(currentScheduleTimes, nextMonthScheduleTimes)) {
            //第二种 当下月份比较不一样，返回下月的数据
            return nextMonthScheduleTimes;
        }
        //第三种 需要拿当前月份和下月份进行开始时间和结束时间的匹配，不在匹配列表之内则返回下月信息默认有几组时间区间就有对比几组
        return currentScheduleTimes;
    }

    /**
     * Returns false as soon as one range in the current month has no entry in next month with an
     * equal start and end. The check at the last index runs before the match test, so an unmatched
     * range is reported only after the whole list has been scanned. Example: current [9-10] and
     * next [8-9, 9-10]. Index 0 does not match, then at index 1 the last-index test sees equal
     * values and the loop breaks, so the result is true.
     */
    private boolean compareCurrentAndNextMonthScheduleTime(List<ScheduleTime> currentScheduleTimes, List<ScheduleTime> nextMonthScheduleTimes) {
        for (ScheduleTime currScheduleTime : currentScheduleTimes) {
            for (int i = 0; i < nextMonthScheduleTimes.size(); i++) {
                if (i == nextMonthScheduleTimes.size() - 1 && (!currScheduleTime.getStartTime().equals(nextMonthScheduleTimes.get(i).getStartTime())
                        || !currScheduleTime.getEndTime().equals(nextMonthScheduleTimes.get(i).getEndTime()))) {
                    return false;
                }
                if (currScheduleTime.getStartTime().equals(nextMonthScheduleTimes.get(i).getStartTime()) && currScheduleTime.getEndTime().equals(nextMonthScheduleTimes.get(i).getEndTime())) {
                    break;
                }
            }
        }
        return true;
    }

    @Override
    public Integer countScheduleTimeSetting(Integer year) {
        // Counts the settings stored for the whole given year. Both save paths use this to decide
        // whether a year still needs filling.
        return baseMapper.countScheduleTimeSetting(year);
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = {Error.class, Exception.class})
    public boolean saveScheduleTime(ScheduleTimeOperationParamVO scheduleTimeOperationParamVO) {

        // Both lists are checked before the role check, so empty input fails with a message even
        // for non-admin users.
        List<ScheduleTime> scheduleTimes = scheduleTimeOperationParamVO.getScheduleTimeList();
        if (scheduleTimes == null || scheduleTimes.size() <= 0) {
            throw new RuntimeException("排班时间不能为空");
        }

        List<ScheduleTimeSet> scheduleTimeSets = scheduleTimeOperationParamVO.getScheduleTimeSetList();
        if (scheduleTimeSets == null || scheduleTimeSets.size() <= 0) {
            throw new RuntimeException("排班时间段不能为空");
        }

        if (!CounselorRoleUtil.INSTANCE.isCounselorAdmin()) {
            throw new RuntimeException("当前用户不是管理员角色，不可以进行操作");
        }

        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());

        LocalDate localDate = LocalDate.now();
        LocalDate localDateFuture = LocalDate.now();

        localDateFuture = localDateFuture.plusYears(1);
        // localDateFuture becomes December of next year. Example: from March, plusYears(1) gives
        // March of next year, and adding 12 - 3 = 9 months gives December.
        localDateFuture = localDateFuture.plusMonths(12 - localDateFuture.getMonthValue());

        List<ScheduleTime> toSaveScheduleTimes = new Vector<>();

        // The loop covers next month through December of next year. Example: starting in March,
        // April to December is 9 months, plus 12 more, so 21 months, each with a copy of every
        // submitted range.
        localDate = localDate.plusMonths(1);
        while (localDate.getYear() < localDateFuture.getYear() ||
                localDate.getYear() == localDateFuture.getYear() && localDate.getMonthValue() <= localDateFuture.getMonthValue()) {

            for (ScheduleTime scheduleTime : scheduleTimes) {
                ScheduleTime scheduleTimeSetting = new ScheduleTime();
                scheduleTimeSetting.setYear(localDate.getYear());
                scheduleTimeSetting.setMonth(localDate.getMonthValue());
                scheduleTimeSetting.setStartTime(scheduleTime.getStartTime());
                scheduleTimeSetting.setEndTime(scheduleTime.getEndTime());
                scheduleTimeSetting.setIsDeleted(0);
                scheduleTimeSetting.setCreateUser(counselor == null ? null : counselor.getId());
                scheduleTimeSetting.setCreateTime(new Date());
                toSaveScheduleTimes.add(scheduleTimeSetting);
            }

            localDate = localDate.plusMonths(1);
        }

        // When this year already has settings, the mapper gets this year, this month and the
        // updater id for its logical remove, and no rows for the current month are added. When it
        // has none, the submitted ranges are also added for the current month.
        if (countScheduleTimeSetting(LocalDate.now().getYear()) > 0) {
            baseMapper.logicalRemoveByModify(new HashMap<String, Object>() {{
                put("updateUserId", counselor == null ? null : counselor.getId());
                put("year", LocalDate.now().getYear());
                put("month", LocalDate.now().getMonthValue());
            }});
        } else {
            for (ScheduleTime scheduleTime : scheduleTimes) {
                toSaveScheduleTimes.add(new ScheduleTime() {{
                    setYear(LocalDate.now().getYear());
                    setMonth(LocalDate.now().getMonthValue());
                    setStartTime(scheduleTime.getStartTime());
                    setEndTime(scheduleTime.getEndTime());
                    setIsDeleted(0);
                    setCreateUser(counselor == null ? null : counselor.getId());
                    setCreateTime(new Date());
                }});
            }
        }

        // All generated months go out in one batch. The transaction rolls back the whole save,
        // including the time-set change below, if any later step throws.
        saveBatch(toSaveScheduleTimes);

        //存排班时间段
        List<ScheduleTimeSet> stss = new Vector<>();
        scheduleTimeSets.stream().forEach(timeSet -> stss.add(new ScheduleTimeSet() {{
            setStartTime(timeSet.getStartTime());
            setEndTime(timeSet.getEndTime());
            setIsDeleted(0);
            setCreateUser(counselor == null ? null : counselor.getId());
            setCreateTime(DateUtil.now());
        }}));
        // The old time sets are removed before the new ones are saved, so the fresh rows are not
        // part of the remove.
        scheduleTimeSetService.logicalRemoveAll(counselor == null ? null : counselor.getId());
        scheduleTimeSetService.saveBatch(stss);

        return true;
    }

    @Override
    public List<ScheduleTime> getLatestScheduleTimes() {
        return baseMapper.getLatestScheduleTimes();
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = {Error.class, Exception.class})
    public boolean autoCompleteScheduleTimes() {

        List<ScheduleTime> scheduleTimeList = getLatestScheduleTimes();
        // An empty latest list skips all work and still returns true.
        if (scheduleTimeList.size() > 0) {
            LocalDate localDate = initLocalDate();
            List<ScheduleTime> scheduleTimesToSave = new Vector<>();
            // Generation for this year runs only if this year has no settings. The loop stops when
            // plusMonths moves from December to January of the next year, which gives 12 months of
            // ranges.
            if (countScheduleTimeSetting(localDate.getYear()) <= 0) {
                while (localDate.getYear() == LocalDate.now().getYear() && localDate.getMonthValue() <= 12) {
                    for (ScheduleTime scheduleTime : scheduleTimeList) {
                        ScheduleTime scheduleTimeSetting = new ScheduleTime();
                        scheduleTimeSetting.setYear(localDate.getYear());
                        scheduleTimeSetting.setMonth(localDate.getMonthValue());
                        scheduleTimeSetting.setStartTime(scheduleTime.getStartTime());
                        scheduleTimeSetting.setEndTime(scheduleTime.getEndTime());
                        scheduleTimeSetting.setIsDeleted(0);
                        scheduleTimeSetting.setCreateUser(null);
                        scheduleTimeSetting.setCreateTime(new Date());
                        scheduleTimesToSave.add(scheduleTimeSetting);
                    }
                    localDate = localDate.plusMonths(1);
                }
                //双重以防万一，基本上不会发生
                if (countScheduleTimeSetting(LocalDate.now().getYear()) <= 0) {
                    saveBatch(scheduleTimesToSave);
                }
            }

            LocalDate nextYear = initLocalDate();
            nextYear = nextYear.plusYears(1);
            // The same list is reused for next year, so it is cleared first to keep this year's
            // rows out of the second batch.
            scheduleTimesToSave.clear();
            if (countScheduleTimeSetting(nextYear.getYear()) <= 0) {
                // Runs from January to December of next year. The loop ends when the month rolls
                // into the year after.
                while (nextYear.getYear() == LocalDate.now().getYear() + 1 && nextYear.getMonthValue() <= 12) {
                    for (ScheduleTime scheduleTime : scheduleTimeList) {
                        ScheduleTime scheduleTimeSettings = new ScheduleTime();
                        scheduleTimeSettings.setYear(nextYear.getYear());
                        scheduleTimeSettings.setMonth(nextYear.getMonthValue());
                        scheduleTimeSettings.setMonth(nextYear.getMonthValue());
                        scheduleTimeSettings.setStartTime(scheduleTime.getStartTime());
                        scheduleTimeSettings.setEndTime(scheduleTime.getEndTime());
                        scheduleTimeSettings.setIsDeleted(0);
                        scheduleTimeSettings.setCreateUser(null);
                        scheduleTimeSettings.setCreateTime(new Date());
                        scheduleTimesToSave.add(scheduleTimeSettings);
                    }
                    nextYear = nextYear.plusMonths(1);
                }
                if (countScheduleTimeSetting(nextYear.getYear()) <= 0) {
                    saveBatch(scheduleTimesToSave);
                }
            }
        }

        return true;
    }

    @Override
    public List<ScheduleTime> searchScheduleTimeSettingsByMonth(Integer year, Integer month) {
        return baseMapper.searchScheduleTimeSettings(new ScheduleTime() {{
            setYear(year);
            setMonth(month);
        }});
    }

    private LocalDate initLocalDate() {
        // January 1 of the current year is the starting point for both yearly fills in
        // autoCompleteScheduleTimes.
        return LocalDate.of(LocalDate.now().getYear(), 1, 1);
    }
}
