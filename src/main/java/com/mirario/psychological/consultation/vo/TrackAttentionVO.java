/*
 * Extends a tracking-record attention-type row with the type's display name for the page;
 * equals/hashCode include the inherited TrackAttention fields, and serialVersionUID fixes the
 * serialized form.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.TrackAttention;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 跟踪记录关注类型表包装类,返回页面的字段信息
 *
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "TrackAttentionVO对象", description = "跟踪记录关注类型表")
public class TrackAttentionVO extends TrackAttention {
	private static final long serialVersionUID = 1L;
	@ApiModelProperty(value = "关注类型名称")
	private String attentionTypeName;
}
