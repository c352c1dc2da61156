/*
 * Process-wide singleton holding configuration objects in a synchronized Hashtable keyed by
 * string. The typed getter reads the entry stored under the class's fully qualified name and
 * returns null if none was added.
 */
package com.mirario.psychological.consultation.config;

import java.util.Hashtable;

/**
 * 配置工具类
 */
public enum PsychologicalConsultationConfigUtil {

    INSTANCE;

    private Hashtable<String, Object> configs = new Hashtable<String, Object>();

    /**
     * Hashtable throws NullPointerException when the key or the value is null.
     */
    public void add(String key, Object vaule) {
        configs.put(key, vaule);
    }

    public Object getConfigByKey(String key) {
        return configs.get(key);
    }

    /**
     * 获取问题学生配置
     */
    public ProblematicalStudentsConfiguration getProblematicalStudentsConfiguration() {
        return (ProblematicalStudentsConfiguration)
                ((ProblematicalStudentsConfiguration)
                        configs.get(ProblematicalStudentsConfiguration.class.getName()));
    }
}
