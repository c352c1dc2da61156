/*
 * Extends the monthly statement entity with a list of StuAttention entries, so one object carries
 * a statement together with its student attention types. Lombok's equals and hashCode cover both
 * the inherited fields and the list, which stays null until something sets it.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.MonthlyStatement;
import com.mirario.psychological.consultation.entity.StuAttention;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "MonthlyStatementVO对象", description = "心理月报表")
public class MonthlyStatementVO extends MonthlyStatement {
    private static final long serialVersionUID = 1L;

    /**
     * 学生关注类型
     */
    @ApiModelProperty(value = "关注类型集合")
    private List<StuAttention> stuAttentions;

}
