/*
 * Drives the counselor's booking endpoints against the database, with slots and bookings inserted
 * directly by id. Before each test, two counselors and their campus links are inserted. After each
 * test, clean deletes the bookings on those counselors' slots, then the slots, links and
 * counselors. Assertions read status codes from CONSULT_SCHEDULING and CONSULT_STU_APPLY to follow
 * the effect of each action.
 */
package com.mirario.psychological.consultation;

import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.time.LocalDate;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

/**
 * J15–J18: the counselor T1002 (counselor row 940001, campuses 1 and 2) reviews bookings and leave, books for a
 * student, records a walk-in and reads the mobile week. Rows of this class: ids 940000–949999 and the rows of its
 * counselors.
 */
class CounselorBookingJobTest extends JobTestBase {
	/**
	 * This is the counselor row id, not a login. slot() assigns every inserted slot to it, and j15
	 * expects it back as currentUserId.
	 */
	private static final long COUNSELOR_ID = 940001;
	/**
	 * Three days ahead, so slots built on this day are still in the future when students book
	 * them.
	 */
	private final LocalDate day = LocalDate.now().plusDays(3);

	@BeforeEach
	void counselors() {
		// clean also runs first, so rows left by an interrupted earlier run cannot collide with
		// these ids.
		clean();
		jdbc.update("INSERT INTO CONSULT_COUNSELOR (ID, COUNSELOR_NO, COUNSELOR_NAME, SEX, CREATE_TIME, IS_DELETED) VALUES "
			+ "(940001, 'T1002', '李心怡', '2', NOW(), 0), (940002, 'T1003', '陈思远', '1', NOW(), 0)");
		// Counselor 940001 serves campuses 1 and 2; counselor 940002 serves only campus 1.
		jdbc.update("INSERT INTO CONSULT_COUNSELOR_CAMPUS (ID, COUNSELOR_ID, CAMPUS_ID, IS_DELETED) VALUES "
			+ "(940011, 940001, 1, 0), (940012, 940001, 2, 0), (940013, 940002, 1, 0)");
	}

	@AfterEach
	void clean() {
		// Bookings are deleted first because they are found by joining to slots; once the slots
		// are gone, this join would match nothing and the bookings would be left behind.
		jdbc.update("DELETE a FROM CONSULT_STU_APPLY a JOIN CONSULT_SCHEDULING s ON s.ID = a.SCHEDULE_ID WHERE s.COUNSELOR_ID BETWEEN 940000 AND 949999");
		// The COUNSELOR_ID condition also catches slots the endpoints created with generated ids,
		// such as the walk-in slot.
		jdbc.update("DELETE FROM CONSULT_SCHEDULING WHERE ID BETWEEN 940000 AND 949999 OR COUNSELOR_ID BETWEEN 940000 AND 949999");
		jdbc.update("DELETE FROM CONSULT_COUNSELOR_CAMPUS WHERE ID BETWEEN 940000 AND 949999");
		jdbc.update("DELETE FROM CONSULT_COUNSELOR WHERE ID BETWEEN 940000 AND 949999");
	}

	/**
	 * Every slot is on campus 1, belongs to COUNSELOR_ID and has SCHEDULE_TO_APPLY 1, which lets
	 * j17 tell these slots apart from the walk-in row with 0. YEAR and MONTH are derived from the
	 * date.
	 */
	private void slot(long id, LocalDate date, String start, String end, String consultStatus) {
		jdbc.update("INSERT INTO CONSULT_SCHEDULING (ID, YEAR, MONTH, SCHEDULE_DATE, START_TIME, END_TIME, CAMPUS_ID, COUNSELOR_ID, "
				+ "CONSULT_STATUS, SCHEDULE_TO_APPLY, CREATE_TIME, IS_DELETED) VALUES (?, ?, ?, ?, ?, ?, 1, ?, ?, '1', NOW(), 0)",
			id, date.getYear(), date.getMonthValue(), date, start, end, COUNSELOR_ID, consultStatus);
	}

	/**
	 * CREATE_USER is set to the student id, whereas j16 checks that a counselor's own booking
	 * records the counselor instead.
	 */
	private void apply(long id, long scheduleId, long studentId, String applyStatus) {
		jdbc.update("INSERT INTO CONSULT_STU_APPLY (ID, SCHEDULE_ID, STUDENT_ID, APPLY_STATUS, CREATE_USER, CREATE_TIME, IS_DELETED) "
			+ "VALUES (?, ?, ?, ?, ?, NOW(), 0)", id, scheduleId, studentId, applyStatus, studentId);
	}

