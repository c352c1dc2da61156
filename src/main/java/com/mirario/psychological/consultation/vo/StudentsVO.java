/*
 * Wraps a key student row with its list of attention types and a counselor record for the page;
 * Lombok's equals/hashCode also include the inherited Students fields.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.StuAttention;
import com.mirario.psychological.consultation.entity.StuCounselor;
import com.mirario.psychological.consultation.entity.Students;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @description: 重点学生表对象包装
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "StudentsVO对象", description = "重点学生表")
public class StudentsVO extends Students {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "关注类型集合")
	private List<StuAttention> stuAttentions;

	/**
	 * Per its label, this is filled in when the consultation center adds the student.
	 */
	@ApiModelProperty(value = "咨询中心添加附带咨询师信息")
	private StuCounselor stuCounselor;
}
