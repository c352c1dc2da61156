/*
 * Produces a StuAttentionVO from a StuAttention entity by copying its matching properties for the
 * view layer.
 */
package com.mirario.psychological.consultation.wrapper;

import com.mirario.psychological.consultation.entity.StuAttention;
import com.mirario.psychological.consultation.vo.StuAttentionVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 学生关注 实体类包装类,返回视图层所需的字段
 *
 */
public class StuAttentionWrapper extends BaseEntityWrapper<StuAttention, StuAttentionVO> {

	/**
	 * Returns a new wrapper each time; it keeps no state.
	 */
	public static StuAttentionWrapper build() {
		return new StuAttentionWrapper();
	}

	/**
	 * No field is derived; the VO holds only what the entity already has.
	 */
	@Override
	public StuAttentionVO entityVO(StuAttention stuAttention) {
		// Throws NullPointerException if the copy comes back null.
		StuAttentionVO stuAttentionVO = Objects.requireNonNull(BeanUtil.copy(stuAttention, StuAttentionVO.class));

		return stuAttentionVO;
	}

}
