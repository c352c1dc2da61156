package com.mirario.psychological.consultation.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.mirario.psychological.consultation.entity.Counselor;
import com.mirario.psychological.consultation.entity.Scheduling;
import com.mirario.psychological.consultation.enums.ConsultSexEnum;
import com.mirario.psychological.consultation.excel.template.CounselorConsulationManagementExportTemplate;
import com.mirario.psychological.consultation.excel.template.StudentConsulationRecordExportTemplate;
import com.mirario.psychological.consultation.mapper.SchedulingMapper;
import com.mirario.psychological.consultation.service.IRegisterFormService;
import com.mirario.psychological.consultation.service.IScheduleTimeService;
import com.mirario.psychological.consultation.service.ISchedulingService;
import com.mirario.psychological.consultation.util.CounselorCommonUtil;
import com.mirario.psychological.consultation.util.CounselorRoleUtil;
import com.mirario.psychological.consultation.util.MonthWeekUtil;
import com.mirario.psychological.consultation.util.RegisterFormUtil;
import com.mirario.psychological.consultation.util.StuReferralUtil;
import com.mirario.psychological.consultation.vo.SchedulingSearchResultVO;
import com.mirario.psychological.consultation.vo.SchedulingVO;
import com.mirario.psychological.consultation.vo.StudentCousultRecordSearchParam;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import org.springblade.core.secure.utils.AuthUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SchedulingServiceImpl extends ServiceImpl<SchedulingMapper, Scheduling> implements ISchedulingService {

    @Autowired
    private IScheduleTimeService scheduleTimeService;

    @Autowired
    private IRegisterFormService registerFormService;

    @Override
    public List<CounselorConsulationManagementExportTemplate> searchForExportCounselorConsulationManagementDetail(SchedulingVO schedulingVO) {
        // An empty list is returned when there are no records, never null.
        List<CounselorConsulationManagementExportTemplate> expList = new Vector<>();
        List<SchedulingVO> schedulingVOS = searchCounselorMeetingManagementPageDetailList(schedulingVO);
        if (schedulingVOS != null && schedulingVOS.size() > 0) {
            schedulingVOS.stream().forEach(scheduling -> {
                expList.add(new CounselorConsulationManagementExportTemplate() {
                    {
                        setStuName(scheduling.getStudentDetailVO() == null ? null : scheduling.getStudentDetailVO().getStudentName());
                        // Only the MALE and FEMALE codes map to 男 and 女. Any other code, or a
                        // missing sex or student, gives an empty string. The other missing student
                        // fields give null.
                        setStuSexName(scheduling.getStudentDetailVO() != null && scheduling.getStudentDetailVO().getSex() != null ?
                                (
                                        scheduling.getStudentDetailVO().getSex().equals(ConsultSexEnum.MALE.getSexCode()) ? "男" :
                                                scheduling.getStudentDetailVO().getSex().equals(ConsultSexEnum.FEMALE.getSexCode()) ? "女" : ""
                                ) : "");
                        setStuNo(scheduling.getStudentDetailVO() == null ? null : scheduling.getStudentDetailVO().getStudentNo());
                        setCounselorName(scheduling.getCounselorName());
                        setApplySituation(scheduling.getApplySituation());
                        setApplyTime(scheduling.getApplyTime());
                        setStuDept(scheduling.getStudentDetailVO() == null ? null : scheduling.getStudentDetailVO().getDeptName());
                        setStuClass(scheduling.getStudentDetailVO() == null ? null : scheduling.getStudentDetailVO().getClassName());
                        setStuPhone(scheduling.getStudentDetailVO() == null ? null : scheduling.getStudentDetailVO().getPhone());
                        setStuTutors(scheduling.getStudentDetailVO() == null ? null : scheduling.getStudentDetailVO().getTutorsName());
                        // A slot counts as communicated only when its schedule result has an id.
                        setConsultStatus(scheduling.getScheduleResult() != null && scheduling.getScheduleResult().getId() != null ? "已沟通" : "未沟通");
                    }
                });
            });
        }
        return expList;
    }

    @Override
    public List<StudentConsulationRecordExportTemplate> searchForexportCounselorHistoryApplys(StudentCousultRecordSearchParam studentCousultRecordSearchParam) {
        List<StudentConsulationRecordExportTemplate> exportData = new Vector<>();
        List<SchedulingVO> schedulingVOS = getAllScheduledSchedulingsByCounselor(studentCousultRecordSearchParam);
        if (schedulingVOS != null && schedulingVOS.size() > 0) {
            schedulingVOS.stream().forEach(scheduling -> {
                exportData.add(new StudentConsulationRecordExportTemplate() {
                    {
                        setStuName(scheduling.getStudentDetailVO() == null ? null : scheduling.getStudentDetailVO().getStudentName());
                        setStuNo(scheduling.getStudentDetailVO() == null ? null : scheduling.getStudentDetailVO().getStudentNo());
                        setStuSexName(scheduling.getStudentDetailVO() != null && scheduling.getStudentDetailVO().getSex() != null ?
                                (
                                        scheduling.getStudentDetailVO().getSex().equals(ConsultSexEnum.MALE.getSexCode()) ? "男" :
                                                scheduling.getStudentDetailVO().getSex().equals(ConsultSexEnum.FEMALE.getSexCode()) ? "女" : ""
                                ) : "");
                        setPhone(scheduling.getStudentDetailVO() == null ? null : scheduling.getStudentDetailVO().getPhone());
                        setStuTutors(scheduling.getStudentDetailVO() == null ? null : scheduling.getStudentDetailVO().getTutorsName());
                        // The consult count is the counselor order rendered as text. It is null
                        // when no apply count record exists.
                        setConsultCount(scheduling.getStuApplyCount() != null && scheduling.getStuApplyCount().getId() != null ? String.valueOf(scheduling.getStuApplyCount().getCounselorOrder()) : null);
                        // The attention level name is empty unless the result has a level with an
                        // id.
                        setAttentionLevelName(scheduling.getScheduleResult() != null && scheduling.getScheduleResult().getAttentionLevel() != null && scheduling.getScheduleResult().getAttentionLevel().getId() != null ? scheduling.getScheduleResult().getAttentionLevel().getLevelName() : "");
                        setDeptName(scheduling.getStudentDetailVO() == null ? null : scheduling.getStudentDetailVO().getDeptName());
                        setMajorName(scheduling.getStudentDetailVO() == null ? null : scheduling.getStudentDetailVO().getMajorName());
                        setGrade(scheduling.getStudentDetailVO() == null ? null : scheduling.getStudentDetailVO().getGrade());
                        setClassName(scheduling.getStudentDetailVO() == null ? null : scheduling.getStudentDetailVO().getClassName());
                        // Referral status names come from the referral status code. "无" means no
                        // referral record exists.
                        setReferralStatus(scheduling.getStuReferral() != null && scheduling.getStuReferral().getId() != null ? StuReferralUtil.getInstance().getReferralStatusNameByCode(scheduling.getStuReferral().getReferralStatus()) : "无");
                        setReferralThirdStatus(scheduling.getStuThirdReferralVO() != null && scheduling.getStuThirdReferralVO().getId() != null ? "是" : "否");
                    }
                });
            });
        }
        return exportData;
    }

    @Override
    public Integer getCurrentMonthWeekDayByApp(LocalDate currentDate) {
        //判断是本月的第几周
        Map<Integer, Map<Integer, LocalDate>> monthDetail = MonthWeekUtil
                .INSTANCE
                .getCurrentMonthWeeks(currentDate.getYear(), currentDate.getMonthValue());

        // The week is found by an inclusive range check on both ends: the first and last day of a
        // week both match. The first week that contains the date wins. If no week contains it, -1
        // is returned, so callers must treat -1 as "not in this month".
        for (Integer weeks : monthDetail.keySet()) {
            // get() throws NoSuchElementException if a week has no days, so every week returned by
            // getCurrentMonthWeeks must hold at least one date.
            LocalDate weekStartDate = monthDetail.get(weeks).values().stream().min(LocalDate::compareTo).get();
            LocalDate weekEndDate = monthDetail.get(weeks).values().stream().max(LocalDate::compareTo).get();
            if (currentDate.equals(weekStartDate) ||
                    (currentDate.isAfter(weekStartDate) && currentDate.isBefore(weekEndDate))
                    || currentDate.isEqual(weekEndDate)
            ) {
                return weeks;
            }
        }
        return -1;

    }

    @Override
    public SchedulingSearchResultVO getSchedulingsByApp(SchedulingVO schedulingVO) {
        Counselor counselor = com.mirario.psychological.consultation.util.CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        if (counselor != null && counselor.getId() != null) {
            // The counselor id always comes from the logged-in account and overwrites any id sent
            // in the request, so the query only covers this counselor's own schedule.
            schedulingVO.setCounselorId(counselor.getId());
            // appMonthWeek must be a week key for the given year and month. Otherwise get() yields
            // null and this line throws. The week's earliest and latest days become the query
            // range.
            schedulingVO.setAppStartDateParam(com.mirario.psychological.consultation.util.MonthWeekUtil.INSTANCE.getCurrentMonthWeeks(schedulingVO.getYear(), schedulingVO.getMonth()).get(schedulingVO.getAppMonthWeek()).values().stream().min(LocalDate::compareTo).get());
            schedulingVO.setAppEndDateParam(com.mirario.psychological.consultation.util.MonthWeekUtil.INSTANCE.getCurrentMonthWeeks(schedulingVO.getYear(), schedulingVO.getMonth()).get(schedulingVO.getAppMonthWeek()).values().stream().max(LocalDate::compareTo).get());
            // The fields are filled in an instance initializer. The scheduling query depends on
            // the date range and counselor id set above, so those setters must run before this
            // object is built.
            return new SchedulingSearchResultVO() {
                {
                    setScheduleTimeSets(scheduleTimeService.searchScheduleTimeSettingsByMonth(schedulingVO.getYear(), schedulingVO.getMonth()));
                    setCurrentMonthSchedulings(getAppSchedulingsDetailByCondition(schedulingVO));
                }
            };
        } else {
            // Callers whose account has no counselor record get this exception instead of an empty
            // result.
            throw new RuntimeException("当前用户不是咨询师");
        }
    }

    @Override
    public List<SchedulingVO> getAppSchedulingsDetailByCondition(SchedulingVO schedulingVO) {
        return baseMapper.getAppSchedulingsDetailByCondition(schedulingVO);
    }

    @Override
    public List<SchedulingVO> selectCounselorToCheckSchedulingsByWeekForApp(SchedulingVO schedulingVO) {
        Counselor counselor = com.mirario.psychological.consultation.util.CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        if (counselor != null && counselor.getId() != null) {
            Map<Integer, LocalDate> weekData =
                    com.mirario.psychological.consultation.util.MonthWeekUtil.INSTANCE.getCurrentMonthWeekDays(schedulingVO.getYear(), schedulingVO.getMonth(), schedulingVO.getAppMonthWeek());
            // The query range spans from the earliest to the latest day of the requested week,
            // inclusive of both.
            schedulingVO.setStartDateParam(weekData.values().stream().min(LocalDate::compareTo).get());
            schedulingVO.setEndDateParam(weekData.values().stream().max(LocalDate::compareTo).get());
            schedulingVO.setCounselorId(counselor.getId());
            List<SchedulingVO> schedulingVOS = baseMapper.selectCounselorToCheckSchedulingsByWeekForApp(schedulingVO);
            // The mapper result is iterated directly, so it must not be null. Student details are
            // attached only to slots that have an apply with an id. Other slots keep whatever
            // student detail the mapper set.
            schedulingVOS.stream().forEach(scheduling -> {
                if (scheduling.getCommonStuApply() != null && scheduling.getCommonStuApply().getId() != null) {
                    scheduling.setStudentDetailVO(searchStudentSimpleDetailById(scheduling.getCommonStuApply().getStudentId()));
                }
            });
            return schedulingVOS;
        } else {
            throw new RuntimeException("当前用户不是咨询师");
        }
    }

    @Override
    public SchedulingVO getMobileApplyDetailByScheduleId(HashMap<String, Object> param) {
        SchedulingVO schedulingVO = baseMapper.getMobileApplyDetailByScheduleId(param);
        if (schedulingVO != null && schedulingVO.getCommonStuApply() != null && schedulingVO.getCommonStuApply().getStudentId() != null) {
            schedulingVO.setStudentDetailVO(searchStudentSimpleDetailById(schedulingVO.getCommonStuApply().getStudentId()));
        }
        // The "fully filled" flag is set only when a register form with an id exists. Otherwise it
        // keeps its default.
        if (schedulingVO != null && schedulingVO.getCommonRegisterForm() != null && schedulingVO.getCommonRegisterForm().getId() != null) {
            schedulingVO.setIsRegisterFormFullFilled(RegisterFormUtil.INSTANCE.isFullFilled(schedulingVO.getCommonRegisterForm()));
        }
        return schedulingVO;
    }

    /**
     * This returns the largest value, starting from 0. An empty list or all-negative values gives
     * 0, for example [3, 7, 2] gives 7 and [-4] gives 0. A null element throws on unboxing.
     */
    private int analysisMaxLength(List<Integer> integers) {
        int maxNum = 0;
        for (Integer val : integers) {
            if (val.intValue() > maxNum) {
                maxNum = val;
            }
        }
        return maxNum;
    }

    /**
     * This groups schedulings by date, keeping input order within each date. Hashtable rejects
     * null keys, so a scheduling with a null date throws NullPointerException.
     */
    private Map<LocalDate, List<SchedulingVO>> analysisScheduling(List<SchedulingVO> schedulingVOS) {
        Map<LocalDate, List<SchedulingVO>> map = new Hashtable<>();
        for (SchedulingVO schedulingVO : schedulingVOS) {
            if (!map.containsKey(schedulingVO.getScheduleDate())) {
                map.put(schedulingVO.getScheduleDate(), new Vector<SchedulingVO>() {{
                    add(schedulingVO);
                }});
            } else {
                map.get(schedulingVO.getScheduleDate()).add(schedulingVO);
            }
        }
        return map;
    }

    @Override
    public List<SchedulingVO> searchStudentHistoryApplysByAdmin(SchedulingVO schedulingVO) {
        // The role check runs before any query, so non-admins never reach the database call.
        if (!CounselorRoleUtil.INSTANCE.isCounselorAdmin()) {
            throw new RuntimeException("当前用户不是管理员角色，不可以进行操作");
        }
        List<SchedulingVO> schedulingVOS = baseMapper.searchStudentHistoryApplysByAdmin(schedulingVO);
        schedulingVOS.stream().forEach(scheduling -> {
            if (scheduling.getCommonStuApply() != null && scheduling.getCommonStuApply().getId() != null) {
                scheduling.setStudentDetailVO(searchStudentSimpleDetailById(scheduling.getCommonStuApply().getStudentId()));
                // The register form's student detail is looked up only when both the apply and the
                // form exist. It uses the apply's student id.
                if (scheduling.getCommonRegisterForm() != null && scheduling.getCommonRegisterForm().getId() != null) {
                    scheduling.getCommonRegisterForm().setRegisterFormStudentDetailVO(registerFormService.selectStudentDetail(scheduling.getCommonStuApply().getStudentId()));
                }
            }
        });
        return schedulingVOS;
    }
}
