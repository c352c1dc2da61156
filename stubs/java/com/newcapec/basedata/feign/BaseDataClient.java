package com.newcapec.basedata.feign;

import com.newcapec.basedata.dto.StudentDTO;
import com.newcapec.basedata.entity.Student;
import com.newcapec.basedata.entity.Teacher;
import lombok.AllArgsConstructor;
import org.springblade.core.tool.api.R;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the base-data service: students, their photos and teachers, read from the stand-in tables
 * base_student, base_student_photo, base_teacher (with blade_dept, base_major, base_class).
 */
@Component
@AllArgsConstructor
public class BaseDataClient implements IStudentClient, IStudentPhotoClient, ITeacherClient {
	private static final String STUDENT_DETAIL = "SELECT s.ID, s.STUDENT_NO, s.STUDENT_NAME, s.SEX, s.DEPT_ID, d.DEPT_NAME, s.MAJOR_ID, m.MAJOR_NAME, "
		+ "s.CLASS_ID, c.CLASS_NAME, s.GRADE, s.PHONE, CAST(s.CAMPUS_ID AS CHAR) AS CAMPUS, s.ROOM_NAME, s.BED_NAME FROM base_student s "
		+ "LEFT JOIN blade_dept d ON d.ID = s.DEPT_ID LEFT JOIN base_major m ON m.ID = s.MAJOR_ID LEFT JOIN base_class c ON c.ID = s.CLASS_ID "
		+ "WHERE s.IS_DELETED = 0 AND ";
	private final JdbcTemplate jdbcTemplate;

	@Override
	public R<StudentDTO> getStudentById(String id) {
		return R.data(first(jdbcTemplate.query(STUDENT_DETAIL + "s.ID = ?", new BeanPropertyRowMapper<>(StudentDTO.class), id)));
	}

	@Override
	public R<StudentDTO> getStudentByNo(String studentNo) {
		return R.data(first(jdbcTemplate.query(STUDENT_DETAIL + "s.STUDENT_NO = ?", new BeanPropertyRowMapper<>(StudentDTO.class), studentNo)));
	}

	@Override
	public R<Student> getBaseStudentById(String id) {
		Student student = first(jdbcTemplate.query("SELECT * FROM base_student WHERE IS_DELETED = 0 AND ID = ?", new BeanPropertyRowMapper<>(Student.class), id));
		return R.data(student == null ? new Student() : student);
	}

	@Override
	public R<Map<String, Long>> getAllStudentNoAndId(String tenantId) {
		Map<String, Long> map = new HashMap<>();
		jdbcTemplate.query("SELECT STUDENT_NO, ID FROM base_student WHERE IS_DELETED = 0", rs -> {
			map.put(rs.getString(1), rs.getLong(2));
		});
		return R.data(map);
	}

	/** Students whose name contains the given name (the given isDeleted, default 0); isAbsentee is not filtered (see Student). */
	@Override
	public R<List<Student>> getList(Student student) {
		return R.data(jdbcTemplate.query("SELECT * FROM base_student WHERE IS_DELETED = ? AND STUDENT_NAME LIKE CONCAT('%', ?, '%') ORDER BY STUDENT_NO",
			new BeanPropertyRowMapper<>(Student.class), student.getIsDeleted() == null ? 0 : student.getIsDeleted(), student.getStudentName() == null ? "" : student.getStudentName()));
	}

	@Override
	public R<Object> getStudentPhotoByPhotoType(Long studentId, String photoType) {
		return R.data(first(jdbcTemplate.queryForList("SELECT PHOTO_URL FROM base_student_photo WHERE IS_DELETED = 0 AND STUDENT_ID = ? AND PHOTO_TYPE = ?",
			String.class, studentId, photoType)));
	}

	@Override
	public R<Teacher> getTeacherByNo(String teacherNo) {
		return R.data(first(jdbcTemplate.query("SELECT * FROM base_teacher WHERE IS_DELETED = 0 AND TEACHER_NO = ?", new BeanPropertyRowMapper<>(Teacher.class), teacherNo)));
	}

	private static <T> T first(List<T> list) {
		return list.isEmpty() ? null : list.get(0);
	}
}
