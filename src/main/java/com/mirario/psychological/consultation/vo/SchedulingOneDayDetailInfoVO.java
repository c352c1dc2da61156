/*
 * Adds the counselor's campus to the one-day scheduling info for one counselor.
 */
package com.mirario.psychological.consultation.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 某天某咨询师排班信息对象
 */
@Data
@ApiModel(value = "SchedulingOneDayDetailInfoVO对象", description = "某天某咨询师排班信息")
@EqualsAndHashCode(callSuper = true)
public class SchedulingOneDayDetailInfoVO extends SchedulingOneDayInfoVO {

    /**
     * Lombok equality here compares areas together with the parent's fields, including counselorId.
     */
    @ApiModelProperty("咨询师校区")
    private String areas;

    /**
     * Sets only the campus; counselorId stays null, so equals or hashCode from the parent would
     * fail until it is set.
     */
    public SchedulingOneDayDetailInfoVO(String areas) {
        this.areas = areas;
    }

    /**
     * No-argument constructor, used for binding and frameworks.
     */
    public SchedulingOneDayDetailInfoVO() {
    }
}
