/*
 * Turns an Evaluation entity into an EvaluationVO for the view layer by copying its matching
 * properties.
 */
package com.mirario.psychological.consultation.wrapper;

import com.mirario.psychological.consultation.entity.Evaluation;
import com.mirario.psychological.consultation.vo.EvaluationVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 必测和第三方测试实体类包装类,返回视图层所需的字段
 *
 */
public class EvaluationWrapper extends BaseEntityWrapper<Evaluation, EvaluationVO> {

	/**
	 * Returns a fresh wrapper; it holds no state, so each call is independent.
	 */
	public static EvaluationWrapper build() {
		return new EvaluationWrapper();
	}

	@Override
	public EvaluationVO entityVO(Evaluation evaluation) {
		// If the copy yields null, requireNonNull throws a NullPointerException rather than
		// returning null.
		EvaluationVO evaluationVO = Objects.requireNonNull(BeanUtil.copy(evaluation, EvaluationVO.class));

		return evaluationVO;
	}

}
