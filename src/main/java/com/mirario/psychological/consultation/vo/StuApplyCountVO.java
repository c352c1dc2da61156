/*
 * Exposes the student booking-count entity to the API as is; equals and hashCode include the
 * inherited fields through callSuper = true.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.StuApplyCount;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 学生预约次数表视图实体类
 *
 */
@EqualsAndHashCode(callSuper = true)
@Data
@ApiModel(value = "StuApplyCountVO对象", description = "学生预约次数表")
public class StuApplyCountVO extends StuApplyCount {

    private static final long serialVersionUID = 1L;

}
