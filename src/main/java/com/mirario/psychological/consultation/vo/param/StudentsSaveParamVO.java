/*
 * Extends the Students entity with a list of attention-type records, so one request can save a key
 * student together with its attention types. Equality includes the inherited Students fields.
 */
package com.mirario.psychological.consultation.vo.param;

import com.mirario.psychological.consultation.entity.StuAttention;
import com.mirario.psychological.consultation.entity.Students;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "StudentsSaveVO对象", description = "新增重点学生信息")
public class StudentsSaveParamVO extends Students {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("关注类型集合")
    private List<StuAttention> stuAttentions;
}
