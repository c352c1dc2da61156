/*
 * Holds the filters for a paged query of monthly psychological statements: it inherits every
 * statement field and adds a keyword, class, college and major ids, and fields that limit results
 * by the caller's role. Lombok generates the accessors, and its equals and hashCode skip the
 * inherited fields.
 */
package com.mirario.psychological.consultation.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.newcapec.basedata.config.BaseDataNullJsonSerializer;
import com.mirario.psychological.consultation.entity.ConsultMonthlyStatement;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

@ApiModel(value = "MonthlyStatementPageParamVO对象", description = "查询心理月报表分页列表")
@Data
@EqualsAndHashCode(callSuper = false)
public class MonthlyStatementPageParamVO extends ConsultMonthlyStatement implements Serializable {
    @ApiModelProperty(value = "快捷查询（学号/姓名）")
    private String keyWord;
    /**
     * ToStringSerializer writes this Long as a JSON string, so ids above 2^53 stay exact in
     * JavaScript clients; a null goes to BaseDataNullJsonSerializer instead.
     */
    @JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
    @ApiModelProperty("班级")
    private Long classId;
    @JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
    @ApiModelProperty("学院")
    private Long deptId;
    @JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
    @ApiModelProperty("专业")
    private Long majorId;
    @JsonSerialize(using = ToStringSerializer.class, nullsUsing = BaseDataNullJsonSerializer.class)
    @ApiModelProperty(value = "辅导员专用，也就是辅导员的用户ID", hidden = true)
    private Long teacherId;
    /**
     * Hidden from the Swagger docs; the annotation pairs it with teacherId.
     */
    @ApiModelProperty(value = "辅导员专用，如果是辅导员就通过teacherId查询可管理的学生", hidden = true)
    private Boolean isTutor;
    @ApiModelProperty(value = "院系管理员专用，如果是院系管理员，就查看在这些院系下的学生", hidden = true)
    private List<Long> deptIds;
    /**
     * Annotated to pair with deptIds.
     */
    @ApiModelProperty(value = "是否是院系管理员，与deptsIds合用", hidden = true)
    private Boolean isDeptManager;
    @ApiModelProperty(value = "是否是学工管理员，与deptsIds合用", hidden = true)
    private Boolean isStuentWorker;

}
