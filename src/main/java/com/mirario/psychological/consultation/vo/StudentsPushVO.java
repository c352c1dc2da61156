/*
 * Extends the key-student push entity with display fields: a quick-search key, the pushing
 * teacher's name and phone, the attention level as a string and as a Dict, attention-type records
 * and a role name. @EqualsAndHashCode(callSuper = true) makes equality include the inherited
 * StudentsPush fields.
 */
package com.mirario.psychological.consultation.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.mirario.psychological.consultation.entity.StuAttention;
import com.mirario.psychological.consultation.entity.StudentsPush;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.system.entity.Dict;

/**
 * @Description StudentsPushVO对象
 * 重点学生推送表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "StudentsPushVO对象", description = "重点学生推送表")
public class StudentsPushVO extends StudentsPush {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("快捷查询关键字")
    private String queryKey;

    @ApiModelProperty("推送教师姓名")
    private String teacherName;

    @ApiModelProperty("推送教师联系方式")
    private String teacherPhone;

    @ApiModelProperty("关注级别")
    @TableField("ATTENTION_LEVEL")
    private String attentionLevel;

    /**
     * Holds the attention level as a Dict object beside the raw string above.
     */
    @ApiModelProperty("关注级别")
    private Dict attentionLevelDict;

    @ApiModelProperty("关注类型集合")
    private List<StuAttention> stuAttentions;

    @ApiModelProperty("角色")
    private String roleName;

}