	/**
	 * fail throws AssertionFailedError, so its generic return value is never used, and the test
	 * stops with the missing id and the list in the message.
	 */
	private JsonNode byId(JsonNode list, String field, String id) {
		for (JsonNode row : list) {
			if (id.equals(row.path(field).asText())) {
				return row;
			}
		}
		return fail(id + " not in " + list);
	}

	/**
	 * queryForObject expects exactly one row, so an unknown slot id throws instead of returning
	 * null.
	 */
	private String status(long scheduleId) {
		return jdbc.queryForObject("SELECT CONSULT_STATUS FROM CONSULT_SCHEDULING WHERE ID = ?", String.class, scheduleId);
	}

	@Test
	void j15CounselorReviewsBookingsAndLeave() throws Exception {
		// Sets up two open slots (status 0) for students to book, and a third slot in status 3
		// with a booking in status 3, which feeds the leave-detail check at the end.
		slot(940101, day, "20:00", "20:50", "0");
		slot(940102, day, "21:00", "21:50", "0");
		slot(940103, day, "22:00", "22:50", "3");
		apply(940203, 940103, 2005, "3");
		// Each entry is the user, slot id, start time and end time; the JSON body is built by
		// string concatenation around the shared day.
		for (Object[] booking : new Object[][]{{STUDENT, 940101L, "20:00", "20:50"}, {STUDENT2, 940102L, "21:00", "21:50"}}) {
			JsonNode booked = postJson((String) booking[0], "/stuapply/insertRegisterForm", "{\"scheduleId\":" + booking[1]
				+ ",\"scheduleDate\":\"" + day + "\",\"startTime\":\"" + booking[2] + "\",\"endTime\":\"" + booking[3] + "\",\"modeId\":1}");
			assertTrue(booked.path("success").asBoolean(), booked.toString());
		}

		JsonNode own = get(COUNSELOR, "/scheduling/selectPersonalSchedulingsByCondition", "year", "" + day.getYear(), "month", "" + day.getMonthValue());
		assertEquals("940001", own.path("data").path("currentUserId").asText(), own.toString());
		JsonNode list = own.path("data").path("schedulingList");
		assertEquals("0", byId(list, "id", "940101").path("commonStuApply").path("applyStatus").asText());
		assertEquals("李梅", byId(list, "id", "940102").path("studentDetailVO").path("studentName").asText());
		JsonNode toCheck = get(COUNSELOR, "/scheduling/searchToCheckApplyDetail", "scheduleId", "940101").path("data");
		assertEquals(STUDENT, toCheck.path("studentDetailVO").path("studentNo").asText(), toCheck.toString());
		// Booking ids are generated by the server, so they are read back per slot; each slot must
		// have exactly one booking.
		Map<String, Long> applyIds = new java.util.HashMap<>();
		for (String scheduleId : new String[]{"940101", "940102"}) {
			applyIds.put(scheduleId, jdbc.queryForObject("SELECT ID FROM CONSULT_STU_APPLY WHERE SCHEDULE_ID = ?", Long.class, scheduleId));
		}

		// Approving moves slot 940101 to status 2 and its booking to 1. Rejecting with a reason
		// returns slot 940102 to 0 and sets its booking to 2, keeping the reason.
		assertTrue(postJson(COUNSELOR, "/scheduling/examineStuApply", "{\"id\":940101,\"passScheduling\":true,\"commonStuApply\":{\"id\":"
			+ applyIds.get("940101") + "}}").path("success").asBoolean());
		assertTrue(postJson(COUNSELOR, "/scheduling/examineStuApply", "{\"id\":940102,\"passScheduling\":false,\"commonStuApply\":{\"id\":"
			+ applyIds.get("940102") + ",\"refuseReason\":\"该时段临时有会议\"}}").path("success").asBoolean());
		assertEquals("2", status(940101));
		assertEquals("0", status(940102));
		JsonNode mine = get(STUDENT, "/stuapply/pageStuApply", "size", "100").path("data").path("records");
		assertEquals("1", byId(mine, "id", "" + applyIds.get("940101")).path("applyStatus").asText());
		JsonNode rejected = byId(get(STUDENT2, "/stuapply/pageStuApply", "size", "100").path("data").path("records"), "id", "" + applyIds.get("940102"));
		assertEquals("2", rejected.path("applyStatus").asText());
		assertEquals("该时段临时有会议", rejected.path("refuseReason").asText());
		assertEquals("1", get(COUNSELOR, "/scheduling/searchCheckedApplyDetail", "scheduleId", "940101")
			.path("data").path("commonStuApply").path("applyStatus").asText());

		// The leave detail of slot 940103 must name booking 940203; markKnown then sets that
		// booking to 4 and frees the slot back to 0.
		assertEquals("940203", get(COUNSELOR, "/scheduling/searchLeaveApplyDetail", "scheduleId", "940103")
			.path("data").path("commonStuApply").path("id").asText());
		assertTrue(postJson(COUNSELOR, "/scheduling/markKnown", "{\"id\":940103}").path("success").asBoolean());
		assertEquals("4", jdbc.queryForObject("SELECT APPLY_STATUS FROM CONSULT_STU_APPLY WHERE ID = 940203", String.class));
		assertEquals("0", status(940103));
	}

