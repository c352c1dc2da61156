/*
 * Reports whether the logged-in user is a counselor, an administrator, or both, as two independent
 * flags.
 */
package com.mirario.psychological.consultation.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * TeacherIdentityVO对象
 * 
 */
@Data
@ApiModel(value = "TeacherIdentityVO对象", description = "当前登录用户的身份（咨询师或者管理员或者两者兼具）")
public class TeacherIdentityVO {
	/**
	 * For a boolean field named isCounselor, Lombok generates isCounselor() and setCounselor().
	 */
	@ApiModelProperty(value = "是否咨询师；true代表是咨询师，false代表不是咨询师")
	private boolean isCounselor;

	@ApiModelProperty(value = "是否管理员；true代表是管理员，false代表不是管理员")
	private boolean isCounselorAdmin;
}
