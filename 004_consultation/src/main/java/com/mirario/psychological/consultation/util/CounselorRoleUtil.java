/*
 * Decides whether a user holds the counselor_admin role by splitting the comma-separated role-name
 * string, dropping blank entries and looking for an exact element match.
 */
package com.mirario.psychological.consultation.util;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.utils.Func;

/**
 * 判断是否为心理咨询管理员
 * 1. counselor_admin
 */
public enum  CounselorRoleUtil {
    INSTANCE;

    /**
     * Checks the user taken from the current request's auth context; the overload below checks a
     * user passed in by the caller.
     */
    public boolean isCounselorAdmin() {
        List<String> roleNames = Func.toStrList(",", AuthUtil.getUser().getRoleName()).stream().filter(str->StringUtils.isNotBlank(str))
                .collect(Collectors.toList());
        return (roleNames!=null && roleNames.size()>0 && roleNames.contains("counselor_admin"));
    }

    public boolean isCounselorAdmin(BladeUser bladeUser) {
        List<String> roleNames = Func.toStrList(",", bladeUser.getRoleName()).stream().filter(str->StringUtils.isNotBlank(str))
                .collect(Collectors.toList());
        // Exact match only: "admin,counselor_admin" yields true, while "counselor_admin_x" does
        // not.
        return (roleNames!=null && roleNames.size()>0 && roleNames.contains("counselor_admin"));
    }
}
