/*
 * Integration test of the monthly-statement endpoints. It seeds key students, an attention type
 * and last month's statement through JDBC before each test, all with IDs in 970000–979999. It then
 * drives requests as tutor, department manager and admin through the base-class helpers. Results
 * are checked in the JSON responses, in the table rows and in Excel downloads read back with
 * EasyExcel. The first test is one chain: the statement id created by the save step is used by the
 * detail, edit, export and remove steps that follow.
 */
package com.mirario.psychological.consultation;

import com.alibaba.excel.EasyExcel;
import com.fasterxml.jackson.databind.JsonNode;
import com.mirario.psychological.consultation.excel.template.MonthlyStatementsExportTemplate;
import com.mirario.psychological.consultation.excel.template.MonthlyStatementsImportTemplate;
import com.newcapec.basedata.excel.template.ExcelTemplate;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.StreamSupport;

import static org.junit.jupiter.api.Assertions.*;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** J32: the key-student monthly statement (PROBLEMATIC_MONTHLY_STATEMENT) of the tutor's key students. */
class MonthlyStatementJobTest extends JobTestBase {
	/** Key students: 970101 = student 2001, 970103 = student 2003 (both in the tutor's classes); 970301 = last month's statement of 970101. */
	private static final long KEY1 = 970101L, KEY3 = 970103L, LAST_MONTH = 970301L;
	/**
	 * Both dates are fixed when the instance is built; JUnit Jupiter builds one per test method by
	 * default, so seeding and assertions share the same month.
	 */
	private final LocalDate now = LocalDate.now(), lastMonth = now.minusMonths(1);

	@BeforeEach
	void keyStudents() {
		// Statements made by save or import get IDs outside the range, so they are caught through
		// PRO_STU_ID instead.
		jdbc.update("DELETE FROM PROBLEMATIC_MONTHLY_STATEMENT WHERE PRO_STU_ID BETWEEN 970000 AND 979999 OR ID BETWEEN 970000 AND 979999");
		jdbc.update("DELETE FROM PROBLEMATIC_STU_ATTENTION WHERE ID BETWEEN 970000 AND 979999");
		jdbc.update("DELETE FROM PROBLEMATIC_STUDENTS WHERE ID BETWEEN 970000 AND 979999");
		// The ATTENTION_DATE of KEY3 ('2025-04-02') is what the import test later expects as
		// RECORD_TIME; level '2' of KEY1 is expected to show as 重点关注.
		jdbc.update("INSERT INTO PROBLEMATIC_STUDENTS (ID, STUDENT_ID, ATTENTION_LEVEL, ATTENTION_DATE, CREATE_TIME, IS_DELETED) VALUES "
			+ "(?, 2001, '2', '2025-03-01', NOW(), 0), (?, 2003, '1', '2025-04-02', NOW(), 0)", KEY1, KEY3);
		// Attention type '1' on KEY1 is expected back as 心理问题 in stuAttentionVOS.
		jdbc.update("INSERT INTO PROBLEMATIC_STU_ATTENTION (ID, PRO_STU_ID, ATTENTION_TYPE, IS_DELETED) VALUES (970201, ?, '1', 0)", KEY1);
		// Year and month are unpadded text, e.g. a run in January 2026 stores "2025" and "12". The
		// '1' medicine flag and '上月稳定' situation are what the save step must copy, and IS_RECORDED
		// '0' is what the month-end report must flip.
		jdbc.update("INSERT INTO PROBLEMATIC_MONTHLY_STATEMENT (ID, PRO_STU_ID, RECORD_YEAR, RECORD_MONTH, RECORD_TIME, WEATHER_MEDICINE, "
				+ "WEATHER_NOTIFY, WEATHER_FUND, PRESENT_SITUATION, IS_RECORDED, CREATE_TIME, IS_DELETED) VALUES (?, ?, ?, ?, '2025-03-01', '1', '0', '0', '上月稳定', '0', NOW(), 0)",
			LAST_MONTH, KEY1, String.valueOf(lastMonth.getYear()), String.valueOf(lastMonth.getMonthValue()));
	}

