package org.springblade.system.feign;

import lombok.AllArgsConstructor;
import org.springblade.core.tool.api.R;
import org.springblade.system.entity.Dict;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the platform's dictionary service: reads the entries (not the header row) of a code from blade_dict and blade_dict_biz.
 */
@Component
@AllArgsConstructor
public class DictClient implements IDictClient {
	/**
	 * Sealed entries (IS_SEALED) are returned here too, unlike SpringBlade's dictionary list
	 * query, which leaves them out.
	 */
	private static final String SQL = "SELECT ID, PARENT_ID, CODE, DICT_KEY, DICT_VALUE, SORT, IS_DELETED FROM %s WHERE CODE = ? AND PARENT_ID > 0 AND IS_DELETED = 0 ORDER BY SORT";
	private final JdbcTemplate jdbcTemplate;

	@Override
	public R<List<Dict>> getList(String code) {
		return R.data(query("blade_dict", code));
	}

	@Override
	public R<List<Dict>> getDictSysAndBizList(String code) {
		List<Dict> list = new ArrayList<>(query("blade_dict", code));
		list.addAll(query("blade_dict_biz", code));
		return R.data(list);
	}

	private List<Dict> query(String table, String code) {
		return jdbcTemplate.query(String.format(SQL, table), new BeanPropertyRowMapper<>(Dict.class), code);
	}
}
