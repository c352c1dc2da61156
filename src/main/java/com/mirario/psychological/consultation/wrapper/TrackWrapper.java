/*
 * Maps a Track entity onto a TrackVO by copying matching properties for the view.
 */
package com.mirario.psychological.consultation.wrapper;

import com.mirario.psychological.consultation.entity.Track;
import com.mirario.psychological.consultation.vo.TrackVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 跟踪记录实体类包装类,返回视图层所需的字段
 *
 */
public class TrackWrapper extends BaseEntityWrapper<Track, TrackVO> {

	/**
	 * Returns a fresh, stateless wrapper.
	 */
	public static TrackWrapper build() {
		return new TrackWrapper();
	}

	/**
	 * Any VO-only fields stay at their defaults after the copy.
	 */
	@Override
	public TrackVO entityVO(Track track) {
		// Throws NullPointerException when the copy yields null.
		TrackVO trackVO = Objects.requireNonNull(BeanUtil.copy(track, TrackVO.class));

		return trackVO;
	}

}
