/*
 * Reuses the StuApply entity's fields unchanged as the object for changing an appointment
 * application's status, adding no fields of its own.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.StuApply;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 学生预约申请状态修改 StuApplyStatusUpdateVO
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "StuApplyStatusUpdateVO对象", description = "学生预约申请状态修改对象")
public class StuApplyStatusUpdateVO extends StuApply {

    private static final long serialVersionUID = 1L;


}
