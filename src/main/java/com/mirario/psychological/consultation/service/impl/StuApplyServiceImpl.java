/*
 * Student-side consultation appointment service: it reads a student's appointment history and
 * details, books a counselor's schedule slot, puts an approved appointment on leave, and lists the
 * current student's campus schedules for a week or a day. Most methods take the student id from
 * the logged-in user through AuthUtil rather than from a parameter. Booking runs in one
 * transaction in a fixed order: reject today or earlier dates, reject a clash with the student's
 * own bookings, lock the schedule row, check it is still waiting, mark it applied, insert the
 * apply record, then optionally store a registration form. StuApplyMapper does the SQL work, while
 * the injected register-form and scheduling services handle those two tables.
 */
package com.mirario.psychological.consultation.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.mirario.psychological.consultation.entity.RegisterForm;
import com.mirario.psychological.consultation.entity.Scheduling;
import com.mirario.psychological.consultation.entity.StuApply;
import com.mirario.psychological.consultation.enums.AppStuSchedulingEnum;
import com.mirario.psychological.consultation.enums.ConsultSchedulingOrderStatusEnum;
import com.mirario.psychological.consultation.enums.ConsultStuApplyEnum;
import com.mirario.psychological.consultation.enums.ScheduleCreateTypeEnum;
import com.mirario.psychological.consultation.mapper.StuApplyMapper;
import com.mirario.psychological.consultation.service.IRegisterFormService;
import com.mirario.psychological.consultation.service.ISchedulingService;
import com.mirario.psychological.consultation.service.IStuApplyService;
import com.mirario.psychological.consultation.util.DateTimeUtils;
import com.mirario.psychological.consultation.util.LocalDateUtil;
import com.mirario.psychological.consultation.vo.CounselorDetailInfoVO;
import com.mirario.psychological.consultation.vo.RegisterFormInfoVO;
import com.mirario.psychological.consultation.vo.RegisterFormInsertVO;
import com.mirario.psychological.consultation.vo.RegisterFormStudentDetailVO;
import com.mirario.psychological.consultation.vo.SchedulingOneDayDetailInfoVO;
import com.mirario.psychological.consultation.vo.SchedulingOneDayInfoVO;
import com.mirario.psychological.consultation.vo.SchedulingTwoWeekInfoVO;
import com.mirario.psychological.consultation.vo.StuApplyDetailInfoVO;
import com.mirario.psychological.consultation.vo.StuApplyHistoryInfoVO;
import com.mirario.psychological.consultation.vo.StuApplyIsNewVO;
import com.mirario.psychological.consultation.vo.StuApplyStatusUpdateVO;
import com.mirario.psychological.consultation.vo.StuApplyVO;
import com.mirario.psychological.consultation.vo.StuConsultHistoryVO;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.springblade.core.mp.basic.BasicEntity;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.utils.DateUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Extends the MyBatis-Plus ServiceImpl, so baseMapper is the StuApplyMapper and getById, getOne
 * and insert all act on StuApply rows.
 */
@Service
public class StuApplyServiceImpl extends ServiceImpl<StuApplyMapper, StuApply> implements IStuApplyService {
    /**
     * Used to find and save the registration forms that link a student to a counselor.
     */
    @Autowired
    private IRegisterFormService iRegisterFormService;
    /**
     * Used to read, and in the booking methods lock, the Scheduling row behind an appointment.
     */
    @Autowired
    private ISchedulingService schedulingService;
    @Override
    public IPage<StuApplyHistoryInfoVO> selectStuApplyPage(IPage<StuApplyHistoryInfoVO> page, Long studentId) {
        // The mapper receives the page so it can apply paging, and its result list replaces the
        // records of the same page object, which is then returned.
        return page.setRecords(baseMapper.selectStuApplyPageOrderByDesc(page,studentId));
    }

    @Override
    public StuApply selectStuApplyById(Long id) {
        StuApply stuApply = this.getById(id);
        // A soft-deleted row (isDeleted 1) returns null, the same as an id with no row.
        if (stuApply==null||stuApply.getIsDeleted()==1) {
            return null;
        }
        return stuApply;
    }

    @Override
    public CounselorDetailInfoVO selectCounselorDetailInfo(Long counselorId) {
        return baseMapper.selectCounselorDetailInfo(counselorId);
    }

    @Override
    public StuApplyDetailInfoVO selectStuApplyInfoByScheduleId(Long scheduleId) {
        return baseMapper.selectStuApplyInfoByScheduleId(scheduleId);
    }

