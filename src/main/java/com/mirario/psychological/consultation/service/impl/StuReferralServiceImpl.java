/*
 * Handles students being referred from one counselor to another, plus the check, listing and
 * export of those referrals. submitReferral lets the counselor of a finished schedule with the
 * student create a WAIT referral to a target counselor and copy the student's register form to
 * that counselor. submitCheckReferral lets only the receiving counselor pass or reject a WAIT
 * referral, and a rejection deletes the target counselor's register form for that student. The
 * page and export queries are delegated to the mapper, either scoped to the current counselor or
 * restricted to counselor admins.
 */
package com.mirario.psychological.consultation.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.mirario.psychological.consultation.entity.Counselor;
import com.mirario.psychological.consultation.entity.RegisterForm;
import com.mirario.psychological.consultation.entity.Scheduling;
import com.mirario.psychological.consultation.entity.StuReferral;
import com.mirario.psychological.consultation.enums.ConsultStuReferralEnum;
import com.mirario.psychological.consultation.excel.template.CounselorAdminReferralViewDetailExportTemplate;
import com.mirario.psychological.consultation.excel.template.ReferralCheckDetailExportTemplate;
import com.mirario.psychological.consultation.mapper.StuReferralMapper;
import com.mirario.psychological.consultation.service.IRegisterFormService;
import com.mirario.psychological.consultation.service.ISchedulingService;
import com.mirario.psychological.consultation.service.IStuReferralService;
import com.mirario.psychological.consultation.util.CounselorCommonUtil;
import com.mirario.psychological.consultation.util.CounselorRoleUtil;
import com.mirario.psychological.consultation.vo.BladeDeptVO;
import com.mirario.psychological.consultation.vo.SchedulingVO;
import com.mirario.psychological.consultation.vo.StuReferralVO;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.springblade.core.log.exception.ServiceException;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.utils.DateUtil;
import org.springblade.core.tool.utils.Func;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 学生转介表 服务实现类
 * </p>
 *
 */
@Service
public class StuReferralServiceImpl extends ServiceImpl<StuReferralMapper, StuReferral> implements IStuReferralService {
    /**
     * Reads the source register form, inserts the copy for the target counselor, and deletes it on
     * rejection.
     */
    @Autowired
    private IRegisterFormService registerFormService;//注入登记表接口
    /**
     * Loads a schedule together with its student application, which supplies the student id during
     * the check.
     */
    @Autowired
    private ISchedulingService schedulingService;
    @Override
    public IPage<StuReferralVO> selectStuReferralPage(IPage<StuReferralVO> page, StuReferralVO stuReferral) {
        // The mapper uses the page for limits and counting, and the same page object is returned
        // with its records filled in.
        return page.setRecords(baseMapper.selectStuReferralPage(page, stuReferral));
    }

