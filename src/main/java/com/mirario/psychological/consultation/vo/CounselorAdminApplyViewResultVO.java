/*
 * Returns one day of the counselor-admin appointment view: its year, month and date, plus a list
 * with one entry of counts per time slot.
 */
package com.mirario.psychological.consultation.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDate;
import java.util.List;

@ApiModel(value = "CounselorAdminApplyViewResultVO对象", description = "咨询师管理员-预约查看，接口数据返回对象")
@Data
public class CounselorAdminApplyViewResultVO {

    @ApiModelProperty(value = "年份")
    private Integer year;

    @ApiModelProperty(value = "月份")
    private Integer month;

    @ApiModelProperty(value = "日期")
    private LocalDate scheduleDate;

    /**
     * Each element holds the counts for one time slot on scheduleDate.
     */
    @ApiModelProperty(value = "各时间段数据")
    List<CounselorAdminApplyViewTimeSlotResultVO> timeSlotData;
}
