/*
 * Turns a TrackAttention entity into a TrackAttentionVO by copying its matching properties, adding
 * no derived fields for the view.
 */
package com.mirario.psychological.consultation.wrapper;

import com.mirario.psychological.consultation.entity.TrackAttention;
import com.mirario.psychological.consultation.vo.TrackAttentionVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 跟踪服务，跟踪事件中勾选事件选项时的关注 实体类包装类,返回视图层所需的字段
 *
 */
public class TrackAttentionWrapper extends BaseEntityWrapper<TrackAttention, TrackAttentionVO> {

	/**
	 * Factory method; each call gives a separate stateless wrapper.
	 */
	public static TrackAttentionWrapper build() {
		return new TrackAttentionWrapper();
	}

	/**
	 * Builds a new TrackAttentionVO from the entity's same-named properties.
	 */
	@Override
	public TrackAttentionVO entityVO(TrackAttention trackAttention) {
		// requireNonNull throws a NullPointerException if the copy returns null.
		TrackAttentionVO trackAttentionVO = Objects.requireNonNull(BeanUtil.copy(trackAttention, TrackAttentionVO.class));

		return trackAttentionVO;
	}

}