    @Override
    @Transactional(readOnly = false,rollbackFor = {Error.class,Exception.class})
    public Boolean updateupdateStuApplyStatus(StuApplyStatusUpdateVO stuApplyStatusUpdateVO) {
        // The update user is set before any check, so both mapper updates below record the
        // logged-in user.
        stuApplyStatusUpdateVO.setUpdateUser(AuthUtil.getUserId());
        // Only a non-deleted apply with the given id counts; a missing or deleted one gives the
        // first exception below.
        StuApply stuApply = this.getOne(Wrappers.<StuApply>query().lambda().eq(StuApply::getId,stuApplyStatusUpdateVO.getId())
                .eq(StuApply::getIsDeleted,0)
        );
        if (stuApply==null||stuApply.getId()==null) {
            throw new RuntimeException("没有该预约记录的信息");
        }
        // Only an apply in the PASS status may take the leave operation named in the exception
        // text.
        if (!stuApply.getApplyStatus().equals(ConsultStuApplyEnum.PASS.getStatusCode())) {
            throw new RuntimeException("该预约记录不是审核通过的状态，不可以进行请假操作");
        }
        // The schedule id comes from the request, not from the apply row, and the schedule must be
        // non-deleted and of the CREATE_TYPE_SCHEDULING create type.
        Scheduling scheduling = schedulingService.getOne(Wrappers.<Scheduling>query().lambda().eq(BasicEntity::getId,stuApplyStatusUpdateVO.getScheduleId())
                .eq(BasicEntity::getIsDeleted,0)
                .eq(Scheduling::getScheduleToApply,ScheduleCreateTypeEnum.CREATE_TYPE_SCHEDULING.getCreateTypeCode())
        );
        if (scheduling==null||scheduling.getId()==null) {
            throw new RuntimeException("没有该预约记录对应的排班记录信息");
        }
        // The schedule must also be in the scheduling PASS status, so both sides of the
        // appointment are approved before anything is written.
        if (!scheduling.getConsultStatus().equals(ConsultSchedulingOrderStatusEnum.PASS.getStatusCode())) {
            throw new RuntimeException("该预约记录对应的排班记录不是审核通过的状态，不可以进行操作");
        }

        // The two updates share this transaction, and rollbackFor covers Error and Exception, so a
        // failure in the schedule update also undoes the apply update.
        baseMapper.updateStuApplyStatusAndMessage(stuApplyStatusUpdateVO);
        baseMapper.updateScheduleStatus(stuApplyStatusUpdateVO);
        return true;

    }

    @Override
    public List<StuConsultHistoryVO> selectStuConsultHistory(String date) {
        Long studentId = AuthUtil.getUserId();
        // A null or blank date is passed to the mapper as null; any other value is parsed with the
        // yyyy-MM-dd pattern, and text that doesn't fit that pattern fails in DateUtil.parse.
        return baseMapper.selectStuConsultHistory(studentId, StringUtils.isBlank(date) ? null : DateUtil.parse(date, "yyyy-MM-dd"));
    }

    @Override
    public StuApplyIsNewVO selectStuApplyIsNew(Long counselorId) {
        Long studentId = AuthUtil.getUserId();
        // The mapper is filtered by counselor and the logged-in student, so isNew reflects this
        // student's history with this one counselor only.
        List<StuApply> stuApplies = baseMapper.selectStuApplyIsNew(counselorId,studentId);
        StuApplyIsNewVO vo = new StuApplyIsNewVO();
        // 预约记录为空表示是新客
        if(stuApplies.size()==0){
            vo.setIsNew(true);
        }else {
            vo.setIsNew(false);
        }
        RegisterForm registerForm = new RegisterForm();
        registerForm.setTeacherId(counselorId);
        registerForm.setStudentId(studentId);
        // Wrappers.query with an entity turns its non-null fields (teacher and student here) into
        // equality conditions, so isSave is true only when no registration form exists for this
        // pair.
        List<RegisterForm> list = iRegisterFormService.list(Wrappers.query(registerForm));
        if (list.size()==0){
            vo.setIsSave(true);
        }else {
            vo.setIsSave(false);
        }
        return vo;
    }

