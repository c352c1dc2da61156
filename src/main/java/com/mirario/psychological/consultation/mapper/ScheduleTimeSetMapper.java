/*
 * Mapper for the home-page time-order settings that lists every setting and logically removes all
 * of them at once, recording the updating user's id.
 */
package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.mirario.psychological.consultation.entity.ScheduleTimeSet;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ScheduleTimeSetMapper extends BaseMapper<ScheduleTimeSet> {

	/**
	 * 获取首页时间顺序设置
	 *
	 * @return
	 */
	List<ScheduleTimeSet> getAll();

	/**
	 * 批量逻辑删除所有排班设置
	 *
	 * @param updateUserId
	 */
	void logicalRemoveAll(@Param("updateUserId") Long updateUserId);
}
