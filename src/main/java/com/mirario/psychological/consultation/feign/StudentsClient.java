/*
 * Exposes student operations to other services as HTTP endpoints, each handing off to the student
 * service in one line. Query results are wrapped with R.data. The add and update calls use
 * R.status to turn the service's boolean result into a success or failure response.
 */
package com.mirario.psychological.consultation.feign;

import com.mirario.psychological.consultation.entity.Students;
import com.mirario.psychological.consultation.service.IStudentsService;
import com.mirario.psychological.consultation.vo.feign.AddCounselorFeignVO;
import com.mirario.psychological.consultation.vo.feign.AddStudentsFeignVO;
import com.mirario.psychological.consultation.vo.feign.ModifyTrackFeignVO;

import java.util.List;

import org.springblade.core.tool.api.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 学生相关调用接口
 *
 */
@ApiIgnore
@RestController
public class StudentsClient implements IStudentsClient {

	@Autowired
	private IStudentsService studentsService;


	@Override
	@GetMapping("/selectByStudentId")
	public R<Students> selectByStudentId(Long studentId){
		return R.data(studentsService.selectByStudentId(studentId));
	}

	public R<List<String>> checkIsProblematicStudentsByStudentNos(List<String> studentNos){
		// Passes the list of student numbers to the service and returns its list of strings as
		// data.
		return R.data(studentsService.checkIsProblematicStudentsByStudentNos(studentNos));
	}

	@Override
	@PostMapping("/updateCounselorIdByPsychologicalConsultation")
	public R addCounselorIdByPsychologicalConsultation(AddCounselorFeignVO addCounselorFeignVO){
		// A true result from the service gives a success status and false gives a failure; no
		// other data is returned.
		return R.status(studentsService.addCounselorIdByPsychologicalConsultation(addCounselorFeignVO));
	}

	@Override
	@PostMapping("/addByPsychologicalConsultation")
	public R addByPsychologicalConsultation(AddStudentsFeignVO addStudentsFeignVO){
		return R.status(studentsService.addByPsychologicalConsultation(addStudentsFeignVO));
	}

	@Override
	@PostMapping("/modifyTrackAttentionLevel")
	public R modifyTrackAttentionLevel(@RequestBody ModifyTrackFeignVO modifyTrackFeignVO){
		// Among the shown endpoints, only this one uses @RequestBody, so it reads its argument
		// from the JSON request body.
		return R.status(studentsService.modifyTrackAttentionLevel(modifyTrackFeignVO));
	}
}
