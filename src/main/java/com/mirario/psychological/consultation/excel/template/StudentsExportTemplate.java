/*
 * Holds one exported row of student records for the sheet writer: each @ExcelProperty field
 * becomes a column whose header is the annotation text. The track status and source type arrive as
 * stored codes through setTrackStatusDb and setSourceTypeDb. Each of these keeps the raw code and
 * also fills the matching displayed column with the enum's description. The displayed value
 * depends on call order: whichever of the code setter and the plain setter runs last decides what
 * is shown. Equality, hashing and text output cover all thirteen fields declared here and none
 * inherited from ExcelTemplate.
 */
package com.mirario.psychological.consultation.excel.template;

import com.alibaba.cloud.commons.lang.StringUtils;
import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.newcapec.basedata.excel.template.ExcelTemplate;
import com.mirario.psychological.consultation.enums.ProblematicStudentSourceTypeEnum;
import com.mirario.psychological.consultation.enums.ProblematicStudentTrackStatusEnum;

public class StudentsExportTemplate extends ExcelTemplate {

    @ExcelProperty("学号")
    private String studentNo;
    @ExcelProperty("姓名")
    private String studentName;
    @ExcelProperty("联系电话")
    private String phone;
    @ExcelProperty("关注日期")
    private String attentionDate;
    @ExcelProperty("学院")
    private String deptName;
    @ExcelProperty("专业")
    private String majorName;
    @ExcelProperty("班级")
    private String className;
    @ExcelProperty("关注类型")
    private String attentionType;
    @ExcelProperty("学生来源")
    private String sourceType;
    @ExcelProperty("关注级别")
    private String attentionLevel;
    @ExcelProperty("跟踪状态")
    private String trackStatus;
    @ExcelIgnore
    @ExcelProperty("跟踪状态")
    private String trackStatusDb;
    @ExcelIgnore
    @ExcelProperty("学生来源")
    private String sourceTypeDb;

    /**
     * Stores the raw code first, so getTrackStatusDb returns it even when no translation happens.
     */
    public void setTrackStatusDb(String trackStatusDb){
        this.trackStatusDb = trackStatusDb;
        // A null, empty or whitespace-only code skips the lookup, so trackStatus keeps whatever
        // value it already had, possibly null.
        if(StringUtils.isNotBlank(this.trackStatusDb)){
            // Linear scan over every constant; the first one whose status code equals the stored
            // code supplies the description. The match is exact and case-sensitive: a code with
            // stray spaces finds no match, and trackStatus is left untouched.
            for(ProblematicStudentTrackStatusEnum enumObj:ProblematicStudentTrackStatusEnum.values()){
                if(enumObj.getStatusCode().equals(this.trackStatusDb)){
                    this.setTrackStatus(enumObj.getStatusDesc());
                    // Stops at the first match, so if two constants shared a code, the one
                    // declared earlier would win.
                    break;
                }
            }
        }
    }

    /**
     * Same pattern as setTrackStatusDb, applied to the source-type enum. If the code matches a
     * constant, sourceType becomes that constant's description. If the code is blank or unknown,
     * sourceType keeps its previous value.
     */
    public void setSourceTypeDb(String sourceTypeDb){
        this.sourceTypeDb = sourceTypeDb;
        if(StringUtils.isNotBlank(this.sourceTypeDb)){
            for(ProblematicStudentSourceTypeEnum enumObj:ProblematicStudentSourceTypeEnum.values()){
                if(enumObj.getTypeCode().equals(this.sourceTypeDb)){
                    this.setSourceType(enumObj.getTypeDesc());
                    break;
                }
            }
        }
    }

