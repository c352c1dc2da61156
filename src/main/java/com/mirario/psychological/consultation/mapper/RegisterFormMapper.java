/*
 * MyBatis-Plus mapper for register forms. Besides BaseMapper CRUD and a paged list, it looks up a
 * student's user detail and every register form that student filled in, both by student id.
 */
package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.RegisterForm;
import com.mirario.psychological.consultation.vo.RegisterFormStudentDetailVO;
import com.mirario.psychological.consultation.vo.RegisterFormVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface RegisterFormMapper extends BaseMapper<RegisterForm> {

	/**
	 * IPage limits the list to one page; the VO carries the filters.
	 */
	List<RegisterFormVO> selectRegisterFormPage(IPage page, RegisterFormVO registerForm);

	/**
	 * 根据学生ID查询学生详情-用户信息
	 *
	 * @param studentId
	 * @return
	 */
	RegisterFormStudentDetailVO selectStudentDetail(@Param("studentId") Long studentId);

	/**
	 * 根据学生id查询学生填写心理登记表
	 *
	 * @param studentId
	 * @return
	 */
	List<RegisterForm>  selectRegisterFormsForProblematicalStudents(@Param("studentId") Long studentId);
}
