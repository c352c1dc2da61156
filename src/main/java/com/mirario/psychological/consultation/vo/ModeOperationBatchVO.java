/*
 * Wraps a list of consultation modes, so one request can add or remove several modes at once; it
 * is Serializable with a fixed serialVersionUID.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.Mode;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
* 咨询方式增删批量操作对象
 *
*/
@Data
@ApiModel(value = "ModeOperationBatchVO对象", description = "咨询方式增删批量操作对象")
public class ModeOperationBatchVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Each element is a full Mode entity, not just an ID.
     */
    @ApiModelProperty(value = "咨询方式集合")
    private List<Mode> operationBatchList;
}
