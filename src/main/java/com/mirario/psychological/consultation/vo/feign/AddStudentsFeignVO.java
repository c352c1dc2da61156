/*
 * Carries the payload for adding a key student: the student view, a tracking record, and that
 * record's attention-type entries. Unlike TrackVO it has no superclass state, so equality, hashing
 * and text output cover exactly these three fields. The accessors only read and write fields.
 */
package com.mirario.psychological.consultation.vo.feign;

import com.mirario.psychological.consultation.entity.Track;
import com.mirario.psychological.consultation.entity.TrackAttention;
import com.mirario.psychological.consultation.vo.StudentsVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * AddStudentsFeignVO对象
 * </p>
 *
 */
@ApiModel(value = "AddStudentsFeignVO对象",description = "添加重点学生参数实体-（重点学生，沟通咨询师信息，追踪记录）")
public class AddStudentsFeignVO implements Serializable {

    @ApiModelProperty(value = "重点学生信息，包含沟通的咨询师信息")
    private StudentsVO studentsVO;

    @ApiModelProperty(value = "重点学生追踪记录")
    private Track track;

    @ApiModelProperty(value = "重点学生追踪记录关注类型")
    private List<TrackAttention> trackAttentions;

    public StudentsVO getStudentsVO() { return studentsVO; }

    public Track getTrack() { return track; }

    public List<TrackAttention> getTrackAttentions() { return trackAttentions; }

    public void setStudentsVO(StudentsVO studentsVO) { this.studentsVO = studentsVO; }

    public void setTrack(Track track) { this.track = track; }

    /**
     * Stores the given list reference, not a copy.
     */
    public void setTrackAttentions(List<TrackAttention> trackAttentions) { this.trackAttentions = trackAttentions; }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AddStudentsFeignVO)) return false;
        final AddStudentsFeignVO other = (AddStudentsFeignVO) o;
        // The reverse canEqual call keeps a.equals(b) and b.equals(a) in agreement when a subclass
        // is involved.
        if (!other.canEqual(this)) return false;
        final Object this$studentsVO = this.getStudentsVO();
        final Object other$studentsVO = other.getStudentsVO();
        // A null student on both sides matches, and a null on one side only fails.
        if (this$studentsVO == null ? other$studentsVO != null : !this$studentsVO.equals(other$studentsVO))
            return false;
        final Object this$track = this.getTrack();
        final Object other$track = other.getTrack();
        if (this$track == null ? other$track != null : !this$track.equals(other$track)) return false;
        final Object this$trackAttentions = this.getTrackAttentions();
        final Object other$trackAttentions = other.getTrackAttentions();
        // List equality is element by element in order, so reordered attention entries make the
        // objects unequal.
        if (this$trackAttentions == null ? other$trackAttentions != null : !this$trackAttentions.equals(other$trackAttentions))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {return other instanceof AddStudentsFeignVO;}

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // With no superclass, the seed is 1. If only the track list is null, the last step adds 43
        // for it, after the student and track hashes have been folded in by multiplying by 59.
        int result = 1;
        final Object $studentsVO = this.getStudentsVO();
        result = result * PRIME + ($studentsVO == null ? 43 : $studentsVO.hashCode());
        final Object $track = this.getTrack();
        result = result * PRIME + ($track == null ? 43 : $track.hashCode());
        final Object $trackAttentions = this.getTrackAttentions();
        result = result * PRIME + ($trackAttentions == null ? 43 : $trackAttentions.hashCode());
        // Overflow wraps silently, so the result can be negative; only consistency with equals
        // matters.
        return result;
    }

    @Override
    public String toString() {return "AddStudentsFeignVO(studentsVO=" + this.getStudentsVO() + ", track=" + this.getTrack() + ", trackAttentions=" + this.getTrackAttentions() + ")";}
}
