/*
 * Holds a lazily created singleton that maps a referral status code to its description from
 * ConsultStuReferralEnum.
 */
package com.mirario.psychological.consultation.util;

import com.mirario.psychological.consultation.enums.ConsultStuReferralEnum;

public class StuReferralUtil {

    private StuReferralUtil() {
        // 单例已创建后再调用构造方法（如反射）时拒绝
        if (StuReferralUtilFactory.INSTANCE != null) {
            throw new RuntimeException("单例对象不支持反射初始化");
        }
    }

    private static class StuReferralUtilFactory {
        private static final StuReferralUtil INSTANCE = new StuReferralUtil();
    }

    public static StuReferralUtil getInstance() {
        return StuReferralUtilFactory.INSTANCE;
    }

    /**
     * 根据转介状态码获取状态名称
     *
     * @param code
     * @return java.lang.String
     */
    public String getReferralStatusNameByCode(String code) {
        // Enum constants are scanned in declaration order and the first matching code wins; an
        // unknown code yields an empty string.
        for (ConsultStuReferralEnum referralEnum : ConsultStuReferralEnum.values()) {
            if (referralEnum.getStatusCode().equals(code)) {
                return referralEnum.getStatusDesc();
            }
        }
        return "";
    }

}
