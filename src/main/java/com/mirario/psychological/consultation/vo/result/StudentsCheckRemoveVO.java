/*
 * Holds a key student together with how many track records and monthly reports reference them, the
 * counts checked before removal. Because callSuper is false, equals and hashCode ignore every
 * inherited Students field and compare only the two counts.
 */
package com.mirario.psychological.consultation.vo.result;

import com.mirario.psychological.consultation.entity.Students;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 重点学生删除判断
 *
 * @ClassName StudentsCheckRemoveVO
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "StudentsCheckRemoveVO对象", description = "用来判断重点学生是否可以删除的实体")
public class StudentsCheckRemoveVO extends Students implements Serializable {
	private static final long serialVersionUID = 1L;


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
