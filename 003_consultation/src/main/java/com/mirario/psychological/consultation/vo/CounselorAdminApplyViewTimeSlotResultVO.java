/*
 * Holds the counts for a single time slot on one day of the counselor-admin appointment view; the
 * slot's start and end times are kept as plain strings.
 */
package com.mirario.psychological.consultation.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel(value = "CounselorAdminApplyViewTimeSlotResultVO对象", description = "咨询师管理员-预约查看，每天里面单个时间段的数据")
@Data
public class CounselorAdminApplyViewTimeSlotResultVO {

    @ApiModelProperty(value = "开始时间")
    private String startTime;

    @ApiModelProperty(value = "结束时间")
    private String endTime;

    @ApiModelProperty(value = "值班时间段内一共有多少条排班记录")
    private Integer scheduleCount;

    /**
     * Zero means the slot is fully booked; any value above zero means some schedule records in the
     * slot are still open for booking.
     */
    @ApiModelProperty(value = "值班时间段内一共有多少条待预约的记录，如果为0代表已约满；如果大于0，则代表未约满")
    private Integer toWaitApplyCount;

    @ApiModelProperty(value = "值班时间段内一共有多少条待审核的记录")
    private Integer toCheckCount;

}
