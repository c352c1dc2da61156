/*
 * Maps StuApply entities onto new StuApplyVO objects by property copy.
 */
package com.mirario.psychological.consultation.wrapper;

import com.mirario.psychological.consultation.entity.StuApply;
import com.mirario.psychological.consultation.vo.StuApplyVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

public class StuApplyWrapper extends BaseEntityWrapper<StuApply, StuApplyVO>  {

	public static StuApplyWrapper build() {
		 return new StuApplyWrapper();
	}

	/**
	 * requireNonNull throws NullPointerException if BeanUtil.copy returns null, so no null VO is
	 * returned.
	 */
	@Override
	public StuApplyVO entityVO(StuApply stuApply) {
		StuApplyVO stuApplyVO = Objects.requireNonNull(BeanUtil.copy(stuApply, StuApplyVO.class));

		return stuApplyVO;
	}

}
