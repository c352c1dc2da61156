/*
 * Reports whether a RegisterForm has every required answer, returning false at the first missing
 * one. Three fields require extra detail fields only when their value equals "有"; any other
 * non-blank value skips those details.
 */
package com.mirario.psychological.consultation.util;

import com.mirario.psychological.consultation.entity.RegisterForm;

import org.apache.commons.lang.StringUtils;

public enum  RegisterFormUtil {
    INSTANCE;

    /**
     * A null form counts as incomplete. childNum and consultedTime are checked only for null, and
     * the string fields for blank (null, empty or whitespace-only).
     */
    public boolean isFullFilled(RegisterForm registerForm) {
        if (registerForm == null) return false;
        if (registerForm.getChildNum() == null) return false;

        // The blank check must come before equals, which would otherwise throw on a null value.
        if (StringUtils.isBlank(registerForm.getIsConsulted())) return false;
        // Example: isConsulted "有" with an empty consultedResult returns false, while any other
        // value ignores the four consulted fields.
        if (registerForm.getIsConsulted().equals("有")) {
            if (registerForm.getConsultedTime() == null) return false;
            if (StringUtils.isBlank(registerForm.getConsultedPosition())) return false;
            if (StringUtils.isBlank(registerForm.getConsultedCounselor())) return false;
            if (StringUtils.isBlank(registerForm.getConsultedResult())) return false;
        }
        if (StringUtils.isBlank(registerForm.getParentSituation())) return false;
        if (StringUtils.isBlank(registerForm.getParentMarriage())) return false;
        if (StringUtils.isBlank(registerForm.getFatherProfession())) return false;
        if (StringUtils.isBlank(registerForm.getMotherProfession())) return false;
        if (StringUtils.isBlank(registerForm.getFatherEduDegree())) return false;
        if (StringUtils.isBlank(registerForm.getMotherEduDegree())) return false;
        if (StringUtils.isBlank(registerForm.getFamilyPsychosisHis())) return false;
        if (StringUtils.isBlank(registerForm.getMajorWish())) return false;
        if (StringUtils.isBlank(registerForm.getRecentGreatEvents())) return false;
        if (registerForm.getRecentGreatEvents().equals("有")) {
            if (StringUtils.isBlank(registerForm.getRecentGreatEventsDesc())) return false;
        }
        if (StringUtils.isBlank(registerForm.getIsSelfDamage())) return false;
        if (registerForm.getIsSelfDamage().equals("有")) {
            if (StringUtils.isBlank(registerForm.getSelfDamageDesc())) return false;
        }
        if (StringUtils.isBlank(registerForm.getMainProblem())) return false;
        if (StringUtils.isBlank(registerForm.getWishTarget())) return false;
        if (StringUtils.isBlank(registerForm.getHelpedThing())) return false;

        // Reached only after every unconditional field and each triggered detail field has passed.
        return true;
    }
}
