/*
 * Converts a MonthlyStatement entity into a MonthlyStatementVO by copying its properties, leaving
 * any view-only fields at their defaults.
 */
package com.mirario.psychological.consultation.wrapper;

import com.mirario.psychological.consultation.entity.MonthlyStatement;
import com.mirario.psychological.consultation.vo.MonthlyStatementVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 月份报表实体类包装类,返回视图层所需的字段
 *
 */
public class MonthlyStatementWrapper extends BaseEntityWrapper<MonthlyStatement, MonthlyStatementVO> {

	/**
	 * Creates a new stateless wrapper on each call.
	 */
	public static MonthlyStatementWrapper build() {
		return new MonthlyStatementWrapper();
	}

	/**
	 * Builds the view object by copying the entity's properties into a new MonthlyStatementVO.
	 */
	@Override
	public MonthlyStatementVO entityVO(MonthlyStatement monthlyStatement) {
		// A null copy result fails here with a NullPointerException.
		MonthlyStatementVO monthlyStatementVO = Objects.requireNonNull(BeanUtil.copy(monthlyStatement, MonthlyStatementVO.class));

		return monthlyStatementVO;
	}

}
