/*
 * Mapper for the holiday table that adds one conditional holiday query to BaseMapper's CRUD.
 */
package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.mirario.psychological.consultation.entity.DyHoliday;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 节假日表 Mapper 接口
 * </p>
 */
public interface DyHolidayMapper extends BaseMapper<DyHoliday> {
    /**
     * The conditions are passed as integer values keyed by name.
     */
    List<DyHoliday> selectHolidayByCondition(Map<String, Integer> param);
}
