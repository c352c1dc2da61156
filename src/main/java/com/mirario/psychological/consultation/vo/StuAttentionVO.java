/*
 * Extends a key-student attention-type row with its dictionary entry for the page; equals/hashCode
 * include the inherited StuAttention fields, and serialVersionUID fixes the serialized form.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.StuAttention;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.system.entity.Dict;

/**
 * 重点学生关注类型表包装类,返回页面的字段信息
 *
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "StuAttentionVO对象", description = "重点学生关注类型表")
public class StuAttentionVO extends StuAttention {
	private static final long serialVersionUID = 1L;
	@ApiModelProperty(value = "关注类型字典")
	private Dict attentionTypeDict;
}
