/*
 * Carries the filters for a paged monthly-statement list query as a plain mutable bean. Seven
 * fields appear in the generated API docs: keyword, year, month, major, grade, class and
 * department. Five fields marked hidden describe the caller's role and scope: a teacher id, a list
 * of department ids and three Boolean role flags. The class defines only accessors plus
 * value-based equals, hashCode and toString, and each of those last three covers all twelve
 * fields.
 */
package com.mirario.psychological.consultation.vo.param;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.newcapec.basedata.config.BaseDataNullJsonSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 心理月报表 分页列表查询参数VO
 *
 */

@ApiModel(value = "MonthlyStatementsListParamVO对象", description = "查询心理月报表分页列表")
public class MonthlyStatementListParamVO implements Serializable {
	/**
	 * Free text; nothing in this class trims or validates it, and equals compares it exactly, case
	 * included.
	 */
	@ApiModelProperty(value = "辅导员/院系管理员/学工处管理员-快捷输入（姓名/学号）")
	private String keyWord;

	@ApiModelProperty(value = "辅导员/院系管理员/学工处管理员-日期(年份）")
	private String recordDateYear;

	@ApiModelProperty(value = "辅导员/院系管理员/学工处管理员-日期(月份）")
	private String recordDateMonth;

	/**
	 * ToStringSerializer writes the id as a JSON string rather than a number, so ids above 2^53
	 * keep their exact digits in JavaScript clients; a null value is written by
	 * BaseDataNullJsonSerializer instead.
	 */
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
	@ApiModelProperty(value = "院系管理员/学工处管理员-专业")
	private Long majorId;

	/**
	 * The same string serialization applies to grade even though it is an Integer, so a grade of 3
	 * is written as "3".
	 */
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
	@ApiModelProperty(value = "院系管理员/学工处管理员-年级")
	private Integer grade;

	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
	@ApiModelProperty(value = "院系管理员/学工处管理员-班级")
	private Long classId;

	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
	@ApiModelProperty(value = "学工处管理员-学院")
	private Long deptId;

	/**
	 * This field and the four below it are hidden only from the generated API docs; the hidden
	 * flag has no other effect.
	 */
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
	@ApiModelProperty(value = "辅导员专用，也就是辅导员的用户ID", hidden = true)
	private Long teacherId;

	/**
	 * The flags are boxed Booleans, so each can be null as well as true or false, and equals
	 * treats null as different from false.
	 */
	@ApiModelProperty(value = "辅导员专用，如果是辅导员就通过teacherId查询可管理的学生", hidden = true)
	private Boolean isTutor;

	@ApiModelProperty(value = "院系管理员专用，如果是院系管理员，就查看在这些院系下的学生", hidden = true)
	private List<Long> deptIds;

	@ApiModelProperty(value = "是否是院系管理员，与deptsIds合用", hidden = true)
	private Boolean isDeptManager;

	@ApiModelProperty(value = "是否是学工管理员，与deptsIds合用", hidden = true)
	private Boolean isStuentWorker;

	public String getKeyWord() {
		return keyWord;
	}

	public String getRecordDateYear() {
		return recordDateYear;
	}

	public String getRecordDateMonth() {
		return recordDateMonth;
	}

	public Long getMajorId() {
		return majorId;
	}

	public Integer getGrade() {
		return grade;
	}

	public Long getClassId() {
		return classId;
	}

	public Long getDeptId() {
		return deptId;
	}

	public Long getTeacherId() {
		return teacherId;
	}

	/**
	 * The getters keep the is prefix, as in getIsTutor, so bean tools see the property as isTutor,
	 * which matches the field name.
	 */
	public Boolean getIsTutor() {
		return isTutor;
	}

	public List<Long> getDeptIds() {
		return deptIds;
	}

	public Boolean getIsDeptManager() {
		return isDeptManager;
	}

