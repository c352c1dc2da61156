/*
 * Maps ScheduleTime entities to ScheduleTimeVO view objects by copying same-named properties.
 */
package com.mirario.psychological.consultation.wrapper;

import com.mirario.psychological.consultation.entity.ScheduleTime;
import com.mirario.psychological.consultation.vo.ScheduleTimeVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

public class ScheduleTimeWrapper extends BaseEntityWrapper<ScheduleTime, ScheduleTimeVO>  {

	public static ScheduleTimeWrapper build() {
		 return new ScheduleTimeWrapper();
	}

	/**
	 * The VO is a new object filled by BeanUtil.copy; a null result throws NullPointerException
	 * via requireNonNull.
	 */
	@Override
	public ScheduleTimeVO entityVO(ScheduleTime scheduleTime) {
		ScheduleTimeVO scheduleTimeVO = Objects.requireNonNull(BeanUtil.copy(scheduleTime, ScheduleTimeVO.class));

		return scheduleTimeVO;
	}

}
