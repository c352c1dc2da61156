/*
 * Covers the counselor side of consultations. This includes the session list and its Excel export,
 * viewing and saving intake forms, saving a session record and its copy into the key-student
 * tables, the referral lock, history lookups and student management. rows() first runs clean() and
 * then seeds two users and two counselors, two students, two attention levels and one intake form.
 * It also seeds a schedule eight days ago with status '4', its apply and its record, and a
 * schedule from yesterday with status '2' and an apply but no record. clean() runs again after
 * each test. Tests log in as ME unless another account is passed.
 */
package com.mirario.psychological.consultation;

import com.alibaba.excel.EasyExcel;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

/**
 * J19–J23: the counselor's sessions, intake form, session record (with the push to the key-student module),
 * a student's history and the counselor's student management. Rows in the id range 950000–950999: an own
 * counselor accounts (T950001 as counselor 950001; T950002 as counselor 950002, who receives referrals), an own student (950101, 950102),
 * schedule 950001 finished with its record, schedule 950002 passed and waiting for its record.
 */
class SessionRecordJobTest extends JobTestBase {
	/**
	 * Each value serves both as a login account and as the counselor number of counselor 950001 or
	 * 950002, linking the login to that counselor.
	 */
	private static final String ME = "T950001", RECEIVER = "T950002";
	private static final long STU = 950101, STU2 = 950102, FINISHED = 950001, PASSED = 950002, FORM = 950001;
	/**
	 * This is concatenated into every delete below, so each cleaned table is limited to ids
	 * 950000–950999.
	 */
	private static final String IN_RANGE = " BETWEEN 950000 AND 950999";

	/** Also after each test: the levels bound to records would block the settings job's replacing of all levels. */
	@AfterEach
	void clean() {
		// Track-attention rows go first, found through tracks of key students in the range.
		// Tracks, counselor links and attention rows reference students by PRO_STU_ID, so
		// PROBLEMATIC_STUDENTS is deleted after them.
		jdbc.update("DELETE FROM PROBLEMATIC_TRACK_ATTENTION WHERE TRACK_ID IN (SELECT t.ID FROM PROBLEMATIC_TRACK t JOIN PROBLEMATIC_STUDENTS p ON p.ID = t.PRO_STU_ID WHERE p.STUDENT_ID" + IN_RANGE + ")");
		for (String table : new String[]{"PROBLEMATIC_TRACK", "PROBLEMATIC_STU_COUNSELOR", "PROBLEMATIC_STU_ATTENTION"}) {
			jdbc.update("DELETE FROM " + table + " WHERE PRO_STU_ID IN (SELECT ID FROM PROBLEMATIC_STUDENTS WHERE STUDENT_ID" + IN_RANGE + ")");
		}
		jdbc.update("DELETE FROM PROBLEMATIC_STUDENTS WHERE STUDENT_ID" + IN_RANGE);
		// These tables are keyed by SCHEDULE_ID, so they are cleared before the scheduling rows
		// they refer to.
		for (String table : new String[]{"CONSULT_SCHEDULE_RESULT", "CONSULT_STU_APPLY_COUNT", "CONSULT_STU_APPLY", "CONSULT_STU_REFERRAL"}) {
			jdbc.update("DELETE FROM " + table + " WHERE SCHEDULE_ID" + IN_RANGE);
		}
		jdbc.update("DELETE FROM CONSULT_REGISTER_FORM WHERE TEACHER_ID" + IN_RANGE);
		jdbc.update("DELETE FROM CONSULT_INITIAL_INTERVIEW WHERE COUNSELOR_ID" + IN_RANGE);
		for (String table : new String[]{"CONSULT_SCHEDULING", "CONSULT_COUNSELOR", "CONSULT_ATTENTION_LEVEL", "base_student", "blade_user"}) {
			jdbc.update("DELETE FROM " + table + " WHERE ID" + IN_RANGE);
		}
	}

