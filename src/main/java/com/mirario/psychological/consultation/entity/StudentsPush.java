/*
 * Maps rows of the PROBLEMATIC_STUDENTS_PUSH table through MyBatis-Plus, binding each field to its
 * column by @TableField; Lombok generates accessors and an equals/hashCode that also covers the
 * inherited BasicEntity fields.
 */
package com.mirario.psychological.consultation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.BasicEntity;

/**
 * 重点学生推送表
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("PROBLEMATIC_STUDENTS_PUSH")
@ApiModel(value = "StudentsPush对象", description = "重点学生推送表")
public class StudentsPush extends BasicEntity {

    /**
     * Fixed serialization version; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "学生ID")
    @TableField("STUDENT_ID")
    private Long studentId;

    @ApiModelProperty(value = "基本情况介绍")
    @TableField("BASE_SITUATION")
    private String baseSituation;

    @ApiModelProperty(value = "风险评估")
    @TableField("RISK_ASSESSMENT")
    private String riskAssessment;

    @ApiModelProperty(value = "诊断/心理评估")
    @TableField("DIAGNOSTIC_ASSESSMENT")
    private String diagnosticAssessment;

    @ApiModelProperty(value = "干预处理")
    @TableField("TREATMENT")
    private String treatment;

    /**
     * Held as a text code, so comparisons must use strings such as "1", not numbers.
     */
    @ApiModelProperty(value = "推送类型（1.推送院系2.转介第三方机构并推送院系）")
    @TableField("PUSH_TYPE")
    private String pushType;

    /**
     * Per the push-type description, this belongs with the second type; the entity itself does not
     * check that pairing.
     */
    @ApiModelProperty(value = "转介第三方机构名称")
    @TableField("REFERRAL_OFFICE_NAME")
    private String referralOfficeName;
    /**
     * Maps BASIC_SITUATION, a different column from baseSituation's BASE_SITUATION despite the
     * similar names.
     */
    @ApiModelProperty(value = "情况描述")
    @TableField("BASIC_SITUATION")
    private String basicSituation;

    @ApiModelProperty(value = "推送教师ID")
    @TableField("TEACHER_ID")
    private Long teacherId;

    @ApiModelProperty(value = "推送日期")
    @TableField("PUSH_DATE")
    private Date pushDate;

    /**
     * Stored as a String flag, not a boolean.
     */
    @ApiModelProperty(value = "是否只读")
    @TableField("IS_READ")
    private String isRead;

    @ApiModelProperty(value = "推送方向（1.院系推送至心理中心2.心理中心推送至院系）")
    @TableField("PUSH_DIRECTION")
    private String pushDirection;
    @ApiModelProperty(value = "分配咨询师ID")
    @TableField("COUNSELOR_ID")
    private Long counselorId;
    @ApiModelProperty(value = "推送人联系方式")
    @TableField("PHONE")
    private String phone;
    /**
     * A String, unlike the Long ids above.
     */
    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID")
    private String tenantId;
}
