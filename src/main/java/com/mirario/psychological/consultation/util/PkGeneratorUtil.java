/*
 * Produces a new Long primary key for an entity by delegating to MyBatis-Plus IdWorker.
 */
package com.mirario.psychological.consultation.util;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;

import org.springblade.core.mp.basic.BasicEntity;

public enum PkGeneratorUtil {
    INSTANCE;

    public Long generatePrimaryKey(BasicEntity obj) {
        return IdWorker.getId(obj);
    }
}
