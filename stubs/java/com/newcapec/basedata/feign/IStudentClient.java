package com.newcapec.basedata.feign;

import com.newcapec.basedata.dto.StudentDTO;
import com.newcapec.basedata.entity.Student;
import org.springblade.core.tool.api.R;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the base-data student client.
 */
public interface IStudentClient {

	R<StudentDTO> getStudentById(String id);

	R<StudentDTO> getStudentByNo(String studentNo);

	R<Student> getBaseStudentById(String id);

	R<Map<String, Long>> getAllStudentNoAndId(String tenantId);

	R<List<Student>> getList(Student student);
}
