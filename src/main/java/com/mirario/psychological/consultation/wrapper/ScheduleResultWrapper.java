/*
 * Produces ScheduleResultVO view objects from ScheduleResult entities by property copy through
 * BeanUtil.
 */
package com.mirario.psychological.consultation.wrapper;

import com.mirario.psychological.consultation.entity.ScheduleResult;
import com.mirario.psychological.consultation.vo.ScheduleResultVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

public class ScheduleResultWrapper extends BaseEntityWrapper<ScheduleResult, ScheduleResultVO>  {

	/**
	 * Hands out a new wrapper instance on each call; the wrapper declares no fields of its own.
	 */
	public static ScheduleResultWrapper build() {
		 return new ScheduleResultWrapper();
	}

	/**
	 * A null copy result fails with NullPointerException at requireNonNull.
	 */
	@Override
	public ScheduleResultVO entityVO(ScheduleResult scheduleResult) {
		ScheduleResultVO scheduleResultVO = Objects.requireNonNull(BeanUtil.copy(scheduleResult, ScheduleResultVO.class));

		return scheduleResultVO;
	}

}