    public String getStudentNo() {
        return studentNo;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAttentionDate() {
        return attentionDate;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getMajorName() {
        return majorName;
    }

    public String getClassName() {
        return className;
    }

    public String getAttentionType() {
        return attentionType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getAttentionLevel() {
        return attentionLevel;
    }

    public String getTrackStatus() {
        return trackStatus;
    }

    public String getTrackStatusDb() {
        return trackStatusDb;
    }

    public String getSourceTypeDb() {
        return sourceTypeDb;
    }

    public void setStudentNo(final String studentNo) {
        this.studentNo = studentNo;
    }

    public void setStudentName(final String studentName) {
        this.studentName = studentName;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public void setAttentionDate(final String attentionDate) {
        this.attentionDate = attentionDate;
    }

    public void setDeptName(final String deptName) {
        this.deptName = deptName;
    }

    public void setMajorName(final String majorName) {
        this.majorName = majorName;
    }

    public void setClassName(final String className) {
        this.className = className;
    }

    public void setAttentionType(final String attentionType) {
        this.attentionType = attentionType;
    }

    /**
     * Overwrites any description set by setSourceTypeDb, so calling this after the code setter
     * replaces the translated text.
     */
    public void setSourceType(final String sourceType) {
        this.sourceType = sourceType;
    }

    public void setAttentionLevel(final String attentionLevel) {
        this.attentionLevel = attentionLevel;
    }

    /**
     * Overwrites the description written by setTrackStatusDb; a later call to setTrackStatusDb
     * with a known code overwrites this value in turn.
     */
    public void setTrackStatus(final String trackStatus) {
        this.trackStatus = trackStatus;
    }

    /**
     * Compares all thirteen fields by value, with null equal only to null, after checking symmetry
     * through canEqual. Two rows with the same raw code but different display text are unequal.
     * Fields declared in ExcelTemplate take no part.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof StudentsExportTemplate)) return false;
        final StudentsExportTemplate other = (StudentsExportTemplate) o;
        // Asking the other object's canEqual keeps the result symmetric: a subclass that overrides
        // canEqual to reject this type makes both a.equals(b) and b.equals(a) false.
        if (!other.canEqual(this)) return false;
        final Object this$studentNo = this.getStudentNo();
        final Object other$studentNo = other.getStudentNo();
        if (this$studentNo == null ? other$studentNo != null : !this$studentNo.equals(other$studentNo)) return false;
        final Object this$studentName = this.getStudentName();
        final Object other$studentName = other.getStudentName();
        if (this$studentName == null ? other$studentName != null : !this$studentName.equals(other$studentName))
            return false;
        final Object this$phone = this.getPhone();
        final Object other$phone = other.getPhone();
        if (this$phone == null ? other$phone != null : !this$phone.equals(other$phone)) return false;
        final Object this$attentionDate = this.getAttentionDate();
        final Object other$attentionDate = other.getAttentionDate();
        if (this$attentionDate == null ? other$attentionDate != null : !this$attentionDate.equals(other$attentionDate))
            return false;
        final Object this$deptName = this.getDeptName();
        final Object other$deptName = other.getDeptName();
        if (this$deptName == null ? other$deptName != null : !this$deptName.equals(other$deptName)) return false;
        final Object this$majorName = this.getMajorName();
        final Object other$majorName = other.getMajorName();
        if (this$majorName == null ? other$majorName != null : !this$majorName.equals(other$majorName)) return false;
        final Object this$className = this.getClassName();
        final Object other$className = other.getClassName();
        if (this$className == null ? other$className != null : !this$className.equals(other$className)) return false;
        final Object this$attentionType = this.getAttentionType();
        final Object other$attentionType = other.getAttentionType();
        if (this$attentionType == null ? other$attentionType != null : !this$attentionType.equals(other$attentionType))
            return false;
        final Object this$sourceType = this.getSourceType();
        final Object other$sourceType = other.getSourceType();
        if (this$sourceType == null ? other$sourceType != null : !this$sourceType.equals(other$sourceType))
            return false;
        final Object this$attentionLevel = this.getAttentionLevel();
        final Object other$attentionLevel = other.getAttentionLevel();
        if (this$attentionLevel == null ? other$attentionLevel != null : !this$attentionLevel.equals(other$attentionLevel))
            return false;
        final Object this$trackStatus = this.getTrackStatus();
        final Object other$trackStatus = other.getTrackStatus();
        if (this$trackStatus == null ? other$trackStatus != null : !this$trackStatus.equals(other$trackStatus))
            return false;
        // Raw codes are compared as well as display text, so this check stays in step with
        // hashCode, which also mixes both.
        final Object this$trackStatusDb = this.getTrackStatusDb();
        final Object other$trackStatusDb = other.getTrackStatusDb();
        if (this$trackStatusDb == null ? other$trackStatusDb != null : !this$trackStatusDb.equals(other$trackStatusDb))
            return false;
        final Object this$sourceTypeDb = this.getSourceTypeDb();
        final Object other$sourceTypeDb = other.getSourceTypeDb();
        if (this$sourceTypeDb == null ? other$sourceTypeDb != null : !this$sourceTypeDb.equals(other$sourceTypeDb))
            return false;
        return true;
    }

    /**
     * Subclasses that add state are expected to override this, so that their instances do not
     * compare equal to plain instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof StudentsExportTemplate;
    }

    /**
     * Folds the same thirteen fields that equals compares, in the same order, so equal objects
     * always get equal hashes.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 59 and adds the field's hash, or 43 when the
        // field is null. With a null studentNo, 1 becomes 1*59+43 = 102. If studentName is null
        // too, it becomes 102*59+43 = 6061. Int arithmetic wraps on overflow without error.
        final int PRIME = 59;
        int result = 1;
        final Object $studentNo = this.getStudentNo();
        result = result * PRIME + ($studentNo == null ? 43 : $studentNo.hashCode());
        final Object $studentName = this.getStudentName();
        result = result * PRIME + ($studentName == null ? 43 : $studentName.hashCode());
        final Object $phone = this.getPhone();
        result = result * PRIME + ($phone == null ? 43 : $phone.hashCode());
        final Object $attentionDate = this.getAttentionDate();
        result = result * PRIME + ($attentionDate == null ? 43 : $attentionDate.hashCode());
        final Object $deptName = this.getDeptName();
        result = result * PRIME + ($deptName == null ? 43 : $deptName.hashCode());
        final Object $majorName = this.getMajorName();
        result = result * PRIME + ($majorName == null ? 43 : $majorName.hashCode());
        final Object $className = this.getClassName();
        result = result * PRIME + ($className == null ? 43 : $className.hashCode());
        final Object $attentionType = this.getAttentionType();
        result = result * PRIME + ($attentionType == null ? 43 : $attentionType.hashCode());
        final Object $sourceType = this.getSourceType();
        result = result * PRIME + ($sourceType == null ? 43 : $sourceType.hashCode());
        final Object $attentionLevel = this.getAttentionLevel();
        result = result * PRIME + ($attentionLevel == null ? 43 : $attentionLevel.hashCode());
        final Object $trackStatus = this.getTrackStatus();
        result = result * PRIME + ($trackStatus == null ? 43 : $trackStatus.hashCode());
        final Object $trackStatusDb = this.getTrackStatusDb();
        result = result * PRIME + ($trackStatusDb == null ? 43 : $trackStatusDb.hashCode());
        final Object $sourceTypeDb = this.getSourceTypeDb();
        result = result * PRIME + ($sourceTypeDb == null ? 43 : $sourceTypeDb.hashCode());
        return result;
    }

    /**
     * Prints every field, including the phone number and both raw codes, so anything that logs
     * this object also logs those values.
     */
    @Override
    public String toString() {
        return "StudentsExportTemplate(studentNo=" + this.getStudentNo() + ", studentName=" + this.getStudentName() + ", phone=" + this.getPhone() + ", attentionDate=" + this.getAttentionDate() + ", deptName=" + this.getDeptName() + ", majorName=" + this.getMajorName() + ", className=" + this.getClassName() + ", attentionType=" + this.getAttentionType() + ", sourceType=" + this.getSourceType() + ", attentionLevel=" + this.getAttentionLevel() + ", trackStatus=" + this.getTrackStatus() + ", trackStatusDb=" + this.getTrackStatusDb() + ", sourceTypeDb=" + this.getSourceTypeDb() + ")";
    }
}
