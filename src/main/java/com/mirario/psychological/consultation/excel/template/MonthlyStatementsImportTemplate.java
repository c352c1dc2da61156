/*
 * Holds one row of a monthly-situation import sheet read through EasyExcel. Each @ExcelProperty
 * String field is bound to the sheet column whose header text equals its value. The two
 * @ExcelIgnore fields, a Long id and a LocalDate, are left out of that mapping and get values only
 * through their setters. equals, canEqual and hashCode give value semantics over all twelve
 * declared fields, and toString prints them. None of these three methods consults the
 * ExcelTemplate superclass.
 */
package com.mirario.psychological.consultation.excel.template;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.newcapec.basedata.excel.template.ExcelTemplate;

import java.time.LocalDate;

/**
 * 每月情况导入模板
 */
public class MonthlyStatementsImportTemplate extends ExcelTemplate {
	/**
	 * The asterisk is part of the header text that EasyExcel matches against the sheet's header
	 * cell, so the sheet must carry "*学号" exactly for this column to bind.
	 */
	@ExcelProperty(value = "*学号")
	private String studentNo;
	@ExcelProperty(value = "定期复诊情况")
	private String diagnoseCase;
	@ExcelProperty(value = "本人联系方式")
	private String selfPhone;
	@ExcelProperty(value = "家长联系方式")
	private String parentPhone;
	@ExcelProperty(value = "目前状态")
	private String presentSituation;
	@ExcelProperty(value = "家庭结构")
	private String familyStructure;
	@ExcelProperty(value = "家庭氛围")
	private String familyAtmosphere;
	/**
	 * The three messenger columns are bound independently by their numbered headers, so a sheet
	 * with only the first of them fills stuMessenger1 and leaves the other two null.
	 */
	@ExcelProperty(value = "学生信息员1")
	private String stuMessenger1;
	@ExcelProperty(value = "学生信息员2")
	private String stuMessenger2;
	@ExcelProperty(value = "学生信息员3")
	private String stuMessenger3;
	@ExcelIgnore
	@ExcelProperty(value = "重点学生ID")
	private Long proStuId;
	/**
	 * Ignored by EasyExcel in the same way as proStuId, so attentionDate stays null after parsing
	 * until setAttentionDate supplies it.
	 */
	@ExcelIgnore
	@ExcelProperty(value = "确诊时间")
	private LocalDate attentionDate;

	public String getStudentNo() {
		return studentNo;
	}

	public String getDiagnoseCase() {
		return diagnoseCase;
	}

	public String getSelfPhone() {
		return selfPhone;
	}

	public String getParentPhone() {
		return parentPhone;
	}

	public String getPresentSituation() {
		return presentSituation;
	}

	public String getFamilyStructure() {
		return familyStructure;
	}

	public String getFamilyAtmosphere() {
		return familyAtmosphere;
	}

	public String getStuMessenger1() {
		return stuMessenger1;
	}

	public String getStuMessenger2() {
		return stuMessenger2;
	}

	public String getStuMessenger3() {
		return stuMessenger3;
	}

	/**
	 * No spreadsheet cell feeds this getter; it returns only what setProStuId stored, or null.
	 */
	public Long getProStuId() {
		return this.proStuId;
	}

	public LocalDate getAttentionDate() {
		return this.attentionDate;
	}

	public void setStudentNo(final String studentNo) {
		this.studentNo = studentNo;
	}

	public void setDiagnoseCase(final String diagnoseCase) {
		this.diagnoseCase = diagnoseCase;
	}

	public void setSelfPhone(final String selfPhone) {
		this.selfPhone = selfPhone;
	}

	public void setParentPhone(final String parentPhone) {
		this.parentPhone = parentPhone;
	}

	public void setPresentSituation(final String presentSituation) {
		this.presentSituation = presentSituation;
	}

	public void setFamilyStructure(final String familyStructure) {
		this.familyStructure = familyStructure;
	}

	public void setFamilyAtmosphere(final String familyAtmosphere) {
		this.familyAtmosphere = familyAtmosphere;
	}

	public void setStuMessenger1(final String stuMessenger1) {
		this.stuMessenger1 = stuMessenger1;
	}

	public void setStuMessenger2(final String stuMessenger2) {
		this.stuMessenger2 = stuMessenger2;
	}

