/*
 * Holds one imported row of a student attention sheet. The columns read from the file are kept as
 * text: student number, attention type, attention level, description and attention date. A second
 * group of fields is marked @ExcelIgnore, so the sheet reader neither reads nor writes them. They
 * are meant to carry resolved values: a student id, a list of type keys, a level key and a parsed
 * LocalDate. Nothing in this class derives the second group from the first, so they stay null
 * until their setters are called. Equality and hashing span both groups.
 */
package com.mirario.psychological.consultation.excel.template;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.datatype.jsr310.deser.LocalDateDeserializer;
import com.fasterxml.jackson.datatype.jsr310.ser.LocalDateSerializer;
import com.newcapec.basedata.excel.template.ExcelTemplate;

import java.time.LocalDate;
import java.util.List;

public class StudentsImportTemplate extends ExcelTemplate {

    /**
     * The header text here, asterisk included, must match the sheet's header cell for the column
     * to be bound to this field.
     */
    @ExcelProperty("*学号")
    private String studentNo;
    @ExcelProperty("*关注类型")
    private String attentionType;
    @ExcelProperty("*关注等级")
    private String attentionLevel;
    @ExcelProperty("情况描述")
    private String situationDescription;
    /**
     * Kept as the raw cell text; no date parsing happens in this class, and the parsed form lives
     * in attentionDateToSave.
     */
    @ExcelProperty("*关注日期")
    private String attentionDate;

    @ExcelIgnore
    @ExcelProperty("学生ID")
    private Long studentId;

    /**
     * A list, so one row can carry several type keys. It is stored by reference in the setter and
     * returned by reference from the getter.
     */
    @ExcelIgnore
    @ExcelProperty("关注类型DICT_KEY集合")
    private List<String> attentionTypeDicts;

    /**
     * Separate from attentionLevel, so the original cell text stays available after this key is
     * set.
     */
    @ExcelIgnore
    @ExcelProperty("关注等级DICT_KEY")
    private String attentionLevelToSave;

    @ExcelIgnore
    @ExcelProperty("关注日期")
    @JsonDeserialize(using = LocalDateDeserializer.class)
    @JsonSerialize(using = LocalDateSerializer.class)
    private LocalDate attentionDateToSave;

    public String getStudentNo() {
        return studentNo;
    }

    public String getAttentionType() {
        return attentionType;
    }

    public String getAttentionLevel() {
        return attentionLevel;
    }

    public String getSituationDescription() {
        return situationDescription;
    }

    public String getAttentionDate() {
        return attentionDate;
    }

    public Long getStudentId() {
        return studentId;
    }

    public List<String> getAttentionTypeDicts() {
        return attentionTypeDicts;
    }

    public String getAttentionLevelToSave() {
        return attentionLevelToSave;
    }

    public LocalDate getAttentionDateToSave() {
        return attentionDateToSave;
    }

    public void setStudentNo(final String studentNo) {
        this.studentNo = studentNo;
    }

    public void setAttentionType(final String attentionType) {
        this.attentionType = attentionType;
    }

    public void setAttentionLevel(final String attentionLevel) {
        this.attentionLevel = attentionLevel;
    }

    public void setSituationDescription(final String situationDescription) {
        this.situationDescription = situationDescription;
    }

    public void setAttentionDate(final String attentionDate) {
        this.attentionDate = attentionDate;
    }

    public void setStudentId(final Long studentId) {
        this.studentId = studentId;
    }

    public void setAttentionTypeDicts(final List<String> attentionTypeDicts) {
        this.attentionTypeDicts = attentionTypeDicts;
    }

    public void setAttentionLevelToSave(final String attentionLevelToSave) {
        this.attentionLevelToSave = attentionLevelToSave;
    }

    /**
     * Repeats the field's deserializer on the setter, so Jackson uses LocalDateDeserializer
     * whichever of the two it binds through.
     */
    @JsonDeserialize(
            using = LocalDateDeserializer.class
    )
    public void setAttentionDateToSave(final LocalDate attentionDateToSave) {
        this.attentionDateToSave = attentionDateToSave;
    }