    /**
     * 根据id获取转介信息
     * @param id
     * @return
     */
    @Override
    public StuReferral selectStuReferralById(Long id) {
        StuReferral stuReferral = this.getById(id);
        // Soft-deleted rows (isDeleted 1) are reported as null, the same as a missing id.
        if(stuReferral == null || stuReferral.getIsDeleted() == 1){
            return null;
        }
        return stuReferral;
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = {Error.class, Exception.class})
    public boolean submitReferral(StuReferralVO stuReferralVO) {
        // The transaction rolls back on any Exception or Error, so the referral insert and the
        // register form copy are committed together or not at all.
        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        if(counselor == null || counselor.getId() == null){
            throw new RuntimeException("当前登录用户不是咨询师，不可以进行操作");
        }
        // The parameters are passed as a map built in a double-brace anonymous subclass, and the
        // keys must match the names the mapper query uses.
        Scheduling scheduling = baseMapper.selectFinishedSchedulingByScheduleIdAndStudent(new HashMap<String,Object>(){{
            put("scheduleId", stuReferralVO.getScheduleId());
            put("studentId", stuReferralVO.getStudentId());
        }});
        if(scheduling == null || scheduling.getId() == null){
            throw new RuntimeException("当前学生没有该排班记录的已经完成的预约信息");
        }
        // Comparing longValue() avoids comparing Long objects by identity, which would fail for
        // ids outside the small cached range.
        if(counselor.getId().longValue() != scheduling.getCounselorId().longValue()){
            throw new RuntimeException("该排班记录的咨询师不是当前登录的用户");
        }
        // Any non-deleted referral for this schedule that is not REJECT blocks a new one. For
        // example, an existing WAIT or PASS referral throws here, while one that was only REJECT
        // allows a resubmission.
        if(this.count(
            Wrappers.<StuReferral>lambdaQuery()
                .eq(StuReferral::getScheduleId, stuReferralVO.getScheduleId())
                .eq(StuReferral::getIsDeleted,0)
                .ne(StuReferral::getReferralStatus,ConsultStuReferralEnum.REJECT.getStatusCode())
        ) > 0){
            throw new ServiceException("当前来访者沟通记录已有转介记录，不可重复转介");
        }
        // The target counselor must not already have an appointment application from this student.
        if(baseMapper.countStudentApplyCounselorRecords(new HashMap<String, Object>(){{
            put("counselorId",stuReferralVO.getCounselorId());
            put("studentId",stuReferralVO.getStudentId());
        }}
        ) > 0){
            throw new RuntimeException("被转介的咨询师已有该学生的预约申请记录");
        }
        // The target counselor must not already have received a referral of this student.
        if(baseMapper.countStudentReferraledToCounselorRecords(new HashMap<String, Object>(){{
            put("counselorId",stuReferralVO.getCounselorId());
            put("studentId",stuReferralVO.getStudentId());
        }}
        ) > 0){
            throw new RuntimeException("被转介的咨询师已有该学生的转介记录");
        }
        // The referring counselor's own register form with the student must exist, because it is
        // the source of the copy made below.
        RegisterForm registerForm = registerFormService.getOne(Wrappers.<RegisterForm>query().lambda()
                .eq(RegisterForm::getTeacherId, scheduling.getCounselorId())
                .eq(RegisterForm::getStudentId, stuReferralVO.getStudentId())
                .eq(RegisterForm::getIsDeleted, 0)
        );
        if(registerForm == null || registerForm.getId() == null){
            throw new RuntimeException("当前学生与申请转介的咨询师没有对应的登记表信息");
        }
        // 保存转介信息
        this.save(new StuReferral(){{
            // The referral stores only the schedule id and the target counselor id, so the student
            // is identified through the schedule.
            setScheduleId(stuReferralVO.getScheduleId());
            setCounselorId(stuReferralVO.getCounselorId());
            setReferralReason(stuReferralVO.getReferralReason());
            // A referral starts in WAIT, which is the only status submitCheckReferral accepts.
            setReferralStatus(ConsultStuReferralEnum.WAIT.getStatusCode());
            setIsDeleted(0);
            setCreateUser(counselor.getId());
            setCreateTime(DateUtil.now());
        }});
        // 判断该咨询师是否有该学生的登记表
        RegisterForm receiveReferralCounselorRegForm = registerFormService.getOne(Wrappers.<RegisterForm>query().lambda()
                .eq(RegisterForm::getStudentId, registerForm.getStudentId())
                .eq(RegisterForm::getTeacherId, stuReferralVO.getCounselorId())
                .eq(RegisterForm::getIsDeleted, 0)
        );
        // 没有，则插入该学生的登记表
        if(receiveReferralCounselorRegForm == null || receiveReferralCounselorRegForm.getId() == null){
            // The target counselor gets a new register form only if they have no live one for the
            // student. It copies the referring counselor's answers but has its own creator and
            // create time.
            registerFormService.save(new RegisterForm(){{
                setStudentId(registerForm.getStudentId());
                setTeacherId(stuReferralVO.getCounselorId());
                setChildNum(registerForm.getChildNum());
                setChildOrder(registerForm.getChildOrder());
                setIsConsulted(registerForm.getIsConsulted());
                setConsultedTime(registerForm.getConsultedTime());
                setConsultedPosition(registerForm.getConsultedPosition());
                setConsultedCounselor(registerForm.getConsultedCounselor());
                setConsultedResult(registerForm.getConsultedResult());
                setParentSituation(registerForm.getParentSituation());
                setParentMarriage(registerForm.getParentMarriage());
                setFatherProfession(registerForm.getFatherProfession());
                setMotherProfession(registerForm.getMotherProfession());
                setFatherEduDegree(registerForm.getFatherEduDegree());
                setMotherEduDegree(registerForm.getMotherEduDegree());
                setFamilyPsychosisHis(registerForm.getFamilyPsychosisHis());
                setMajorWish(registerForm.getMajorWish());
                setRecentGreatEvents(registerForm.getRecentGreatEvents());
                setRecentGreatEventsDesc(registerForm.getRecentGreatEventsDesc());
                setIsSelfDamage(registerForm.getIsSelfDamage());
                setSelfDamageDesc(registerForm.getSelfDamageDesc());
                setMainProblem(registerForm.getMainProblem());
                setWishTarget(registerForm.getWishTarget());
                setHelpedThing(registerForm.getHelpedThing());
                setIsDeleted(0);
                setCreateTime(DateUtil.now());
                setCreateUser(counselor.getId());
            }});
        }

        // Every validation failure throws, so reaching this line means both writes succeeded.
        return true;
    }

