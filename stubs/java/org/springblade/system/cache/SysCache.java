package org.springblade.system.cache;

import org.springblade.core.tool.utils.SpringUtil;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;

/**
 * Stand-in for the platform's system cache: role ids by alias (blade_role) and parameters (blade_param).
 */
public class SysCache {

	public static String getRoleIdByAlias(String roleAlias) {
		return first(SpringUtil.getBean(JdbcTemplate.class).queryForList(
			"SELECT CAST(ID AS CHAR) FROM blade_role WHERE ROLE_ALIAS = ? AND IS_DELETED = 0", String.class, roleAlias));
	}

	public static String getParamByKey(String paramKey) {
		return first(SpringUtil.getBean(JdbcTemplate.class).queryForList(
			"SELECT PARAM_VALUE FROM blade_param WHERE PARAM_KEY = ? AND IS_DELETED = 0", String.class, paramKey));
	}

	private static String first(List<String> values) {
		return values.isEmpty() ? null : values.get(0);
	}
}
