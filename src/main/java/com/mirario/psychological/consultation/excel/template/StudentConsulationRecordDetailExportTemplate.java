/*
 * Holds one row of a consultation-record detail export written through EasyExcel. All fifteen
 * fields carry @ExcelProperty and none is ignored, so each becomes one column headed by its
 * annotation value. Every field, consultCount included, is a String, so callers format counts,
 * names and labels before setting them, and the sheet receives that text unchanged. equals,
 * canEqual and hashCode give value semantics over all fifteen fields in declaration order, and
 * toString prints them in that same order. None of these three methods consults the ExcelTemplate
 * superclass.
 */
package com.mirario.psychological.consultation.excel.template;

import com.alibaba.excel.annotation.ExcelProperty;
import com.newcapec.basedata.excel.template.ExcelTemplate;

/**
 * 咨询记录详情导出
 */
public class StudentConsulationRecordDetailExportTemplate extends ExcelTemplate {
	/**
	 * 学生姓名
	 */
	@ExcelProperty(value = "姓名")
	private String stuName;
	/**
	 * 学号
	 */
	@ExcelProperty(value = "学号")
	private String stuNo;
	/**
	 * 性别
	 */
	@ExcelProperty(value = "性别")
	private String stuSexName;
	/**
	 * 联系电话
	 */
	@ExcelProperty(value = "联系电话")
	private String phone;
	/**
	 * 辅导员
	 */
	@ExcelProperty(value = "辅导员")
	private String stuTutors;
	/**
	 * 咨询师
	 */
	@ExcelProperty(value = "咨询师")
	private String counselorName;
	/**
	 * 咨询次数
	 */
	@ExcelProperty(value = "咨询次数")
	private String consultCount;
	/**
	 * 关注类型
	 */
	@ExcelProperty(value = "关注类型")
	private String attentionTypeName;
	/**
	 * 关注等级
	 */
	@ExcelProperty(value = "关注等级")
	private String attentionLevelName;
	/**
	 * 院系
	 */
	@ExcelProperty(value = "院系")
	private String deptName;
	/**
	 * 专业
	 */
	@ExcelProperty(value = "专业")
	private String majorName;
	/**
	 * 年级
	 */
	@ExcelProperty(value = "年级")
	private String grade;
	/**
	 * 班级
	 */
	@ExcelProperty(value = "班级")
	private String className;
	/**
	 * 给院系的建议
	 */
	@ExcelProperty(value = "给院系的建议")
	private String adviceDept;
	/**
	 * 给学生的建议
	 */
	@ExcelProperty(value = "给学生的建议")
	private String adviceStudent;

	public String getStuName() {
		return stuName;
	}

	public String getStuNo() {
		return stuNo;
	}

	public String getStuSexName() {
		return stuSexName;
	}

	public String getPhone() {
		return phone;
	}

	/**
	 * Although the name is plural, this is a single String, so however several tutors are joined
	 * by the caller, they land in one cell as that text.
	 */
	public String getStuTutors() {
		return stuTutors;
	}

	public String getCounselorName() {
		return counselorName;
	}

	/**
	 * Returned as text, so a count such as "3" is written as a string cell rather than a number,
	 * and sorting the column in a spreadsheet is textual ("10" sorts before "9").
	 */
	public String getConsultCount() {
		return consultCount;
	}

	public String getAttentionTypeName() {
		return attentionTypeName;
	}

	public String getAttentionLevelName() {
		return attentionLevelName;
	}

	public String getDeptName() {
		return deptName;
	}

	public String getMajorName() {
		return majorName;
	}

	public String getGrade() {
		return grade;
	}

	public String getClassName() {
		return className;
	}

	public String getAdviceDept() {
		return adviceDept;
	}

	public String getAdviceStudent() {
		return adviceStudent;
	}

	/**
	 * The setters do no trimming, validation or formatting; they store exactly the value given,
	 * null included.
	 */
	public void setStuName(final String stuName) {
		this.stuName = stuName;
	}

	public void setStuNo(final String stuNo) {
		this.stuNo = stuNo;
	}

	public void setStuSexName(final String stuSexName) {
		this.stuSexName = stuSexName;
	}

	public void setPhone(final String phone) {
		this.phone = phone;
	}

	public void setStuTutors(final String stuTutors) {
		this.stuTutors = stuTutors;
	}

	public void setCounselorName(final String counselorName) {
		this.counselorName = counselorName;
	}

	/**
	 * Takes a String, so a numeric count must be converted first; for example, String.valueOf(3)
	 * yields "3".
	 */
	public void setConsultCount(final String consultCount) {
		this.consultCount = consultCount;
	}

	public void setAttentionTypeName(final String attentionTypeName) {
		this.attentionTypeName = attentionTypeName;
	}

