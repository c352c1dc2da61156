/*
 * Stores the global default schedule time sets. It can list them, logically remove all of them on
 * behalf of a user, and replace them in one transaction.
 */
package com.mirario.psychological.consultation.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.mirario.psychological.consultation.entity.ScheduleTimeSet;
import com.mirario.psychological.consultation.mapper.ScheduleTimeSetMapper;
import com.mirario.psychological.consultation.service.IScheduleTimeSetService;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 全局默认排班时间段表 服务实现类
 */
@Service
public class ScheduleTimeSetServiceImpl extends ServiceImpl<ScheduleTimeSetMapper, ScheduleTimeSet> implements IScheduleTimeSetService {

    @Override
    public List<ScheduleTimeSet> getAll() {
        // The mapper's own query is used; which rows count as current depends on that query.
        return baseMapper.getAll();
    }

    @Override
    public boolean logicalRemoveAll(Long updateUserId) {
        // Returns true whatever the mapper call affected; failures show only as exceptions.
        baseMapper.logicalRemoveAll(updateUserId);
        return true;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveOrUpdateScheduleTimeSets(List<ScheduleTimeSet> scheduleTimeSets, Long userId) {
        // A null list changes nothing. An empty list still removes every existing set and then
        // saves an empty batch.
        if (scheduleTimeSets != null) {
            logicalRemoveAll(userId);
            // Each incoming set is stamped with the current time, the given user and isDeleted 0
            // before saving. These values overwrite any that the caller supplied.
            scheduleTimeSets.stream().forEach(sts -> {
                sts.setCreateTime(new Date());
                sts.setCreateUser(userId);
                sts.setIsDeleted(0);
            });
            saveBatch(scheduleTimeSets);
        }
        return true;
    }
}
