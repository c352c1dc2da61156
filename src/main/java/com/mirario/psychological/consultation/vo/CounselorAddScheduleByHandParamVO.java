/*
 * Request parameters a counselor sends to add a session record by hand: the student number and the
 * session time.
 */
package com.mirario.psychological.consultation.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@ApiModel(value = "CounselorAddScheduleByHandParamVO对象", description = "咨询师临时添加会谈纪录参数实体对象")
public class CounselorAddScheduleByHandParamVO {

    @ApiModelProperty(value = "学生数据")
    private String studentNo;
    /**
     * Form binding and JSON bodies both expect a date followed by hours and minutes with no
     * seconds; the JSON pattern also sets how the value is written back.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm")
    @ApiModelProperty(value = "预约时间")
    private Date toAddDate;

}