    @Override
    public StuApplyIsNewVO getStuApplyIsNew(Long counselorId) {
        Long studentId = AuthUtil.getUserId();
        // Same checks as selectStuApplyIsNew, but through getStuApplyIsNew, and the found applies
        // are returned in the VO whenever the list is not empty.
        List<StuApplyVO> stuApplies = baseMapper.getStuApplyIsNew(counselorId,studentId);
        StuApplyIsNewVO vo = new StuApplyIsNewVO();
        // 预约记录为空表示是新客
        if(stuApplies.size()==0){
            vo.setIsNew(true);
        }else {
            vo.setIsNew(false);
            vo.setStuApplies(stuApplies);
        }
        RegisterForm registerForm = new RegisterForm();
        registerForm.setTeacherId(counselorId);
        registerForm.setStudentId(studentId);
        List<RegisterForm> list = iRegisterFormService.list(Wrappers.query(registerForm));
        if (list.size()==0){
            vo.setIsSave(true);
        }else {
            vo.setIsSave(false);
        }
        return vo;
    }

    @Override
    public RegisterFormInfoVO selectRegisterFormInfo(RegisterFormStudentDetailVO registerFormStudentDetailVO, Long counselorId) {
        // The mapper row is keyed by counselor and logged-in student; when there is none an empty
        // VO is used, so the student fields below are always filled.
        RegisterFormInfoVO registerFormInfoVO = baseMapper.selectRegisterFormInfo(counselorId,AuthUtil.getUserId());
        if (registerFormInfoVO==null) {
            registerFormInfoVO = new RegisterFormInfoVO();
        }

        // Student profile fields from the argument overwrite any values the mapper returned for
        // the same fields.
        registerFormInfoVO.setStudentName(registerFormStudentDetailVO.getStudentName());
        registerFormInfoVO.setSex(registerFormStudentDetailVO.getSex());
        registerFormInfoVO.setDeptName(registerFormStudentDetailVO.getDeptName());
        registerFormInfoVO.setMajorName(registerFormStudentDetailVO.getMajorName());
        registerFormInfoVO.setClassName(registerFormStudentDetailVO.getClassName());
        registerFormInfoVO.setPhone(registerFormStudentDetailVO.getPhone());
        registerFormInfoVO.setDormName(registerFormStudentDetailVO.getDormName());
        registerFormInfoVO.setEmergencyTel(registerFormStudentDetailVO.getEmergencyTel());

        registerFormInfoVO.setBirthDay(registerFormStudentDetailVO.getBirthDay());
        registerFormInfoVO.setNationName(registerFormStudentDetailVO.getNationName());
        registerFormInfoVO.setReligionName(registerFormStudentDetailVO.getReligionName());
        registerFormInfoVO.setHouseTypeName(registerFormStudentDetailVO.getHouseTypeName());
        return registerFormInfoVO;
    }

    @Override
    public RegisterFormInfoVO selectRegisterFormInfoNew(RegisterFormStudentDetailVO registerFormStudentDetailVO, Long counselorId) {
        // Same as selectRegisterFormInfo but uses the selectRegisterFormInfoNew query and also
        // copies the student number.
        RegisterFormInfoVO registerFormInfoVO = baseMapper.selectRegisterFormInfoNew(counselorId,AuthUtil.getUserId());
        if (registerFormInfoVO==null) {
            registerFormInfoVO = new RegisterFormInfoVO();
        }

        registerFormInfoVO.setStudentName(registerFormStudentDetailVO.getStudentName());
        registerFormInfoVO.setStudentNo(registerFormStudentDetailVO.getStudentNo());
        registerFormInfoVO.setSex(registerFormStudentDetailVO.getSex());
        registerFormInfoVO.setDeptName(registerFormStudentDetailVO.getDeptName());
        registerFormInfoVO.setMajorName(registerFormStudentDetailVO.getMajorName());
        registerFormInfoVO.setClassName(registerFormStudentDetailVO.getClassName());
        registerFormInfoVO.setPhone(registerFormStudentDetailVO.getPhone());
        registerFormInfoVO.setDormName(registerFormStudentDetailVO.getDormName());
        registerFormInfoVO.setEmergencyTel(registerFormStudentDetailVO.getEmergencyTel());

        registerFormInfoVO.setBirthDay(registerFormStudentDetailVO.getBirthDay());
        registerFormInfoVO.setNationName(registerFormStudentDetailVO.getNationName());
        registerFormInfoVO.setReligionName(registerFormStudentDetailVO.getReligionName());
        registerFormInfoVO.setHouseTypeName(registerFormStudentDetailVO.getHouseTypeName());
        return registerFormInfoVO;
    }

