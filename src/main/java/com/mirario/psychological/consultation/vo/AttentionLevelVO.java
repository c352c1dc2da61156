/*
 * Extends the attention-level entity with two values for display: how many records refer to the
 * level, and the business dictionary entry that holds its color.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.AttentionLevel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.system.entity.DictBiz;

/**
 * 关注等级表 视图实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "AttentionLevelVO对象", description = "关注等级表")
public class AttentionLevelVO extends AttentionLevel {
	private static final long serialVersionUID = 1L;

	/**
	 * hidden = true keeps this field and consultColor out of the Swagger model docs only; it does
	 * not by itself stop them from being serialized.
	 */
	@ApiModelProperty(value = "关注登记关联数据的数量", hidden = true)
	private Integer relatedCount;

	@ApiModelProperty(value = "关注等级的颜色设置", hidden = true)
	private DictBiz consultColor;


}
