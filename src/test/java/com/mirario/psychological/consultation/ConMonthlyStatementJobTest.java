/*
 * Exercises the monthly statement endpoints end to end against the database. One test saves,
 * lists, edits, removes and month-end-reports statements as a tutor and other roles. The other
 * uploads a built spreadsheet, downloads the failed rows, exports, and fetches the template. Both
 * tests start with clean, so each run sees only its own rows.
 */
package com.mirario.psychological.consultation;

import com.alibaba.excel.EasyExcel;
import com.fasterxml.jackson.databind.JsonNode;
import com.mirario.psychological.consultation.excel.template.ConMonthlyStatementsExportTemplate;
import com.mirario.psychological.consultation.excel.template.ConMonthlyStatementsImportTemplate;
import com.newcapec.basedata.excel.template.ExcelTemplate;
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

import static org.junit.jupiter.api.Assertions.*;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** J30–J31: the tutor's mental-health monthly statement (CONSULT_MONTHLY_STATEMENT) and its Excel import/export. */
class ConMonthlyStatementJobTest extends JobTestBase {
	/**
	 * This is the id for a hand-inserted old statement. It lies inside the 970000–979999 range
	 * that clean deletes, so it never outlives a run.
	 */
	private static final String OLD_ROW = "970001";

	private void clean() {
		// Deleting by student id as well as by id range also removes rows the endpoints created
		// with generated ids. Without it, queryForMap below would find two live rows and throw.
		jdbc.update("DELETE FROM CONSULT_MONTHLY_STATEMENT WHERE STU_ID IN (2001, 2002, 2004) OR ID BETWEEN 970000 AND 979999");
	}