    @Override
    @Transactional(readOnly = false,rollbackFor = {Error.class,Exception.class})
    public Boolean insertRegisterForm(RegisterFormInsertVO registerFormInsertVO) {
        // LocalDate.now uses the system default zone; a schedule date equal to today or earlier is
        // rejected, so with today as day D only D+1 or later can be booked.
        LocalDate now = LocalDate.now();
        if (now.isAfter(registerFormInsertVO.getScheduleDate()) || now.isEqual(registerFormInsertVO.getScheduleDate())) {
            throw new RuntimeException("当日的已不可预约咨询，所有预约需至少提前一天申请");
        }

        //是否有同时间段预约记录
        StuApply stuApply = baseMapper.selectStuApplySameTime(registerFormInsertVO.getStartTime(), registerFormInsertVO.getEndTime(), registerFormInsertVO.getScheduleDate(), AuthUtil.getUserId());
        // Any apply returned for the same date and time range for this student blocks the booking.
        if (stuApply!=null) {
            throw new RuntimeException("当前时间段已有预约，不可再预约");
        }
        // last("for update") appends FOR UPDATE to the select, locking the schedule row until the
        // transaction ends, so two students booking the same slot are handled one after the other
        // and the second one sees the changed status.
        Scheduling scheduling = schedulingService.getOne(Wrappers.<Scheduling>query().lambda().eq(BasicEntity::getId,registerFormInsertVO.getScheduleId())
                .eq(BasicEntity::getIsDeleted,0).last("for update")
        );
        if (scheduling==null||scheduling.getId()==null) {
            throw new RuntimeException("没有该排班记录的基本信息");
        }
        // Only a slot still in the WAIT status can be booked; any other status is reported as
        // already booked.
        if (!scheduling.getConsultStatus().equals(ConsultSchedulingOrderStatusEnum.WAIT.getStatusCode())) {
            throw new RuntimeException("该排班已被预约");
        }

        // 更新排班记录的状态为已申请
        baseMapper.updateScheduleStatusToApply(registerFormInsertVO.getScheduleId(),AuthUtil.getUserId());
        // 新增预约记录
        StuApply newStuApply = new StuApply();
        // A new apply always starts with status code "0", linked to the schedule and the logged-in
        // student.
        newStuApply.setApplyStatus("0");
        newStuApply.setScheduleId(registerFormInsertVO.getScheduleId());
        newStuApply.setStudentId(AuthUtil.getUserId());
        newStuApply.setModeId(registerFormInsertVO.getModeId());
        newStuApply.setIsDeleted(0);
        newStuApply.setCreateUser(AuthUtil.getUserId());
        newStuApply.setCreateTime(DateUtil.now());
        baseMapper.insert(newStuApply);

        // The registration form is optional; without one the booking is complete after the
        // schedule update and the insert.
        if (registerFormInsertVO.getRegisterForm()==null) {
            return true;
        }
        //咨询登记表处理
        RegisterForm registerForm = registerFormInsertVO.getRegisterForm();
        // Teacher, student and creation fields are set on the caller's form object, replacing any
        // values sent for them.
        registerForm.setTeacherId(registerFormInsertVO.getCounselorId());
        registerForm.setStudentId(AuthUtil.getUserId());
        registerForm.setCreateTime(DateUtil.now());
        registerForm.setCreateUser(AuthUtil.getUserId());
        // If a non-deleted form already exists for this student and counselor, the submitted form
        // is not saved, however its contents differ.
        RegisterForm registerForm1 = iRegisterFormService.getOne(Wrappers.<RegisterForm>query().lambda().eq(RegisterForm::getStudentId, registerForm.getStudentId())
                .eq(RegisterForm::getTeacherId, registerForm.getTeacherId())
                .eq(BasicEntity::getIsDeleted, 0)
        );
        if (registerForm1==null||registerForm1.getId()==null) {
            registerForm.setIsDeleted(0);
            iRegisterFormService.save(registerForm);
        }
        return true;

    }