	@BeforeEach
	void rows() {
		// Cleaning first also removes rows left by a run that stopped before its after-each step.
		clean();
		jdbc.update("INSERT INTO blade_user (ID, ACCOUNT, NAME, REAL_NAME, ROLE_ID, DEPT_ID) VALUES (950001, ?, '周测试', '周测试', '3', '2'), (950002, ?, '吴接收', '吴接收', '3', '2')", ME, RECEIVER);
		jdbc.update("INSERT INTO base_student (ID, STUDENT_NO, STUDENT_NAME, SEX, DEPT_ID, MAJOR_ID, CLASS_ID, GRADE, PHONE, CAMPUS_ID) VALUES "
			+ "(950101, '950101', '测试甲', '1', 1, 101, 201, '2023', '13800950101', 1), (950102, '950102', '测试乙', '2', 1, 101, 201, '2023', '13800950102', 1)");
		jdbc.update("INSERT INTO CONSULT_COUNSELOR (ID, COUNSELOR_NO, COUNSELOR_NAME, CREATE_TIME, IS_DELETED) VALUES "
			+ "(950001, ?, '周测试', NOW(), 0), (950002, ?, '吴接收', NOW(), 0)", ME, RECEIVER);
		jdbc.update("INSERT INTO CONSULT_ATTENTION_LEVEL (ID, LEVEL_NAME, COLOR_CODE, IS_DELETED) VALUES (950001, '一般关注', 'green', 0), (950002, '重点关注', 'red', 0)");
		// FINISHED is dated eight days back and PASSED yesterday, so both lie in the past.
		LocalDate day = LocalDate.now().minusDays(1), earlier = LocalDate.now().minusDays(8);
		jdbc.update("INSERT INTO CONSULT_SCHEDULING (ID, YEAR, MONTH, SCHEDULE_DATE, START_TIME, END_TIME, CAMPUS_ID, COUNSELOR_ID, CONSULT_STATUS, SCHEDULE_TO_APPLY, CREATE_TIME, IS_DELETED) VALUES "
			+ "(950001, ?, ?, ?, '09:00', '10:00', 1, 950001, '4', '1', NOW(), 0), (950002, ?, ?, ?, '09:00', '10:00', 1, 950001, '2', '1', NOW(), 0)",
			earlier.getYear(), earlier.getMonthValue(), earlier, day.getYear(), day.getMonthValue(), day);
		// FINISHED's apply has status '5' and PASSED's has '1'. Saving a record for PASSED later
		// moves it to '5'.
		jdbc.update("INSERT INTO CONSULT_STU_APPLY (ID, SCHEDULE_ID, STUDENT_ID, APPLY_STATUS, CREATE_TIME, IS_DELETED) VALUES "
			+ "(950001, 950001, 950101, '5', NOW(), 0), (950002, 950002, 950101, '1', NOW(), 0)");
		jdbc.update("INSERT INTO CONSULT_SCHEDULE_RESULT (ID, SCHEDULE_ID, LEVEL_ID, CONSULT_CONTENT, CREATE_TIME, IS_DELETED) VALUES (950001, 950001, 950001, '初次会谈', NOW(), 0)");
		jdbc.update("INSERT INTO CONSULT_REGISTER_FORM (ID, STUDENT_ID, TEACHER_ID, MAIN_PROBLEM, CREATE_TIME, IS_DELETED) VALUES (950001, 950101, 950001, '失眠', NOW(), 0)");
	}

	@Test
	void sessionListAndExport() throws Exception {
		// Both schedules of counselor 950001 are expected, with the more recent PASSED first,
		// carrying its student's name and an intake form that is not yet filled.
		JsonNode list = get(ME, "/scheduling/searchCounselorMeetingManagementPageDetail").path("data");
		assertEquals(2, list.size(), list.toString());
		assertEquals(PASSED, list.get(0).path("id").asLong());
		assertEquals("测试甲", list.get(0).path("studentDetailVO").path("studentName").asText());
		assertFalse(list.get(0).path("isRegisterFormFullFilled").asBoolean());
		JsonNode newList = get(ME, "/scheduling/searchCounselorMeetingManagementPageDetailNew").path("data");
		assertEquals("0", newList.get(0).path("isInterview").asText(), newList.toString());

		// Column 0 holds the student name, and column 10 holds a different communication text in
		// each of the two rows.
		List<Map<Integer, String>> rows = excel("/scheduling/exportCounselorConsulationManagementDetail");
		assertEquals(2, rows.size());
		assertEquals("测试甲", rows.get(0).get(0));
		assertEquals("未沟通", rows.get(0).get(10));
		assertEquals("已沟通", rows.get(1).get(10));
	}

