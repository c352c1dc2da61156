/*
 * Holds one row of a paged key-student listing for JSON output by extending Students with display
 * fields: names, department, major, class, contact details, counts, a list of attention entries
 * and an attention-level dictionary entry. Lombok generates the accessors, and because of
 * callSuper the equals and hashCode results also depend on the inherited Students fields.
 */
package com.mirario.psychological.consultation.vo.result;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.newcapec.basedata.config.BaseDataNullJsonSerializer;
import com.mirario.psychological.consultation.entity.Students;
import com.mirario.psychological.consultation.vo.StuAttentionVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.system.entity.Dict;

/**
 *
 * @Description 重点学生分页实体
 */
@EqualsAndHashCode(callSuper = true)
@Data
@ApiModel(value = "StudentsPageDetailVO对象", description = "重点学生分页实体")
public class StudentsPageDetailVO extends Students {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "关注类型")
    private List<StuAttentionVO> stuAttentionVOS;

    @ApiModelProperty(value = "学号")
    private String studentNo;

    @ApiModelProperty(value = "姓名")
    private String studentName;

    @ApiModelProperty(value = "性别")
    private String sex;

    @ApiModelProperty(value = "性别名称")
    private String sexName;

    @ApiModelProperty(value = "辅导员")
    private String tutorName;

    @ApiModelProperty(value = "是否已读")
    private String isRead;

    @ApiModelProperty(value = "风险评估")
    private String riskAssessment;

    @ApiModelProperty(value = "学院")
    private String deptName;

    @ApiModelProperty(value = "专业")
    private String majorName;

    /**
     * ToStringSerializer writes a non-null grade as a JSON string, so 2021 is sent as "2021"; a
     * null grade is handed to BaseDataNullJsonSerializer instead.
     */
    @ApiModelProperty(value = "年级")
    @JsonSerialize(nullsUsing = BaseDataNullJsonSerializer.class, using = ToStringSerializer.class)
    private Integer grade;

    @ApiModelProperty(value = "班级")
    private String className;

    @ApiModelProperty(value = "联系电话")
    private String phone;

    /**
     * Keeps the whole Dict entry rather than only a code value.
     */
    @ApiModelProperty(value = "关注级别")
    private Dict attentionLevelDict;

    /**
     * These counts are boxed Integers, so a row can carry null when a count was not filled in.
     */
    @ApiModelProperty(value = "学生的跟踪记录数量")
    private Integer trackRecordCount;

    @ApiModelProperty(value = "学生的月报数据数量")
    private Integer monthStatementCount;

    @ApiModelProperty(value = "咨询次数")
    private Integer consultCount;


}
