package com.mirario.psychological.consultation;

import com.alibaba.excel.EasyExcel;
import com.fasterxml.jackson.databind.JsonNode;
import com.mirario.psychological.consultation.excel.template.MonthlyReportExportTemplate;
import com.mirario.psychological.consultation.excel.template.MonthlyReportImportTemplate;
import com.newcapec.basedata.excel.template.ExcelTemplate;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** J33: the department's psychological-crisis monthly report (CONSULT_MONTHLY_REPORT), by the counselor admin of dept 2. */
class MonthlyReportJobTest extends JobTestBase {
	private static final String MONTH = "2031-07", IMPORT_MONTH = "2031-08";

	@Test
	void reportIsSavedListedEscalatedExportedImportedAndRemoved() throws Exception {
		jdbc.update("DELETE FROM CONSULT_MONTHLY_REPORT WHERE `YEAR_MONTH` IN (?, ?)", MONTH, IMPORT_MONTH);
		Map<String, Object> body = new HashMap<>();
		body.put("deptId", 2);
		body.put("yearMonth", MONTH);
		body.put("dailyCrisisNumber", 3);
		body.put("effectiveInterventionNumber", 2);
		body.put("others", 1);
		body.put("schoolboyNumber", 1);
		body.put("schoolgirlNumber", 2);
		body.put("firstGradeNumber", 2);
		body.put("secondGradeNumber", 1);
		body.put("trainingLevel", "2");
		body.put("dailyCrisisNumber", 4);
		JsonNode refused = postJson(ADMIN, "/monthlyreport/save", body);
		assertFalse(refused.path("success").asBoolean());
		assertTrue(refused.path("msg").asText().contains("日常危机事件数量"), refused.toString());
		body.put("dailyCrisisNumber", 3);
		assertTrue(postJson(ADMIN, "/monthlyreport/save", body).path("success").asBoolean());
		String id = jdbc.queryForObject("SELECT ID FROM CONSULT_MONTHLY_REPORT WHERE `YEAR_MONTH` = ?", String.class, MONTH);

		JsonNode listed = get(ADMIN, "/monthlyreport/list", "yearMonth", MONTH).path("data").path("records").path(0);
		assertEquals("经济管理学院", listed.path("deptName").asText(), listed.toString());
		assertEquals("07", listed.path("reportMonth").asText());
		assertEquals(1, get(ADMIN, "/monthlyreport/page", "yearMonth", MONTH).path("data").path("records").size());
		assertEquals("3", get(ADMIN, "/monthlyreport/detail", "id", id).path("data").path("dailyCrisisNumber").asText());

		assertTrue(postJson(ADMIN, "/monthlyreport/update", "{\"id\":\"" + id + "\",\"focusNumber\":5}").path("success").asBoolean());
		assertTrue(postJson(ADMIN, "/monthlyreport/submit", "{\"id\":\"" + id + "\",\"outpatientNumber\":1}").path("success").asBoolean());
		assertTrue(postJson(ADMIN, "/monthlyreport/escalationReport", "[{\"id\":\"" + id + "\"}]").path("success").asBoolean());
		Map<String, Object> row = jdbc.queryForMap("SELECT * FROM CONSULT_MONTHLY_REPORT WHERE ID = ?", id);
		assertEquals(5L, ((Number) row.get("FOCUS_NUMBER")).longValue());
		assertEquals(1L, ((Number) row.get("OUTPATIENT_NUMBER")).longValue());
		assertEquals("1", row.get("IS_ESCALATION"));

		List<MonthlyReportExportTemplate> exported = EasyExcel.read(new ByteArrayInputStream(download(ADMIN, post("/monthlyreport/export")
			.param("yearMonth", MONTH)))).head(MonthlyReportExportTemplate.class).sheet().doReadSync();
		assertEquals(1, exported.size());
		assertEquals("本科", exported.get(0).getTrainingLevel());
		List<Map<Integer, String>> template = EasyExcel.read(new ByteArrayInputStream(download(ADMIN, post("/monthlyreport/getImportTemplateFile"))))
			.sheet().headRowNumber(0).doReadSync();
		assertEquals("院系", template.get(0).get(0));

		MonthlyReportImportTemplate good = importRow(), bad = importRow();
		bad.setDailyCrisisNumber(9L);
		ByteArrayOutputStream sheet = new ByteArrayOutputStream();
		EasyExcel.write(sheet, MonthlyReportImportTemplate.class)
			.excludeColumnFieldNames(Collections.singletonList(ExcelTemplate.ERROR_MESSAGE)).sheet().doWrite(Arrays.asList(good, bad));
		JsonNode result = call(ADMIN, multipart("/monthlyreport/importWithExcel")
			.file(new MockMultipartFile("file", "reports.xlsx", null, sheet.toByteArray()))).path("data");
		assertEquals(1, result.path("successCount").asInt(), result.toString());
		Map<String, Object> imported = jdbc.queryForMap("SELECT * FROM CONSULT_MONTHLY_REPORT WHERE `YEAR_MONTH` = ?", IMPORT_MONTH);
		assertEquals(2L, ((Number) imported.get("DEPT_ID")).longValue());
		assertEquals("2", imported.get("TRAINING_LEVEL"));
		List<MonthlyReportImportTemplate> errors = EasyExcel.read(new ByteArrayInputStream(download(ADMIN, post("/monthlyreport/monthlyStatementImportErrorData")
			.param("errorKey", result.path("errorKey").asText())))).head(MonthlyReportImportTemplate.class).sheet().doReadSync();
		assertTrue(errors.get(0).getErrorMessage().contains("日常危机事件数量"), errors.toString());

		assertTrue(postForm(ADMIN, "/monthlyreport/remove", "ids", id).path("msg").asText().contains("删除1条"));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM CONSULT_MONTHLY_REPORT WHERE ID = ? AND IS_DELETED = 0", Integer.class, id));
	}

