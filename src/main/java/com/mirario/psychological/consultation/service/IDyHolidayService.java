package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.mirario.psychological.consultation.entity.DyHoliday;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 节假日 服务类
 * </p>
 */
public interface IDyHolidayService extends IService<DyHoliday> {

    /**
     * @Description 根据条件查询节假日数据
     * @param params
     * @return
     */
    List<DyHoliday> selectHolidayByCondition(Map<String, Integer> params);

}