	public void setAttentionLevelName(final String attentionLevelName) {
		this.attentionLevelName = attentionLevelName;
	}

	public void setDeptName(final String deptName) {
		this.deptName = deptName;
	}

	public void setMajorName(final String majorName) {
		this.majorName = majorName;
	}

	public void setGrade(final String grade) {
		this.grade = grade;
	}

	public void setClassName(final String className) {
		this.className = className;
	}

	/**
	 * The advice fields hold free text and are written whole into one cell each; no length check
	 * is applied here.
	 */
	public void setAdviceDept(final String adviceDept) {
		this.adviceDept = adviceDept;
	}

	public void setAdviceStudent(final String adviceStudent) {
		this.adviceStudent = adviceStudent;
	}

	/**
	 * Value equality over the fifteen fields in declaration order, returning false at the first
	 * pair that differs. State kept by ExcelTemplate is not compared, so two rows that differ only
	 * there still count as equal.
	 */
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		} else if (!(o instanceof StudentConsulationRecordDetailExportTemplate)) {
			return false;
		} else {
			StudentConsulationRecordDetailExportTemplate other = (StudentConsulationRecordDetailExportTemplate) o;
			// Asking the other object's canEqual keeps equals symmetric when a subclass narrows
			// canEqual to its own type: both directions then return false.
			if (!other.canEqual(this)) {
				return false;
			} else {
				Object this$stuName = this.getStuName();
				Object other$stuName = other.getStuName();
				// Each field follows the same null rule: null equals only null; otherwise
				// String.equals decides, so an empty string and null differ.
				if (this$stuName == null) {
					if (other$stuName != null) {
						return false;
					}
				} else if (!this$stuName.equals(other$stuName)) {
					return false;
				}

				Object this$stuNo = this.getStuNo();
				Object other$stuNo = other.getStuNo();
				if (this$stuNo == null) {
					if (other$stuNo != null) {
						return false;
					}
				} else if (!this$stuNo.equals(other$stuNo)) {
					return false;
				}

				Object this$stuSexName = this.getStuSexName();
				Object other$stuSexName = other.getStuSexName();
				if (this$stuSexName == null) {
					if (other$stuSexName != null) {
						return false;
					}
				} else if (!this$stuSexName.equals(other$stuSexName)) {
					return false;
				}

				Object this$phone = this.getPhone();
				Object other$phone = other.getPhone();
				if (this$phone == null) {
					if (other$phone != null) {
						return false;
					}
				} else if (!this$phone.equals(other$phone)) {
					return false;
				}

				Object this$stuTutors = this.getStuTutors();
				Object other$stuTutors = other.getStuTutors();
				if (this$stuTutors == null) {
					if (other$stuTutors != null) {
						return false;
					}
				} else if (!this$stuTutors.equals(other$stuTutors)) {
					return false;
				}

				Object this$counselorName = this.getCounselorName();
				Object other$counselorName = other.getCounselorName();
				if (this$counselorName == null) {
					if (other$counselorName != null) {
						return false;
					}
				} else if (!this$counselorName.equals(other$counselorName)) {
					return false;
				}

				Object this$consultCount = this.getConsultCount();
				Object other$consultCount = other.getConsultCount();
				if (this$consultCount == null) {
					if (other$consultCount != null) {
						return false;
					}
				} else if (!this$consultCount.equals(other$consultCount)) {
					return false;
				}

				Object this$attentionTypeName = this.getAttentionTypeName();
				Object other$attentionTypeName = other.getAttentionTypeName();
				if (this$attentionTypeName == null) {
					if (other$attentionTypeName != null) {
						return false;
					}
				} else if (!this$attentionTypeName.equals(other$attentionTypeName)) {
					return false;
				}

				Object this$attentionLevelName = this.getAttentionLevelName();
				Object other$attentionLevelName = other.getAttentionLevelName();
				if (this$attentionLevelName == null) {
					if (other$attentionLevelName != null) {
						return false;
					}
				} else if (!this$attentionLevelName.equals(other$attentionLevelName)) {
					return false;
				}

				Object this$deptName = this.getDeptName();
				Object other$deptName = other.getDeptName();
				if (this$deptName == null) {
					if (other$deptName != null) {
						return false;
					}
				} else if (!this$deptName.equals(other$deptName)) {
					return false;
				}

				Object this$majorName = this.getMajorName();
				Object other$majorName = other.getMajorName();
				if (this$majorName == null) {
					if (other$majorName != null) {
						return false;
					}
				} else if (!this$majorName.equals(other$majorName)) {
					return false;
				}

				Object this$grade = this.getGrade();
				Object other$grade = other.getGrade();
				if (this$grade == null) {
					if (other$grade != null) {
						return false;
					}
				} else if (!this$grade.equals(other$grade)) {
					return false;
				}

				Object this$className = this.getClassName();
				Object other$className = other.getClassName();
				if (this$className == null) {
					if (other$className != null) {
						return false;
					}
				} else if (!this$className.equals(other$className)) {
					return false;
				}

				Object this$adviceDept = this.getAdviceDept();
				Object other$adviceDept = other.getAdviceDept();
				if (this$adviceDept == null) {
					if (other$adviceDept != null) {
						return false;
					}
				} else if (!this$adviceDept.equals(other$adviceDept)) {
					return false;
				}

				Object this$adviceStudent = this.getAdviceStudent();
				Object other$adviceStudent = other.getAdviceStudent();
				if (this$adviceStudent == null) {
					if (other$adviceStudent != null) {
						return false;
					}
				} else if (!this$adviceStudent.equals(other$adviceStudent)) {
					return false;
				}

				// Reached only after all fifteen field pairs have matched.
				return true;
			}
		}
	}

	/**
	 * Accepts this class and every subclass. A subclass that adds fields should override this so
	 * that instances of this class do not compare equal to it.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof StudentConsulationRecordDetailExportTemplate;
	}

	/**
	 * Combines the fields in the same order as equals, so equal rows always share a hash. Each
	 * step is result * 59 plus the field's hash, or 43 when the field is null. With all fields
	 * null, the result runs 1*59+43 = 102, then 102*59+43 = 6061, then 6061*59+43 = 357642, and
	 * later steps overflow and wrap as int arithmetic.
	 */
	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $stuName = this.getStuName();
		// A field added to equals has to be folded in here as well, or equal rows could land in
		// different hash buckets.
		result = result * 59 + ($stuName == null ? 43 : $stuName.hashCode());
		Object $stuNo = this.getStuNo();
		result = result * 59 + ($stuNo == null ? 43 : $stuNo.hashCode());
		Object $stuSexName = this.getStuSexName();
		result = result * 59 + ($stuSexName == null ? 43 : $stuSexName.hashCode());
		Object $phone = this.getPhone();
		result = result * 59 + ($phone == null ? 43 : $phone.hashCode());
		Object $stuTutors = this.getStuTutors();
		result = result * 59 + ($stuTutors == null ? 43 : $stuTutors.hashCode());
		Object $counselorName = this.getCounselorName();
		result = result * 59 + ($counselorName == null ? 43 : $counselorName.hashCode());
		Object $consultCount = this.getConsultCount();
		result = result * 59 + ($consultCount == null ? 43 : $consultCount.hashCode());
		Object $attentionTypeName = this.getAttentionTypeName();
		result = result * 59 + ($attentionTypeName == null ? 43 : $attentionTypeName.hashCode());
		Object $attentionLevelName = this.getAttentionLevelName();
		result = result * 59 + ($attentionLevelName == null ? 43 : $attentionLevelName.hashCode());
		Object $deptName = this.getDeptName();
		result = result * 59 + ($deptName == null ? 43 : $deptName.hashCode());
		Object $majorName = this.getMajorName();
		result = result * 59 + ($majorName == null ? 43 : $majorName.hashCode());
		Object $grade = this.getGrade();
		result = result * 59 + ($grade == null ? 43 : $grade.hashCode());
		Object $className = this.getClassName();
		result = result * 59 + ($className == null ? 43 : $className.hashCode());
		Object $adviceDept = this.getAdviceDept();
		result = result * 59 + ($adviceDept == null ? 43 : $adviceDept.hashCode());
		Object $adviceStudent = this.getAdviceStudent();
		result = result * 59 + ($adviceStudent == null ? 43 : $adviceStudent.hashCode());
		return result;
	}

	/**
	 * Lists all fifteen fields in declaration order, using the getters. Null values appear as the
	 * text "null", and advice text and phone numbers are included as they are.
	 */
	public String toString() {
		return "StudentConsulationRecordDetailExportTemplate(stuName=" + this.getStuName() + ", stuNo="
				+ this.getStuNo() + ", stuSexName=" + this.getStuSexName() + ", phone=" + this.getPhone()
				+ ", stuTutors=" + this.getStuTutors() + ", counselorName=" + this.getCounselorName()
				+ ", consultCount=" + this.getConsultCount() + ", attentionTypeName=" + this.getAttentionTypeName()
				+ ", attentionLevelName=" + this.getAttentionLevelName() + ", deptName=" + this.getDeptName()
				+ ", majorName=" + this.getMajorName() + ", grade=" + this.getGrade() + ", className="
				+ this.getClassName() + ", adviceDept=" + this.getAdviceDept() + ", adviceStudent="
				+ this.getAdviceStudent() + ")";
	}
}
