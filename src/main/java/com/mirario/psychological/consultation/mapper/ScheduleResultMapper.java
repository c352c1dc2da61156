/*
 * MyBatis-Plus mapper for consultation records. It offers BaseMapper CRUD, a paged list and a
 * by-id detail query that returns a VO nesting the related scheduling data.
 */
package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.ScheduleResult;
import com.mirario.psychological.consultation.vo.ScheduleResultProblematicalStudentsVO;
import com.mirario.psychological.consultation.vo.ScheduleResultVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ScheduleResultMapper extends BaseMapper<ScheduleResult> {

	/**
	 * IPage restricts the results to one page; the VO holds the filter fields.
	 */
	List<ScheduleResultVO> selectScheduleResultPage(IPage page, ScheduleResultVO scheduleResult);

	/**
	 * 根据ID查询咨询记录详细
	 *
	 * @param scheduleResultId
	 * @return
	 */
	ScheduleResultProblematicalStudentsVO getScheduleResultByIdForProblematicalStudents(@Param("scheduleResultId") Long scheduleResultId);
}
