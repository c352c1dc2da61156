/*
 * Counts for one duty time slot in the admin appointment view of a day: start and end times as
 * strings, plus how many schedules, booked and pending-review records the slot holds.
 */
package com.mirario.psychological.consultation.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 咨询师管理员-预约查看，每天里面单个时间段的数据
 */
@Data
@ApiModel(value = "CounselorAdminApplyViewTimeSlotResultVO对象", description = "咨询师管理员-预约查看，每天里面单个时间段的数据")
public class CounselorAdminApplyViewTimeSlotResultVO {

    @ApiModelProperty(value = "开始时间")
    private String startTime;
    @ApiModelProperty(value = "结束时间")
    private String endTime;
    @ApiModelProperty(value = "值班时间段内一共有多少条排班记录")
    private Integer scheduleCount;
    /**
     * The slot is full when this equals scheduleCount, for example 3 booked of 3 schedules; 2 of 3
     * means places remain.
     */
    @ApiModelProperty(value = "值班时间段内一共有多少条已预约的记录，如果与scheduleCount相同代表已约满；否则代表未约满")
    private Integer applyedCount;
    @ApiModelProperty(value = "值班时间段内一共有多少条待审核的记录")
    private Integer toCheckCount;

}
