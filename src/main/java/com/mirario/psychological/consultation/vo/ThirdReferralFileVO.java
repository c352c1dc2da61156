/*
 * Sends the third-party referral attachment entity to the API unchanged; callSuper = true makes
 * equals and hashCode cover its inherited fields.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.ThirdReferralFile;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 第三方转介附件表视图实体类
 *
 */
@EqualsAndHashCode(callSuper = true)
@Data
@ApiModel(value = "ThirdReferralFileVO对象", description = "第三方转介附件表")
public class ThirdReferralFileVO extends ThirdReferralFile {

    private static final long serialVersionUID = 1L;

}
