package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.mirario.psychological.consultation.entity.ScheduleTime;
import com.mirario.psychological.consultation.vo.ScheduleTimeOperationParamVO;

import java.util.List;

/**
 * <p>
 * 排班时间设置 服务类
 * </p>
 */
public interface IScheduleTimeService extends IService<ScheduleTime> {

    /**
     * @Description 根据主键查询数据
     * @param id
     * @return
     */
    ScheduleTime selectScheduleTimeById(Long id);

    /**
     * @Description 查询配置数据
     * @param
     * @return List<ScheduleTime>
     */
    List<ScheduleTime> searchScheduleTimeSettings();

    /**
     * @Description 统计排班时间设置数量
     * @param id
     * @return
     */
    Integer countScheduleTimeSetting(Integer id);
    /**
     * @Description 保存数据
     * @param scheduleTimeOperationParamVO
     * @return
     */
    boolean saveScheduleTime(ScheduleTimeOperationParamVO scheduleTimeOperationParamVO);

    /**
     * @Description 获取配置数据
     * @param
     * @return List<ScheduleTime>
     */
    List<ScheduleTime> getLatestScheduleTimes();

    /**
     * @Description 补全时间点
     * @param
     * @return
     */
    boolean autoCompleteScheduleTimes();

    /**
     * @Description 根据年份、月份查询当月所有时间数据
     * @param year
     * @param month
     * @return
     */
    List<ScheduleTime> searchScheduleTimeSettingsByMonth(Integer year, Integer month);
}
