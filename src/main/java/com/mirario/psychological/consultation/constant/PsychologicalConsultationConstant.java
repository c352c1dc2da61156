package com.mirario.psychological.consultation.constant;

/**
 * @Title: PsychologicalConsultationConstant
 * @Package com.mirario.psychological.consultation.constant
 */
public class PsychologicalConsultationConstant {

    /**
     * 心理服务中心系统唯一值
     */
    public static final String APP_NAME = "mirario-psychological-consultation";
}
