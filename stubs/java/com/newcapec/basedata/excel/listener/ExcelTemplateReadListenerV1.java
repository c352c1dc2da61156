package com.newcapec.basedata.excel.listener;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.newcapec.basedata.excel.template.ExcelTemplate;
import org.springblade.core.redis.cache.BladeRedis;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.tool.utils.SpringUtil;
import org.springblade.core.tool.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the base-data Excel import listener: each row is checked by verifyHandler; the rows that pass are
 * saved by saveDataBase at the end, the ones that fail are kept in Redis under errorKey() for the error download.
 */
public abstract class ExcelTemplateReadListenerV1<T extends ExcelTemplate> extends AnalysisEventListener<T> {
	/** How long the failed rows stay downloadable, in seconds. */
	public static final long ERROR_EXPIRE = 3600L;

	protected BladeUser user;
	protected final List<T> successList = new ArrayList<>();
	protected final List<T> errorList = new ArrayList<>();
	private String errorKey;

	public ExcelTemplateReadListenerV1(BladeUser user) {
		this.user = user;
	}

	public abstract String getRedisKeyPrefix();

	public abstract boolean saveDataBase(List<T> successList, BladeUser user);

	public abstract boolean verifyHandler(T entity);

	public void importEnd() {
	}

	public void setErrorMessage(T entity, String message) {
		entity.setErrorMessage(StringUtil.isBlank(entity.getErrorMessage()) ? message : entity.getErrorMessage() + "；" + message);
	}

	@Override
	public void invoke(T data, AnalysisContext context) {
		if (verifyHandler(data)) {
			successList.add(data);
		} else {
			errorList.add(data);
		}
	}

	@Override
	public void doAfterAllAnalysed(AnalysisContext context) {
		if (!successList.isEmpty()) {
			saveDataBase(successList, user);
		}
		importEnd();
		if (!errorList.isEmpty()) {
			errorKey = getRedisKeyPrefix() + ":error:" + System.currentTimeMillis();
			redis().setEx(errorKey, new ArrayList<>(errorList), ERROR_EXPIRE);
		}
	}

	protected BladeRedis redis() {
		return SpringUtil.getBean(BladeRedis.class);
	}

	public List<T> getSuccessList() {
		return successList;
	}

	public List<T> getErrorList() {
		return errorList;
	}

	public String getErrorKey() {
		return errorKey;
	}
}
