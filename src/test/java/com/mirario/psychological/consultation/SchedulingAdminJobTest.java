/*
 * Exercises the counselor admin's scheduling endpoints. These cover saving and trimming a month of
 * slots with operationBatch, the week and day batch strategies around a holiday, and the per-slot
 * booking overview with its drill-downs. Each test works on counselors and campuses whose ids fall
 * in 920000–929999. The before-each hook deletes that range from the related tables and inserts
 * three counselors, each bound to the campus with its own id. Results are checked both in the API
 * responses and by reading the tables directly.
 */
package com.mirario.psychological.consultation;

import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.List;
import java.util.stream.IntStream;

import static org.junit.jupiter.api.Assertions.*;

/** J09–J11: the counselor admin's month schedule, batch scheduling and booking overview, on campuses of the test id range. */
class SchedulingAdminJobTest extends JobTestBase {
	/**
	 * Each constant serves both as a counselor id and as the id of the campus that counselor is
	 * bound to.
	 */
	private static final long C1 = 920001, C2 = 920002, C3 = 920003;
	/**
	 * This is the first day of next month. Every date in the tests is built from it, so all of
	 * them fall in the one month the API is queried for.
	 */
	private final LocalDate month = LocalDate.now().plusMonths(1).withDayOfMonth(1);
	private final String year = String.valueOf(month.getYear()), mon = String.valueOf(month.getMonthValue());

	@BeforeEach
	void counselors() {
		// Scheduling rows are removed by campus rather than by id, because the campus is what the
		// tests fix. Holiday, apply and counselor rows are removed by id.
		jdbc.update("DELETE FROM CONSULT_SCHEDULING WHERE CAMPUS_ID BETWEEN 920000 AND 929999");
		jdbc.update("DELETE FROM CONSULT_STU_APPLY WHERE ID BETWEEN 920000 AND 929999");
		jdbc.update("DELETE FROM CONSULT_COUNSELOR_CAMPUS WHERE ID BETWEEN 920000 AND 929999");
		jdbc.update("DELETE FROM CONSULT_COUNSELOR WHERE ID BETWEEN 920000 AND 929999");
		jdbc.update("DELETE FROM STUWORK_DY_HOLIDAY WHERE ID BETWEEN 920000 AND 929999");
		for (long id : new long[]{C1, C2, C3}) {
			jdbc.update("INSERT INTO CONSULT_COUNSELOR (ID, COUNSELOR_NO, COUNSELOR_NAME, SEX, CREATE_TIME, IS_DELETED) VALUES (?, ?, ?, '1', NOW(), 0)",
				id, "J" + id, "排班咨询师" + (id - 920000));
			jdbc.update("INSERT INTO CONSULT_COUNSELOR_CAMPUS (ID, COUNSELOR_ID, CAMPUS_ID, IS_DELETED) VALUES (?, ?, ?, 0)", id, id, id);
		}
	}

	/** J09: a month of slots on a campus is saved from the edited list, read, trimmed and exported. */
	@Test
	void adminEditsViewsAndExportsMonthSchedule() throws Exception {
		assertTrue(get(ADMIN, "/scheduling/getAllCampus").path("data").size() >= 2);
		// The first save lists two new slots without ids, for days 10 and 11. The query below
		// finds both as rows with CONSULT_STATUS '0' and SCHEDULE_TO_APPLY '1'.
		String body = "{\"year\":" + year + ",\"month\":" + mon + ",\"campusId\":" + C1 + ",\"toOperateSchedulings\":["
			+ "{\"scheduleDate\":\"" + month.withDayOfMonth(10) + "\",\"counselorId\":" + C1 + ",\"startTime\":\"09:00\",\"endTime\":\"10:00\"},"
			+ "{\"scheduleDate\":\"" + month.withDayOfMonth(11) + "\",\"counselorId\":" + C1 + ",\"startTime\":\"09:00\",\"endTime\":\"10:00\"}]}";
		JsonNode saved = postJson(ADMIN, "/scheduling/operationBatch", body);
		assertTrue(saved.path("success").asBoolean(), saved.toString());
		// Rows are ordered by date, so ids.get(0) is the day-10 slot and ids.get(1) is the day-11
		// slot.
		List<Long> ids = jdbc.queryForList("SELECT ID FROM CONSULT_SCHEDULING WHERE CAMPUS_ID = ? AND IS_DELETED = 0 AND CONSULT_STATUS = '0' "
			+ "AND SCHEDULE_TO_APPLY = '1' ORDER BY SCHEDULE_DATE", Long.class, C1);
		assertEquals(2, ids.size());

		JsonNode view = get(ADMIN, "/scheduling/selectByCondition", "year", year, "month", mon, "campusId", String.valueOf(C1)).path("data");
		assertEquals(2, view.path("currentMonthSchedulings").size(), view.toString());
		assertEquals("排班咨询师1", view.path("currentMonthSchedulings").get(0).path("counselorName").asText());
		assertTrue(view.path("scheduleTimeSets").isArray());

		// only the first slot is kept: the second one (never booked) is removed
		assertTrue(postJson(ADMIN, "/scheduling/operationBatch", "{\"year\":" + year + ",\"month\":" + mon + ",\"campusId\":" + C1
			+ ",\"toOperateSchedulings\":[{\"id\":\"" + ids.get(0) + "\",\"scheduleDate\":\"" + month.withDayOfMonth(10) + "\"}]}").path("success").asBoolean());
		// The second save lists only the day-10 slot by id. The day-11 slot, left out of the list,
		// is soft-deleted, and the page then holds one record.
		assertEquals(1, jdbc.queryForObject("SELECT IS_DELETED FROM CONSULT_SCHEDULING WHERE ID = ?", Integer.class, ids.get(1)));
		JsonNode page = get(ADMIN, "/scheduling/page", "campusId", String.valueOf(C1)).path("data");
		assertEquals(1, page.path("records").size(), page.toString());
		assertEquals(String.valueOf(C1), get(ADMIN, "/scheduling/detail", "id", String.valueOf(ids.get(0))).path("data").path("counselorId").asText());

		// The export is read as raw bytes and sent with the admin's bearer token in the Blade-Auth
		// header.
		MockHttpServletResponse excel = mvc.perform(MockMvcRequestBuilders.get("/scheduling/exportCounselorsSchedulings").param("year", year).param("month", mon)
			.param("campusId", String.valueOf(C1)).header("Blade-Auth", "bearer " + token(ADMIN))).andReturn().getResponse();
		assertEquals(200, excel.getStatus());
		// An xlsx file is a zip archive, which starts with 'P'. The length check rules out an
		// empty body, and on failure the body text is shown.
		assertTrue(excel.getContentAsByteArray().length > 100 && excel.getContentAsByteArray()[0] == 'P', excel.getContentAsString());
	}

