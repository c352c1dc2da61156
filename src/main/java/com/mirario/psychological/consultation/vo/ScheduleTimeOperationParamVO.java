/*
 * Request body for one scheduling-time operation; it holds both the small time slots and the large
 * time periods together.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.ScheduleTime;
import com.mirario.psychological.consultation.entity.ScheduleTimeSet;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 排班时间信息操作参数VO
 */
@Data
@ApiModel(value = "ScheduleTimeOperationParamVO对象", description = "排班时间操作参数对象")
public class ScheduleTimeOperationParamVO implements Serializable {

    /**
     * Fixed serialization version for the serialized form.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("排班时间-小时间段集合")
    List<ScheduleTime> scheduleTimeList;

    /**
     * Large periods, sent alongside the small slots in the same request.
     */
    @ApiModelProperty("排班时间-大时间段集合")
    List<ScheduleTimeSet> scheduleTimeSetList;
}
