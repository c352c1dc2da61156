/*
 * Maps one row of CONSULT_STU_THIRD_REFERRAL, a referral to an outside organization tied to a
 * consultation schedule, adding schedule ID, organization name, situation description and tenant
 * ID to BasicEntity's inherited columns. Lombok generates the accessors, and equals/hashCode
 * include the superclass fields. In JSON, scheduleId is written as a string, which keeps large IDs
 * exact in JavaScript clients, and a null scheduleId is handled by NumNullJsonSerializer.
 */
package com.mirario.psychological.consultation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.BasicEntity;
import org.springblade.core.mp.basic.NumNullJsonSerializer;

/**
 * Entity实体类 StuThirdReferral 对象
 */

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("CONSULT_STU_THIRD_REFERRAL")
@ApiModel(value = "StuThirdReferral对象", description = "第三方转介表")
public class StuThirdReferral extends BasicEntity {

    /**
     * The serialization version is pinned so that adding fields does not change the default
     * computed value and break reading of already serialized objects.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 咨询排班ID
     */
    @JsonSerialize(using= ToStringSerializer.class, nullsUsing= NumNullJsonSerializer.class)
    @ApiModelProperty(value = "咨询排班ID")
    @TableField("SCHEDULE_ID")
    private Long scheduleId;
    /**
     * 第三方转介机构名称
     */
    @ApiModelProperty(value = "第三方转介机构名称")
    @TableField("THIRD_ORG_NAME")
    private String thirdOrgName;
    /**
     * 情况描述
     */
    @ApiModelProperty(value = "情况描述")
    @TableField("SITUATION_DESCRIPTION")
    private String situationDescription;
	/**
	 * 租户ID
	 */
	@ApiModelProperty(value = "租户ID")
	@TableField("TENANT_ID")
    private String tenantId;

    


}
