/*
 * Exposes the tracking-record attachment entity unchanged, with equality built over the inherited
 * fields.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.TrackFile;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 跟踪记录附件表视图实体类
 *
 */
@EqualsAndHashCode(callSuper = true)
@Data
@ApiModel(value = "TrackFileVO对象", description = "跟踪记录附件表")
public class TrackFileVO extends TrackFile {

    private static final long serialVersionUID = 1L;

}
