/*
 * Payload for the statement edit form, bundling the editable statement detail with a list of
 * attention types and one attention-level dictionary entry.
 */
package com.mirario.psychological.consultation.vo.result;

import com.mirario.psychological.consultation.entity.StuAttention;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import org.springblade.system.entity.Dict;

@Data
@ApiModel(value = "MonthlyStatementEditVO对象", description = "心理月报表编辑实体")
public class MonthlyStatementEditVO {

    private static final long serialVersionUID = 1L;

    /**
     * Nested rather than inherited, so the statement fields sit under this one property.
     */
    @ApiModelProperty(value = "可修改详情部分")
    private MonthlyStatementDetailVO monthlyStatementDetailVO;

    @ApiModelProperty(value = "关注类型集合")
    private List<StuAttention> stuAttentions;

    @ApiModelProperty(value = "关注级别")
    private Dict attentionLevelDict;

}
