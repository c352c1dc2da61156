package com.mirario.psychological.consultation.constant;

/**
 * 重点关注学生模块常量类
 *
 */
public class ProblematicalStudentsConstant {

    /** 应用名称 */
    public static final String APP_NAME = "mirario-problematical-students";

    /** 重点关注学生跟踪记录默认值 */
    public static final String TRACK_RECORD_DEFAULT = "心理咨询中心跟踪";

}
