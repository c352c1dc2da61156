/*
 * Exercises the counselor endpoints end to end: each test calls them through MockMvc as a named
 * account, then checks both the JSON reply and the rows read back through jdbc. cleanUp runs
 * before and after every test. It deletes the campus links, the counselor rows, the schedule and
 * the two seeded teacher and user accounts, then inserts the two teachers and users again with an
 * empty ROLE_ID, so every test starts from accounts that hold no role. counselorId and roles read
 * back state for the assertions. failing serves requests that must be refused, and readExcel
 * parses downloaded workbooks into template rows.
 */
package com.mirario.psychological.consultation;

import com.alibaba.excel.EasyExcel;
import com.fasterxml.jackson.databind.JsonNode;
import com.mirario.psychological.consultation.excel.template.CounselorExportTemplate;
import com.mirario.psychological.consultation.excel.template.CounselorImportTemplate;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** J01–J04: counselors (CRUD, lookups, role grants), their Excel import/export, "who am I", and the counselor–campus links. */
class CounselorJobTest extends JobTestBase {
	/** Two teachers of this test's own (teacher 910001/910002, user accounts T910001/T910002). */
	private static final String NO1 = "T910001", NO2 = "T910002";
	/**
	 * LINK_COUNSELOR is a counselor id for the raw link rows of
	 * counselorCampusLinksAreSavedAndRead, and no counselor row is inserted for it. SCHEDULE is
	 * the id of the schedule row that blocks the update and the removal in
	 * counselorWithSchedulesKeepsItsCampusAndCannotBeRemoved.
	 */
	private static final long LINK_COUNSELOR = 910101L, SCHEDULE = 910901L;

	/**
	 * Carrying both annotations runs the same cleanup on both sides of each test, so leftovers of
	 * an aborted run are cleared and no rows of this class outlive it.
	 */
	@BeforeEach
	@AfterEach
	void cleanUp() {
		// Links must go first, matched both by the raw id and by the ids of counselors with the
		// two numbers. The subquery needs the counselor rows that the next statement deletes, so
		// reversing the order would leave those links behind.
		jdbc.update("DELETE FROM CONSULT_COUNSELOR_CAMPUS WHERE COUNSELOR_ID = ? OR COUNSELOR_ID IN "
			+ "(SELECT ID FROM CONSULT_COUNSELOR WHERE COUNSELOR_NO IN (?, ?))", LINK_COUNSELOR, NO1, NO2);
		jdbc.update("DELETE FROM CONSULT_COUNSELOR WHERE COUNSELOR_NO IN (?, ?)", NO1, NO2);
		jdbc.update("DELETE FROM CONSULT_SCHEDULING WHERE ID = ?", SCHEDULE);
		jdbc.update("DELETE FROM base_teacher WHERE ID IN (910001, 910002)");
		jdbc.update("DELETE FROM blade_user WHERE ID IN (910001, 910002)");
		// The teachers are inserted again with the two test numbers, and the user accounts use the
		// same numbers as their ACCOUNT. Their ROLE_ID starts as an empty string, which is the
		// value roles() returns once a role has been taken back.
		jdbc.update("INSERT INTO base_teacher (ID, TEACHER_NO, TEACHER_NAME, SEX, DEPT_ID, IS_DELETED) VALUES "
			+ "(910001, ?, '测试咨询师甲', '1', 2, 0), (910002, ?, '测试咨询师乙', '2', 2, 0)", NO1, NO2);
		jdbc.update("INSERT INTO blade_user (ID, TENANT_ID, ACCOUNT, NAME, REAL_NAME, ROLE_ID, DEPT_ID, IS_DELETED) VALUES "
			+ "(910001, '000000', ?, '甲', '甲', '', '2', 0), (910002, '000000', ?, '乙', '乙', '', '2', 0)", NO1, NO2);
	}

