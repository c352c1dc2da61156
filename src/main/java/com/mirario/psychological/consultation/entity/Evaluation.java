/*
 * Maps one row of the CONSULT_EVALUATION table to a MyBatis-Plus entity holding a student's
 * overall psychological evaluation result and its import time. Lombok generates the accessors, and
 * equality also compares the inherited BasicEntity fields.
 */
package com.mirario.psychological.consultation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.BasicEntity;

@Data
@TableName("CONSULT_EVALUATION")
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "Evaluation对象", description = "心理测评")
public class Evaluation extends BasicEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Numeric key of the evaluated student; the entity stores only the ID, not the student record
	 * itself.
	 */
	@ApiModelProperty(value = "学生ID")
    @TableField("STUDENT_ID")
	private Long studentId;

	@ApiModelProperty(value = "综合测评结果")
	@TableField("EVALUATION_RESULT")
	private String evaluationResult;

	@ApiModelProperty(value = "导入时间")
	@TableField("IMPORT_TIME")
	private Date importTime;

	@ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID")
    private String tenantId;

}
