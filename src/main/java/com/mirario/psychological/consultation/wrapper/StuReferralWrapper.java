/*
 * Turns StuReferral entities into StuReferralVO view objects by copying matching properties;
 * build() creates a new wrapper.
 */
package com.mirario.psychological.consultation.wrapper;

import com.mirario.psychological.consultation.entity.StuReferral;
import com.mirario.psychological.consultation.vo.StuReferralVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

public class StuReferralWrapper extends BaseEntityWrapper<StuReferral, StuReferralVO>  {

	public static StuReferralWrapper build() {
		 return new StuReferralWrapper();
	}

	/**
	 * A null result from BeanUtil.copy raises NullPointerException at requireNonNull.
	 */
	@Override
	public StuReferralVO entityVO(StuReferral stuReferral) {
		StuReferralVO stuReferralVO = Objects.requireNonNull(BeanUtil.copy(stuReferral, StuReferralVO.class));

		return stuReferralVO;
	}

}
