/*
 * Enum singleton that asks the department-manager client, looked up from the Spring context, for
 * the departments the current user manages and returns their IDs with duplicates removed.
 */
package com.mirario.psychological.consultation.util;

import com.newcapec.stuwork.team.feign.IDeptManagerClient;

import java.util.List;
import java.util.Vector;

import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.SpringUtil;
import org.springblade.system.entity.Dept;

/**
 * 部门帮助类
 *
 */
public enum DeptManagerUtil {
    INSTANCE;
    /**
     * 获取管理的部门ID
     * @return deptIds
     */
    public List<Long> getManagableDeptIds(){
        // 存储部门ID集合
        List<Long> deptIds = new Vector<>();
        IDeptManagerClient deptManagerClient = SpringUtil.getBean(IDeptManagerClient.class);
        // 获取管理部门对象集合
        R<List<Dept>> deptManagerR = deptManagerClient.getDeptByDeptManger();
        // A null response, null data or an empty list all yield an empty list, never null.
        if(deptManagerR != null && deptManagerR.getData() != null && deptManagerR.getData().size() > 0){
            //处理部门ID
            deptManagerR.getData().stream().forEach(dept -> {
                // The contains check keeps only the first occurrence of each ID, so IDs 5, 7, 5 in
                // the response give [5, 7] in response order.
                if(!deptIds.contains(dept.getId())){
                    deptIds.add(dept.getId());
                }
            });
        }
        return deptIds;
    }
}
