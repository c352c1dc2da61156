/*
 * Response for the scheduling page's current month: the configured time slots and that month's
 * scheduling entries.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.ScheduleTime;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 排班页面获取当月排班数据结果VO
 */
@Data
@ApiModel(value = "SchedulingSearchResultVO对象", description = "排班页面获取当月排班数据结果VO")
public class SchedulingSearchResultVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Despite the field name, this list holds ScheduleTime items, not ScheduleTimeSet.
     */
    @ApiModelProperty("当月排班设定数据")
    private List<ScheduleTime> scheduleTimeSets;

    /**
     * One entry for each scheduling record of the month.
     */
    @ApiModelProperty("当月排班数据集合")
    private List<SchedulingVO> currentMonthSchedulings;
}
