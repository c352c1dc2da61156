/*
 * Read-side service for registration forms. It covers paged search, a single-form lookup that
 * hides soft-deleted rows, and the detail of one student. It also builds a combined view for
 * students flagged as problematical, which reuses the student-detail lookup.
 */
package com.mirario.psychological.consultation.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.mirario.psychological.consultation.entity.RegisterForm;
import com.mirario.psychological.consultation.mapper.RegisterFormMapper;
import com.mirario.psychological.consultation.service.IRegisterFormService;
import com.mirario.psychological.consultation.vo.RegisterFormProblematicalStudentsListVO;
import com.mirario.psychological.consultation.vo.RegisterFormStudentDetailVO;
import com.mirario.psychological.consultation.vo.RegisterFormVO;

import org.springframework.stereotype.Service;

/**
 * 登记表 服务实现类
 */
@Service
public class RegisterFormServiceImpl extends ServiceImpl<RegisterFormMapper, RegisterForm> implements IRegisterFormService {

    @Override
    public IPage<RegisterFormVO> selectRegisterFormPage(IPage<RegisterFormVO> page, RegisterFormVO registerForm) {
        // The mapper fills the records for the given page object, and the same page instance is
        // returned with those records set.
        return page.setRecords(baseMapper.selectRegisterFormPage(page, registerForm));
    }

    @Override
    public RegisterForm selectRegisterFormById(Long id) {
        RegisterForm registerForm = getById(id);
        // Returns null both when the id is unknown and when isDeleted is 1.
        return registerForm != null && registerForm.getIsDeleted() != 1 ? registerForm : null;
    }

    @Override
    public RegisterFormStudentDetailVO selectStudentDetail(Long studentId) {
        return baseMapper.selectStudentDetail(studentId);
    }

    @Override
    public RegisterFormProblematicalStudentsListVO selectRegisterFormsForProblematicalStudents(Long studentId) {
        // The double-brace initializer runs two separate queries keyed by the same studentId. One
        // fetches the student's forms and the other fetches the student detail through
        // selectStudentDetail.
        return new RegisterFormProblematicalStudentsListVO() {{
            setRegforms(baseMapper.selectRegisterFormsForProblematicalStudents(studentId));
            setRegisterFormStudentDetailVO(selectStudentDetail(studentId));
        }};
    }
}