    @Override
    public IPage<StuReferralVO> searchReferralCheckPage(IPage<StuReferralVO> page, StuReferralVO stuReferralVO) {
        // 根据当前用户判断查询条件
        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        if(counselor == null){
            throw new RuntimeException("当前用户不是咨询师");
        }
        // Any counselorId sent by the client is overwritten, so a counselor only sees referrals
        // addressed to themselves.
        stuReferralVO.setCounselorId(counselor.getId()); // 设置查询当前咨询师的审核信息
        return page.setRecords(baseMapper.searchReferralCheckPage(page ,stuReferralVO));
    }

    /**
     * 管理员查看转介记录
     * @param page
     * @param stuReferralVO
     * @return
     */
    @Override
    public IPage<StuReferralVO> selectCounselorAdminReferralViewDetail(IPage<StuReferralVO> page, StuReferralVO stuReferralVO) {
        // Only counselor admins may list referrals, and there is no counselor scoping, so all
        // referrals matching the filter are returned.
        if(!CounselorRoleUtil.INSTANCE.isCounselorAdmin()){
            throw new RuntimeException("当前登录用户不是咨询师管理员");
        }
        return page.setRecords(baseMapper.selectCounselorAdminReferralViewDetail(page ,stuReferralVO));
    }

    /**
     * The checks run in order: the referral exists and is live, it is in WAIT, and the caller is
     * its receiving counselor. Then the schedule and its student application must exist before the
     * status is written.
     */
    @Override
    @Transactional(readOnly = false, rollbackFor = {Error.class, Exception.class})
    public boolean submitCheckReferral(StuReferralVO stuReferralVO) {
        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        if(counselor == null){
            throw new RuntimeException("当前用户不是咨询师");
        }
        // 判断转介信息和接受转介的咨询师信息是否一致，且转介信息状态位待审核状态
        StuReferral stuReferral = this.getOne(Wrappers.<StuReferral>query().lambda()
                .eq(StuReferral::getId, stuReferralVO.getId())
                .eq(StuReferral::getIsDeleted, 0)
        );
        if(stuReferral == null || stuReferral.getId() == null){
            throw new RuntimeException("没有该转介记录的信息");
        }
        // A referral already in PASS or REJECT throws here, so each referral is decided only once.
        if(!stuReferral.getReferralStatus().equals(ConsultStuReferralEnum.WAIT.getStatusCode())){
            throw new RuntimeException("该转介记录不是待审核状态");
        }
        // Only the counselor who receives the referral may pass or reject it.
        if(stuReferral.getCounselorId().longValue() != counselor.getId().longValue()){
            throw new RuntimeException("该转介记录对应的接受转介的咨询师与当前登录用户信息不一致");
        }
        // 判断转介记录对应的排班记录是否存在
        SchedulingVO scheduling = schedulingService.selectCounselorPersonalSchedulingById(new SchedulingVO(){{setId(stuReferral.getScheduleId());}}); // 查询排班记录详情，包括安排学生申请记录信息
        // The schedule has to be loaded because the student id needed for a rejection comes from
        // its student application.
        if(scheduling == null || scheduling.getId() == null){
            throw new RuntimeException("转介记录对应的排班记录信息不存在");
        }
        if(scheduling.getCommonStuApply() == null || scheduling.getCommonStuApply().getId() == null){
            throw new RuntimeException("转介记录对应的排班记录的学生预约信息不存在");
        }
        // 设置转介记录数据修改的公共值
        StuReferral stuReferralUpdate = new StuReferral(){{
            // This is a separate update object carrying only the id, the checker and the audit
            // fields, with the status added below. The fetched entity is left unchanged.
            setId(stuReferral.getId());
            setCheckUser(counselor.getId());
            setCheckTime(LocalDateTime.now());
            setUpdateUser(counselor.getId());
            setUpdateTime(DateUtil.now());
            setIsDeleted(0);
        }};
        // 审核通过，修改审核信息
        if(stuReferralVO.getCheckPass()){
            stuReferralUpdate.setReferralStatus(ConsultStuReferralEnum.PASS.getStatusCode());
        }else{
            // 审核不通过，修改审核信息和转介拒绝理由和登记表信息
            stuReferralUpdate.setReferralStatus(ConsultStuReferralEnum.REJECT.getStatusCode());
            stuReferralUpdate.setRefuseReason(stuReferralVO.getRefuseReason());
            // On rejection, the target counselor's live register form for this student is deleted,
            // which is the counterpart of the copy made in submitReferral.
            RegisterForm registerForm = registerFormService.getOne(Wrappers.<RegisterForm>query().lambda()
                    .eq(RegisterForm::getStudentId, scheduling.getCommonStuApply().getStudentId())
                    .eq(RegisterForm::getTeacherId, stuReferral.getCounselorId())
                    .eq(RegisterForm::getIsDeleted, 0)
            ); // 查询转介的被拒绝的信息
            if(registerForm != null && registerForm.getId() != null){
                // 删除该登记表信息
                registerFormService.removeById(registerForm.getId());
            }
        }
        // Writing REJECT also lets submitReferral accept a new referral for the same schedule,
        // since its duplicate check skips rejected rows.
        this.updateById(stuReferralUpdate); // 修改转介记录信息
        return true;
    }

