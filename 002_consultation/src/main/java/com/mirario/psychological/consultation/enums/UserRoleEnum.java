/*
 * Lists four user roles. Each pairs a short alias string with a Chinese display name; both are set
 * once by the constructor and read only through getters.
 */
package com.mirario.psychological.consultation.enums;

public enum UserRoleEnum {
    TUTOR("tutor","辅导员"),
    DEPT_MANAGER("dept_manager","学院管理员"),
    STUDENT_WORKER("student_worker","学工处管理员"),
    HEADMASTER("headmaster","班主任")
    ;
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
