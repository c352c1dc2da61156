/*
 * Boots the service through BladeApplication.run and registers it under the application name held
 * in PsychologicalConsultationConstant.APP_NAME, with the main class as the Spring Boot
 * configuration source.
 */
package com.mirario.psychological.consultation;

import com.mirario.psychological.consultation.constant.PsychologicalConsultationConstant;

import org.springblade.core.launch.BladeApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 心理咨询服务启动类
 */
@SpringBootApplication
public class PsychologicalConsultationApplication {

    public static void main(String[] args) {
        BladeApplication.run(PsychologicalConsultationConstant.APP_NAME, PsychologicalConsultationApplication.class, args);
    }
}