	/**
	 * One counselor is followed through save, page and detail reads, update, campus lookups and
	 * soft removal, with the role string checked at each step.
	 */
	@Test
	void counselorIsSavedListedUpdatedAndRemoved() throws Exception {
		// The campuses go in as one comma-separated string of campus ids; only the success flag is
		// checked here, and the stored state is checked after it.
		assertTrue(postJson(ADMIN, "/counselor/save", "{\"counselorName\":\"测试咨询师甲\",\"counselorNo\":\"" + NO1
			+ "\",\"sex\":\"1\",\"counselorDesc\":\"国家二级心理咨询师\",\"counserCampusIds\":\"1,2\"}").path("success").asBoolean());
		// The id is read as text with CAST so it can be spliced into later JSON bodies and query
		// parameters unchanged.
		String id = counselorId(NO1);
		// Saving grants the role string "3" to the user whose account equals the counselor number,
		// which is user 910001 for T910001.
		assertEquals("3", roles(910001));

		// A keyWord search by the number must hit exactly one record, and that record must embed
		// both campus links.
		JsonNode page = get(ADMIN, "/counselor/page", "keyWord", NO1, "current", "1", "size", "10").path("data");
		assertEquals(1, page.path("total").asInt(), page.toString());
		assertEquals(2, page.path("records").get(0).path("counselorCampuses").size());
		JsonNode detail = get(ADMIN, "/counselor/detail", "id", id).path("data");
		assertEquals("国家二级心理咨询师", detail.path("counselorDesc").asText());
		// The second embedded campus must carry the name 西校区, the same name the campus-2-only
		// lookup returns further down.
		assertEquals("西校区", detail.path("counselorCampuses").get(1).path("campusName").asText(), detail.toString());
		// An unknown id (-1) still succeeds, but with empty data instead of an error.
		JsonNode none = get(ADMIN, "/counselor/detail", "id", "-1");
		assertTrue(none.path("success").asBoolean() && none.path("data").size() == 0, none.toString());

		// The number moves to the other teacher and campus 1 is dropped: the role follows the number.
		assertTrue(postJson(ADMIN, "/counselor/update", "{\"id\":\"" + id + "\",\"counselorName\":\"测试咨询师乙\",\"counselorNo\":\""
			+ NO2 + "\",\"sex\":\"2\",\"counserCampusIds\":\"2\"}").path("success").asBoolean());
		// Moving the number takes role "3" away from 910001 and gives it to 910002.
		assertEquals("", roles(910001));
		assertEquals("3", roles(910002));
		// Only campus 2 is left live. The IS_DELETED = 0 filter matters because dropped links are
		// marked deleted rather than removed.
		assertEquals(Arrays.asList(2L), jdbc.queryForList("SELECT CAMPUS_ID FROM CONSULT_COUNSELOR_CAMPUS WHERE COUNSELOR_ID = ? AND IS_DELETED = 0", Long.class, id));

		assertTrue(get(ADMIN, "/counselor/getAllCounselors").path("data").toString().contains(NO2));
		assertTrue(get(ADMIN, "/counselor/getCounselorsByCampus", "campusId", "2").path("data").toString().contains(NO2));
		assertFalse(get(ADMIN, "/counselor/getCounselorsByCampus", "campusId", "1").path("data").toString().contains(NO2));
		// The endpoint takes no counselor id; it is resolved from the signed-in account NO2, so it
		// returns only that counselor's single campus.
		JsonNode campuses = get(NO2, "/counselor/getCampusByCounselor").path("data");
		assertEquals(1, campuses.size());
		assertEquals("西校区", campuses.get(0).path("areaName").asText());

		// Removal is a form post of ids. It only flags the counselor row deleted, marks all its
		// links deleted, and takes role "3" back from 910002.
		assertTrue(postForm(ADMIN, "/counselor/remove", "ids", id).path("success").asBoolean());
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("SELECT IS_DELETED FROM CONSULT_COUNSELOR WHERE ID = ?", Integer.class, id));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT COUNT(*) FROM CONSULT_COUNSELOR_CAMPUS WHERE COUNSELOR_ID = ? AND IS_DELETED = 0", Integer.class, id));
		assertEquals("", roles(910002));
	}

	/**
	 * A schedule on campus 1 must block both dropping that campus and removing the counselor, and
	 * a non-admin must be refused outright.
	 */
	@Test
	void counselorWithSchedulesKeepsItsCampusAndCannotBeRemoved() throws Exception {
		postJson(ADMIN, "/counselor/save", "{\"counselorName\":\"测试咨询师甲\",\"counselorNo\":\"" + NO1 + "\",\"sex\":\"1\",\"counserCampusIds\":\"1,2\"}");
		String id = counselorId(NO1);
		// The schedule row is inserted directly on campus 1 for this counselor; it is the reason
		// for both refusals that follow.
		jdbc.update("INSERT INTO CONSULT_SCHEDULING (ID, COUNSELOR_ID, CAMPUS_ID, SCHEDULE_DATE, IS_DELETED) VALUES (?, ?, 1, '2025-03-01', 0)", SCHEDULE, id);

		// Dropping campus 1 while a schedule uses it is refused, and the message names 东校区, the
		// campus that the schedule sits on.
		JsonNode update = failing(ADMIN, post("/counselor/update").contentType("application/json").content("{\"id\":\"" + id
			+ "\",\"counselorName\":\"改名\",\"counselorNo\":\"" + NO1 + "\",\"sex\":\"1\",\"counserCampusIds\":\"2\"}"));
		assertTrue(update.path("msg").asText().contains("东校区"), update.toString());
		// Removal by the admin is refused because of the schedule (the message mentions 排班). The
		// same call from the COUNSELOR account is refused with a message mentioning 管理员.
		assertTrue(failing(ADMIN, post("/counselor/remove").param("ids", id)).path("msg").asText().contains("排班"));
		assertTrue(failing(COUNSELOR, post("/counselor/remove").param("ids", id)).path("msg").asText().contains("管理员"));

		// Neither refused call changed anything: the name is still the saved one and both links
		// are still live.
		assertEquals("测试咨询师甲", jdbc.queryForObject("SELECT COUNSELOR_NAME FROM CONSULT_COUNSELOR WHERE ID = ? AND IS_DELETED = 0", String.class, id));
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("SELECT COUNT(*) FROM CONSULT_COUNSELOR_CAMPUS WHERE COUNSELOR_ID = ? AND IS_DELETED = 0", Integer.class, id));
	}

	@Test
	void counselorsAreImportedAndExportedWithExcel() throws Exception {
		// The downloadable template carries a sample first row, with 东校区 as its campus and 男 as
		// its sex.
		List<CounselorImportTemplate> help = readExcel(download(ADMIN, post("/counselor/getCounselorImportTemplateFile")), CounselorImportTemplate.class);
		assertEquals("东校区", help.get(0).getCounselorCampus());
		assertEquals("男", help.get(0).getCounselorSex());

		// One row is valid. The other has an unknown sex, a campus that is not offered and a
		// number with no teacher row, though only its campus error is checked below.
		CounselorImportTemplate good = new CounselorImportTemplate(), bad = new CounselorImportTemplate();
		good.setCounselorName("测试咨询师甲");
		good.setCounselorSex("男");
		good.setCounselorNo(NO1);
		good.setCounselorCampus("东校区,西校区");
		good.setCounselorDesc("导入简介");
		bad.setCounselorName("坏行");
		bad.setCounselorSex("未知");
		bad.setCounselorNo("T919999");
		bad.setCounselorCampus("北校区");
		ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
		// The errorMessage column is left out so the upload has only the input columns.
		EasyExcel.write(xlsx, CounselorImportTemplate.class).excludeColumnFieldNames(Arrays.asList("errorMessage")).sheet().doWrite(Arrays.asList(good, bad));

		// The multipart part must be named "file". The result reports success and error counts,
		// plus an errorKey for fetching the rejected rows.
		JsonNode result = call(ADMIN, multipart("/counselor/importCounselorWithExcel")
			.file(new MockMultipartFile("file", "counselors.xlsx", null, xlsx.toByteArray()))).path("data");
		assertEquals(1, result.path("successCount").asInt(), result.toString());
		assertEquals(1, result.path("errorCount").asInt());
		String id = counselorId(NO1);
		// The sex 男 is stored as "1". The campus names are resolved to two live links, and the
		// role is granted just as it is for save.
		assertEquals("1", jdbc.queryForObject("SELECT SEX FROM CONSULT_COUNSELOR WHERE ID = ?", String.class, id));
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("SELECT COUNT(*) FROM CONSULT_COUNSELOR_CAMPUS WHERE COUNSELOR_ID = ? AND IS_DELETED = 0", Integer.class, id));
		assertEquals("3", roles(910001));

		// The rejected rows come back as a workbook fetched by errorKey, each with its
		// errorMessage filled in.
		List<CounselorImportTemplate> errors = readExcel(download(ADMIN, post("/counselor/counselorImportErrorData")
			.param("errorKey", result.path("errorKey").asText())), CounselorImportTemplate.class);
		assertEquals(1, errors.size());
		assertTrue(errors.get(0).getErrorMessage().contains("[校区]不正确"), errors.get(0).getErrorMessage());

		// The export is filtered to the imported id. It maps the sex back to 男 and joins the
		// campus names with a comma, in the same form the import took.
		List<CounselorExportTemplate> exported = readExcel(download(ADMIN, org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get("/counselor/exportCounselorByCondition")
			.param("counselorIdsParam", id)), CounselorExportTemplate.class);
		assertEquals(1, exported.size());
		assertEquals("男", exported.get(0).getCounselorSex());
		assertEquals("东校区,西校区", exported.get(0).getCounselorCampus());
	}

	/**
	 * The identity flags come from the signed-in account: a saved counselor is flagged as
	 * counselor but not admin, the admin is flagged admin, and a student is not flagged counselor.
	 */
	@Test
	void userIdentityTellsCounselorAndAdmin() throws Exception {
		postJson(ADMIN, "/counselor/save", "{\"counselorName\":\"测试咨询师乙\",\"counselorNo\":\"" + NO2 + "\",\"sex\":\"2\",\"counserCampusIds\":\"1\"}");
		JsonNode counselor = get(NO2, "/counselor/userIdentity").path("data");
		assertTrue(counselor.path("counselor").asBoolean(), counselor.toString());
		assertFalse(counselor.path("counselorAdmin").asBoolean());
		assertTrue(get(ADMIN, "/counselor/userIdentity").path("data").path("counselorAdmin").asBoolean());
		assertFalse(get(STUDENT, "/counselor/userIdentity").path("data").path("counselor").asBoolean());
	}

	@Test
	void counselorCampusLinksAreSavedAndRead() throws Exception {
		// save and submit each create one link for the same counselor, one on campus 1 and one on
		// campus 2.
		assertTrue(postJson(ADMIN, "/counselorcampus/save", "{\"counselorId\":" + LINK_COUNSELOR + ",\"campusId\":1}").path("success").asBoolean());
		assertTrue(postJson(ADMIN, "/counselorcampus/submit", "{\"counselorId\":" + LINK_COUNSELOR + ",\"campusId\":2}").path("success").asBoolean());
		String linkId = jdbc.queryForObject("SELECT CAST(ID AS CHAR) FROM CONSULT_COUNSELOR_CAMPUS WHERE COUNSELOR_ID = ? AND CAMPUS_ID = 1", String.class, LINK_COUNSELOR);
		assertEquals("1", get(ADMIN, "/counselorcampus/detail", "id", linkId).path("data").path("campusId").asText());

		// Updating isDeleted to 1 soft-deletes the campus 1 link. Both the list filtered on
		// isDeleted 0 and the unfiltered page then count only the campus 2 link.
		assertTrue(postJson(ADMIN, "/counselorcampus/update", "{\"id\":\"" + linkId + "\",\"isDeleted\":1}").path("success").asBoolean());
		assertEquals(1, get(ADMIN, "/counselorcampus/list", "counselorId", "" + LINK_COUNSELOR, "isDeleted", "0").path("data").path("total").asInt());
		JsonNode page = get(ADMIN, "/counselorcampus/page", "counselorId", "" + LINK_COUNSELOR, "current", "1", "size", "10").path("data");
		assertEquals(1, page.path("total").asInt(), page.toString());
		assertEquals("西校区", page.path("records").get(0).path("campusName").asText());
	}

	/**
	 * queryForObject throws when no live counselor has the number, or when more than one has it,
	 * so a failed save shows up here as an exception.
	 */
	private String counselorId(String no) {
		return jdbc.queryForObject("SELECT CAST(ID AS CHAR) FROM CONSULT_COUNSELOR WHERE COUNSELOR_NO = ? AND IS_DELETED = 0", String.class, no);
	}

	/**
	 * Reads the raw ROLE_ID text; it is "" for accounts reset by cleanUp and for accounts whose
	 * role was taken back.
	 */
	private String roles(long userId) {
		return jdbc.queryForObject("SELECT ROLE_ID FROM blade_user WHERE ID = ?", String.class, userId);
	}

	/** The R body of a request that the program refuses (any HTTP status). */
	private JsonNode failing(String account, MockHttpServletRequestBuilder request) throws Exception {
		// The token header is set here, and the HTTP status is not checked, so the test relies
		// only on the success flag of the body.
		JsonNode body = json.readTree(mvc.perform(request.header("Blade-Auth", "bearer " + token(account))).andReturn().getResponse().getContentAsString());
		assertFalse(body.path("success").asBoolean(), body.toString());
		return body;
	}

	/**
	 * doReadSync reads the first sheet into a list of rows of the given head class.
	 */
	private static <T> List<T> readExcel(byte[] xlsx, Class<T> head) {
		return EasyExcel.read(new ByteArrayInputStream(xlsx)).head(head).sheet().doReadSync();
	}
}
