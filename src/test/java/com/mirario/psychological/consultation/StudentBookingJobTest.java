/*
 * Tests the student side of booking through MockMvc, against a database that is reset before each
 * test to one counselor and four schedule rows with ids in the 930000–939999 range. The tests call
 * endpoints as a logged-in account, using the get, postJson and token helpers of JobTestBase. They
 * check the JSON replies and, after writes, the rows the service left in the tables. Rows are
 * cleared in setup rather than after a test, so a failed run still leaves the next run a known
 * state.
 */
package com.mirario.psychological.consultation;

import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import java.time.DayOfWeek;
import java.time.LocalDate;

import static org.junit.jupiter.api.Assertions.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/** J03 (student part), J06, J12, J13, J14: the student side of booking, on schedule rows in ids 930000–939999. */
class StudentBookingJobTest extends JobTestBase {
	/**
	 * The counselor id lies inside the reserved range; j12 checks that the STUDENT3 account
	 * reports STUDENT_ID as its current student.
	 */
	private static final long COUNSELOR_ID = 930001L, STUDENT_ID = 2003L;
	/**
	 * with(MONDAY) moves to the Monday of the current ISO week, so on a Sunday it goes back six
	 * days.
	 */
	private final LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
	/**
	 * Monday plus 9 days is next week's Wednesday: if monday is the 3rd, nextWed is the 12th,
	 * which is never today and so is always bookable.
	 */
	private final String nextWed = monday.plusDays(9).toString();

	/**
	 * Deletes dependent rows before the rows they refer to, then inserts the counselor and the
	 * four base slots.
	 */
	@BeforeEach
	void schedule() {
		// Matching on SCHEDULE_ID as well removes the applications the service creates for these
		// slots, whose own ids are not in the range.
		jdbc.update("DELETE FROM CONSULT_STU_APPLY WHERE ID BETWEEN 930000 AND 939999 OR SCHEDULE_ID BETWEEN 930000 AND 939999");
		// Register forms are keyed by teacher, so this removes the intake forms created by
		// bookings with the test counselor.
		jdbc.update("DELETE FROM CONSULT_REGISTER_FORM WHERE TEACHER_ID = ?", COUNSELOR_ID);
		jdbc.update("DELETE FROM CONSULT_SCHEDULE_RESULT WHERE ID BETWEEN 930000 AND 939999");
		jdbc.update("DELETE FROM CONSULT_SCHEDULING WHERE ID BETWEEN 930000 AND 939999");
		jdbc.update("DELETE FROM CONSULT_COUNSELOR WHERE ID = ?", COUNSELOR_ID);
		jdbc.update("INSERT INTO CONSULT_COUNSELOR (ID, COUNSELOR_NO, COUNSELOR_NAME, SEX, COUNSELOR_DESC, IS_DELETED) VALUES (?, 'T9301', '测试咨询师', '2', '擅长情绪调适', 0)", COUNSELOR_ID);
		// A free slot ("0") next Wednesday on campus 1, the one most tests book.
		slot(930101, nextWed, "07:10", "07:40", 1, "0");
		// Same day and counselor, already taken ("1"); used for the refusal of a taken slot.
		slot(930102, nextWed, "07:50", "08:20", 1, "1");
		// Monday plus 6 is this week's Sunday, so this slot shows in the this-week listing.
		slot(930103, monday.plusDays(6).toString(), "07:10", "07:40", 1, "0");
		// Same time as 930101 but on campus 2; the listings for STUDENT3 are expected to leave it
		// out.
		slot(930104, nextWed, "07:10", "07:40", 2, "0");
	}

	/**
	 * Every slot belongs to the test counselor, is open to applications (SCHEDULE_TO_APPLY '1')
	 * and not deleted; status is the consult status text.
	 */
	private void slot(long id, String date, String start, String end, long campus, String status) {
		jdbc.update("INSERT INTO CONSULT_SCHEDULING (ID, SCHEDULE_DATE, START_TIME, END_TIME, CAMPUS_ID, COUNSELOR_ID, CONSULT_STATUS, SCHEDULE_TO_APPLY, IS_DELETED) VALUES (?, ?, ?, ?, ?, ?, ?, '1', 0)",
			id, date, start, end, campus, COUNSELOR_ID, status);
	}

