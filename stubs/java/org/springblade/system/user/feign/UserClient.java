package org.springblade.system.user.feign;

import lombok.AllArgsConstructor;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the platform's user service: edits the comma list of role ids of a blade_user row.
 */
@Component
@AllArgsConstructor
public class UserClient implements IUserClient {
	private final JdbcTemplate jdbcTemplate;

	@Override
	public R<Boolean> addRoleIdByUserId(String roleId, Long userId) {
		Set<String> roles = roles(userId);
		roles.add(roleId);
		return save(roles, userId);
	}

	@Override
	public R<Boolean> removeRoleIdByUserId(String roleId, Long userId) {
		Set<String> roles = roles(userId);
		roles.remove(roleId);
		return save(roles, userId);
	}

	private Set<String> roles(Long userId) {
		List<String> list = jdbcTemplate.queryForList("SELECT ROLE_ID FROM blade_user WHERE ID = ? AND IS_DELETED = 0", String.class, userId);
		if (list.isEmpty()) {
			throw new RuntimeException("用户不存在");
		}
		return new LinkedHashSet<>(Func.toStrList(list.get(0) == null ? "" : list.get(0)));
	}

	private R<Boolean> save(Set<String> roles, Long userId) {
		roles.remove("");
		return R.data(jdbcTemplate.update("UPDATE blade_user SET ROLE_ID = ? WHERE ID = ?", String.join(",", roles), userId) > 0);
	}
}