	/** J30: the tutor looks a student up and files a statement; readers see it by role; edit, remove, month-end report. */
	@Test
	void tutorFilesEditsReportsAndRemovesStatement() throws Exception {
		clean();
		// The lookup returns a list; its first entry must carry student id 2001, which the save
		// body below reuses as stuId.
		JsonNode student = get(TUTOR, "/conMonthlystatement/selectStudentInfo", "studentNo", STUDENT).path("data").path(0);
		assertEquals("2001", student.path("stuId").asText(), student.toString());
		assertEquals("计科2301班", student.path("className").asText());

		Map<String, Object> body = new HashMap<>();
		body.put("studentNo", STUDENT);
		body.put("stuId", 2001);
		body.put("attentionLevel", "2");
		body.put("problemType", "1");
		body.put("recordTime", "2025-09-01");
		body.put("weatherIntervene", "1");
		body.put("interveneTimes", 1);
		body.put("weatherMedicine", "0");
		body.put("weatherNotify", "1");
		body.put("weatherFund", "0");
		body.put("presentSituation", "稳定");
		JsonNode saved = postJson(TUTOR, "/conMonthlystatement/saveMonthlyStatement", body);
		assertTrue(saved.path("success").asBoolean(), saved.toString());
		Map<String, Object> row = jdbc.queryForMap("SELECT * FROM CONSULT_MONTHLY_STATEMENT WHERE STU_ID = 2001 AND IS_DELETED = 0");
		assertEquals("0", row.get("IS_RECORDED"));
		// CHECK_TIME comes from the server's current date, not from the recordTime sent in the
		// body. A new statement also starts with IS_RECORDED 0 until the month-end run.
		assertEquals(LocalDate.now().toString(), row.get("CHECK_TIME").toString());
		String id = row.get("ID").toString();

		// a student the tutor does not teach is refused
		body.put("studentNo", "2022020101");
		// The body still holds every other field, so only the student number decides the refusal.
		assertFalse(postJson(TUTOR, "/conMonthlystatement/saveMonthlyStatement", body).path("success").asBoolean());

		// Each of the three reader roles calls the same page endpoint and must see exactly one
		// record for the student.
		for (String reader : Arrays.asList(TUTOR, DEPT_MANAGER, STUDENT_WORKER)) {
			JsonNode page = get(reader, "/conMonthlystatement/pageMonthlyStatement", "keyWord", STUDENT, "current", "1", "size", "10").path("data");
			assertEquals(1, page.path("records").size(), reader + " " + page);
			assertEquals("张三", page.path("records").path(0).path("studentName").asText());
		}
		JsonNode adminPage = get(ADMIN, "/conMonthlystatement/pageMonthlyStatementForAdmin", "keyWord", STUDENT).path("data");
		assertEquals(id, adminPage.path("records").path(0).path("id").asText(), adminPage.toString());

		JsonNode first = get(TUTOR, "/conMonthlystatement/editFirstStep", "monthlyStatementId", id, "studentNo", STUDENT).path("data");
		assertEquals("信息工程学院", first.path("deptName").asText(), first.toString());
		assertEquals("稳定", first.path("presentSituation").asText());
		// Adding id makes editSecondStep update the saved row; the database check then confirms
		// that the situation text changed.
		body.put("id", id);
		body.put("presentSituation", "好转");
		body.put("isRecorded", "0");
		assertTrue(postJson(TUTOR, "/conMonthlystatement/editSecondStep", body).path("success").asBoolean());
		assertEquals("好转", jdbc.queryForObject("SELECT PRESENT_SITUATION FROM CONSULT_MONTHLY_STATEMENT WHERE ID = ?", String.class, id));

		// The count only looks at IS_DELETED = 0, so it passes whether removal flags the row or
		// deletes it.
		assertTrue(postForm(TUTOR, "/conMonthlystatement/removeById", "monthlyStatementIds", id).path("success").asBoolean());
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM CONSULT_MONTHLY_STATEMENT WHERE ID = ? AND IS_DELETED = 0", Integer.class, id));

		// a statement left over from last month is reported by the month-end run
		jdbc.update("INSERT INTO CONSULT_MONTHLY_STATEMENT (ID, STU_ID, IS_RECORDED, CHECK_TIME, IS_DELETED) VALUES (?, 2004, '0', ?, 0)",
			OLD_ROW, LocalDate.now().minusMonths(1));
		// The old row has a CHECK_TIME one month back and IS_RECORDED 0; after the run it must
		// read 1. The current statement was already removed above.
		assertTrue(postForm(ADMIN, "/conMonthlystatement/autoReport").path("success").asBoolean());
		assertEquals("1", jdbc.queryForObject("SELECT IS_RECORDED FROM CONSULT_MONTHLY_STATEMENT WHERE ID = " + OLD_ROW, String.class));
	}

