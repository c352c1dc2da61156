/*
 * Collects the distinct ids of the departments returned by the department-manager Feign client.
 * One overload gets the client from the Spring context and the other takes one from the caller. A
 * null response, null data or empty list gives an empty list rather than null.
 */
package com.mirario.psychological.consultation.util;

import com.newcapec.stuwork.team.feign.IDeptManagerClient;

import java.util.List;
import java.util.Vector;

import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.SpringUtil;
import org.springblade.system.entity.Dept;

public enum DeptManagerUtil {
    INSTANCE;

    public List<Long> getManagableDeptIds() {
        List<Long> deptIds = new Vector<>();

        // The client bean is looked up on every call, so this only works once the Spring context
        // is running.
        IDeptManagerClient deptManagerClient = SpringUtil.getBean(IDeptManagerClient.class);
        R<List<Dept>> deptManagerR = deptManagerClient.getDeptByDeptManger();

        if (deptManagerR != null && deptManagerR.getData() != null && deptManagerR.getData().size() > 0) {
            deptManagerR.getData().stream().forEach(dept -> {
                // The contains check drops repeats and keeps first-seen order: departments with
                // ids 3, 5, 3 give [3, 5].
                if (!deptIds.contains(dept.getId())) {
                    deptIds.add(dept.getId());
                }
            });
        }
        return deptIds;
    }

    /**
     * This overload has the same logic, for callers that already hold a client and want to skip
     * the bean lookup.
     */
    public List<Long> getManagableDeptIds(IDeptManagerClient deptManagerClient) {
        List<Long> deptIds = new Vector<>();
        R<List<Dept>> deptManagerR = deptManagerClient.getDeptByDeptManger();

        if (deptManagerR != null && deptManagerR.getData() != null && deptManagerR.getData().size() > 0) {
            deptManagerR.getData().stream().forEach(dept -> {
                if (!deptIds.contains(dept.getId())) {
                    deptIds.add(dept.getId());
                }
            });
        }
        return deptIds;
    }
}
