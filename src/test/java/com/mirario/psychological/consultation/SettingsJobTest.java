package com.mirario.psychological.consultation;

import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** J05: attention levels and consultation modes are saved as a whole list and read back. */
class SettingsJobTest extends JobTestBase {

	@Test
	void attentionLevelsAndModesAreSavedAndRead() throws Exception {
		JsonNode saved = postJson(ADMIN, "/attentionlevel/operationBatch",
			"{\"operationBatchList\":[{\"levelName\":\"一般关注\",\"colorCode\":\"green\"},{\"levelName\":\"重点关注\",\"colorCode\":\"red\"}]}");
		assertTrue(saved.path("success").asBoolean(), saved.toString());
		JsonNode levels = get(ADMIN, "/attentionlevel/searchAttentionLevelSetting").path("data");
		assertEquals(2, levels.size(), levels.toString());

		assertTrue(postJson(ADMIN, "/mode/operationBatch", "{\"operationBatchList\":[{\"modeName\":\"面谈\"},{\"modeName\":\"线上视频\"}]}")
			.path("success").asBoolean());
		JsonNode modes = get(ADMIN, "/mode/searchModeSetting").path("data");
		assertEquals(2, modes.size(), modes.toString());
	}
}
