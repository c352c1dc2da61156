package com.newcapec.basedata.dto;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the base-data student detail: the student with the names of dept, major and class, and the campus id as text.
 */
@Data
public class StudentDTO implements Serializable {
	private static final long serialVersionUID = 1L;
	@JsonSerialize(using = ToStringSerializer.class)
	private Long id;
	private String studentNo;
	private String studentName;
	private String sex;
	@JsonSerialize(using = ToStringSerializer.class)
	private Long deptId;
	private String deptName;
	@JsonSerialize(using = ToStringSerializer.class)
	private Long majorId;
	private String majorName;
	@JsonSerialize(using = ToStringSerializer.class)
	private Long classId;
	private String className;
	private String grade;
	private String phone;
	private String campus;
	private String roomName;
	private String bedName;
}
