/*
 * Declares a Feign client that calls the mirario-psychological-consultation service over HTTP to
 * fetch one schedule result's details by id. The reply comes wrapped in the framework's R response
 * type.
 */
package com.mirario.psychological.consultation.feign;

import com.mirario.psychological.consultation.vo.ScheduleResultProblematicalStudentsVO;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(
        value = "mirario-psychological-consultation"
)
public interface IScheduleResultClient {

    /**
     * The GET request is sent to this path, so the target service must serve it and read
     * scheduleResultId as a query parameter.
     */
    String SCHEDULE_RESULT_DETAIL = "/getScheduleResultByIdForProblematicalStudents";
    /**
     * 通过排班结果Id获取排班结果详情
     * @param scheduleResultId
     * @return
     */
    @GetMapping(SCHEDULE_RESULT_DETAIL)
    R<ScheduleResultProblematicalStudentsVO> selectScheduleResultByIdForProblematicalStudentsByStudentId(@RequestParam("scheduleResultId") Long scheduleResultId);
}