	public Boolean getIsStuentWorker() {
		return isStuentWorker;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	public void setRecordDateYear(String recordDateYear) {
		this.recordDateYear = recordDateYear;
	}

	public void setRecordDateMonth(String recordDateMonth) {
		this.recordDateMonth = recordDateMonth;
	}

	public void setMajorId(Long majorId) {
		this.majorId = majorId;
	}

	public void setGrade(Integer grade) {
		this.grade = grade;
	}

	public void setClassId(Long classId) {
		this.classId = classId;
	}

	public void setDeptId(Long deptId) {
		this.deptId = deptId;
	}

	public void setTeacherId(Long teacherId) {
		this.teacherId = teacherId;
	}

	public void setIsTutor(Boolean isTutor) {
		this.isTutor = isTutor;
	}

	public void setDeptIds(List<Long> deptIds) {
		// Stores the caller's list itself, not a copy, so later changes to that list also change
		// this object's equality and hash.
		this.deptIds = deptIds;
	}

	public void setIsDeptManager(Boolean isDeptManager) {
		this.isDeptManager = isDeptManager;
	}

	public void setIsStuentWorker(Boolean isStuentWorker) {
		this.isStuentWorker = isStuentWorker;
	}

	@Override
	public boolean equals(final Object o) {
		// Compares all twelve fields null-safely, in an order that differs from declaration order;
		// two nulls match, and a null never equals a non-null value.
		if (o == this) return true;
		if (!(o instanceof MonthlyStatementListParamVO)) return false;
		final MonthlyStatementListParamVO other = (MonthlyStatementListParamVO) o;
		// canEqual lets a subclass that overrides it refuse equality, so a.equals(b) and
		// b.equals(a) always agree.
		if (!other.canEqual(this)) return false;
		final Object this$majorId = this.getMajorId();
		final Object other$majorId = other.getMajorId();
		if (this$majorId == null ? other$majorId != null : !this$majorId.equals(other$majorId)) return false;
		final Object this$grade = this.getGrade();
		final Object other$grade = other.getGrade();
		if (this$grade == null ? other$grade != null : !this$grade.equals(other$grade)) return false;
		final Object this$classId = this.getClassId();
		final Object other$classId = other.getClassId();
		if (this$classId == null ? other$classId != null : !this$classId.equals(other$classId)) return false;
		final Object this$deptId = this.getDeptId();
		final Object other$deptId = other.getDeptId();
		if (this$deptId == null ? other$deptId != null : !this$deptId.equals(other$deptId)) return false;
		final Object this$teacherId = this.getTeacherId();
		final Object other$teacherId = other.getTeacherId();
		if (this$teacherId == null ? other$teacherId != null : !this$teacherId.equals(other$teacherId)) return false;
		final Object this$isTutor = this.getIsTutor();
		final Object other$isTutor = other.getIsTutor();
		if (this$isTutor == null ? other$isTutor != null : !this$isTutor.equals(other$isTutor)) return false;
		final Object this$isDeptManager = this.getIsDeptManager();
		final Object other$isDeptManager = other.getIsDeptManager();
		if (this$isDeptManager == null ? other$isDeptManager != null : !this$isDeptManager.equals(other$isDeptManager))
			return false;
		final Object this$isStuentWorker = this.getIsStuentWorker();
		final Object other$isStuentWorker = other.getIsStuentWorker();
		if (this$isStuentWorker == null ? other$isStuentWorker != null : !this$isStuentWorker.equals(other$isStuentWorker))
			return false;
		final Object this$keyWord = this.getKeyWord();
		final Object other$keyWord = other.getKeyWord();
		if (this$keyWord == null ? other$keyWord != null : !this$keyWord.equals(other$keyWord)) return false;
		final Object this$recordDateYear = this.getRecordDateYear();
		final Object other$recordDateYear = other.getRecordDateYear();
		if (this$recordDateYear == null ? other$recordDateYear != null : !this$recordDateYear.equals(other$recordDateYear))
			return false;
		final Object this$recordDateMonth = this.getRecordDateMonth();
		final Object other$recordDateMonth = other.getRecordDateMonth();
		if (this$recordDateMonth == null ? other$recordDateMonth != null : !this$recordDateMonth.equals(other$recordDateMonth))
			return false;
		// List.equals compares elements pairwise in order, so [1, 2] and [2, 1] make the two
		// parameter objects unequal.
		final Object this$deptIds = this.getDeptIds();
		final Object other$deptIds = other.getDeptIds();
		if (this$deptIds == null ? other$deptIds != null : !this$deptIds.equals(other$deptIds)) return false;
		return true;
	}
	/**
	 * There is no superclass version to override, since this class extends Object directly; a
	 * subclass can override it to opt out of equality with this type.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof MonthlyStatementListParamVO;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		// Starts from 1 and folds in each field as result * 59 + fieldHash, with 43 used for null.
		// For example, a null majorId and then a null grade give 1*59+43 = 102 and then 102*59+43
		// = 6061. The int arithmetic wraps on overflow, which is acceptable for a hash.
		int result = 1;
		final Object $majorId = this.getMajorId();
		result = result * PRIME + ($majorId == null ? 43 : $majorId.hashCode());
		final Object $grade = this.getGrade();
		result = result * PRIME + ($grade == null ? 43 : $grade.hashCode());
		final Object $classId = this.getClassId();
		result = result * PRIME + ($classId == null ? 43 : $classId.hashCode());
		final Object $deptId = this.getDeptId();
		result = result * PRIME + ($deptId == null ? 43 : $deptId.hashCode());
		final Object $teacherId = this.getTeacherId();
		result = result * PRIME + ($teacherId == null ? 43 : $teacherId.hashCode());
		final Object $isTutor = this.getIsTutor();
		result = result * PRIME + ($isTutor == null ? 43 : $isTutor.hashCode());
		final Object $isDeptManager = this.getIsDeptManager();
		result = result * PRIME + ($isDeptManager == null ? 43 : $isDeptManager.hashCode());
		final Object $isStuentWorker = this.getIsStuentWorker();
		result = result * PRIME + ($isStuentWorker == null ? 43 : $isStuentWorker.hashCode());
		final Object $keyWord = this.getKeyWord();
		result = result * PRIME + ($keyWord == null ? 43 : $keyWord.hashCode());
		final Object $recordDateYear = this.getRecordDateYear();
		result = result * PRIME + ($recordDateYear == null ? 43 : $recordDateYear.hashCode());
		final Object $recordDateMonth = this.getRecordDateMonth();
		result = result * PRIME + ($recordDateMonth == null ? 43 : $recordDateMonth.hashCode());
		final Object $deptIds = this.getDeptIds();
		// The list's own hashCode depends on element order, which matches how equals compares it.
		result = result * PRIME + ($deptIds == null ? 43 : $deptIds.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Lists every field, printing deptIds through the list's own toString, so the role and
		// scope flags appear in logs alongside the filters.
		return "MonthlyStatementListParamVO(keyWord=" + this.getKeyWord() + ", recordDateYear=" + this.getRecordDateYear() + ", recordDateMonth=" + this.getRecordDateMonth() + ", majorId=" + this.getMajorId() + ", grade=" + this.getGrade() + ", classId=" + this.getClassId() + ", deptId=" + this.getDeptId() + ", teacherId=" + this.getTeacherId() + ", isTutor=" + this.getIsTutor() + ", deptIds=" + this.getDeptIds() + ", isDeptManager=" + this.getIsDeptManager() + ", isStuentWorker=" + this.getIsStuentWorker() + ")";
	}
}
