/*
 * Drives the consultation follow-up features on fixtures set up before each test: two finished
 * consultations of student 2005 with the T1002 counselor and one intake form. setUp first clears
 * the reserved id range, then resolves the T1002 and T1003 counselor rows. Those rows may already
 * exist, so their ids are kept in fields rather than assumed. Each test posts as COUNSELOR,
 * COUNSELOR2, TUTOR or ADMIN and checks replies against rows read through jdbc, and clean runs
 * again after each test.
 */
package com.mirario.psychological.consultation;

import com.alibaba.excel.EasyExcel;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * J24–J28 on a finished consultation of student 2005 with counselor T1002: initial interview, follow-up,
 * referral to T1003 and its review, the admin referral overview, third-party referral.
 */
class InterviewReferralJobTest extends JobTestBase {
	/**
	 * Every fixed id lies in 960000–969999, the range that clean deletes by.
	 */
	private static final long STUDENT_ID = 2005, SCHEDULE = 960101, SCHEDULE2 = 960102, FORM = 960201;
	/**
	 * These hold the resolved ids of the T1002 and T1003 counselor rows. They may be older live
	 * rows rather than 960001 and 960002.
	 */
	private long counselor, counselor2;

	/**
	 * The leading space lets the text be appended directly after a column name.
	 */
	private static final String IN_RANGE = " BETWEEN 960000 AND 969999";

	/** Also after each test: a live T1002 counselor row of this class would be taken for the signed-in counselor elsewhere. */
	@AfterEach
	void clean() {
		// Files are deleted through a subquery on the referrals, so they have to go before the
		// referral rows they hang on.
		jdbc.update("DELETE FROM CONSULT_THIRD_REFERRAL_FILE WHERE THIRD_REFERRAL_ID IN"
			+ " (SELECT ID FROM CONSULT_STU_THIRD_REFERRAL WHERE SCHEDULE_ID" + IN_RANGE + ")");
		jdbc.update("DELETE FROM CONSULT_STU_THIRD_REFERRAL WHERE SCHEDULE_ID" + IN_RANGE);
		jdbc.update("DELETE FROM CONSULT_STU_REFERRAL WHERE SCHEDULE_ID" + IN_RANGE);
		jdbc.update("DELETE FROM CONSULT_INITIAL_INTERVIEW WHERE REGISTER_ID" + IN_RANGE);
		jdbc.update("DELETE FROM CONSULT_FOLLOW_UP WHERE REGISTER_ID" + IN_RANGE);
		jdbc.update("DELETE FROM CONSULT_STU_APPLY WHERE ID" + IN_RANGE);
		jdbc.update("DELETE FROM CONSULT_SCHEDULING WHERE ID" + IN_RANGE);
		// Forms are also matched by TEACHER_ID, which catches the form a referral copies to a
		// receiving counselor whose id is in range.
		jdbc.update("DELETE FROM CONSULT_REGISTER_FORM WHERE ID" + IN_RANGE + " OR TEACHER_ID" + IN_RANGE);
		jdbc.update("DELETE FROM CONSULT_COUNSELOR_CAMPUS WHERE ID" + IN_RANGE);
		jdbc.update("DELETE FROM CONSULT_COUNSELOR WHERE ID" + IN_RANGE);
	}

