/*
 * Builds one counselor's schedule for one campus and month from weekday and time-slot settings.
 * For each week of the month, each chosen weekday dated after today gets a record per time slot:
 * an existing matching record is kept, or a new one is inserted. The call refuses if the same
 * counselor already holds that slot on another campus. It then loads all of the counselor's
 * records for that campus and month and logically removes the future ones not kept in this pass,
 * or those on holidays when holidays are excluded. Any such record that has bookings or is not in
 * waiting state makes the call fail.
 */
package com.mirario.psychological.consultation.schedule.batch.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.mirario.psychological.consultation.entity.Scheduling;
import com.mirario.psychological.consultation.enums.ConsultSchedulingOrderStatusEnum;
import com.mirario.psychological.consultation.enums.ScheduleCreateTypeEnum;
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

import lombok.AllArgsConstructor;
import org.springblade.core.mp.basic.BasicEntity;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Service;

/**
 * 按周循环排班实现类
 */
@Service
@AllArgsConstructor
public class WeekCycleCounselorSchedule implements ICounselorSchedule, InitializingBean {
	private ISchedulingService schedulingService;
	private IDyHolidayService dyHolidayService;

	@Override
	public boolean scheduling(CommonBatchParam batchParam) {
		// The cast expects the week-based parameter type; any other CommonBatchParam subtype fails
		// here with ClassCastException.
		SaveByWeekBatchParam saveByWeekBatchParam = (SaveByWeekBatchParam) batchParam;
		List<LocalDate> holidays;
		if (batchParam.getExcludeHoliday()) {
			// When holidays are excluded, the holiday records for this year and month are turned
			// into a list of dates. Otherwise the list stays empty, so the later contains checks
			// find nothing.
			holidays = HolidayAnalysisUtil.INSTANCE.analyseHoliday(dyHolidayService.selectHolidayByCondition(new HashMap<String, Integer>() {
				{
					put("year", batchParam.getYear());
					put("month", batchParam.getMonth());
				}
			}), batchParam.getYear(), batchParam.getMonth());
		} else {
			holidays = new Vector<>();
		}
		// 存储已存在且不用再删除的数据id
		List<Long> existsIds = new Vector<>();
		// 将要删除的已存在的数据id
		List<Long> toRemoveIds = new Vector<>();
		// Read once so the create and delete passes share one cutoff. Dates equal to today fail
		// isAfter in both passes, so today's slots are neither created nor removed.
		LocalDate nowDate = LocalDate.now();
		// 当前月的周与日期映射集，key：第几周 value：日期
		List<Map<Integer, LocalDate>> datesCycleMapList = new Vector<>();
		// 当前月的周与日期映射集map，key：第几周 value：星期与日期的映射
		Map<Integer, Map<Integer, LocalDate>> monthWeekData = MonthWeekUtil.INSTANCE.getCurrentMonthWeeks(saveByWeekBatchParam.getYear(), saveByWeekBatchParam.getMonth());
		// Each value maps the key matched by getWeek to that week's date.
		for (Integer weeks : monthWeekData.keySet()) {
			Map<Integer, LocalDate> currentWeekDates = monthWeekData.get(weeks);
			for (ScheduleWeekSet scheduleWeekSet : saveByWeekBatchParam.getScheduleWeekSets()) {
				// 且日期是大于当前日期，只排当前日期之后
				if (currentWeekDates.containsKey(scheduleWeekSet.getWeek()) && currentWeekDates.get(scheduleWeekSet.getWeek()).isAfter(nowDate)) {
					// 排班日期中的周日期与操作的年月日期不一致
					if (currentWeekDates.get(scheduleWeekSet.getWeek()).getMonthValue() != saveByWeekBatchParam.getMonth()) {
						// A date outside the requested month throws instead of being skipped, so
						// one such date ends the whole call.
						throw new RuntimeException("排班日期与日期参数的月份不一致");
					}
					// 忽略节假日
					if (batchParam.getExcludeHoliday() && holidays.contains(currentWeekDates.get(scheduleWeekSet.getWeek()))) {
						// A holiday date gets no new slot, and the delete pass also removes any
						// existing record on it.
						continue;
					}
					// Each slot first looks for a live scheduling-type record with the same year,
					// month, date, campus, counselor, start and end.
					for (ScheduleTimeSlotSet scheduleTimeSet : scheduleWeekSet.getScheduleTimeSets()) {
						// 查询相同周排班
						Scheduling schedulingExisits = schedulingService.getOne(Wrappers.<Scheduling>query()
							.lambda()
							.eq(Scheduling::getYear, saveByWeekBatchParam.getYear())
							.eq(Scheduling::getMonth, saveByWeekBatchParam.getMonth())
							.eq(Scheduling::getScheduleDate, currentWeekDates.get(scheduleWeekSet.getWeek()))
							.eq(Scheduling::getCampusId, saveByWeekBatchParam.getCampusId())
							.eq(Scheduling::getCounselorId, saveByWeekBatchParam.getCounselorId())
							.eq(Scheduling::getStartTime, scheduleTimeSet.getStartTime())
							.eq(Scheduling::getEndTime, scheduleTimeSet.getEndTime())
							.eq(BasicEntity::getIsDeleted, 0)
							.eq(Scheduling::getScheduleToApply, ScheduleCreateTypeEnum.CREATE_TYPE_SCHEDULING.getCreateTypeCode())
						);
						// A match only has its id recorded, which spares it in the delete pass
						// below.
						if (schedulingExisits != null && schedulingExisits.getId() != null) {
							existsIds.add(schedulingExisits.getId());
						} else {
							// Same lookup without the campus filter. Since the campus-specific
							// search found nothing, any hit here belongs to another campus.
							Scheduling schedulingOther = schedulingService.getOne(Wrappers.<Scheduling>query()
								.lambda()
								.eq(Scheduling::getYear, saveByWeekBatchParam.getYear())
								.eq(Scheduling::getMonth, saveByWeekBatchParam.getMonth())
								.eq(Scheduling::getScheduleDate, currentWeekDates.get(scheduleWeekSet.getWeek()))
								// 只判断咨询师
								.eq(Scheduling::getCounselorId, saveByWeekBatchParam.getCounselorId())
								.eq(Scheduling::getStartTime, scheduleTimeSet.getStartTime())
								.eq(Scheduling::getEndTime, scheduleTimeSet.getEndTime())
								.eq(BasicEntity::getIsDeleted, 0)
								.eq(Scheduling::getScheduleToApply, ScheduleCreateTypeEnum.CREATE_TYPE_SCHEDULING.getCreateTypeCode())
							);
							if (schedulingOther != null && schedulingOther.getId() != null) {
								// The message names the counselor, the date, the time range and
								// the other campus's area name.
								throw new RuntimeException("咨询师" + "(" + CounselorCommonUtil.INSTANCE.selectCounselorById(saveByWeekBatchParam.getCounselorId()).getCounselorName() + ")"
									 + "于" + currentWeekDates.get(scheduleWeekSet.getWeek()) + "的" + scheduleTimeSet.getStartTime() + "-" + scheduleTimeSet.getEndTime() + "时间段内"
									+ "，在其他校区(" + schedulingService.getAreaDetail(schedulingOther.getCampusId()).getAreaName() +")已有排班数据");
							}
							// 此处新增
							Scheduling toSave = new Scheduling();
							// A new slot starts in WAIT status and not deleted. Its creator is the
							// operator's id, or null when no operator is given.
							toSave.setYear(saveByWeekBatchParam.getYear());
							toSave.setMonth(saveByWeekBatchParam.getMonth());
							toSave.setScheduleDate(currentWeekDates.get(scheduleWeekSet.getWeek()));
							toSave.setStartTime(scheduleTimeSet.getStartTime());
							toSave.setEndTime(scheduleTimeSet.getEndTime());
							toSave.setCampusId(saveByWeekBatchParam.getCampusId());
							toSave.setCounselorId(saveByWeekBatchParam.getCounselorId());
							toSave.setConsultStatus(ConsultSchedulingOrderStatusEnum.WAIT.getStatusCode());
							toSave.setIsDeleted(0);
							toSave.setCreateUser(saveByWeekBatchParam.getOperator() == null ? null : saveByWeekBatchParam.getOperator().getId());
							toSave.setCreateTime(new Date());
							toSave.setScheduleToApply(ScheduleCreateTypeEnum.CREATE_TYPE_SCHEDULING.getCreateTypeCode());
							schedulingService.save(toSave);
							// The id that save assigns is added to existsIds, so the new record is
							// not removed below.
							existsIds.add(toSave.getId());
						}
					}
				}
			}
		}
		// Loads every record for this counselor, campus, year and month, including the ones just
		// inserted.
		List<SchedulingVO> schedulingsDb = schedulingService.getSchedulingsDetailByCondition(new SchedulingVO(){
			{
				setYear(saveByWeekBatchParam.getYear());
				setMonth(saveByWeekBatchParam.getMonth());
				setCampusId(saveByWeekBatchParam.getCampusId());
				setCounselorId(saveByWeekBatchParam.getCounselorId());
			}
		});
        // 筛选出要删除的数据
		schedulingsDb.stream().forEach(scheduleDb -> {
			// 仅未排班日期且日期大于当前日期的需要被删除
			if (scheduleDb.getScheduleDate().isAfter(nowDate) && (!existsIds.contains(scheduleDb.getId()) ||
					(batchParam.getExcludeHoliday() && holidays.contains(scheduleDb.getScheduleDate())) )) {
				// 无预约的可已删除
				if (scheduleDb.getConsultStatus().equals(ConsultSchedulingOrderStatusEnum.WAIT.getStatusCode())) {
					// 无预约数据才可删除，否则抛异常
					if (scheduleDb.getApplyCount() > 0) {
						// A record is a delete candidate if it is dated after today and was not
						// kept above, or if it falls on a holiday while holidays are excluded. For
						// example, a future Tuesday slot that the new settings drop is removed if
						// it is in WAIT with zero applications. With one or more applications, the
						// whole call fails.
						throw new RuntimeException("咨询师" + CounselorCommonUtil.INSTANCE.selectCounselorById(scheduleDb.getCounselorId()).getCounselorName() + "在" + scheduleDb.getScheduleDate() + "的排班已有过预约状态，不可以删除");
					}
					// Ids are only collected here; removal happens in one call after every
					// candidate has passed its checks.
					toRemoveIds.add(scheduleDb.getId());
				} else {
					// A candidate in any status other than WAIT also aborts the call. It is thrown
					// inside forEach, so it leaves the method before the removal call runs.
					throw new RuntimeException("咨询师" + CounselorCommonUtil.INSTANCE.selectCounselorById(scheduleDb.getCounselorId()).getCounselorName() + "在" + scheduleDb.getScheduleDate() + "的排班不是待预约状态，不可以删除");
				}
			}
		});
		// toRemoveIds is never null here; the size check skips the service call when nothing
		// qualifies.
		if (toRemoveIds != null && toRemoveIds.size() > 0) {
			// The ids and the operator's id, or null, go to the logical removal under the keys
			// "ids" and "updateUserId".
			schedulingService.logicalRemoveByIds(new HashMap<String, Object>(){
				{
					put("ids", toRemoveIds);
					put("updateUserId", saveByWeekBatchParam.getOperator() == null ? null : saveByWeekBatchParam.getOperator().getId());
				}
			});
		}

		// The result is always true; failures surface only as thrown RuntimeExceptions.
		return true;
	}

	@Override
	public void afterPropertiesSet() throws Exception {
		// Registers this instance in the shared cache under "schedule_by_week" once Spring has set
		// its properties, so callers can pick the weekly strategy by that key.
		CounselorScheduleUtil.INSTANCE.addToCache("schedule_by_week", this);
	}
}
