/*
 * Exposes a GET endpoint, hidden from the API docs, that returns a student's register forms for
 * the problematical-students view. It delegates straight to the register form service and wraps
 * the result in R.
 */
package com.mirario.psychological.consultation.feign;

import com.mirario.psychological.consultation.service.IRegisterFormService;
import com.mirario.psychological.consultation.vo.RegisterFormProblematicalStudentsListVO;

import org.springblade.core.tool.api.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@ApiIgnore
@RestController
public class RegisterFormClient implements IRegisterFormClient {

	@Autowired
	private IRegisterFormService registerFormService;

	/**
	 * The service result passes through unchanged, so R.data carries whatever it returns,
	 * including null.
	 */
	@Override
	@GetMapping("/selectRegisterFormsForProblematicalStudents")
	public R<RegisterFormProblematicalStudentsListVO> selectRegisterFormsForProblematicalStudentsByStudentId(Long studentId) {
		return R.data(registerFormService.selectRegisterFormsForProblematicalStudents(studentId));
	}
}
