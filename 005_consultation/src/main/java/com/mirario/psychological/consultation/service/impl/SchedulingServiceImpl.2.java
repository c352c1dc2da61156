package com.mirario.psychological.consultation.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.mirario.psychological.consultation.entity.Counselor;
import com.mirario.psychological.consultation.entity.RegisterForm;
import com.mirario.psychological.consultation.entity.Scheduling;
import com.mirario.psychological.consultation.entity.StuApply;
import com.mirario.psychological.consultation.enums.ConsultSchedulingOrderStatusEnum;
import com.mirario.psychological.consultation.enums.ConsultStuApplyEnum;
import com.mirario.psychological.consultation.mapper.SchedulingMapper;
import com.mirario.psychological.consultation.service.IInitialInterviewService;
import com.mirario.psychological.consultation.service.IRegisterFormService;
import com.mirario.psychological.consultation.service.ISchedulingService;
import com.mirario.psychological.consultation.service.IStuApplyService;
import com.mirario.psychological.consultation.util.CounselorCommonUtil;
import com.mirario.psychological.consultation.util.CounselorRoleUtil;
import com.mirario.psychological.consultation.util.RegisterFormUtil;
import com.mirario.psychological.consultation.util.RegisterFormUtilNew;
import com.mirario.psychological.consultation.util.UserRoleCheckUtil;
import com.mirario.psychological.consultation.vo.CounselorPersonalSchedulingVO;
import com.mirario.psychological.consultation.vo.InitialInterviewVO;
import com.mirario.psychological.consultation.vo.RegisterFormVO;
import com.mirario.psychological.consultation.vo.SchedulingVO;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.springblade.core.mp.basic.BasicEntity;
import org.springblade.core.secure.utils.AuthUtil;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SchedulingServiceImpl extends ServiceImpl<SchedulingMapper, Scheduling> implements ISchedulingService {

    @Lazy
    @Autowired
    private IStuApplyService stuApplyService;
    @Autowired
    private IRegisterFormService registerFormService;
    @Autowired
    private IInitialInterviewService initialInterviewService;

    @Override
    @Transactional(readOnly =  false, rollbackFor = {Error.class, Exception.class})
    public boolean examineScheduling(SchedulingVO schedulingVO){
        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        if (counselor != null && counselor.getId() != null ||
                CounselorRoleUtil.INSTANCE.isCounselorAdmin()){
            //查询审核的数据
            SchedulingVO schedulingDb = this.getToCheckApplyDetailByScheduleIdWithoutStudentDetail(schedulingVO.getId());
            if (schedulingDb != null && schedulingDb.getId() != null){
                if (schedulingDb.getCommonStuApply() != null && schedulingDb.getCommonStuApply().getId() != null){
                    if (schedulingDb.getCommonStuApply().getId().longValue() != schedulingVO.getCommonStuApply().getId().longValue()){
                        throw new RuntimeException("当前排班数据对应的预约数据与传入的参数不一致");
                    }
                    if (CounselorRoleUtil.INSTANCE.isCounselorAdmin() ||
                            counselor.getId().longValue() == schedulingDb.getCounselorId().longValue()){
                        //更新子表
                        Long updateUserId = counselor == null? null: counselor.getId();
                        StuApply stuApply = new StuApply(){{
                            setId(schedulingDb.getCommonStuApply().getId());
                            setIsDeleted(0);
                            setUpdateUser(updateUserId);
                            setUpdateTime(new Date());
                        }};
                        //更新排班表
                        Scheduling scheduling = new Scheduling(){{
                            setId(schedulingDb.getId());
                            setIsDeleted(0);
                            setUpdateUser(updateUserId);
                            setUpdateTime(new Date());
                        }};
                        if (schedulingVO.getPassScheduling()){
                            stuApply.setApplyStatus(ConsultStuApplyEnum.PASS.getStatusCode());
                            stuApply.setCheckTime(LocalDateTime.now());
                            stuApply.setCheckUser(updateUserId);

                            scheduling.setConsultStatus(ConsultSchedulingOrderStatusEnum.PASS.getStatusCode());
                        } else{
                            stuApply.setApplyStatus(ConsultStuApplyEnum.REJECT.getStatusCode());
                            stuApply.setRefuseReason(schedulingVO.getCommonStuApply().getRefuseReason());
                            stuApply.setCheckTime(LocalDateTime.now());
                            stuApply.setCheckUser(updateUserId);

                            scheduling.setConsultStatus(ConsultSchedulingOrderStatusEnum.WAIT.getStatusCode());
                        }

                        //更新子表及主表
                        stuApplyService.updateById(stuApply);
                        this.updateById(scheduling);
                    }else {
                        throw new RuntimeException("当前登录的用户不是该排班记录的咨询师，不可以进行操作");
                    }
                }else {
                    throw new RuntimeException("当前排班没有对应的审核中的预约申请");
                }
            }else {
                throw new RuntimeException("当前排班的状态不是待审核的状态");
            }
        }else {
            throw new RuntimeException("当前登录用户不是咨询师，不可以进行操作");
        }
        return true;
    }

    /**
     * 查询学生已预约成功的排班
     *
     * @param schedulingVO
     * @return
     */
    @Override
    public List<Scheduling> selectStudentOrderedSchedulings(SchedulingVO schedulingVO){
        return baseMapper.selectStudentOrderedSchedulings(schedulingVO);
    }


    /**
     * 咨询师为学生预约自己的排班
     *
     * @param schedulingVO:
     * @return boolean
     */
    @Override
    @Transactional(readOnly = false, rollbackFor = {Error.class, Exception.class})
    public boolean saveSchedulingByCounselor(SchedulingVO schedulingVO){
        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        if (counselor != null && counselor.getId() != null){
            SchedulingVO scheVO = baseMapper.selectSchedulingWithCounselorName(schedulingVO.getId());
            if (scheVO != null && scheVO.getId() != null){
                if (scheVO.getConsultStatus().equals(ConsultSchedulingOrderStatusEnum.WAIT.getStatusCode())){
                    if (scheVO.getCounselorId().longValue() == counselor.getId().longValue()){
                        if (scheVO.getScheduleDate().isAfter(LocalDate.now())) {
                            //查询该学生是否有预约成功的排班，防止重复
                            schedulingVO.setStudentId(schedulingVO.getCommonStuApply().getStudentId());
                            List<Scheduling> schedulings = this.selectStudentOrderedSchedulings(schedulingVO);
                            if (schedulings == null || schedulings.size() <= 0) {
                                //插入申请表
                                stuApplyService.save(new StuApply() {{
                                    setScheduleId(scheVO.getId());
                                    setStudentId(schedulingVO.getCommonStuApply().getStudentId());
                                    setModeId(schedulingVO.getCommonStuApply().getModeId());
                                    setLeaveMessage(schedulingVO.getCommonStuApply().getLeaveMessage());
                                    setApplyStatus(ConsultStuApplyEnum.PASS.getStatusCode());

                                    setCheckUser(counselor.getId());
                                    setCheckTime(LocalDateTime.now());

                                    setIsDeleted(0);
                                    setCreateUser(counselor.getId());
                                    setCreateTime(new Date());
                                }});

                                //更新排班表状态
                                this.updateById(new Scheduling() {{
                                    setId(scheVO.getId());
                                    setConsultStatus(ConsultSchedulingOrderStatusEnum.PASS.getStatusCode());
                                    setIsDeleted(0);
                                    setUpdateTime(new Date());
                                    setUpdateUser(counselor.getId());
                                }});
                            } else {
                                throw new RuntimeException("当前学生在" + schedulingVO.getScheduleDate() + "的" + schedulingVO.getStartTime() + "-" + schedulingVO.getEndTime() + "已有预约成功的数据");
                            }
                        } else {
                            throw new RuntimeException("当前时间为：" + LocalDate.now() + "; 当前排班数据的时间为：" + scheVO.getScheduleDate() + "；被预约的排班数据的时间必须在当前时间之后");
                        }
                    } else {
                        throw new RuntimeException("当前登录的用户不是该排班记录的咨询师，不可以进行操作");
                    }
                }else {
                    throw new RuntimeException("该排班已被预约");
                }
            }else {
                throw new RuntimeException("查询不到该排班记录的信息");
            }
        }else {
            throw new RuntimeException("当前登录用户不是咨询师，不可以进行操作");
        }
        return true;
    }

    /**
     * 查询咨询师的个人排班数据
     */
    @Override
    public CounselorPersonalSchedulingVO selectCounselorPersonalSchedulings(SchedulingVO schedulingVO){
        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        if (counselor != null && counselor.getId() != null){
            schedulingVO.setCounselorId(counselor.getId());
            CounselorPersonalSchedulingVO counselorPersonalSchedulingVO = new CounselorPersonalSchedulingVO(){
                {
                    setSchedulingList(baseMapper.selectCounselorPersonalSchedulings(schedulingVO));
                    setCurrentUserId(counselor.getId());
                }
            };
            return counselorPersonalSchedulingVO;
        }else {
            throw new RuntimeException("当前登录用户不是咨询师，不可以进行操作");
        }
    }

    /**
     * 查询当前排班的详细信息
     */
    @Override
    public SchedulingVO selectCounselorPersonalSchedulingById(SchedulingVO schedulingVO){
        return baseMapper.selectCounselorPersonalSchedulingById(schedulingVO);
    }

    /**
     * 取消之前通过的预约
     * @param schedulingVO
     */
    @Override
    @Transactional(rollbackFor = {Error.class, Exception.class})
    public boolean removeSchedulingByCounselor(SchedulingVO schedulingVO){
        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        if(counselor != null && counselor.getId() != null){
            SchedulingVO schedulingDb = this.selectCounselorPersonalSchedulingById(schedulingVO);
            if (schedulingDb != null && schedulingDb.getId() != null){
                if (schedulingDb.getCounselorId().longValue() == counselor.getId().longValue()){
                    if (schedulingDb.getConsultStatus().equals(ConsultSchedulingOrderStatusEnum.PASS.getStatusCode())){
                        if (schedulingDb.getCommonStuApply() != null && schedulingDb.getCommonStuApply().getId() != null){
                            if (schedulingDb.getCommonStuApply().getCreateUser().longValue() == counselor.getId().longValue()){
                                if (schedulingDb.getCommonStuApply().getId().longValue() == schedulingVO.getCommonStuApply().getId().longValue()){
                                    if (schedulingDb.getCommonStuApply().getApplyStatus().equals(ConsultStuApplyEnum.PASS.getStatusCode())){
                                        stuApplyService.removeById(schedulingDb.getCommonStuApply().getId());
                                        this.updateById(new Scheduling(){{
                                            setId(schedulingDb.getId());
                                            setConsultStatus(ConsultSchedulingOrderStatusEnum.WAIT.getStatusCode());
                                            setIsDeleted(0);
                                            setUpdateUser(counselor.getId());
                                            setUpdateTime(new Date());
                                        }});
                                    }else {
                                        throw new RuntimeException("当前排班记录的预约数据的状态不是审核通过的状态");
                                    }
                                }else {
                                    throw new RuntimeException("当前排班记录的预约记录与传入的预约记录参数不一致");
                                }
                            }else {
                                throw new RuntimeException("当前排班记录的预约数据不是该咨询师提交的");
                            }
                        }else {
                            throw new RuntimeException("当前排班记录没有预约记录");
                        }
                    }else {
                        throw new RuntimeException("当前排班数据的状态不是审核通过，不可以进行操作");
                    }
                }else {
                    throw new RuntimeException("当前登录的用户不是该排班记录的咨询师，不可以进行操作");
                }
            }else {
                throw new RuntimeException("系统中没有该排班记录的信息");
            }
        }else {
            throw new RuntimeException("当前登录用户不是咨询师，不可以进行操作");
        }

        return true;
    }

    /**
     * 查询咨询师面谈管理页面列表数据
     * @param schedulingVO
     * @return
     */
    @Override
    public List<SchedulingVO> searchCounselorMeetingManagementPageDetailList(SchedulingVO schedulingVO) {
        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        if (counselor != null && counselor.getId() != null){
            schedulingVO.setCounselorId(counselor.getId());
            List<SchedulingVO> schedulingVOS = baseMapper.searchCounselorMeetingManagementPageDetailList(schedulingVO);
            schedulingVOS.forEach(scheduleVO -> {
                scheduleVO.setIsRegisterFormFullFilled(
                        RegisterFormUtil.INSTANCE.isFullFilled(scheduleVO.getCommonRegisterForm()));
            });

            return schedulingVOS;
        }else {
            throw new RuntimeException("当前用户不是咨询师");
        }
    }

    /**
     * 查询咨询师面谈管理页面列表数据，并标记是否已有初始访谈
     * @param schedulingVO
     * @return
     */
    @Override
    public List<SchedulingVO> searchCounselorMeetingManagementPageDetailListNew(SchedulingVO schedulingVO) {

        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        if (counselor != null && counselor.getId() != null){
            schedulingVO.setCounselorId(counselor.getId());
            List<SchedulingVO> schedulingVOS = baseMapper.searchCounselorMeetingManagementPageDetailListNew(schedulingVO);
            for (SchedulingVO vo : schedulingVOS){
                vo.setIsRegisterFormFullFilled(RegisterFormUtilNew.INSTANCE.isFullFilled(vo.getCommonRegisterForm()));
            }
            //补充新的字段
            for(SchedulingVO vo:schedulingVOS){
                InitialInterviewVO initialInterview = new InitialInterviewVO();
                initialInterview.setCounselorId(vo.getCounselorId());
                initialInterview.setStudentId(vo.getStudentDetailVO().getStudentId());
                if(vo.getCommonRegisterForm() != null){
                    initialInterview.setRegisterId(vo.getCommonRegisterForm().getId());
                }
                InitialInterviewVO detail = initialInterviewService.getDetail(initialInterview);
                if(detail == null){
                    vo.setIsInterview("0");
                }else {
                    vo.setIsInterview("1");

                }
            }
            return schedulingVOS;
        }else {
            throw new RuntimeException("当前用户不是咨询师");
        }
    }
    //后续会约
    @Override
    public List<SchedulingVO> getFollowUp(SchedulingVO schedulingVO) {

        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        //判断是否咨询师或辅导员
        if ((counselor != null && counselor.getId() != null) || UserRoleCheckUtil.INSTANCE.isUserTutor()){
            List<SchedulingVO> schedulingVOS1 = new ArrayList<>();
            List<SchedulingVO> schedulingVOS = baseMapper.searchCounselorMeetingManagementPageDetailListNew(schedulingVO);
            //将是否是自己的做标识
            for(SchedulingVO vo:schedulingVOS){
                if(vo.getCounselorId().equals(counselor == null ? null : counselor.getId())){
                    vo.setIsSamePerson("1");

                }
                if("4".equals(vo.getConsultStatus())){
                    schedulingVOS1.add(vo);
                }
            }
            //只要后续会约的数据
            schedulingVOS1.forEach(scheduleVO -> {
                scheduleVO.setIsRegisterFormFullFilled(
                        RegisterFormUtil.INSTANCE.isFullFilled(scheduleVO.getCommonRegisterForm()));
            });

            return schedulingVOS1;
        }else {
            throw new RuntimeException("当前用户不是咨询师或辅导员");
        }
    }

    @Override
    public RegisterFormVO selectCounselorEditRegisterFormDetail(Long registerFormId) {
        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        if (counselor != null && counselor.getId() != null){

            RegisterForm registerForm = registerFormService.getOne(
                    Wrappers.<RegisterForm>query().lambda()
                            .eq(BasicEntity::getId,registerFormId)
                            .eq(BasicEntity::getIsDeleted,0)
            );
            RegisterFormVO registerFormVO = new RegisterFormVO();
            if (registerForm != null && registerForm.getId() != null){
                BeanUtils.copyProperties(registerForm, registerFormVO);
            }

            registerFormVO.setRegisterFormStudentDetailVO(registerFormService.selectStudentDetail(registerForm.getStudentId()));
            return registerFormVO;
        }else {
            throw new RuntimeException("当前用户不是咨询师");
        }
    }

    @Override
    public RegisterFormVO selectCounselorEditRegisterFormDetailNew(Long registerFormId) {
        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        if (counselor != null && counselor.getId() != null){

            RegisterForm registerForm = registerFormService.getOne(
                    Wrappers.<RegisterForm>query().lambda()
                            .eq(BasicEntity::getId,registerFormId)
                            .eq(BasicEntity::getIsDeleted,0)
            );
            RegisterFormVO registerFormVO = new RegisterFormVO();
            if (registerForm != null && registerForm.getId() != null){
                BeanUtils.copyProperties(registerForm, registerFormVO);
            }

            registerFormVO.setRegisterFormStudentDetailVO(registerFormService.selectStudentDetail(registerForm.getStudentId()));
            return registerFormVO;
        }else {
            throw new RuntimeException("当前用户不是咨询师");
        }
    }
}
