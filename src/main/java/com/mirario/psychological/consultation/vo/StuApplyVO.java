/*
 * Hands the student booking entity to the API unchanged; callSuper = true keeps the inherited
 * fields in equals and hashCode.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.StuApply;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 学生预约表视图实体类
 *
 */
@EqualsAndHashCode(callSuper = true)
@Data
@ApiModel(value = "StuApplyVO对象", description = "学生预约表")
public class StuApplyVO extends StuApply {

    private static final long serialVersionUID = 1L;

}
