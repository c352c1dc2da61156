/*
 * Maps one row of PROBLEMATIC_TRACK_FILE, an attachment tied to a tracking record through
 * proTrackId, with a file name and URL. The id is serialized to JSON as a string through
 * ToStringSerializer, so JavaScript clients keep full precision for long values beyond 2^53; a
 * null id is written by NumNullJsonSerializer instead.
 */
package com.mirario.psychological.consultation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.BasicEntity;
import org.springblade.core.mp.basic.NumNullJsonSerializer;

/**
 * TrackFile 对象实体
 *
 */
@Data
@TableName("PROBLEMATIC_TRACK_FILE")
@ApiModel(value = "TrackFile对象", description = "跟踪记录附件表")
@EqualsAndHashCode(callSuper = true)
public class TrackFile extends BasicEntity {

    /**
     * Fixed serialization version for this Serializable entity.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 跟踪记录ID
     */
    @ApiModelProperty(value = "跟踪记录ID")
    @TableField("PRO_TRACK_ID")
    @JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
    private Long proTrackId;

    /**
     * 文件名
     */
    @ApiModelProperty(value = "文件名")
    @TableField("FILE_NAME")
    private String fileName;

    /**
     * 文件地址
     */
    @ApiModelProperty(value = "文件地址")
    @TableField("FILE_URL")
    private String fileUrl;

}
