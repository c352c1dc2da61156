/*
 * Builds a MonthlyReportVO from a MonthlyReport entity for the view layer by copying properties,
 * with no extra fields filled in.
 */
package com.mirario.psychological.consultation.wrapper;

import com.mirario.psychological.consultation.entity.MonthlyReport;
import com.mirario.psychological.consultation.vo.MonthlyReportVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 学生咨询月报表包装类,返回视图层所需的字段
 */
public class MonthlyReportWrapper extends BaseEntityWrapper<MonthlyReport, MonthlyReportVO> {

	/**
	 * Each call returns a new wrapper with no fields, so it does not matter whether instances are
	 * shared or discarded.
	 */
	public static MonthlyReportWrapper build() {
		return new MonthlyReportWrapper();
 	}

	@Override
	public MonthlyReportVO entityVO(MonthlyReport monthlyReport) {
		// Throws NullPointerException rather than returning null when the copy yields nothing.
		MonthlyReportVO monthlyReportVO = Objects.requireNonNull(BeanUtil.copy(monthlyReport, MonthlyReportVO.class));

		return monthlyReportVO;
	}

}
