/*
 * Serves a GET endpoint, hidden from the API docs, that loads one consultation record for the
 * problematical-students view. When the record has a scheduling with a student booking, it adds
 * the student's simple detail. If a register form is also present, it adds the register form's
 * student detail too. Data comes from three injected services, and the response wraps the VO,
 * possibly null, in R.
 */
package com.mirario.psychological.consultation.feign;

import com.mirario.psychological.consultation.service.IRegisterFormService;
import com.mirario.psychological.consultation.service.IScheduleResultService;
import com.mirario.psychological.consultation.service.ISchedulingService;
import com.mirario.psychological.consultation.vo.ScheduleResultProblematicalStudentsVO;

import org.springblade.core.tool.api.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@ApiIgnore
@RestController
public class ScheduleResultClient implements IScheduleResultClient {

	@Autowired
	private IScheduleResultService scheduleResultService;

	@Autowired
	private IRegisterFormService registerFormService;

	@Autowired
	private ISchedulingService schedulingService;

	@Override
	@GetMapping("/getScheduleResultByIdForProblematicalStudents")
	public R<ScheduleResultProblematicalStudentsVO> selectScheduleResultByIdForProblematicalStudentsByStudentId(Long scheduleResultId) {
		// This may be null; the checks below then skip all enrichment and R.data carries null.
		ScheduleResultProblematicalStudentsVO result = scheduleResultService.getScheduleResultByIdForProblematicalStudents(scheduleResultId);
		// 如果存在辅导记录且存在学生预约，则返回学生的用户信息
		if (result != null && result.getSchedulingVO() != null) {
			// Enrichment needs a stu-apply with an id, because its studentId drives both lookups
			// below.
			if (result.getSchedulingVO().getCommonStuApply() != null && result.getSchedulingVO().getCommonStuApply().getId() != null) {
				result.getSchedulingVO().setStudentDetailVO(schedulingService.searchStudentSimpleDetailById(
						result.getSchedulingVO().getCommonStuApply().getStudentId()));
				// This check sits inside the booking check, so a register form without an attached
				// stu-apply is left unenriched; the student id it needs comes from the stu-apply.
				if (result.getSchedulingVO().getCommonRegisterForm() != null && result.getSchedulingVO().getCommonRegisterForm().getId() != null) {
					result.getSchedulingVO().getCommonRegisterForm().setRegisterFormStudentDetailVO(
							registerFormService.selectStudentDetail(result.getSchedulingVO().getCommonStuApply().getStudentId()));
				}
			}
		}
		return R.data(result);
	}
}
