package com.mirario.psychological.consultation;

import com.alibaba.excel.EasyExcel;
import com.fasterxml.jackson.databind.JsonNode;
import com.mirario.psychological.consultation.excel.template.StudentsImportTemplate;
import com.newcapec.basedata.excel.template.ExcelTemplate;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** J34 key-student register, J35 its Excel import / export, J03 the key-student role of the signed-in user. */
class KeyStudentJobTest extends KeyStudentTestBase {

	@Test
	void tutorRegistersListsViewsAndRemovesKeyStudent() throws Exception {
		JsonNode mine = get(TUTOR, "/students/getStudentByTutorWithCondition", "keyWord", "98000000").path("data");
		assertEquals(3, mine.size(), mine.toString());
		assertEquals("/upload/photo/9800000001.jpg", mine.get(0).path("photo").asText());

		String body = "{\"studentId\":980001,\"situationDescription\":\"情绪波动大\",\"attentionLevel\":\"2\",\"attentionDate\":\"2025-09-10\","
			+ "\"stuAttentions\":[{\"attentionType\":\"1\"},{\"attentionType\":\"3\"}]}";
		assertTrue(postJson(TUTOR, "/students/saveStudents", body).path("success").asBoolean());
		assertEquals("当前学生已经是重点学生，不可以进行重复添加", postJson(TUTOR, "/students/saveStudents", body).path("msg").asText());
		Map<String, Object> row = keyStudent(980001);
		assertEquals(Arrays.asList("0", "0", 1004L, "1,3"),
			Arrays.asList(row.get("TRACK_STATUS"), row.get("SOURCE_TYPE"), row.get("CREATE_USER"), row.get("TYPES")));
		String id = row.get("ID").toString();

		JsonNode page = get(DEPT_MANAGER, "/students/pageStudents", "keyWord", NO1, "current", "1", "size", "10").path("data");
		assertEquals(1, page.path("total").asInt(), page.toString());
		JsonNode record = page.path("records").get(0);
		assertEquals("重点关注", record.path("attentionLevelDict").path("dictValue").asText());
		assertEquals("家庭经济困难", record.path("stuAttentionVOS").get(1).path("attentionTypeDict").path("dictValue").asText());
		assertEquals(NO1, get(TUTOR, "/students/detail", "studentsId", id).path("data").path("studentDetail").path("studentNo").asText());

		JsonNode intake = get(TUTOR, "/students/psychologicalDetail", "studentId", "980001").path("data");
		assertEquals("失眠焦虑", intake.path("regforms").get(0).path("mainProblem").asText(), intake.toString());
		assertEquals(NO1, intake.path("registerFormStudentDetailVO").path("studentNo").asText());

		assertTrue(postForm(TUTOR, "/students/removeById", "studentsId", id).path("success").asBoolean());
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(1) FROM PROBLEMATIC_STUDENTS WHERE ID = ? AND IS_DELETED = 0", Integer.class, id));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(1) FROM PROBLEMATIC_STU_ATTENTION WHERE PRO_STU_ID = ? AND IS_DELETED = 0", Integer.class, id));
	}

	@Test
	void tutorImportsAndExportsKeyStudents() throws Exception {
		List<Map<Integer, String>> help = rows(TUTOR, post("/students/getStudentsImportTemplateFile"));
		assertEquals(Arrays.asList("心理问题", "一般关注"), Arrays.asList(help.get(0).get(1), help.get(0).get(2)));

		ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
		EasyExcel.write(xlsx, StudentsImportTemplate.class).excludeColumnFieldNames(Collections.singletonList(ExcelTemplate.ERROR_MESSAGE))
			.sheet("重点学生导入").doWrite(Arrays.asList(row(NO2, "心理问题,学业困难"), row(NO2, "心理问题"), row("2022020101", "心理问题")));
		JsonNode imported = call(TUTOR, multipart("/students/importStudentsWithExcel")
			.file(new MockMultipartFile("file", "keystudents.xlsx", null, xlsx.toByteArray()))).path("data");
		assertEquals(Arrays.asList(1, 2), Arrays.asList(imported.path("successCount").asInt(), imported.path("errorCount").asInt()), imported.toString());
		Map<String, Object> saved = keyStudent(980002);
		assertEquals(Arrays.asList("2", "2025-09-01", "1,2"), Arrays.asList(saved.get("ATTENTION_LEVEL"), saved.get("ATTENTION_DATE").toString(), saved.get("TYPES")));

		List<Map<Integer, String>> errors = rows(TUTOR, post("/students/studentsImportErrorData").param("errorKey", imported.path("errorKey").asText()));
		assertEquals(Arrays.asList("学号(9800000002)在表格中重复", "学号(2022020101)不是当前辅导员带班的学生"),
			Arrays.asList(errors.get(0).get(5), errors.get(1).get(5)));

		List<Map<Integer, String>> exported = rows(TUTOR, MockMvcRequestBuilders.get("/students/exportStudentsByCondition").param("keyWord", NO2));
		assertEquals(1, exported.size());
		assertEquals(Arrays.asList(NO2, "心理问题,学业困难", "重点关注", "跟踪中"),
			Arrays.asList(exported.get(0).get(0), exported.get(0).get(7), exported.get(0).get(9), exported.get(0).get(10)));
	}

	@Test
	void keyStudentRoleOfSignedInUser() throws Exception {
		String[][] expected = {{TUTOR, "TUTOR"}, {DEPT_MANAGER, "DEPT_MANAGER"}, {STUDENT_WORKER, "STUDENT_WORKER"}, {ADMIN, ""}};
		for (String[] user : expected) {
			assertEquals(user[1], get(user[0], "/students/getCurrentUserRole").path("data").path("userRole").asText(), user[0]);
		}
	}

	private static StudentsImportTemplate row(String studentNo, String attentionTypes) {
		StudentsImportTemplate row = new StudentsImportTemplate();
		row.setStudentNo(studentNo);
		row.setAttentionType(attentionTypes);
		row.setAttentionLevel("重点关注");
		row.setAttentionDate("2025-09-01");
		return row;
	}
}
