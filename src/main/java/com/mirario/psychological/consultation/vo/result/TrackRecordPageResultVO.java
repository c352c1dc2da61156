/*
 * Carries one tracking-record row of a paged result out to JSON clients: callers fill it through
 * the setters and Jackson reads it back through the getters, with the annotations deciding the
 * wire form of ids, dates and nulls. The Swagger annotations only describe the fields for API docs
 * and do not change serialization. Equality, hashing and the string form all cover the same
 * fourteen fields, so two instances that match field by field are interchangeable as map keys or
 * set members.
 */
package com.mirario.psychological.consultation.vo.result;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.newcapec.basedata.config.BaseDataNullJsonSerializer;
import com.mirario.psychological.consultation.vo.TrackAttentionVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.List;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 追踪记录分页结果集VO对象
 */
@ApiModel(value="TrackRecordPageResultVO对象", description="追踪记录分页结果集")
public class TrackRecordPageResultVO implements Serializable {

    /**
     * Kept fixed at 1, so Java serialization does not reject streams written before fields were
     * added or removed; mismatched fields are simply skipped or left null.
     */
    private static final long serialVersionUID=1L;

    /**
     * Written as a JSON string by ToStringSerializer so 64-bit ids above 2^53 stay exact for
     * JavaScript clients; a null id is handed to BaseDataNullJsonSerializer instead of being
     * written as a plain JSON null.
     */
    @ApiModelProperty(value = "追踪记录ID")
	@JsonSerialize(using = ToStringSerializer.class , nullsUsing = BaseDataNullJsonSerializer.class)
    private Long trackId;


    /**
     * Same string-and-null handling as trackId, so a client receives both ids in one consistent
     * form.
     */
    @ApiModelProperty(value = "重点学生ID")
    @JsonSerialize(using = ToStringSerializer.class , nullsUsing = BaseDataNullJsonSerializer.class)
    private Long proStuId;

    @ApiModelProperty(value = "是否解除关注")
    private String removeAttention;

    /**
     * Holds the caller's list by reference with no copy, so changes made to that list after
     * setting show through here and in equals and hashCode.
     */
    @ApiModelProperty(value = "关注类型")
    private List<TrackAttentionVO> attentionTypes;

	/**
	 * Level and its colour are separate strings; nothing here ties one to the other, so callers
	 * must set both together.
	 */
	@ApiModelProperty(value = "关注等级")
	private String attentionLevel;

	@ApiModelProperty(value = "关注等级颜色")
	private String attentionLevelColor;

    @ApiModelProperty(value = "谈话记录")
    private String conversationRecord;

    /**
     * JsonFormat fixes the JSON text form on output, while DateTimeFormat lets Spring bind the
     * same year-month-day text from request parameters.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "记录日期")
    private LocalDate recordDate;

    @ApiModelProperty(value = "跟踪记录来源")
    private String sourceType;

    /**
     * Long id with the same string output and null handling as trackId.
     */
    @ApiModelProperty(value = "心理咨询中心推送的沟通记录的ID")
    @JsonSerialize(using = ToStringSerializer.class , nullsUsing = BaseDataNullJsonSerializer.class)
    private Long resultId;

    /**
     * Although this is a count, ToStringSerializer makes it a JSON string, for example 3 is sent
     * as "3", so clients must parse it rather than expect a number.
     */
    @ApiModelProperty(value = "跟踪文件列表")
    @JsonSerialize(using = ToStringSerializer.class , nullsUsing = BaseDataNullJsonSerializer.class)
    private Integer fileCount;

	/**
	 * These three text fields carry no annotations, so Jackson writes them as plain strings or
	 * JSON null with its default settings.
	 */
	private String observeRecord;
    private String perceptionRecord;
    private String referralRecord;

    public Long getTrackId() {
        return this.trackId;
    }

    public Long getProStuId() {
        return this.proStuId;
    }

