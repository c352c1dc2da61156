package com.mirario.psychological.consultation.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.mirario.problematical.students.entity.StuAttention;
import com.mirario.problematical.students.entity.StuCounselor;
import com.mirario.problematical.students.entity.Students;
import com.mirario.problematical.students.entity.Track;
import com.mirario.problematical.students.entity.TrackAttention;
import com.mirario.problematical.students.enums.ProblematicStudentSourceTypeEnum;
import com.mirario.problematical.students.enums.ProblematicStudentTrackSourceTypeEnum;
import com.mirario.problematical.students.enums.ProblematicStudentTrackStatusEnum;
import com.mirario.problematical.students.enums.ProblematicTrackRemoveAttentionEnum;
import com.mirario.problematical.students.feign.IStudentsClient;
import com.mirario.problematical.students.vo.StudentsVO;
import com.mirario.problematical.students.vo.feign.AddCounselorFeignVO;
import com.mirario.problematical.students.vo.feign.AddStudentsFeignVO;
import com.mirario.problematical.students.vo.feign.ModifyTrackFeignVO;
import com.mirario.psychological.consultation.config.PsychologicalConsultationConfigUtil;
import com.mirario.psychological.consultation.entity.Counselor;
import com.mirario.psychological.consultation.entity.RegisterForm;
import com.mirario.psychological.consultation.entity.ScheduleResult;
import com.mirario.psychological.consultation.entity.Scheduling;
import com.mirario.psychological.consultation.entity.StuApply;
import com.mirario.psychological.consultation.entity.StuApplyCount;
import com.mirario.psychological.consultation.entity.StuReferral;
import com.mirario.psychological.consultation.enums.ConsultSchedulingOrderStatusEnum;
import com.mirario.psychological.consultation.enums.ConsultStuApplyEnum;
import com.mirario.psychological.consultation.enums.ConsultStuReferralEnum;
import com.mirario.psychological.consultation.mapper.SchedulingMapper;
import com.mirario.psychological.consultation.service.IRegisterFormService;
import com.mirario.psychological.consultation.service.IScheduleResultService;
import com.mirario.psychological.consultation.service.ISchedulingService;
import com.mirario.psychological.consultation.service.IStuApplyCountService;
import com.mirario.psychological.consultation.service.IStuApplyService;
import com.mirario.psychological.consultation.service.IStuReferralService;
import com.mirario.psychological.consultation.util.CounselorCommonUtil;
import com.mirario.psychological.consultation.util.PkGeneratorUtil;
import com.mirario.psychological.consultation.vo.SchedulingVO;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Vector;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.DateUtil;
import org.springblade.core.tool.utils.SpringUtil;
import org.springblade.system.entity.Dict;
import org.springblade.system.feign.IDictClient;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 排班记录表 服务实现类
 *
 */
@Service
public class SchedulingServiceImpl extends ServiceImpl<SchedulingMapper, Scheduling> implements ISchedulingService {
    @Lazy     //放在你要取得的对象的属性上，只有在使用的时候才会初始化，注入bean
    @Autowired
    private IStuApplyService stuApplyService;
    @Autowired
    private IRegisterFormService registerFormService;
    @Autowired
    private IScheduleResultService scheduleResultService;
    @Lazy
    @Autowired
    private IStuReferralService stuReferralService;
    @Autowired
    private IStuApplyCountService stuApplyCountService;

