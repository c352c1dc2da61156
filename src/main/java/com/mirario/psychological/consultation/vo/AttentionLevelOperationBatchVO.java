/*
 * Wraps a list of attention-level entities so that one request can carry a whole batch of
 * additions or deletions.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.AttentionLevel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName: AttentionLevelOperationBatchVO
 * @Description: 关注等级增删批量操作对象
 */
@Data
@ApiModel(value = "AttentionLevelOperationBatchVO对象",description = "关注等级增删批量操作对象")
public class AttentionLevelOperationBatchVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("关注等级集合")
    List<AttentionLevel> operationBatchList;
}
