package com.newcapec.basedata.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the base-data student view: the student with the names of dept, major and class, and a photo link.
 */
@Data
public class StudentVO implements Serializable {
	private static final long serialVersionUID = 1L;
	@JsonSerialize(using = ToStringSerializer.class)
	private Long id;
	private String studentNo;
	private String studentName;
	private String sex;
	private String deptName;
	private String majorName;
	private String className;
	private String grade;
	private String phone;
	private String photo;
}
