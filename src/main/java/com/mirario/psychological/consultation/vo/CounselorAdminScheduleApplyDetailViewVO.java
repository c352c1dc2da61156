/*
 * Response for the admin appointment detail view: the pending-review entries, the booked entries,
 * and a flag telling the client whether to show the pending list.
 */
package com.mirario.psychological.consultation.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 管理员预约查看详情接口返回的数据实体对象
 */
@Data
@ApiModel(value = "CounselorAdminScheduleApplyDetailViewVO对象", description = "管理员预约查看详情接口返回的数据实体对象")
public class CounselorAdminScheduleApplyDetailViewVO {

    @ApiModelProperty(value = "待审核预约对象集合")
    private List<SchedulingVO> toCheckApplyDetails;
    @ApiModelProperty(value = "已预约排班对象集合")
    private List<SchedulingVO> applyedScheduleDetails;
    /**
     * Lombok drops the "is" prefix for a primitive boolean, so the setter is
     * setShowToCheckApplyDetails and Jackson names the property showToCheckApplyDetails; unset, it
     * is false.
     */
    @ApiModelProperty(value = "是否展示待审核预约集合")
    private boolean isShowToCheckApplyDetails;

}
