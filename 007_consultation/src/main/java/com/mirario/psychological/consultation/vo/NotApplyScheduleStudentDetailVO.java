/*
 * Carries the student data, counselor name, appointment description and target time that a
 * counselor needs when adding a session record that has no schedule; Lombok @Data generates its
 * accessors, equals and hashCode.
 */
package com.mirario.psychological.consultation.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@ApiModel(value = "NotApplyScheduleStudentDetailVO对象", description = "咨询师临时添加会谈纪录操作获取学生数据")
public class NotApplyScheduleStudentDetailVO {
    @ApiModelProperty("学生数据")
    private SimpleStudentDetailVO simpleStudentDetailVO;
    @ApiModelProperty("咨询师姓名")
    private String counselorName;
    @ApiModelProperty("预约情况")
    private String applyDetail;
    /**
     * Request binding and JSON output share one minute-precision pattern, so a value written out
     * can be bound back unchanged, but seconds are dropped.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm")
    @ApiModelProperty("预约时间")
    private Date toAddDate;
}
