/*
 * Converts a ThirdReferralFile entity into a ThirdReferralFileVO for the view layer; build
 * supplies a wrapper with no state, and entityVO performs a plain property copy into a new VO.
 */
package com.mirario.psychological.consultation.wrapper;

import com.mirario.psychological.consultation.entity.ThirdReferralFile;
import com.mirario.psychological.consultation.vo.ThirdReferralFileVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 三方转介相关文件包装类,返回视图层所需的字段
 */
public class ThirdReferralFileWrapper extends BaseEntityWrapper<ThirdReferralFile, ThirdReferralFileVO> {

	public static ThirdReferralFileWrapper build() {
		return new ThirdReferralFileWrapper();
 	}

	/**
	 * Overrides the base wrapper's single-entity conversion, which is the only conversion step
	 * this class defines.
	 */
	@Override
	public ThirdReferralFileVO entityVO(ThirdReferralFile thirdReferralFile) {
		// If the copy returns null, requireNonNull throws NullPointerException instead of passing
		// null on.
		ThirdReferralFileVO thirdReferralFileVO = Objects.requireNonNull(BeanUtil.copy(thirdReferralFile, ThirdReferralFileVO.class));

		return thirdReferralFileVO;
	}

}
