package com.mirario.psychological.consultation;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.mirario.psychological.consultation.constant.PsychologicalConsultationConstant;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springblade.core.test.BladeBootTest;
import org.springblade.core.test.BladeSpringExtension;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import java.util.HashMap;
import java.util.Map;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Runs the started program (a real port, so the Feign calls it makes to itself are answered) and sends requests
 * as a signed-in user of the sample rows; a token is taken from the sign-in stand-in.
 */
@ExtendWith(BladeSpringExtension.class)
@BladeBootTest(appName = PsychologicalConsultationConstant.APP_NAME, profile = "dev", enableLoader = true)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT, properties = "server.port=${TEST_PORT:18103}")
@AutoConfigureMockMvc
public abstract class JobTestBase {
	protected static final String ADMIN = "T1001", COUNSELOR = "T1002", COUNSELOR2 = "T1003", TUTOR = "T1004",
		DEPT_MANAGER = "T1005", STUDENT_WORKER = "T1006", STUDENT = "2023010101", STUDENT2 = "2023010102", STUDENT3 = "2023010201";
	private static final Map<String, String> TOKENS = new HashMap<>();

	@Autowired
	protected MockMvc mvc;
	@Autowired
	protected ObjectMapper json;
	@Autowired
	protected JdbcTemplate jdbc;

	protected String token(String account) throws Exception {
		if (!TOKENS.containsKey(account)) {
			String body = mvc.perform(post("/token/stub").param("account", account).with(r -> {
				r.addHeader("Authorization", "Basic c2FiZXI6c2FiZXJfc2VjcmV0");
				return r;
			})).andReturn().getResponse().getContentAsString();
			TOKENS.put(account, json.readTree(body).path("data").path("token").asText());
		}
		return TOKENS.get(account);
	}

	/** Sends the request as the user and returns the R body; fails unless HTTP 200. */
	protected JsonNode call(String account, MockHttpServletRequestBuilder request) throws Exception {
		return json.readTree(download(account, request));
	}

	/** Sends the request as the user and returns the answer's bytes (a file, or a body); fails unless HTTP 200. */
	protected byte[] download(String account, MockHttpServletRequestBuilder request) throws Exception {
		return mvc.perform(request.header("Blade-Auth", "bearer " + token(account)))
			.andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
	}

	protected JsonNode get(String account, String url, String... params) throws Exception {
		MockHttpServletRequestBuilder request = org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get(url);
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return call(account, request);
	}

	protected JsonNode postJson(String account, String url, Object body) throws Exception {
		return call(account, post(url).contentType(MediaType.APPLICATION_JSON)
			.content(body instanceof String ? (String) body : json.writeValueAsString(body)));
	}

	protected JsonNode postForm(String account, String url, String... params) throws Exception {
		MockHttpServletRequestBuilder request = post(url);
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return call(account, request);
	}
}
