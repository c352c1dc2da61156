/*
 * Checks whether a user's comma-separated role names include "counselor_admin", either for the
 * currently authenticated user or for a supplied BladeUser.
 */
package com.mirario.psychological.consultation.util;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.utils.Func;

public enum CounselorRoleUtil {
	/**
	 * The single constant makes the enum a singleton, so callers use CounselorRoleUtil.INSTANCE.
	 */
	INSTANCE;

	/**
	 * 判断是否具备心理咨询服务管理角色
	 * @return
	 */
	public boolean isCounselorAdmin() {
		// Splits the role string on commas and drops blank entries, then matches exactly and
		// case-sensitively; "user,counselor_admin" yields true.
		List<String> roleNames = Func.toStrList(",", AuthUtil.getUser().getRoleName()).stream().filter(str -> StringUtils.isNotBlank(str)).collect(Collectors.toList());
        if (roleNames != null && roleNames.size() > 0 && roleNames.contains("counselor_admin")) {
        	return true;
        } else {
        	return false;
        }
	}
	
	/**
	 * 判断是否具备心理咨询服务管理角色
	 * @return
	 */
	public boolean isCounselorAdmin(BladeUser bladeUser) {

        // Same check, applied to the passed user instead of the logged-in one.
        List<String> roleNames = Func.toStrList(",", bladeUser.getRoleName()).stream().filter(str -> StringUtils.isNotBlank(str)).collect(Collectors.toList());
        if (roleNames != null && roleNames.size() > 0 && roleNames.contains("counselor_admin")) {
        	return true;
        } else {
        	return false;
        }
	}


	
}
