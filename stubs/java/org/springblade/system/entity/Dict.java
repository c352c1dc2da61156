/*
 * Holds no remark or isSealed field, unlike SpringBlade's Dict, which has both.
 */
package org.springblade.system.entity;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the platform's dictionary entry (system dictionary, table blade_dict).
 */
@Data
public class Dict implements Serializable {
	private static final long serialVersionUID = 1L;
	@JsonSerialize(using = ToStringSerializer.class)
	private Long id;
	@JsonSerialize(using = ToStringSerializer.class)
	private Long parentId;
	private String code;
	private String dictKey;
	private String dictValue;
	private Integer sort;
	private Integer isDeleted;
}