	@BeforeEach
	void setUp() {
		// Clearing first lets a run start clean after an aborted one.
		clean();
		counselor = counselorOf("T1002", 960001, "李心怡");
		counselor2 = counselorOf("T1003", 960002, "陈思远");
		// A referral copies the intake form to the receiving counselor. When counselor2 is an
		// older row outside the range, clean would miss that copy, so it is deleted here by
		// student and teacher.
		jdbc.update("DELETE FROM CONSULT_REGISTER_FORM WHERE STUDENT_ID = ? AND TEACHER_ID = ?", STUDENT_ID, counselor2);
		// two finished consultations (schedule status 4, booking status 5) of the student with T1002, on campus 1
		for (long id : new long[]{SCHEDULE, SCHEDULE2}) {
			// The schedules are inserted directly with consult status '4' on campus 1, one a week
			// after the other.
			jdbc.update("INSERT INTO CONSULT_SCHEDULING (ID, YEAR, MONTH, SCHEDULE_DATE, START_TIME, END_TIME, CAMPUS_ID, COUNSELOR_ID,"
				+ " CONSULT_STATUS, SCHEDULE_TO_APPLY, CREATE_TIME, IS_DELETED) VALUES (?, 2025, 9, ?, '09:00', '10:00', 1, ?, '4', '1', NOW(), 0)",
				id, id == SCHEDULE ? "2025-09-18" : "2025-09-25", counselor);
			// Each booking id is its schedule id plus 10, for example 960111 for 960101, with
			// status '5' and both bookings pointing at the one intake form.
			jdbc.update("INSERT INTO CONSULT_STU_APPLY (ID, SCHEDULE_ID, STUDENT_ID, APPLY_STATUS, REGISTER_ID, CREATE_USER, CREATE_TIME, IS_DELETED)"
				+ " VALUES (?, ?, ?, '5', ?, ?, NOW(), 0)", id + 10, id, STUDENT_ID, FORM, STUDENT_ID);
		}
		jdbc.update("INSERT INTO CONSULT_REGISTER_FORM (ID, STUDENT_ID, TEACHER_ID, MAIN_PROBLEM, CREATE_TIME, IS_DELETED) VALUES (?, ?, ?, '失眠', NOW(), 0)",
			FORM, STUDENT_ID, counselor);
	}

	/** The live counselor row of the teacher number (made here when there is none), linked to campus 1. */
	private long counselorOf(String no, long id, String name) {
		// The newest live row wins, by create time and then id, so the test uses the same row the
		// program would take for that number.
		List<Long> ids = jdbc.queryForList("SELECT ID FROM CONSULT_COUNSELOR WHERE COUNSELOR_NO = ? AND IS_DELETED = 0"
			+ " ORDER BY CREATE_TIME DESC, ID DESC LIMIT 1", Long.class, no);
		if (ids.isEmpty()) {
			// REPLACE overwrites a leftover row with the same id instead of failing on the
			// duplicate key.
			jdbc.update("REPLACE INTO CONSULT_COUNSELOR (ID, COUNSELOR_NO, COUNSELOR_NAME, SEX, ADD_TYPE, CREATE_TIME, IS_DELETED)"
				+ " VALUES (?, ?, ?, '1', '1', NOW(), 0)", id, no, name);
			ids = java.util.Collections.singletonList(id);
		}
		// The link id is always the given id plus 10 (960011 for T1002), so it stays inside the
		// cleaned range even when the counselor row is an older one.
		jdbc.update("REPLACE INTO CONSULT_COUNSELOR_CAMPUS (ID, COUNSELOR_ID, CAMPUS_ID, CREATE_TIME, IS_DELETED) VALUES (?, ?, 1, NOW(), 0)",
			id + 10, ids.get(0));
		return ids.get(0);
	}

	@Test
	void initialInterviewIsWrittenReadAndRemoved() throws Exception {
		// The interview is tied to the intake form by registerId, and detail, page and the meeting
		// list all find it through that link.
		assertTrue(postJson(COUNSELOR, "/initialinterview/save", "{\"studentId\":2005,\"counselorId\":" + counselor + ",\"registerId\":" + FORM
			+ ",\"consultType\":\"1\",\"consultTime\":\"2025-09-18\",\"startTime\":\"09:00\",\"endTime\":\"10:00\",\"mainProblems\":\"焦虑\",\"crisisDegree\":\"低\"}")
			.path("success").asBoolean());
		JsonNode detail = get(COUNSELOR, "/initialinterview/detail", "registerId", "" + FORM).path("data");
		assertEquals("焦虑", detail.path("mainProblems").asText(), detail.toString());
		String id = detail.path("id").asText();
		// The meeting row of SCHEDULE now reports isInterview "1" and embeds the interview just
		// saved.
		JsonNode meeting = find(get(COUNSELOR, "/scheduling/searchCounselorMeetingManagementPageDetailNew").path("data"), SCHEDULE);
		assertEquals("1", meeting.path("isInterview").asText(), meeting.toString());
		assertEquals(id, meeting.path("initialInterviewVO").path("id").asText());
		assertTrue(postJson(COUNSELOR, "/initialinterview/update", "{\"id\":" + id + ",\"crisisDegree\":\"中\"}").path("success").asBoolean());
		assertEquals("中", jdbc.queryForObject("SELECT CRISIS_DEGREE FROM CONSULT_INITIAL_INTERVIEW WHERE ID = ?", String.class, id));
		JsonNode page = get(COUNSELOR, "/initialinterview/page", "registerId", "" + FORM, "queryKey", "孙七").path("data");
		assertEquals(1, page.path("records").size(), page.toString());
		assertEquals(id, page.path("records").get(0).path("id").asText());

		JsonNode removed = postForm(COUNSELOR, "/initialinterview/remove", "ids", id);
		// The reply counts the outcome ("1 deleted, 0 failed"). The row is gone outright, because
		// the count has no IS_DELETED filter.
		assertTrue(removed.path("msg").asText().startsWith("操作成功，删除1条，失败0条"), removed.toString());
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM CONSULT_INITIAL_INTERVIEW WHERE ID = ?", Integer.class, id));
	}

