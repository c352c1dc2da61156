/*
 * Holds the scalar parameters for updating a key student's tracking data: the student id, an
 * attention level, a communication result id, and the acting user id. All four are nullable boxed
 * values. equals, hashCode and toString each cover exactly these four. Two instances match only
 * when every field is equal or null on both sides.
 */
package com.mirario.psychological.consultation.vo.feign;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * <p>
 * ModifyTrackFeignVO对象
 * </p>
 *
 */
@ApiModel(value = "ModifyTrackFeignVO对象",description = "重点学生维护参数实体-（追踪记录）")
public class ModifyTrackFeignVO implements Serializable {

    @ApiModelProperty(value = "重点学生ID")
    private Long proStudentsId;

    @ApiModelProperty(value = "关注级别，同时修改到跟踪记录和重点学生表")
    private String attentionLevel;

    @ApiModelProperty(value = "心理咨询沟通结果记录ID")
    private Long resultId;

    @ApiModelProperty(value = "心理咨询中心修改人")
    private Long createUser;

    public Long getProStudentsId() { return proStudentsId; }

    public String getAttentionLevel() { return attentionLevel; }

    public Long getResultId() { return resultId; }

    public Long getCreateUser() { return createUser; }

    public void setProStudentsId(Long proStudentsId) { this.proStudentsId = proStudentsId; }

    public void setAttentionLevel(String attentionLevel) { this.attentionLevel = attentionLevel; }

    public void setResultId(Long resultId) { this.resultId = resultId; }

    public void setCreateUser(Long createUser) { this.createUser = createUser; }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ModifyTrackFeignVO)) return false;
        final ModifyTrackFeignVO other = (ModifyTrackFeignVO) o;
        if (!other.canEqual(this)) return false;
        // Checks run in the order id, resultId, createUser, attentionLevel rather than declaration
        // order. The set of fields is the same, so the result is unaffected.
        final Object this$proStudentsId = this.getProStudentsId();
        final Object other$proStudentsId = other.getProStudentsId();
        // Long.equals compares by value, so two distinct Long objects holding 7 are equal here,
        // unlike with ==.
        if (this$proStudentsId == null ? other$proStudentsId != null : !this$proStudentsId.equals(other$proStudentsId))
            return false;
        final Object this$resultId = this.getResultId();
        final Object other$resultId = other.getResultId();
        if (this$resultId == null ? other$resultId != null : !this$resultId.equals(other$resultId)) return false;
        final Object this$createUser = this.getCreateUser();
        final Object other$createUser = other.getCreateUser();
        if (this$createUser == null ? other$createUser != null : !this$createUser.equals(other$createUser))
            return false;
        final Object this$attentionLevel = this.getAttentionLevel();
        final Object other$attentionLevel = other.getAttentionLevel();
        // String.equals is case-sensitive, so level strings that differ only in case do not match.
        if (this$attentionLevel == null ? other$attentionLevel != null : !this$attentionLevel.equals(other$attentionLevel))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {return other instanceof ModifyTrackFeignVO;}

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // With all four fields null: 1*59+43=102, 102*59+43=6061, 6061*59+43=357642, and
        // 357642*59+43=21100921.
        int result = 1;
        final Object $proStudentsId = this.getProStudentsId();
        result = result * PRIME + ($proStudentsId == null ? 43 : $proStudentsId.hashCode());
        final Object $resultId = this.getResultId();
        result = result * PRIME + ($resultId == null ? 43 : $resultId.hashCode());
        final Object $createUser = this.getCreateUser();
        result = result * PRIME + ($createUser == null ? 43 : $createUser.hashCode());
        final Object $attentionLevel = this.getAttentionLevel();
        // Any new field must be added here, in equals and in toString together, or equal objects
        // could hash differently.
        result = result * PRIME + ($attentionLevel == null ? 43 : $attentionLevel.hashCode());
        return result;
    }

    @Override
    public String toString() {return "ModifyTrackFeignVO(proStudentsId=" + this.getProStudentsId() + ", attentionLevel=" + this.getAttentionLevel() + ", resultId=" + this.getResultId() + ", createUser=" + this.getCreateUser() + ")";}
}