    @Override
    @Transactional(readOnly = false,rollbackFor = {Error.class,Exception.class})
    public Boolean insertRegisterFormNew(RegisterFormInsertVO registerFormInsertVO) {
        // Same date, clash, lock and status rules as insertRegisterForm, applied in the same
        // order.
        LocalDate now = LocalDate.now();
        if (now.isAfter(registerFormInsertVO.getScheduleDate()) || now.isEqual(registerFormInsertVO.getScheduleDate())) {
            throw new RuntimeException("当日的已不可预约咨询，所有预约需至少提前一天申请");
        }

        //是否有同时间段预约记录
        StuApply stuApply = baseMapper.selectStuApplySameTime(registerFormInsertVO.getStartTime(), registerFormInsertVO.getEndTime(), registerFormInsertVO.getScheduleDate(), AuthUtil.getUserId());
        if (stuApply!=null) {
            throw new RuntimeException("当前时间段已有预约，不可再预约");
        }
        Scheduling scheduling = schedulingService.getOne(Wrappers.<Scheduling>query().lambda().eq(BasicEntity::getId,registerFormInsertVO.getScheduleId())
                .eq(BasicEntity::getIsDeleted,0).last("for update")
        );
        if (scheduling==null||scheduling.getId()==null) {
            throw new RuntimeException("没有该排班记录的基本信息");
        }
        if (!scheduling.getConsultStatus().equals(ConsultSchedulingOrderStatusEnum.WAIT.getStatusCode())) {
            throw new RuntimeException("该排班已被预约");
        }

        // 更新排班记录的状态为已申请
        baseMapper.updateScheduleStatusToApply(registerFormInsertVO.getScheduleId(),AuthUtil.getUserId());
        // 新增预约记录
        StuApply newStuApply = new StuApply();
        newStuApply.setApplyStatus("0");
        newStuApply.setScheduleId(registerFormInsertVO.getScheduleId());
        newStuApply.setStudentId(AuthUtil.getUserId());
        newStuApply.setModeId(registerFormInsertVO.getModeId());
        newStuApply.setIsDeleted(0);
        newStuApply.setCreateUser(AuthUtil.getUserId());
        newStuApply.setCreateTime(DateUtil.now());

        // After the insert MyBatis-Plus writes the generated id back into newStuApply; that id is
        // used below to link the new registration form.
        baseMapper.insert(newStuApply);
        // The cutoff is 90 days before now, e.g. run on day D it becomes D−90 at the current time,
        // and only forms created after it count as existing.
        Calendar calendar=Calendar.getInstance();
        calendar.add(Calendar.DATE,-90);
        Date date = calendar.getTime();

        if (registerFormInsertVO.getRegisterForm()==null) {
            return true;
        }
        //咨询登记表处理
        RegisterForm registerForm = registerFormInsertVO.getRegisterForm();
        registerForm.setTeacherId(registerFormInsertVO.getCounselorId());
        registerForm.setStudentId(AuthUtil.getUserId());
        registerForm.setCreateTime(DateUtil.now());
        registerForm.setCreateUser(AuthUtil.getUserId());
        // Unlike insertRegisterForm, a form older than the 90-day cutoff is ignored, so a student
        // gets a fresh form once the last one is older than that.
        RegisterForm registerForm1 = iRegisterFormService.getOne(Wrappers.<RegisterForm>query().lambda().eq(RegisterForm::getStudentId, registerForm.getStudentId())
                .eq(RegisterForm::getTeacherId, registerForm.getTeacherId()).eq(BasicEntity::getIsDeleted, 0)
                .gt(BasicEntity::getCreateTime, date)
        );
        if (registerForm1==null||registerForm1.getId()==null) {
            registerForm.setIsDeleted(0);
            iRegisterFormService.save(registerForm);
            // The saved form is read back with the same conditions to get its id; if that read
            // finds nothing, the apply stays without a register id.
            RegisterForm registerForm12 = iRegisterFormService.getOne(Wrappers.<RegisterForm>query().lambda().eq(RegisterForm::getStudentId, registerForm.getStudentId())
                    .eq(RegisterForm::getTeacherId, registerForm.getTeacherId()).eq(BasicEntity::getIsDeleted, 0)
                    .gt(BasicEntity::getCreateTime, date)
            );
            if (registerForm12==null||registerForm12.getId()==null) {
                return true;
            }
            // The register id is set only when a new form was saved here; when a recent form
            // already exists, the new apply is left unlinked.
            StuApply stuApply1 = baseMapper.selectById(newStuApply.getId());
            stuApply1.setRegisterId(registerForm12.getId());
            baseMapper.updateById(stuApply1);
        }
        return true;

    }

    @Override
    public List<SchedulingTwoWeekInfoVO> selectSchedulingListOnThisWeek() {
        Date today = DateUtil.now();
        //获取学生校区id
        Long campusId = baseMapper.selectStuCampusId(AuthUtil.getUserId());

        Date thisWeekMonday = DateTimeUtils.getThisWeekMonday(today);
        // The start is the date DateTimeUtils.getThisWeekMonday returns for today, and the end is
        // six days later, both turned into local dates in the system zone and formatted as
        // yyyy-MM-dd text for the mapper.
        LocalDate startTime = thisWeekMonday.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate endTime = DateTimeUtils.addDay(thisWeekMonday, 6).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        String startDateStr = LocalDateUtil.INSTANCE.formatDate(startTime, "yyyy-MM-dd");
        String endDateStr = LocalDateUtil.INSTANCE.formatDate(endTime, "yyyy-MM-dd");

        return baseMapper.selectScheduleInfoForWeek(startDateStr,endDateStr,campusId);
    }


