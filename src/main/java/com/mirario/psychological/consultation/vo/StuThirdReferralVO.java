/*
 * Extends the third-party referral entity with the referred student's ID and the attached file
 * records, so one object carries a referral along with its attachments; Lombok includes the
 * inherited fields in equals and hashCode.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.StuThirdReferral;
import com.mirario.psychological.consultation.entity.ThirdReferralFile;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 第三方转介视图实体类
 *
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "StuThirdReferralVO对象", description = "第三方转介表")
public class StuThirdReferralVO extends StuThirdReferral {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("被转介的学生的ID")
    private Long studentId;

    /**
     * Holds file entity objects directly, one per attachment.
     */
    @ApiModelProperty("附件信息")
    private List<ThirdReferralFile> thirdReferralFiles;

}