	/** J31: import a sheet with one good, one foreign and one invalid row, download the failed rows, export, and the template. */
	@Test
	void statementsAreImportedAndExported() throws Exception {
		clean();
		// Builds three rows: a good one for STUDENT2, one for a student number outside the tutor's
		// classes, and one for STUDENT whose medicine answer is replaced with a value outside the
		// 是/否 pair set by importRow.
		ConMonthlyStatementsImportTemplate good = importRow(STUDENT2), foreign = importRow("2022020101"), invalid = importRow(STUDENT);
		invalid.setWeatherMedicineDesc("也许");
		ByteArrayOutputStream sheet = new ByteArrayOutputStream();
		EasyExcel.write(sheet, ConMonthlyStatementsImportTemplate.class)
			.excludeColumnFieldNames(Collections.singletonList(ExcelTemplate.ERROR_MESSAGE)).sheet().doWrite(Arrays.asList(good, foreign, invalid));
		// The upload is sent as a multipart part named file. The response gives the counts and an
		// errorKey that is used later to fetch the rejected rows.
		JsonNode result = call(TUTOR, multipart("/conMonthlystatement/importWithExcel")
			.file(new MockMultipartFile("file", "statements.xlsx", null, sheet.toByteArray()))).path("data");
		assertEquals(1, result.path("successCount").asInt(), result.toString());
		assertEquals(2, result.path("errorCount").asInt());
		// Only STUDENT2's row is stored: 重点关注 becomes ATTENTION_LEVEL 2 and 是 becomes
		// WEATHER_MEDICINE 1. The sheet sets no tutor, so the server fills STU_TUTOR.
		Map<String, Object> row = jdbc.queryForMap("SELECT * FROM CONSULT_MONTHLY_STATEMENT WHERE STU_ID = 2002 AND IS_DELETED = 0");
		assertEquals("2", row.get("ATTENTION_LEVEL"));
		assertEquals("1", row.get("WEATHER_MEDICINE"));
		assertEquals("刘晓燕", row.get("STU_TUTOR"));

		// The rejected rows come back as a workbook, read with the same template class, this time
		// including the error message column.
		List<ConMonthlyStatementsImportTemplate> errors = EasyExcel.read(new ByteArrayInputStream(download(TUTOR,
			post("/conMonthlystatement/ImportErrorData").param("errorKey", result.path("errorKey").asText()))))
			.head(ConMonthlyStatementsImportTemplate.class).sheet().doReadSync();
		assertEquals(2, errors.size());
		// Rejected rows keep their upload order: the foreign student first, then the invalid
		// medicine answer.
		assertTrue(errors.get(0).getErrorMessage().contains("不是当前辅导员带班的学生"), errors.get(0).getErrorMessage());
		assertTrue(errors.get(1).getErrorMessage().contains("[服药情况]无效"), errors.get(1).getErrorMessage());

		// A department manager exports with a filter on STUDENT2; the stored level 2 comes back as
		// 重点关注, the same text that was imported.
		List<ConMonthlyStatementsExportTemplate> exported = EasyExcel.read(new ByteArrayInputStream(download(DEPT_MANAGER,
			MockMvcRequestBuilders.get("/conMonthlystatement/export").param("keyWord", STUDENT2))))
			.head(ConMonthlyStatementsExportTemplate.class).sheet().doReadSync();
		assertEquals(1, exported.size());
		assertEquals("女", exported.get(0).getSex());
		assertEquals("重点关注", exported.get(0).getAttentionLevelDesc());
		// This calls mvc directly with a student token so the refusal body can be read as text
		// instead of parsed as a workbook.
		String refused = mvc.perform(MockMvcRequestBuilders.get("/conMonthlystatement/export").header("Blade-Auth", "bearer " + token(STUDENT)))
			.andReturn().getResponse().getContentAsString();
		assertTrue(refused.contains("该账号无访问权限"), refused);

		List<ConMonthlyStatementsImportTemplate> help = EasyExcel.read(new ByteArrayInputStream(download(TUTOR,
			post("/conMonthlystatement/getImportTemplateFile")))).head(ConMonthlyStatementsImportTemplate.class).sheet().doReadSync();
		// The downloaded template's first data row must hold the sample values 情绪问题 and 一般关注.
		assertEquals("情绪问题", help.get(0).getProblemTypeDesc());
		assertEquals("一般关注", help.get(0).getAttentionLevelDesc());
	}

	/**
	 * Builds a row that is valid apart from its student number, using display text such as 是/否 and
	 * 重点关注 rather than stored codes.
	 */
	private ConMonthlyStatementsImportTemplate importRow(String studentNo) {
		ConMonthlyStatementsImportTemplate row = new ConMonthlyStatementsImportTemplate();
		row.setStudentNo(studentNo);
		row.setRecordTimeDesc("2025-09-01");
		row.setAttentionLevelDesc("重点关注");
		row.setProblemTypeDesc("情绪问题");
		row.setWeatherMedicineDesc("是");
		row.setWeatherNotifyDesc("否");
		row.setWeatherFundDesc("否");
		row.setInterveneTimes("2");
		return row;
	}
}