    public String getRemoveAttention() {
        return this.removeAttention;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this object's
     * state.
     */
    public List<TrackAttentionVO> getAttentionTypes() {
        return this.attentionTypes;
    }

    public String getAttentionLevel() {
        return this.attentionLevel;
    }

    public String getAttentionLevelColor() {
        return this.attentionLevelColor;
    }

    public String getConversationRecord() {
        return this.conversationRecord;
    }

    public LocalDate getRecordDate() {
        return this.recordDate;
    }

    public String getSourceType() {
        return this.sourceType;
    }

    public Long getResultId() {
        return this.resultId;
    }

    public Integer getFileCount() {
        return this.fileCount;
    }

	public String getObserveRecord() {
		return this.observeRecord;
	}

	public String getPerceptionRecord() {
		return this.perceptionRecord;
	}

	public String getReferralRecord() {
		return this.referralRecord;
	}

    public void setTrackId(final Long trackId) {
        this.trackId = trackId;
    }

    public void setProStuId(final Long proStuId) {
        this.proStuId = proStuId;
    }

    public void setRemoveAttention(final String removeAttention) {
        this.removeAttention = removeAttention;
    }

    /**
     * A null list is kept as null rather than replaced with an empty one; equals and hashCode
     * treat null and an empty list as different.
     */
    public void setAttentionTypes(final List<TrackAttentionVO> attentionTypes) {
        this.attentionTypes = attentionTypes;
    }

    public void setAttentionLevel(final String attentionLevel) {
        this.attentionLevel = attentionLevel;
    }

    public void setAttentionLevelColor(final String attentionLevelColor) {
        this.attentionLevelColor = attentionLevelColor;
    }

    public void setConversationRecord(final String conversationRecord) {
        this.conversationRecord = conversationRecord;
    }

    /**
     * Repeats the field's pattern on the setter so Jackson reads incoming dates in year-month-day
     * form when it builds this object from JSON.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    public void setRecordDate(final LocalDate recordDate) {
        this.recordDate = recordDate;
    }

    public void setSourceType(final String sourceType) {
        this.sourceType = sourceType;
    }

    public void setResultId(final Long resultId) {
        this.resultId = resultId;
    }

    public void setFileCount(final Integer fileCount) {
        this.fileCount = fileCount;
    }

	public void setObserveRecord(final String observeRecord) {
		this.observeRecord = observeRecord;
	}

	public void setPerceptionRecord(final String perceptionRecord) {
		this.perceptionRecord = perceptionRecord;
	}

	public void setReferralRecord(final String referralRecord) {
		this.referralRecord = referralRecord;
	}

    /**
     * Compares all fourteen fields through their getters, returning false at the first mismatch;
     * two nulls count as equal, a null against a value does not.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // Rejects null and unrelated types before the cast, so the cast below cannot fail.
        if (!(o instanceof TrackRecordPageResultVO)) return false;
        final TrackRecordPageResultVO other = (TrackRecordPageResultVO) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // is not judged equal to a plain instance in one direction only.
        if (!other.canEqual(this)) return false;
        final Object this$trackId = this.getTrackId();
        final Object other$trackId = other.getTrackId();
        // Each check uses the same pattern: if this side is null the other must be null too,
        // otherwise the value's own equals decides.
        if (this$trackId == null ? other$trackId != null : !this$trackId.equals(other$trackId)) return false;
        final Object this$proStuId = this.getProStuId();
        final Object other$proStuId = other.getProStuId();
        if (this$proStuId == null ? other$proStuId != null : !this$proStuId.equals(other$proStuId)) return false;
        final Object this$resultId = this.getResultId();
        final Object other$resultId = other.getResultId();
        if (this$resultId == null ? other$resultId != null : !this$resultId.equals(other$resultId)) return false;
        final Object this$fileCount = this.getFileCount();
        final Object other$fileCount = other.getFileCount();
        if (this$fileCount == null ? other$fileCount != null : !this$fileCount.equals(other$fileCount)) return false;
        final Object this$removeAttention = this.getRemoveAttention();
        final Object other$removeAttention = other.getRemoveAttention();
        if (this$removeAttention == null ? other$removeAttention != null : !this$removeAttention.equals(other$removeAttention))
            return false;
        // List equality compares elements in order, so the result depends on TrackAttentionVO's
        // own equals and on list order.
        final Object this$attentionTypes = this.getAttentionTypes();
        final Object other$attentionTypes = other.getAttentionTypes();
        if (this$attentionTypes == null ? other$attentionTypes != null : !this$attentionTypes.equals(other$attentionTypes))
            return false;
        final Object this$attentionLevel = this.getAttentionLevel();
        final Object other$attentionLevel = other.getAttentionLevel();
        if (this$attentionLevel == null ? other$attentionLevel != null : !this$attentionLevel.equals(other$attentionLevel))
            return false;
        final Object this$attentionLevelColor = this.getAttentionLevelColor();
        final Object other$attentionLevelColor = other.getAttentionLevelColor();
        if (this$attentionLevelColor == null ? other$attentionLevelColor != null : !this$attentionLevelColor.equals(other$attentionLevelColor))
            return false;
        final Object this$conversationRecord = this.getConversationRecord();
        final Object other$conversationRecord = other.getConversationRecord();
        if (this$conversationRecord == null ? other$conversationRecord != null : !this$conversationRecord.equals(other$conversationRecord))
            return false;
        final Object this$recordDate = this.getRecordDate();
        final Object other$recordDate = other.getRecordDate();
        if (this$recordDate == null ? other$recordDate != null : !this$recordDate.equals(other$recordDate)) return false;
        final Object this$sourceType = this.getSourceType();
        final Object other$sourceType = other.getSourceType();
        if (this$sourceType == null ? other$sourceType != null : !this$sourceType.equals(other$sourceType))
            return false;
        final Object this$observeRecord = this.getObserveRecord();
        final Object other$observeRecord = other.getObserveRecord();
        if (this$observeRecord == null ? other$observeRecord != null : !this$observeRecord.equals(other$observeRecord))
            return false;
        final Object this$perceptionRecord = this.getPerceptionRecord();
        final Object other$perceptionRecord = other.getPerceptionRecord();
        if (this$perceptionRecord == null ? other$perceptionRecord != null : !this$perceptionRecord.equals(other$perceptionRecord))
            return false;
        final Object this$referralRecord = this.getReferralRecord();
        final Object other$referralRecord = other.getReferralRecord();
        if (this$referralRecord == null ? other$referralRecord != null : !this$referralRecord.equals(other$referralRecord))
            return false;
        // Reached only when every field matched.
        return true;
    }

    /**
     * Subclasses that add state should override this to accept only their own type, keeping equals
     * symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof TrackRecordPageResultVO;
    }

    /**
     * Folds the fields in the same set and order that equals checks, so equal objects always
     * produce the same hash.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 59 and adds the field's hash, or 43 when the
        // field is null.
        final int PRIME = 59;
        int result = 1;
        final Object $trackId = this.getTrackId();
        // With trackId and proStuId both null, the value goes from 1 to 1*59+43 = 102 and then
        // 102*59+43 = 6061; int overflow on later steps simply wraps around.
        result = result * PRIME + ($trackId == null ? 43 : $trackId.hashCode());
        final Object $proStuId = this.getProStuId();
        result = result * PRIME + ($proStuId == null ? 43 : $proStuId.hashCode());
        final Object $resultId = this.getResultId();
        result = result * PRIME + ($resultId == null ? 43 : $resultId.hashCode());
        final Object $fileCount = this.getFileCount();
        result = result * PRIME + ($fileCount == null ? 43 : $fileCount.hashCode());
        final Object $removeAttention = this.getRemoveAttention();
        result = result * PRIME + ($removeAttention == null ? 43 : $removeAttention.hashCode());
        final Object $attentionTypes = this.getAttentionTypes();
        // Uses List.hashCode, which depends on each element's hashCode and on order, matching the
        // ordered comparison in equals.
        result = result * PRIME + ($attentionTypes == null ? 43 : $attentionTypes.hashCode());
        final Object $attentionLevel = this.getAttentionLevel();
        result = result * PRIME + ($attentionLevel == null ? 43 : $attentionLevel.hashCode());
        final Object $attentionLevelColor = this.getAttentionLevelColor();
        result = result * PRIME + ($attentionLevelColor == null ? 43 : $attentionLevelColor.hashCode());
        final Object $conversationRecord = this.getConversationRecord();
        result = result * PRIME + ($conversationRecord == null ? 43 : $conversationRecord.hashCode());
        final Object $recordDate = this.getRecordDate();
        result = result * PRIME + ($recordDate == null ? 43 : $recordDate.hashCode());
        final Object $sourceType = this.getSourceType();
        result = result * PRIME + ($sourceType == null ? 43 : $sourceType.hashCode());
        final Object $observeRecord = this.getObserveRecord();
        result = result * PRIME + ($observeRecord == null ? 43 : $observeRecord.hashCode());
        final Object $perceptionRecord = this.getPerceptionRecord();
        result = result * PRIME + ($perceptionRecord == null ? 43 : $perceptionRecord.hashCode());
        final Object $referralRecord = this.getReferralRecord();
        result = result * PRIME + ($referralRecord == null ? 43 : $referralRecord.hashCode());
        return result;
    }

    /**
     * Lists every field by name, including the full text fields and the attention list through its
     * own toString, so the output can be long.
     */
    @Override
    public String toString() {
        return "TrackRecordPageResultVO(trackId=" + this.getTrackId() + ", proStuId=" + this.getProStuId() + ", removeAttention=" + this.getRemoveAttention() + ", attentionTypes=" + this.getAttentionTypes() + ", attentionLevel=" + this.getAttentionLevel() + ", attentionLevelColor=" + this.getAttentionLevelColor() + ", conversationRecord=" + this.getConversationRecord() + ", recordDate=" + this.getRecordDate() + ", sourceType=" + this.getSourceType() + ", resultId=" + this.getResultId() + ", fileCount=" + this.getFileCount() + ", observeRecord=" + this.getObserveRecord() + ", perceptionRecord=" + this.getPerceptionRecord() + ", referralRecord=" + this.getReferralRecord() + ")";
    }
}
