/*
 * Lets code that is not injected by Spring fetch beans by name: Spring calls setApplicationContext
 * at startup to fill a static field, and getBean reads that field.
 */
package com.mirario.psychological.consultation.util;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 从Spring容器中按名称获取Bean
 */
@Component
public class ApplicationContextUtil implements ApplicationContextAware {

    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        context = applicationContext;
    }

    public static Object getBean(String name) {
        // Before Spring has injected the context, context is still null and this call throws
        // NullPointerException.
        return context.getBean(name);
    }
}
