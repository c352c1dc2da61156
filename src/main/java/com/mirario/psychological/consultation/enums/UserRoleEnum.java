/*
 * Pairs each of three roles (tutor, college administrator and student affairs office
 * administrator) with a lowercase alias and a display name. For example, DEPT_MANAGER returns
 * "dept_manager" from getRoleAlias() and its Chinese title from getRoleName().
 */
package com.mirario.psychological.consultation.enums;

/**
 * 用户角色枚举
 */
public enum UserRoleEnum {
    /**
     * 辅导员
     */
    TUTOR("tutor", "辅导员"),

    /**
     * 学院管理员
     */
    DEPT_MANAGER("dept_manager", "学院管理员"),

    /**
     * 学工处管理员
     */
    STUDENT_WORKER("student_worker", "学工处管理员");

    private String roleAlias;
    private String roleName;

    UserRoleEnum(String roleAlias, String roleName) {
        this.roleAlias = roleAlias;
        this.roleName = roleName;
    }

    public String getRoleAlias() {
        return roleAlias;
    }

    public String getRoleName() {
        return roleName;
    }
}
