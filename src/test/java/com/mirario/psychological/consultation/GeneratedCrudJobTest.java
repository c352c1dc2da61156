/*
 * Covers the stock detail, list, page, save, update and submit endpoints of three tables with
 * fixed ids. Each test writes rows, checks one stored value through jdbc, then reads them back
 * through the endpoints. cleanUp runs only before each test and clears just the id ranges these
 * tests use, so the rows of the last test stay until the next run.
 */
package com.mirario.psychological.consultation;

import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** J29: the generated detail/list/page/save/update/submit of intake forms, session records and booking counters. */
class GeneratedCrudJobTest extends JobTestBase {

	/**
	 * Each table gets its own id range: 9105xx forms, 9106xx results (plus schedule ids 9107xx),
	 * 9108xx counters.
	 */
	@BeforeEach
	void cleanUp() {
		jdbc.update("DELETE FROM CONSULT_REGISTER_FORM WHERE ID BETWEEN 910500 AND 910599");
		// Results are also matched by schedule id, because the submit in
		// scheduleResultsAreSavedAndRead sends no id and the row it creates gets an id outside
		// 9106xx.
		jdbc.update("DELETE FROM CONSULT_SCHEDULE_RESULT WHERE ID BETWEEN 910600 AND 910699 OR SCHEDULE_ID BETWEEN 910700 AND 910799");
		jdbc.update("DELETE FROM CONSULT_STU_APPLY_COUNT WHERE ID BETWEEN 910800 AND 910899");
	}

	@Test
	void registerFormsAreSavedAndRead() throws Exception {
		// save with an explicit id. update then sends only the id and the field to change, and the
		// check below shows that field was written.
		assertTrue(postJson(ADMIN, "/registerform/save", "{\"id\":910501,\"studentId\":2001,\"mainProblem\":\"失眠\",\"consultedTime\":\"2025-03-01\"}").path("success").asBoolean());
		assertTrue(postJson(ADMIN, "/registerform/update", "{\"id\":910501,\"mainProblem\":\"更新\"}").path("success").asBoolean());
		assertTrue(postJson(ADMIN, "/registerform/submit", "{\"id\":910502,\"studentId\":2001,\"mainProblem\":\"焦虑\"}").path("success").asBoolean());
		assertEquals("更新", jdbc.queryForObject("SELECT MAIN_PROBLEM FROM CONSULT_REGISTER_FORM WHERE ID = 910501", String.class));

		// The stored date comes back in the same text form it was sent.
		assertEquals("2025-03-01", get(ADMIN, "/registerform/detail", "id", "910501").path("data").path("consultedTime").asText());
		// Filtering on both studentId and mainProblem matches only form 910502.
		assertEquals(1, get(ADMIN, "/registerform/list", "studentId", "2001", "mainProblem", "焦虑").path("data").path("total").asInt());
		// The page record embeds the student detail, so the student name is read from a nested
		// object.
		JsonNode page = get(ADMIN, "/registerform/page", "id", "910501", "current", "1", "size", "10").path("data").path("records");
		assertEquals("张三", page.get(0).path("registerFormStudentDetailVO").path("studentName").asText(), page.toString());
	}

	@Test
	void scheduleResultsAreSavedAndRead() throws Exception {
		assertTrue(postJson(ADMIN, "/scheduleresult/save", "{\"id\":910601,\"scheduleId\":910701,\"consultContent\":\"首次会谈\",\"consultTime\":\"2025-03-01 10:00:00\"}").path("success").asBoolean());
		assertTrue(postJson(ADMIN, "/scheduleresult/update", "{\"id\":910601,\"consultContent\":\"更新\"}").path("success").asBoolean());
		// A submit without an id creates a row, which is found again by its scheduleId.
		assertTrue(postJson(ADMIN, "/scheduleresult/submit", "{\"scheduleId\":910702,\"consultContent\":\"第二次\"}").path("success").asBoolean());
		assertEquals("第二次", jdbc.queryForObject("SELECT CONSULT_CONTENT FROM CONSULT_SCHEDULE_RESULT WHERE SCHEDULE_ID = 910702", String.class));

		// detail is keyed here by scheduleId rather than by id, and must return the updated
		// content with the time in its original format.
		JsonNode detail = get(ADMIN, "/scheduleresult/detail", "scheduleId", "910701").path("data");
		assertEquals("更新", detail.path("consultContent").asText(), detail.toString());
		assertEquals("2025-03-01 10:00:00", detail.path("consultTime").asText());
		assertEquals(1, get(ADMIN, "/scheduleresult/list", "scheduleId", "910702").path("data").path("total").asInt());
		assertEquals(1, get(ADMIN, "/scheduleresult/page", "scheduleId", "910701", "current", "1", "size", "10").path("data").path("total").asInt());
	}

	@Test
	void bookingCountersAreSavedAndRead() throws Exception {
		// The counters are written by the STUDENT account.
		assertTrue(postJson(STUDENT, "/stuapplycount/save", "{\"id\":910801,\"scheduleId\":910701,\"studentId\":2001,\"counselorId\":910101,\"counselorOrder\":1,\"totalOrder\":1}").path("success").asBoolean());
		assertTrue(postJson(STUDENT, "/stuapplycount/update", "{\"id\":910801,\"totalOrder\":2}").path("success").asBoolean());
		assertTrue(postJson(STUDENT, "/stuapplycount/submit", "{\"id\":910802,\"scheduleId\":910702,\"studentId\":2001,\"counselorId\":910101,\"counselorOrder\":2,\"totalOrder\":3}").path("success").asBoolean());
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("SELECT TOTAL_ORDER FROM CONSULT_STU_APPLY_COUNT WHERE ID = 910801", Integer.class));

		assertEquals(2, get(STUDENT, "/stuapplycount/detail", "id", "910801").path("data").path("totalOrder").asInt());
		// Both counters share counselorId 910101, so the list counts 2.
		assertEquals(2, get(STUDENT, "/stuapplycount/list", "counselorId", "910101").path("data").path("total").asInt());
		JsonNode page = get(STUDENT, "/stuapplycount/page", "counselorId", "910101", "current", "1", "size", "10").path("data").path("records");
		// The page must list 910802 first.
		assertEquals("910802", page.get(0).path("id").asText(), page.toString());
	}
}
