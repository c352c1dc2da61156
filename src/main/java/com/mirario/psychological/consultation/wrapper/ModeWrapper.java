/*
 * Copies Mode entity properties into a new ModeVO for the base entity wrapper's conversions.
 */
package com.mirario.psychological.consultation.wrapper;

import com.mirario.psychological.consultation.entity.Mode;
import com.mirario.psychological.consultation.vo.ModeVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

public class ModeWrapper extends BaseEntityWrapper<Mode, ModeVO>  {

	public static ModeWrapper build() {
		 return new ModeWrapper();
	}

	/**
	 * requireNonNull turns a null copy result into a NullPointerException.
	 */
	@Override
	public ModeVO entityVO(Mode mode) {
		ModeVO modeVO = Objects.requireNonNull(BeanUtil.copy(mode, ModeVO.class));

		return modeVO;
	}

}