    @Override
    public List<SchedulingTwoWeekInfoVO> selectSchedulingListOnNextWeek() {
        Date today = DateUtil.now();
        //获取学生校区id
        Long campusId = baseMapper.selectStuCampusId(AuthUtil.getUserId());
        Date thisWeekMonday = DateTimeUtils.getThisWeekMonday(today);
        // Next week uses offsets 7 and 13 from the same start date, e.g. if that date is day M the
        // range is M+7 to M+13.
        LocalDate endTime = DateTimeUtils.addDay(thisWeekMonday, 13).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate startTime = DateTimeUtils.addDay(thisWeekMonday, 7).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        String startDateStr = LocalDateUtil.INSTANCE.formatDate(startTime,"yyyy-MM-dd");
        String endDateStr = LocalDateUtil.INSTANCE.formatDate(endTime,"yyyy-MM-dd");
        return baseMapper.selectScheduleInfoForWeek(startDateStr,endDateStr,campusId);
    }

    @Override
    public List<SchedulingOneDayInfoVO> selectDayOfScheduleInfo(String scheduleDate) {
        //获取学生校区id
        Long campusId = baseMapper.selectStuCampusId(AuthUtil.getUserId());

        // Only rows in the WAIT or FULL status are kept; rows with any other status are left out
        // of the result.
        List<SchedulingOneDayInfoVO> infos = baseMapper.selectDayOfScheduleInfo(scheduleDate,campusId);
        List<SchedulingOneDayInfoVO> waitList = infos.stream().filter(schedulingOneDayInfoVO -> Objects.equals(schedulingOneDayInfoVO.getConsultStatus(), AppStuSchedulingEnum.WAIT.getStatusCode())).collect(Collectors.toList());
        List<SchedulingOneDayInfoVO> fullList= infos.stream().filter(schedulingOneDayInfoVO -> Objects.equals(schedulingOneDayInfoVO.getConsultStatus(), AppStuSchedulingEnum.FULL.getStatusCode())).collect(Collectors.toList());
        List<SchedulingOneDayInfoVO> temp = new ArrayList<>();
        List<SchedulingOneDayInfoVO> result = new ArrayList<>();
        // Each FULL row is cloned with its status set to WAIT and checked against the waiting rows
        // with the VO's equals; on a match the waiting clone replaces the full row and is recorded
        // in temp, otherwise the full row is kept.
        for (SchedulingOneDayInfoVO fullInfo : fullList) {
            SchedulingOneDayInfoVO clone = null;
            try {
                clone = (SchedulingOneDayInfoVO) fullInfo.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            clone.setConsultStatus(AppStuSchedulingEnum.WAIT.getStatusCode());
            if (waitList.contains(clone)) {
                temp.add(clone);
                result.add(clone);
                continue;
            }

            result.add(fullInfo);
        }
        // Matched waiting rows are removed so they are not added twice, then the rest are appended
        // after the FULL-derived rows. E.g. [A wait, A full, B full, C wait] becomes [A wait, B
        // full, C wait] if the two A rows are equal apart from status.
        waitList.removeAll(temp);
        result.addAll(waitList);
        return result;
    }
    @Override
    public List<SchedulingOneDayDetailInfoVO> selectDayOfScheduleDetailInfo(String scheduleDate, Long counselorId) {
        //获取学生校区id
        Long campusId = baseMapper.selectStuCampusId(AuthUtil.getUserId());
        // The mapper rows are returned unchanged, filtered by date, counselor and the logged-in
        // student's campus.
        List<SchedulingOneDayDetailInfoVO> infos = baseMapper.selectDayOfScheduleDetailInfo(scheduleDate,counselorId,campusId);
        return infos;

    }

    @Override
    public List<StuConsultHistoryVO> selectStuConsultHistoryAes(Long studentId) {
        // Unlike selectStuConsultHistory, the student id comes from the caller rather than the
        // logged-in user, and the date is always null.
        return baseMapper.selectStuConsultHistory(studentId, null);
    }
}
