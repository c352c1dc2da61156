/*
 * Edit-request payload for a monthly statement: it inherits every MonthlyStatement property and
 * adds monthlyStatementId, folding that id into equality and hashing on top of whatever the parent
 * class compares.
 */
package com.mirario.psychological.consultation.vo.param;

import com.mirario.psychological.consultation.entity.MonthlyStatement;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 心理月报表 编辑参数VO
 * </p>
 *
 */
@ApiModel(value = "MonthlyStatementEditParamVO对象", description = "心理月报表编辑数据实体")
public class MonthlyStatementEditParamVO extends  MonthlyStatement{

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "心理月报表ID")
	private Long monthlyStatementId;

	public Long getMonthlyStatementId() {
		return monthlyStatementId;
	}

	public void setMonthlyStatementId(Long monthlyStatementId) {
		this.monthlyStatementId = monthlyStatementId;
	}

	@Override
	public String toString() {
		// Prints only the added id; none of the inherited properties appear in the output.
		return "MonthlyStatementEditParamVO(monthlyStatementId=" + this.getMonthlyStatementId() + ")";
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof MonthlyStatementEditParamVO)) return false;
		final MonthlyStatementEditParamVO other = (MonthlyStatementEditParamVO) o;
		// canEqual lets a subclass refuse equality and keeps the check symmetric; super.equals
		// then compares the inherited state before the id is checked.
		if (!other.canEqual(this)) return false;
		if (!super.equals(o)) return false;
		final Object this$monthlyStatementId = this.getMonthlyStatementId();
		final Object other$monthlyStatementId = other.getMonthlyStatementId();
		if (this$monthlyStatementId == null ? other$monthlyStatementId != null : !this$monthlyStatementId.equals(other$monthlyStatementId)) return false;
		return true;
	}

	@Override
	protected boolean canEqual(final Object other) {
		return other instanceof MonthlyStatementEditParamVO;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = super.hashCode();
		final Object $monthlyStatementId = this.getMonthlyStatementId();
		// A null id contributes 43, so with no id the result is super.hashCode() * 59 + 43.
		result = result * PRIME + ($monthlyStatementId == null ? 43 : $monthlyStatementId.hashCode());
		return result;
	}
}
