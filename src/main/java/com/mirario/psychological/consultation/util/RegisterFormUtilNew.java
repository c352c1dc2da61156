/*
 * Decides whether a student registration form is completely filled in by checking a fixed list of
 * nineteen text fields covering family background, personal history and the appointment request.
 */
package com.mirario.psychological.consultation.util;

import com.mirario.psychological.consultation.entity.RegisterForm;

import org.apache.commons.lang.StringUtils;

public enum  RegisterFormUtilNew {
    /**
     * 单例
     */
    INSTANCE;

    /**
     * 校验登记表各项信息是否都已填写
     *
     * @param registerForm
     * @return
     */
    public boolean isFullFilled(RegisterForm registerForm) {
        if (registerForm == null) {
            return false;
        }
        if (StringUtils.isBlank(registerForm.getParentMarriage())) {
            return false;
        }
        if (StringUtils.isBlank(registerForm.getFatherProfession())) {
            return false;
        }
        if (StringUtils.isBlank(registerForm.getMotherProfession())) {
            return false;
        }
        if (StringUtils.isBlank(registerForm.getFatherEduDegree())) {
            return false;
        }
        if (StringUtils.isBlank(registerForm.getMotherEduDegree())) {
            return false;
        }
        if (StringUtils.isBlank(registerForm.getFamilyPsychosisHis())) {
            return false;
        }
        if (StringUtils.isBlank(registerForm.getIsSelfDamage())) {
            return false;
        }
        // Parent ages are held as text, so they are checked only for presence, not for being a
        // number or falling in any range.
        if (StringUtils.isBlank(registerForm.getFatherAge())) {
            return false;
        }
        if (StringUtils.isBlank(registerForm.getMotherAge())) {
            return false;
        }
        if (StringUtils.isBlank(registerForm.getFamilyEmergency())) {
            return false;
        }
        if (StringUtils.isBlank(registerForm.getIsOnlyChild())) {
            return false;
        }
        if (StringUtils.isBlank(registerForm.getFosterCareExperience())) {
            return false;
        }
        if (StringUtils.isBlank(registerForm.getPerformanceChanges())) {
            return false;
        }
        if (StringUtils.isBlank(registerForm.getGeneralFriend())) {
            return false;
        }
        if (StringUtils.isBlank(registerForm.getPersonalMentalIllness())) {
            return false;
        }
        if (StringUtils.isBlank(registerForm.getNegativeLife())) {
            return false;
        }
        if (StringUtils.isBlank(registerForm.getAppointmentMethod())) {
            return false;
        }
        if (StringUtils.isBlank(registerForm.getHelpTopic())) {
            return false;
        }
        if (StringUtils.isBlank(registerForm.getMoreInformation())) {
            return false;
        }
        // Reached only when every one of the nineteen fields has non-whitespace content.
        return true;
    }
}
