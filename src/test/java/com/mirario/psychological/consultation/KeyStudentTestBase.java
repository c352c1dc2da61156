package com.mirario.psychological.consultation;

import com.alibaba.excel.EasyExcel;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;


/**
 * Rows of the key-student tests: three base-data students of their own (ids 980001–980003) in tutor T1004's class 201,
 * a photo of the first, and one finished session of the first (intake form, slot, booking, session record, all id 980001).
 * Everything of the id range 980000–989999 is removed before and after each test.
 */
abstract class KeyStudentTestBase extends JobTestBase {
	protected static final String NO1 = "9800000001", NO2 = "9800000002", NO3 = "9800000003";
	private static final String OWN = "BETWEEN 980000 AND 989999";
	private static final String OWN_PRO_STU = "(SELECT ID FROM PROBLEMATIC_STUDENTS WHERE STUDENT_ID " + OWN + ")";
	private static final String OWN_TRACK = "(SELECT ID FROM PROBLEMATIC_TRACK WHERE PRO_STU_ID IN " + OWN_PRO_STU + ")";

	@BeforeEach
	void insertStudentsAndSession() {
		clean();
		for (int i = 1; i <= 3; i++) {
			jdbc.update("INSERT INTO base_student (ID, STUDENT_NO, STUDENT_NAME, SEX, DEPT_ID, MAJOR_ID, CLASS_ID, GRADE, PHONE, IS_DELETED)"
				+ " VALUES (?, ?, ?, '1', 1, 101, 201, '2023', '13800098000', 0)", 980000 + i, "980000000" + i, "测试生" + i);
		}
		jdbc.update("INSERT INTO base_student_photo (ID, STUDENT_ID, PHOTO_TYPE, PHOTO_URL, IS_DELETED) VALUES (980001, 980001, '1', '/upload/photo/9800000001.jpg', 0)");
		jdbc.update("INSERT INTO CONSULT_REGISTER_FORM (ID, STUDENT_ID, TEACHER_ID, MAIN_PROBLEM, CREATE_TIME, IS_DELETED) VALUES (980001, 980001, 1002, '失眠焦虑', '2025-09-17 10:00:00', 0)");
		jdbc.update("INSERT INTO CONSULT_SCHEDULING (ID, YEAR, MONTH, SCHEDULE_DATE, START_TIME, END_TIME, CAMPUS_ID, COUNSELOR_ID, CONSULT_STATUS, IS_DELETED)"
			+ " VALUES (980001, 2025, 9, '2025-09-18', '09:00', '10:00', 1, 1002, '5', 0)");
		jdbc.update("INSERT INTO CONSULT_STU_APPLY (ID, SCHEDULE_ID, STUDENT_ID, APPLY_STATUS, REGISTER_ID, CREATE_TIME, IS_DELETED) VALUES (980001, 980001, 980001, '5', 980001, '2025-09-16 10:00:00', 0)");
		jdbc.update("INSERT INTO CONSULT_SCHEDULE_RESULT (ID, SCHEDULE_ID, CONSULT_CONTENT, CREATE_TIME, IS_DELETED) VALUES (980001, 980001, '谈话内容', '2025-09-18 10:00:00', 0)");
	}

	@AfterEach
	void clean() {
		jdbc.update("DELETE FROM PROBLEMATIC_TRACK_FILE WHERE PRO_TRACK_ID IN " + OWN_TRACK);
		jdbc.update("DELETE FROM PROBLEMATIC_TRACK_ATTENTION WHERE TRACK_ID IN " + OWN_TRACK);
		for (String table : new String[]{"PROBLEMATIC_TRACK", "PROBLEMATIC_STU_ATTENTION", "PROBLEMATIC_STU_COUNSELOR"}) {
			jdbc.update("DELETE FROM " + table + " WHERE PRO_STU_ID IN " + OWN_PRO_STU);
		}
		jdbc.update("DELETE FROM PROBLEMATIC_STUDENTS WHERE STUDENT_ID " + OWN);
		for (String table : new String[]{"CONSULT_SCHEDULE_RESULT", "CONSULT_STU_APPLY", "CONSULT_SCHEDULING", "CONSULT_REGISTER_FORM", "base_student_photo", "base_student"}) {
			jdbc.update("DELETE FROM " + table + " WHERE ID " + OWN);
		}
	}

	/** The key-student row (not deleted) of a base-data student. */
	protected Map<String, Object> keyStudent(long studentId) {
		return jdbc.queryForMap("SELECT ps.*, (SELECT GROUP_CONCAT(a.ATTENTION_TYPE ORDER BY a.ATTENTION_TYPE) FROM PROBLEMATIC_STU_ATTENTION a"
			+ " WHERE a.PRO_STU_ID = ps.ID AND a.IS_DELETED = 0) AS TYPES FROM PROBLEMATIC_STUDENTS ps WHERE ps.STUDENT_ID = ? AND ps.IS_DELETED = 0", studentId);
	}

	/** Sends the request as the user and returns the rows of the .xlsx answer below its header row, cells by column index. */
	@SuppressWarnings("unchecked")
	protected List<Map<Integer, String>> rows(String account, MockHttpServletRequestBuilder request) throws Exception {
		byte[] file = download(account, request);
		return (List<Map<Integer, String>>) (List<?>) EasyExcel.read(new ByteArrayInputStream(file)).sheet().doReadSync();
	}
}
