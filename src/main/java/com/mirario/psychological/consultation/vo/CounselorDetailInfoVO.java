/*
 * Carries a counselor's name, sex, description and portrait for display as a plain bean, with
 * Lombok @Data generating its getters, setters, equals, hashCode and toString.
 */
package com.mirario.psychological.consultation.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 咨询师个人详细信息VO对象
 *
 */
@Data
@ApiModel(value = "CounselorDetailInfoVO对象", description = "咨询师个人详细信息实体对象")
public class CounselorDetailInfoVO {

    @ApiModelProperty(value = "姓名")
    private String counselorName;

    @ApiModelProperty(value = "性别")
    private String sex;

    @ApiModelProperty(value = "教师介绍")
    private String counselorDesc;

    @ApiModelProperty(value = "教师照片")
    private String counselorPortrait;

}