	@Test
	void intakeFormViewAndEdit() throws Exception {
		JsonNode form = get(ME, "/scheduling/counselorEditRegisterFormDetail", "registerFormId", "950001").path("data");
		assertEquals("失眠", form.path("mainProblem").asText(), form.toString());
		assertEquals("950101", form.path("registerFormStudentDetailVO").path("studentNo").asText());
		assertEquals("失眠", get(ME, "/scheduling/counselorEditRegisterFormDetailNew", "registerFormId", "950001").path("data").path("mainProblem").asText());

		// A save that carries an id updates form 950001 in place. The New save without an id adds
		// a form for student 950102, found by its student and teacher ids.
		JsonNode saved = postJson(ME, "/scheduling/counselorSubmitRegisterForm",
			"{\"id\":950001,\"studentId\":950101,\"teacherId\":950001,\"mainProblem\":\"学业压力\",\"isSelfDamage\":\"无\"}");
		assertTrue(saved.path("success").asBoolean(), saved.toString());
		assertEquals("学业压力", jdbc.queryForObject("SELECT MAIN_PROBLEM FROM CONSULT_REGISTER_FORM WHERE ID = 950001", String.class));

		JsonNode added = postJson(ME, "/scheduling/counselorSubmitRegisterFormNew",
			"{\"studentId\":950102,\"teacherId\":950001,\"mainProblem\":\"人际关系\",\"fatherAge\":\"50\"}");
		assertTrue(added.path("success").asBoolean(), added.toString());
		assertEquals("50", jdbc.queryForObject("SELECT FATHER_AGE FROM CONSULT_REGISTER_FORM WHERE STUDENT_ID = 950102 AND TEACHER_ID = 950001", String.class));
	}