	/**
	 * Returns the first element whose field, read as text, equals value, or null; comparing text
	 * lets numeric ids be matched with strings such as "930101". value must not be null.
	 */
	private static JsonNode byField(JsonNode list, String field, String value) {
		for (JsonNode n : list) {
			if (value.equals(n.path(field).asText())) {
				return n;
			}
		}
		return null;
	}

	/** Sends a JSON POST that the service refuses (HTTP 500) and returns the message. */
	private String refused(String account, String url, String body) throws Exception {
		// A reply with any status other than 500 fails the andExpect, so a booking the service
		// accepted makes the test fail here.
		String answer = mvc.perform(post(url).header("Blade-Auth", "bearer " + token(account)).contentType(MediaType.APPLICATION_JSON).content(body))
			.andExpect(status().isInternalServerError()).andReturn().getResponse().getContentAsString();
		return json.readTree(answer).path("msg").asText();
	}

	@Test
	void j03StudentIdentity() throws Exception {
		// The same endpoint answers true for a student account and false for a counselor account.
		assertTrue(get(STUDENT3, "/stuapply/stuIdentity").path("data").asBoolean());
		assertFalse(get(COUNSELOR, "/stuapply/stuIdentity").path("data").asBoolean());
	}

	@Test
	void j06BookingNoticeIsSavedByAdminAndReadByStudents() throws Exception {
		// nanoTime makes the text unique per run, so the read-back cannot pass on a prompt left by
		// an earlier run.
		String text = "请至少提前一天预约 " + System.nanoTime();
		assertTrue(postJson(ADMIN, "/stuprompt/saveOrUpdateStuPrompt", "{\"promptMess\":\"" + text + "\"}").path("success").asBoolean());
		assertEquals(text, get(STUDENT3, "/stuprompt/getStuPrompt").path("data").path("promptMess").asText());
		// After the save exactly one live prompt row exists, so saving replaces the prompt instead
		// of adding one.
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM CONSULT_STU_PROMPT WHERE IS_DELETED = 0", Integer.class));
		assertEquals("当前用户不是管理员角色，不可以进行操作", refused(STUDENT3, "/stuprompt/saveOrUpdateStuPrompt", "{\"promptMess\":\"x\"}"));
	}

	@Test
	void j12BrowseDaysSlotsAndCounselors() throws Exception {
		JsonNode thisWeek = get(STUDENT3, "/stuapply/thisWeekSchedulingInfo").path("data");
		assertEquals(String.valueOf(STUDENT_ID), thisWeek.path("currentStudentId").asText());
		// 930103 is this week's Sunday slot.
		assertNotNull(byField(thisWeek.path("infos"), "scheduleId", "930103"), thisWeek.toString());

		JsonNode next = get(STUDENT3, "/stuapply/nextWeekSchedulingInfo").path("data").path("infos");
		assertEquals("0", byField(next, "scheduleId", "930101").path("consultStatus").asText());
		assertEquals("1", byField(next, "scheduleId", "930102").path("consultStatus").asText());
		// 930104 has the same date and counselor as 930101 but another campus, so it must be
		// missing.
		assertNull(byField(next, "scheduleId", "930104"), "slot of the other campus");

		assertEquals("测试咨询师", get(STUDENT3, "/stuapply/counselorDetailInfo", "counselorId", "930001").path("data").path("counselorName").asText());
		assertEquals("测试咨询师", get(STUDENT3, "/stuapply/stuApplyDetailInfo", "scheduleId", "930102").path("data").path("counselorName").asText());
		// The day view has one entry per counselor; its status is "0" because one of the
		// counselor's two slots that day is free.
		JsonNode day = byField(get(STUDENT3, "/stuapply/dayOfScheduleInfo", "scheduleDate", nextWed).path("data"), "counselorId", "930001");
		assertEquals("0", day.path("consultStatus").asText(), "a counselor with one free slot is 可预约");
		// Two slots, 930101 and 930102; the third slot of that counselor on that day, 930104, is
		// on the other campus and is not counted.
		assertEquals(2, get(STUDENT3, "/stuapply/dayOfScheduleDetailInfo", "scheduleDate", nextWed, "counselorId", "930001").path("data").size());
	}

