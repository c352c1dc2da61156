/*
 * Maps one row of CONSULT_THIRD_REFERRAL_FILE, an attachment tied to a third-party referral
 * through thirdReferralId, with the file's name and its storage URL. Several rows can point to the
 * same referral, because nothing here makes the id unique.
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
 * ThirdReferralFile 对象实体
 *
 */
@Data
@TableName("CONSULT_THIRD_REFERRAL_FILE")
@ApiModel(value = "ThirdReferralFile对象", description = "第三方转介附件表")
@EqualsAndHashCode(callSuper = true)
public class ThirdReferralFile extends BasicEntity {

    /**
     * Fixed serialization version for this Serializable entity.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 第三方转介ID
     */
    @ApiModelProperty(value = "第三方转介ID")
    @TableField("THIRD_REFERRAL_ID")
    private Long thirdReferralId;

    /**
     * 文件名
     */
    @ApiModelProperty(value = "文件名")
    @TableField("FILE_NAME")
    private String fileName;

    /**
     * 文件地址
     */
    @ApiModelProperty(value = "文件地址")
    @TableField("FILE_URL")
    private String fileUrl;

}
