/*
 * Converts a FollowUp entity into a FollowUpVO for the view layer by copying properties with
 * matching names; callers get a wrapper from build, then call entityVO for each record.
 */
package com.mirario.psychological.consultation.wrapper;

import com.mirario.psychological.consultation.entity.FollowUp;
import com.mirario.psychological.consultation.vo.FollowUpVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 随访表包装类,返回视图层所需的字段
 */
public class FollowUpWrapper extends BaseEntityWrapper<FollowUp, FollowUpVO> {

	public static FollowUpWrapper build() {
		return new FollowUpWrapper();
 	}

	@Override
	public FollowUpVO entityVO(FollowUp followUp) {
		// A null copy result throws NullPointerException here instead of reaching the view.
		FollowUpVO followUpVO = Objects.requireNonNull(BeanUtil.copy(followUp, FollowUpVO.class));

		return followUpVO;
	}

}
