package stubs;

import lombok.AllArgsConstructor;
import org.springblade.core.launch.constant.TokenConstant;
import org.springblade.core.secure.TokenInfo;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the sign-in service (not rebuilt): issues a token for a blade_user row by account, with the aliases
 * of its roles. The client sends its id and secret as HTTP Basic (blade_client), as to the real one; no password.
 */
@RestController
@AllArgsConstructor
public class AuthStubController {
	private final JdbcTemplate jdbcTemplate;

	@PostMapping("/token/stub")
	public R<TokenInfo> token(@RequestParam String account) {
		List<Map<String, Object>> users = jdbcTemplate.queryForList(
			"SELECT ID, TENANT_ID, ACCOUNT, REAL_NAME, ROLE_ID, DEPT_ID FROM blade_user WHERE ACCOUNT = ? AND IS_DELETED = 0", account);
		if (users.isEmpty()) {
			return R.fail("用户不存在");
		}
		Map<String, Object> user = users.get(0);
		String roleId = String.valueOf(user.get("ROLE_ID"));
		List<String> aliases = jdbcTemplate.queryForList(
			"SELECT ROLE_ALIAS FROM blade_role WHERE IS_DELETED = 0 AND FIND_IN_SET(ID, ?) > 0", String.class, roleId);
		Map<String, String> claims = new HashMap<>(16);
		claims.put(TokenConstant.USER_ID, String.valueOf(user.get("ID")));
		claims.put(TokenConstant.TENANT_ID, String.valueOf(user.get("TENANT_ID")));
		claims.put(TokenConstant.ACCOUNT, account);
		claims.put(TokenConstant.USER_NAME, String.valueOf(user.get("REAL_NAME")));
		claims.put(TokenConstant.ROLE_ID, roleId);
		claims.put(TokenConstant.DEPT_ID, String.valueOf(user.get("DEPT_ID")));
		claims.put(TokenConstant.ROLE_NAME, String.join(",", aliases));
		return R.data(SecureUtil.createJWT(claims, "audience", "issuser", TokenConstant.ACCESS_TOKEN));
	}
}