    /**
     * Compares all nine fields by value, with null equal only to null, so two rows read from
     * identical cells differ once one has its resolved fields filled. Fields declared in
     * ExcelTemplate are not compared.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof StudentsImportTemplate)) return false;
        final StudentsImportTemplate other = (StudentsImportTemplate) o;
        // Calling canEqual on the other object keeps equality symmetric when a subclass narrows
        // canEqual.
        if (!other.canEqual(this)) return false;
        // studentId is checked first here and in hashCode; the order only affects which mismatch
        // ends the comparison, not the result.
        final Object this$studentId = this.getStudentId();
        final Object other$studentId = other.getStudentId();
        if (this$studentId == null ? other$studentId != null : !this$studentId.equals(other$studentId)) return false;
        final Object this$studentNo = this.getStudentNo();
        final Object other$studentNo = other.getStudentNo();
        if (this$studentNo == null ? other$studentNo != null : !this$studentNo.equals(other$studentNo)) return false;
        final Object this$attentionType = this.getAttentionType();
        final Object other$attentionType = other.getAttentionType();
        if (this$attentionType == null ? other$attentionType != null : !this$attentionType.equals(other$attentionType))
            return false;
        final Object this$attentionLevel = this.getAttentionLevel();
        final Object other$attentionLevel = other.getAttentionLevel();
        if (this$attentionLevel == null ? other$attentionLevel != null : !this$attentionLevel.equals(other$attentionLevel))
            return false;
        final Object this$situationDescription = this.getSituationDescription();
        final Object other$situationDescription = other.getSituationDescription();
        if (this$situationDescription == null ? other$situationDescription != null : !this$situationDescription.equals(other$situationDescription))
            return false;
        final Object this$attentionDate = this.getAttentionDate();
        final Object other$attentionDate = other.getAttentionDate();
        if (this$attentionDate == null ? other$attentionDate != null : !this$attentionDate.equals(other$attentionDate))
            return false;
        // Uses List.equals, which is order-sensitive: ["a","b"] and ["b","a"] are unequal, and so
        // are an empty list and null.
        final Object this$attentionTypeDicts = this.getAttentionTypeDicts();
        final Object other$attentionTypeDicts = other.getAttentionTypeDicts();
        if (this$attentionTypeDicts == null ? other$attentionTypeDicts != null : !this$attentionTypeDicts.equals(other$attentionTypeDicts))
            return false;
        final Object this$attentionLevelToSave = this.getAttentionLevelToSave();
        final Object other$attentionLevelToSave = other.getAttentionLevelToSave();
        if (this$attentionLevelToSave == null ? other$attentionLevelToSave != null : !this$attentionLevelToSave.equals(other$attentionLevelToSave))
            return false;
        final Object this$attentionDateToSave = this.getAttentionDateToSave();
        final Object other$attentionDateToSave = other.getAttentionDateToSave();
        if (this$attentionDateToSave == null ? other$attentionDateToSave != null : !this$attentionDateToSave.equals(other$attentionDateToSave))
            return false;
        return true;
    }

    /**
     * Subclasses with extra state override this to refuse equality with plain instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof StudentsImportTemplate;
    }

    /**
     * Mixes the same nine fields as equals in the same order, so equal rows hash alike. The hash
     * changes whenever a resolved field is set, so a row should not be mutated while it sits in a
     * HashSet or serves as a HashMap key. A null field adds 43. For example, with a null studentId
     * the running value goes from 1 to 1*59+43 = 102.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $studentId = this.getStudentId();
        result = result * PRIME + ($studentId == null ? 43 : $studentId.hashCode());
        final Object $studentNo = this.getStudentNo();
        result = result * PRIME + ($studentNo == null ? 43 : $studentNo.hashCode());
        final Object $attentionType = this.getAttentionType();
        result = result * PRIME + ($attentionType == null ? 43 : $attentionType.hashCode());
        final Object $attentionLevel = this.getAttentionLevel();
        result = result * PRIME + ($attentionLevel == null ? 43 : $attentionLevel.hashCode());
        final Object $situationDescription = this.getSituationDescription();
        result = result * PRIME + ($situationDescription == null ? 43 : $situationDescription.hashCode());
        final Object $attentionDate = this.getAttentionDate();
        result = result * PRIME + ($attentionDate == null ? 43 : $attentionDate.hashCode());
        final Object $attentionTypeDicts = this.getAttentionTypeDicts();
        result = result * PRIME + ($attentionTypeDicts == null ? 43 : $attentionTypeDicts.hashCode());
        final Object $attentionLevelToSave = this.getAttentionLevelToSave();
        result = result * PRIME + ($attentionLevelToSave == null ? 43 : $attentionLevelToSave.hashCode());
        final Object $attentionDateToSave = this.getAttentionDateToSave();
        result = result * PRIME + ($attentionDateToSave == null ? 43 : $attentionDateToSave.hashCode());
        return result;
    }

    /**
     * Fields appear in declaration order rather than the order equals uses; the list prints
     * through its own toString.
     */
    @Override
    public String toString() {
        return "StudentsImportTemplate(studentNo=" + this.getStudentNo() + ", attentionType=" + this.getAttentionType() + ", attentionLevel=" + this.getAttentionLevel() + ", situationDescription=" + this.getSituationDescription() + ", attentionDate=" + this.getAttentionDate() + ", studentId=" + this.getStudentId() + ", attentionTypeDicts=" + this.getAttentionTypeDicts() + ", attentionLevelToSave=" + this.getAttentionLevelToSave() + ", attentionDateToSave=" + this.getAttentionDateToSave() + ")";
    }
}
