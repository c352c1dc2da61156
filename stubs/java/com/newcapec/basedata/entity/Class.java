package com.newcapec.basedata.entity;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the base-data class (table base_class).
 */
@Data
public class Class implements Serializable {
	private static final long serialVersionUID = 1L;
	@JsonSerialize(using = ToStringSerializer.class)
	private Long id;
	private String className;
	@JsonSerialize(using = ToStringSerializer.class)
	private Long majorId;
	@JsonSerialize(using = ToStringSerializer.class)
	private Long deptId;
	private String grade;
}
