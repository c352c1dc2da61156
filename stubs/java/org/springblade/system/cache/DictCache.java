package org.springblade.system.cache;

import org.springblade.core.tool.utils.SpringUtil;
import org.springblade.system.entity.Dict;
import org.springblade.system.feign.IDictClient;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the platform's dictionary cache: reads through the dictionary client on each call.
 */
public class DictCache {

	public static Map<String, String> getKeyValueMap(String code) {
		Map<String, String> map = new LinkedHashMap<>();
		for (Dict dict : SpringUtil.getBean(IDictClient.class).getList(code).getData()) {
			map.put(dict.getDictKey(), dict.getDictValue());
		}
		return map;
	}
}
