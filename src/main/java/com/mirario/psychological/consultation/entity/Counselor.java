/*
 * Maps one row of the CONSULT_COUNSELOR table through MyBatis-Plus, with each field bound to its
 * column by @TableField. Lombok @Data generates the accessors. Because of
 * @EqualsAndHashCode(callSuper = true), equality also compares the fields inherited from
 * BasicEntity. The Swagger annotations only describe the fields in the API docs. Every field is a
 * plain String, so sex and addType are kept as whatever text is stored.
 */
package com.mirario.psychological.consultation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.BasicEntity;

/**
 * Counselor 对象实体
 *
 */
@Data
@TableName("CONSULT_COUNSELOR")
@ApiModel(value = "Counselor对象", description = "咨询师表")
@EqualsAndHashCode(callSuper = true)
public class Counselor extends BasicEntity {

    /**
     * Java serialization compares this value when deserializing, so it must stay at 1L for
     * instances to remain readable across compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 教工号
     */
    @ApiModelProperty(value = "教工号")
    @TableField("COUNSELOR_NO")
    private String counselorNo;

    /**
     * 姓名
     */
    @ApiModelProperty(value = "姓名")
    @TableField("COUNSELOR_NAME")
    private String counselorName;

    /**
     * 性别
     */
    @ApiModelProperty(value = "性别")
    @TableField("SEX")
    private String sex;

    /**
     * 教师介绍
     */
    @ApiModelProperty(value = "教师介绍")
    @TableField("COUNSELOR_DESC")
    private String counselorDesc;

    /**
     * 教师照片
     */
    @ApiModelProperty(value = "教师照片")
    @TableField("COUNSELOR_PORTRAIT")
    private String counselorPortrait;

    /**
     * 添加类型
     */
    @ApiModelProperty(value = "添加类型")
    @TableField("ADD_TYPE")
    private String addType;

    /**
     * 租户ID
     */
    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID")
    private String tenantId;

}
