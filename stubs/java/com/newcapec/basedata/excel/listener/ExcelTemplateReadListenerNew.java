package com.newcapec.basedata.excel.listener;

import com.newcapec.basedata.excel.template.ExcelTemplate;
import org.springblade.core.redis.cache.BladeRedis;
import org.springblade.core.secure.BladeUser;
import org.springblade.system.feign.IDictClient;

/**
 * Stand-in for the base-data Excel import listener that is handed its Redis helper and dictionary client.
 */
public abstract class ExcelTemplateReadListenerNew<T extends ExcelTemplate> extends ExcelTemplateReadListenerV1<T> {
	protected BladeRedis redisCache;
	protected IDictClient iDictClient;

	public ExcelTemplateReadListenerNew(BladeRedis redisCache, BladeUser user, IDictClient iDictClient) {
		super(user);
		this.redisCache = redisCache;
		this.iDictClient = iDictClient;
	}

	@Override
	protected BladeRedis redis() {
		return redisCache;
	}
}
