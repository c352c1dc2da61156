/*
 * InitialInterview record extended with a quick-search keyword for list queries; equals and
 * hashCode also compare the inherited InitialInterview fields.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.InitialInterview;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "InitialInterviewVO对象", description = "初始访谈表")
public class InitialInterviewVO extends InitialInterview {
	private static final long serialVersionUID = 1L;

	/**
	 * Used as a filter input for searches, not as data stored with the interview.
	 */
	@ApiModelProperty(value = "快捷查询关键字")
	private String queryKey;


}
