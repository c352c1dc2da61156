package com.mirario.psychological.consultation.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.mirario.psychological.consultation.entity.RegisterForm;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;

import lombok.Data;

import org.springblade.core.mp.basic.NumNullJsonSerializer;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Title RegisterFormInsertVO
 * @Description 新增登记表实体类
 */
@Data
@ApiModel(value = "RegisterFormInsertVO", description = "新增登记表实体类")
public class RegisterFormInsertVO {
    /**
     * 咨询排班ID
     */
    @JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
    @ApiModelProperty(value = "咨询排班ID")
    private Long scheduleId;
    /**
     * 咨询日期
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "咨询日期")
    private LocalDate scheduleDate;
    /**
     * 咨询开始时间
     */
    @ApiModelProperty(value = "咨询开始时间")
    private String startTime;
    /**
     * 咨询结束时间
     */
    @ApiModelProperty(value = "咨询结束时间")
    private String endTime;
    /**
     * 咨询方式ID
     */
    @JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
    @ApiModelProperty(value = "咨询方式ID")
    private Long modeId;
    /**
     * 咨询师姓名CounselorName
     */
    @ApiModelProperty(value = "咨询师姓名CounselorName")
    private String counselorName;
    /**
     * 咨询教师ID
     */
    @JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
    @ApiModelProperty(value = "咨询教师ID")
    private Long counselorId;
    // 登记表
    @ApiModelProperty(value = " 登记表数据表对象")
    private RegisterForm registerForm;
}
