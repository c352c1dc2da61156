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
import com.mirario.psychological.consultation.entity.AttentionLevel;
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
import com.mirario.psychological.consultation.service.IAttentionLevelService;
import com.mirario.psychological.consultation.service.IRegisterFormService;
import com.mirario.psychological.consultation.service.IScheduleResultService;
import com.mirario.psychological.consultation.service.ISchedulingService;
import com.mirario.psychological.consultation.service.IStuApplyCountService;
import com.mirario.psychological.consultation.service.IStuApplyService;
import com.mirario.psychological.consultation.service.IStuReferralService;
import com.mirario.psychological.consultation.util.CounselorCommonUtil;
import com.mirario.psychological.consultation.util.PkGeneratorUtil;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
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
 * 心理咨询教师排班记录 服务实现类
 */
@Service
public class SchedulingServiceImpl extends ServiceImpl<SchedulingMapper, Scheduling> implements ISchedulingService {

    @Lazy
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
    @Autowired
    private IAttentionLevelService attentionLevelService;

    @Override
    @Transactional(readOnly = false, rollbackFor = {Error.class, Exception.class})
    public boolean counselorSaveOrUpdateScheduleResult(ScheduleResult scheduleResult) {
        // The caller must be a counselor. Only the counselor who owns the scheduling slot may
        // write its record.
        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        if (counselor == null || counselor.getId() == null) {
            throw new RuntimeException("当前用户不是咨询师");
        }

        Scheduling scheduling = selectSchedulingById(scheduleResult.getScheduleId());
        if (scheduling == null || scheduling.getId() == null) {
            throw new RuntimeException("未查询到咨询师排班信息对应的数据");
        }

        // Counselor ids are Long objects, so `!=` on them would compare references. Outside the
        // small cached range, for example 1000 and 1000 read from two rows, that would report a
        // mismatch. Comparing longValue() compares the numbers.
        if (scheduling.getCounselorId().longValue() != counselor.getId().longValue()) {
            throw new RuntimeException("该排班记录的咨询师与当前登录的用户信息不一致");
        }

        int currHour = LocalDateTime.now().getHour();
        int currMinute = LocalDateTime.now().getMinute();

        ScheduleResult scheduleResultDb = scheduleResultService.getOne(Wrappers.<ScheduleResult>query().lambda().eq(ScheduleResult::getScheduleId, scheduleResult.getScheduleId()).eq(ScheduleResult::getIsDeleted, 0));

        // The status looked for depends on the path. Adding expects an approved (PASS) booking.
        // Updating expects a FINISHED one, because the add path below moves the booking to
        // FINISHED. If more than one matching row exists, getOne fails instead of picking one.
        StuApply stuApply = scheduleResult.getId() == null ?
                stuApplyService.getOne(Wrappers.<StuApply>query().lambda().eq(StuApply::getScheduleId, scheduleResult.getScheduleId()).eq(StuApply::getApplyStatus, ConsultStuApplyEnum.PASS.getStatusCode()).eq(StuApply::getIsDeleted, 0)) :
                stuApplyService.getOne(Wrappers.<StuApply>query().lambda().eq(StuApply::getScheduleId, scheduleResult.getScheduleId()).eq(StuApply::getApplyStatus, ConsultStuApplyEnum.FINISHED.getStatusCode()).eq(StuApply::getIsDeleted, 0));

        boolean isAddOperation = false;
        boolean updateOperationIsNeedModify = false;
        Long resultId = null;
        if (scheduleResult.getId() == null) {
            if (stuApply == null || stuApply.getId() == null) {
                throw new RuntimeException("该咨询师的排班记录没有对应学生已通过且待完成的预约记录");
            }
            // A record may be written on the consultation day or any later day, never before it.
            if (LocalDate.now().isBefore(scheduling.getScheduleDate())) {
                throw new RuntimeException("请在咨询当天咨询完之后填写沟通记录");
            }
            // The start-time check runs only when scheduleToApply is "1", and only on the schedule
            // date itself; earlier dates pass. startTime must be "HH:mm", or parsing throws.
            // Example: with a start of 14:30, saving at 14:29 is rejected and at 14:30 it is
            // accepted.
            if ("1".equals(scheduling.getScheduleToApply())) {
                String[] startTimeArr = scheduling.getStartTime().split(":");
                int startHour = Integer.valueOf(startTimeArr[0]);
                int startMunite = Integer.valueOf(startTimeArr[1]);
                if(LocalDate.now().isEqual(scheduling.getScheduleDate()) && (startHour>currHour || (startHour==currHour && startMunite>currMinute))){
                    throw new RuntimeException("咨询开始时间为：" + scheduling.getStartTime() + "，请在该时间之后完成沟通记录信息");
                }
            }
            // Each scheduling slot holds at most one communication record, so a second add is
            // refused.
            if (scheduleResultDb != null && scheduleResultDb.getId() != null) {
                throw new RuntimeException("该排班记录已有沟通记录信息，不可重复添加");
            }

            // A registration form for this exact counselor and student pair must exist before the
            // first record is accepted.
            RegisterForm stuTeaRegform = registerFormService.getOne(Wrappers.<RegisterForm>query().lambda().eq(RegisterForm::getTeacherId, scheduling.getCounselorId()).eq(RegisterForm::getStudentId, stuApply.getStudentId()).eq(RegisterForm::getIsDeleted, 0));
            if (stuTeaRegform == null || stuTeaRegform.getId() == null) {
                throw new RuntimeException("申请预约的学生尚未填写登记表，请先补全登记表信息");
            }

            ScheduleResult scheduleResultToSave = new ScheduleResult() {
                {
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

                    setIsDeleted(0);
                    setCreateUser(counselor.getId());
                    setCreateTime(DateUtil.now());
                }
            };
            scheduleResultService.save(scheduleResultToSave);
            // resultId is read after save, so it depends on save writing the generated key back
            // into the object. It is later sent as the track's resultId.
            resultId = scheduleResultToSave.getId();

            //更新咨询师统计信息
            stuApplyCountService.finishScheduleResult(new HashMap<String, Object>() {
                {
                    put("counselorId", scheduling.getCounselorId());
                    put("studentId", stuApply.getStudentId());
                    put("schedulingId", scheduling.getId());
                    put("updateUserId", counselor.getId());
                    // The primary key is generated here and passed along, so a new count row gets
                    // its id from this call.
                    put("id", PkGeneratorUtil.INSTANCE.generatePrimaryKey(new StuApplyCount()));
                }
            });

            //更改排班状态为已完成
            updateById(new Scheduling() {
                {
                    setId(scheduleResult.getScheduleId());
                    setConsultStatus(ConsultSchedulingOrderStatusEnum.FINISHED.getStatusCode());
                    setUpdateUser(counselor.getId());
                    setUpdateTime(DateUtil.now());
                    setIsDeleted(0);
                }
            });

            //更改预约报名为已完成
            stuApplyService.updateById(new StuApply() {
                {
                    setId(stuApply.getId());
                    setApplyStatus(ConsultStuApplyEnum.FINISHED.getStatusCode());
                    setIsDeleted(0);
                    setUpdateUser(counselor.getId());
                    setUpdateTime(DateUtil.now());
                }
            });
            //更改为新增操作
            isAddOperation = true;

        } else {
            if (stuApply == null || stuApply.getId() == null) {
                throw new RuntimeException("该咨询师的排班记录没有对应学生已完成的预约记录");
            }
            // The id sent by the caller must equal the record already stored for this slot, so one
            // slot's id cannot be used to overwrite another slot's record.
            if (scheduleResultDb.getId().longValue() != scheduleResult.getId().longValue()) {
                throw new RuntimeException("通过咨询师排班记录查询到的沟通记录信息与传入的沟通记录ID参数不一致");
            }
            resultId = scheduleResultDb.getId();

            // A referral for this slot that has not been rejected locks the record against further
            // edits.
            StuReferral stuReferral = stuReferralService.getOne(Wrappers.<StuReferral>query().lambda().eq(StuReferral::getScheduleId, scheduleResult.getScheduleId()).ne(StuReferral::getReferralStatus, ConsultStuReferralEnum.REJECT).eq(StuReferral::getIsDeleted, 0));
            if (stuReferral != null && stuReferral.getId() != null) {
                throw new RuntimeException("该咨询师的排班记录已有转介记录，不可再修改沟通记录");
            }

            scheduleResultService.updateById(new ScheduleResult() {
                {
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

                    setIsDeleted(0);
                    setUpdateUser(counselor.getId());
                    setUpdateTime(DateUtil.now());
                }
            });
            //更改为修改操作
            isAddOperation = false;
            //如果修改后级别与修改前级别不一致，则需要更改重点学生台账信息
            if (scheduleResultDb.getLevelId().longValue() != scheduleResult.getLevelId().longValue()) {
                updateOperationIsNeedModify = true;
            }
        }

        //重点学生相关业务
        Boolean enableRelated = PsychologicalConsultationConfigUtil.INSTANCE.getProblematicalStudentsConfiguration().getEnable();
        // A null flag counts as disabled.
        if (enableRelated != null && enableRelated) {
            // The sync runs on every add, and on an update only when the attention level changed.
            // Updates to other fields are not pushed.
            if (isAddOperation || (!isAddOperation && updateOperationIsNeedModify)) {
                // The clients are fetched only once the integration is enabled and needed.
                IDictClient dictClient = SpringUtil.getBean(IDictClient.class);
                IStudentsClient studentsClient = SpringUtil.getBean(IStudentsClient.class);

                //查询该学生是否是重点学生
                R<Students> students = studentsClient.selectByStudentId(stuApply.getStudentId());
                // Only a null response counts as a failure. Empty data means the student is not
                // yet a key student, which the add branch handles by creating one.
                if (students == null) {
                    throw new RuntimeException("查询当前咨询学生重点学生信息失败");
                }

                // The attention type is found by matching the dictionary value "心理问题" literally,
                // and the first match wins. If that entry is renamed, every sync fails with the
                // exception below.
                R<List<Dict>> dicts = dictClient.getDictSysAndBizList("problematical_stu_attention_type");
                String attentionTypeKey = null;
                if (dicts != null && dicts.getData() != null) {
                    for (Dict dict : dicts.getData()) {
                        if ("心理问题".equals(dict.getDictValue())) {
                            attentionTypeKey = dict.getDictKey();
                            break;
                        }
                    }
                }
                if (attentionTypeKey == null) {
                    throw new RuntimeException("'重点学生管里-关注类型'系统字典中没有名称为'心理问题'的关注类型设置");
                }

                // The level comes from the request, not from the stored record. Its name must
                // equal a dictionary value exactly, and the matching dictionary key is what gets
                // sent.
                AttentionLevel attentionLevel = attentionLevelService.selectAttentionLevelById(scheduleResult.getLevelId());
                if (attentionLevel == null || attentionLevel.getId() == null) {
                    throw new RuntimeException("关注等级参数不正确");
                }

                R<List<Dict>> dictsLevel = dictClient.getDictSysAndBizList("problematical_stu_attention_level");
                String attentionLevelKey = null;
                if (dictsLevel != null && dictsLevel.getData() != null) {
                    for (Dict dict : dictsLevel.getData()) {
                        if (attentionLevel.getLevelName().equals(dict.getDictValue())) {
                            attentionLevelKey = dict.getDictKey();
                            break;
                        }
                    }
                }
                if (attentionLevelKey == null) {
                    throw new RuntimeException("'重点学生管里-关注等级'系统字典中没有名称为'" + attentionLevel.getLevelName() + "'的关注类型设置");
                }

                // An add either creates the key student together with a counselor assignment and a
                // first track, or, for an existing key student, adds a counselor assignment and a
                // track.
                if (isAddOperation) {
                    //没查询到该学生重点学生信息或该学生新重点学生，则需要新增

                    if (students.getData() == null || students.getData().getId() == null) {
                        //新增重点学生结果
                        StudentsVO studentsSave = new StudentsVO() {
                            {
                                setStudentId(stuApply.getStudentId());
                                setTrackStatus(ProblematicStudentTrackStatusEnum.TRACKING.getStatusCode());
                                setAttentionDate(LocalDate.now());

                                setSourceType(ProblematicStudentSourceTypeEnum.PSYCHOLOGICAL_CONSULTATION_CENTER.getTypeCode());
                                setStuAttentions(new Vector<>());

                                setCreateUser(AuthUtil.getUserId());
                            }
                        };
                        studentsSave.setAttentionLevel(attentionLevelKey);

                        StuAttention stuAttention = new StuAttention();
                        stuAttention.setAttentionType(attentionTypeKey);
                        studentsSave.getStuAttentions().add(stuAttention);

                        studentsSave.setStuCounselor(new StuCounselor() {
                            {
                                // Counselor assignments are keyed by the current year and month,
                                // not by the consultation date.
                                setYear(LocalDate.now().getYear());
                                setMonth(LocalDate.now().getMonthValue());
                                setCounselorId(scheduling.getCounselorId());
                                setCreateUser(AuthUtil.getUserId());
                                setCreateTime(new Date());
                                setIsDeleted(0);
                            }
                        });


                        AddStudentsFeignVO addStudentsFeignVO = new AddStudentsFeignVO() {
                            {
                                setStudentsVO(studentsSave);
                            }
                        };
                        Track track = new Track() {
                            {
                                setRemoveAttention(ProblematicTrackRemoveAttentionEnum.KEEP.getCode());
                                setSourceType(ProblematicStudentTrackSourceTypeEnum.PSYCHOLOGICAL_CONSULTATION_CENTER_ADD.getTypeCode());
                                setConversationRecord("心理咨询中心跟踪");
                                setRecordDate(LocalDate.now());

                                setCreateUser(AuthUtil.getUserId());
                                setCreateTime(new Date());
                                setIsDeleted(0);
                            }
                        };
                        track.setAttentionLevel(attentionLevelKey);
                        track.setResultId(resultId);
                        addStudentsFeignVO.setTrack(track);

                        TrackAttention trackAttention = new TrackAttention();
                        trackAttention.setAttentionType(attentionTypeKey);
                        addStudentsFeignVO.setTrackAttentions(new ArrayList<TrackAttention>() {
                            {
                                add(trackAttention);
                            }
                        });

                        //调用添加重点学生结果接口
                        R r = studentsClient.addByPsychologicalConsultation(addStudentsFeignVO);
                        // Any non-200 code aborts the method. The exception rolls back the record,
                        // the statistics, and the slot and booking status changes made above.
                        if (r.getCode() != 200) {
                            throw new RuntimeException("重点学生接口调用失败：" + r.getMsg());
                        }
                    } else {
                        //学生已是重点学生，则修咨询师
                        AddCounselorFeignVO addCounselorFeignVO = new AddCounselorFeignVO() {
                            {
                                setStuCounselor(new StuCounselor() {
                                    {
                                        // The id of the existing key student ties the new
                                        // assignment and the new track to that student.
                                        setProStuId(students.getData().getId());
                                        setYear(LocalDate.now().getYear());
                                        setMonth(LocalDate.now().getMonthValue());
                                        setCounselorId(scheduling.getCounselorId());
                                        setCreateUser(AuthUtil.getUserId());
                                        setCreateTime(new Date());
                                        setIsDeleted(0);
                                    }
                                });
                            }
                        };
                        //并新增跟踪信息
                        Track track = new Track() {
                            {
                                setProStuId(students.getData().getId());
                                setRemoveAttention(ProblematicTrackRemoveAttentionEnum.KEEP.getCode());
                                setSourceType(ProblematicStudentTrackSourceTypeEnum.PSYCHOLOGICAL_CONSULTATION_CENTER_ADD.getTypeCode());
                                setConversationRecord("心理咨询中心跟踪");
                                setRecordDate(LocalDate.now());

                                setCreateUser(AuthUtil.getUserId());
                                setCreateTime(new Date());
                                setIsDeleted(0);
                            }
                        };
                        track.setAttentionLevel(attentionLevelKey);
                        track.setResultId(resultId);
                        addCounselorFeignVO.setTrack(track);

                        TrackAttention trackAttention = new TrackAttention();
                        trackAttention.setAttentionType(attentionTypeKey);
                        addCounselorFeignVO.setTrackAttentions(new ArrayList<TrackAttention>() {
                            {
                                add(trackAttention);
                            }
                        });

                        R r = studentsClient.addCounselorIdByPsychologicalConsultation(addCounselorFeignVO);
                        if (r.getCode() != 200) {
                            throw new RuntimeException("重点学生接口调用失败：" + r.getMsg());
                        }
                    }


                } else {
                    //更改重点学生跟踪信息中的重点等级
                    ModifyTrackFeignVO modifyTrackFeignVO = new ModifyTrackFeignVO() {
                        {
                            setProStudentsId(students.getData().getId());

                            setCreateUser(AuthUtil.getUserId());
                        }
                    };
                    modifyTrackFeignVO.setAttentionLevel(attentionLevelKey);
                    modifyTrackFeignVO.setResultId(resultId);

                    R r = studentsClient.modifyTrackAttentionLevel(modifyTrackFeignVO);
                    if (r.getCode() != 200) {
                        throw new RuntimeException("重点学生接口调用失败：" + r.getMsg());
                    }
                }
            }
        }
        // Every failure is thrown as a RuntimeException, so the method returns true whenever it
        // returns at all.
        return true;
    }
}
