/*
 * Follows the evaluation image flow in one test. A zip holding one image named by the STUDENT
 * number and one named by an unknown number is uploaded, and the test polls the returned
 * scheduleKey until the background run leaves status "0". It then checks the stored link, the
 * error text, the page and Excel export, and the zip download together with its progress value.
 */
package com.mirario.psychological.consultation;

import com.alibaba.excel.EasyExcel;
import com.fasterxml.jackson.databind.JsonNode;
import com.mirario.psychological.consultation.excel.template.EvaluationExportTemplate;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import static org.junit.jupiter.api.Assertions.*;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/** J38: evaluation result images uploaded as a zip, unpacked in the background into the file store, then listed, exported and downloaded. */
class EvaluationJobTest extends JobTestBase {
	/**
	 * Fixed bytes written into each zip entry and expected back unchanged from the download.
	 */
	private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R', 1, 2, 3, 4};

	@Test
	void zipOfImagesIsStoredListedExportedAndDownloaded() throws Exception {
		// Earlier evaluations of student 2001 are removed so that the single-row query below finds
		// exactly the one from this upload.
		jdbc.update("DELETE FROM CONSULT_EVALUATION WHERE STUDENT_ID = 2001");
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		try (ZipOutputStream out = new ZipOutputStream(zip)) {
			// The entry named by STUDENT must pass the naming check, and the all-zero number must
			// fail it.
			for (String name : new String[]{STUDENT + ".png", "0000000000.png"}) {
				out.putNextEntry(new ZipEntry(name));
				out.write(PNG);
				out.closeEntry();
			}
		}
		JsonNode keys = call(ADMIN, multipart("/evaluation/uploadEvaluation")
			.file(new MockMultipartFile("file", "results.zip", null, zip.toByteArray()))).path("data");
		String scheduleKey = keys.path("scheduleKey").asText();
		JsonNode progress = null;
		// The loop polls every 500 ms, at most 60 times (about 30 s), while no progress has been
		// read yet or its status is still "0". It stops at the first other status.
		for (int i = 0; i < 60 && (progress == null || "0".equals(progress.path("status").asText())); i++) {
			Thread.sleep(500);
			progress = get(ADMIN, "/evaluation/getExportListSize", "scheduleKey", scheduleKey).path("data");
		}
		// the unknown student number fails the check, so the run ends with status 1 after saving the good image
		assertEquals("1", progress.path("status").asText(), progress.toString());
		String link = jdbc.queryForObject("SELECT EVALUATION_RESULT FROM CONSULT_EVALUATION WHERE STUDENT_ID = 2001 AND IS_DELETED = 0", String.class);
		assertTrue(link.endsWith(STUDENT + ".png"), link);
		// The error list is fetched as plain text by errorListKey.
		String errors = new String(download(ADMIN, MockMvcRequestBuilders.get("/evaluation/photo").param("errorListKey", keys.path("errorListKey").asText())), "UTF-8");
		assertTrue(errors.contains("0000000000.png[文件命名]校验不通过"), errors);

		JsonNode record = get(ADMIN, "/evaluation/page", "queryKey", STUDENT).path("data").path("records").path(0);
		assertEquals("张三", record.path("studentName").asText(), record.toString());
		assertEquals("刘晓燕", record.path("tutorName").asText());
		List<EvaluationExportTemplate> exported = EasyExcel.read(new ByteArrayInputStream(download(ADMIN, MockMvcRequestBuilders.get("/evaluation/export").param("queryKey", STUDENT))))
			.head(EvaluationExportTemplate.class).sheet().doReadSync();
		assertEquals("男", exported.get(0).getSex());

		// The currentTime parameter reappears in the progress key read at the end, so both must
		// use the same value.
		try (ZipInputStream images = new ZipInputStream(new ByteArrayInputStream(download(ADMIN, MockMvcRequestBuilders.get("/evaluation/downLoad")
			.param("queryKey", STUDENT).param("currentTime", "20250918110000"))))) {
			assertEquals(STUDENT + ".png", images.getNextEntry().getName());
			ByteArrayOutputStream image = new ByteArrayOutputStream();
			// read() returns -1 at the end of the current entry, so only the first entry's bytes
			// are collected.
			for (int b = images.read(); b >= 0; b = images.read()) {
				image.write(b);
			}
			assertArrayEquals(PNG, image.toByteArray());
		}
		// The key joins the prefix, the currentTime sent above and 1001. After the download, its
		// progress message reads "1.0000".
		assertEquals("1.0000", get(ADMIN, "/evaluation/getExportListDownloadSize", "scheduleKey",
			"psychological:consultation:evaluationZipOut:20250918110000:1001").path("data").path("msg").asText());
	}
}
