package org.springblade.system.feign;

import org.springblade.core.tool.api.R;
import org.springblade.system.entity.Dict;

import java.util.List;

/**
 * Stand-in for the platform's dictionary client: the entries of a dictionary code.
 */
public interface IDictClient {

	R<List<Dict>> getList(String code);

	R<List<Dict>> getDictSysAndBizList(String code);
}
