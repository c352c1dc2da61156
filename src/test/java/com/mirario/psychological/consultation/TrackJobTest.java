/*
 * Walks one tutor tracking record through save, listing, edit and delete. It first makes student
 * 980001 a key student and reads that row back through keyStudent, a column map from
 * KeyStudentTestBase. Each write is then checked against that row, showing how a record's
 * attention level and types are copied onto the key student. It ends by reading a session record,
 * result id 980001, which this test does not create.
 */
package com.mirario.psychological.consultation;

import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

/** J36: a tutor's tracking records of a key student, with files and the sync of the student's attention, and the session record behind one. */
class TrackJobTest extends KeyStudentTestBase {

	@Test
	void tutorAddsEditsAndDeletesTrackingRecord() throws Exception {
		// The success of this call is not checked; the keyStudent lookup on the next line fails if
		// no row was made.
		postJson(TUTOR, "/students/saveStudents", "{\"studentId\":980001,\"attentionLevel\":\"1\",\"attentionDate\":\"2025-09-10\",\"stuAttentions\":[{\"attentionType\":\"1\"}]}");
		String proStuId = keyStudent(980001).get("ID").toString();

		// The record raises the level from "1" to "3" and gives the types 1 and 2, with one file.
		JsonNode saved = postJson(TUTOR, "/track/save", "{\"proStuId\":" + proStuId + ",\"attentionLevel\":\"3\",\"removeAttention\":\"0\",\"recordDate\":\"2025-09-12\","
			+ "\"conversationRecord\":\"谈心30分钟\",\"trackAttentions\":[{\"attentionType\":\"1\"},{\"attentionType\":\"2\"}],"
			+ "\"trackFiles\":[{\"fileName\":\"记录.docx\",\"fileUrl\":\"/upload/r.docx\"}]}");
		assertTrue(saved.path("success").asBoolean(), saved.toString());
		// The key student now carries the record's level "3" and the types joined as "1,2".
		assertEquals(Arrays.asList("3", "1,2"), Arrays.asList(keyStudent(980001).get("ATTENTION_LEVEL"), keyStudent(980001).get("TYPES")));

		JsonNode record = get(TUTOR, "/track/pageTrackByStudentsId", "proStuId", proStuId, "current", "1", "size", "10").path("data").path("records").get(0);
		// The listing turns level "3" into its label and counts one file and two types.
		assertEquals(Arrays.asList("特别关注", "1", "2"), Arrays.asList(record.path("attentionLevel").asText(),
			record.path("fileCount").asText(), String.valueOf(record.path("attentionTypes").size())), record.toString());
		String trackId = record.path("trackId").asText();

		JsonNode forUpdate = get(TUTOR, "/track/searchTrackById", "trackId", trackId).path("data");
		assertEquals(NO1, forUpdate.path("studentDTO").path("studentNo").asText(), forUpdate.toString());
		JsonNode file = forUpdate.path("trackVO").path("trackFiles").get(0);
		// textValue gives the file's track id as a JSON string, matching the id text from the
		// listing.
		assertEquals(Arrays.asList("记录.docx", trackId), Arrays.asList(file.path("fileName").asText(), file.path("proTrackId").textValue()));
		// Sending this attention's id back in the update keeps it while type 2, left out, is
		// dropped.
		String keptAttention = forUpdate.path("trackVO").path("trackAttentions").get(0).path("id").asText();

		assertTrue(postJson(TUTOR, "/track/updateTrackById", "{\"id\":\"" + trackId + "\",\"attentionLevel\":\"2\",\"removeAttention\":\"1\",\"conversationRecord\":\"改\",\"observeRecord\":\"观察改\","
			+ "\"trackAttentions\":[{\"id\":\"" + keptAttention + "\",\"attentionType\":\"1\"}],\"trackFiles\":[{\"fileName\":\"b.pdf\",\"fileUrl\":\"/upload/b.pdf\"}]}")
			.path("success").asBoolean());
		// Only the newly sent file stays live, so the update replaces the record's files.
		assertEquals("b.pdf", jdbc.queryForObject("SELECT GROUP_CONCAT(FILE_NAME) FROM PROBLEMATIC_TRACK_FILE WHERE PRO_TRACK_ID = ? AND IS_DELETED = 0", String.class, trackId));
		JsonNode edited = get(TUTOR, "/track/pageTrackByStudentsId", "proStuId", proStuId, "current", "1", "size", "10").path("data").path("records").get(0);
		assertEquals(Arrays.asList("改", "观察改"), Arrays.asList(edited.path("conversationRecord").asText(), edited.path("observeRecord").asText()), edited.toString());
		Map<String, Object> student = keyStudent(980001);
		// After the edit the student has TRACK_STATUS "1", level "2" and type "1" alone.
		assertEquals(Arrays.asList("1", "2", "1"), Arrays.asList(student.get("TRACK_STATUS"), student.get("ATTENTION_LEVEL"), student.get("TYPES")));

		assertTrue(postJson(TUTOR, "/track/removeTrackById", "{\"id\":\"" + trackId + "\"}").path("success").asBoolean());
		// Deleting sets IS_DELETED on the record and leaves none of its files or attention rows
		// live.
		assertEquals(Arrays.asList(1, 0, 0), Arrays.asList(
			jdbc.queryForObject("SELECT IS_DELETED FROM PROBLEMATIC_TRACK WHERE ID = ?", Integer.class, trackId),
			jdbc.queryForObject("SELECT COUNT(1) FROM PROBLEMATIC_TRACK_FILE WHERE PRO_TRACK_ID = ? AND IS_DELETED = 0", Integer.class, trackId),
			jdbc.queryForObject("SELECT COUNT(1) FROM PROBLEMATIC_TRACK_ATTENTION WHERE TRACK_ID = ? AND IS_DELETED = 0", Integer.class, trackId)));

		JsonNode session = get(TUTOR, "/track/searchPsychologicalConsulationResultById", "scheduleResultId", "980001").path("data");
		assertEquals("谈话内容", session.path("consultContent").asText(), session.toString());
		assertEquals(NO1, session.path("schedulingVO").path("studentDetailVO").path("studentNo").asText());
		assertEquals("失眠焦虑", session.path("schedulingVO").path("commonRegisterForm").path("mainProblem").asText());
	}
}
