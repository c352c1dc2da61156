/*
 * Returns one consultation record for problem-student handling, with student details filled in.
 * The schedule-result service fetches the record. If its scheduling part carries a student
 * application with an id, the scheduling service supplies the student's brief details. If a
 * register form with an id is also attached, the register-form service supplies that form's
 * student details. Both lookups use the application's student id.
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

/**
 * 会谈记录相关调用接口
 *
 */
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
	public R<ScheduleResultProblematicalStudentsVO> selectScheduleResultByIdForProblematicalStudentsByStudentId(Long scheduleResultId){
		// When the service finds nothing, the null skips every check below and is returned inside
		// R.data.
		ScheduleResultProblematicalStudentsVO getScheduleResultByIdForProblematicalStudents = scheduleResultService.getScheduleResultByIdForProblematicalStudents(scheduleResultId);
		//补充学生信息（学生姓名，学号，所在学院，班级）
		if(getScheduleResultByIdForProblematicalStudents != null){
			// Each nested null check protects the next dereference; if any link is missing, the
			// record is returned without the extra student data.
			if(getScheduleResultByIdForProblematicalStudents.getSchedulingVO() != null){
				if(getScheduleResultByIdForProblematicalStudents.getSchedulingVO().getCommonStuApply() != null){
					if(getScheduleResultByIdForProblematicalStudents.getSchedulingVO().getCommonStuApply().getId() != null){
						getScheduleResultByIdForProblematicalStudents.getSchedulingVO()
								.setStudentDetailVO(schedulingService
										.searchStudentSimpleDetailById(getScheduleResultByIdForProblematicalStudents.getSchedulingVO().getCommonStuApply().getStudentId()));
						//补充备案表信息(学生信息)
						if (getScheduleResultByIdForProblematicalStudents.getSchedulingVO().getCommonRegisterForm() != null){
							// This lookup sits inside the application branch because it uses the
							// application's student id, so a form attached without an application
							// is left unfilled.
							if (getScheduleResultByIdForProblematicalStudents.getSchedulingVO().getCommonRegisterForm().getId() != null){
								getScheduleResultByIdForProblematicalStudents.getSchedulingVO().getCommonRegisterForm()
										.setRegisterFormStudentDetailVO(registerFormService
												.selectStudentDetail(getScheduleResultByIdForProblematicalStudents.getSchedulingVO().getCommonStuApply().getStudentId()));
							}
						}

					}
				}

			}
		}
		return R.data(getScheduleResultByIdForProblematicalStudents);
	}

}
