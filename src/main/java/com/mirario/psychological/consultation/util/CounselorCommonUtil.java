/*
 * Gives code outside Spring injection access to counselor lookups by resolving the counselor
 * service bean from the application context on every call and delegating to it. The bean name
 * comes from the implementation class's simple name with its first letter lower-cased, which
 * matches Spring's default bean naming.
 */
package com.mirario.psychological.consultation.util;

import com.mirario.psychological.consultation.entity.Counselor;
import com.mirario.psychological.consultation.service.ICounselorService;
import com.mirario.psychological.consultation.service.impl.CounselorServiceImpl;
import com.mirario.psychological.consultation.vo.CounselorVO;

/**
 * @类说明 咨询师相关共用方法工具类
 */
public enum  CounselorCommonUtil {
    /**
     * 单例
     */
    INSTANCE;


    /**
     * 类名首字母小写
     * @param className
     * @return
     */
    private String lowerFirstClassName(String className) {
        // For example, CounselorServiceImpl becomes counselorServiceImpl, and the rest of the name
        // keeps its case.
        return className.substring(0, 1).toLowerCase() + className.substring(1);
    }

    /**
     * 获得spring容器中bean的名称 默认为类名首字母小写 若自定义 请自行修改本方法
     * @param clazz
     * @return
     */
    public String getBeanName(Class<?> clazz) {
        return lowerFirstClassName(clazz.getSimpleName());
    }

    /**
     * description 获得counselor接口的对象
     * @return com.mirario.psychological.consultation.service.ICounselorService
     */
    private ICounselorService getCounselorService() {
        // No reference is cached, so each public lookup performs a fresh context lookup, and the
        // derived name must match the name under which the bean is registered.
        return (ICounselorService) ApplicationContextUtil.getBean(getBeanName(CounselorServiceImpl.class));
    }

    /**
     * 根据userAccount查找counselor
     * @param userAccount
     * @return
     */
    public Counselor getCounselorByUserAccount(String userAccount) {
        return this.getCounselorService().getCounselorByUserAccount(userAccount);
    }

    /**
     * 根据id查找counselor信息
     * @param id
     * @return
     */
    public Counselor selectCounselorById(Long id) {
        return this.getCounselorService().selectCounselorById(id);
    }

    /**
     * @description: 根据咨询师用户账号查询咨询师校区
     * @param: [userAccount]
     * @return: CounselorVO
     */
    public CounselorVO getCounselorWithCampusByUserAccount(String userAccount) {
        return this.getCounselorService().getCounselorWithCampusByUserAccount(userAccount);
    }
}
