/*
 * Holds the Chinese notification texts sent to students and counselors when a consultation
 * appointment is booked, agreed, refused, cancelled, changed, due in 15 minutes or referred. Each
 * %s is a positional slot filled in text order; with String.format, too few arguments throw
 * MissingFormatArgumentException, while extra ones are ignored.
 */
package com.mirario.psychological.consultation.util;

public class MsgConstant {
	
	public static  String MSG_YY_STUDENT = "您有一条心理预约通知：您已申请心理咨询师%s %s%s-%s时的心理咨询。";//预约通知 同学
	
	/**
	 * Seven slots in text order: the first four describe the student, the last three the time.
	 */
	public static String MSG_YY_TEACHER = "您有一条心理预约通知：%s%s专业%s班的%s同学，预约时间%s%s-%s时。";//预约通知 老师
	
	public static String MSG_TY_STUDENT = "您有一条心理预约通知：心理咨询师%s已同意您%s%s-%s时的心理预约。";//同意
	
	public static String MSG_TY_TEACHER = "您有一条心理预约通知：您已同意%s%s专业%s班的%s同学的心理预约，预约时间%s%s-%s时。";
	
	/**
	 * Takes only the counselor's name and no time slots.
	 */
	public static String MSG_JJ_STUDENT = "您有一条心理预约通知：抱歉，心理咨询师%s暂时无法提供预约服务，您可向其他心理咨询师重新申请预约。";//拒绝
	
	public static String MSG_JJ_TEACHER = "您有一条心理预约通知：您已拒绝%s%s专业%s班的%s同学的心理预约，预约时间%s%s-%s时。";

	public static String MSG_QX_STUDENT  = "您有一条心理预约通知：您已取消心理咨询师%s %s%s-%s时的心理预约。";//取消
	
	public static String MSG_QX_TEACHER = "您有一条心理预约通知：%s学生已取消您%s%s-%s时的心理预约。";
	
	public static String MSG_15MIN_STUDENT = "您有一条心理预约通知：%s同学，您预约心理咨询师%s %s%s-%s时的心理咨询还有15分钟。";//提前15分钟
	
	public static String MSG_15MIN_TEACHER = "您有一条心理预约通知：%s%s专业%s班的%s同学的心理咨询还有15分钟。";
	
	/**
	 * Eight slots: the first four describe the cancelled booking, the last four the new one.
	 */
	public static String MSG_XG_STUDENT = "您有一条心理预约通知：您已取消心理咨询师%s %s%s-%s时的心理预约，已申请心理咨询师%s %s%s-%s时的心理预约。";//修改
	
	public static String MSG_XG_OLD_TEACHER = "您有一条心理预约通知：%s学生已取消您%s%s-%s时的心理预约。";
	
	public static String MSG_XG_TEACHER = "您有一条心理预约通知：xx院xx专业xx班的xx同学，预约时间xx年xx月xx日xx-xx时。";
	
	public static String MSG_ZJ_FROM = "您有一条心理转介通知：%s%s专业%s班的%s同学的心理咨询已转介给心理咨询师%s。";//向老师转介
	
	public static String MSG_ZJ_TO = "您有一条心理转介通知：心理咨询师%s转介%s%s专业%s班的%s同学给您。";//向老师被转介
	
	/**
	 * Five slots: the counselor, three for the time, then the student.
	 */
	public static String MSG_QJ_TEACHER = "您有一条心理预约通知：%s咨询师，您好，您有一条来自%s%s-%s时的心理预约由%s学生取消。";
	
	public static String MSG_QJ_STUDENT = "XX同学，非常抱歉，您所预约的咨询师在预约时段因___无法进行咨询，请您重新根据可选时段再次预约。如有紧急情况，请拨打24小时心理热线0000-00000000。";
	
}
