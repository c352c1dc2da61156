/*
 * Wraps the booking-notice entity for the API without adding fields; equality includes the
 * inherited fields.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.StuPrompt;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 预约须知表视图实体类
 *
 */
@EqualsAndHashCode(callSuper = true)
@Data
@ApiModel(value = "StuPromptVO对象", description = "预约须知表")
public class StuPromptVO extends StuPrompt {

    private static final long serialVersionUID = 1L;

}
