/*
 * Holds two first-time flags for a student: a first appointment and a first registration-form
 * entry.
 */
package com.mirario.psychological.consultation.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
@ApiModel(value = "StuApplyIsNewVO对象", description = "是否第一次预约记录")
public class StuApplyIsNewVO {
   
    /**
     * Boxed Boolean, so the field stays null unless set.
     */
    @ApiModelProperty(value = "是否第一次预约")
    private Boolean isNew;
    
    @ApiModelProperty(value = "是否第一次填登记表")
    private Boolean isSave;
}