    @Override
    @Transactional(readOnly = false, rollbackFor = {Error.class, Exception.class})
    public boolean counselorSaveOrUpdateScheduleResultNew(ScheduleResult scheduleResult) {
        // The counselor is resolved from the logged-in account. A user who is not a counselor is
        // refused before any lookup.
        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        if (Objects.isNull(counselor) || Objects.isNull(counselor.getId())) {
            throw new RuntimeException("\u5f53\u524d\u7528\u6237\u4e0d\u662f\u54a8\u8be2\u5e08");
        }
        //查询对应的排班记录
        Scheduling scheduling = selectSchedulingById(scheduleResult.getScheduleId());
        // The schedule must exist and belong to the counselor making the call.
        if (Objects.isNull(scheduling) || Objects.isNull(scheduling.getId())) {
            throw new RuntimeException("\u672a\u67e5\u8be2\u5230\u54a8\u8be2\u5e08\u6392\u73ed\u4fe1\u606f\u5bf9\u5e94\u7684\u6570\u636e");
        }
        // Comparing longValue avoids == on boxed Long, which compares references outside the
        // cached range. A null counselorId on the schedule throws a NullPointerException here.
        if (scheduling.getCounselorId().longValue() != counselor.getId().longValue()) {
            throw new RuntimeException("\u8be5\u6392\u73ed\u8bb0\u5f55\u7684\u54a8\u8be2\u5e08\u4e0e\u5f53\u524d\u767b\u5f55\u7684\u7528\u6237\u4fe1\u606f\u4e0d\u4e00\u81f4");
        }
        // Hour and minute come from two separate now() calls. They are compared only with the
        // schedule's start time below.
        int currHour = LocalDateTime.now().getHour();
        int currMinute =  LocalDateTime.now().getMinute();
        // getOne throws when more than one row matches. If a schedule ever had two non-deleted
        // records, every add and edit for it would fail here.
        ScheduleResult scheduleResultDb = scheduleResultService.getOne(Wrappers.<ScheduleResult>query().lambda()
                .eq(ScheduleResult::getScheduleId, scheduleResult.getScheduleId())
                .eq(ScheduleResult::getIsDeleted, 0)
        );
        StuApply stuApply; //对应的预约记录
        // An add needs an apply still in PASS. An edit needs one already in FINISHED, the status
        // the add path sets at the end. An edit therefore only finds a record that a completed add
        // produced.
        if (Objects.isNull(scheduleResult.getId())) {//判断是否是新增沟通记录
            stuApply = stuApplyService.getOne(Wrappers.<StuApply>query().lambda()
                    .eq(StuApply::getScheduleId, scheduleResult.getScheduleId())
                    .eq(StuApply::getApplyStatus, ConsultStuApplyEnum.PASS.getStatusCode())
                    .eq(StuApply::getIsDeleted, 0)
            );
        } else {
            stuApply = stuApplyService.getOne(Wrappers.<StuApply>query().lambda()
                    .eq(StuApply::getScheduleId, scheduleResult.getScheduleId())
                    .eq(StuApply::getApplyStatus, ConsultStuApplyEnum.FINISHED.getStatusCode())
                    .eq(StuApply::getIsDeleted, 0)
            );
        }

        boolean isAddOperation = false; //是否是新增操作
        boolean updateOperationIsNeedModify = false; //本次操作是更新操作是否需要修改重点学生相应的底层数据（比如：重点管里-一览-追踪）
        Long resultId = null; //沟通记录ID（用于重点学生追踪记录）
        SchedulingVO schedulingVO = new SchedulingVO();
        //查询该学生在当前咨询师下的历史预约
        schedulingVO.setCounselorId(scheduling.getCounselorId());
        // stuApply may still be null here. The history query then runs with a null studentId
        // before the null checks further down. Its result is only used on the add path.
        schedulingVO.setStudentId(stuApply == null ? null : stuApply.getStudentId());
        List<SchedulingVO> schedulingVOS = baseMapper.searchStudentHistoryApplysNew(schedulingVO);
        // A null id on the input means an add, and any id means an edit.
        if (Objects.isNull(scheduleResult.getId())) {
            if (Objects.isNull(stuApply) || Objects.isNull(stuApply.getId())) {
                throw new RuntimeException("\u8be5\u54a8\u8be2\u5e08\u7684\u6392\u73ed\u8bb0\u5f55\u6ca1\u6709\u5bf9\u5e94\u5b66\u751f\u5df2\u901a\u8fc7\u4e14\u5f85\u5b8c\u6210\u7684\u9884\u7ea6\u8bb0\u5f55");
            }
            // Records cannot be written before the schedule date.
            if (LocalDate.now().isBefore(scheduling.getScheduleDate())) { //当前日期小于排班日期
                throw new RuntimeException("\u8bf7\u5728\u54a8\u8be2\u5f53\u5929\u54a8\u8be2\u5b8c\u4e4b\u540e\u586b\u5199\u6c9f\u901a\u8bb0\u5f55");
            }
            //scheduleToApply为1时，咨询当天需在开始时间之后才能填写沟通记录
            if ("1".equals(scheduling.getScheduleToApply())) {
                //开始时间为时:分格式，按小时和分钟分别比较
                String[] startTimeArr = scheduling.getStartTime().split(":");
                // The start time must be in "hour:minute" form. A missing colon raises
                // ArrayIndexOutOfBoundsException, and a non-numeric part raises
                // NumberFormatException. Both abort the transaction.
                int startHour = Integer.valueOf(startTimeArr[0]);
                int startMunite = Integer.valueOf(startTimeArr[1]);
                // The time check applies only on the schedule date itself. Earlier dates were
                // already rejected above, and later dates pass without it. For a start of 14:30,
                // saving at 14:29 is refused and saving at 14:30 is allowed.
                if (LocalDate.now().isEqual(scheduling.getScheduleDate()) //当天
                        && //开始时间在当前时间之后
                        (startHour > currHour ||
                                (startHour == currHour && startMunite > currMinute)
                        )){
                    throw new RuntimeException("\u54a8\u8be2\u5f00\u59cb\u65f6\u95f4\u4e3a\uff1a"+ scheduling.getStartTime() +"\uff0c\u8bf7\u5728\u8be5\u65f6\u95f4\u4e4b\u540e\u5b8c\u6210\u6c9f\u901a\u8bb0\u5f55\u4fe1\u606f");
                }
            }
            // The consultation count is the number of history rows plus 2. For example, 3 earlier
            // history rows give an applyCount of 5.
            scheduleResult.setApplyCount(schedulingVOS.size() + 2);
            //同一排班记录不可重复添加沟通记录
            if (Objects.nonNull(scheduleResultDb) && Objects.nonNull(scheduleResultDb.getId())) {
                throw new RuntimeException("\u8be5\u6392\u73ed\u8bb0\u5f55\u5df2\u6709\u6c9f\u901a\u8bb0\u5f55\u4fe1\u606f\uff0c\u4e0d\u53ef\u91cd\u590d\u6dfb\u52a0");
            } else {
                //查询学生在该咨询师下的登记表
                RegisterForm stuTeaRegform = registerFormService.getOne(Wrappers.<RegisterForm>query().lambda()
                        .eq(RegisterForm::getTeacherId, scheduling.getCounselorId())
                        .eq(RegisterForm::getStudentId, stuApply.getStudentId())
                        .eq(RegisterForm::getIsDeleted, 0)
                );
                // A registration form between this counselor and student must exist before any
                // record is written.
                if (Objects.isNull(stuTeaRegform) || Objects.isNull(stuTeaRegform.getId())) {
                    throw new RuntimeException("\u7533\u8bf7\u9884\u7ea6\u7684\u5b66\u751f\u5c1a\u672a\u586b\u5199\u767b\u8bb0\u8868\uff0c\u8bf7\u5148\u8865\u5168\u767b\u8bb0\u8868\u4fe1\u606f");
                } else {
                    //保存沟通记录信息
                    ScheduleResult scheduleResultToSave = new ScheduleResult() {{
                        setScheduleId(scheduleResult.getScheduleId());
                        setHasTakedMedicine(scheduleResult.getHasTakedMedicine());
                        setLevelId(scheduleResult.getLevelId());
                        setFirstImpression(scheduleResult.getFirstImpression());
                        setConsultContent(scheduleResult.getConsultContent());
                        setMainComplaint(scheduleResult.getMainComplaint());
                        setBaseSituation(scheduleResult.getBaseSituation());
                        setRiskAssessment(scheduleResult.getRiskAssessment());
                        setDiagnosticAssessment(scheduleResult.getDiagnosticAssessment());
                        setTreatment(scheduleResult.getTreatment());
                        setAdviceDept(scheduleResult.getAdviceDept());
                        setAdviceStudent(scheduleResult.getAdviceStudent());
                        setObjectiveDescription(scheduleResult.getObjectiveDescription());
                        setKeyPointsConsultation(scheduleResult.getKeyPointsConsultation());
                        setNextHandleSuggestions(scheduleResult.getNextHandleSuggestions());
                        setReferralConsultName(scheduleResult.getReferralConsultName());
                        setReferralOfficeName(scheduleResult.getReferralOfficeName());
                        setOtherInstruction(scheduleResult.getOtherInstruction());
                        setNextConsultTime(scheduleResult.getNextConsultTime());
                        setConsultTime(scheduleResult.getConsultTime());
                        setConsultType(scheduleResult.getConsultType());
                        setApplyCount(scheduleResult.getApplyCount());
                        setStartTime(scheduleResult.getStartTime());
                        setEndTime(scheduleResult.getEndTime());
                        setReferralTo(scheduleResult.getReferralTo());
                        setIsDeleted(0);
                        //创建人信息
                        setCreateUser(counselor.getId());
                        setCreateTime(DateUtil.now());
                    }};
                    // save assigns the id, so resultId is only available after this call. The
                    // track built further down links to this id.
                    scheduleResultService.save(scheduleResultToSave);
                    //沟通记录ID
                    resultId = scheduleResultToSave.getId();
                    //更新统计表中统计信息
                    stuApplyCountService.finishScheduleResult(new HashMap<String, Object>() { {
                        put("counselorId", scheduling.getCounselorId());
                        put("studentId", stuApply.getStudentId());
                        put("schedulingId", scheduling.getId());
                        put("updateUserId", counselor.getId());
                        // Each count update gets a freshly generated primary key.
                        put("id", PkGeneratorUtil.INSTANCE.generatePrimaryKey(new StuApplyCount()));
                    }});
                    //编辑排班表，将排班表的状态改为已完成
                    this.updateById(new Scheduling() {{
                        setId(scheduleResult.getScheduleId());
                        setConsultStatus(ConsultSchedulingOrderStatusEnum.FINISHED.getStatusCode());
                        setUpdateUser(counselor.getId());
                        setUpdateTime(DateUtil.now());
                        setIsDeleted(0);

                    }});
                    // Moving the apply to FINISHED is what lets later edits find it through the
                    // FINISHED lookup above.
                    stuApplyService.updateById(new StuApply() {{
                        setId(stuApply.getId());
                        setApplyStatus(ConsultStuApplyEnum.FINISHED.getStatusCode());
                        setIsDeleted(0);
                        setUpdateUser(counselor.getId());
                        setUpdateTime(DateUtil.now());
                    }});
                    isAddOperation = true;
                }
            }
        } else {
            if (Objects.isNull(stuApply) || Objects.isNull(stuApply.getId())) {
                throw new RuntimeException("\u8be5\u54a8\u8be2\u5e08\u7684\u6392\u73ed\u8bb0\u5f55\u6ca1\u6709\u5bf9\u5e94\u5b66\u751f\u5df2\u5b8c\u6210\u7684\u9884\u7ea6\u8bb0\u5f55");
            }
            // The id passed in must equal the one stored for this schedule. An edit cannot reach a
            // record belonging to another schedule by pairing it with this schedule id.
            if (Objects.isNull(scheduleResultDb) || Objects.isNull(scheduleResultDb.getId())
                    || scheduleResultDb.getId().longValue() != scheduleResult.getId().longValue()) {
                throw new RuntimeException("\u901a\u8fc7\u54a8\u8be2\u5e08\u6392\u73ed\u8bb0\u5f55\u67e5\u8be2\u5230\u7684\u6c9f\u901a\u8bb0\u5f55\u4fe1\u606f\u4e0e\u4f20\u5165\u7684\u6c9f\u901a\u8bb0\u5f55ID\u53c2\u6570\u4e0d\u4e00\u81f4");
            } else {
                // resultId is set before the referral check, but it is only used after all checks
                // pass.
                resultId = scheduleResultDb.getId();
                //当前沟通记录是否已有相应的转介记录，如果有则不允许修改沟通记录
                StuReferral stuReferral = stuReferralService.getOne(Wrappers.<StuReferral>query().lambda()
                        .eq(StuReferral::getScheduleId, scheduleResult.getScheduleId())
                        .ne(StuReferral::getReferralStatus, ConsultStuReferralEnum.REJECT)
                        .eq(StuReferral::getIsDeleted, 0)
                );
                // Once a matching referral row exists for the schedule, the record can no longer
                // be edited.
                if (Objects.nonNull(stuReferral) && Objects.nonNull(stuReferral.getId())) {
                    throw new RuntimeException("\u8be5\u54a8\u8be2\u5e08\u7684\u6392\u73ed\u8bb0\u5f55\u5df2\u6709\u8f6c\u4ecb\u8bb0\u5f55\uff0c\u4e0d\u53ef\u518d\u4fee\u6539\u6c9f\u901a\u8bb0\u5f55");
                }
                // The schedule id is not set, so an edit never moves the record to another
                // schedule.
                scheduleResultService.updateById(new ScheduleResult() {{
                    setId(scheduleResult.getId());
                    setHasTakedMedicine(scheduleResult.getHasTakedMedicine());
                    setLevelId(scheduleResult.getLevelId());
                    setFirstImpression(scheduleResult.getFirstImpression());
                    setConsultContent(scheduleResult.getConsultContent());
                    setMainComplaint(scheduleResult.getMainComplaint());
                    setBaseSituation(scheduleResult.getBaseSituation());
                    setRiskAssessment(scheduleResult.getRiskAssessment());
                    setDiagnosticAssessment(scheduleResult.getDiagnosticAssessment());
                    setTreatment(scheduleResult.getTreatment());
                    setAdviceDept(scheduleResult.getAdviceDept());
                    setAdviceStudent(scheduleResult.getAdviceStudent());
                    setObjectiveDescription(scheduleResult.getObjectiveDescription());
                    setKeyPointsConsultation(scheduleResult.getKeyPointsConsultation());
                    setNextHandleSuggestions(scheduleResult.getNextHandleSuggestions());
                    setReferralConsultName(scheduleResult.getReferralConsultName());
                    setReferralOfficeName(scheduleResult.getReferralOfficeName());
                    setOtherInstruction(scheduleResult.getOtherInstruction());
                    setNextConsultTime(scheduleResult.getNextConsultTime());
                    setConsultTime(scheduleResult.getConsultTime());
                    setConsultType(scheduleResult.getConsultType());
                    // On edit, applyCount is copied from the input as-is and not recomputed as on
                    // add. A client that omits it sends null for this field.
                    setApplyCount(scheduleResult.getApplyCount());
                    setStartTime(scheduleResult.getStartTime());
                    setEndTime(scheduleResult.getEndTime());
                    setReferralTo(scheduleResult.getReferralTo());
                    setIsDeleted(0);
                    //更新人信息
                    setUpdateUser(counselor.getId());
                    setUpdateTime(DateUtil.now());
                }});
                isAddOperation = false;
            }
        }
        //重点学生管理相关操作
        Boolean enableRelated = PsychologicalConsultationConfigUtil.INSTANCE.getProblematicalStudentsConfiguration().getEnable();
        // A null setting counts as disabled.
        if (Objects.nonNull(enableRelated) && enableRelated) {
            // This runs for adds, and for edits only when the modify flag is set.
            if (isAddOperation || (!isAddOperation && updateOperationIsNeedModify)) { //如果是新增操作，或者是更新操作但是对于重点学生底层的信息需要修改
                // The clients are looked up from the application context when they are needed
                // instead of being injected.
                IDictClient dictClient = SpringUtil.getBean(IDictClient.class);
                IStudentsClient studentsClient = SpringUtil.getBean(IStudentsClient.class);
                R<Students> students = studentsClient.selectByStudentId(stuApply.getStudentId());
                // Only a null response is rejected. A response whose data is null means the
                // student is not yet tracked and leads to the new-student branch.
                if (students == null) {
                    throw new RuntimeException("\u67e5\u8be2\u5f53\u524d\u54a8\u8be2\u5b66\u751f\u91cd\u70b9\u5b66\u751f\u4fe1\u606f\u5931\u8d25");
                }
                R<List<Dict>> dicts = dictClient.getDictSysAndBizList("problematical_stu_attention_type");
                String attentionTypeKey = null;
                //当'重点学生管里-关注类型'系统字典中有名称为'心理问题'的关注类型设置的情况下，取该行记录的dictKey,用于后面数据库相应的表存储使用
                if (dicts != null && dicts.getData() != null) {
                    // The first entry whose value matches the literal wins, and its key is used
                    // for both attention rows.
                    for (Dict dict : dicts.getData()) {
                        if ("\u5fc3\u7406\u95ee\u9898".equals(dict.getDictValue())) {
                            attentionTypeKey = dict.getDictKey();
                            break;
                        }
                    }
                }
                // This check runs after the add path has already saved the record and changed the
                // statuses. A missing dictionary entry therefore rolls the whole add back, not
                // just the follow-up steps.
                if (attentionTypeKey == null) {
                    throw new RuntimeException("'\u91cd\u70b9\u5b66\u751f\u7ba1\u91cc-\u5173\u6ce8\u7c7b\u578b'\u7cfb\u7edf\u5b57\u5178\u4e2d\u6ca1\u6709\u540d\u79f0\u4e3a'\u5fc3\u7406\u95ee\u9898'\u7684\u5173\u6ce8\u7c7b\u578b\u8bbe\u7f6e");
                }
                dictClient.getDictSysAndBizList("problematical_stu_attention_level");
                if (isAddOperation) {
                    // A null data object or a null id both count as not yet tracked. Otherwise the
                    // existing student id is reused.
                    if (students.getData() == null || students.getData().getId() == null) { //重点学生管理中还没有该重点学生的信息，组装新增重点学生的数据
                        StudentsVO studentsSave = new StudentsVO() {{
                            setStudentId(stuApply.getStudentId());
                            setTrackStatus(ProblematicStudentTrackStatusEnum.TRACKING.getStatusCode());
                            setAttentionDate(LocalDate.now());
                            setSourceType(ProblematicStudentSourceTypeEnum.PSYCHOLOGICAL_CONSULTATION_CENTER.getTypeCode());
                            setStuAttentions(new Vector<>());
                            setCreateUser(AuthUtil.getUserId());
                        }};
                        //关注类型为心理问题
                        StuAttention stuAttention = new StuAttention();
                        stuAttention.setAttentionType(attentionTypeKey);
                        studentsSave.getStuAttentions().add(stuAttention);
                        studentsSave.setStuCounselor(new StuCounselor() {{
                            // Year and month come from the current date at save time, not from the
                            // schedule date.
                            setYear(LocalDate.now().getYear());
                            setMonth(LocalDate.now().getMonthValue());
                            setCounselorId(scheduling.getCounselorId());
                            //创建人信息
                            setCreateUser(AuthUtil.getUserId());
                            setCreateTime(new Date());
                            setIsDeleted(0);
                        }});
                        AddStudentsFeignVO addStudentsFeignVO = new AddStudentsFeignVO() {{
                            setStudentsVO(studentsSave);
                        }};
                        Track track = new Track() {{
                            setRemoveAttention(ProblematicTrackRemoveAttentionEnum.KEEP.getCode());
                            setSourceType(ProblematicStudentTrackSourceTypeEnum.PSYCHOLOGICAL_CONSULTATION_CENTER_ADD.getTypeCode());
                            setConversationRecord("\u5fc3\u7406\u54a8\u8be2\u4e2d\u5fc3\u8ddf\u8e2a");
                            setRecordDate(LocalDate.now());
                            //创建人信息
                            setCreateUser(AuthUtil.getUserId());
                            setCreateTime(new Date());
                            setIsDeleted(0);
                        }};
                        // The track is tied to the record id saved above in this call.
                        track.setResultId(resultId);
                        addStudentsFeignVO.setTrack(track);
                        TrackAttention trackAttention = new TrackAttention();
                        trackAttention.setAttentionType(attentionTypeKey);
                        addStudentsFeignVO.setTrackAttentions(new ArrayList<TrackAttention>() {{
                            add(trackAttention);
                        }});
                    } else { //重点学生管理中已经维护过该重点学生的信息，组装相应的心理问题数据
                        AddCounselorFeignVO addCounselorFeignVO = new AddCounselorFeignVO() {{
                            setStuCounselor(new StuCounselor() {{
                                // The existing student's id links the counselor row to the tracked
                                // student.
                                setProStuId(students.getData().getId());
                                setYear(LocalDate.now().getYear());
                                setMonth(LocalDate.now().getMonthValue());
                                setCounselorId(scheduling.getCounselorId());
                                //创建人信息
                                setCreateUser(AuthUtil.getUserId());
                                setCreateTime(new Date());
                                setIsDeleted(0);
                            }});
                        }};
                        //跟踪记录
                        Track track = new Track() {{
                            setProStuId(students.getData().getId());
                            setRemoveAttention(ProblematicTrackRemoveAttentionEnum.KEEP.getCode());
                            setSourceType(ProblematicStudentTrackSourceTypeEnum.PSYCHOLOGICAL_CONSULTATION_CENTER_ADD.getTypeCode());
                            setConversationRecord("\u5fc3\u7406\u54a8\u8be2\u4e2d\u5fc3\u8ddf\u8e2a");
                            setRecordDate(LocalDate.now());
                            //创建人信息
                            setCreateUser(AuthUtil.getUserId());
                            setCreateTime(new Date());
                            setIsDeleted(0);
                        }};
                        track.setResultId(resultId);
                        addCounselorFeignVO.setTrack(track);
                        //跟踪关注类型
                        TrackAttention trackAttention = new TrackAttention();
                        trackAttention.setAttentionType(attentionTypeKey);
                        addCounselorFeignVO.setTrackAttentions(new ArrayList<TrackAttention>() {{
                            add(trackAttention);
                        }});
                    }
                } else {//更新操作需要修改重点学生底层数据时
                    ModifyTrackFeignVO modifyTrackFeignVO = new ModifyTrackFeignVO() {{
                        setProStudentsId(students.getData().getId());
                        setCreateUser(AuthUtil.getUserId());
                    }};
                    // On edit, resultId is the stored record id checked above.
                    modifyTrackFeignVO.setResultId(resultId);
                }
            }
        }
        // This always returns true. Every failure surfaces as an exception and rolls back the
        // transaction.
        return true;
    }
}