	@Test
	void sessionRecordIsSavedAndPushedToKeyStudents() throws Exception {
		// PASSED's detail returns its apply for STU and the intake form FORM. The New variant
		// reports applyCount 3.
		JsonNode detail = get(ME, "/scheduling/searchScheduleResultDetailByScheduleId", "scheduleId", "950002").path("data");
		assertEquals(STU, detail.path("commonStuApply").path("studentId").asLong(), detail.toString());
		assertEquals(FORM, detail.path("commonRegisterForm").path("id").asLong());
		assertEquals(3, get(ME, "/scheduling/searchScheduleResultDetailByScheduleIdNew", "scheduleId", "950002").path("data").path("applyCount").asInt());

		// Saving a record with level 950002 sets the schedule to '4' and the apply to '5'. It also
		// creates a key-student row at ATTENTION_LEVEL '2', linked to counselor 950001, and a
		// track for this result at '2'.
		JsonNode saved = postJson(ME, "/scheduling/submitScheduleResult",
			"{\"scheduleId\":950002,\"levelId\":950002,\"hasTakedMedicine\":\"0\",\"consultContent\":\"学业压力\",\"riskAssessment\":\"低\"}");
		assertTrue(saved.path("success").asBoolean(), saved.toString());
		long resultId = jdbc.queryForObject("SELECT ID FROM CONSULT_SCHEDULE_RESULT WHERE SCHEDULE_ID = 950002", Long.class);
		assertEquals("4", jdbc.queryForObject("SELECT CONSULT_STATUS FROM CONSULT_SCHEDULING WHERE ID = 950002", String.class));
		assertEquals("5", jdbc.queryForObject("SELECT APPLY_STATUS FROM CONSULT_STU_APPLY WHERE ID = 950002", String.class));
		Map<String, Object> key = jdbc.queryForMap("SELECT ID, ATTENTION_LEVEL FROM PROBLEMATIC_STUDENTS WHERE STUDENT_ID = 950101");
		assertEquals("2", key.get("ATTENTION_LEVEL"));
		assertEquals(950001L, jdbc.queryForObject("SELECT COUNSELOR_ID FROM PROBLEMATIC_STU_COUNSELOR WHERE PRO_STU_ID = ?", Long.class, key.get("ID")));
		assertEquals("2", jdbc.queryForObject("SELECT ATTENTION_LEVEL FROM PROBLEMATIC_TRACK WHERE PRO_STU_ID = ? AND RESULT_ID = ?", String.class, key.get("ID"), resultId));

		// Passing the record's id edits it in place. The track for that result follows the new
		// level 950001 and becomes '1'.
		JsonNode changed = postJson(ME, "/scheduling/submitScheduleResult",
			"{\"id\":" + resultId + ",\"scheduleId\":950002,\"levelId\":950001,\"consultContent\":\"学业压力\"}");
		assertTrue(changed.path("success").asBoolean(), changed.toString());
		assertEquals("1", jdbc.queryForObject("SELECT ATTENTION_LEVEL FROM PROBLEMATIC_TRACK WHERE RESULT_ID = ?", String.class, resultId));

		// The record is soft-deleted and the apply is put back to '1', so the New endpoint sees a
		// schedule without a record. It then inserts a fresh record with APPLY_COUNT 3 and a track
		// at level '2'.
		jdbc.update("UPDATE CONSULT_SCHEDULE_RESULT SET IS_DELETED = 1 WHERE SCHEDULE_ID = 950002");
		jdbc.update("UPDATE CONSULT_STU_APPLY SET APPLY_STATUS = '1' WHERE ID = 950002");
		JsonNode savedNew = postJson(ME, "/scheduling/submitScheduleResultNew", "{\"scheduleId\":950002,\"levelId\":950002,\"consultContent\":\"复诊\"}");
		assertTrue(savedNew.path("success").asBoolean(), savedNew.toString());
		Map<String, Object> resultNew = jdbc.queryForMap("SELECT ID, APPLY_COUNT FROM CONSULT_SCHEDULE_RESULT WHERE SCHEDULE_ID = 950002 AND IS_DELETED = 0");
		assertEquals(3, resultNew.get("APPLY_COUNT"));
		assertEquals("2", jdbc.queryForObject("SELECT ATTENTION_LEVEL FROM PROBLEMATIC_TRACK WHERE RESULT_ID = ?", String.class, resultNew.get("ID")));
	}

	@Test
	void onlyAReferralNotRejectedLocksTheRecord() throws Exception {
		// With referral status '2', the finished record can still be edited and the new content is
		// stored.
		jdbc.update("INSERT INTO CONSULT_STU_REFERRAL (ID, SCHEDULE_ID, COUNSELOR_ID, REFERRAL_STATUS, CREATE_TIME, IS_DELETED) VALUES (950001, 950001, 950002, '2', NOW(), 0)");
		String edit = "{\"id\":950001,\"scheduleId\":950001,\"levelId\":950001,\"consultContent\":\"补充\"}";
		assertTrue(postJson(ME, "/scheduling/submitScheduleResult", edit).path("success").asBoolean());
		assertEquals("补充", jdbc.queryForObject("SELECT CONSULT_CONTENT FROM CONSULT_SCHEDULE_RESULT WHERE ID = 950001", String.class));

		// After the status becomes '0', the New save is refused. The raw body is searched for the
		// referral message.
		jdbc.update("UPDATE CONSULT_STU_REFERRAL SET REFERRAL_STATUS = '0' WHERE ID = 950001");
		String refused = mvc.perform(MockMvcRequestBuilders.post("/scheduling/submitScheduleResultNew").header("Blade-Auth", "bearer " + token(ME))
			.contentType(MediaType.APPLICATION_JSON).content(edit)).andReturn().getResponse().getContentAsString();
		assertTrue(refused.contains("已有转介记录"), refused);
	}