	@Test
	void j13ApplyAndFillTheIntakeForm() throws Exception {
		JsonNode isNew = get(STUDENT3, "/stuapply/getStuApplyIsNew", "counselorId", "930001").path("data");
		// Before any booking both flags are true for this counselor.
		assertTrue(isNew.path("isNew").asBoolean() && isNew.path("isSave").asBoolean(), isNew.toString());
		// The name and number are those of student 2003 in the seeded base data.
		assertEquals("王五", get(STUDENT3, "/stuapply/registerFormInfoNew", "counselorId", "930001").path("data").path("studentName").asText());
		assertEquals("2023010201", get(STUDENT3, "/stuapply/searchStudentRegFormDetail", "studentId", "2003").path("data").path("studentNo").asText());

		JsonNode booked = postJson(STUDENT3, "/stuapply/insertRegisterFormNew", "{\"scheduleId\":930101,\"scheduleDate\":\"" + nextWed
			+ "\",\"startTime\":\"07:10\",\"endTime\":\"07:40\",\"modeId\":1,\"counselorId\":930001,"
			+ "\"registerForm\":{\"childNum\":2,\"mainProblem\":\"睡眠差、焦虑\",\"helpTopic\":\"情绪\"}}");
		assertTrue(booked.path("success").asBoolean(), booked.toString());
		// Booking marks the slot as taken ("1").
		assertEquals("1", jdbc.queryForObject("SELECT CONSULT_STATUS FROM CONSULT_SCHEDULING WHERE ID = 930101", String.class));
		// The new application, status '0', points through REGISTER_ID at the one intake form the
		// booking created.
		assertEquals(jdbc.queryForObject("SELECT ID FROM CONSULT_REGISTER_FORM WHERE TEACHER_ID = 930001 AND STUDENT_ID = 2003", Long.class),
			jdbc.queryForObject("SELECT REGISTER_ID FROM CONSULT_STU_APPLY WHERE SCHEDULE_ID = 930101 AND STUDENT_ID = 2003 AND APPLY_STATUS = '0'", Long.class));

		// After the booking the student is no longer new for this counselor, and the one
		// application and its form can be read back.
		assertFalse(get(STUDENT3, "/stuapply/stuApplyIsNew", "counselorId", "930001").path("data").path("isNew").asBoolean());
		assertEquals(1, get(STUDENT3, "/stuapply/getStuApplyIsNew", "counselorId", "930001").path("data").path("stuApplies").size());
		assertEquals("睡眠差、焦虑", get(STUDENT3, "/stuapply/registerFormInfo", "counselorId", "930001").path("data").path("mainProblem").asText());

		// the old variant books without saving a second form
		slot(930105, monday.plusDays(10).toString(), "07:10", "07:40", 1, "0");
		// Monday plus 10 is next Thursday, a day ahead of today in any case.
		assertTrue(postJson(STUDENT3, "/stuapply/insertRegisterForm", "{\"scheduleId\":930105,\"scheduleDate\":\"" + monday.plusDays(10)
			+ "\",\"startTime\":\"07:10\",\"endTime\":\"07:40\",\"modeId\":1,\"counselorId\":930001,\"registerForm\":{\"mainProblem\":\"x\"}}").path("success").asBoolean());
		// The count stays at one, so the second booking with a form did not add a form row.
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM CONSULT_REGISTER_FORM WHERE TEACHER_ID = 930001", Integer.class));
	}

