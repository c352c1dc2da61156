package com.mirario.psychological.consultation.constant;

/**
 * @Description: 接待老师权限角色 常量
 * @Title: CounselorRoleConstant
 * @Package com.mirario.psychological.consultation.constant
 */

public class CounselorRoleConstant  {

    /**
     * 接待老师管理员代码
     */
    public static final String  COUNSELOR_ADMIN = "counselor_admin";

    /**
     * 接待老师角色代码
     */
    public static final String  COUNSELOR = "psychology_teacher";

}