	/** List the addable key students, add one (prefilled from last month), page, detail, edit, export, remove, month-end report. */
	@Test
	void tutorAddsEditsExportsReportsAndRemovesStatement() throws Exception {
		// Before any statement exists for this month, both seeded key students must be offered.
		assertTrue(ids(get(TUTOR, "/monthlystatement/selectProStuByUserId").path("data")).containsAll(Arrays.asList("970101", "970103")));

		// studentsIds carries the key-student ID, not the student ID.
		assertTrue(postForm(TUTOR, "/monthlystatement/saveMonthlyStatement", "studentsIds", String.valueOf(KEY1)).path("success").asBoolean());
		// Excluding LAST_MONTH isolates the new row; queryForMap fails on zero or several matches,
		// so this also checks that exactly one row was added.
		Map<String, Object> row = jdbc.queryForMap("SELECT * FROM PROBLEMATIC_MONTHLY_STATEMENT WHERE PRO_STU_ID = ? AND ID <> ?", KEY1, LAST_MONTH);
		assertEquals(String.valueOf(now.getMonthValue()), row.get("RECORD_MONTH"));
		// Prefill check: these values come from last month's seeded row, not from the request.
		assertEquals("上月稳定", row.get("PRESENT_SITUATION"));
		assertEquals("1", row.get("WEATHER_MEDICINE"));
		String id = row.get("ID").toString();
		// Once KEY1 has this month's statement, it is no longer addable.
		assertFalse(ids(get(TUTOR, "/monthlystatement/selectProStuByUserId").path("data")).contains("970101"));

		for (String reader : Arrays.asList(TUTOR, DEPT_MANAGER)) {
			// Year and month filters keep last month's row out of the page.
			JsonNode records = get(reader, "/monthlystatement/pageMonthlyStatement", "recordDateYear", String.valueOf(now.getYear()),
				"recordDateMonth", String.valueOf(now.getMonthValue()), "keyWord", STUDENT).path("data").path("records");
			assertEquals(1, records.size(), reader + " " + records);
			assertEquals("张三", records.path(0).path("studentName").asText());
			// Dictionary texts for the seeded codes: level '2' and, below, attention type '1'.
			assertEquals("重点关注", records.path(0).path("attentionLevelDict").path("dictValue").asText());
			assertEquals("心理问题", records.path(0).path("stuAttentionVOS").path(0).path("attentionTypeDict").path("dictValue").asText());
		}

		JsonNode detail = get(TUTOR, "/monthlystatement/detail", "monthlyStatementId", id).path("data");
		assertEquals("刘晓燕", detail.path("tutor").asText(), detail.toString());
		assertEquals("张三", detail.path("studentDetail").path("studentName").asText());
		JsonNode edit = get(TUTOR, "/monthlystatement/editFirstStep", "monthlyStatementId", id).path("data");
		assertEquals("重点关注", edit.path("attentionLevelDict").path("dictValue").asText(), edit.toString());

		Map<String, Object> body = new HashMap<>();
		body.put("monthlyStatementId", id);
		body.put("weatherIntervene", "1");
		body.put("interveneTimes", 2);
		body.put("weatherMedicine", "0");
		body.put("weatherNotify", "1");
		body.put("weatherFund", "0");
		body.put("presentSituation", "好转");
		// Edit step two switches weatherMedicine from the prefilled "1" to "0", which the export
		// below must show.
		assertTrue(postJson(TUTOR, "/monthlystatement/editSecondStep", body).path("success").asBoolean());
		assertEquals("好转", jdbc.queryForObject("SELECT PRESENT_SITUATION FROM PROBLEMATIC_MONTHLY_STATEMENT WHERE ID = ?", String.class, id));

		List<MonthlyStatementsExportTemplate> exported = EasyExcel.read(new ByteArrayInputStream(download(TUTOR,
			MockMvcRequestBuilders.get("/monthlystatement/exportMonthlyStatementByCondition").param("keyWord", STUDENT))))
			.head(MonthlyStatementsExportTemplate.class).sheet().doReadSync();
		assertEquals(1, exported.size());
		assertEquals("男", exported.get(0).getStudentSex());
		// The "0" saved in the edit step is exported as 否.
		assertEquals("否", exported.get(0).getWeatherMedicine());

		assertTrue(postForm(TUTOR, "/monthlystatement/removeById", "monthlyStatementId", id).path("success").asBoolean());
		// The count has no IS_DELETED filter, so it passes only if the row is physically deleted.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM PROBLEMATIC_MONTHLY_STATEMENT WHERE ID = ?", Integer.class, id));

		assertTrue(postForm(ADMIN, "/monthlystatement/endMonthAutoReport").path("success").asBoolean());
		// The only statement left for KEY1 is last month's, whose '0' must now read '1'.
		assertEquals("1", jdbc.queryForObject("SELECT IS_RECORDED FROM PROBLEMATIC_MONTHLY_STATEMENT WHERE ID = ?", String.class, LAST_MONTH));
	}

