/*
 * Builds two-entry Long parameter maps keyed "tutorId"/"studentId" and "updateUser"/"trackId".
 * They use anonymous HashMap subclasses, so null ids are stored as null values.
 */
package com.mirario.psychological.consultation.util;

import java.util.HashMap;
import java.util.Map;

public enum ParamBuildUtil {
    INSTANCE;

    public Map<String, Long> buildMapForCheckIsMyStudentOrNot(Long studentId, Long teacherId) {
        // The teacher id is stored under the key "tutorId".
        return new HashMap<String, Long>() {{
            put("tutorId", teacherId);
            put("studentId", studentId);
        }};
    }

    public Map<String, Long> buildTrackIdAndUpdateUserParam(Long trackId, Long updateUser) {
        return new HashMap<String, Long>() {{
            put("updateUser", updateUser);
            put("trackId", trackId);
        }};
    }
}
