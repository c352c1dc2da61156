/*
 * Walks the internal API on the key-student fixtures of KeyStudentTestBase: student 980001, its
 * numbers NO1 and NO2, and keyStudent for reading the key-student row. It first checks the
 * read-only lookups, then three pushes that change the same key student in order. Create,
 * counselor change and level change each depend on the proStuId read after the first push. It ends
 * with a membership check by student numbers.
 */
package com.mirario.psychological.consultation;

import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.*;

/** J37: the internal API of the counselling centre (intake forms, session record) and of the key-student module (lookups and pushes). */
class InternalApiJobTest extends KeyStudentTestBase {

	@Test
	void centreLooksUpAndPushesKeyStudents() throws Exception {
		// The intake forms come back under regforms, and the session record embeds the same
		// student both directly and through its intake form.
		JsonNode forms = get(ADMIN, "/selectRegisterFormsForProblematicalStudents", "studentId", "980001").path("data");
		assertEquals("失眠焦虑", forms.path("regforms").get(0).path("mainProblem").asText(), forms.toString());
		JsonNode session = get(ADMIN, "/getScheduleResultByIdForProblematicalStudents", "scheduleResultId", "980001").path("data").path("schedulingVO");
		assertEquals(NO1, session.path("studentDetailVO").path("studentNo").asText(), session.toString());
		assertEquals(NO1, session.path("commonRegisterForm").path("registerFormStudentDetailVO").path("studentNo").asText());
		// Before any push the student has no key-student record, so data carries no id.
		assertFalse(get(ADMIN, "/selectByStudentId", "studentId", "980001").path("data").has("id"));

		// The first push creates the key student with its level, one attention type and a
		// counselor for month 9, plus a track tied to result 980001 with its own attention type.
		assertTrue(postJson(ADMIN, "/addByPsychologicalConsultation", "{\"studentsVO\":{\"studentId\":980001,\"trackStatus\":\"0\",\"attentionLevel\":\"2\","
			+ "\"attentionDate\":\"2025-09-18\",\"sourceType\":\"1\",\"createUser\":1001,\"stuAttentions\":[{\"attentionType\":\"1\"}],"
			+ "\"stuCounselor\":{\"year\":2025,\"month\":9,\"counselorId\":1002}},\"track\":{\"removeAttention\":\"0\",\"sourceType\":\"1\",\"attentionLevel\":\"2\","
			+ "\"conversationRecord\":\"心理咨询中心跟踪\",\"recordDate\":\"2025-09-18\",\"resultId\":980001,\"createTime\":\"2025-09-18 10:00:00\"},"
			+ "\"trackAttentions\":[{\"attentionType\":\"1\"}]}").path("success").asBoolean());
		// proStuId is read back through the lookup, since every later push must name it.
		String proStuId = get(ADMIN, "/selectByStudentId", "studentId", "980001").path("data").path("id").asText();
		// The row from keyStudent holds the source type, the level and the attention types joined
		// as text.
		assertEquals(Arrays.asList("1", "2", "1"), Arrays.asList(keyStudent(980001).get("SOURCE_TYPE"), keyStudent(980001).get("ATTENTION_LEVEL"), keyStudent(980001).get("TYPES")));
		assertEquals("1", jdbc.queryForObject("SELECT GROUP_CONCAT(ta.ATTENTION_TYPE) FROM PROBLEMATIC_TRACK t JOIN PROBLEMATIC_TRACK_ATTENTION ta ON ta.TRACK_ID = t.ID"
			+ " WHERE t.PRO_STU_ID = ? AND t.RESULT_ID = 980001", String.class, proStuId));

		// The second push adds a counselor for month 10 and a track for result 980002. It raises
		// the level to "3" and replaces the attention types with "4".
		assertTrue(postJson(ADMIN, "/updateCounselorIdByPsychologicalConsultation", "{\"stuCounselor\":{\"proStuId\":\"" + proStuId + "\",\"year\":2025,\"month\":10,"
			+ "\"counselorId\":1003},\"track\":{\"proStuId\":\"" + proStuId + "\",\"removeAttention\":\"0\",\"sourceType\":\"1\",\"attentionLevel\":\"3\","
			+ "\"conversationRecord\":\"心理咨询中心跟踪\",\"recordDate\":\"2025-10-01\",\"resultId\":980002,\"createTime\":\"2025-10-01 10:00:00\"},"
			+ "\"trackAttentions\":[{\"attentionType\":\"4\"}]}").path("success").asBoolean());
		// Ordering by MONTH gives "1002,1003", which shows the month 9 counselor is kept next to
		// the new one rather than overwritten.
		assertEquals("1002,1003", jdbc.queryForObject("SELECT GROUP_CONCAT(COUNSELOR_ID ORDER BY MONTH) FROM PROBLEMATIC_STU_COUNSELOR WHERE PRO_STU_ID = ?", String.class, proStuId));
		assertEquals(Arrays.asList("3", "4"), Arrays.asList(keyStudent(980001).get("ATTENTION_LEVEL"), keyStudent(980001).get("TYPES")));

		// The level change is keyed by proStudentsId and resultId. It updates that one track and
		// the student's own level alike.
		assertTrue(postJson(ADMIN, "/modifyTrackAttentionLevel", "{\"proStudentsId\":\"" + proStuId + "\",\"resultId\":980002,\"attentionLevel\":\"1\"}").path("success").asBoolean());
		assertEquals("1", jdbc.queryForObject("SELECT ATTENTION_LEVEL FROM PROBLEMATIC_TRACK WHERE PRO_STU_ID = ? AND RESULT_ID = 980002", String.class, proStuId));
		assertEquals("1", keyStudent(980001).get("ATTENTION_LEVEL"));

		// no mapping of its own in StudentsClient: answered at the path IStudentsClient names
		JsonNode keyNos = get(ADMIN, "/checkIsProblematicStudentsByStudentNos", "studentNos", NO1, "studentNos", NO2).path("data");
		assertEquals("[\"" + NO1 + "\"]", keyNos.toString());
	}
}
