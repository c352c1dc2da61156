/*
 * Bundles the three values sent together when maintaining a key student: the counselor contact
 * record, one tracking record, and that record's attention-type entries. It has no logic beyond
 * field access and value equality over all three fields. Two bundles with equal parts therefore
 * behave as the same key in hash-based sets and maps.
 */
package com.mirario.psychological.consultation.vo.feign;

import com.mirario.psychological.consultation.entity.StuCounselor;
import com.mirario.psychological.consultation.entity.Track;
import com.mirario.psychological.consultation.entity.TrackAttention;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * AddCounselorFeignVO对象
 * </p>
 *
 */
@ApiModel(value = "AddCounselorFeignVO",description = "重点学生维护参数实体-（沟通咨询师和追踪记录）")
public class AddCounselorFeignVO implements Serializable {

    @ApiModelProperty(value = "重点学生沟通的咨询师信息")
    private StuCounselor stuCounselor;

    @ApiModelProperty(value = "重点学生追踪记录")
    private Track track;

    @ApiModelProperty(value = "重点学生追踪记录关注类型")
    private List<TrackAttention> trackAttentions;

    public StuCounselor getStuCounselor() { return stuCounselor; }

    public Track getTrack() { return track; }

    public List<TrackAttention> getTrackAttentions() { return trackAttentions; }

    public void setStuCounselor(StuCounselor stuCounselor) { this.stuCounselor = stuCounselor; }

    public void setTrack(Track track) { this.track = track; }

    /**
     * The list is kept by reference, so the caller and this object share one list.
     */
    public void setTrackAttentions(List<TrackAttention> trackAttentions) { this.trackAttentions = trackAttentions; }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AddCounselorFeignVO)) return false;
        final AddCounselorFeignVO other = (AddCounselorFeignVO) o;
        // Checking canEqual from the other side keeps equality symmetric if a subclass narrows it.
        if (!other.canEqual(this)) return false;
        final Object this$stuCounselor = this.getStuCounselor();
        final Object other$stuCounselor = other.getStuCounselor();
        // Fields are compared in declaration order and the first mismatch returns false; null on
        // both sides counts as equal.
        if (this$stuCounselor == null ? other$stuCounselor != null : !this$stuCounselor.equals(other$stuCounselor))
            return false;
        final Object this$track = this.getTrack();
        final Object other$track = other.getTrack();
        if (this$track == null ? other$track != null : !this$track.equals(other$track)) return false;
        final Object this$trackAttentions = this.getTrackAttentions();
        final Object other$trackAttentions = other.getTrackAttentions();
        if (this$trackAttentions == null ? other$trackAttentions != null : !this$trackAttentions.equals(other$trackAttentions))
            return false;
        return true;
    }

    /**
     * Not final, so a subclass that adds fields can override this and refuse to equal a plain
     * AddCounselorFeignVO.
     */
    protected boolean canEqual(Object other) {return other instanceof AddCounselorFeignVO;}

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starts at 1 because there is no superclass state. With all three fields null:
        // 1*59+43=102, then 102*59+43=6061, then 6061*59+43=357642.
        int result = 1;
        final Object $stuCounselor = this.getStuCounselor();
        result = result * PRIME + ($stuCounselor == null ? 43 : $stuCounselor.hashCode());
        final Object $track = this.getTrack();
        result = result * PRIME + ($track == null ? 43 : $track.hashCode());
        final Object $trackAttentions = this.getTrackAttentions();
        result = result * PRIME + ($trackAttentions == null ? 43 : $trackAttentions.hashCode());
        return result;
    }

    @Override
    public String toString() {return "AddCounselorFeignVO(stuCounselor=" + this.getStuCounselor() + ", track=" + this.getTrack() + ", trackAttentions=" + this.getTrackAttentions() + ")";}
}
