/*
 * Serves register-form lookups to other services over HTTP. The GET endpoint passes a student id
 * to the register-form service and wraps the result in R.data, even when the result is null.
 */
package com.mirario.psychological.consultation.feign;

import com.mirario.psychological.consultation.service.IRegisterFormService;
import com.mirario.psychological.consultation.vo.RegisterFormProblematicalStudentsListVO;

import org.springblade.core.tool.api.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 备案表相关调用接口
 *
 */
@ApiIgnore
@RestController
public class RegisterFormClient implements IRegisterFormClient {

	@Autowired
	private IRegisterFormService registerFormService;


	@Override
	@GetMapping("/selectRegisterFormsForProblematicalStudents")
	public R<RegisterFormProblematicalStudentsListVO> selectRegisterFormsForProblematicalStudentsByStudentId(Long studentId){
		// The student id is passed from the request to the service unchanged, so a missing id
		// reaches the service as null.
		return R.data(registerFormService.selectRegisterFormsForProblematicalStudents(studentId));
	}

}
