/*
 * Adds the campus name to a counselor-campus link row so clients need not look the campus up;
 * equals and hashCode also cover the inherited fields.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.CounselorCampus;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 咨询师校区关联表视图实体类
 *
 */
@EqualsAndHashCode(callSuper = true)
@Data
@ApiModel(value = "CounselorCampusVO对象", description = "咨询师校区关联表")
public class CounselorCampusVO extends CounselorCampus {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("校区名称")
    private String campusName;

}
