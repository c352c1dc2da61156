/*
 * Carries data for a counselor adding a consultation record outside a booking. It holds a
 * student-number/name fuzzy query key, the matched student summary, the counselor name, a booking
 * description, the target time and a Scheduling entity. Lombok @Data generates every accessor.
 */
package com.mirario.psychological.consultation.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.mirario.psychological.consultation.entity.Scheduling;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description NotApplyScheduleStudentDetailVO对象
 */
@Data
@ApiModel(value = "NotApplyScheduleStudentDetailVO对象", description = "咨询师临时添加会谈纪录操作获取学生数据")
public class NotApplyScheduleStudentDetailVO {

    @ApiModelProperty("模糊查询,学号/姓名")
    private String queryKey;

    @ApiModelProperty("学生数据")
    private SimpleStudentDetailVO simpleStudentDetailVO;

    @ApiModelProperty("咨询师姓名")
    private String counselorName;

    @ApiModelProperty("预约情况")
    private String applyDetail;

    /**
     * Spring form binding and Jackson JSON both use yyyy-MM-dd HH:mm. Input must match it, and
     * output drops seconds.
     */
    @ApiModelProperty("预约时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm")
    private Date toAddDate;

    @ApiModelProperty("排班信息")
    private Scheduling scheduling;



}
