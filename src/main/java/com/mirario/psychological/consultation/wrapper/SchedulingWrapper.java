/*
 * Copies Scheduling entity properties into a fresh SchedulingVO for the base entity wrapper.
 */
package com.mirario.psychological.consultation.wrapper;

import com.mirario.psychological.consultation.entity.Scheduling;
import com.mirario.psychological.consultation.vo.SchedulingVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

public class SchedulingWrapper extends BaseEntityWrapper<Scheduling, SchedulingVO>  {

	public static SchedulingWrapper build() {
		 return new SchedulingWrapper();
	}

	/**
	 * requireNonNull makes a null copy result throw NullPointerException instead of returning
	 * null.
	 */
	@Override
	public SchedulingVO entityVO(Scheduling scheduling) {
		SchedulingVO schedulingVO = Objects.requireNonNull(BeanUtil.copy(scheduling, SchedulingVO.class));

		return schedulingVO;
	}

}
