package com.mirario.psychological.consultation.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 学生咨询记录对象 StuConsultHistoryVO
 */
@Data
@ApiModel(value = "StuConsultHistoryVO对象", description = "学生咨询记录对象")
public class StuConsultHistoryVO {


	/** 咨询日期 */
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@JsonFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "咨询日期")
	private LocalDate scheduleDate;

	/** 特定咨询师咨询次序 */
	@ApiModelProperty(value = "特定咨询师咨询次序")
	private Integer counselorOrder;

	/** 咨询师建议 */
	@ApiModelProperty(value = "咨询师建议")
	private String adviceStudent;

	/** 咨询师姓名 */
	@ApiModelProperty(value = "咨询师姓名")
	private String counselorName;

}