	@Test
	void j16CounselorBooksAndCancelsForAStudent() throws Exception {
		slot(940111, day, "20:00", "20:50", "0");
		// The name search is limited to campus 1. The matching row must be STUDENT3 with id 2003,
		// whose detail and empty clash list are then read.
		JsonNode found = get(COUNSELOR, "/scheduling/getStudentSimpleDetailByName", "studentName", "王五", "campusId", "1").path("data");
		assertEquals("2003", byId(found, "studentNo", STUDENT3).path("studentId").asText());
		assertEquals(STUDENT3, get(COUNSELOR, "/scheduling/getSimpleStudentDetail", "studentId", "2003").path("data").path("studentNo").asText());
		assertEquals(0, get(COUNSELOR, "/scheduling/getStudentOrderedSchedulings", "id", "940111", "studentId", "2003").path("data").size());

		// A counselor booking skips review: the booking is stored with status 1 and created by the
		// counselor id, and the slot goes straight to status 2, so the clash list for student 2003
		// grows to one.
		JsonNode saved = postJson(COUNSELOR, "/scheduling/saveSchedulingByCounselor", "{\"id\":940111,\"year\":" + day.getYear() + ",\"month\":"
			+ day.getMonthValue() + ",\"scheduleDate\":\"" + day + "\",\"startTime\":\"20:00\",\"endTime\":\"20:50\",\"commonStuApply\":{\"studentId\":2003,\"modeId\":1}}");
		assertTrue(saved.path("success").asBoolean(), saved.toString());
		Map<String, Object> booking = jdbc.queryForMap("SELECT ID, STUDENT_ID, APPLY_STATUS, CREATE_USER FROM CONSULT_STU_APPLY WHERE SCHEDULE_ID = 940111");
		assertEquals("1", booking.get("APPLY_STATUS"));
		assertEquals(2003L, ((Number) booking.get("STUDENT_ID")).longValue());
		assertEquals(COUNSELOR_ID, ((Number) booking.get("CREATE_USER")).longValue());
		assertEquals("2", status(940111));
		assertEquals(1, get(COUNSELOR, "/scheduling/getStudentOrderedSchedulings", "id", "940111", "studentId", "2003").path("data").size());

		// Cancelling leaves no live booking on the slot and returns the slot to status 0.
		assertTrue(postJson(COUNSELOR, "/scheduling/removeSchedulingByCounselor", "{\"id\":940111,\"commonStuApply\":{\"id\":" + booking.get("ID") + "}}")
			.path("success").asBoolean());
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM CONSULT_STU_APPLY WHERE SCHEDULE_ID = 940111 AND IS_DELETED = 0", Integer.class));
		assertEquals("0", status(940111));
	}

