package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.mirario.psychological.consultation.entity.RegisterForm;
import com.mirario.psychological.consultation.vo.RegisterFormProblematicalStudentsListVO;
import com.mirario.psychological.consultation.vo.RegisterFormStudentDetailVO;
import com.mirario.psychological.consultation.vo.RegisterFormVO;

/**
 * <p>
 * 情况登记 服务类
 * </p>
 */
public interface IRegisterFormService extends IService<RegisterForm> {

    /**
     * @Description 分页查询数据
     * @param page
     * @param registerFormVO
     * @return
     */
    IPage<RegisterFormVO> selectRegisterFormPage(IPage<RegisterFormVO> page, RegisterFormVO registerFormVO);

    /**
     * @Description 根据主键查询数据
     * @param id
     * @return
     */
    RegisterForm selectRegisterFormById(Long id);

    /**
     * @Description 根据主键查询学生详情
     * @param id
     * @return
     */
    RegisterFormStudentDetailVO selectStudentDetail(Long id);

    /**
     * @Description 根据主键查询问题学生用的数据
     * @param id
     * @return
     */
    RegisterFormProblematicalStudentsListVO selectRegisterFormsForProblematicalStudents(Long id);
}
