/*
 * Joins one booking with its slot for display: the consultation mode, the leave reason and booking
 * note, the slot's date and times, and its campus and counselor. Each Long id is sent as a JSON
 * string.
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
 * 预约排班详情对象
 */
@Data
@ApiModel(value = "StuApplyDetailInfoVO对象", description = "预约排班详情对象")
public class StuApplyDetailInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * id is the booking's own id, while scheduleDate and the time and place fields after it
     * describe the slot the booking was made for.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    @ApiModelProperty("预约ID")
    private Long id;

    @JsonSerialize(using = ToStringSerializer.class)
    @ApiModelProperty("咨询方式ID")
    private Long modeId;

    @ApiModelProperty("咨询方式")
    private String modeName;

    @ApiModelProperty("请假原因")
    private String leaveMessage;

    @ApiModelProperty("预约说明")
    private String applyDescription;

    @ApiModelProperty("排班日期")
    private LocalDate scheduleDate;

    @ApiModelProperty("开始时间")
    private String startTime;

    @ApiModelProperty("结束时间")
    private String endTime;

    /**
     * This holds the slot's status code, not the booking's own status, as its label says.
     */
    @ApiModelProperty("排班状态")
    private String consultStatus;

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

}
