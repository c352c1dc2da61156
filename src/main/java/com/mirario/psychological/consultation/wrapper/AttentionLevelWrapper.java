/*
 * Converts AttentionLevel entities into AttentionLevelVO view objects for the base entity wrapper
 * by copying matching properties.
 */
package com.mirario.psychological.consultation.wrapper;

import com.mirario.psychological.consultation.entity.AttentionLevel;
import com.mirario.psychological.consultation.vo.AttentionLevelVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

public class AttentionLevelWrapper extends BaseEntityWrapper<AttentionLevel, AttentionLevelVO>  {

	public static AttentionLevelWrapper build() {
		 return new AttentionLevelWrapper();
	}

	/**
	 * Copies into a fresh VO; if the copy yields null, requireNonNull throws NullPointerException
	 * rather than returning null.
	 */
	@Override
	public AttentionLevelVO entityVO(AttentionLevel attentionLevel) {
		AttentionLevelVO attentionLevelVO = Objects.requireNonNull(BeanUtil.copy(attentionLevel, AttentionLevelVO.class));

		return attentionLevelVO;
	}

}
