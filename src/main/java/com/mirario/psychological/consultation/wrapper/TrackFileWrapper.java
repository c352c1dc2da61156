/*
 * Converts a TrackFile entity into a TrackFileVO by property copy for the view layer.
 */
package com.mirario.psychological.consultation.wrapper;

import com.mirario.psychological.consultation.entity.TrackFile;
import com.mirario.psychological.consultation.vo.TrackFileVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 跟踪记录附件实体类包装类,返回视图层所需的字段
 *
 */
public class TrackFileWrapper extends BaseEntityWrapper<TrackFile, TrackFileVO> {

	/**
	 * Creates a new wrapper on each call; it holds no state.
	 */
	public static TrackFileWrapper build() {
		return new TrackFileWrapper();
	}

	/**
	 * Only properties whose names match are copied; nothing is computed.
	 */
	@Override
	public TrackFileVO entityVO(TrackFile trackFile) {
		// A null copy result causes a NullPointerException rather than a null return.
		TrackFileVO trackFileVO = Objects.requireNonNull(BeanUtil.copy(trackFile, TrackFileVO.class));

		return trackFileVO;
	}

}
