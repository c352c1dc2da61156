/*
 * Extends a Track record with three attached values: its file attachments, the related student as
 * a StudentsVO, and its attention-type entries. One object then carries a record together with its
 * related data. The accessors only read and write fields. equals and hashCode first defer to the
 * inherited Track logic and then fold in the three added fields.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.Track;
import com.mirario.psychological.consultation.entity.TrackFile;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * <p>
 * TrackVO对象
 * </p>
 *
 */
@ApiModel(value = "TrackVO对象", description = "跟踪记录表")
public class TrackVO extends Track  {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "跟踪附件列表")
	private List<TrackFile> trackFiles;

	@ApiModelProperty(value = "重点学生")
	private StudentsVO studentsVO;

	@ApiModelProperty(value = "跟踪记录关注类型集合")
	private List<TrackAttentionVO> trackAttentions;


	public List<TrackFile> getTrackFiles() {
		return trackFiles;
	}

	public StudentsVO getStudentsVO() {
		return studentsVO;
	}

	public List<TrackAttentionVO> getTrackAttentions() {
		return trackAttentions;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through this
	 * object.
	 */
	public void setTrackFiles(List<TrackFile> trackFiles) {
		this.trackFiles = trackFiles;
	}

	public void setStudentsVO(StudentsVO studentsVO) {
		this.studentsVO = studentsVO;
	}

	public void setTrackAttentions(List<TrackAttentionVO> trackAttentions) {
		this.trackAttentions = trackAttentions;
	}

	@Override
	public String toString() {
		// Prints only the three fields declared here; the inherited Track fields do not appear in
		// this text.
		return "TrackVO(trackFiles=" + this.getTrackFiles() + ", studentsVO=" + this.getStudentsVO() + ", trackAttentions=" + this.getTrackAttentions() + ")";
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof TrackVO)) return false;
		final TrackVO other = (TrackVO) o;
		// Asking the other side keeps equality symmetric: a subclass that narrows canEqual refuses
		// to equal a plain TrackVO, and a plain TrackVO refuses it in turn.
		if (!other.canEqual(this)) return false;
		// Inherited Track state must match before the added fields are checked.
		if (!super.equals(o)) return false;
		final Object this$trackFiles = this.getTrackFiles();
		final Object other$trackFiles = other.getTrackFiles();
		// Two nulls match and a single null never does; List.equals is order-sensitive, so the
		// same attachments in another order are unequal.
		if (this$trackFiles == null ? other$trackFiles != null : !this$trackFiles.equals(other$trackFiles)) return false;
		final Object this$studentsVO = this.getStudentsVO();
		final Object other$studentsVO = other.getStudentsVO();
		if (this$studentsVO == null ? other$studentsVO != null : !this$studentsVO.equals(other$studentsVO)) return false;
		final Object this$trackAttentions = this.getTrackAttentions();
		final Object other$trackAttentions = other.getTrackAttentions();
		if (this$trackAttentions == null ? other$trackAttentions != null : !this$trackAttentions.equals(other$trackAttentions)) return false;
		return true;
	}

	@Override
	protected boolean canEqual(final Object other) {return other instanceof TrackVO;}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		// Seeding with the inherited hash keeps hashCode consistent with equals, which also
		// includes the Track fields.
		int result = super.hashCode();
		final Object $trackFiles = this.getTrackFiles();
		// Each step multiplies by 59 and adds the field hash, or 43 for null; int overflow simply
		// wraps.
		result = result * PRIME + ($trackFiles == null ? 43 : $trackFiles.hashCode());
		final Object $studentsVO = this.getStudentsVO();
		result = result * PRIME + ($studentsVO == null ? 43 : $studentsVO.hashCode());
		final Object $trackAttentions = this.getTrackAttentions();
		result = result * PRIME + ($trackAttentions == null ? 43 : $trackAttentions.hashCode());
		return result;
	}
}
