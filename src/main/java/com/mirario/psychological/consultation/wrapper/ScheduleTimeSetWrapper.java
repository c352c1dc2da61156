/*
 * Converts ScheduleTimeSet entities into ScheduleTimeSetVO objects by copying matching properties
 * with BeanUtil.
 */
package com.mirario.psychological.consultation.wrapper;

import com.mirario.psychological.consultation.entity.ScheduleTimeSet;
import com.mirario.psychological.consultation.vo.ScheduleTimeSetVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

public class ScheduleTimeSetWrapper extends BaseEntityWrapper<ScheduleTimeSet, ScheduleTimeSetVO>  {

	/**
	 * Returns a new wrapper on every call; the wrapper holds no fields of its own.
	 */
	public static ScheduleTimeSetWrapper build() {
		 return new ScheduleTimeSetWrapper();
	}

	/**
	 * requireNonNull rejects a null copy with NullPointerException.
	 */
	@Override
	public ScheduleTimeSetVO entityVO(ScheduleTimeSet scheduleTimeSet) {
		ScheduleTimeSetVO scheduleTimeSetVO = Objects.requireNonNull(BeanUtil.copy(scheduleTimeSet, ScheduleTimeSetVO.class));

		return scheduleTimeSetVO;
	}

}
