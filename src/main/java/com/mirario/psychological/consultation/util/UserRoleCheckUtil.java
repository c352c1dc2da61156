/*
 * Enum singleton that answers whether the logged-in user holds a given role. Each check reads the
 * current user's comma-separated role names and splits them into a list without blank entries. It
 * then tests that list for one exact alias. Three checks take the alias from UserRoleEnum, and the
 * administrator check uses a fixed string.
 */
package com.mirario.psychological.consultation.util;

import com.mirario.psychological.consultation.enums.UserRoleEnum;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.utils.Func;

/**
 * 判别用户角色工具类
 *
 */
public enum UserRoleCheckUtil {

    INSTANCE;

    /**
     * 判断当前用户是否是导师
     * @return boolean
     */
    public boolean isUserTutor(){
        List<String> roleLists = getUserRoles();
        // The match is on whole list entries, so a role name that only contains the alias as part
        // of a longer entry does not count.
        return roleLists == null ? false : roleLists.contains(UserRoleEnum.TUTOR.getRoleAlias());
    }

    /**
     * 判断当前用户是否部门管理员角色
     * @return boolean
     */
    public boolean isUserDetpManager(){
        List<String> roleLists = getUserRoles();
        return roleLists == null ? false : roleLists.contains(UserRoleEnum.DEPT_MANAGER.getRoleAlias());
    }

    /**
     * 判断当前用户是否学生工作者角色
     * @return boolean
     */
    public boolean isUserStudentWorker(){
        List<String> roleLists = getUserRoles();
        return roleLists == null ? false : roleLists.contains(UserRoleEnum.STUDENT_WORKER.getRoleAlias());
    }

    /**
     * 判断当前用户是否是系统管理员角色
     * @return boolean
     */
    public boolean isAdministrator(){
        List<String> roleLists = getUserRoles();
        return roleLists == null ? false : roleLists.contains("administrator");
    }

    private List<String> getUserRoles(){
        // The user is read again on every call, so results follow whoever is current at that
        // moment. For example, a role name "a,,b" becomes [a, b].
        BladeUser user = AuthUtil.getUser();
        // 获取当前用户的角色列表
        return Func.toStrList(",",user.getRoleName()).stream()
                .filter(str -> StringUtils.isNotBlank(str))
                .collect(Collectors.toList());
    }
}
