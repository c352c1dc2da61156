/*
 * Holds the text templates for appointment, reminder, change, referral and leave notifications
 * sent by SMS, mostly in pairs addressed to the student and to the counselor. Each %s is a
 * positional slot, so a caller must supply its arguments in the order the sentence uses them, such
 * as college, major, class and student name followed by the date and the start and end times.
 */
package com.mirario.psychological.consultation.util;

/**
 * 短信发送时的模板信息
 */
public class MsgConstant {
    //预预约短信模板-发学生
    public static String MSG_YY_STUDENT = "您有一条心理预约通知："+"您已申请心理咨询师%s %s%s-%s时的心理咨询。";
    //预预约短信模板-发老师
    public static String MSG_YY_TEACHER = "您有一条心理预约通知："+"%s%s专业%s班的%s同学，预约时间%s%s-%s时。";


    //同意预约短信模板-发学生
    public static String MSG_TY_STUDENT = "您有一条心理预约通知："+"心理咨询师%s已同意您%s%s-%s时的心理预约。";
    //同意预约短信模板-发老师
    public static String MSG_TY_TEACHER = "您有一条心理预约通知："+"您已同意%s%s专业%s班的%s同学的心理预约，预约时间%s%s-%s时。";


    //拒绝预约短信模板-发学生
    public static String MSG_JJ_STUDENT = "您有一条心理预约通知："+"抱歉，心理咨询师%s暂时无法提供预约服务，您可向其他心理咨询师重新申请预约。";
    //拒绝预约短信模板-发老师
    public static String MSG_JJ_TEACHER = "您有一条心理预约通知："+"您已拒绝%s%s专业%s班的%s同学的心理预约，预约时间%s%s-%s时。";

    //主动发起取消预约短信模板-发学生
    public static String MSG_QX_STUDENT = "您有一条心理预约通知："+"您已取消心理咨询师%s %s%s-%s时的心理预约。";
    //主动发起取消预约短信模板-发老师
    public static String MSG_QX_TEACHER = "您有一条心理预约通知："+"%s学生已取消您%s%s-%s时的心理预约。";

    //发起预约咨询提醒(提前15分钟)
    public static String MSG_15MIN_STUDENT = "您有一条心理预约通知："+"%s同学，您预约心理咨询师%s %s%s-%s时的心理咨询还有15分钟。";
    /**
     * The counselor's reminder takes four values, filling the slots before major, class and
     * student name, and carries no time range.
     */
    public static String MSG_15MIN_TEACHER = "您有一条心理预约通知："+"%s%s专业%s班的%s同学的心理咨询还有15分钟。";

    //修改预约短信模板-发学生
    public static String MSG_XG_STUDENT = "您有一条心理预约通知："+"您已取消心理咨询师%s %s%s-%s时的心理预约，已申请心理咨询师%s %s%s-%s时的心理预约。";
    //修改预约短信模板-发老师
    public static String MSG_XG_OLD_TEACHER = "您有一条心理预约通知："+"%s学生已取消您%s%s-%s时的心理预约。";
    public static String MSG_XG_TEACHER = "您有一条心理预约通知："+"xx院xx专业xx班的xx同学，预约时间xx年xx月xx日xx-xx时。";

    //转介消息模板
    public static String MSG_ZJ_FROM = "您有一条心理转介通知："+"%s%s专业%s班的%s同学的心理咨询已转介给心理咨询师%s。";
    /**
     * The notice to the receiving counselor takes five values in order: the referring counselor,
     * then the same four student fields that MSG_ZJ_FROM uses.
     */
    public static String MSG_ZJ_TO = "您有一条心理转介通知："+"心理咨询师%s转介%s%s专业%s班的%s同学给您。";

    //请假消息模板-通知老师
    public static String MSG_QJ_TEACHER = "您有一条心理预约通知："+"%s咨询师，您好，您有一条来自%s%s-%s时的心理预约由%s学生取消。";
    //请假短信模板-通知学生
    public static String MSG_QJ_STUDENT = "%s同学，非常抱歉，您所预约的%s咨询师在预约时段因%s无法进行咨询，请您重新根据可选时段再次预约。";

    //咨询师请假模板编码
    public static String PSYCHOLOGY_COUNSELOR_LEAVE_TEMPLATE="psychology_counselor_leave_template";
}
