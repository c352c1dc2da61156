package com.mirario.psychological.consultation.config;

import com.mirario.psychological.consultation.props.PsychologicalConsultationProperties;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * PsychologicalConsultation启动配置
 *
 */
@Configuration
@EnableFeignClients({"org.springblade","com.mirario"})
@MapperScan({"org.springblade.**.mapper.**","com.mirario.**.mapper.**"})
@EnableConfigurationProperties({PsychologicalConsultationProperties.class})
public class PsychologicalConsultationConfiguration implements WebMvcConfigurer {

}