	@Test
	void finishedConsultationsAreListedAndFollowedUp() throws Exception {
		// isSamePerson is "1" for the counselor who held the consultation and empty for the tutor
		// viewing the same row.
		JsonNode mine = find(get(COUNSELOR, "/scheduling/getFollowUp", "startDateParam", "2025-09-01").path("data"), SCHEDULE);
		assertEquals("1", mine.path("isSamePerson").asText(), mine.toString());
		assertEquals("孙七", mine.path("studentDetailVO").path("studentName").asText());
		JsonNode tutorView = find(get(TUTOR, "/scheduling/getFollowUp", "startDateParam", "2025-09-01").path("data"), SCHEDULE);
		assertEquals("", tutorView.path("isSamePerson").asText(), tutorView.toString());

		// The body carries no counselorId. The stored COUNSELOR_ID still equals the resolved
		// counselor row, so it comes from the signed-in account.
		assertTrue(postJson(COUNSELOR, "/followup/save", "{\"studentId\":2005,\"followId\":1002,\"registerId\":" + FORM
			+ ",\"followAddress\":\"心理中心\",\"followTime\":\"2025-10-08\",\"currentState\":\"好转\",\"suicideRiskAssessment\":\"低\"}")
			.path("success").asBoolean());
		assertEquals(counselor, jdbc.queryForObject("SELECT COUNSELOR_ID FROM CONSULT_FOLLOW_UP WHERE REGISTER_ID = ?", Long.class, FORM));
		JsonNode detail = get(COUNSELOR, "/followup/detail", "registerId", "" + FORM).path("data");
		assertEquals(1, detail.size(), detail.toString());
		assertEquals("好转", detail.get(0).path("currentState").asText());
		String id = detail.get(0).path("id").asText();
		// queryKey matches the student's number here, while the interview page above matched the
		// name.
		assertEquals(1, get(COUNSELOR, "/followup/page", "registerId", "" + FORM, "queryKey", "2022020102").path("data").path("records").size());
		assertTrue(postForm(COUNSELOR, "/followup/remove", "ids", id).path("success").asBoolean());
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM CONSULT_FOLLOW_UP WHERE REGISTER_ID = ?", Integer.class, FORM));
	}

