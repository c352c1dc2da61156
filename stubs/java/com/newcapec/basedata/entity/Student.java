package com.newcapec.basedata.entity;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the base-data student (table base_student).
 */
@Data
public class Student implements Serializable {
	private static final long serialVersionUID = 1L;
	@JsonSerialize(using = ToStringSerializer.class)
	private Long id;
	private String studentNo;
	private String studentName;
	private String sex;
	@JsonSerialize(using = ToStringSerializer.class)
	private Long deptId;
	@JsonSerialize(using = ToStringSerializer.class)
	private Long majorId;
	@JsonSerialize(using = ToStringSerializer.class)
	private Long classId;
	private String grade;
	private String phone;
	@JsonSerialize(using = ToStringSerializer.class)
	private Long campusId;
	/** "1": an enrolled (active) student; the stand-in table has no such column, so every row counts as enrolled. */
	private String isAbsentee;
	private Integer isDeleted;
}
