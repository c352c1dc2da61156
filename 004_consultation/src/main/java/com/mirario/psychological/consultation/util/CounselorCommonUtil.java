/*
 * Enum singleton that fetches Counselor records by user account or by id. It looks up the
 * counselor service bean from the application context on each call instead of holding a reference.
 */
package com.mirario.psychological.consultation.util;

import com.mirario.psychological.consultation.entity.Counselor;
import com.mirario.psychological.consultation.service.ICounselorService;
import com.mirario.psychological.consultation.service.impl.CounselorServiceImpl;

public enum  CounselorCommonUtil {
    INSTANCE;

    /**
     * Lowers only the first character, so CounselorServiceImpl becomes counselorServiceImpl; an
     * empty name would make substring throw.
     */
    private String lowerFirstClassName(String className) {
        return className.substring(0, 1).toLowerCase()+className.substring(1);
    }

    public String getBeanName(Class<?> clazz) {
        return lowerFirstClassName(clazz.getSimpleName());
    }

    private ICounselorService getCounselorService() {
        return (ICounselorService) ApplicationContextUtil.getBean(getBeanName(CounselorServiceImpl.class));
    }
    public Counselor getCounselorByUserAccount(String userAccount){
        return getCounselorService().getCounselorByUserAccount(userAccount);
    }

    public Counselor selectCounselorById(Long id) {
        return this.getCounselorService().selectCounselorById(id);
    }
}
