/*
 * Checks that the time-slot template is saved, read back for a month and in full, and that the
 * auto-complete endpoint refills a year whose slots were all soft-deleted. Two bookable slots and
 * two set ranges are posted. The counts for next year are then read straight from the table.
 */
package com.mirario.psychological.consultation;

import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import java.time.LocalDate;

import static org.junit.jupiter.api.Assertions.*;

/** J07: the time-slot template is saved for the coming months, read back, and the yearly hook refills an empty year. */
class ScheduleTimeJobTest extends JobTestBase {

	@Test
	void timeSlotTemplateIsSavedReadAndAutoCompleted() throws Exception {
		// The month read is one month ahead of today, and the year counted is the calendar year
		// after today's.
		LocalDate next = LocalDate.now().plusMonths(1);
		int nextYear = LocalDate.now().getYear() + 1;
		JsonNode saved = postJson(ADMIN, "/scheduletime/saveScheduleTime",
			"{\"scheduleTimeList\":[{\"startTime\":\"09:00\",\"endTime\":\"10:00\"},{\"startTime\":\"10:10\",\"endTime\":\"11:10\"}],"
				+ "\"scheduleTimeSetList\":[{\"startTime\":\"08:00\",\"endTime\":\"12:00\"},{\"startTime\":\"14:00\",\"endTime\":\"17:30\"}]}");
		assertTrue(saved.path("success").asBoolean(), saved.toString());

		JsonNode month = get(ADMIN, "/scheduletime/searchScheduletimeSettingByMonth",
			"year", String.valueOf(next.getYear()), "month", String.valueOf(next.getMonthValue())).path("data");
		assertEquals(2, month.size(), month.toString());
		assertEquals("09:00", month.get(0).path("startTime").asText());
		assertEquals("11:10", month.get(1).path("endTime").asText());
		assertEquals(2, get(ADMIN, "/scheduletime/searchScheduletimeSetting").path("data").size());
		JsonNode sets = get(ADMIN, "/scheduletimeset/selectAll").path("data");
		assertEquals(2, sets.size(), sets.toString());
		assertEquals("14:00", sets.get(1).path("startTime").asText());
		// 24 means 2 slots in each of the 12 months of next year.
		assertEquals(24, countYear(nextYear));

		// next year emptied: the hook copies the latest month's slots into all its 12 months
		jdbc.update("UPDATE CONSULT_SCHEDULE_TIME SET IS_DELETED = 1 WHERE YEAR = ?", nextYear);
		assertTrue(postJson(ADMIN, "/scheduletime/autoCompleteScheduleTimes", "{}").path("success").asBoolean());
		// The hook brings the count back to 24, so all 12 months get both slots again.
		assertEquals(24, countYear(nextYear));
		// Exactly 12 of the refilled rows start at 10:10, one per month, so the second slot was
		// copied into every month.
		assertEquals(12, jdbc.queryForObject("SELECT COUNT(*) FROM CONSULT_SCHEDULE_TIME WHERE YEAR = ? AND IS_DELETED = 0 AND START_TIME = '10:10'",
			Integer.class, nextYear));
	}

	/**
	 * Counts only rows that are not soft-deleted, so the update before the hook brings the count
	 * to zero.
	 */
	private int countYear(int year) {
		return jdbc.queryForObject("SELECT COUNT(*) FROM CONSULT_SCHEDULE_TIME WHERE YEAR = ? AND IS_DELETED = 0", Integer.class, year);
	}
}