	/** Import: a key student of the tutor is saved, a student who is not is kept for the error download; the template. */
	@Test
	void statementsAreImported() throws Exception {
		// The good row's student number must map to KEY3, whose row is read back below.
		MonthlyStatementsImportTemplate good = new MonthlyStatementsImportTemplate(), foreign = new MonthlyStatementsImportTemplate();
		good.setStudentNo(STUDENT3);
		good.setPresentSituation("平稳");
		foreign.setStudentNo("2022020101");
		ByteArrayOutputStream sheet = new ByteArrayOutputStream();
		// The error column is left out so the upload matches the import template; good is written
		// twice to provoke a duplicate error.
		EasyExcel.write(sheet, MonthlyStatementsImportTemplate.class)
			.excludeColumnFieldNames(Collections.singletonList(ExcelTemplate.ERROR_MESSAGE)).sheet().doWrite(Arrays.asList(good, good, foreign));
		JsonNode result = call(TUTOR, multipart("/monthlystatement/importMonthlyStatementWithExcel")
			.file(new MockMultipartFile("file", "statements.xlsx", null, sheet.toByteArray()))).path("data");
		// Of three rows, only the first good one is saved; its duplicate and the foreign student
		// go to the error list.
		assertEquals(1, result.path("successCount").asInt(), result.toString());
		Map<String, Object> row = jdbc.queryForMap("SELECT * FROM PROBLEMATIC_MONTHLY_STATEMENT WHERE PRO_STU_ID = ?", KEY3);
		assertEquals("平稳", row.get("PRESENT_SITUATION"));
		// RECORD_TIME comes from KEY3's ATTENTION_DATE, not from the upload.
		assertEquals("2025-04-02", row.get("RECORD_TIME").toString());

		// The errorKey returned by the import selects the stored failed rows.
		List<MonthlyStatementsImportTemplate> errors = EasyExcel.read(new ByteArrayInputStream(download(TUTOR,
			post("/monthlystatement/monthlyStatementImportErrorData").param("errorKey", result.path("errorKey").asText()))))
			.head(MonthlyStatementsImportTemplate.class).sheet().doReadSync();
		// The failed rows keep upload order: the duplicate first, then the foreign student.
		assertEquals(2, errors.size());
		assertTrue(errors.get(0).getErrorMessage().contains("重复"), errors.get(0).getErrorMessage());
		assertTrue(errors.get(1).getErrorMessage().contains("2022020101"), errors.get(1).getErrorMessage());
		// headRowNumber(0) reads the header row as data, so row 0 holds the column headings.
		List<Map<Integer, String>> template = EasyExcel.read(new ByteArrayInputStream(download(TUTOR,
			post("/monthlystatement/getMonthlyStatementImportTemplateFile")))).sheet().headRowNumber(0).doReadSync();
		assertEquals("*学号", template.get(0).get(0));
	}

	/**
	 * Collects each element's "id" as text; an element without one gives "", since path and asText
	 * yield empty text for missing fields.
	 */
	private static List<String> ids(JsonNode list) {
		return Arrays.asList(StreamSupport.stream(list.spliterator(), false).map(n -> n.path("id").asText()).toArray(String[]::new));
	}
}
