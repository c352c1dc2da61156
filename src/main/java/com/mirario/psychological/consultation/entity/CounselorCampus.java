/*
 * Maps the CONSULT_COUNSELOR_CAMPUS link table, where each row pairs one counselorId with one
 * campusId for a tenant. A counselor with several campuses has several rows. Both ids are Long
 * values that Jackson writes out as JSON strings through ToStringSerializer. This keeps JavaScript
 * clients from losing digits on ids above 2^53. A null id is written by NumNullJsonSerializer
 * instead of the default null handling.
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
 * CounselorCampus 对象实体
 *
 */
@Data
@TableName("CONSULT_COUNSELOR_CAMPUS")
@ApiModel(value = "CounselorCampus对象", description = "咨询师可管理校区表")
@EqualsAndHashCode(callSuper = true)
public class CounselorCampus extends BasicEntity {

    /**
     * Kept at 1L because deserialization rejects a stream whose serialVersionUID differs from this
     * class's.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 咨询师ID
     */
    @JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
    @ApiModelProperty(value = "咨询师ID")
    @TableField("COUNSELOR_ID")
    private Long counselorId;

    /**
     * 校区ID
     */
    @JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
    @ApiModelProperty(value = "校区ID")
    @TableField("CAMPUS_ID")
    private Long campusId;

    /**
     * 租户ID
     */
    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID")
    private String tenantId;

}
