/*
 * Pairs a student's StudentDTO with a TrackVO for the track-record edit operation. Unlike the
 * other result classes it extends nothing, so Lombok's equals and hashCode use only these two
 * fields.
 */
package com.mirario.psychological.consultation.vo.result;

import com.newcapec.basedata.dto.StudentDTO;
import com.mirario.psychological.consultation.vo.TrackVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * @Classname TrackDetailForUpdateResultVO
 * @Description 详情修改预留实体
 */
@Data
@ApiModel(value = "TrackDetailForUpdateResultVO对象", description = "追踪记录详情-修改跟踪记录操作")
public class TrackDetailForUpdateResultVO implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 学生信息
	 */
	@ApiModelProperty(value = "学生信息")
	private StudentDTO studentDTO;
	@ApiModelProperty(value = "追踪记录信息")
	private TrackVO trackVO;
}
