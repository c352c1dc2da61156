/*
 * Detail view of a key student: the inherited Students columns, a list of StuAttention entities
 * for their attention types, and a StudentDTO with the base-data profile. Lombok supplies the
 * accessors, and equality covers the Students fields plus both additions.
 */
package com.mirario.psychological.consultation.vo.result;

import com.newcapec.basedata.dto.StudentDTO;
import com.mirario.psychological.consultation.entity.StuAttention;
import com.mirario.psychological.consultation.entity.Students;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * <p>
 * 重点学生表Result
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "StudentsDetailVO对象", description = "重点学生详情实体")
public class StudentsDetailVO extends Students {
	private static final long serialVersionUID = 1L;

	/**
	 * 关注类型集合
	 */
	@ApiModelProperty(value = "关注类型集合")
    private List<StuAttention> stuAttentions;

	/**
	 * 学生信息详情
	 */
	@ApiModelProperty(value = "学生信息详情")
	private StudentDTO studentDetail;

}
