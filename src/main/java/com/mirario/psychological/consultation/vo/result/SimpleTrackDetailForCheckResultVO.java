/*
 * Returns a track record with its student attached but without attachments: the Track fields are
 * inherited, and students holds the whole Students object rather than an ID, with equality
 * covering both.
 */
package com.mirario.psychological.consultation.vo.result;

import com.mirario.psychological.consultation.entity.Students;
import com.mirario.psychological.consultation.entity.Track;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 跟踪记录管理返回封装类
 **/
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "SimpleTrackDetailForCheckResultVO对象", description = "跟踪记录详情实体类，不带附件信息")
public class SimpleTrackDetailForCheckResultVO extends Track {
	private static final long serialVersionUID = 1L;
	/**
	 * 学生ID
	 */
	@ApiModelProperty(value = "学生ID")
    private Students students;
}