	@Test
	void bookingIsRefusedForTodayATakenSlotOrAClash() throws Exception {
		String body = "{\"scheduleId\":%d,\"scheduleDate\":\"%s\",\"startTime\":\"%s\",\"endTime\":\"%s\",\"modeId\":1,\"counselorId\":930001}";
		assertEquals("当日的已不可预约咨询，所有预约需至少提前一天申请", refused(STUDENT3, "/stuapply/insertRegisterFormNew",
			String.format(body, 930101, LocalDate.now(), "07:10", "07:40")));
		assertEquals("该排班已被预约", refused(STUDENT3, "/stuapply/insertRegisterFormNew",
			String.format(body, 930102, nextWed, "07:50", "08:20")));
		// This booking of 07:10–07:40 must succeed for the next slot to clash.
		assertTrue(postJson(STUDENT3, "/stuapply/insertRegisterFormNew", String.format(body, 930101, nextWed, "07:10", "07:40")).path("success").asBoolean());
		// 07:30–08:00 overlaps the booked 07:10–07:40 by ten minutes on the same day.
		slot(930106, nextWed, "07:30", "08:00", 1, "0");
		assertEquals("当前时间段已有预约，不可再预约", refused(STUDENT3, "/stuapply/insertRegisterFormNew",
			String.format(body, 930106, nextWed, "07:30", "08:00")));
	}

	@Test
	void j14MyBookingsLeaveAndHistory() throws Exception {
		// an approved booking, and a finished session last week with the counselor's advice
		jdbc.update("UPDATE CONSULT_SCHEDULING SET CONSULT_STATUS = '2' WHERE ID = 930101");
		// The fixed id lies in the reserved range, so the next setup removes this row.
		jdbc.update("INSERT INTO CONSULT_STU_APPLY (ID, SCHEDULE_ID, STUDENT_ID, MODE_ID, APPLY_STATUS, IS_DELETED, CREATE_TIME) VALUES (930201, 930101, 2003, 1, '1', 0, NOW())");
		// Monday minus 5 is last week's Wednesday.
		String lastWeek = monday.minusDays(5).toString();
		slot(930107, lastWeek, "07:10", "07:40", 1, "4");
		jdbc.update("INSERT INTO CONSULT_STU_APPLY (ID, SCHEDULE_ID, STUDENT_ID, APPLY_STATUS, IS_DELETED, CREATE_TIME) VALUES (930202, 930107, 2003, '5', 0, NOW())");
		jdbc.update("INSERT INTO CONSULT_SCHEDULE_RESULT (ID, SCHEDULE_ID, ADVICE_STUDENT, IS_DELETED) VALUES (930301, 930107, '规律作息', 0)");

		// A page size of 100 keeps the test row on the first page.
		JsonNode page = get(STUDENT3, "/stuapply/pageStuApply", "current", "1", "size", "100").path("data").path("records");
		assertEquals("1", byField(page, "id", "930201").path("applyStatus").asText(), page.toString());

		// Asking for leave on the approved booking.
		assertTrue(postJson(STUDENT3, "/stuapply/updateStuApplyStatus",
			"{\"id\":930201,\"scheduleId\":930101,\"leaveReason\":\"课程冲突\",\"leaveMessage\":\"抱歉，需改期\"}").path("success").asBoolean());
		// CONCAT checks the new status and the stored reason in one query.
		assertEquals("3|课程冲突", jdbc.queryForObject("SELECT CONCAT(APPLY_STATUS, '|', LEAVE_REASON) FROM CONSULT_STU_APPLY WHERE ID = 930201", String.class));
		// The leave also moves the slot from "2" to "3".
		assertEquals("3", jdbc.queryForObject("SELECT CONSULT_STATUS FROM CONSULT_SCHEDULING WHERE ID = 930101", String.class));

		JsonNode history = get(STUDENT3, "/stuapply/detailStuConsult", "date", lastWeek).path("data");
		assertEquals("规律作息", byField(history, "scheduleDate", lastWeek).path("adviceStudent").asText(), history.toString());
		// Without a date the history still holds last week's session.
		assertNotNull(byField(get(STUDENT3, "/stuapply/detailStuConsult").path("data"), "scheduleDate", lastWeek));
		// the archive feed: the crypto markers are plain stand-ins, so the id is sent as is
		assertNotNull(byField(get(ADMIN, "/stuapply/detailStuConsultAes", "studentId", "2003").path("data"), "scheduleDate", lastWeek));
	}
}
