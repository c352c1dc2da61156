package com.mirario.psychological.consultation.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.newcapec.basedata.feign.IStudentClient;
import com.mirario.psychological.consultation.entity.Counselor;
import com.mirario.psychological.consultation.entity.Scheduling;
import com.mirario.psychological.consultation.entity.StuApply;
import com.mirario.psychological.consultation.enums.ConsultSchedulingOrderStatusEnum;
import com.mirario.psychological.consultation.enums.ConsultStuApplyEnum;
import com.mirario.psychological.consultation.enums.ScheduleCreateTypeEnum;
import com.mirario.psychological.consultation.mapper.SchedulingMapper;
import com.mirario.psychological.consultation.param.scheduling.batch.CommonBatchParam;
import com.mirario.psychological.consultation.param.scheduling.batch.SaveSchedulingBatchParam;
import com.mirario.psychological.consultation.param.scheduling.ordinary.SaveSchedulingsParam;
import com.mirario.psychological.consultation.schedule.batch.CounselorScheduleUtil;
import com.mirario.psychological.consultation.service.IAttentionLevelService;
import com.mirario.psychological.consultation.service.IInitialInterviewService;
import com.mirario.psychological.consultation.service.IRegisterFormService;
import com.mirario.psychological.consultation.service.IScheduleResultService;
import com.mirario.psychological.consultation.service.IScheduleTimeService;
import com.mirario.psychological.consultation.service.ISchedulingService;
import com.mirario.psychological.consultation.service.IStuApplyCountService;
import com.mirario.psychological.consultation.service.IStuApplyService;
import com.mirario.psychological.consultation.service.IStuReferralService;
import com.mirario.psychological.consultation.util.CounselorCommonUtil;
import com.mirario.psychological.consultation.util.CounselorRoleUtil;
import com.mirario.psychological.consultation.util.MonthWeekUtil;
import com.mirario.psychological.consultation.vo.BaseAreasVO;
import com.mirario.psychological.consultation.vo.SchedulingSearchResultVO;
import com.mirario.psychological.consultation.vo.SchedulingVO;
import com.mirario.psychological.consultation.vo.SimpleStudentDetailVO;
import java.time.LocalDate;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.lang.StringUtils;
import org.springblade.core.secure.utils.AuthUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SchedulingServiceImpl extends ServiceImpl<SchedulingMapper, Scheduling> implements ISchedulingService {

    @Autowired
    private IScheduleTimeService scheduleTimeService;
    /**
     * Injected as a lazy proxy, so the target bean is resolved on first call rather than when this
     * service is created.
     */
    @Lazy
    @Autowired
    private IStuApplyService stuApplyService;
    @Autowired
    private IRegisterFormService registerFormService;
    @Autowired
    private IScheduleResultService scheduleResultService;
    /**
     * Injected as a lazy proxy, like stuApplyService.
     */
    @Lazy
    @Autowired
    private IStuReferralService stuReferralService;
    @Autowired
    private IStuApplyCountService stuApplyCountService;
    @Autowired
    private IAttentionLevelService attentionLevelService;
    @Autowired
    private IStudentClient studentClient;
    @Autowired
    private IInitialInterviewService initialInterviewService;

    /**
     * 分页查询排班的简洁信息（所有排班都可以查询，预约前端后台都可以调用但是查询到的数据是不同的）
     * @param scheduling
     * @return
     */
    @Override
    public IPage<SchedulingVO> selectSchedulingPage(IPage<SchedulingVO> page, SchedulingVO scheduling) {
        // The mapper receives the page for paging, and its result becomes this page's records.
        return page.setRecords(baseMapper.selectSchedulingPage(page, scheduling));
    }

    /**
     * 根据id查询排班记录
     * @param id
     * @return
     */
    @Override
    public Scheduling selectSchedulingById(Long id) {
        Scheduling sheduling = getById(id);
        // Rows whose deleted flag is 1 are treated as absent, so callers get null both for a
        // missing id and for a logically deleted row.
        if(sheduling != null && sheduling.getIsDeleted().intValue() != 1){
            return sheduling;
        }else{
            return null;
        }
    }

    /**
     * 获取可用的校区数据
     * @return
     */
    @Override
    public List<BaseAreasVO> getAvailableAreas() {
        return baseMapper.getAvailableAreas();
    }

    /**
     * 统计浏览区校区下，有哪些有排班可供预约的咨询师
     * @param scheduling
     * @return
     */
    @Override
    public Integer countCounselorScheduleCountWithCampusId(Scheduling scheduling) {
        return baseMapper.countCounselorScheduleCountWithCampusId(scheduling);
    }

    /**
     * 根据校区编码查询校区信息
     * @param id 校区编号
     * @return
     */
    @Override
    public BaseAreasVO getAreaDetail(Long id) {
        return baseMapper.getAreaDetail(id);
    }

    /**
     * 获取一段时间的排班情况
     * @param schedulingVO
     * @return
     */
    @Override
    public SchedulingSearchResultVO getSchedulingsByMonthAndCampus(SchedulingVO schedulingVO) {
        //当前是按周查询，则设置查询的日期区间
        if(schedulingVO.getQueryWeek() != null){
            //获取指定月份的包含日期信息的周集合
            Map<Integer,LocalDate> weeksData = MonthWeekUtil.INSTANCE.getCurrentMonthWeeks(schedulingVO.getYear(),schedulingVO.getMonth()).get(schedulingVO.getQueryWeek());
            //获取当前周的日期区间
            schedulingVO.setStartDateParam(weeksData.values().stream().min(LocalDate::compareTo).get());
            schedulingVO.setEndDateParam(weeksData.values().stream().max(LocalDate::compareTo).get());
        }
        //构建返回数据
        return new SchedulingSearchResultVO(){{
            //查询范围对应的模版排班时间信息
            setScheduleTimeSets(scheduleTimeService.searchScheduleTimeSettingsByMonth(schedulingVO.getYear(), schedulingVO.getMonth()));
            //查询指定时间内的排班信息
            setCurrentMonthSchedulings(getSchedulingsDetailByCondition(schedulingVO));
        }};
    }

    /**
     * 获取某个时间段内的排班信息
     * @param schedulingVO
     * @return
     */
    @Override
    public List<SchedulingVO> getSchedulingsDetailByCondition(SchedulingVO schedulingVO) {
        return baseMapper.getSchedulingsDetailByCondition(schedulingVO);
    }

    /**
     * 保存排班数据
     * @param saveSchedulingsParam
     * @return
     */
    @Transactional(readOnly = false, rollbackFor = {Error.class, Exception.class})
    @Override
    public boolean operationBatch(SaveSchedulingsParam saveSchedulingsParam) {
        // 当前登录用户是管理员角色才可以操作
        if(!CounselorRoleUtil.INSTANCE.isCounselorAdmin()){
            // The admin check comes before any read or write, so non-admins change nothing.
            throw new RuntimeException("\u5f53\u524d\u7528\u6237\u4e0d\u662f\u7ba1\u7406\u5458\u89d2\u8272\uff0c\u4e0d\u53ef\u4ee5\u8fdb\u884c\u64cd\u4f5c");
        }
        //获取当前登录的角色账户信息
        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        List<Scheduling> toOperateSchedulings = saveSchedulingsParam.getToOperateSchedulings();
        // A null or empty submission skips both passes and returns true. An empty list therefore
        // never clears a month's schedules.
        if(toOperateSchedulings != null && toOperateSchedulings.size() > 0){
            //排班操作定义为当前月份，只可以操作本月份未来的排班时间，并且对应的变化和查询的年月信息不同，要抛出异常
            Vector<Scheduling> updateForms = new Vector<>();
            List<Long> toRemoveIds = new Vector<>();
            List<Long> existIds = new Vector<>();
            LocalDate nowDate = LocalDate.now();
            //依次校验界面上提交的排班记录在数据库中是否匹配对应的排班记录
            toOperateSchedulings.stream().forEach(toOperateSchedule -> {
                //只处理日期在当前日期之后的数据
                if(toOperateSchedule.getScheduleDate().isAfter(nowDate)){
                    //校验日期数据是否匹配约定
                    if(toOperateSchedule.getScheduleDate().getMonthValue() != saveSchedulingsParam.getMonth().intValue()){
                        throw new RuntimeException("\u6392\u73ed\u65e5\u671f\u4e0e\u65e5\u671f\u53c2\u6570\u7684\u6708\u4efd\u4e0d\u4e00\u81f4");
                    }
                    //ID不为空，则表明是需要更新的数据
                    if(toOperateSchedule.getId() != null){
                        // An entry with an id is not written back. Its id only marks that row as
                        // kept, so the deletion pass below spares it.
                        existIds.add(toOperateSchedule.getId());
                    }else{
                        //新增的数据，则需要匹配日期、咨询师，时间段区间是否存在排班
                        Scheduling schedulingExisits = this.getOne(
                                Wrappers.<Scheduling>query().lambda()
                                        .eq(Scheduling::getYear, saveSchedulingsParam.getYear())
                                        .eq(Scheduling::getMonth, saveSchedulingsParam.getMonth())
                                        .eq(Scheduling::getScheduleDate, toOperateSchedule.getScheduleDate())
                                        .eq(Scheduling::getCampusId, saveSchedulingsParam.getCampusId())
                                        .eq(Scheduling::getCounselorId, toOperateSchedule.getCounselorId())
                                        .eq(Scheduling::getStartTime, toOperateSchedule.getStartTime())
                                        .eq(Scheduling::getEndTime, toOperateSchedule.getEndTime())
                                        .eq(Scheduling::getIsDeleted, 0)
                                        .eq(Scheduling::getScheduleToApply, ScheduleCreateTypeEnum.CREATE_TYPE_SCHEDULING.getCreateTypeCode())
                        );
                        // If the same slot (date, counselor, start and end time, active,
                        // scheduling type) already exists on this campus, its id is reused at the
                        // else branch and nothing is inserted, so resubmitting a slot does not
                        // duplicate it.
                        if(schedulingExisits == null || schedulingExisits.getId() == null){
                            //判断该时间段排班在其他校区有没有对应存在的数据
                            Scheduling schedulingOther = this.getOne(
                                    Wrappers.<Scheduling>query().lambda()
                                            .eq(Scheduling::getYear, saveSchedulingsParam.getYear())
                                            .eq(Scheduling::getMonth, saveSchedulingsParam.getMonth())
                                            .eq(Scheduling::getScheduleDate, toOperateSchedule.getScheduleDate())
                                            .eq(Scheduling::getCounselorId, toOperateSchedule.getCounselorId())
                                            .eq(Scheduling::getStartTime, toOperateSchedule.getStartTime())
                                            .eq(Scheduling::getEndTime, toOperateSchedule.getEndTime())
                                            .eq(Scheduling::getIsDeleted, 0)
                                            .eq(Scheduling::getScheduleToApply, ScheduleCreateTypeEnum.CREATE_TYPE_SCHEDULING.getCreateTypeCode())
                            );
                            // This lookup has no campus filter. The same-campus case was ruled out
                            // just above, so a hit here means the counselor already holds this
                            // slot on another campus, and the whole batch is rejected.
                            if(schedulingOther != null && schedulingOther.getId() != null){
                               throw new RuntimeException(
                                       "\u54a8\u8be2\u5e08(" + CounselorCommonUtil.INSTANCE.selectCounselorById(toOperateSchedule.getCounselorId()).getCounselorName() + ")"
                                       + "\u4e8e"+toOperateSchedule.getScheduleDate()+"\u7684"
                                       + toOperateSchedule.getStartTime() + "-" + toOperateSchedule.getEndTime()
                                       + "\u65f6\u95f4\u6bb5\u5185\uff0c\u5728\u5176\u4ed6\u6821\u533a("+getAreaDetail(schedulingOther.getCampusId()).getAreaName()+")\u5df2\u6709\u6392\u73ed\u6570\u636e"
                               );
                            }
                            //设置年、月、校区信息
                            toOperateSchedule.setYear(saveSchedulingsParam.getYear());
                            toOperateSchedule.setMonth(saveSchedulingsParam.getMonth());
                            toOperateSchedule.setCampusId(saveSchedulingsParam.getCampusId());
                            //设置预约状态
                            toOperateSchedule.setConsultStatus(ConsultSchedulingOrderStatusEnum.WAIT.getStatusCode());
                            //设置操作人信息和创建时间等信息
                            toOperateSchedule.setCreateTime(new Date());
                            // The operator is null when the admin account has no counselor record,
                            // and createUser is then left null.
                            toOperateSchedule.setCreateUser(counselor == null ? null : counselor.getId());
                            toOperateSchedule.setIsDeleted(0);
                            toOperateSchedule.setScheduleToApply(ScheduleCreateTypeEnum.CREATE_TYPE_SCHEDULING.getCreateTypeCode());
                            //保存到数据库
                            this.save(toOperateSchedule);
                            // The id is read after save because the insert fills the generated key
                            // into the entity. Recording it keeps the new row out of the deletion
                            // pass.
                            existIds.add(toOperateSchedule.getId());
                        }else{
                            existIds.add(schedulingExisits.getId());
                        }
                    }
                }
            });
            //对数据库中的排班数据跟页面传入的排班数据进行匹配，确认是否删除排班、排班是否已经被预约，如果是则不可以删除排班
            //查询数据库对应类型的排班数据（只需要比较月份下的数据）
            List<SchedulingVO> schedulingsDb = getSchedulingsDetailByCondition(new SchedulingVO(){{
                setYear(saveSchedulingsParam.getYear());
                setMonth(saveSchedulingsParam.getMonth());
                setCampusId(saveSchedulingsParam.getCampusId());
            }});
            //过滤出那些没有预约过的数据进行删除操作
            schedulingsDb.stream().forEach(scheduleDb -> {
                //只处理日期在当前日期之后的数据
                if(scheduleDb.getScheduleDate().isAfter(nowDate)){
                    //数据库中的数据不在前端传入的数据中，则进行删除
                    if(!existIds.contains(scheduleDb.getId())){
                        //判断是否存在预约状态,不是一个预约状态的也不可以进行删除
                        if(!scheduleDb.getConsultStatus().equals(ConsultSchedulingOrderStatusEnum.WAIT.getStatusCode())){
                            throw new RuntimeException(
                                    "\u54a8\u8be2\u5e08" + CounselorCommonUtil.INSTANCE.selectCounselorById(scheduleDb.getCounselorId()).getCounselorName()
                                    + "\u5728"+scheduleDb.getScheduleDate() + "\u7684\u6392\u73ed\u4e0d\u662f\u5f85\u9884\u7ea6\u72b6\u6001\uff0c\u4e0d\u53ef\u4ee5\u5220\u9664"
                            );
                        }
                        //如果数据库中已经有预约该时段的，也是不可以进行删除
                        if(scheduleDb.getApplyCount().intValue() > 0){
                            throw new RuntimeException(
                                    "\u54a8\u8be2\u5e08" + CounselorCommonUtil.INSTANCE.selectCounselorById(scheduleDb.getCounselorId()).getCounselorName()
                                            + "\u5728"+scheduleDb.getScheduleDate() + "\u7684\u6392\u73ed\u5df2\u6709\u8fc7\u9884\u7ea6\u6570\u636e\uff0c\u4e0d\u53ef\u4ee5\u5220\u9664"
                            );
                        }
                        toRemoveIds.add(scheduleDb.getId());
                    }
                }
            });

            //将需要删除的排班进行删除操作
            if(toRemoveIds != null && toRemoveIds.size() > 0){
                logicalRemoveByIds(new HashMap<String,Object>(){{
                    // The map keys are the parameter names passed to the mapper statement, so they
                    // must not be renamed on one side only.
                    put("ids", toRemoveIds);
                    put("updateUserId",counselor == null ? null : counselor.getId());
                }});
            }
        }
        return true;
    }

    /**
     * 批量排班
     * @param saveSchedulingsParam
     * @return
     */
    @Transactional(readOnly = false, rollbackFor = {Error.class, Exception.class})
    @Override
    public boolean saveSchedulingBatch(SaveSchedulingBatchParam saveSchedulingsParam) {
        // 当前登录用户是管理员角色才可以操作
        if(!CounselorRoleUtil.INSTANCE.isCounselorAdmin()){
            throw new RuntimeException("\u5f53\u524d\u7528\u6237\u4e0d\u662f\u7ba1\u7406\u5458\u89d2\u8272\uff0c\u4e0d\u53ef\u4ee5\u8fdb\u884c\u64cd\u4f5c");
        }
        //获取当前登录的角色账户信息
        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        String operationType = null;
        CommonBatchParam commonBatchParam = null;
        // By-day settings win. By-week is used only when no by-day week sets were given.
        if(saveSchedulingsParam.getSaveByDayBatchParam() != null && saveSchedulingsParam.getSaveByDayBatchParam().getScheduleWeekSets() != null && saveSchedulingsParam.getSaveByDayBatchParam().getScheduleWeekSets().size() > 0){
            //设置操作类型为按日排班操作
            operationType = "schedule_by_day";
            commonBatchParam = saveSchedulingsParam.getSaveByDayBatchParam();
        }
        // When neither parameter carries week sets, no handler runs and the method still returns
        // true.
        if(StringUtils.isBlank(operationType) && saveSchedulingsParam.getSaveByWeekBatchParam() != null && saveSchedulingsParam.getSaveByWeekBatchParam().getScheduleWeekSets() != null && saveSchedulingsParam.getSaveByWeekBatchParam().getScheduleWeekSets().size() > 0){
            //设置操作类型为按周排班操作
            operationType = "schedule_by_week";
            commonBatchParam = saveSchedulingsParam.getSaveByWeekBatchParam();
        }

        if(commonBatchParam != null){
            // The operator must be set before dispatch because the handler receives only
            // commonBatchParam.
            commonBatchParam.setOperator(counselor);
        }

        // The operation type string is the key that selects the batch handler from the cache.
        if(StringUtils.isNotBlank(operationType)){
            //根据批量排班的参数，批量设置排班
            CounselorScheduleUtil.INSTANCE.getFromCache(operationType).scheduling(commonBatchParam);
        }

        return true;
    }

    /**
     * 批量逻辑删除排班数据
     * @param params
     * @return
     */
    @Override
    public boolean logicalRemoveByIds(HashMap<String,Object> params) {
        baseMapper.logicalRemoveByIds(params);
        return true;
    }

    /**
     * 根据id查询学生信息
     * @param studentId
     * @return
     */
    @Override
    public SimpleStudentDetailVO searchStudentSimpleDetailById(Long studentId){
        return baseMapper.searchStudentSimpleDetailById(studentId);
    }

    /**
     * 根据排班ID获取已批准的请假流程详情
     * @param scheduleId
     * @return
     */
    @Override
    public SchedulingVO getLeaveApplyDetailByScheduleId(Long scheduleId) {
        // Student details are attached only when the apply record carries a student id. Otherwise
        // the row is returned as queried, and it may be null.
        SchedulingVO schedulingVO = baseMapper.getLeaveApplyDetailByScheduleId(scheduleId);
        //如果查询到学生预约的记录，则查询学生的详细信息记录
        if(schedulingVO != null && schedulingVO.getCommonStuApply() != null && schedulingVO.getCommonStuApply().getStudentId() != null){
            //封装学生信息到排班记录中
            schedulingVO.setStudentDetailVO(
                    searchStudentSimpleDetailById(schedulingVO.getCommonStuApply().getStudentId())
            );
        }

        return schedulingVO;
    }

    /**
     * 根据排班ID获取待批准的请假流程详情
     * @param scheduleId
     * @return
     */
    @Override
    public SchedulingVO getToCheckApplyDetailByScheduleId(Long scheduleId) {
        SchedulingVO schedulingVO = baseMapper.getToCheckApplyDetailByScheduleId(scheduleId);
        //如果查询到学生预约的记录，则查询学生的详细信息记录
        if(schedulingVO != null && schedulingVO.getCommonStuApply() != null && schedulingVO.getCommonStuApply().getStudentId() != null){
            //封装学生信息到排班记录中
            schedulingVO.setStudentDetailVO(
                    searchStudentSimpleDetailById(schedulingVO.getCommonStuApply().getStudentId())
            );
        }

        return schedulingVO;
    }

    /**
     * 根据排班ID获取审批完成的请假流程详情
     * @param scheduleId
     * @return
     */
    @Override
    public SchedulingVO getCheckedApplyDetailByScheduleId(Long scheduleId) {
        SchedulingVO schedulingVO = baseMapper.getCheckedApplyDetailByScheduleId(scheduleId);
        //如果查询到学生预约的记录，则查询学生的详细信息记录
        if(schedulingVO != null && schedulingVO.getCommonStuApply() != null && schedulingVO.getCommonStuApply().getStudentId() != null){
            //封装学生信息到排班记录中
            schedulingVO.setStudentDetailVO(
                    searchStudentSimpleDetailById(schedulingVO.getCommonStuApply().getStudentId())
            );
        }

        return schedulingVO;
    }

    /**
     * 根据排班ID获取已批准的请假流程详情（不跟进所属学生的信息，主要用于服务内部其他的逻辑处理）
     * @param scheduleId
     * @return
     */
    @Override
    public SchedulingVO getLeaveApplyDetailByScheduleIdWithoutStudentDetail(Long scheduleId) {
        // Same query as getLeaveApplyDetailByScheduleId, without the extra student lookup.
        return baseMapper.getLeaveApplyDetailByScheduleId(scheduleId);
    }

    /**
     * 根据排班ID获取待批准的请假流程详情(不跟进所属学生的信息，主要用于服务内部其他的逻辑处理)
     * @param scheduleId
     * @return
     */
    @Override
    public SchedulingVO getToCheckApplyDetailByScheduleIdWithoutStudentDetail(Long scheduleId) {
        // Same query as getToCheckApplyDetailByScheduleId, without the extra student lookup.
        return baseMapper.getToCheckApplyDetailByScheduleId(scheduleId);
    }


    /**
     * 将排班的请假申请标记为已知晓，并将排班恢复为待预约状态
     * @param schedulingVO
     * @return
     */
    @Transactional(readOnly = false, rollbackFor = {Error.class, Exception.class})
    @Override
    public boolean markScheduleKnown(SchedulingVO schedulingVO) {
        //获取当前登录的角色账户信息
        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        // A logged-in user without a counselor record may continue only as an admin.
        if(counselor == null || counselor.getId() == null){
            if(!CounselorRoleUtil.INSTANCE.isCounselorAdmin()){
                throw new RuntimeException("\u5f53\u524d\u767b\u5f55\u7528\u6237\u4e0d\u662f\u54a8\u8be2\u5e08\uff0c\u4e0d\u53ef\u4ee5\u8fdb\u884c\u64cd\u4f5c");
            }
        }
        //获取排班对应的请假申请信息
        SchedulingVO schedulingDb = getLeaveApplyDetailByScheduleIdWithoutStudentDetail(schedulingVO.getId());
        // The query returns a row only when the schedule has an approved leave, so no row means
        // there is nothing to acknowledge.
        if(schedulingDb == null || schedulingDb.getId() == null){
            throw new RuntimeException("\u5f53\u524d\u6392\u73ed\u7684\u72b6\u6001\u4e0d\u662f\u8bf7\u5047\u4e2d\u7684\u72b6\u6001\uff0c\u4e0d\u9700\u8981\u77e5\u6653\u64cd\u4f5c");
        }
        if(schedulingDb.getCommonStuApply() == null || schedulingDb.getCommonStuApply().getId() == null){
            throw new RuntimeException("\u5f53\u524d\u6392\u73ed\u6ca1\u6709\u5bf9\u5e94\u7684\u8bf7\u5047\u7533\u8bf7");
        }
        //当前操作的用户是否是所属咨询师，或者是所属的管理员数据
        if(!CounselorRoleUtil.INSTANCE.isCounselorAdmin() && counselor.getId().longValue() != schedulingDb.getCounselorId().longValue()){
            throw new RuntimeException("\u5f53\u524d\u767b\u5f55\u7684\u7528\u6237\u4e0d\u662f\u8be5\u6392\u73ed\u8bb0\u5f55\u7684\u54a8\u8be2\u5e08\uff0c\u4e0d\u53ef\u4ee5\u8fdb\u884c\u64cd\u4f5c");
        }
        //修改学生预约表中的状态
        stuApplyService.updateById(new StuApply(){{
            setId(schedulingDb.getCommonStuApply().getId());
            // The apply record moves to the leave status and the schedule returns to WAIT. Both
            // updates share one transaction, so they change together or not at all.
            setApplyStatus(ConsultStuApplyEnum.LEAVED.getStatusCode());
            setIsDeleted(0);
            // For an admin without a counselor record, the update user is left null.
            setUpdateUser(counselor == null ? null : counselor.getId());
            setUpdateTime(new Date());
        }});

        //修改排班的预约状态为待预约的状态
        updateById(new Scheduling(){{
            setId(schedulingDb.getId());
            setConsultStatus(ConsultSchedulingOrderStatusEnum.WAIT.getStatusCode());
            setIsDeleted(0);
            setUpdateUser(counselor == null ? null : counselor.getId());
            setUpdateTime(new Date());
        }});

        return true;
    }
}