	@Test
	void referralIsSubmittedAndApprovedByTheReceivingCounselor() throws Exception {
		// The candidates include the other counselor and leave out the current one.
		JsonNode candidates = get(COUNSELOR, "/counselor/searchReferralCounselors", "studentId", "" + STUDENT_ID).path("data");
		assertTrue(candidates.toString().contains("\"id\":\"" + counselor2 + "\""), candidates.toString());
		assertFalse(candidates.toString().contains("\"id\":\"" + counselor + "\""), candidates.toString());

		JsonNode submitted = postJson(COUNSELOR, "/stureferral/submitReferral",
			"{\"studentId\":2005,\"scheduleId\":" + SCHEDULE + ",\"counselorId\":" + counselor2 + ",\"referralReason\":\"擅长方向更匹配\"}");
		assertTrue(submitted.path("success").asBoolean(), submitted.toString());
		Map<String, Object> referral = jdbc.queryForMap("SELECT * FROM CONSULT_STU_REFERRAL WHERE SCHEDULE_ID = ?", SCHEDULE);
		// A new referral starts with status "0", and the intake form has already been copied to
		// the receiving counselor with the same main problem.
		assertEquals("0", referral.get("REFERRAL_STATUS"));
		assertEquals("失眠", jdbc.queryForObject("SELECT MAIN_PROBLEM FROM CONSULT_REGISTER_FORM WHERE STUDENT_ID = ? AND TEACHER_ID = ?",
			String.class, STUDENT_ID, counselor2));
		// a second referral of the same consultation is refused
		assertEquals(500, postJson(COUNSELOR, "/stureferral/submitReferral",
			"{\"studentId\":2005,\"scheduleId\":" + SCHEDULE + ",\"counselorId\":" + counselor2 + "}").path("code").asInt());

		String id = referral.get("ID").toString();
		// Only the receiving counselor's check page lists it, and the embedded schedule names the
		// referring counselor.
		JsonNode toCheck = get(COUNSELOR2, "/stureferral/searchReferralCheckPage", "studentName", "孙七").path("data").path("records");
		assertEquals(1, toCheck.size(), toCheck.toString());
		assertEquals(id, toCheck.get(0).path("id").asText());
		assertEquals("李心怡", toCheck.get(0).path("scheduling").path("counselorName").asText());
		// Approval returns true, sets status "1" and records the approver's counselor row id as
		// CHECK_USER.
		assertTrue(postJson(COUNSELOR2, "/stureferral/submitCheckReferral", "{\"id\":" + id + ",\"checkPass\":true}").path("data").asBoolean());
		assertEquals("1", jdbc.queryForObject("SELECT REFERRAL_STATUS FROM CONSULT_STU_REFERRAL WHERE ID = ?", String.class, id));
		assertEquals(counselor2, jdbc.queryForObject("SELECT CHECK_USER FROM CONSULT_STU_REFERRAL WHERE ID = ?", Long.class, id));

		// The export is read without a head class, so each row is a map from column index to cell
		// text. The check is on the values only, ending with the approval label.
		List<Map<Integer, String>> rows = excel(COUNSELOR2, "/stureferral/exportReferralDetail", id);
		assertEquals(1, rows.size());
		assertTrue(rows.get(0).values().containsAll(java.util.Arrays.asList("李心怡", "孙七", "陈思远", "擅长方向更匹配", "同意")), rows.toString());
	}

	@Test
	void adminSeesAndExportsReferrals() throws Exception {
		// CREATE_TIME is NOW(), so the query must use today's date as applyDate. It filters on the
		// referring counselor, the owner of the schedule, not on the receiver.
		jdbc.update("INSERT INTO CONSULT_STU_REFERRAL (ID, SCHEDULE_ID, COUNSELOR_ID, REFERRAL_REASON, REFERRAL_STATUS, CREATE_TIME, IS_DELETED)"
			+ " VALUES (960301, ?, ?, '需要长期咨询', '0', NOW(), 0)", SCHEDULE, counselor2);
		JsonNode records = get(ADMIN, "/stureferral/searchCounselorAdminReferralViewDetail", "current", "1", "size", "10",
			"applyDate", LocalDate.now().toString(), "applyReferralCounselorId", "" + counselor).path("data").path("records");
		assertEquals(1, records.size(), records.toString());
		assertEquals("孙七", records.get(0).path("studentName").asText());
		assertEquals("陈思远", records.get(0).path("counselorName").asText());
		// An applyDate with no referrals yields an empty page for the same counselor.
		assertEquals(0, get(ADMIN, "/stureferral/searchCounselorAdminReferralViewDetail", "applyDate", "2000-01-01",
			"applyReferralCounselorId", "" + counselor).path("data").path("records").size());

		List<Map<Integer, String>> rows = excel(ADMIN, "/stureferral/exportReferralDetailByCounselorAdmin", "960301");
		assertEquals(1, rows.size());
		assertTrue(rows.get(0).values().containsAll(java.util.Arrays.asList("李心怡", "孙七", "陈思远", "需要长期咨询")), rows.toString());
	}

