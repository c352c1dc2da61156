/*
 * Row object for the paged monthly statement list: it extends MonthlyStatement with flattened
 * student fields, attention types, crisis-intervention and treatment values, and the counselor, so
 * one object carries a whole row. Equality also compares the inherited statement fields.
 */
package com.mirario.psychological.consultation.vo.result;

import com.mirario.psychological.consultation.entity.MonthlyStatement;
import com.mirario.psychological.consultation.vo.StuAttentionVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;
import java.util.List;

import org.springblade.system.entity.Dict;

@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "MonthlyStatementPageDetailVO对象", description = "心理月报表分页实体")
public class MonthlyStatementPageDetailVO extends MonthlyStatement {

    private static final long serialVersionUID = 1L;

    /**
     * Identifier of the key-student record this row is linked to.
     */
    @ApiModelProperty(value = "重点学生ID")
    private Long proStuId;

    @ApiModelProperty(value = "班级")
    private String studentClass;

    @ApiModelProperty(value = "姓名")
    private String studentName;

    @ApiModelProperty(value = "性别")
    private String studentSex;

    @ApiModelProperty(value = "学号")
    private String studentNo;

    /**
     * A row can hold several attention types, unlike the single attention-level dictionary entry
     * below.
     */
    @ApiModelProperty(value = "关注类型")
    private List<StuAttentionVO> stuAttentionVOS;

    /**
     * This answer and those in weatherMedicine and weatherNotify are strings, not booleans; the
     * intervention count is kept apart in interveneTimes.
     */
    @ApiModelProperty(value = "是否危机干预")
    private String weatherIntervene;

    @ApiModelProperty(value = "危机干预次数")
    private Long interveneTimes;

    @ApiModelProperty(value = "关注级别")
    private Dict attentionLevelDict;

    @ApiModelProperty(value = "确诊时间")
    private Date recordDate;

    @ApiModelProperty(value = "定期复诊情况")
    private String diagnoseCase;

    @ApiModelProperty(value = "服药情况")
    private String weatherMedicine;

    @ApiModelProperty(value = "是否签订告知书")
    private String weatherNotify;

    @ApiModelProperty(value = "目前状态")
    private String presentSituation;

    @ApiModelProperty(value = "学生联系电话")
    private String studentPhone;

    @ApiModelProperty(value = "咨询师")
    private String counselor;

}
