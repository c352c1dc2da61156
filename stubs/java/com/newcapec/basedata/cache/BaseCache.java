package com.newcapec.basedata.cache;

import com.newcapec.basedata.entity.TeacherCache;
import org.springblade.core.tool.utils.SpringUtil;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the base-data cache: the teachers by teacher number, read from base_teacher on each call.
 */
public class BaseCache {

	public static Map<String, TeacherCache> getTeacherMapNoToTeacher(String tenantId) {
		Map<String, TeacherCache> map = new LinkedHashMap<>();
		SpringUtil.getBean(JdbcTemplate.class).query("SELECT ID, TEACHER_NO, TEACHER_NAME FROM base_teacher WHERE IS_DELETED = 0",
			new BeanPropertyRowMapper<>(TeacherCache.class)).forEach(t -> map.put(t.getTeacherNo(), t));
		return map;
	}
}
