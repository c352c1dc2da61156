/*
 * Exposes the key-student counselor entity as is; equals and hashCode compare the inherited fields
 * because of callSuper = true.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.StuCounselor;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 重点学生咨询师表视图实体类
 *
 */
@EqualsAndHashCode(callSuper = true)
@Data
@ApiModel(value = "StuCounselorVO对象", description = "重点学生咨询师表")
public class StuCounselorVO extends StuCounselor {

    private static final long serialVersionUID = 1L;

}
