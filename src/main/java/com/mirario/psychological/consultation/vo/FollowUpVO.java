/*
 * FollowUp record extended with a quick-search keyword for list queries; equals and hashCode also
 * compare the inherited FollowUp fields.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.FollowUp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "FollowUpVO对象", description = "跟踪回访表")
public class FollowUpVO extends FollowUp {
	private static final long serialVersionUID = 1L;


	/**
	 * Used only as a query input, with no column mapping of its own.
	 */
	@ApiModelProperty(value = "快捷查询关键字")
	private String queryKey;


}
