/*
 * MyBatis-Plus mapper for scheduling time slots. It searches slot settings, counts bookings tied
 * to a setting, fetches the latest morning, afternoon and evening slots and logically removes
 * slots when they are modified.
 */
package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.mirario.psychological.consultation.entity.ScheduleTime;

import java.util.List;
import java.util.Map;

public interface ScheduleTimeMapper extends BaseMapper<ScheduleTime> {

	List<ScheduleTime> searchScheduleTimeSettings(ScheduleTime scheduleTime);

	/**
	 * 查询对应排班时间集合是否存在预约
	 *
	 * @param id
	 * @return
	 */
	Integer countScheduleTimeSetting(Integer id);

	/**
	 * 获取上午，下午，晚上最新的时间段
	 */
	List<ScheduleTime> getLatestScheduleTimes();

	void logicalRemoveByModify(Map<String, Object> paramMap);

}
