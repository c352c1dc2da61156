/*
 * Holds only id, parentId and deptName, unlike SpringBlade's Dept, which also has tenantId,
 * ancestors, fullName, sort and other columns.
 */
package org.springblade.system.entity;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the platform's department (table blade_dept).
 */
@Data
public class Dept implements Serializable {
	private static final long serialVersionUID = 1L;
	@JsonSerialize(using = ToStringSerializer.class)
	private Long id;
	@JsonSerialize(using = ToStringSerializer.class)
	private Long parentId;
	private String deptName;
}
