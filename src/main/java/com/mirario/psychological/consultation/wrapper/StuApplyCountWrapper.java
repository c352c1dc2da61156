/*
 * Converts StuApplyCount entities to StuApplyCountVO objects by copying properties with the same
 * names through BeanUtil.
 */
package com.mirario.psychological.consultation.wrapper;

import com.mirario.psychological.consultation.entity.StuApplyCount;
import com.mirario.psychological.consultation.vo.StuApplyCountVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

public class StuApplyCountWrapper extends BaseEntityWrapper<StuApplyCount, StuApplyCountVO>  {

	public static StuApplyCountWrapper build() {
		 return new StuApplyCountWrapper();
	}

	/**
	 * Each call yields a new VO; a null copy triggers NullPointerException from requireNonNull.
	 */
	@Override
	public StuApplyCountVO entityVO(StuApplyCount stuApplyCount) {
		StuApplyCountVO stuApplyCountVO = Objects.requireNonNull(BeanUtil.copy(stuApplyCount, StuApplyCountVO.class));

		return stuApplyCountVO;
	}

}