	@Test
	void studentHistoryLookups() throws Exception {
		// A referral of FINISHED to counselor 950002 with status '0' lets RECEIVER read the
		// student's history. Each entry carries the referring counselor's name.
		jdbc.update("INSERT INTO CONSULT_STU_REFERRAL (ID, SCHEDULE_ID, COUNSELOR_ID, REFERRAL_REASON, REFERRAL_STATUS, CREATE_TIME, IS_DELETED) VALUES (950001, 950001, 950002, '需要长期咨询', '0', NOW(), 0)");
		JsonNode history = get(ME, "/scheduling/searchStudentHistoryApplys", "studentId", "950101").path("data");
		// The history holds only FINISHED, the schedule that has a record. PASSED has none yet.
		assertEquals(1, history.size(), history.toString());
		assertEquals(FINISHED, history.get(0).path("id").asLong());
		assertEquals("初次会谈", history.get(0).path("scheduleResult").path("consultContent").asText());
		assertEquals(1, get(ME, "/scheduling/searchStudentHistoryApplysNew", "studentId", "950101").path("data").size());
		JsonNode review = get(RECEIVER, "/scheduling/searchReferralStudentHistoryApplys", "studentId", "950101", "isReferralCheckSearch", "true").path("data");
		assertEquals(1, review.size(), review.toString());
		assertEquals("周测试", review.get(0).path("counselorName").asText());

		JsonNode byAdmin = get(ADMIN, "/scheduling/searchReferralStudentHistoryApplysByAdmin", "studentId", "950101").path("data");
		assertEquals(FINISHED, byAdmin.get(0).path("id").asLong(), byAdmin.toString());
		JsonNode referred = get(ADMIN, "/scheduling/searchStudentAllSchedulingsByReferral", "studentId", "950101").path("data");
		assertEquals(1, referred.size(), referred.toString());
		assertEquals("吴接收", referred.get(0).path("stuReferral").path("counselorName").asText());
	}

	@Test
	void studentManagementAndVisitorRecords() throws Exception {
		// The filters (dept 1, level 950001, a keyword shared by both student names, and
		// FINISHED's date) leave one record: FINISHED, whose result carries level 950001.
		JsonNode page = get(ME, "/scheduling/searchStudentMeetingRecords", "current", "1", "size", "10", "deptId", "1", "attentionLevelId", "950001", "keyWord", "测试", "scheduleDate", LocalDate.now().minusDays(8).toString()).path("data");
		assertEquals(1, page.path("total").asInt(), page.toString());
		assertEquals("一般关注", page.path("records").get(0).path("scheduleResult").path("attentionLevel").path("levelName").asText());

		// Searching the counselor's history by student number finds a single record.
		JsonNode records = get(ME, "/scheduling/searchCounselorHistoryApplys", "keyWord", "950101").path("data");
		assertEquals(1, records.size(), records.toString());
		JsonNode one = get(ME, "/scheduling/selectVisitorsConsultationRecordsReferralDetail", "scheduleId", "950001").path("data");
		assertEquals(STU, one.path("commonStuApply").path("studentId").asLong(), one.toString());

		List<Map<Integer, String>> rows = excel("/scheduling/exportCounselorHistoryApplys");
		assertEquals(1, rows.size());
		assertEquals("测试甲", rows.get(0).get(0));

		JsonNode depts = get(ME, "/stureferral/getAllDept").path("data");
		assertTrue(depts.toString().contains("信息工程学院"), depts.toString());
	}

	/**
	 * Downloads the file as ME and reads its first sheet synchronously. Each row is a map from
	 * column index to cell text, with EasyExcel's default single header row skipped.
	 */
	private List<Map<Integer, String>> excel(String url) throws Exception {
		return EasyExcel.read(new ByteArrayInputStream(download(ME, MockMvcRequestBuilders.get(url)))).sheet().doReadSync();
	}
}
