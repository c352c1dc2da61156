/*
 * Looks up holiday records by passing the caller's year-and-month parameter map straight to a
 * mapper query, with no filtering in this class.
 */
package com.mirario.psychological.consultation.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.mirario.psychological.consultation.entity.DyHoliday;
import com.mirario.psychological.consultation.mapper.DyHolidayMapper;
import com.mirario.psychological.consultation.service.IDyHolidayService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 *  服务实现类
 *
 */
@Service
public class DyHolidayServiceImpl extends ServiceImpl<DyHolidayMapper, DyHoliday> implements IDyHolidayService {

    @Override
	public List<DyHoliday> selectHolidayByCondition(Map<String, Integer> yearAndMonthParams) {
		// The keys in the map must match what the mapper query reads, and the result list is
		// returned unchanged.
		return baseMapper.selectHolidayByCondition(yearAndMonthParams);
	}
}
