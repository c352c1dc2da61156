package com.mirario.psychological.consultation.props;

import com.mirario.psychological.consultation.config.ProblematicalStudentsConfiguration;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 心理咨询服务配置（psychological-consultation.*）
 */
@Data
@ConfigurationProperties("psychological-consultation")
public class PsychologicalConsultationProperties {

    /**
     * 重点学生关联配置
     */
    private ProblematicalStudentsConfiguration problematicalStudents = new ProblematicalStudentsConfiguration();

}
