/*
 * Maps an InitialInterview entity onto a new InitialInterviewVO for the view layer by copying
 * same-named properties; the wrapper holds no state, so build simply creates a fresh instance.
 */
package com.mirario.psychological.consultation.wrapper;

import com.mirario.psychological.consultation.entity.InitialInterview;
import com.mirario.psychological.consultation.vo.InitialInterviewVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 初次访谈表包装类,返回视图层所需的字段
 */
public class InitialInterviewWrapper extends BaseEntityWrapper<InitialInterview, InitialInterviewVO> {

	public static InitialInterviewWrapper build() {
		return new InitialInterviewWrapper();
 	}

	@Override
	public InitialInterviewVO entityVO(InitialInterview initialInterview) {
		// VO properties with no match on the entity keep their defaults, and requireNonNull fails
		// fast if the copy returns null.
		InitialInterviewVO initialInterviewVO = Objects.requireNonNull(BeanUtil.copy(initialInterview, InitialInterviewVO.class));

		return initialInterviewVO;
	}

}
