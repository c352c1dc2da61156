package org.springblade.system.util;

import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.utils.WebUtil;

/**
 * Stand-in for the platform's system helper: the token header of the current request, to pass on to other calls.
 */
public class SysUtil {

	public static String getAuthToken() {
		return WebUtil.getRequest().getHeader(SecureUtil.getHeader());
	}
}
