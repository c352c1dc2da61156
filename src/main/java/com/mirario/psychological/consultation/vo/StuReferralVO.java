/*
 * Extends the referral entity with extra request and response fields: the referred student's ID,
 * number and name, the receiving counselor's name, a nested scheduling record, an approval flag,
 * and admin filters by applicant counselor and by a yyyy-MM-dd date. For export, referralIds
 * carries comma-joined IDs from the front end and referrals is the matching backend-side list.
 * Student number, name and scheduling are hidden from the API docs, and equality also compares
 * inherited entity fields.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.StuReferral;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 转介表 StuReferralVO
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "StuReferralVO对象", description = "转介表")
public class StuReferralVO extends StuReferral {

	/**
	 * Fixed serialization version for this subclass.
	 */
	private static final long serialVersionUID = 1L;

	/** 被转介的学生的ID */
	@ApiModelProperty(value = "被转介的学生的ID")
	private Long studentId;

	/** 被转介的学生的学号 */
	@ApiModelProperty(value = "被转介的学生的学号", hidden = true)
	private String studentNo;

	/** 被转介的学生的姓名 */
	@ApiModelProperty(value = "被转介的学生的姓名", hidden = true)
	private String studentName;

	/** 日期查询参数 */
	@ApiModelProperty(value = "日期查询参数")
	private String searchDate;

	/** 接受转介咨询师名称 */
	@ApiModelProperty(value = "接受转介咨询师名称")
	private String counselorName;

	/** 排班数据 */
	@ApiModelProperty(value = "排班数据", hidden = true)
	private SchedulingVO scheduling;

	/** 是否审核通过 */
	@ApiModelProperty(value = "是否审核通过")
	private Boolean checkPass;

	/** 管理员转介查看申请人查询参数 */
	@ApiModelProperty(value = "管理员转介查看申请人查询参数")
	private Long applyReferralCounselorId;

	/** 管理员转介查看日期查询参数，格式:yyyy-MM-dd */
	@ApiModelProperty(value = "管理员转介查看日期查询参数，格式:yyyy-MM-dd")
	private String applyDate;

	/** 前台传入导出参数，多个id用英文逗号拼接 */
	@ApiModelProperty(value = "前台传入导出参数，多个id用英文逗号拼接")
	private String referralIds;

	/** 后台生成参数，与referralIds参数关联 */
	@ApiModelProperty(value = "后台生成参数，与referralIds参数关联")
	private List<Long> referrals;

}