	@Test
	void thirdPartyReferralIsSavedWithItsFilesUnlessReferredToACounselor() throws Exception {
		// Two files are sent, and the second has a blank name.
		assertTrue(postJson(COUNSELOR, "/stuthirdreferral/submitThirdReferral", "{\"studentId\":2005,\"scheduleId\":" + SCHEDULE2
			+ ",\"thirdOrgName\":\"市精神卫生中心\",\"situationDescription\":\"需药物评估\",\"thirdReferralFiles\":["
			+ "{\"fileName\":\"评估.pdf\",\"fileUrl\":\"https://oss.example/x.pdf\"},{\"fileName\":\"\",\"fileUrl\":\"https://oss.example/y.pdf\"}]}")
			.path("success").asBoolean());
		Map<String, Object> row = jdbc.queryForMap("SELECT * FROM CONSULT_STU_THIRD_REFERRAL WHERE SCHEDULE_ID = ?", SCHEDULE2);
		assertEquals("市精神卫生中心", row.get("THIRD_ORG_NAME"));
		assertEquals(counselor, ((Number) row.get("CREATE_USER")).longValue());
		// Only the named file is stored, and CREATE_USER is the signed-in counselor's row id
		// rather than a user id.
		List<String> files = jdbc.queryForList("SELECT FILE_NAME FROM CONSULT_THIRD_REFERRAL_FILE WHERE THIRD_REFERRAL_ID = ?", String.class, row.get("ID"));
		assertEquals(java.util.Collections.singletonList("评估.pdf"), files);
		JsonNode shown = get(COUNSELOR, "/scheduling/selectVisitorsConsultationRecordsReferralDetail", "scheduleId", "" + SCHEDULE2)
			.path("data").path("stuThirdReferralVO").path("thirdReferralFiles");
		assertEquals(1, shown.size(), shown.toString());
		assertEquals("https://oss.example/x.pdf", shown.get(0).path("fileUrl").asText());
		// SCHEDULE has no third-party referral, so its detail shows an empty file list.
		assertTrue(get(COUNSELOR, "/scheduling/selectVisitorsConsultationRecordsReferralDetail", "scheduleId", "" + SCHEDULE)
			.path("data").path("stuThirdReferralVO").path("thirdReferralFiles").isEmpty());

		// refused once the consultation was referred, with approval, to another counselor
		jdbc.update("INSERT INTO CONSULT_STU_REFERRAL (ID, SCHEDULE_ID, COUNSELOR_ID, REFERRAL_STATUS, CREATE_TIME, IS_DELETED)"
			+ " VALUES (960302, ?, ?, '1', NOW(), 0)", SCHEDULE, counselor2);
		// The request is sent raw because the reply is a refusal, and only its message is checked.
		String body = mvc.perform(post("/stuthirdreferral/submitThirdReferral").header("Blade-Auth", "bearer " + token(COUNSELOR))
				.contentType(MediaType.APPLICATION_JSON).content("{\"studentId\":2005,\"scheduleId\":" + SCHEDULE + ",\"thirdOrgName\":\"医院\"}"))
			.andReturn().getResponse().getContentAsString();
		assertTrue(body.contains("当前学生已被转介给其他咨询师，不可再转介给第三方"), body);
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM CONSULT_STU_THIRD_REFERRAL WHERE SCHEDULE_ID = ?", Integer.class, SCHEDULE));
	}

	/**
	 * The match compares ids as text. fail throws, so the return value is only there to satisfy
	 * the compiler.
	 */
	private JsonNode find(JsonNode list, long scheduleId) {
		for (JsonNode node : list) {
			if (node.path("id").asText().equals("" + scheduleId)) {
				return node;
			}
		}
		return fail("schedule " + scheduleId + " not in " + list);
	}

	/**
	 * The ids go in as one referralIds parameter, and without a head class EasyExcel returns each
	 * row as a map from column index to cell text.
	 */
	private List<Map<Integer, String>> excel(String account, String url, String referralIds) throws Exception {
		byte[] bytes = download(account, org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get(url).param("referralIds", referralIds));
		return EasyExcel.read(new ByteArrayInputStream(bytes)).sheet().doReadSync();
	}
}
