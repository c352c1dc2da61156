package com.mirario.psychological.consultation.config;

import com.mirario.psychological.consultation.props.PsychologicalConsultationProperties;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Feign clients and MyBatis mappers are scanned under both the org.springblade and com.mirario
 * packages, so shared framework mappers and clients are registered alongside this module's own.
 */
@Configuration(proxyBeanMethods = false)
@EnableFeignClients({"org.springblade","com.mirario"})
@MapperScan({"org.springblade.**.mapper.**","com.mirario.**.mapper.**"})
@EnableConfigurationProperties(PsychologicalConsultationProperties.class)
public class PsychologicalConsultationConfiguration implements WebMvcConfigurer {

    public PsychologicalConsultationConfiguration(PsychologicalConsultationProperties properties) {
        PsychologicalConsultationConfigUtil.INSTANCE.add(ProblematicalStudentsConfiguration.class.getName(), properties.getProblematicalStudents());
    }
}