    /**
     * 获取所有的部门信息
     * @return
     */
    @Override
    public List<BladeDeptVO> getAllDept() {
        // Returns the department list straight from the mapper with no role check.
        return baseMapper.getAllDept();
    }

    /**
     * 查看转介审核详情-》咨询师
     * @param stuReferralVO
     * @return
     */
    @Override
    public List<ReferralCheckDetailExportTemplate> searchReferralDetailForExport(StuReferralVO stuReferralVO) {
        // 根据当前用户判断查询条件
        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        if(counselor == null){
            throw new RuntimeException("当前用户不是咨询师");
        }
        // As in searchReferralCheckPage, the export is limited to referrals addressed to the
        // current counselor.
        stuReferralVO.setCounselorId(counselor.getId()); // 设置查询当前咨询师的审核信息
        if(StringUtils.isNotBlank(stuReferralVO.getReferralIds())){
            // The comma-separated ids are parsed into Longs, and null values and values below 1
            // are dropped. For example, "3,0,7" becomes [3, 7]. A blank string leaves the list
            // unset.
            stuReferralVO.setReferrals(Func.toLongList(stuReferralVO.getReferralIds()).stream().filter(value -> value!=null && value >= 1).collect(Collectors.toList()));
        }
        return baseMapper.searchReferralDetailForExport(stuReferralVO);
    }

    @Override
    public List<CounselorAdminReferralViewDetailExportTemplate> selectCounselorAdminReferralViewDetailForExport(StuReferralVO stuReferralVO) {
        // 根据当前用户判断查询条件
        if(!CounselorRoleUtil.INSTANCE.isCounselorAdmin()){
            throw new RuntimeException("当前登录用户不是咨询师管理员");
        }
        if(StringUtils.isNotBlank(stuReferralVO.getReferralIds())){
            // The id list is parsed the same way as in the counselor export ("3,0,7" gives [3,
            // 7]), but there is no counselor filter, so an admin can export any referral.
            stuReferralVO.setReferrals(Func.toLongList(stuReferralVO.getReferralIds()).stream().filter(value -> value!=null && value >= 1).collect(Collectors.toList()));
        }
        return baseMapper.selectCounselorAdminReferralViewDetailForExport(stuReferralVO);
    }

    /**
     * 根据排班id和学生id查询排班，该正常已经结束的排班数据
     * @param param
     * @return
     */
    @Override
    public Scheduling selectFinishedSchedulingByScheduleIdAndStudent(HashMap<String, Object> param) {
        // Passes the map straight to the same finished-schedule query that submitReferral uses, so
        // it needs the same scheduleId and studentId keys.
        return baseMapper.selectFinishedSchedulingByScheduleIdAndStudent(param);
    }

    /**
     * 查询排班记录的最近一条预约信息被转介信息
     * @param scheduleId
     * @return
     */
    @Override
    public StuReferralVO getLastStuReferralDetailByScheduleId(Long scheduleId) {
        // Delegates entirely to the mapper, which decides what the latest referral for a schedule
        // is.
        return baseMapper.getLastStuReferralDetailByScheduleId(scheduleId);
    }

}
