/*
 * Holds the request body for creating a registration form. Schedule details (id, date, start/end
 * strings, mode and counselor) and the booking student's id and description sit beside a nested
 * RegisterForm entity. Lombok @Data supplies accessors. Long ids are written to JSON as strings
 * through ToStringSerializer. Null ids go to the named null serializers.
 */
package com.mirario.psychological.consultation.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.newcapec.basedata.config.BaseDataNullJsonSerializer;
import com.mirario.psychological.consultation.entity.RegisterForm;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;

import lombok.Data;

import org.springblade.core.mp.basic.NumNullJsonSerializer;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description RegisterFormInsertVO对象
 */
@Data
@ApiModel(value = "RegisterFormInsertVO", description = "新增登记表实体类")
public class RegisterFormInsertVO {

    /**
     * Writing the Long as a string keeps large ids exact in JavaScript clients, whose numbers lose
     * precision past 2^53.
     */
    @JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
    @ApiModelProperty("咨询排班ID")
    private Long scheduleId;

    /**
     * Date only, with no time part, in both form binding and JSON (yyyy-MM-dd).
     */
    @ApiModelProperty("咨询日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private LocalDate scheduleDate;

    /**
     * Start and end times are free strings with no format annotation, so nothing here checks their
     * shape or order.
     */
    @ApiModelProperty("咨询开始时间")
    private String startTime;

    @ApiModelProperty("咨询结束时间")
    private String endTime;

    @JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
    @ApiModelProperty("咨询方式ID")
    private Long modeId;

    @ApiModelProperty("咨询师姓名CounselorName")
    private String counselorName;

    @JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
    @ApiModelProperty("咨询教师ID")
    private Long counselorId;

    @ApiModelProperty(" 登记表数据表对象")
    private RegisterForm registerForm;

    /**
     * Unlike the other ids, a null studentId goes through BaseDataNullJsonSerializer rather than
     * NumNullJsonSerializer.
     */
    @ApiModelProperty("预约学生ID")
    @JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
    private Long studentId;

    @ApiModelProperty("预约说明")
    private String applyDescription;

}
