/*
 * Full track record detail: it extends Track and adds the Students object, the TrackFile
 * attachments and the TrackAttention types, which is SimpleTrackDetailForCheckResultVO plus
 * attachments and types. The two list fields are package-private, but Lombok still generates
 * public getters and setters for them.
 */
package com.mirario.psychological.consultation.vo.result;

import com.mirario.psychological.consultation.entity.Students;
import com.mirario.psychological.consultation.entity.Track;
import com.mirario.psychological.consultation.entity.TrackAttention;
import com.mirario.psychological.consultation.entity.TrackFile;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 跟踪记录管理返回封装类
 **/
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "TrackDetailForCheckResultVO对象", description = "跟踪记录详情实体类")
public class TrackDetailForCheckResultVO extends Track {
	private static final long serialVersionUID = 1L;
	/**
	 * 学生ID
	 */
	@ApiModelProperty(value = "学生ID")
    private Students students;
	/**
	 * 追踪记录附件
	 */
	@ApiModelProperty(value = "追踪记录附件")
    List<TrackFile> trackFiles;
	/**
	 * 追踪记录关注类型
	 */
	@ApiModelProperty(value = "追踪记录关注类型")
    List<TrackAttention> trackAttentions;
}
