/*
 * Flattens one scheduling slot for a two-week view: its date, weekday, time range, campus,
 * counselor and booked student. Every Long id is sent as a JSON string so JavaScript keeps its
 * precision.
 */
package com.mirario.psychological.consultation.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDate;

import lombok.Data;

/**
 * 两周排班信息对象
 */
@Data
@ApiModel(value = "SchedulingTwoWeekInfoVO对象", description = "两周排班信息对象")
public class SchedulingTwoWeekInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonSerialize(using = ToStringSerializer.class)
    @ApiModelProperty("排班ID")
    private Long scheduleId;

    @ApiModelProperty("排班日期")
    private LocalDate scheduleDate;

    /**
     * Numbers run from 1 for Monday to 7 for Sunday, unlike Calendar.DAY_OF_WEEK, where Sunday is
     * 1.
     */
    @ApiModelProperty("周几（1为周一，7为周日）")
    private Integer week;

    /**
     * Start and end times are kept as text rather than LocalTime, so no time parsing or formatting
     * happens in this object.
     */
    @ApiModelProperty("开始时间")
    private String startTime;

    @ApiModelProperty("结束时间")
    private String endTime;

    @JsonSerialize(using = ToStringSerializer.class)
    @ApiModelProperty("校区ID")
    private Long campusId;

    @ApiModelProperty("校区名称")
    private String campusName;

    @JsonSerialize(using = ToStringSerializer.class)
    @ApiModelProperty("咨询师ID")
    private Long counselorId;

    @ApiModelProperty("咨询师名称")
    private String counselorName;

    @JsonSerialize(using = ToStringSerializer.class)
    @ApiModelProperty("预约学生ID")
    private Long studentId;

    /**
     * This is a string code: by its label, 0 means bookable and 1 means fully booked.
     */
    @ApiModelProperty("预约状态（0为可预约，1为已约满）")
    private String consultStatus;

}
