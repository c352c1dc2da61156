package com.newcapec.basedata.feign;

import com.newcapec.basedata.entity.Teacher;
import org.springblade.core.tool.api.R;

/**
 * Stand-in for the base-data teacher client.
 */
public interface ITeacherClient {

	R<Teacher> getTeacherByNo(String teacherNo);
}
