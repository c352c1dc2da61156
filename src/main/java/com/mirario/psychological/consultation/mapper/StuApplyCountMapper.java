/*
 * MyBatis-Plus mapper for per-student application counts. It has a paged list and a batch update
 * of finished-consultation counts, keyed by ids passed in a parameter map.
 */
package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.StuApplyCount;
import com.mirario.psychological.consultation.vo.StuApplyCountVO;

import java.util.List;
import java.util.Map;

public interface StuApplyCountMapper extends BaseMapper<StuApplyCount> {

	/**
	 * IPage scopes the list to one page; the VO supplies the filters.
	 */
	List<StuApplyCountVO> selectStuApplyCountPage(IPage page, StuApplyCountVO stuApplyCount);

	/**
	 * 根据ID批量更新学生申请的已完成咨询次数（自增1）
	 *
	 * @param paramMap
	 */
	void finishScheduleResult(Map<String, Object> paramMap);

}
