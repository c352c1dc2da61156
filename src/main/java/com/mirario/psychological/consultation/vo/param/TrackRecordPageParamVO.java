/*
 * Holds the query parameters for paging tracking records: the key student whose records are wanted
 * and a record date.
 */
package com.mirario.psychological.consultation.vo.param;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.newcapec.basedata.config.BaseDataNullJsonSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDate;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@ApiModel(value = "TrackRecordPageParamVO对象", description = "追踪记录分页查询参数实体")
public class TrackRecordPageParamVO implements Serializable {


    /**
     * ToStringSerializer writes this Long as a JSON string, which keeps large IDs exact for
     * JavaScript clients.
     */
    @JsonSerialize(using = ToStringSerializer.class,nullsUsing = BaseDataNullJsonSerializer.class)
    @ApiModelProperty("重点学生ID")
    private Long proStuId;

    /**
     * Accepts yyyy-MM-dd text both as a request parameter and inside a JSON body.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty("跟踪记录的记录时间")
    private LocalDate recordDate;
}
