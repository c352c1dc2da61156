/*
 * One counselor's scheduling state on one day; equality and hashing use only counselorId, so sets
 * and distinct() treat entries for the same counselor as duplicates whatever their status.
 */
package com.mirario.psychological.consultation.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

import org.springblade.core.mp.basic.NumNullJsonSerializer;

/**
 * 某天排班信息对象
 */
@Data
@ApiModel(value = "SchedulingOneDayInfoVO对象", description = "某天排班信息对象")
public class SchedulingOneDayInfoVO extends SchedulingTwoWeekInfoVO implements Serializable, Cloneable {

    /**
     * Fixed serialization version for the serialized form.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ToStringSerializer writes the ID as a JSON string, so large Long values keep their precision
     * in JavaScript clients.
     */
    @JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
    @ApiModelProperty("咨询师ID")
    private Long counselorId;

    @ApiModelProperty(value = "咨询师名称", hidden = true)
    private String counselorName;

    @ApiModelProperty("性别")
    private String sex;

    @ApiModelProperty("教师介绍")
    private String counselorDesc;

    @ApiModelProperty("教师照片")
    private String counselorPortrait;

    /**
     * Status is a string code, "0" or "1", not a number or boolean.
     */
    @ApiModelProperty("0为可预约，1为已约满")
    private String consultStatus;

    /**
     * Object.clone makes a shallow copy; this works because the class implements Cloneable.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * 重写了equals方法和hashCode，只按counselorId判断，默认只要看咨询师即可，不需要根据预约状态再判断一遍
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is used, so a SchedulingOneDayDetailInfoVO never equals a plain instance with
        // the same counselorId.
        if (o == null || getClass() != o.getClass()) return false;

        SchedulingOneDayInfoVO that = (SchedulingOneDayInfoVO) o;

        // counselorId must not be null here, or this call throws NullPointerException.
        return counselorId.equals(that.counselorId);
    }

    @Override
    public int hashCode() {
        // This matches equals: two instances with the same counselorId get the same hash code.
        return counselorId.hashCode() ;
    }
}
