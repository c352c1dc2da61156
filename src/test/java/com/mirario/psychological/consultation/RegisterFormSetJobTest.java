/*
 * Checks the intake-form template endpoints against the database. Two templates are submitted and
 * the enable flag is moved from one to the other. The list and page queries are then read back.
 * Finally, a remove of both templates is shown to keep the one that a submitted form points to.
 * The shared cleanup runs both before and after the test, so rows left by a failed run cannot skew
 * the counts.
 */
package com.mirario.psychological.consultation;

import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** J08: intake-form templates; at most one is enabled, and one that submitted forms use is kept on remove. */
class RegisterFormSetJobTest extends JobTestBase {
	private static final String NAME = "测试登记表910";
	private static final long USED_FORM = 910401L;

	@BeforeEach
	@AfterEach
	void cleanUp() {
		// The used-form row is deleted by its fixed id, and the templates are deleted by the
		// shared name prefix so both A and B go.
		jdbc.update("DELETE FROM CONSULT_REGISTER_FORM WHERE ID = ?", USED_FORM);
		jdbc.update("DELETE FROM CONSULT_REGISTER_FORM_SET WHERE FORM_NAME LIKE ?", NAME + "%");
	}

	@Test
	void formTemplatesAreEnabledOneAtATimeAndRemovedWhenUnused() throws Exception {
		assertTrue(postJson(ADMIN, "/registerformset/submit", "{\"formName\":\"" + NAME + "A\",\"formContent\":\"{\\\"fields\\\":[]}\",\"isDefault\":\"0\"}").path("success").asBoolean());
		assertTrue(postJson(ADMIN, "/registerformset/submit", "{\"formName\":\"" + NAME + "B\",\"formContent\":\"{}\",\"isDefault\":\"0\"}").path("success").asBoolean());
		String a = formId("A"), b = formId("B");
		// Both templates were submitted with isDefault "0", yet the later one, B, ends up enabled
		// and A does not.
		assertEquals("0", enabled(a));
		assertEquals("1", enabled(b));

		// Enabling A through the update clears B's flag, so at most one template is enabled.
		assertTrue(postJson(ADMIN, "/registerformset/updateRegisterForm", "{\"id\":\"" + a + "\",\"isEnable\":\"1\"}").path("success").asBoolean());
		assertEquals("1", enabled(a));
		assertEquals("0", enabled(b));
		JsonNode list = get(ADMIN, "/registerformset/list", "isEnable", "1").path("data");
		assertEquals(1, list.size(), list.toString());
		assertEquals(a, list.get(0).path("id").asText());
		// queryKey matches both names through their shared prefix, so the total is 2 even though
		// only one template is enabled.
		JsonNode page = get(ADMIN, "/registerformset/page", "queryKey", NAME, "current", "1", "size", "10").path("data");
		assertEquals(2, page.path("total").asInt(), page.toString());

		// A submitted form that points at A marks A as used, and the list then reports isCommit
		// "1" for it.
		jdbc.update("INSERT INTO CONSULT_REGISTER_FORM (ID, STUDENT_ID, REGISTER_FORM_SET_ID, IS_DELETED) VALUES (?, 2001, ?, 0)", USED_FORM, a);
		assertEquals("1", get(ADMIN, "/registerformset/list", "id", a).path("data").get(0).path("isCommit").asText());
		// Both ids are sent comma-separated. The message expects one removal and one failure, and
		// the remaining count of 1 plus finding A again show that A is the one kept.
		String msg = postForm(ADMIN, "/registerformset/remove", "ids", a + "," + b).path("msg").asText();
		assertTrue(msg.startsWith("操作成功，删除1条，失败1条"), msg);
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("SELECT COUNT(*) FROM CONSULT_REGISTER_FORM_SET WHERE FORM_NAME LIKE ? AND IS_DELETED = 0", Integer.class, NAME + "%"));
		assertNotNull(formId("A"));
	}

	/**
	 * Returns the id as text so it can be spliced into JSON bodies and compared with the API's
	 * string ids. queryForObject throws if no undeleted row matches.
	 */
	private String formId(String suffix) {
		return jdbc.queryForObject("SELECT CAST(ID AS CHAR) FROM CONSULT_REGISTER_FORM_SET WHERE FORM_NAME = ? AND IS_DELETED = 0", String.class, NAME + suffix);
	}

	private String enabled(String id) {
		return jdbc.queryForObject("SELECT IS_ENABLE FROM CONSULT_REGISTER_FORM_SET WHERE ID = ?", String.class, id);
	}
}
