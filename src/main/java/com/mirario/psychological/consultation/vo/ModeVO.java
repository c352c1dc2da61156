/*
 * Extends the Mode entity with a hidden count of related data returned alongside each mode; equals
 * and hashCode include the inherited Mode fields.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.Mode;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 咨询方式表视图实体类
 *
 */
@EqualsAndHashCode(callSuper = true)
@Data
@ApiModel(value = "ModeVO对象", description = "咨询方式表")
public class ModeVO extends Mode {

    private static final long serialVersionUID = 1L;

    /**
     * A boxed Integer, so it stays null when no count was set.
     */
    @ApiModelProperty(value = "咨询方式关联数据的数量", hidden = true)
    private Integer relatedCount;

}
