package com.mirario.psychological.consultation.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import org.springblade.core.mp.basic.NumNullJsonSerializer;

/**
 * @Title RegisterFormStudentDetailVO
 * @Description 登记表学生基本信息实体类
 */
@Data
@ApiModel(value = "RegisterFormStudentDetailVO对象", description = "登记表学生基本信息实体类")
public class RegisterFormStudentDetailVO {
    /**
     * 学生ID
     */
    @JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
    @ApiModelProperty(value = "学生ID")
    private Long studentId;
    /**
     * 学号
     */
    @ApiModelProperty(value = "学号")
    private String studentNo;
    /**
     * 姓名
     */
    @ApiModelProperty(value = "姓名")
    private String studentName;
    /**
     * 性别
     */
    @ApiModelProperty(value = "性别")
    private String sex;
    /**
     * 学院
     */
    @ApiModelProperty(value = "学院")
    private String deptName;
    /**
     * 年级
     */
    @ApiModelProperty(value = "年级")
    private String grade;
    /**
     * 专业
     */
    @ApiModelProperty(value = "专业")
    private String majorName;
    /**
     * 班级
     */
    @ApiModelProperty(value = "班级")
    private String className;
    /**
     * 联系电话
     */
    @ApiModelProperty(value = "联系电话")
    private String phone;
    /**
     * 宿舍
     */
    @ApiModelProperty(value = "宿舍")
    private String dormName;
    /**
     * 紧急联系人电话
     */
    @ApiModelProperty(value = "紧急联系人电话")
    private String emergencyTel;
    /**
     * 出生日期
     */
    @ApiModelProperty(value = "出生日期")
    private String birthDay;
    /**
     * 民族
     */
    @ApiModelProperty(value = "民族")
    private String nationName;
    /**
     * 宗教
     */
    @ApiModelProperty(value = "宗教")
    private String religionName;
    /**
     * 户口类型
     */
    @ApiModelProperty(value = "户口类型")
    private String houseTypeName;
    /**
     * 人脸照片
     */
    @ApiModelProperty(value = "人脸照片")
    private String facePhoto;



}
