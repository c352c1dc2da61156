/*
 * Holds the parameters of a student lookup, a student number and a list of campus ids, as a plain
 * mutable bean whose Swagger annotations describe it for the API. Equality, hashing and the string
 * form all come from these two fields, so two instances holding equal values compare equal.
 */
package com.mirario.psychological.consultation.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(value = "StudentSimpleDetailQueryVO对象", description = "临时新增学生心理咨询学生查询参数")
public class StudentSimpleDetailQueryVO {

    @ApiModelProperty(value = "学号")
    String studentNo;

    /**
     * The setter stores the caller's list reference itself, so later changes to that list show
     * through the getter, equals and hashCode.
     */
    @ApiModelProperty(value = "咨询师可管理校区")
    List<Long> campusIds;

    public String getStudentNo() {
        return this.studentNo;
    }

    public List<Long> getCampusIds() {
        return this.campusIds;
    }

    public void setStudentNo(final String studentNo) {
        this.studentNo = studentNo;
    }

    public void setCampusIds(final List<Long> campusIds) {
        this.campusIds = campusIds;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StudentSimpleDetailQueryVO)) {
            return false;
        }
        final StudentSimpleDetailQueryVO other = (StudentSimpleDetailQueryVO) o;
        // A subclass can override canEqual to refuse equality, which keeps equals symmetric when
        // only one side is a subclass.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$studentNo = this.getStudentNo();
        final Object other$studentNo = other.getStudentNo();
        // A null field matches only null; otherwise the field's own equals decides, so the campus
        // lists must hold equal ids in the same order.
        if (this$studentNo == null ? other$studentNo != null : !this$studentNo.equals(other$studentNo)) {
            return false;
        }
        final Object this$campusIds = this.getCampusIds();
        final Object other$campusIds = other.getCampusIds();
        if (this$campusIds == null ? other$campusIds != null : !this$campusIds.equals(other$campusIds)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof StudentSimpleDetailQueryVO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $studentNo = this.getStudentNo();
        // Each field is folded in as result times 59 plus its hash, with 43 used for null; both
        // fields null gives (1*59+43)*59+43 = 6061.
        result = result * PRIME + ($studentNo == null ? 43 : $studentNo.hashCode());
        final Object $campusIds = this.getCampusIds();
        result = result * PRIME + ($campusIds == null ? 43 : $campusIds.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "StudentSimpleDetailQueryVO(studentNo=" + this.getStudentNo() + ", campusIds=" + this.getCampusIds() + ")";
    }
}
