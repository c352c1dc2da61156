/*
 * Pairs the logged-in user's ID with that user's schedule entries, so both travel together in one
 * response object.
 */
package com.mirario.psychological.consultation.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import org.springblade.core.mp.basic.NumNullJsonSerializer;

/**
 * 咨询师个人排班VO对象
 *
 */
@Data
@ApiModel(value = "CounselorPersonalSchedulingVO对象", description = "咨询师个人排班实体对象")
public class CounselorPersonalSchedulingVO {

    /**
     * Jackson writes this Long as a JSON string, which keeps large IDs exact in JavaScript
     * clients; a null value is handed to NumNullJsonSerializer instead.
     */
    @JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
    @ApiModelProperty(value = "当前登录用户ID")
    private Long currentUserId;

    @ApiModelProperty(value = "排班数据")
    private List<SchedulingVO> schedulingList;

}
