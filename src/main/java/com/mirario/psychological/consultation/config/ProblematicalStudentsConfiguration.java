/*
 * Holds one switch, enable, which is off by default.
 */
package com.mirario.psychological.consultation.config;

import lombok.Data;

/**
 * 重点学生关联配置：心理咨询记录是否推送到重点学生模块
 */
@Data
public class ProblematicalStudentsConfiguration {

    private Boolean enable = false;

}
