/*
 * Carries one row of the key-student paging result: the inherited Students columns plus the
 * student's display details, attention types and level, and counts of track records and monthly
 * reports. Lombok generates the accessors, and because callSuper is true, equals and hashCode also
 * compare the Students fields. The grade is written to JSON as a string by ToStringSerializer,
 * while a null grade goes through BaseDataNullJsonSerializer instead.
 */
package com.mirario.psychological.consultation.vo.result;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.newcapec.basedata.config.BaseDataNullJsonSerializer;
import com.mirario.psychological.consultation.entity.Students;
import com.mirario.psychological.consultation.vo.StuAttentionVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

import org.springblade.system.entity.Dict;

/**
 * <p>
 * 重点学生表Vo
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "StudentsDetailVO对象", description = "重点学生分页实体")
public class StudentsPageDetailVO extends Students {
	/**
	 * The version is fixed at 1, so Java serialization does not derive one from the class shape,
	 * and adding fields here keeps the same version.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 关注类型
	 */
	@ApiModelProperty(value = "关注类型")
    private List<StuAttentionVO> stuAttentionVOS;
	/**
	 * 学号
	 */
	@ApiModelProperty(value = "学号")
	private String studentNo;
	/**
	 * 姓名
	 */
	@ApiModelProperty(value = "姓名")
	private String studentName;
	/**
	 * 学院
	 */
	@ApiModelProperty(value = "学院")
	private String deptName;
	/**
	 * 专业
	 */
	@ApiModelProperty(value = "专业")
	private String majorName;
	/**
	 * 年级
	 */
	@ApiModelProperty(value = "年级")
	@JsonSerialize(using= ToStringSerializer.class,nullsUsing = BaseDataNullJsonSerializer.class)
	private Integer grade;
	/**
	 * 班级
	 */
	@ApiModelProperty(value = "班级")
	private String className;
	/**
	 * 联系电话
	 */
	@ApiModelProperty(value = "联系电话")
	private String phone;
	/**
	 * 关注级别
	 */
	@ApiModelProperty(value = "关注级别")
	private Dict attentionLevelDict;
	/**
	 * 学生的跟踪记录数量
	 */
	@ApiModelProperty(value = "学生的跟踪记录数量")
	private Integer trackRecordCount;

	/**
	 * 学生的月报数据数量
	 */
	@ApiModelProperty(value = "学生的月报数据数量")
	private Integer monthStatementCount;
}