	/** J10: batch scheduling by week (holiday skipped) and by day, through both registered strategies. */
	@Test
	void batchSchedulingByWeekAndByDay() throws Exception {
		// The holiday starts and ends on the month's first Monday, so it covers that one day.
		LocalDate firstMonday = month.with(TemporalAdjusters.firstInMonth(DayOfWeek.MONDAY));
		jdbc.update("INSERT INTO STUWORK_DY_HOLIDAY (ID, HOLIDAY_NAME, IS_ENABLE, HOLIDAY_START_TIME, HOLIDAY_END_TIME, IS_DELETED) VALUES (920001, '测试假期', '1', ?, ?, 0)",
			firstMonday, firstMonday);
		// The data maps week number to ISO day-of-week number (Monday 1 to Sunday 7) to a date.
		// The check confirms that the 1st of the month sits in week "1" under its own day number.
		JsonNode weeks = get(ADMIN, "/scheduling/getCurrentMonthWeekDetail", "year", year, "month", mon).path("data");
		assertEquals(month.toString(), weeks.path("1").path(String.valueOf(month.getDayOfWeek().getValue())).asText(), weeks.toString());

		// The week strategy, with week 1 in scheduleWeekSets, places a slot on Mondays with
		// excludeHoliday true. For a month with 5 Mondays, 4 rows are expected.
		JsonNode byWeek = postJson(ADMIN, "/scheduling/saveSchedulingBatch", "{\"saveByWeekBatchParam\":{\"year\":" + year + ",\"month\":" + mon
			+ ",\"campusId\":" + C2 + ",\"counselorId\":" + C2 + ",\"excludeHoliday\":true,"
			+ "\"scheduleWeekSets\":[{\"week\":1,\"scheduleTimeSets\":[{\"startTime\":\"09:00\",\"endTime\":\"10:00\"}]}]}}");
		assertTrue(byWeek.path("success").asBoolean(), byWeek.toString());
		int mondays = (int) IntStream.rangeClosed(1, month.lengthOfMonth()).filter(d -> month.withDayOfMonth(d).getDayOfWeek() == DayOfWeek.MONDAY).count();
		// In MySQL, DAYOFWEEK counts Sunday as 1, so 2 selects Mondays.
		assertEquals(mondays - 1, jdbc.queryForObject("SELECT COUNT(*) FROM CONSULT_SCHEDULING WHERE COUNSELOR_ID = ? AND IS_DELETED = 0 "
			+ "AND SCHEDULE_TO_APPLY = '1' AND DAYOFWEEK(SCHEDULE_DATE) = 2", Integer.class, C2));
		// This query has no IS_DELETED filter, so no row at all, not even a soft-deleted one, may
		// exist on the holiday.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM CONSULT_SCHEDULING WHERE COUNSELOR_ID = ? AND SCHEDULE_DATE = ?",
			Integer.class, C2, firstMonday));

		// The day strategy with weeks 2 and week 3 is expected to place its single 14:00 slot on
		// weeks["2"]["3"], the date the week map gives for day 3 of week 2.
		JsonNode byDay = postJson(ADMIN, "/scheduling/saveSchedulingBatch", "{\"saveByDayBatchParam\":{\"year\":" + year + ",\"month\":" + mon
			+ ",\"campusId\":" + C2 + ",\"counselorId\":" + C3 + ",\"excludeHoliday\":false,\"weeks\":2,"
			+ "\"scheduleWeekSets\":[{\"week\":3,\"scheduleTimeSets\":[{\"startTime\":\"14:00\",\"endTime\":\"15:00\"}]}]}}");
		assertTrue(byDay.path("success").asBoolean(), byDay.toString());
		// the day slot is a normal (bookable) slot, so the month view lists it
		assertEquals(weeks.path("2").path("3").asText(), jdbc.queryForObject("SELECT SCHEDULE_DATE FROM CONSULT_SCHEDULING WHERE COUNSELOR_ID = ? "
			+ "AND IS_DELETED = 0 AND SCHEDULE_TO_APPLY = '1' AND START_TIME = '14:00'", LocalDate.class, C3).toString());
		JsonNode view = get(ADMIN, "/scheduling/selectByCondition", "year", year, "month", mon, "campusId", String.valueOf(C2)).path("data");
		// The C2 view holds the Mondays left by the week batch plus the one day slot: (mondays −
		// 1) + 1 = mondays.
		assertEquals(mondays, view.path("currentMonthSchedulings").size(), view.toString());
	}

	/** J11: per time slot, booked / waiting for review / free, and the drill-down into the slot. */
	@Test
	void bookingOverviewPerTimeSlot() throws Exception {
		// Three slots share the date, time and campus C3. They belong to counselors C1, C2 and C3
		// in that order, with consult status "2", "1" and "0".
		LocalDate day = month.withDayOfMonth(20);
		String[] status = {"2", "1", "0"};
		for (int i = 0; i < 3; i++) {
			jdbc.update("INSERT INTO CONSULT_SCHEDULING (ID, YEAR, MONTH, SCHEDULE_DATE, START_TIME, END_TIME, CAMPUS_ID, COUNSELOR_ID, CONSULT_STATUS, "
				+ "SCHEDULE_TO_APPLY, CREATE_TIME, IS_DELETED) VALUES (?, ?, ?, ?, '09:00', '10:00', ?, ?, ?, '1', NOW(), 0)",
				920101 + i, month.getYear(), month.getMonthValue(), day, C3, C1 + i, status[i]);
		}
		// Applies are attached only to the first two schedules: 920101 with apply status '1' and
		// 920102 with '0'.
		jdbc.update("INSERT INTO CONSULT_STU_APPLY (ID, SCHEDULE_ID, STUDENT_ID, APPLY_STATUS, CREATE_TIME, IS_DELETED) VALUES (920101, 920101, 2001, '1', NOW(), 0)");
		jdbc.update("INSERT INTO CONSULT_STU_APPLY (ID, SCHEDULE_ID, STUDENT_ID, APPLY_STATUS, CREATE_TIME, IS_DELETED) VALUES (920102, 920102, 2002, '0', NOW(), 0)");

		JsonNode days = get(ADMIN, "/scheduling/getCounselorAdminApplyViewDetail", "year", year, "month", mon, "campusId", String.valueOf(C3)).path("data");
		// All three slots fall on one day, so the overview has one day entry, and its first time
		// slot is the shared 09:00–10:00.
		assertEquals(1, days.size(), days.toString());
		assertEquals(day.toString(), days.get(0).path("scheduleDate").asText());
		JsonNode slot = days.get(0).path("timeSlotData").get(0);
		// Of the three slots, one is counted as booked and one as waiting for review. The third,
		// with status '0' and no apply, adds to neither count.
		assertEquals(3, slot.path("scheduleCount").asInt(), slot.toString());
		assertEquals(1, slot.path("applyedCount").asInt());
		assertEquals(1, slot.path("toCheckCount").asInt());

		// The slot is identified by date, start, end and campus. Its detail splits the applies
		// into a booked list and a waiting list, each checked by its first student's number.
		JsonNode detail = get(ADMIN, "/scheduling/getCounselorAdminApplyViewTimeSlotAllScheduleDetail", "scheduleDate", day.toString(),
			"startTime", "09:00", "endTime", "10:00", "campusId", String.valueOf(C3)).path("data");
		assertEquals("2023010101", detail.path("applyedScheduleDetails").get(0).path("studentDetailVO").path("studentNo").asText(), detail.toString());
		assertEquals("2023010102", detail.path("toCheckApplyDetails").get(0).path("studentDetailVO").path("studentNo").asText());
		assertTrue(detail.path("showToCheckApplyDetails").asBoolean());
		// The waiting-only endpoint returns just the one apply that is waiting for review.
		assertEquals(1, get(ADMIN, "/scheduling/getCounselorAdminApplyViewTimeSlotToCheckApplyDetail", "scheduleDate", day.toString(),
			"startTime", "09:00", "endTime", "10:00", "campusId", String.valueOf(C3)).path("data").size());
	}
}