	@Test
	void j17CounselorRecordsAWalkIn() throws Exception {
		JsonNode found = get(COUNSELOR, "/scheduling/searchStudentSimpleDetailByStudentNo", "studentNo", "2022020102").path("data");
		assertEquals("孙七", found.path("simpleStudentDetailVO").path("studentName").asText(), found.toString());
		assertEquals("李心怡", found.path("counselorName").asText());

		// No slot is inserted beforehand: the walk-in is built from a student number and a time
		// today in yyyy-MM-dd HH:mm form.
		JsonNode added = postJson(COUNSELOR, "/scheduling/counselorAddByHand", "{\"studentNo\":\"2022020102\",\"toAddDate\":\"" + LocalDate.now() + " 14:00\"}");
		assertTrue(added.path("success").asBoolean(), added.toString());
		// The created slot is found by SCHEDULE_TO_APPLY 0, which slot() never uses. It lands on
		// campus 1 in status 2, with a booking in status 1 for student id 2005.
		Map<String, Object> walkIn = jdbc.queryForMap("SELECT s.SCHEDULE_DATE, s.CAMPUS_ID, s.CONSULT_STATUS, a.STUDENT_ID, a.APPLY_STATUS FROM CONSULT_SCHEDULING s "
			+ "JOIN CONSULT_STU_APPLY a ON a.SCHEDULE_ID = s.ID WHERE s.COUNSELOR_ID = 940001 AND s.SCHEDULE_TO_APPLY = '0'");
		assertEquals(LocalDate.now().toString(), walkIn.get("SCHEDULE_DATE").toString());
		assertEquals(1L, ((Number) walkIn.get("CAMPUS_ID")).longValue());
		assertEquals("2", walkIn.get("CONSULT_STATUS"));
		assertEquals(2005L, ((Number) walkIn.get("STUDENT_ID")).longValue());
		assertEquals("1", walkIn.get("APPLY_STATUS"));
	}

	@Test
	void j18CounselorReadsTheMobileWeek() throws Exception {
		// Slot 940121 is in status 1 with booking status 0, and slot 940122 is in status 2 with
		// booking status 1, both on the same day.
		slot(940121, day, "20:00", "20:50", "1");
		apply(940221, 940121, 2004, "0");
		slot(940122, day, "21:00", "21:50", "2");
		apply(940222, 940122, 2001, "1");
		// The server turns the date into a week value, which is passed back as appMonthWeek so
		// that every app query below covers that same week.
		String week = get(COUNSELOR, "/scheduling/getCurrentMonthWeekDayByApp", "date", day.toString()).path("data").asText();
		String[] weekParams = {"year", "" + day.getYear(), "month", "" + day.getMonthValue(), "appMonthWeek", week};

		JsonNode slots = get(COUNSELOR, "/scheduling/appSelectByCondition", weekParams).path("data").path("currentMonthSchedulings");
		assertEquals("0", byId(slots, "id", "940121").path("commonStuApply").path("applyStatus").asText(), slots.toString());
		assertEquals("1", byId(slots, "id", "940122").path("commonStuApply").path("applyStatus").asText());
		JsonNode toCheck = get(COUNSELOR, "/scheduling/appSelectCounselorToCheckSchedulingsByWeek", weekParams).path("data");
		assertEquals("赵敏", byId(toCheck, "id", "940121").path("studentDetailVO").path("studentName").asText());

		assertEquals("940221", get(COUNSELOR, "/scheduling/appSearchToCheckApplyDetail", "scheduleId", "940121").path("data").path("commonStuApply").path("id").asText());
		assertEquals("940222", get(COUNSELOR, "/scheduling/appSearchCheckedApplyDetail", "scheduleId", "940122").path("data").path("commonStuApply").path("id").asText());
		// Asking for leave details on a slot that has no leave request returns data without an id
		// field.
		assertFalse(get(COUNSELOR, "/scheduling/appSearchLeaveApplyDetail", "scheduleId", "940121").path("data").has("id"));
	}

	/** The clash check counts the student's in-review, approved and finished consultations in that slot (not rejected ones). */
	@Test
	void orderedSchedulingsCountFinishedButNotRejectedBookings() throws Exception {
		// Both slots are two days in the past. The status 4 slot with booking 5 must appear, and
		// the rejected booking (2) must not, even though the 20:00–22:00 window spans both slots.
		LocalDate past = LocalDate.now().minusDays(2);
		slot(940131, past, "20:00", "20:50", "4");
		apply(940231, 940131, 2003, "5");
		slot(940132, past, "21:00", "21:50", "0");
		apply(940232, 940132, 2003, "2");
		JsonNode clashes = get(COUNSELOR, "/scheduling/getStudentOrderedSchedulings", "studentId", "2003", "scheduleDate", past.toString(),
			"startTime", "20:00", "endTime", "22:00").path("data");
		assertEquals("940131", byId(clashes, "id", "940131").path("id").asText());
		clashes.forEach(row -> assertNotEquals("940132", row.path("id").asText()));
	}
}
