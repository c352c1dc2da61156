package com.mirario.psychological.consultation;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** J05: attention levels and consultation modes are saved as a whole list and read back. */
class SettingsJobTest extends JobTestBase {

	@Test
	void attentionLevelsAreSavedAndRead() throws Exception {
		saveWithOneMore("/attentionlevel/searchAttentionLevelSetting", "/attentionlevel/operationBatch", "levelName", "关注" + System.nanoTime(), "colorCode");
	}

	@Test
	void modesAreSavedAndRead() throws Exception {
		saveWithOneMore("/mode/searchModeSetting", "/mode/operationBatch", "modeName", "方式" + System.nanoTime(), null);
	}

	/** Saves the stored list plus one new row; the read list then holds one row more, the new one among them. */
	private void saveWithOneMore(String readUrl, String saveUrl, String nameField, String name, String colorField) throws Exception {
		JsonNode before = get(ADMIN, readUrl).path("data");
		ArrayNode list = json.createArrayNode();
		for (JsonNode row : before) {
			ObjectNode kept = list.addObject().put("id", row.path("id").asText()).put(nameField, row.path(nameField).asText());
			if (colorField != null) {
				kept.put(colorField, row.path(colorField).asText());
			}
		}
		ObjectNode added = list.addObject().put(nameField, name);
		if (colorField != null) {
			added.put(colorField, "green");
		}
		JsonNode saved = postJson(ADMIN, saveUrl, json.createObjectNode().set("operationBatchList", list));
		assertTrue(saved.path("success").asBoolean(), saved.toString());
		JsonNode after = get(ADMIN, readUrl).path("data");
		assertEquals(before.size() + 1, after.size(), after.toString());
		assertTrue(after.toString().contains(name));
	}
}
