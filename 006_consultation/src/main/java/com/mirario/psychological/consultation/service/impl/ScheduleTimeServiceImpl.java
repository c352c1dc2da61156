/*
 * Keeps monthly consultation schedule slots, where each row holds a year, a month and a start and
 * end time, plus a separate reusable set of time periods. Reads choose between this month's and
 * next month's slots. An admin save rewrites slots from next month through December of next year
 * and replaces the period set. Auto-complete fills a whole year of slots for this year and next
 * from the latest stored slots when that year has none. Rows are hidden by a deleted flag, and
 * both writing methods run in one transaction that rolls back on any Error or Exception.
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

import lombok.AllArgsConstructor;
import org.springblade.core.log.exception.ServiceException;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.utils.DateUtil;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service
@AllArgsConstructor
public class ScheduleTimeServiceImpl extends ServiceImpl<ScheduleTimeMapper, ScheduleTime> implements IScheduleTimeService {

	/**
	 * Injected through the Lombok all-args constructor; only saveScheduleTime uses it, to remove
	 * and re-save the period set.
	 */
	private IScheduleTimeSetService scheduleTimeSetService;
	
	@Override
	public ScheduleTime selectScheduleTimeById(Long id) {
		
		ScheduleTime scheduleTime = this.getById(id);
		
		// A row whose deleted flag is 1 is treated like a missing one, so callers get null for
		// both.
		if(scheduleTime == null ||scheduleTime.getIsDeleted() == 1){
			
			scheduleTime = null;
			
		}
		
		return scheduleTime;
	}
	
	@Override
	public List<ScheduleTime> searchScheduleTimeSettings() {

		//年月
		LocalDate localDate = LocalDate.now();
		/**
		 * 先将要查询的数据放入实体，再查询
		 */
		ScheduleTime param = new ScheduleTime();
		param.setYear(localDate.getYear());
		param.setMonth(localDate.getMonthValue());
		
		// The same param object is reused for the next-month query, so its year and month are
		// reset before that call.
		List<ScheduleTime> currentScheduleTimes = baseMapper.searchScheduleTimeSettings(param);
		
		//取下一个月份
		localDate = localDate.plusMonths(1);
		
		param.setYear(localDate.getYear());
		param.setMonth(localDate.getMonthValue());
		
		List<ScheduleTime> nextMonthScheduleTimes = baseMapper.searchScheduleTimeSettings(param);
		
		/**
		 * 下一个月未查到排班时间时，直接返回当前排班
		 */
		return compareWhich2Return(currentScheduleTimes, nextMonthScheduleTimes);
		
	}

	/**
	 * Next month, when it has slots, wins whenever its slot count differs or any current start
	 * and end pair has no match in it. Otherwise the current month's list is returned.
	 */
	private List<ScheduleTime> compareWhich2Return(List<ScheduleTime> currentScheduleTimes,
										List<ScheduleTime> nextMonthScheduleTimes) {
		// A null or empty next month means nothing is set up ahead, so the current slots are
		// shown.
		if(nextMonthScheduleTimes == null || nextMonthScheduleTimes.isEmpty()) {
			return currentScheduleTimes;
		}
		
		// Example: current [A, B] and next [B, A] have equal sizes and every pair is found, so
		// current is returned; with next [A, C], next is returned.
		if(currentScheduleTimes.size()!=nextMonthScheduleTimes.size() ||
				!compareCurrentAndNextMonthScheduleTime(currentScheduleTimes,nextMonthScheduleTimes)) {
			return nextMonthScheduleTimes;
		}
		
		return currentScheduleTimes;
	}


	/**
	 * 
	 * 比较当前排班与下一月是否相同
	 * 
	 * @param currentScheduleTimes
	 * @param nextMonthScheduleTimes
	 * @return
	 */
	private boolean compareCurrentAndNextMonthScheduleTime(List<ScheduleTime> currentScheduleTimes,
			List<ScheduleTime> nextMonthScheduleTimes) {
		
		// Set once some current pair has no start and end match anywhere in the next-month list;
		// the method returns its negation.
		boolean pointGotit = false;
		
		for(ScheduleTime currScheduleTime : currentScheduleTimes) {
			for(int i=0;i < nextMonthScheduleTimes.size();i++) {
				// A mismatch counts as missing only at the last index, meaning the scan reached
				// the end without an earlier match; a match at the last index falls to the else
				// branch.
				if(i == (nextMonthScheduleTimes.size()-1) && 
						(!currScheduleTime.getStartTime().equals(nextMonthScheduleTimes.get(i).getStartTime()) || 
						!currScheduleTime.getEndTime().equals(nextMonthScheduleTimes.get(i).getEndTime()))){
					pointGotit = true;
					break;
				}else if(currScheduleTime.getStartTime().equals(nextMonthScheduleTimes.get(i).getStartTime()) && 
						currScheduleTime.getEndTime().equals(nextMonthScheduleTimes.get(i).getEndTime())) {
					break;
				}
				
			}
			
			// Stops at the first current slot with no match, since one miss already decides the
			// result.
			if(pointGotit) {
				break;
			}
			
		}
		
		return !pointGotit;
	}
	
	@Override
	public Integer countScheduleTimeSetting(Integer year) {
		
		return baseMapper.countScheduleTimeSetting(year);
	}

	/**
	 * Rolls back the slot batch, the logical removals and the period set together if any step
	 * throws.
	 */
	@Transactional(readOnly = false,rollbackFor = {Error.class,Exception.class})
	@Override
	public boolean saveScheduleTime(ScheduleTimeOperationParamVO scheduleTimeOperationParamVO) {
		
		List<ScheduleTime> scheduleTimes = scheduleTimeOperationParamVO.getScheduleTimeList();
		
		// Both lists are checked before the role, so a non-admin who sends empty lists gets the
		// empty-list error.
		if(scheduleTimes == null || scheduleTimes.size() <= 0) {
			throw new ServiceException("排班时间不能为空");
		}
		
		List<ScheduleTimeSet> scheduleTimeSets = scheduleTimeOperationParamVO.getScheduleTimeSetList();
		
		if(scheduleTimeSets == null || scheduleTimeSets.size() <= 0) {
			throw new ServiceException("排班时间段不能为空");
		}
		
		if(!CounselorRoleUtil.INSTANCE.isCounselorAdmin()) {
			throw new ServiceException("当前用户不是管理员角色，不可以进行操作");
		}
		
		/*counselor Id是要用作存放到创建用户那一栏*/
		Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
		
		LocalDate now = LocalDate.now();
		
		LocalDate futureDate = LocalDate.now();
		futureDate = futureDate.plusYears(1);
		
		// Moves to December of next year: from month 3 of year Y+1, adding 12-3 = 9 months gives
		// month 12 of Y+1.
		futureDate = futureDate.plusMonths(12 - futureDate.getMonthValue());
		
		List<ScheduleTime> toSaveScheduleTimes = new Vector<ScheduleTime>();
		
		// Generation starts next month; the current month is added only in the else branch below.
		now = now.plusMonths(1);
		
		//指定规则下按照前台传递过来的日期信息重新设置一年的排班情况（从下一月到下一年的12月）
		while(now.getYear() < futureDate.getYear() || (now.getYear() == futureDate.getYear() && now.getMonthValue() <= futureDate.getMonthValue())) {
			// Runs month by month up to and including December of next year; with month 3 of year
			// Y as today, it covers month 4 of Y to month 12 of Y+1, which is 21 months, each with
			// one copy of every submitted slot.
			for(ScheduleTime scheduleTime : scheduleTimes) {
				ScheduleTime scheduleTimeSetting = new ScheduleTime();
				scheduleTimeSetting.setYear(now.getYear());
				scheduleTimeSetting.setMonth(now.getMonthValue());
				scheduleTimeSetting.setStartTime(scheduleTime.getStartTime());
				scheduleTimeSetting.setEndTime(scheduleTime.getEndTime());
				scheduleTimeSetting.setIsDeleted(0);
				// The create user is null when the logged-in account has no counselor record.
				scheduleTimeSetting.setCreateUser(counselor==null?null:counselor.getId());
				scheduleTimeSetting.setCreateTime(new Date());
				
				toSaveScheduleTimes.add(scheduleTimeSetting);
			}
			
			now = now.plusMonths(1);
		}
		
		/*需要将今年已经设置过的那部分排班信息，从当前月份开始全部逻辑删除掉，重新设置排班信息*/
		Integer countPreviousScheduleTimeSetting = this.countScheduleTimeSetting(LocalDate.now().getYear());
		
		// If this year already has rows, the mapper gets the updater id and the current year and
		// month for logical removal. If it has none, the current month is added to the batch from
		// the submitted slots.
		if(countPreviousScheduleTimeSetting > 0) {
			baseMapper.logicalRemoveByModify(new HashMap<String, Object>() {
				{
					put("updateUserId", counselor==null?null:counselor.getId());
					put("year", LocalDate.now().getYear());
					put("month", LocalDate.now().getMonthValue());
				}
			});
		}else {
			
			for(ScheduleTime scheduleTime : scheduleTimes) {
				
				toSaveScheduleTimes.add(new ScheduleTime() {
					{
						this.setYear(LocalDate.now().getYear());
						this.setMonth(LocalDate.now().getMonthValue());
						this.setStartTime(scheduleTime.getStartTime());
						this.setEndTime(scheduleTime.getEndTime());
						this.setIsDeleted(0);
						this.setCreateUser(counselor==null?null:counselor.getId());
						this.setCreateTime(new Date());
					}
				});
				
			}
			
		}
		
		// Saved before the period set is replaced; both saves are in the same transaction.
		this.saveBatch(toSaveScheduleTimes);
		
		/*保存排班时间段信息*/
		List<ScheduleTimeSet> stss = new Vector<ScheduleTimeSet>();
		scheduleTimeSets.stream().forEach(timeSet -> {
			stss.add(new ScheduleTimeSet() {
				{
					this.setStartTime(timeSet.getStartTime());
					this.setEndTime(timeSet.getEndTime());
					this.setIsDeleted(0);
					this.setCreateUser(counselor==null?null:counselor.getId());
					this.setCreateTime(DateUtil.now());
				}
			});
		});
		
		// The previous period set is removed first, then the copies built above are saved with the
		// current admin as create user.
		scheduleTimeSetService.logicalRemoveAll(counselor==null?null:counselor.getId());
		scheduleTimeSetService.saveBatch(stss);
		
		return true;
	}

	@Override
	public List<ScheduleTime> getLatestScheduleTimes() {
		
		return baseMapper.getLatestScheduleTimes();
	}

	@Transactional(readOnly = false,rollbackFor = {Error.class,Exception.class})
	@Override
	public boolean autoCompleteScheduleTimes() {
		
		// The latest slots from the mapper are the template; if there are none, nothing is written
		// and true is still returned.
		List<ScheduleTime> scheduleTimeList = this.getLatestScheduleTimes();
		
		//按照最新排班信息自动补齐今年和明年的排班
		if(scheduleTimeList.size() > 0) {
			
			// Starts at month 1 of the current year, so an empty year gets all 12 months.
			LocalDate localDate = this.initLocalDate();
			
			List<ScheduleTime> scheduleTimesToSave = new Vector<ScheduleTime>();
			
			//检查今年的排班
			//按照最新设定补齐今年的排班时间
			if(this.countScheduleTimeSetting(localDate.getYear()) <= 0) {
				
				// The month test always holds; the loop ends when plusMonths reaches January of
				// the next year.
				while(localDate.getYear() == LocalDate.now().getYear() && localDate.getMonthValue() <= 12) {
					
					for(ScheduleTime scheduleTime : scheduleTimeList) {
						ScheduleTime scheduleTimeSetting = new ScheduleTime();
						scheduleTimeSetting.setYear(localDate.getYear());
						scheduleTimeSetting.setMonth(localDate.getMonthValue());
						scheduleTimeSetting.setStartTime(scheduleTime.getStartTime());
						scheduleTimeSetting.setEndTime(scheduleTime.getEndTime());
						scheduleTimeSetting.setIsDeleted(0);
						// These generated rows have no create user.
						scheduleTimeSetting.setCreateUser(null);
						scheduleTimeSetting.setCreateTime(new Date());
						
						scheduleTimesToSave.add(scheduleTimeSetting);
					}
					
					localDate = localDate.plusMonths(1);
				}
				
				/*在进行保存数据之前再判断一次*/
				if(this.countScheduleTimeSetting(LocalDate.now().getYear()) <= 0) {
					this.saveBatch(scheduleTimesToSave);
				}
				
			}
			
			//按照当前补齐明年的排班
			localDate = this.initLocalDate();
			
			localDate = localDate.plusYears(1);
			
			// The same list is reused for next year, so it is emptied first.
			scheduleTimesToSave.clear();
			
			if(this.countScheduleTimeSetting(localDate.getYear()) <= 0) {
				
				// Same pattern for next year: months 1 to 12 of the current year plus one.
				while(localDate.getYear() == LocalDate.now().getYear() + 1 && localDate.getMonthValue() <= 12) {
					
					for(ScheduleTime scheduleTime : scheduleTimeList) {
						ScheduleTime scheduleTimeSettings = new ScheduleTime();
						scheduleTimeSettings.setYear(localDate.getYear());
						scheduleTimeSettings.setMonth(localDate.getMonthValue());
						scheduleTimeSettings.setMonth(localDate.getMonthValue());
						scheduleTimeSettings.setStartTime(scheduleTime.getStartTime());
						scheduleTimeSettings.setEndTime(scheduleTime.getEndTime());
						scheduleTimeSettings.setIsDeleted(0);
						scheduleTimeSettings.setCreateUser(null);
						scheduleTimeSettings.setCreateTime(new Date());
						
						scheduleTimesToSave.add(scheduleTimeSettings);
					}
					
					localDate = localDate.plusMonths(1);
				}
				
				/*在进行保存数据之前再判断一次*/
				if(this.countScheduleTimeSetting(LocalDate.now().getYear() + 1) <= 0) {
					this.saveBatch(scheduleTimesToSave);
				}
				
			}
			
		}
		
		return true;
	}

	@Override
	public List<ScheduleTime> searchScheduleTimeSettingsByMonth(Integer year, Integer month) {

		// Same mapper query as searchScheduleTimeSettings, but for any given year and month, with
		// no next-month comparison.
		return baseMapper.searchScheduleTimeSettings(new ScheduleTime() {
			
			{
				this.setYear(year);
				this.setMonth(month);
			}
		});
		
	}
	
	/**
	 * 今年的1月1日
	 */
	private LocalDate initLocalDate() {
		// Only the year matters to callers, which compare the year and step months from month 1.
		return LocalDate.of(LocalDate.now().getYear(),1,1);
	}
	
}
