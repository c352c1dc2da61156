package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.mirario.psychological.consultation.entity.ScheduleTimeSet;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 时间段设置 服务类
 * </p>
 */
public interface IScheduleTimeSetService extends IService<ScheduleTimeSet> {

    /**
     * @Description 获取所有配置数据
     * @return
     */
    List<ScheduleTimeSet> getAll();
    /**
     * @Description 逻辑删除所有数据
     * @param updateUserId
     * @return
     */
    boolean logicalRemoveAll(@Param("updateUserId") Long updateUserId);

    /**
     * @Description 编辑保存数据
     * @param scheduleTimeSets
     * @param userId
     * @return
     */
    boolean saveOrUpdateScheduleTimeSets(List<ScheduleTimeSet> scheduleTimeSets, Long userId);
}
