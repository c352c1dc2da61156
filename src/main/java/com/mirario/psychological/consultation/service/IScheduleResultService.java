package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.mirario.psychological.consultation.entity.ScheduleResult;
import com.mirario.psychological.consultation.vo.ScheduleResultProblematicalStudentsVO;
import com.mirario.psychological.consultation.vo.ScheduleResultVO;

/**
 * <p>
 * 排班结果 服务类
 * </p>
 */
public interface IScheduleResultService extends IService<ScheduleResult> {

    /**
     * @Description 分页查询数据
     * @param page
     * @param scheduleResultVO
     * @return
     */
    IPage<ScheduleResultVO> selectScheduleResultPage(IPage<ScheduleResultVO> page, ScheduleResultVO scheduleResultVO);

    /**
     * @Description 根据主键查询数据
     * @param id
     * @return
     */
    ScheduleResult selectScheduleResultById(Long id);

    /**
     * @Description 根据主键查询问题学生排班用的数据
     * @param id
     * @return
     */
    ScheduleResultProblematicalStudentsVO getScheduleResultByIdForProblematicalStudents(Long id);
}
