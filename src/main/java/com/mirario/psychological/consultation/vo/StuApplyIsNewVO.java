/*
 * Tells the client whether a student is booking for the first time and is filling in the
 * registration form for the first time, together with the student's appointment records.
 */
package com.mirario.psychological.consultation.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

@Data
@ApiModel(value = "StuApplyIsNewVO对象", description = "是否第一次预约记录")
public class StuApplyIsNewVO {
    @ApiModelProperty("是否第一次预约")
    private Boolean isNew;
    @ApiModelProperty("是否第一次填登记表")
    private Boolean isSave;

    List<StuApplyVO> stuApplies;
}
