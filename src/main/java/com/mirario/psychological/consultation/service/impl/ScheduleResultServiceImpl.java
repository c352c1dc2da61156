/*
 * Read-side service for schedule results. It provides paged search, a single-row lookup that
 * treats soft-deleted rows as absent, and a per-result projection for problematical students. The
 * projection comes straight from the mapper.
 */
package com.mirario.psychological.consultation.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.mirario.psychological.consultation.entity.ScheduleResult;
import com.mirario.psychological.consultation.mapper.ScheduleResultMapper;
import com.mirario.psychological.consultation.service.IScheduleResultService;
import com.mirario.psychological.consultation.vo.ScheduleResultProblematicalStudentsVO;
import com.mirario.psychological.consultation.vo.ScheduleResultVO;

import org.springframework.stereotype.Service;

/**
 * 排班安排结果表 服务实现类
 */
@Service
public class ScheduleResultServiceImpl extends ServiceImpl<ScheduleResultMapper, ScheduleResult> implements IScheduleResultService {

    @Override
    public IPage<ScheduleResultVO> selectScheduleResultPage(IPage<ScheduleResultVO> page, ScheduleResultVO scheduleResult) {
        // The mapper fills the records for the given page, and that same page object is returned
        // with them.
        return page.setRecords(baseMapper.selectScheduleResultPage(page, scheduleResult));
    }

    @Override
    public ScheduleResult selectScheduleResultById(Long id) {
        ScheduleResult scheduleResult = getById(id);
        // A soft-deleted row, with isDeleted equal to 1, is reported as null, just like a missing
        // id.
        return scheduleResult != null && scheduleResult.getIsDeleted() != 1 ? scheduleResult : null;
    }

    @Override
    public ScheduleResultProblematicalStudentsVO getScheduleResultByIdForProblematicalStudents(Long scheduleResultId) {
        // Delegates to the mapper without checks, so a missing id gives whatever the mapper
        // returns.
        return baseMapper.getScheduleResultByIdForProblematicalStudents(scheduleResultId);
    }
}
