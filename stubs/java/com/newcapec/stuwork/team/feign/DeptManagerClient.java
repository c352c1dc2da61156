package com.newcapec.stuwork.team.feign;

import lombok.AllArgsConstructor;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.api.R;
import org.springblade.system.entity.Dept;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

import java.util.List;

/**
 * Stand-in for the student-work team service: reads stuwork_dept_manager for the signed-in teacher.
 */
@Component
@AllArgsConstructor
public class DeptManagerClient implements IDeptManagerClient {
	private final JdbcTemplate jdbcTemplate;

	@Override
	public R<List<Dept>> getDeptByDeptManger() {
		return R.data(jdbcTemplate.query("SELECT d.ID, d.PARENT_ID, d.DEPT_NAME FROM stuwork_dept_manager m JOIN blade_dept d ON d.ID = m.DEPT_ID "
			+ "WHERE m.IS_DELETED = 0 AND d.IS_DELETED = 0 AND m.TEACHER_ID = ?", new BeanPropertyRowMapper<>(Dept.class), AuthUtil.getUserId()));
	}
}
