/*
 * Wraps StuThirdReferral entities as StuThirdReferralVO objects for the view layer, copying
 * properties whose names match; no derived or looked-up fields are added.
 */
package com.mirario.psychological.consultation.wrapper;

import com.mirario.psychological.consultation.entity.StuThirdReferral;
import com.mirario.psychological.consultation.vo.StuThirdReferralVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 学生三方转介包装类,返回视图层所需的字段
 */
public class StuThirdReferralWrapper extends BaseEntityWrapper<StuThirdReferral, StuThirdReferralVO> {

	/**
	 * Creates a new instance on every call, since the wrapper keeps no fields.
	 */
	public static StuThirdReferralWrapper build() {
		return new StuThirdReferralWrapper();
 	}

	@Override
	public StuThirdReferralVO entityVO(StuThirdReferral stuThirdReferral) {
		// A null result from the copy raises NullPointerException.
		StuThirdReferralVO stuThirdReferralVO = Objects.requireNonNull(BeanUtil.copy(stuThirdReferral, StuThirdReferralVO.class));

		return stuThirdReferralVO;
	}

}