	public void setStuMessenger3(final String stuMessenger3) {
		this.stuMessenger3 = stuMessenger3;
	}

	public void setProStuId(final Long proStuId) {
		this.proStuId = proStuId;
	}

	public void setAttentionDate(final LocalDate attentionDate) {
		this.attentionDate = attentionDate;
	}

	/**
	 * Value equality over all twelve fields, checking proStuId first and then the rest in
	 * declaration order, and returning false at the first mismatch. Whatever ExcelTemplate holds
	 * is not compared. Two rows that differ only in state kept by the superclass are therefore
	 * equal here.
	 */
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		} else if (!(o instanceof MonthlyStatementsImportTemplate)) {
			return false;
		} else {
			MonthlyStatementsImportTemplate other = (MonthlyStatementsImportTemplate) o;
			// Calling canEqual on the other object keeps equals symmetric. If a subclass overrides
			// canEqual to accept only its own type, this check returns false, matching the answer
			// the subclass's own equals would give.
			if (!other.canEqual(this)) {
				return false;
			} else {
				Object this$proStuId = this.getProStuId();
				Object other$proStuId = other.getProStuId();
				// A null field matches only another null field; otherwise the field's own equals
				// decides, so an empty string and null count as different values.
				if (this$proStuId == null) {
					if (other$proStuId != null) {
						return false;
					}
				} else if (!this$proStuId.equals(other$proStuId)) {
					return false;
				}

				Object this$studentNo = this.getStudentNo();
				Object other$studentNo = other.getStudentNo();
				if (this$studentNo == null) {
					if (other$studentNo != null) {
						return false;
					}
				} else if (!this$studentNo.equals(other$studentNo)) {
					return false;
				}

				Object this$diagnoseCase = this.getDiagnoseCase();
				Object other$diagnoseCase = other.getDiagnoseCase();
				if (this$diagnoseCase == null) {
					if (other$diagnoseCase != null) {
						return false;
					}
				} else if (!this$diagnoseCase.equals(other$diagnoseCase)) {
					return false;
				}

				Object this$selfPhone = this.getSelfPhone();
				Object other$selfPhone = other.getSelfPhone();
				if (this$selfPhone == null) {
					if (other$selfPhone != null) {
						return false;
					}
				} else if (!this$selfPhone.equals(other$selfPhone)) {
					return false;
				}

				Object this$parentPhone = this.getParentPhone();
				Object other$parentPhone = other.getParentPhone();
				if (this$parentPhone == null) {
					if (other$parentPhone != null) {
						return false;
					}
				} else if (!this$parentPhone.equals(other$parentPhone)) {
					return false;
				}

				Object this$presentSituation = this.getPresentSituation();
				Object other$presentSituation = other.getPresentSituation();
				if (this$presentSituation == null) {
					if (other$presentSituation != null) {
						return false;
					}
				} else if (!this$presentSituation.equals(other$presentSituation)) {
					return false;
				}

				Object this$familyStructure = this.getFamilyStructure();
				Object other$familyStructure = other.getFamilyStructure();
				if (this$familyStructure == null) {
					if (other$familyStructure != null) {
						return false;
					}
				} else if (!this$familyStructure.equals(other$familyStructure)) {
					return false;
				}

				Object this$familyAtmosphere = this.getFamilyAtmosphere();
				Object other$familyAtmosphere = other.getFamilyAtmosphere();
				if (this$familyAtmosphere == null) {
					if (other$familyAtmosphere != null) {
						return false;
					}
				} else if (!this$familyAtmosphere.equals(other$familyAtmosphere)) {
					return false;
				}

				Object this$stuMessenger1 = this.getStuMessenger1();
				Object other$stuMessenger1 = other.getStuMessenger1();
				if (this$stuMessenger1 == null) {
					if (other$stuMessenger1 != null) {
						return false;
					}
				} else if (!this$stuMessenger1.equals(other$stuMessenger1)) {
					return false;
				}

				Object this$stuMessenger2 = this.getStuMessenger2();
				Object other$stuMessenger2 = other.getStuMessenger2();
				if (this$stuMessenger2 == null) {
					if (other$stuMessenger2 != null) {
						return false;
					}
				} else if (!this$stuMessenger2.equals(other$stuMessenger2)) {
					return false;
				}

				Object this$stuMessenger3 = this.getStuMessenger3();
				Object other$stuMessenger3 = other.getStuMessenger3();
				if (this$stuMessenger3 == null) {
					if (other$stuMessenger3 != null) {
						return false;
					}
				} else if (!this$stuMessenger3.equals(other$stuMessenger3)) {
					return false;
				}

				// LocalDate.equals compares the calendar date, so two separately created objects
				// for the same day are equal.
				Object this$attentionDate = this.getAttentionDate();
				Object other$attentionDate = other.getAttentionDate();
				if (this$attentionDate == null) {
					if (other$attentionDate != null) {
						return false;
					}
				} else if (!this$attentionDate.equals(other$attentionDate)) {
					return false;
				}

				return true;
			}
		}
	}

	/**
	 * Accepts this class and any subclass. A subclass that adds fields should override this to
	 * test for its own type, so that equals stays symmetric across the two classes.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof MonthlyStatementsImportTemplate;
	}

	/**
	 * Folds the same twelve fields in the same order as equals, so equal objects always hash
	 * alike. Each step is result * 59 plus the field's hash, or 43 for null. With every field
	 * null, this gives 1*59+43 = 102, then 102*59+43 = 6061, and so on, with int overflow simply
	 * wrapping.
	 */
	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $proStuId = this.getProStuId();
		// Any field added to or removed from equals must be mirrored here, or equal objects could
		// produce different hashes and break HashMap and HashSet lookups.
		result = result * 59 + ($proStuId == null ? 43 : $proStuId.hashCode());
		Object $studentNo = this.getStudentNo();
		result = result * 59 + ($studentNo == null ? 43 : $studentNo.hashCode());
		Object $diagnoseCase = this.getDiagnoseCase();
		result = result * 59 + ($diagnoseCase == null ? 43 : $diagnoseCase.hashCode());
		Object $selfPhone = this.getSelfPhone();
		result = result * 59 + ($selfPhone == null ? 43 : $selfPhone.hashCode());
		Object $parentPhone = this.getParentPhone();
		result = result * 59 + ($parentPhone == null ? 43 : $parentPhone.hashCode());
		Object $presentSituation = this.getPresentSituation();
		result = result * 59 + ($presentSituation == null ? 43 : $presentSituation.hashCode());
		Object $familyStructure = this.getFamilyStructure();
		result = result * 59 + ($familyStructure == null ? 43 : $familyStructure.hashCode());
		Object $familyAtmosphere = this.getFamilyAtmosphere();
		result = result * 59 + ($familyAtmosphere == null ? 43 : $familyAtmosphere.hashCode());
		Object $stuMessenger1 = this.getStuMessenger1();
		result = result * 59 + ($stuMessenger1 == null ? 43 : $stuMessenger1.hashCode());
		Object $stuMessenger2 = this.getStuMessenger2();
		result = result * 59 + ($stuMessenger2 == null ? 43 : $stuMessenger2.hashCode());
		Object $stuMessenger3 = this.getStuMessenger3();
		result = result * 59 + ($stuMessenger3 == null ? 43 : $stuMessenger3.hashCode());
		Object $attentionDate = this.getAttentionDate();
		result = result * 59 + ($attentionDate == null ? 43 : $attentionDate.hashCode());
		return result;
	}

	/**
	 * Prints fields in declaration order, with proStuId and attentionDate last, unlike the order
	 * used by equals and hashCode. String concatenation renders null fields as the text "null".
	 */
	public String toString() {
		return "MonthlyStatementsImportTemplate(studentNo=" + this.getStudentNo() + ", diagnoseCase="
				+ this.getDiagnoseCase() + ", selfPhone=" + this.getSelfPhone() + ", parentPhone="
				+ this.getParentPhone() + ", presentSituation=" + this.getPresentSituation() + ", familyStructure="
				+ this.getFamilyStructure() + ", familyAtmosphere=" + this.getFamilyAtmosphere() + ", stuMessenger1="
				+ this.getStuMessenger1() + ", stuMessenger2=" + this.getStuMessenger2() + ", stuMessenger3="
				+ this.getStuMessenger3() + ", proStuId=" + this.getProStuId() + ", attentionDate="
				+ this.getAttentionDate() + ")";
	}
}
