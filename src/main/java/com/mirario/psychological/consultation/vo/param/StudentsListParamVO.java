/*
 * Carries the filter criteria for the paged key-student list. Visible fields hold user-entered
 * filters such as keyword, tracking status, attention type and level, date, major, grade, class
 * and department. Fields hidden from the API docs carry the caller's scope: a teacher ID,
 * department IDs and role flags. Lombok's @Data supplies the accessors, equals, hashCode and
 * toString.
 */
package com.mirario.psychological.consultation.vo.param;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.newcapec.basedata.config.BaseDataNullJsonSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.List;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@ApiModel(value = "StudentsListParamVO对象", description = "查询重点学生分页列表")
public class StudentsListParamVO implements Serializable {

    @ApiModelProperty("辅导员/院系管理员/学工处管理员-快捷输入（姓名/学号）")
    private String keyWord;

    @ApiModelProperty("辅导员/院系管理员/学工处管理员-跟踪状态")
    private String trackStatus;

    @ApiModelProperty("辅导员/院系管理员/学工处管理员-关注类型")
    private String attentionType;

    @ApiModelProperty("院系管理员/学工处管理员-关注级别")
    private String attentionLevel;

    /**
     * DateTimeFormat governs binding from query or form parameters and JsonFormat governs JSON
     * bodies, so both input paths accept the same yyyy-MM-dd text.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty("院系管理员/学工处管理员-关注日期")
    private LocalDate attentionDate;

    @JsonSerialize(using = ToStringSerializer.class,nullsUsing = BaseDataNullJsonSerializer.class)
    @ApiModelProperty("院系管理员/学工处管理员-专业")
    private Long majorId;

    /**
     * ToStringSerializer is applied even to this Integer, so a grade of 3 is written as the JSON
     * string "3" rather than a number.
     */
    @JsonSerialize(using = ToStringSerializer.class,nullsUsing = BaseDataNullJsonSerializer.class)
    @ApiModelProperty("院系管理员/学工处管理员-年级")
    private Integer grade;

    @JsonSerialize(using = ToStringSerializer.class,nullsUsing = BaseDataNullJsonSerializer.class)
    @ApiModelProperty("院系管理员/学工处管理员-班级")
    private Long classId;

    @ApiModelProperty("院系管理员/学工处管理员-学生来源")
    private String sourceType;

    @JsonSerialize(using = ToStringSerializer.class,nullsUsing = BaseDataNullJsonSerializer.class)
    @ApiModelProperty("学工处管理员-学院")
    private Long deptId;

    @JsonSerialize(using = ToStringSerializer.class,nullsUsing = BaseDataNullJsonSerializer.class)
    @ApiModelProperty(value = "辅导员专用，也就是辅导员的用户ID",hidden = true)
    private Long teacherId;

    /**
     * Because this is a boxed Boolean, Lombok names the accessors getIsTutor and setIsTutor, so
     * the JSON property stays "isTutor"; null is possible and is distinct from false.
     */
    @ApiModelProperty(value = "辅导员专用，如果是辅导员就通过teacherId查询可管理的学生",hidden = true)
    private Boolean isTutor;

    @ApiModelProperty(value = "院系管理员专用，如果是院系管理员，就查看在这些院系下的学生",hidden = true)
    private List<Long> deptIds;

    @ApiModelProperty(value = "是否是院系管理员，与deptsIds合用",hidden = true)
    private Boolean isDeptManager;

    @ApiModelProperty(value = "是否是学工管理员，与deptsIds合用",hidden = true)
    private Boolean isStuentWorker;
}
