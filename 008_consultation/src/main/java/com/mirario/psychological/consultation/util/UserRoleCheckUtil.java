/*
 * Answers role questions about the current logged-in user by reading the comma-separated role
 * string from AuthUtil, splitting it into a list and testing whether a given role alias is in it.
 * Nothing is cached, so each check reads the roles again at call time.
 */
package com.mirario.psychological.consultation.util;

import com.alibaba.cloud.commons.lang.StringUtils;
import com.mirario.psychological.consultation.enums.UserRoleEnum;

import java.util.List;
import java.util.stream.Collectors;

import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.utils.Func;

public enum UserRoleCheckUtil {
    INSTANCE;

    public boolean isUserTutor(){
        List<String> roles = getUserRoles();
        return roles == null ? false : roles.contains(UserRoleEnum.TUTOR.getRoleAlias());
    }

    public boolean isUserDetpManager(){
        List<String> roles = getUserRoles();
        return roles == null ? false : roles.contains(UserRoleEnum.DEPT_MANAGER.getRoleAlias());
    }

    public boolean isUserStudentWorker(){
        List<String> roles = getUserRoles();
        return roles == null ? false : roles.contains(UserRoleEnum.STUDENT_WORKER.getRoleAlias());
    }

    public boolean isAdministrator(){
        List<String> roles = getUserRoles();
        // Unlike the other checks, this compares against a literal alias rather than a
        // UserRoleEnum value.
        return roles == null ? false : roles.contains("administrator");
    }

    /**
     * Blank pieces are filtered out, so a role string such as "tutor,,administrator" yields two
     * entries.
     */
    private List<String> getUserRoles() {
        return Func.toStrList(",", AuthUtil.getUser().getRoleName())
                .stream().filter(str -> StringUtils.isNotBlank(str))
                .collect(Collectors.toList());
    }
}