	/** A counselor admin of departments 1 and 2: one page holds at most size rows over both, with the total of both, and the search key narrows it. */
	@Test
	void reportsOfSeveralDepartmentsArePagedAndSearchedTogether() throws Exception {
		String month = "2032-01";
		try {
			jdbc.update("INSERT INTO blade_user (ID, ACCOUNT, REAL_NAME, ROLE_ID, DEPT_ID, IS_DELETED) VALUES (971001, 'T9711', '多部门管理员', '2', '1,2', 0)");
			jdbc.update("INSERT INTO CONSULT_COUNSELOR (ID, COUNSELOR_NO, COUNSELOR_NAME, CREATE_TIME, IS_DELETED) VALUES (971001, 'T9711', '多部门管理员', NOW(), 0)");
			jdbc.update("INSERT INTO CONSULT_MONTHLY_REPORT (ID, DEPT_ID, `YEAR_MONTH`, IS_ESCALATION, CREATE_TIME, IS_DELETED) VALUES "
				+ "(971001, 1, ?, '0', NOW(), 0), (971002, 2, ?, '1', NOW(), 0)", month, month);
			JsonNode page = get("T9711", "/monthlyreport/list", "yearMonth", month, "size", "1").path("data");
			assertEquals(1, page.path("records").size(), page.toString());
			assertEquals(2, page.path("total").asInt());
			JsonNode searched = get("T9711", "/monthlyreport/list", "yearMonth", month, "queryKey", "经济管理").path("data").path("records");
			assertEquals(1, searched.size(), searched.toString());
			assertEquals("971002", searched.path(0).path("id").asText());
		} finally {
			jdbc.update("DELETE FROM CONSULT_MONTHLY_REPORT WHERE ID IN (971001, 971002)");
			jdbc.update("DELETE FROM CONSULT_COUNSELOR WHERE ID = 971001");
			jdbc.update("DELETE FROM blade_user WHERE ID = 971001");
		}
	}

	private MonthlyReportImportTemplate importRow() {
		MonthlyReportImportTemplate row = new MonthlyReportImportTemplate();
		row.setDeptName("经济管理学院");
		row.setYearMonth(IMPORT_MONTH);
		row.setTrainingLevel("本科");
		row.setDailyCrisisNumber(1L);
		row.setOthers(1L);
		row.setSchoolboyNumber(1L);
		row.setFirstGradeNumber(1L);
		return row;
	}
}
