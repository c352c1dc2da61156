/*
 * Runs the consultation-slot workflow. Admins build and prune a campus's monthly schedule.
 * Counselors book, approve, cancel and close slots, keep a registration form per student, save
 * consultation results and export schedules and histories. Counselor operations first resolve the
 * logged-in counselor from the user account and check that the slot is theirs before writing.
 * State changes update a StuApply row and its Scheduling row in one transaction, so any thrown
 * exception undoes both. Read methods run one mapper query, then add student and form details with
 * one lookup per row. When enabled, saving a result also syncs the student into a key-student
 * system through Feign clients.
 */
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
import com.mirario.psychological.consultation.entity.RegisterForm;
import com.mirario.psychological.consultation.util.RegisterFormUtil;
import com.mirario.psychological.consultation.util.RegisterFormUtilNew;
import com.mirario.psychological.consultation.util.UserRoleCheckUtil;
import com.mirario.psychological.consultation.vo.CounselorPersonalSchedulingVO;
import com.mirario.psychological.consultation.vo.InitialInterviewVO;
import com.mirario.psychological.consultation.vo.RegisterFormVO;
import java.time.LocalDateTime;
import java.util.ArrayList;
import org.springblade.core.mp.basic.BasicEntity;
import org.springframework.beans.BeanUtils;
import org.springblade.core.tool.utils.DateUtil;
import com.mirario.psychological.consultation.entity.StuAttention;
import com.mirario.psychological.consultation.entity.StuCounselor;
import com.mirario.psychological.consultation.entity.Students;
import com.mirario.psychological.consultation.entity.Track;
import com.mirario.psychological.consultation.entity.TrackAttention;
import com.mirario.psychological.consultation.enums.ProblematicStudentSourceTypeEnum;
import com.mirario.psychological.consultation.enums.ProblematicStudentTrackSourceTypeEnum;
import com.mirario.psychological.consultation.enums.ProblematicStudentTrackStatusEnum;
import com.mirario.psychological.consultation.enums.ProblematicTrackRemoveAttentionEnum;
import com.mirario.psychological.consultation.feign.IStudentsClient;
import com.mirario.psychological.consultation.vo.StudentsVO;
import com.mirario.psychological.consultation.vo.feign.AddCounselorFeignVO;
import com.mirario.psychological.consultation.vo.feign.AddStudentsFeignVO;
import com.mirario.psychological.consultation.vo.feign.ModifyTrackFeignVO;
import com.mirario.psychological.consultation.config.PsychologicalConsultationConfigUtil;
import com.mirario.psychological.consultation.entity.AttentionLevel;
import com.mirario.psychological.consultation.entity.ScheduleResult;
import com.mirario.psychological.consultation.entity.StuApplyCount;
import com.mirario.psychological.consultation.entity.StuReferral;
import com.mirario.psychological.consultation.enums.ConsultStuReferralEnum;
import com.mirario.psychological.consultation.util.PkGeneratorUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.SpringUtil;
import org.springblade.system.entity.Dict;
import org.springblade.system.feign.IDictClient;
import java.util.Objects;
import cn.hutool.core.util.StrUtil;
import com.newcapec.basedata.dto.StudentDTO;
import com.mirario.psychological.consultation.entity.CounselorCampus;
import com.mirario.psychological.consultation.vo.CounselorAddScheduleByHandParamVO;
import com.mirario.psychological.consultation.vo.CounselorAdminApplyViewResultVO;
import com.mirario.psychological.consultation.vo.CounselorAdminScheduleApplyDetailViewVO;
import com.mirario.psychological.consultation.vo.CounselorStuManagePageQueryParamVO;
import com.mirario.psychological.consultation.vo.CounselorVO;
import com.mirario.psychological.consultation.vo.NotApplyScheduleStudentDetailVO;
import com.mirario.psychological.consultation.vo.StuReferralVO;
import com.mirario.psychological.consultation.vo.StudentCousultRecordSearchParam;
import com.mirario.psychological.consultation.vo.StudentSimpleDetailQueryVO;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Comparator;
import java.util.stream.Collectors;
import org.springblade.core.log.exception.ServiceException;
import org.springblade.core.tool.utils.BeanUtil;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import com.mirario.psychological.consultation.enums.ConsultSexEnum;
import com.mirario.psychological.consultation.excel.template.CounselorConsulationManagementExportTemplate;
import com.mirario.psychological.consultation.excel.template.StudentConsulationRecordExportTemplate;
import com.mirario.psychological.consultation.util.StuReferralUtil;
import java.util.Hashtable;

@Service
public class SchedulingServiceImpl extends ServiceImpl<SchedulingMapper, Scheduling> implements ISchedulingService {

    /**
     * Supplies the template time settings for a month, returned next to the slot lists in both the
     * month view and the app week view.
     */
    @Autowired
    private IScheduleTimeService scheduleTimeService;
    @Lazy
    @Autowired
    private IStuApplyService stuApplyService;
    /**
     * Reads and writes the counselor–student registration forms and supplies the student detail
     * shown inside a form.
     */
    @Autowired
    private IRegisterFormService registerFormService;
    /**
     * Holds consultation results; the add path of the result methods allows at most one live
     * result per schedule.
     */
    @Autowired
    private IScheduleResultService scheduleResultService;
    /**
     * Also resolved lazily. It is consulted only to block edits to a result once the schedule has
     * a referral that is not in REJECT status.
     */
    @Lazy
    @Autowired
    private IStuReferralService stuReferralService;
    /**
     * Receives finishScheduleResult when a result is first saved, with the counselor, student,
     * slot, acting user and a freshly generated key.
     */
    @Autowired
    private IStuApplyCountService stuApplyCountService;
    /**
     * Turns a result's level id into a level, whose name is then matched against the key-student
     * level dictionary.
     */
    @Autowired
    private IAttentionLevelService attentionLevelService;
    /**
     * Remote student directory, used only by counselorAddByHand to find a student's id and campus
     * from a student number.
     */
    @Autowired
    private IStudentClient studentClient;
    /**
     * Used only to mark, per meeting row, whether an initial interview record already exists.
     */
    @Autowired
    private IInitialInterviewService initialInterviewService;

    /**
     * 分页查询排班的简洁信息（所有排班都可以查询，预约前端后台都可以调用但是查询到的数据是不同的）
     * @param scheduling
     * @return
     */
    @Override
    public IPage<SchedulingVO> selectSchedulingPage(IPage<SchedulingVO> page, SchedulingVO scheduling) {
        // The page object is handed to the mapper so the query runs with the page's bounds. The
        // list it returns is placed in that same page object, which is then returned to the
        // caller.
        return page.setRecords(baseMapper.selectSchedulingPage(page, scheduling));
    }

    /**
     * 根据id查询排班记录
     * @param id
     * @return
     */
    @Override
    public Scheduling selectSchedulingById(Long id) {
        // getById can return a row whose isDeleted flag is set, so the flag is checked here rather
        // than left to the lookup.
        Scheduling sheduling = getById(id);
        // Only isDeleted equal to 1 counts as deleted. Callers get null both for an unknown id and
        // for a logically deleted slot; counselorSaveOrUpdateScheduleResult and its New variant
        // rely on this to refuse results for removed slots.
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
        // Passes straight to the mapper; which areas count as available is decided by its SQL.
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
        // Used to name a campus in operationBatch's clash message and in the export file name. The
        // export falls back to an empty name when no area with an id comes back.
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
            // When queryWeek is set, MonthWeekUtil's week map for the year and month is looked up
            // by that week number. Its values are the dates of that week, so their minimum and
            // maximum become the inclusive query range: a week holding the 1st, 2nd and 3rd gives
            // the 1st to the 3rd. Without queryWeek, whatever range fields the request already
            // carries are used unchanged.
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
        // Shared by the month view and by operationBatch, which uses it to load the stored slots
        // of one month and campus before deciding which of them to remove.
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
            // The role check runs before any read or write, so a request from a non-admin fails
            // without touching data.
            throw new RuntimeException("\u5f53\u524d\u7528\u6237\u4e0d\u662f\u7ba1\u7406\u5458\u89d2\u8272\uff0c\u4e0d\u53ef\u4ee5\u8fdb\u884c\u64cd\u4f5c");
        }
        //获取当前登录的角色账户信息
        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        // The submitted list is the complete desired set of future slots for this month and
        // campus. Any stored future slot that no entry accounts for is removed in the second pass,
        // so a client that sends only changed slots would lose the rest.
        List<Scheduling> toOperateSchedulings = saveSchedulingsParam.getToOperateSchedulings();
        // A null submission skips both passes and returns true. An empty list asks to remove every
        // future slot of the month on that campus.
        if(toOperateSchedulings != null){
            //排班操作定义为当前月份，只可以操作本月份未来的排班时间，并且对应的变化和查询的年月信息不同，要抛出异常
            Vector<Scheduling> updateForms = new Vector<>();
            // Ids of stored future slots that no submitted entry accounts for. It is filled in the
            // second pass and removed in a single call at the end, after every stored slot has
            // passed its checks.
            List<Long> toRemoveIds = new Vector<>();
            // Ids that must survive the removal pass: ids sent with existing entries, ids of
            // identical live rows found in the database, and ids of rows inserted in this call.
            List<Long> existIds = new Vector<>();
            // Read once so both passes use the same cutoff. isAfter excludes today, so slots dated
            // today or earlier are neither checked, created nor removed. With today the 10th, a
            // submitted or stored slot on the 10th is left exactly as it is.
            LocalDate nowDate = LocalDate.now();
            //依次校验界面上提交的排班记录在数据库中是否匹配对应的排班记录
            toOperateSchedulings.stream().forEach(toOperateSchedule -> {
                //只处理日期在当前日期之后的数据
                if(toOperateSchedule.getScheduleDate().isAfter(nowDate)){
                    //校验日期数据是否匹配约定
                    if(toOperateSchedule.getScheduleDate().getMonthValue() != saveSchedulingsParam.getMonth().intValue()){
                        // Only the month number is compared with the parameter, not the year. With
                        // month 5 in the parameters, a future entry in month 6 throws, and the
                        // transaction rolls back any entries already inserted earlier in the same
                        // loop.
                        throw new RuntimeException("\u6392\u73ed\u65e5\u671f\u4e0e\u65e5\u671f\u53c2\u6570\u7684\u6708\u4efd\u4e0d\u4e00\u81f4");
                    }
                    //ID不为空，则表明是需要更新的数据
                    if(toOperateSchedule.getId() != null){
                        // An entry with an id is only recorded as kept; none of its fields are
                        // written. Moving a slot to another time therefore means sending it
                        // without an id, so a new row is created and the old one drops out in the
                        // removal pass.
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
                        // No identical live slot exists on this campus for this date, counselor
                        // and exact start and end, among rows of the scheduling create type.
                        // getOne without a flag throws when several rows match, so duplicate rows
                        // already in the table make the whole save fail.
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
                            // The same query without the campus condition. Since a same-campus
                            // match was already ruled out, a hit means the counselor holds this
                            // exact slot on another campus. Times are compared as exact strings,
                            // so 09:00-10:00 and 09:30-10:30 do not count as a clash here.
                            if(schedulingOther != null && schedulingOther.getId() != null){
                               // The message names the counselor and the other campus, so both of
                               // those lookups run only on this failure path.
                               throw new RuntimeException(
                                       "\u54a8\u8be2\u5e08(" + CounselorCommonUtil.INSTANCE.selectCounselorById(toOperateSchedule.getCounselorId()).getCounselorName() + ")"
                                       + "\u4e8e"+toOperateSchedule.getScheduleDate()+"\u7684"
                                       + toOperateSchedule.getStartTime() + "-" + toOperateSchedule.getEndTime()
                                       + "\u65f6\u95f4\u6bb5\u5185\uff0c\u5728\u5176\u4ed6\u6821\u533a("+getAreaDetail(schedulingOther.getCampusId()).getAreaName()+")\u5df2\u6709\u6392\u73ed\u6570\u636e"
                               );
                            }
                            //设置年、月、校区信息
                            toOperateSchedule.setYear(saveSchedulingsParam.getYear());
                            // Year, month and campus always come from the request parameters and
                            // overwrite whatever the entry carried.
                            toOperateSchedule.setMonth(saveSchedulingsParam.getMonth());
                            toOperateSchedule.setCampusId(saveSchedulingsParam.getCampusId());
                            //设置预约状态
                            toOperateSchedule.setConsultStatus(ConsultSchedulingOrderStatusEnum.WAIT.getStatusCode());
                            //设置操作人信息和创建时间等信息
                            toOperateSchedule.setCreateTime(new Date());
                            // An admin without a counselor record saves the slot with a null
                            // creator.
                            toOperateSchedule.setCreateUser(counselor == null ? null : counselor.getId());
                            toOperateSchedule.setIsDeleted(0);
                            // Tagging the row with the scheduling create type lets the duplicate
                            // and clash queries find it later. Rows of other create types, such as
                            // slots added by counselorAddByHand, never match those queries.
                            toOperateSchedule.setScheduleToApply(ScheduleCreateTypeEnum.CREATE_TYPE_SCHEDULING.getCreateTypeCode());
                            //保存到数据库
                            this.save(toOperateSchedule);
                            // After save, MyBatis-Plus has written the generated id back into the
                            // entity, so the new slot's id is in the kept list and the removal
                            // pass leaves it alone.
                            existIds.add(toOperateSchedule.getId());
                        }else{
                            // An identical live slot already exists, so it is kept instead of
                            // inserting a duplicate.
                            existIds.add(schedulingExisits.getId());
                        }
                    }
                }
            });
            //对数据库中的排班数据跟页面传入的排班数据进行匹配，确认是否删除排班、排班是否已经被预约，如果是则不可以删除排班
            //查询数据库对应类型的排班数据（只需要比较月份下的数据）
            List<SchedulingVO> schedulingsDb = getSchedulingsDetailByCondition(new SchedulingVO(){{
                // Loads all stored slots of the same year, month and campus through the shared
                // condition query. No counselor filter is set, so every counselor's slots on the
                // campus take part in the comparison.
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
                            // A stored future slot that is missing from the submission and not in
                            // WAIT status aborts the whole save, and rollback also undoes the rows
                            // inserted during the first pass.
                            throw new RuntimeException(
                                    "\u54a8\u8be2\u5e08" + CounselorCommonUtil.INSTANCE.selectCounselorById(scheduleDb.getCounselorId()).getCounselorName()
                                    + "\u5728"+scheduleDb.getScheduleDate() + "\u7684\u6392\u73ed\u4e0d\u662f\u5f85\u9884\u7ea6\u72b6\u6001\uff0c\u4e0d\u53ef\u4ee5\u5220\u9664"
                            );
                        }
                        //如果数据库中已经有预约该时段的，也是不可以进行删除
                        if(scheduleDb.getApplyCount().intValue() > 0){
                            // A slot in WAIT status is also protected once the query reports an
                            // applyCount above 0, so a slot that has reopened after an application
                            // cannot be dropped.
                            throw new RuntimeException(
                                    "\u54a8\u8be2\u5e08" + CounselorCommonUtil.INSTANCE.selectCounselorById(scheduleDb.getCounselorId()).getCounselorName()
                                            + "\u5728"+scheduleDb.getScheduleDate() + "\u7684\u6392\u73ed\u5df2\u6709\u8fc7\u9884\u7ea6\u6570\u636e\uff0c\u4e0d\u53ef\u4ee5\u5220\u9664"
                            );
                        }
                        // Only slots that pass both checks are queued; nothing is removed until
                        // every stored slot has been examined.
                        toRemoveIds.add(scheduleDb.getId());
                    }
                }
            });

            //将需要删除的排班进行删除操作
            if(toRemoveIds != null && toRemoveIds.size() > 0){
                // Removal is one logical delete. logicalRemoveByIds hands the map, keyed ids and
                // updateUserId, to the mapper unchanged.
                logicalRemoveByIds(new HashMap<String,Object>(){{
                    put("ids", toRemoveIds);
                    put("updateUserId",counselor == null ? null : counselor.getId());
                }});
            }
        }
        // Returns true whenever it returns; every failure surfaces as an exception and rolls the
        // transaction back.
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
            // Same admin gate as operationBatch, checked before any work is done.
            throw new RuntimeException("\u5f53\u524d\u7528\u6237\u4e0d\u662f\u7ba1\u7406\u5458\u89d2\u8272\uff0c\u4e0d\u53ef\u4ee5\u8fdb\u884c\u64cd\u4f5c");
        }
        //获取当前登录的角色账户信息
        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        // Strategy key, picked from whichever batch parameter carries week settings; it stays null
        // when neither does.
        String operationType = null;
        CommonBatchParam commonBatchParam = null;
        // The by-day parameter wins whenever its scheduleWeekSets list is non-empty.
        if(saveSchedulingsParam.getSaveByDayBatchParam() != null && saveSchedulingsParam.getSaveByDayBatchParam().getScheduleWeekSets() != null && saveSchedulingsParam.getSaveByDayBatchParam().getScheduleWeekSets().size() > 0){
            //设置操作类型为按日排班操作
            operationType = "schedule_by_day";
            commonBatchParam = saveSchedulingsParam.getSaveByDayBatchParam();
        }
        // The by-week parameter is considered only when the by-day one was not chosen, so if both
        // are filled the week settings are ignored.
        if(StringUtils.isBlank(operationType) && saveSchedulingsParam.getSaveByWeekBatchParam() != null && saveSchedulingsParam.getSaveByWeekBatchParam().getScheduleWeekSets() != null && saveSchedulingsParam.getSaveByWeekBatchParam().getScheduleWeekSets().size() > 0){
            //设置操作类型为按周排班操作
            operationType = "schedule_by_week";
            commonBatchParam = saveSchedulingsParam.getSaveByWeekBatchParam();
        }

        if(commonBatchParam != null){
            // Hands the operator to the strategy; it is null for an admin without a counselor
            // record.
            commonBatchParam.setOperator(counselor);
        }

        // With neither parameter filled, nothing is scheduled and true is still returned.
        // Otherwise the strategy cached under schedule_by_day or schedule_by_week runs inside this
        // method's transaction, so the key strings must match what CounselorScheduleUtil holds.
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
        // Callers must put the id list under ids and the acting user under updateUserId, because
        // the map reaches the mapper as-is.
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
        // One query per call. The list methods call it once for each row that has an application,
        // so a list of n such rows costs n extra queries.
        return baseMapper.searchStudentSimpleDetailById(studentId);
    }

    /**
     * 根据排班ID获取已批准的请假流程详情
     * @param scheduleId
     * @return
     */
    @Override
    public SchedulingVO getLeaveApplyDetailByScheduleId(Long scheduleId) {
        // Student details are attached only when the query returned a slot whose application has a
        // student id. Otherwise the result comes back as found, which may be null.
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
        // Same enrichment as getLeaveApplyDetailByScheduleId, applied to the pending-application
        // query.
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
        // Same enrichment as getLeaveApplyDetailByScheduleId, applied to the checked-application
        // query.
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
        // Raw query result with no student lookup; markScheduleKnown uses it to find the leave
        // application it must close.
        return baseMapper.getLeaveApplyDetailByScheduleId(scheduleId);
    }

    /**
     * 根据排班ID获取待批准的请假流程详情(不跟进所属学生的信息，主要用于服务内部其他的逻辑处理)
     * @param scheduleId
     * @return
     */
    @Override
    public SchedulingVO getToCheckApplyDetailByScheduleIdWithoutStudentDetail(Long scheduleId) {
        // Raw pending-application lookup, used by examineScheduling to find the application it
        // must decide.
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
        // A caller passes if it has a counselor record or holds the admin role. An admin without a
        // record continues with counselor null, and the audit user is then null.
        if(counselor == null || counselor.getId() == null){
            if(!CounselorRoleUtil.INSTANCE.isCounselorAdmin()){
                throw new RuntimeException("\u5f53\u524d\u767b\u5f55\u7528\u6237\u4e0d\u662f\u54a8\u8be2\u5e08\uff0c\u4e0d\u53ef\u4ee5\u8fdb\u884c\u64cd\u4f5c");
            }
        }
        //获取排班对应的请假申请信息
        SchedulingVO schedulingDb = getLeaveApplyDetailByScheduleIdWithoutStudentDetail(schedulingVO.getId());
        // A null slot from the leave-detail query is treated as the slot not being on leave, so
        // nothing is changed.
        if(schedulingDb == null || schedulingDb.getId() == null){
            throw new RuntimeException("\u5f53\u524d\u6392\u73ed\u7684\u72b6\u6001\u4e0d\u662f\u8bf7\u5047\u4e2d\u7684\u72b6\u6001\uff0c\u4e0d\u9700\u8981\u77e5\u6653\u64cd\u4f5c");
        }
        // The slot must carry the application whose status will change.
        if(schedulingDb.getCommonStuApply() == null || schedulingDb.getCommonStuApply().getId() == null){
            throw new RuntimeException("\u5f53\u524d\u6392\u73ed\u6ca1\u6709\u5bf9\u5e94\u7684\u8bf7\u5047\u7533\u8bf7");
        }
        //当前操作的用户是否是所属咨询师，或者是所属的管理员数据
        if(!CounselorRoleUtil.INSTANCE.isCounselorAdmin() && counselor.getId().longValue() != schedulingDb.getCounselorId().longValue()){
            // Admins skip the ownership test. For anyone else counselor is non-null here, because
            // the first check let through only counselors and admins.
            throw new RuntimeException("\u5f53\u524d\u767b\u5f55\u7684\u7528\u6237\u4e0d\u662f\u8be5\u6392\u73ed\u8bb0\u5f55\u7684\u54a8\u8be2\u5e08\uff0c\u4e0d\u53ef\u4ee5\u8fdb\u884c\u64cd\u4f5c");
        }
        //修改学生预约表中的状态
        stuApplyService.updateById(new StuApply(){{
            // The application moves to LEAVED while the slot returns to WAIT, so it can be booked
            // again. Both updates share this transaction.
            setId(schedulingDb.getCommonStuApply().getId());
            setApplyStatus(ConsultStuApplyEnum.LEAVED.getStatusCode());
            setIsDeleted(0);
            setUpdateUser(counselor == null ? null : counselor.getId());
            setUpdateTime(new Date());
        }});

        //修改排班的预约状态为待预约的状态
        updateById(new Scheduling(){{
            // Only the fields set here are written. Under its default field strategy MyBatis-Plus
            // updateById skips null properties, so the slot's date, time and counselor stay as
            // stored.
            setId(schedulingDb.getId());
            setConsultStatus(ConsultSchedulingOrderStatusEnum.WAIT.getStatusCode());
            setIsDeleted(0);
            setUpdateUser(counselor == null ? null : counselor.getId());
            setUpdateTime(new Date());
        }});

        return true;
    }


    @Override
    @Transactional(readOnly =  false, rollbackFor = {Error.class, Exception.class})
    public boolean examineScheduling(SchedulingVO schedulingVO){
        // Same identity rule as markScheduleKnown: a counselor record or the admin role.
        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        if (counselor != null && counselor.getId() != null ||
                CounselorRoleUtil.INSTANCE.isCounselorAdmin()){
            //查询审核的数据
            SchedulingVO schedulingDb = this.getToCheckApplyDetailByScheduleIdWithoutStudentDetail(schedulingVO.getId());
            // A null from the pending query means the slot has nothing waiting for review.
            if (schedulingDb != null && schedulingDb.getId() != null){
                if (schedulingDb.getCommonStuApply() != null && schedulingDb.getCommonStuApply().getId() != null){
                    // The application id sent by the caller must equal the pending one found for
                    // the slot. With pending id 12 and request id 13 the call throws, so a stale
                    // page cannot decide a different application.
                    if (schedulingDb.getCommonStuApply().getId().longValue() != schedulingVO.getCommonStuApply().getId().longValue()){
                        throw new RuntimeException("当前排班数据对应的预约数据与传入的参数不一致");
                    }
                    // Admins may decide any slot's application; a counselor may decide only their
                    // own.
                    if (CounselorRoleUtil.INSTANCE.isCounselorAdmin() ||
                            counselor.getId().longValue() == schedulingDb.getCounselorId().longValue()){
                        //更新子表
                        Long updateUserId = counselor == null? null: counselor.getId();
                        // Both update objects carry only the id, the audit fields and the status
                        // fields set below, so the rest of each row is untouched.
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
                        // Unboxes the caller's flag. Approval sets both the application and the
                        // slot to PASS. Rejection stores the refusal reason, sets the application
                        // to REJECT and reopens the slot as WAIT. Both branches record the checker
                        // and the check time.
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
        // saveSchedulingByCounselor calls it with studentId set and refuses the booking when any
        // row comes back.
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
        // Only a counselor record qualifies here; the admin role alone is not enough.
        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        if (counselor != null && counselor.getId() != null){
            // Reloads the slot by the id sent, so status, owner and date are checked against
            // stored values rather than request values.
            SchedulingVO scheVO = baseMapper.selectSchedulingWithCounselorName(schedulingVO.getId());
            if (scheVO != null && scheVO.getId() != null){
                // Only a WAIT slot can be booked.
                if (scheVO.getConsultStatus().equals(ConsultSchedulingOrderStatusEnum.WAIT.getStatusCode())){
                    // A counselor can book only their own slot.
                    if (scheVO.getCounselorId().longValue() == counselor.getId().longValue()){
                        // The slot date must be strictly after today, so a slot dated today cannot
                        // be booked this way.
                        if (scheVO.getScheduleDate().isAfter(LocalDate.now())) {
                            //查询该学生是否有预约成功的排班，防止重复
                            schedulingVO.setStudentId(schedulingVO.getCommonStuApply().getStudentId());
                            // studentId is copied onto the caller's object before the query, so
                            // the request object is changed by this call.
                            List<Scheduling> schedulings = this.selectStudentOrderedSchedulings(schedulingVO);
                            // The booking goes ahead only when the query returns null or an empty
                            // list.
                            if (schedulings == null || schedulings.size() <= 0) {
                                //插入申请表
                                stuApplyService.save(new StuApply() {{
                                    setScheduleId(scheVO.getId());
                                    setStudentId(schedulingVO.getCommonStuApply().getStudentId());
                                    setModeId(schedulingVO.getCommonStuApply().getModeId());
                                    setLeaveMessage(schedulingVO.getCommonStuApply().getLeaveMessage());
                                    // Created already approved, with the counselor as both checker
                                    // and creator, so no review step follows.
                                    // removeSchedulingByCounselor later requires this creator
                                    // before it allows a cancel.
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
                                    // The slot goes straight to PASS to match the approved
                                    // application.
                                    setConsultStatus(ConsultSchedulingOrderStatusEnum.PASS.getStatusCode());
                                    setIsDeleted(0);
                                    setUpdateTime(new Date());
                                    setUpdateUser(counselor.getId());
                                }});
                            } else {
                                // The message uses the date and times from the request, not from
                                // the stored slot.
                                throw new RuntimeException("当前学生在" + schedulingVO.getScheduleDate() + "的" + schedulingVO.getStartTime() + "-" + schedulingVO.getEndTime() + "已有预约成功的数据");
                            }
                        } else {
                            // Reached for a slot dated today or earlier.
                            throw new RuntimeException("当前时间为：" + LocalDate.now() + "; 当前排班数据的时间为：" + scheVO.getScheduleDate() + "；被预约的排班数据的时间必须在当前时间之后");
                        }
                    } else {
                        throw new RuntimeException("当前登录的用户不是该排班记录的咨询师，不可以进行操作");
                    }
                }else {
                    // Any status other than WAIT ends up here.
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
            // The counselor filter is forced to the caller, replacing whatever counselorId the
            // request carried.
            schedulingVO.setCounselorId(counselor.getId());
            CounselorPersonalSchedulingVO counselorPersonalSchedulingVO = new CounselorPersonalSchedulingVO(){
                {
                    setSchedulingList(baseMapper.selectCounselorPersonalSchedulings(schedulingVO));
                    // currentUserId tells the client which counselor the rows belong to.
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
        // Looks up one slot from the fields of the request; removeSchedulingByCounselor uses it
        // before cancelling.
        return baseMapper.selectCounselorPersonalSchedulingById(schedulingVO);
    }

    /**
     * 取消之前通过的预约
     * @param schedulingVO
     */
    @Override
    @Transactional(rollbackFor = {Error.class, Exception.class})
    public boolean removeSchedulingByCounselor(SchedulingVO schedulingVO){
        // Only a counselor record qualifies. Each check below throws its own message, and all must
        // pass before anything is written.
        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        if(counselor != null && counselor.getId() != null){
            SchedulingVO schedulingDb = this.selectCounselorPersonalSchedulingById(schedulingVO);
            if (schedulingDb != null && schedulingDb.getId() != null){
                // The slot must belong to the caller.
                if (schedulingDb.getCounselorId().longValue() == counselor.getId().longValue()){
                    // Only a PASS slot can be cancelled.
                    if (schedulingDb.getConsultStatus().equals(ConsultSchedulingOrderStatusEnum.PASS.getStatusCode())){
                        if (schedulingDb.getCommonStuApply() != null && schedulingDb.getCommonStuApply().getId() != null){
                            // Only an application created by this counselor can be cancelled, as
                            // saveSchedulingByCounselor records; an application created by anyone
                            // else fails here.
                            if (schedulingDb.getCommonStuApply().getCreateUser().longValue() == counselor.getId().longValue()){
                                // The application id sent must match the stored one.
                                if (schedulingDb.getCommonStuApply().getId().longValue() == schedulingVO.getCommonStuApply().getId().longValue()){
                                    if (schedulingDb.getCommonStuApply().getApplyStatus().equals(ConsultStuApplyEnum.PASS.getStatusCode())){
                                        // Removes the application through the service's removeById
                                        // and reopens the slot as WAIT in the same transaction.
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
            // The counselor filter is forced to the caller before querying.
            schedulingVO.setCounselorId(counselor.getId());
            List<SchedulingVO> schedulingVOS = baseMapper.searchCounselorMeetingManagementPageDetailList(schedulingVO);
            // Adds a completeness flag per row from RegisterFormUtil's test on the row's form.
            // searchForExportCounselorConsulationManagementDetail reuses this flagged list.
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
            // Uses the mapper's searchCounselorMeetingManagementPageDetailListNew query with the
            // counselor filter forced to the caller.
            List<SchedulingVO> schedulingVOS = baseMapper.searchCounselorMeetingManagementPageDetailListNew(schedulingVO);
            for (SchedulingVO vo : schedulingVOS){
                // Completeness here is judged by RegisterFormUtilNew, unlike
                // searchCounselorMeetingManagementPageDetailList.
                vo.setIsRegisterFormFullFilled(RegisterFormUtilNew.INSTANCE.isFullFilled(vo.getCommonRegisterForm()));
            }
            //补充新的字段
            for(SchedulingVO vo:schedulingVOS){
                // A second pass asks the interview service for a record matching the row's
                // counselor, its student and, when a form is joined, the form id; that is one
                // service call per row.
                InitialInterviewVO initialInterview = new InitialInterviewVO();
                initialInterview.setCounselorId(vo.getCounselorId());
                initialInterview.setStudentId(vo.getStudentDetailVO().getStudentId());
                if(vo.getCommonRegisterForm() != null){
                    initialInterview.setRegisterId(vo.getCommonRegisterForm().getId());
                }
                InitialInterviewVO detail = initialInterviewService.getDetail(initialInterview);
                if(detail == null){
                    // isInterview is the string 0 when no interview detail exists and 1 otherwise.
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
            // Collects only the rows returned to the caller; flags set on the other rows are
            // discarded with them.
            List<SchedulingVO> schedulingVOS1 = new ArrayList<>();
            // Runs the meeting query with the request as sent; unlike the meeting list methods, no
            // counselor filter is forced here.
            List<SchedulingVO> schedulingVOS = baseMapper.searchCounselorMeetingManagementPageDetailListNew(schedulingVO);
            //将是否是自己的做标识
            for(SchedulingVO vo:schedulingVOS){
                // For a tutor without a counselor record the comparison is against null, and
                // equals with null is false, so no row is marked as the caller's.
                if(vo.getCounselorId().equals(counselor == null ? null : counselor.getId())){
                    vo.setIsSamePerson("1");

                }
                // Only rows whose consultStatus is the string 4 are returned.
                if("4".equals(vo.getConsultStatus())){
                    schedulingVOS1.add(vo);
                }
            }
            //只要后续会约的数据
            schedulingVOS1.forEach(scheduleVO -> {
                // Completeness is tested with RegisterFormUtil on each kept row.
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
            // Properties are copied only when a live form was found. With no form, an empty VO
            // comes back without student detail.
            if (registerForm != null && registerForm.getId() != null){
                BeanUtils.copyProperties(registerForm, registerFormVO);
            }

            if (registerForm != null) {
                registerFormVO.setRegisterFormStudentDetailVO(registerFormService.selectStudentDetail(registerForm.getStudentId()));
            }
            return registerFormVO;
        }else {
            throw new RuntimeException("当前用户不是咨询师");
        }
    }

    /**
     * Same lookup and result shape as selectCounselorEditRegisterFormDetail.
     */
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

            if (registerForm != null) {
                registerFormVO.setRegisterFormStudentDetailVO(registerFormService.selectStudentDetail(registerForm.getStudentId()));
            }
            return registerFormVO;
        }else {
            throw new RuntimeException("当前用户不是咨询师");
        }
    }


	//---------------------------------------------咨询员调用Api----------------------------------------------
	@Override
	@Transactional(readOnly = false, rollbackFor = {Error.class, Exception.class})
	public boolean counselorSubmitRegisterForm(RegisterForm registerForm) {
		//----------------------检查接口传参的有效性----------------------
		Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
		if (counselor == null || counselor.getId() == null) {
			throw new RuntimeException("当前用户不是咨询师");
		}
		// The form's teacherId must be the caller's counselor id, so a counselor can write forms
		// only under their own name.
		if (counselor.getId().longValue() != registerForm.getTeacherId().longValue()) {
			throw new RuntimeException("当前登录用户信息与传入的用户ID参数不一致");
		}

		//----------------------检查数据库数据的有效性----------------------
		RegisterForm registerFormDb = registerFormService.getOne(Wrappers.<RegisterForm>query().lambda()
			.eq(RegisterForm::getStudentId, registerForm.getStudentId())
			.eq(RegisterForm::getTeacherId, registerForm.getTeacherId())
			.eq(RegisterForm::getIsDeleted, 0));
		// At most one live form is kept per student and teacher. None found means insert, one
		// found means update, and getOne throws if several exist.
		if (registerFormDb == null || registerFormDb.getId() == null) {
			//没有登记表信息则需要新增
			if (registerFormDb != null && registerFormDb.getId() != null) {
				throw new RuntimeException("当前学生对应的咨询师已有登记表信息，不可以进行新增操作");
			}
			// Fields are copied one by one instead of saving the request object, so a client-sent
			// id or audit values are not written and the id is left for the save to assign.
			registerFormService.save(new RegisterForm() {{
				setStudentId(registerForm.getStudentId());
				setTeacherId(registerForm.getTeacherId());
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
				setCreateUser(counselor.getId());
				setCreateTime(DateUtil.now());
			}});
		} else {
			//有登记表信息则需要更新
			if (registerFormDb == null || registerFormDb.getId() == null) {
				throw new RuntimeException("当前学生对应的咨询师没有登记表信息，不可以进行更新操作");
			}
			// On update, the form id sent must match the stored form for this student and teacher.
			if (registerForm.getId().longValue() != registerFormDb.getId().longValue()) {
				throw new RuntimeException("当前学生对应的咨询师的登记表信息的记录ID与传入的登记表记录ID参数不一致");
			}

			//检查登记表是否已经全部填写完整，则抛出异常
			boolean isFull = RegisterFormUtil.INSTANCE.isFullFilled(registerFormDb);
			// Once the stored form passes RegisterFormUtil's completeness test, this method
			// refuses any further edit.
			if (isFull){
				throw new RuntimeException("登记表所有字段已填写完整，不可再修改");
			}

			//以上判断逻辑通过后，则进行登记表更新
			registerFormService.updateById(new RegisterForm() {{
				// Student and teacher are not copied, so the pairing of an existing form never
				// changes.
				setId(registerFormDb.getId());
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
				setUpdateUser(counselor.getId());
				setUpdateTime(DateUtil.now());
			}});
		}

		return true;
	}

	/**
	 * Same flow and checks as counselorSubmitRegisterForm, with a larger field set copied on
	 * insert and on update.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = {Error.class, Exception.class})
	public boolean counselorSubmitRegisterFormNew(RegisterForm registerForm) {
		//----------------------检查接口传参的有效性----------------------
		Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
		if (counselor == null || counselor.getId() == null) {
			throw new RuntimeException("当前用户不是咨询师");
		}
		if (counselor.getId().longValue() != registerForm.getTeacherId().longValue()) {
			throw new RuntimeException("当前登录用户信息与传入的用户ID参数不一致");
		}

		//----------------------检查数据库数据的有效性----------------------
		RegisterForm registerFormDb = registerFormService.getOne(Wrappers.<RegisterForm>query().lambda()
				.eq(RegisterForm::getStudentId, registerForm.getStudentId())
				.eq(RegisterForm::getTeacherId, registerForm.getTeacherId())
				.eq(RegisterForm::getIsDeleted, 0));
		if (registerFormDb == null || registerFormDb.getId() == null) {
			//没有登记表信息则需要新增
			if (registerFormDb != null && registerFormDb.getId() != null) {
				throw new RuntimeException("当前学生对应的咨询师已有登记表信息，不可以进行新增操作");
			}
			registerFormService.save(new RegisterForm() {{
				setStudentId(registerForm.getStudentId());
				setTeacherId(registerForm.getTeacherId());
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

				// Fields from here on are the extra ones this method writes; the update branch
				// copies the same list.
				setFatherAge(registerForm.getFatherAge());
				setMotherAge(registerForm.getMotherAge());
				setFamilyEmergency(registerForm.getFamilyEmergency());
				setIsOnlyChild(registerForm.getIsOnlyChild());
				setFosterCareExperience(registerForm.getFosterCareExperience());
				setPerformanceChanges(registerForm.getPerformanceChanges());
				setIntimateFriendNumber(registerForm.getIntimateFriendNumber());
				setGeneralFriend(registerForm.getGeneralFriend());
				setPersonalMentalIllness(registerForm.getPersonalMentalIllness());
				setNegativeLife(registerForm.getNegativeLife());
				setAppointmentMethod(registerForm.getAppointmentMethod());
				setHelpTopic(registerForm.getHelpTopic());
				setPersonalMedication(registerForm.getPersonalMedication());

				setFamilyRelationship(registerForm.getFamilyRelationship());
				setFamilyDiagnosis(registerForm.getFamilyDiagnosis());
				setElderBrother(registerForm.getElderBrother());
				setYoungerBrother(registerForm.getYoungerBrother());
				setElderSister(registerForm.getElderSister());
				setYoungerSister(registerForm.getYoungerSister());
				setFosterCareExperienceSpec(registerForm.getFosterCareExperienceSpec());
				setNegativeLifeOther(registerForm.getNegativeLifeOther());
				setIsConsultedTime(registerForm.getIsConsultedTime());
				setFistTime(registerForm.getFistTime());
				setFistPosition(registerForm.getFistPosition());
				setFirstCounselor(registerForm.getFirstCounselor());
				setLastTime(registerForm.getLastTime());
				setLastPosition(registerForm.getLastPosition());
				setLastCounselor(registerForm.getLastCounselor());
				setAppointmentMethodOther(registerForm.getAppointmentMethodOther());
				setHelpTopicOther(registerForm.getHelpTopicOther());
				setMoreInformation(registerForm.getMoreInformation());
				setPersonalOrgan(registerForm.getPersonalOrgan());
				setPersonalDiagnosis(registerForm.getPersonalDiagnosis());
				setIsDeleted(0);
				setCreateUser(counselor.getId());
				setCreateTime(DateUtil.now());
			}});
		} else {
			//有登记表信息则需要更新
			if (registerFormDb == null || registerFormDb.getId() == null) {
				throw new RuntimeException("当前学生对应的咨询师没有登记表信息，不可以进行更新操作");
			}
			if (registerForm.getId().longValue() != registerFormDb.getId().longValue()) {
				throw new RuntimeException("当前学生对应的咨询师的登记表信息的记录ID与传入的登记表记录ID参数不一致");
			}

			//检查登记表是否已经全部填写完整，则抛出异常
			boolean isFull = RegisterFormUtil.INSTANCE.isFullFilled(registerFormDb);
			// The edit lock here also uses RegisterFormUtil's completeness test on the stored row.
			if (isFull){
				throw new RuntimeException("登记表所有字段已填写完整，不可再修改");
			}

			//以上判断逻辑通过后，则进行登记表更新
			registerFormService.updateById(new RegisterForm() {{
				setId(registerFormDb.getId());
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

				setFatherAge(registerForm.getFatherAge());
				setMotherAge(registerForm.getMotherAge());
				setFamilyEmergency(registerForm.getFamilyEmergency());
				setIsOnlyChild(registerForm.getIsOnlyChild());
				setFosterCareExperience(registerForm.getFosterCareExperience());
				setPerformanceChanges(registerForm.getPerformanceChanges());
				setIntimateFriendNumber(registerForm.getIntimateFriendNumber());
				setGeneralFriend(registerForm.getGeneralFriend());
				setPersonalMentalIllness(registerForm.getPersonalMentalIllness());
				setNegativeLife(registerForm.getNegativeLife());
				setAppointmentMethod(registerForm.getAppointmentMethod());
				setHelpTopic(registerForm.getHelpTopic());
				setPersonalMedication(registerForm.getPersonalMedication());

				setFamilyRelationship(registerForm.getFamilyRelationship());
				setFamilyDiagnosis(registerForm.getFamilyDiagnosis());
				setElderBrother(registerForm.getElderBrother());
				setYoungerBrother(registerForm.getYoungerBrother());
				setElderSister(registerForm.getElderSister());
				setYoungerSister(registerForm.getYoungerSister());
				setFosterCareExperienceSpec(registerForm.getFosterCareExperienceSpec());
				setNegativeLifeOther(registerForm.getNegativeLifeOther());
				setIsConsultedTime(registerForm.getIsConsultedTime());
				setFistTime(registerForm.getFistTime());
				setFistPosition(registerForm.getFistPosition());
				setFirstCounselor(registerForm.getFirstCounselor());
				setLastTime(registerForm.getLastTime());
				setLastPosition(registerForm.getLastPosition());
				setLastCounselor(registerForm.getLastCounselor());
				setAppointmentMethodOther(registerForm.getAppointmentMethodOther());
				setHelpTopicOther(registerForm.getHelpTopicOther());
				setMoreInformation(registerForm.getMoreInformation());
				setPersonalOrgan(registerForm.getPersonalOrgan());
				setPersonalDiagnosis(registerForm.getPersonalDiagnosis());
				setIsDeleted(0);
				setUpdateUser(counselor.getId());
				setUpdateTime(DateUtil.now());
			}});
		}

		return true;
	}
	
	@Override
	public SchedulingVO selectScheduleResultDetailByScheduleId(Long scheduleId) {
		// Returns the raw result when there is no slot or no application id, so callers must
		// handle a slot without student details.
		SchedulingVO schedulingVO = baseMapper.selectScheduleResultDetailByScheduleId(scheduleId);
		if (schedulingVO == null || schedulingVO.getCommonStuApply() == null || schedulingVO.getCommonStuApply().getId() == null) {
			return schedulingVO;
		}
		//辅导记录中有学生ID，辅助查询对应学生信息
		schedulingVO.setStudentDetailVO(searchStudentSimpleDetailById(schedulingVO.getCommonStuApply().getStudentId()));

		//查询对应学生的登记表信息
		if (schedulingVO != null && schedulingVO.getCommonRegisterForm() != null && schedulingVO.getCommonRegisterForm().getId() != null) {
			// The form's student detail is looked up by the application's student id, and only
			// when the joined form has an id.
			schedulingVO.getCommonRegisterForm().setRegisterFormStudentDetailVO(registerFormService.selectStudentDetail(schedulingVO.getCommonStuApply().getStudentId()));
		}

		return schedulingVO;
	}

	@Override
	public SchedulingVO selectScheduleResultDetailByScheduleIdNew(Long scheduleId) {
		SchedulingVO schedulingVO = baseMapper.selectScheduleResultDetailByScheduleIdNew(scheduleId);

		if (schedulingVO != null && schedulingVO.getCommonStuApply() != null) {
			SchedulingVO schedulingVO1 = new SchedulingVO();
			schedulingVO1.setCounselorId(schedulingVO.getCounselorId());
			schedulingVO1.setStudentId(schedulingVO.getCommonStuApply().getStudentId());
			// Fetches the student's history with this slot's counselor through the mapper's
			// searchStudentHistoryApplysNew query.
			List<SchedulingVO> schedulingVOS = baseMapper.searchStudentHistoryApplysNew(schedulingVO1);
			// applyCount is the history row count plus 2, so three rows give 5. It is set whenever
			// an application object is present, even one without an id.
			schedulingVO.setApplyCount(schedulingVOS.size()+2);
		}

		if (schedulingVO == null || schedulingVO.getCommonStuApply() == null || schedulingVO.getCommonStuApply().getId() == null) {
			return schedulingVO;
		}
		//辅导记录中有学生ID，辅助查询对应学生信息
		schedulingVO.setStudentDetailVO(searchStudentSimpleDetailById(schedulingVO.getCommonStuApply().getStudentId()));

		//查询对应学生的登记表信息
		if (schedulingVO != null && schedulingVO.getCommonRegisterForm() != null && schedulingVO.getCommonRegisterForm().getId() != null) {
			schedulingVO.getCommonRegisterForm().setRegisterFormStudentDetailVO(registerFormService.selectStudentDetail(schedulingVO.getCommonStuApply().getStudentId()));
		}

		return schedulingVO;
	}



    @Override
    @Transactional(readOnly = false, rollbackFor = {Error.class, Exception.class})
    public boolean counselorSaveOrUpdateScheduleResult(ScheduleResult scheduleResult) {
        // Only a counselor record qualifies; the admin role alone cannot record results.
        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        if (counselor == null || counselor.getId() == null) {
            throw new RuntimeException("当前用户不是咨询师");
        }

        // Uses selectSchedulingById, so a logically deleted slot is reported as missing.
        Scheduling scheduling = selectSchedulingById(scheduleResult.getScheduleId());
        if (scheduling == null || scheduling.getId() == null) {
            throw new RuntimeException("未查询到咨询师排班信息对应的数据");
        }

        if (scheduling.getCounselorId().longValue() != counselor.getId().longValue()) {
            throw new RuntimeException("该排班记录的咨询师与当前登录的用户信息不一致");
        }

        // Current hour and minute, used only by the same-day start-time check for slots whose
        // scheduleToApply is 1.
        int currHour = LocalDateTime.now().getHour();
        int currMinute = LocalDateTime.now().getMinute();

        // The live result already stored for this slot, if any. The add path refuses when one
        // exists; the edit path compares its id with the one sent.
        ScheduleResult scheduleResultDb = scheduleResultService.getOne(Wrappers.<ScheduleResult>query().lambda().eq(ScheduleResult::getScheduleId, scheduleResult.getScheduleId()).eq(ScheduleResult::getIsDeleted, 0));

        // The application that counts depends on the mode. Adding a result (no id) needs the
        // slot's PASS application; editing needs the FINISHED one, because a successful add moves
        // the application from PASS to FINISHED.
        StuApply stuApply = scheduleResult.getId() == null ?
                stuApplyService.getOne(Wrappers.<StuApply>query().lambda().eq(StuApply::getScheduleId, scheduleResult.getScheduleId()).eq(StuApply::getApplyStatus, ConsultStuApplyEnum.PASS.getStatusCode()).eq(StuApply::getIsDeleted, 0)) :
                stuApplyService.getOne(Wrappers.<StuApply>query().lambda().eq(StuApply::getScheduleId, scheduleResult.getScheduleId()).eq(StuApply::getApplyStatus, ConsultStuApplyEnum.FINISHED.getStatusCode()).eq(StuApply::getIsDeleted, 0));

        // Mode and sync flags read by the key-student section after the database writes.
        boolean isAddOperation = false;
        boolean updateOperationIsNeedModify = false;
        Long resultId = null;
        if (scheduleResult.getId() == null) {
            if (stuApply == null || stuApply.getId() == null) {
                throw new RuntimeException("该咨询师的排班记录没有对应学生已通过且待完成的预约记录");
            }
            // A result cannot be added before the slot's date.
            if (LocalDate.now().isBefore(scheduling.getScheduleDate())) {
                throw new RuntimeException("请在咨询当天咨询完之后填写沟通记录");
            }
            // For slots whose scheduleToApply is 1, the start time, stored as hour:minute, is also
            // enforced on the slot's own day. With a start of 14:30, adding at 14:10 throws; at
            // exactly 14:30 startMunite > currMinute is false and the add goes ahead.
            if ("1".equals(scheduling.getScheduleToApply())) {
                String[] startTimeArr = scheduling.getStartTime().split(":");
                int startHour = Integer.valueOf(startTimeArr[0]);
                int startMunite = Integer.valueOf(startTimeArr[1]);
                if(LocalDate.now().isEqual(scheduling.getScheduleDate()) && (startHour>currHour || (startHour==currHour && startMunite>currMinute))){
                    throw new RuntimeException("咨询开始时间为：" + scheduling.getStartTime() + "，请在该时间之后完成沟通记录信息");
                }
            }
            // One result per slot.
            if (scheduleResultDb != null && scheduleResultDb.getId() != null) {
                throw new RuntimeException("该排班记录已有沟通记录信息，不可重复添加");
            }

            // A live registration form for this counselor and student must exist before any result
            // can be added.
            RegisterForm stuTeaRegform = registerFormService.getOne(Wrappers.<RegisterForm>query().lambda().eq(RegisterForm::getTeacherId, scheduling.getCounselorId()).eq(RegisterForm::getStudentId, stuApply.getStudentId()).eq(RegisterForm::getIsDeleted, 0));
            if (stuTeaRegform == null || stuTeaRegform.getId() == null) {
                throw new RuntimeException("申请预约的学生尚未填写登记表，请先补全登记表信息");
            }

            // Builds the row from selected request fields, so client-sent ids and audit values are
            // not saved.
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
            // The id that save wrote back is kept so the key-student track can point to this
            // result.
            resultId = scheduleResultToSave.getId();

            //更新咨询师统计信息
            stuApplyCountService.finishScheduleResult(new HashMap<String, Object>() {
                {
                    // The count service gets counselor, student, slot and acting user, plus a
                    // fresh key from PkGeneratorUtil under id.
                    put("counselorId", scheduling.getCounselorId());
                    put("studentId", stuApply.getStudentId());
                    put("schedulingId", scheduling.getId());
                    put("updateUserId", counselor.getId());
                    put("id", PkGeneratorUtil.INSTANCE.generatePrimaryKey(new StuApplyCount()));
                }
            });

            //更改排班状态为已完成
            updateById(new Scheduling() {
                {
                    // The slot becomes FINISHED and the application FINISHED. A repeated add for
                    // the slot then finds no PASS application and fails, while later edits find
                    // the FINISHED one.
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
            // Edit mode needs the application in FINISHED state.
            if (stuApply == null || stuApply.getId() == null) {
                throw new RuntimeException("该咨询师的排班记录没有对应学生已完成的预约记录");
            }
            // The result id sent must be the slot's stored result.
            if (scheduleResultDb.getId().longValue() != scheduleResult.getId().longValue()) {
                throw new RuntimeException("通过咨询师排班记录查询到的沟通记录信息与传入的沟通记录ID参数不一致");
            }
            resultId = scheduleResultDb.getId();

            // A referral for the slot that is not in REJECT status locks the result against edits.
            StuReferral stuReferral = stuReferralService.getOne(Wrappers.<StuReferral>query().lambda().eq(StuReferral::getScheduleId, scheduleResult.getScheduleId()).ne(StuReferral::getReferralStatus, ConsultStuReferralEnum.REJECT.getStatusCode()).eq(StuReferral::getIsDeleted, 0));
            if (stuReferral != null && stuReferral.getId() != null) {
                throw new RuntimeException("该咨询师的排班记录已有转介记录，不可再修改沟通记录");
            }

            // Rewrites the same field set as the add path; the scheduleId is not changed.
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
                // Only a level change sends an edit to the key-student system. A stored level 3
                // and a new level 4 set the flag; equal levels skip the whole sync.
                updateOperationIsNeedModify = true;
            }
        }

        //重点学生相关业务
        Boolean enableRelated = PsychologicalConsultationConfigUtil.INSTANCE.getProblematicalStudentsConfiguration().getEnable();
        // The whole key-student sync is skipped when the enable flag is null or false.
        if (enableRelated != null && enableRelated) {
            // Reduces to: an add, or an edit that changed the level.
            if (isAddOperation || (!isAddOperation && updateOperationIsNeedModify)) {
                // The clients are fetched from the Spring context at call time rather than
                // injected as fields.
                IDictClient dictClient = SpringUtil.getBean(IDictClient.class);
                IStudentsClient studentsClient = SpringUtil.getBean(IStudentsClient.class);

                //查询该学生是否是重点学生
                R<Students> students = studentsClient.selectByStudentId(stuApply.getStudentId());
                // Only a missing response fails here. A response whose data is null or lacks an id
                // means the student is not yet a key student.
                if (students == null) {
                    throw new RuntimeException("查询当前咨询学生重点学生信息失败");
                }

                // The attention type key is taken from the first dictionary entry whose value is
                // the label 心理问题 (psychological problem). Without such an entry the sync throws
                // and the transaction rolls back the result and both status changes.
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

                // Resolved before branching because both the add and the edit paths send the level
                // key.
                String attentionLevelKey = selectAttentionLevelKey(scheduleResult.getLevelId(), dictClient);

                // On add, a student without a key-student record gets a new record with this
                // attention type, counselor link and track. A student who already has one gets a
                // counselor link and a new track instead.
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

                                // Key-student audit fields use the platform user id from AuthUtil,
                                // not the counselor id used for local rows.
                                setCreateUser(AuthUtil.getUserId());
                            }
                        };
                        studentsSave.setAttentionLevel(attentionLevelKey);

                        StuAttention stuAttention = new StuAttention();
                        stuAttention.setAttentionType(attentionTypeKey);
                        studentsSave.getStuAttentions().add(stuAttention);

                        // The counselor link is stamped with the current year and month.
                        studentsSave.setStuCounselor(new StuCounselor() {
                            {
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
                        // The track carries the result id, tying the key-student history to this
                        // consultation.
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
                        // A code other than 200 throws, which rolls back this method's local
                        // writes, including the saved result and both status changes.
                        if (r.getCode() != 200) {
                            throw new RuntimeException("重点学生接口调用失败：" + r.getMsg());
                        }
                    } else {
                        //学生已是重点学生，则修咨询师
                        AddCounselorFeignVO addCounselorFeignVO = new AddCounselorFeignVO() {
                            {
                                setStuCounselor(new StuCounselor() {
                                    {
                                        // Links to the existing key-student record by its id.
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
                            // Edit path: only the new attention level and the result id are sent,
                            // to update the existing key student's track.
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
        return true;
    }

    /**
     * The key-student dictionary key of the attention level with this id, matched by level name.
     */
    private String selectAttentionLevelKey(Long levelId, IDictClient dictClient) {
        // An unknown level id throws before any dictionary call.
        AttentionLevel attentionLevel = attentionLevelService.selectAttentionLevelById(levelId);
        if (attentionLevel == null || attentionLevel.getId() == null) {
            throw new RuntimeException("关注等级参数不正确");
        }

        // Returns the key of the first entry in the attention-level dictionary whose value equals
        // the level name. With no match, or no dictionary data, it throws with the level name in
        // the message.
        R<List<Dict>> dictsLevel = dictClient.getDictSysAndBizList("problematical_stu_attention_level");
        if (dictsLevel != null && dictsLevel.getData() != null) {
            for (Dict dict : dictsLevel.getData()) {
                if (attentionLevel.getLevelName().equals(dict.getDictValue())) {
                    return dict.getDictKey();
                }
            }
        }
        throw new RuntimeException("'重点学生管里-关注等级'系统字典中没有名称为'" + attentionLevel.getLevelName() + "'的关注类型设置");
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = {Error.class, Exception.class})
    public boolean counselorSaveOrUpdateScheduleResultNew(ScheduleResult scheduleResult) {
        // Same rules and order as counselorSaveOrUpdateScheduleResult, with more result fields and
        // a stored applyCount.
        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        if (Objects.isNull(counselor) || Objects.isNull(counselor.getId())) {
            throw new RuntimeException("\u5f53\u524d\u7528\u6237\u4e0d\u662f\u54a8\u8be2\u5e08");
        }
        //查询对应的排班记录
        Scheduling scheduling = selectSchedulingById(scheduleResult.getScheduleId());
        if (Objects.isNull(scheduling) || Objects.isNull(scheduling.getId())) {
            throw new RuntimeException("\u672a\u67e5\u8be2\u5230\u54a8\u8be2\u5e08\u6392\u73ed\u4fe1\u606f\u5bf9\u5e94\u7684\u6570\u636e");
        }
        if (scheduling.getCounselorId().longValue() != counselor.getId().longValue()) {
            throw new RuntimeException("\u8be5\u6392\u73ed\u8bb0\u5f55\u7684\u54a8\u8be2\u5e08\u4e0e\u5f53\u524d\u767b\u5f55\u7684\u7528\u6237\u4fe1\u606f\u4e0d\u4e00\u81f4");
        }
        int currHour = LocalDateTime.now().getHour();
        int currMinute =  LocalDateTime.now().getMinute();
        ScheduleResult scheduleResultDb = scheduleResultService.getOne(Wrappers.<ScheduleResult>query().lambda()
                .eq(ScheduleResult::getScheduleId, scheduleResult.getScheduleId())
                .eq(ScheduleResult::getIsDeleted, 0)
        );
        StuApply stuApply; //对应的预约记录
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
        // The history with this counselor is loaded before the mode check. With no application the
        // student id is null, and the query still runs.
        SchedulingVO schedulingVO = new SchedulingVO();
        //查询该学生在当前咨询师下的历史预约
        schedulingVO.setCounselorId(scheduling.getCounselorId());
        schedulingVO.setStudentId(stuApply == null ? null : stuApply.getStudentId());
        List<SchedulingVO> schedulingVOS = baseMapper.searchStudentHistoryApplysNew(schedulingVO);
        if (Objects.isNull(scheduleResult.getId())) {
            if (Objects.isNull(stuApply) || Objects.isNull(stuApply.getId())) {
                throw new RuntimeException("\u8be5\u54a8\u8be2\u5e08\u7684\u6392\u73ed\u8bb0\u5f55\u6ca1\u6709\u5bf9\u5e94\u5b66\u751f\u5df2\u901a\u8fc7\u4e14\u5f85\u5b8c\u6210\u7684\u9884\u7ea6\u8bb0\u5f55");
            }
            if (LocalDate.now().isBefore(scheduling.getScheduleDate())) { //当前日期小于排班日期
                throw new RuntimeException("\u8bf7\u5728\u54a8\u8be2\u5f53\u5929\u54a8\u8be2\u5b8c\u4e4b\u540e\u586b\u5199\u6c9f\u901a\u8bb0\u5f55");
            }
            //scheduleToApply为1时，咨询当天需在开始时间之后才能填写沟通记录
            if ("1".equals(scheduling.getScheduleToApply())) {
                //开始时间为时:分格式，按小时和分钟分别比较
                String[] startTimeArr = scheduling.getStartTime().split(":");
                int startHour = Integer.valueOf(startTimeArr[0]);
                int startMunite = Integer.valueOf(startTimeArr[1]);
                if (LocalDate.now().isEqual(scheduling.getScheduleDate()) //当天
                        && //开始时间在当前时间之后
                        (startHour > currHour ||
                                (startHour == currHour && startMunite > currMinute)
                        )){
                    throw new RuntimeException("\u54a8\u8be2\u5f00\u59cb\u65f6\u95f4\u4e3a\uff1a"+ scheduling.getStartTime() +"\uff0c\u8bf7\u5728\u8be5\u65f6\u95f4\u4e4b\u540e\u5b8c\u6210\u6c9f\u901a\u8bb0\u5f55\u4fe1\u606f");
                }
            }
            // Sets applyCount on the request object to the history size plus 2, so 4 history rows
            // give 6, and the saved row copies it. The edit path copies whatever applyCount the
            // client sent.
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
                        // Extra result fields written by this method; the edit path writes the
                        // same list.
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
                    scheduleResultService.save(scheduleResultToSave);
                    //沟通记录ID
                    resultId = scheduleResultToSave.getId();
                    //更新统计表中统计信息
                    stuApplyCountService.finishScheduleResult(new HashMap<String, Object>() { {
                        put("counselorId", scheduling.getCounselorId());
                        put("studentId", stuApply.getStudentId());
                        put("schedulingId", scheduling.getId());
                        put("updateUserId", counselor.getId());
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
            // A missing stored result and a different id are both rejected with the mismatch
            // message.
            if (Objects.isNull(scheduleResultDb) || Objects.isNull(scheduleResultDb.getId())
                    || scheduleResultDb.getId().longValue() != scheduleResult.getId().longValue()) {
                throw new RuntimeException("\u901a\u8fc7\u54a8\u8be2\u5e08\u6392\u73ed\u8bb0\u5f55\u67e5\u8be2\u5230\u7684\u6c9f\u901a\u8bb0\u5f55\u4fe1\u606f\u4e0e\u4f20\u5165\u7684\u6c9f\u901a\u8bb0\u5f55ID\u53c2\u6570\u4e0d\u4e00\u81f4");
            } else {
                resultId = scheduleResultDb.getId();
                //当前沟通记录是否已有相应的转介记录，如果有则不允许修改沟通记录
                StuReferral stuReferral = stuReferralService.getOne(Wrappers.<StuReferral>query().lambda()
                        .eq(StuReferral::getScheduleId, scheduleResult.getScheduleId())
                        .ne(StuReferral::getReferralStatus, ConsultStuReferralEnum.REJECT.getStatusCode())
                        .eq(StuReferral::getIsDeleted, 0)
                );
                if (Objects.nonNull(stuReferral) && Objects.nonNull(stuReferral.getId())) {
                    throw new RuntimeException("\u8be5\u54a8\u8be2\u5e08\u7684\u6392\u73ed\u8bb0\u5f55\u5df2\u6709\u8f6c\u4ecb\u8bb0\u5f55\uff0c\u4e0d\u53ef\u518d\u4fee\u6539\u6c9f\u901a\u8bb0\u5f55");
                }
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
                //修改后级别与修改前级别不一致时，需要更改重点学生台账信息
                if (scheduleResult.getLevelId() != null && !scheduleResult.getLevelId().equals(scheduleResultDb.getLevelId())) {
                    updateOperationIsNeedModify = true;
                }
            }
        }
        //重点学生管理相关操作
        Boolean enableRelated = PsychologicalConsultationConfigUtil.INSTANCE.getProblematicalStudentsConfiguration().getEnable();
        if (Objects.nonNull(enableRelated) && enableRelated) {
            if (isAddOperation || (!isAddOperation && updateOperationIsNeedModify)) { //如果是新增操作，或者是更新操作但是对于重点学生底层的信息需要修改
                IDictClient dictClient = SpringUtil.getBean(IDictClient.class);
                IStudentsClient studentsClient = SpringUtil.getBean(IStudentsClient.class);
                // Same key-student sync as counselorSaveOrUpdateScheduleResult: a null response
                // throws, and null data means the student is not yet a key student.
                R<Students> students = studentsClient.selectByStudentId(stuApply.getStudentId());
                if (students == null) {
                    throw new RuntimeException("\u67e5\u8be2\u5f53\u524d\u54a8\u8be2\u5b66\u751f\u91cd\u70b9\u5b66\u751f\u4fe1\u606f\u5931\u8d25");
                }
                R<List<Dict>> dicts = dictClient.getDictSysAndBizList("problematical_stu_attention_type");
                String attentionTypeKey = null;
                //当'重点学生管里-关注类型'系统字典中有名称为'心理问题'的关注类型设置的情况下，取该行记录的dictKey,用于后面数据库相应的表存储使用
                if (dicts != null && dicts.getData() != null) {
                    for (Dict dict : dicts.getData()) {
                        if ("\u5fc3\u7406\u95ee\u9898".equals(dict.getDictValue())) {
                            attentionTypeKey = dict.getDictKey();
                            break;
                        }
                    }
                }
                if (attentionTypeKey == null) {
                    throw new RuntimeException("'\u91cd\u70b9\u5b66\u751f\u7ba1\u91cc-\u5173\u6ce8\u7c7b\u578b'\u7cfb\u7edf\u5b57\u5178\u4e2d\u6ca1\u6709\u540d\u79f0\u4e3a'\u5fc3\u7406\u95ee\u9898'\u7684\u5173\u6ce8\u7c7b\u578b\u8bbe\u7f6e");
                }
                String attentionLevelKey = selectAttentionLevelKey(scheduleResult.getLevelId(), dictClient);
                if (isAddOperation) {
                    if (students.getData() == null || students.getData().getId() == null) { //重点学生管理中还没有该重点学生的信息，组装新增重点学生的数据
                        StudentsVO studentsSave = new StudentsVO() {{
                            setStudentId(stuApply.getStudentId());
                            setTrackStatus(ProblematicStudentTrackStatusEnum.TRACKING.getStatusCode());
                            setAttentionDate(LocalDate.now());
                            setSourceType(ProblematicStudentSourceTypeEnum.PSYCHOLOGICAL_CONSULTATION_CENTER.getTypeCode());
                            setStuAttentions(new Vector<>());
                            setCreateUser(AuthUtil.getUserId());
                        }};
                        studentsSave.setAttentionLevel(attentionLevelKey);
                        //关注类型为心理问题
                        StuAttention stuAttention = new StuAttention();
                        stuAttention.setAttentionType(attentionTypeKey);
                        studentsSave.getStuAttentions().add(stuAttention);
                        studentsSave.setStuCounselor(new StuCounselor() {{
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
                        track.setAttentionLevel(attentionLevelKey);
                        track.setResultId(resultId);
                        addStudentsFeignVO.setTrack(track);
                        TrackAttention trackAttention = new TrackAttention();
                        trackAttention.setAttentionType(attentionTypeKey);
                        addStudentsFeignVO.setTrackAttentions(new ArrayList<TrackAttention>() {{
                            add(trackAttention);
                        }});
                        R r = studentsClient.addByPsychologicalConsultation(addStudentsFeignVO);
                        if (r.getCode() != 200) {
                            throw new RuntimeException("重点学生接口调用失败：" + r.getMsg());
                        }
                    } else { //重点学生管理中已经维护过该重点学生的信息，组装相应的心理问题数据
                        AddCounselorFeignVO addCounselorFeignVO = new AddCounselorFeignVO() {{
                            setStuCounselor(new StuCounselor() {{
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
                        track.setAttentionLevel(attentionLevelKey);
                        track.setResultId(resultId);
                        addCounselorFeignVO.setTrack(track);
                        //跟踪关注类型
                        TrackAttention trackAttention = new TrackAttention();
                        trackAttention.setAttentionType(attentionTypeKey);
                        addCounselorFeignVO.setTrackAttentions(new ArrayList<TrackAttention>() {{
                            add(trackAttention);
                        }});
                        R r = studentsClient.addCounselorIdByPsychologicalConsultation(addCounselorFeignVO);
                        if (r.getCode() != 200) {
                            throw new RuntimeException("重点学生接口调用失败：" + r.getMsg());
                        }
                    }
                } else {//更新操作需要修改重点学生底层数据时
                    ModifyTrackFeignVO modifyTrackFeignVO = new ModifyTrackFeignVO() {{
                        setProStudentsId(students.getData().getId());
                        setCreateUser(AuthUtil.getUserId());
                    }};
                    modifyTrackFeignVO.setAttentionLevel(attentionLevelKey);
                    modifyTrackFeignVO.setResultId(resultId);
                    R r = studentsClient.modifyTrackAttentionLevel(modifyTrackFeignVO);
                    if (r.getCode() != 200) {
                        throw new RuntimeException("重点学生接口调用失败：" + r.getMsg());
                    }
                }
            }
        }
        return true;
    }


	// History of a student's appointments with the current counselor, including those reached through referrals
	@Override
	public List<SchedulingVO> searchStudentHistoryApplys(SchedulingVO schedulingVO) {
		// The counselor is resolved only to force the history filter to the caller.
		Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
		if (counselor == null || counselor.getId() == null) {
			throw new RuntimeException("当前用户不是咨询师");
		}
		schedulingVO.setCounselorId(counselor.getId());
		// Base history with this counselor. The referral walk then appends earlier counselors'
		// rows into this same list.
		List<SchedulingVO> schedulingVOS = baseMapper.searchStudentHistoryApplys(schedulingVO);
		// Add the records along the referral chain
		cycleObtainReferralHistoryApplys(schedulingVOS, schedulingVO.getCounselorId(), schedulingVO.getStudentId(), schedulingVO.getScheduleDate(), schedulingVO.getIsReferralCheckSearch());
		// Sort newest first
		schedulingVOS = schedulingVOS.stream().sorted(Comparator.comparing(Scheduling::getScheduleDate, Comparator.reverseOrder()).thenComparing(Scheduling::getStartTime, Comparator.reverseOrder())).collect(Collectors.toList());
		// After sorting by date, then start time, both descending (start times compared as
		// strings), each row with an application gets student details and, when a form is joined,
		// the form's student detail.
		schedulingVOS.stream().forEach(scheduling -> {
			if (scheduling.getCommonStuApply() != null && scheduling.getCommonStuApply().getId() != null) {
				scheduling.setStudentDetailVO(searchStudentSimpleDetailById(scheduling.getCommonStuApply().getStudentId()));
				if (scheduling.getCommonRegisterForm() != null && scheduling.getCommonRegisterForm().getId() != null) {
					scheduling.getCommonRegisterForm().setRegisterFormStudentDetailVO(registerFormService.selectStudentDetail(scheduling.getCommonStuApply().getStudentId()));
				}
			}
		});

		return schedulingVOS;
	}

	// Same as searchStudentHistoryApplys, but based on the newer history query
	@Override
	public List<SchedulingVO> searchStudentHistoryApplysNew(SchedulingVO schedulingVO) {
		Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
		if (counselor == null || counselor.getId() == null) {
			throw new RuntimeException("当前用户不是咨询师");
		}
		schedulingVO.setCounselorId(counselor.getId());
		// Only the base query differs from searchStudentHistoryApplys; the referral walk still
		// appends rows from the mapper's searchStudentHistoryApplys query.
		List<SchedulingVO> schedulingVOS = baseMapper.searchStudentHistoryApplysNew(schedulingVO);
		// Add the records along the referral chain
		cycleObtainReferralHistoryApplys(schedulingVOS, schedulingVO.getCounselorId(), schedulingVO.getStudentId(), schedulingVO.getScheduleDate(), schedulingVO.getIsReferralCheckSearch());
		// Sort newest first
		schedulingVOS = schedulingVOS.stream().sorted(Comparator.comparing(Scheduling::getScheduleDate, Comparator.reverseOrder()).thenComparing(Scheduling::getStartTime, Comparator.reverseOrder())).collect(Collectors.toList());
		schedulingVOS.stream().forEach(scheduling -> {
			if (scheduling.getCommonStuApply() != null && scheduling.getCommonStuApply().getId() != null) {
				scheduling.setStudentDetailVO(searchStudentSimpleDetailById(scheduling.getCommonStuApply().getStudentId()));
				if (scheduling.getCommonRegisterForm() != null && scheduling.getCommonRegisterForm().getId() != null) {
					scheduling.getCommonRegisterForm().setRegisterFormStudentDetailVO(registerFormService.selectStudentDetail(scheduling.getCommonStuApply().getStudentId()));
				}
			}
		});

		return schedulingVOS;
	}


	// Get counselor student meeting records
	@Override
	public IPage<SchedulingVO> getCounselorStudentMeetingRecords(IPage<SchedulingVO> page, CounselorStuManagePageQueryParamVO counselorStuManagePageQueryParamVO) {
		Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
		if (counselor == null || counselor.getId() == null) {
			throw new RuntimeException("当前用户不是咨询师");
		}

		// The counselor filter is forced to the caller before paging.
		counselorStuManagePageQueryParamVO.setCounselorId(counselor.getId());
		return page.setRecords(baseMapper.getCounselorStudentMeetingRecords(page, counselorStuManagePageQueryParamVO));
	}


	// Get all the scheduling items that the current student has consulted with the current counselor
	@Override
	public List<SchedulingVO> getAllScheduledSchedulingsByCounselor(StudentCousultRecordSearchParam studentCousultRecordSearchParam){
		Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
		if (counselor == null || counselor.getId() == null) {
			throw new RuntimeException("当前用户不是咨询师");
		}
		// The counselor filter is forced to the caller, so only their own consultations are
		// returned.
		studentCousultRecordSearchParam.setCounselorId(counselor.getId());
		List<SchedulingVO> schedulingVOS = baseMapper.getAllScheduledSchedulingsByCounselor(studentCousultRecordSearchParam);
		schedulingVOS.stream().forEach(scheduling -> {
			if (scheduling.getCommonStuApply() != null && scheduling.getCommonStuApply().getId() != null) {
				scheduling.setStudentDetailVO(searchStudentSimpleDetailById(scheduling.getCommonStuApply().getStudentId()));
				if (scheduling.getCommonRegisterForm() != null && scheduling.getCommonRegisterForm().getId() != null) {
					scheduling.getCommonRegisterForm().setRegisterFormStudentDetailVO(registerFormService.selectStudentDetail(scheduling.getCommonStuApply().getStudentId()));
				}
			}
		});
		return schedulingVOS;
	}


	// Get all the referral appointments of a student
	@Override
	public List<SchedulingVO> getStudentAllRefferalSchedulingsInCounselorAdminReferralViewPage(Long studentId){
		// Queried by student id alone, with no counselor filter; each row with an application gets
		// student and form details.
		List<SchedulingVO> schedulingVOS = baseMapper.getStudentAllRefferalSchedulingsInCounselorAdminReferralViewPage(studentId);
		schedulingVOS.stream().forEach(scheduling -> {
			if (scheduling.getCommonStuApply() != null && scheduling.getCommonStuApply().getId() != null) {
				scheduling.setStudentDetailVO(searchStudentSimpleDetailById(scheduling.getCommonStuApply().getStudentId()));
				if (scheduling.getCommonRegisterForm() != null && scheduling.getCommonRegisterForm().getId() != null) {
					scheduling.getCommonRegisterForm().setRegisterFormStudentDetailVO(registerFormService.selectStudentDetail(scheduling.getCommonStuApply().getStudentId()));
				}
			}
		});
		return schedulingVOS;
	}


	// Query counselor schedule application details
	@Override
	public List<CounselorAdminApplyViewResultVO> selectCounselorAdminApplyViewDetail(Scheduling scheduling) {
		return baseMapper.selectCounselorAdminApplyViewDetail(scheduling);
	}

	// Query the applied schedules of a time slot, with student details
	@Override
	public List<SchedulingVO> selectCounselorAdminApplyViewTimeSlotApplyDetail(Scheduling scheduling) {
		List<SchedulingVO> schedulingVOS = baseMapper.selectCounselorAdminApplyViewTimeSlotApplyDetail(scheduling);
		schedulingVOS.stream().forEach(schedulingVO -> {
			// Every row is enriched without a null check, so each returned row must carry an
			// application.
			schedulingVO.setStudentDetailVO(searchStudentSimpleDetailById(schedulingVO.getCommonStuApply().getStudentId()));
		});
		return schedulingVOS;
	}

	// Query the applications of a time slot that are waiting for approval, with student details
	@Override
	public List<SchedulingVO> selectCounselorAdminApplyViewTimeSlotToCheckApplyDetail(Scheduling scheduling) {
		List<SchedulingVO> schedulingVOS = baseMapper.selectCounselorAdminApplyViewTimeSlotToCheckApplyDetail(scheduling);
		schedulingVOS.stream().forEach(schedulingVO -> {
			schedulingVO.setStudentDetailVO(searchStudentSimpleDetailById(schedulingVO.getCommonStuApply().getStudentId()));
		});
		return schedulingVOS;
	}

	// Query all schedule details of a time slot (applied ones and, unless all are applied, those waiting for approval)
	@Override
	public CounselorAdminScheduleApplyDetailViewVO getCounselorAdminApplyViewTimeSlotAllScheduleDetail(SchedulingVO schedulingVO) {
		// Copies the matching properties into a Scheduling so both time-slot queries can take it
		// as their parameter.
		Scheduling scheduling = BeanUtil.copyProperties(schedulingVO, Scheduling.class);
		CounselorAdminScheduleApplyDetailViewVO counselorAdminScheduleApplyDetailViewVO = new CounselorAdminScheduleApplyDetailViewVO();
		counselorAdminScheduleApplyDetailViewVO.setApplyedScheduleDetails(selectCounselorAdminApplyViewTimeSlotApplyDetail(scheduling));
		counselorAdminScheduleApplyDetailViewVO.setShowToCheckApplyDetails(false); // Applications waiting for approval are hidden by default
		// Not all applied: also load the applications waiting for approval
		if (!"1".equals(schedulingVO.getIsAllApplyed())) {
			counselorAdminScheduleApplyDetailViewVO.setToCheckApplyDetails(selectCounselorAdminApplyViewTimeSlotToCheckApplyDetail(scheduling));
			counselorAdminScheduleApplyDetailViewVO.setShowToCheckApplyDetails(true);
		}
		return counselorAdminScheduleApplyDetailViewVO;
	}


	// Get the student details that the current user can manage according to the student number
	@Override
	public NotApplyScheduleStudentDetailVO searchStudentSimpleDetailByStudentNo(String studentNo) {
		// Needs a counselor record with campuses. Failures in this method and counselorAddByHand
		// throw ServiceException rather than RuntimeException.
		CounselorVO counselorVO = CounselorCommonUtil.INSTANCE.getCounselorWithCampusByUserAccount(AuthUtil.getUserAccount());
		if (counselorVO == null || counselorVO.getId() == null) {
			throw new ServiceException("当前用户不是咨询师");
		}
		if (counselorVO.getCounselorCampuses() == null || counselorVO.getCounselorCampuses().size() <= 0) {
			throw new ServiceException("获取不到当前咨询师可管理的校区信息");
		}
		NotApplyScheduleStudentDetailVO notApplyScheduleStudentDetailVO = new NotApplyScheduleStudentDetailVO();
		notApplyScheduleStudentDetailVO.setCounselorName(counselorVO.getCounselorName()); // counselor name
		notApplyScheduleStudentDetailVO.setApplyDetail(ScheduleCreateTypeEnum.CREATE_TYPE_TEMP_ADD.getCreateTypeName()); // Application Item
		notApplyScheduleStudentDetailVO.setToAddDate(new Date()); // Default appointment date
		StudentSimpleDetailQueryVO studentSimpleDetailQueryVO = new StudentSimpleDetailQueryVO();
		// The student search is limited to the counselor's distinct campus ids.
		studentSimpleDetailQueryVO.setCampusIds(counselorVO.getCounselorCampuses().stream().map(CounselorCampus::getCampusId).distinct().collect(Collectors.toList()));
		studentSimpleDetailQueryVO.setStudentNo(studentNo);
		// The student detail is null when no student with that number is found on those campuses;
		// name, item and default date are filled either way.
		notApplyScheduleStudentDetailVO.setSimpleStudentDetailVO(baseMapper.searchStudentSimpleDetailByStudentNo(studentSimpleDetailQueryVO));
		return notApplyScheduleStudentDetailVO;
	}

	// Counselor manually adds a consultation record: creates a schedule and an approved student application for it
	@Transactional(rollbackFor = {Error.class, Exception.class})
	@Override
	public boolean counselorAddByHand(CounselorAddScheduleByHandParamVO counselorAddScheduleByHandParamVO){
		CounselorVO counselorVO = CounselorCommonUtil.INSTANCE.getCounselorWithCampusByUserAccount(AuthUtil.getUserAccount());
		if (counselorVO == null || counselorVO.getId() == null) {
			throw new ServiceException("当前用户不是咨询师");
		}
		if (counselorVO.getCounselorCampuses() == null || counselorVO.getCounselorCampuses().size() <= 0) {
			throw new ServiceException("获取不到当前咨询师可管理的校区信息");
		}
		// toAddDate is a Date. It is converted to a LocalDate in the server's default time zone,
		// so the stored schedule date depends on that zone.
		LocalDate localDate = counselorAddScheduleByHandParamVO.getToAddDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
		Scheduling scheduling = new Scheduling() {
			{
				setYear(localDate.getYear());
				setMonth(localDate.getMonthValue());
				setScheduleDate(localDate);
				setConsultStatus(ConsultSchedulingOrderStatusEnum.PASS.getStatusCode());
				setIsDeleted(0);
				setCreateTime(new Date());
				setCreateUser(counselorVO.getId());
				setScheduleToApply(ScheduleCreateTypeEnum.CREATE_TYPE_TEMP_ADD.getCreateTypeCode());  // Temporarily added
				setScheduleAddDate(counselorAddScheduleByHandParamVO.getToAddDate());
			}
		};
		// The student is looked up in the remote directory by number; a null response, null data
		// or missing id throws.
		R<StudentDTO> student = studentClient.getStudentByNo(counselorAddScheduleByHandParamVO.getStudentNo()); // Get student details based on student number
		if (student == null || student.getData() == null || student.getData().getId() == null) {
			throw new ServiceException("获取不到学生的信息");
		}
		// The student's campus must be set and be one the counselor manages
		if (StrUtil.isBlank(student.getData().getCampus())) {
			throw new ServiceException("学生校区为空");
		}
		// The counselor's campus ids are turned into strings to compare with the student's campus
		// string. Campuses 3 and 5 become the strings 3 and 5, and a student on campus 5 passes.
		if (!counselorVO.getCounselorCampuses().stream().map(CounselorCampus::getCampusId).distinct().map(campus -> {
			return String.valueOf(campus);
		}).collect(Collectors.toList()).contains(student.getData().getCampus())) {
			throw new ServiceException("学生的校区不在咨询师可管理的校区范围内");
		}
		// Only one manually added record per student and day
		Integer repeatCount = baseMapper.countCounselorAddStuConsultationToday(counselorVO.getId(), student.getData().getId(), DateUtil.format(counselorAddScheduleByHandParamVO.getToAddDate(), "yyyy-MM-dd"));
		// The count is taken for the yyyy-MM-dd day of toAddDate; any earlier record for that
		// counselor, student and day throws.
		if (repeatCount > 0) {
			throw new ServiceException("当前咨询师今天已经添加过该学生的会谈纪录，不可再次添加");
		}
		scheduling.setCounselorId(counselorVO.getId());
		// The campus string parses as a Long because it has just matched one of the counselor's
		// numeric campus ids.
		scheduling.setCampusId(Long.valueOf(student.getData().getCampus()));
		// The id is generated up front, so the application can point at the slot before either row
		// is saved.
		Long pkId = PkGeneratorUtil.INSTANCE.generatePrimaryKey(new Scheduling());
		scheduling.setId(pkId);
		StuApply stuApply = new StuApply() {
			{
				setScheduleId(pkId);
				setStudentId(student.getData().getId());
				setApplyStatus(ConsultStuApplyEnum.PASS.getStatusCode());
				setCheckUser(counselorVO.getId());
				setCheckTime(LocalDateTime.now());
				setIsDeleted(0);
				setCreateUser(counselorVO.getId());
				setCreateTime(new Date());
			}
		};
		// Both rows are written in one transaction. The slot is created already PASS and tagged
		// with the hand-added create type, so operationBatch's duplicate and clash queries never
		// match it.
		this.save(scheduling);
		stuApplyService.save(stuApply);
		return true;
	}


	// Get the referral detail of a visitor consultation record
	@Override
	public SchedulingVO selectVisitorsConsultationRecordsReferralDetail(Long scheduleId) {
		// Single-row lookup passed straight to the mapper.
		return baseMapper.selectVisitorsConsultationRecordsReferralDetail(scheduleId);
	}


	// Get the weeks of the given month
	@Override
	public Map<Integer, Map<Integer, LocalDate>> getCurrentMonthWeekData(Integer year, Integer month) {
		// Returns MonthWeekUtil's map of week number to weekday-to-date map for the month.
		return MonthWeekUtil.INSTANCE.getCurrentMonthWeeks(year, month);
	}

	// Query student basic information by student name
	@Override
	public List<SimpleStudentDetailVO> searchStudentSimpleDetailByName(String studentName, Long campusId) {
		// Name search limited to one campus, passed straight to the mapper.
		return baseMapper.searchStudentSimpleDetailByName(studentName, campusId);
	}


	// Recursively collect the history records along the referral chain
	private void cycleObtainReferralHistoryApplys(List<SchedulingVO> schedulingVOS, Long counselorId, Long studentId, LocalDate scheduleDate, Boolean isReferralCheckSearch) {
		// Finds the referral of the student to counselorId. The row returned, if any, has a
		// counselorId, which is the counselor whose history is added next and who becomes the
		// current one if the walk goes on.
		SchedulingVO schedulingVO = baseMapper.searchReferalToCounselorOfStudent(
				new SchedulingVO() {
					{
						setStuReferral(new StuReferralVO());
						getStuReferral().setCounselorId(counselorId);
						setStudentId(studentId);
						if (isReferralCheckSearch != null && isReferralCheckSearch) {
							// The referral-check flag is set only when true; otherwise the field
							// keeps its default.
							setIsReferralCheckSearch(isReferralCheckSearch);
						}
						if (scheduleDate != null) {
							// A scheduleDate limits the search to referrals created up to the end
							// of that day: date D becomes D 23:59:59.
							getStuReferral().setCreateTime(DateUtil.parse(scheduleDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) + " 23:59:59", "yyyy-MM-dd HH:mm:ss"));
						}
					}
				}
		);
		// When no referral is found, the walk ends.
		if (schedulingVO != null && schedulingVO.getId() != null) {
			// Looks up referrals involving the current counselor and the referring counselor at
			// the found referral's time. Only the first row's referral time is used, as the start
			// of the history window.
			List<SchedulingVO> otherCounselorReferrals = baseMapper.searchReferalToOtherCounselorOfStudent(
					new SchedulingVO() {
						{
							setStuReferral(new StuReferralVO());
							getStuReferral().setCounselorId(counselorId);
							setCounselorId(schedulingVO.getCounselorId());
							setStudentId(studentId);
							getStuReferral().setCreateTime(schedulingVO.getStuReferral().getCreateTime());
						}
					}
			);
			SchedulingVO schedulingVOParam = new SchedulingVO() {
				{
					setCounselorId(schedulingVO.getCounselorId());
					setStudentId(studentId);
					// The history window ends at the found referral's creation date and
					// hour:minute.
					setEndDateParam(schedulingVO.getStuReferral().getCreateTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
					Calendar cEnd = Calendar.getInstance();
					cEnd.setTime(schedulingVO.getStuReferral().getCreateTime());
					// Hour and minute are joined without zero padding, so 09:05 becomes 9:5.
					setEndTime(cEnd.get(Calendar.HOUR_OF_DAY) + ":" + cEnd.get(Calendar.MINUTE));
					// When another referral exists, its creation time opens the window; otherwise
					// the window has no start.
					if (otherCounselorReferrals != null && otherCounselorReferrals.size() > 0) {
						setStartDateParam(otherCounselorReferrals.get(0).getStuReferral().getCreateTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
						Calendar cStart = Calendar.getInstance();
						cStart.setTime(otherCounselorReferrals.get(0).getStuReferral().getCreateTime());
						setStartTime(cStart.get(Calendar.HOUR_OF_DAY) + ":" + cStart.get(Calendar.MINUTE));
					}
				}
			};
			// The referring counselor's rows go into the caller's list, which is why that one list
			// is shared across all recursive calls.
			schedulingVOS.addAll(baseMapper.searchStudentHistoryApplys(schedulingVOParam));
			// No earlier referral from another counselor: follow the chain further back from the referring counselor
			if (otherCounselorReferrals == null || otherCounselorReferrals.size() <= 0) {
				// Recursion continues only when no bounding referral was found. It passes the
				// referring counselor as the new current one and drops the referral-check flag,
				// while scheduleDate is kept, so every level searches referrals up to that same
				// day.
				cycleObtainReferralHistoryApplys(schedulingVOS, schedulingVO.getCounselorId(), studentId, scheduleDate, false);
			}
		}
	}

    @Override
    public void exportCounselorsSchedulings(SchedulingVO schedulingVO, HttpServletRequest request, HttpServletResponse response) throws IOException {
        //获取整个月的数据
        List<SchedulingVO> schedulingVOS = baseMapper.getSchedulingsByYearMonthCampus(schedulingVO);
        BaseAreasVO area = this.getAreaDetail(schedulingVO.getCampusId());
        String areaName = "";
        if (area != null && area.getId() != null) areaName = area.getAreaName();
        // The name is year, 年, month, 月, then the area name, which is empty when no area is found.
        String fileName = "" + schedulingVO.getYear() + "年" + schedulingVO.getMonth() + "月" + areaName + "咨询师排班数据";

        // With no rows, nothing is written to the response and an exception is thrown instead of
        // sending an empty file.
        if (schedulingVOS != null && schedulingVOS.size() > 0) {
            //表格每列宽（EXCEL采用1/256作为存储单位）
            int width = 30 * 256;
            // POI row heights are in twentieths of a point, so 20 * 20 gives 20-point rows; column
            // widths are in 1/256 of a character.
            short height = 20 * 20;
            try {
                String userAgent = request.getHeader("user-agent");
                response.setContentType("application/vnd.ms-excel");
                //对文件名进行编码处理中文问题
                fileName = URLEncoder.encode(fileName, "UTF8");
                //用户代理含 Mozilla 时转换文件名编码
                if (StringUtils.contains(userAgent, "Mozilla")) {
                    response.setCharacterEncoding("UTF-8");
                    fileName = new String(fileName.getBytes(), "ISO8859-1");
                }
                //设置文件下载头
                response.setHeader("Content-Disposition", "attachment;filename=" + fileName + ".xlsx");
                // The servlet output stream is closed by try-with-resources once the workbook has
                // been written.
                try (
                        ServletOutputStream outputStream = response.getOutputStream();
                ) {

                    // Every font and cell style is created once here and shared by all cells of
                    // the sheet.
                    XSSFWorkbook book = new XSSFWorkbook();
                    //样式
                    //字体颜色
                    XSSFFont blackFont = book.createFont(); // 创建字体样式
                    blackFont.setColor(IndexedColors.BLACK.getIndex()); // 字体颜色 。
                    blackFont.setBold(true); // 字体增粗
                    blackFont.setFontHeightInPoints((short) 16); // 字体高度
                    // Bold default-size font for the day-number rows.
                    XSSFFont dayFont = book.createFont();
                    dayFont.setColor(IndexedColors.BLACK.getIndex());
                    dayFont.setBold(true);
                    // White font for slot text on green cells.
                    XSSFFont whiteFont = book.createFont();
                    whiteFont.setColor(IndexedColors.WHITE.getIndex());

                    //单元格样式-正常 左右边框
                    XSSFCellStyle lrBorderStyle = book.createCellStyle();
                    // Plain style for empty slot cells that are not in the week's last row: side
                    // borders only.
                    lrBorderStyle.setFillForegroundColor(IndexedColors.WHITE.getIndex()); // 背景颜色
                    lrBorderStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND); // 填充单元格
                    // 左边框 左边框颜色
                    lrBorderStyle.setBorderLeft(BorderStyle.THIN);
                    lrBorderStyle.setLeftBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    // 右边框 右边框颜色
                    lrBorderStyle.setBorderRight(BorderStyle.THIN);
                    lrBorderStyle.setRightBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    //单元格样式-正常 左右下边框
                    XSSFCellStyle blrBorderStyle = book.createCellStyle();
                    // Plain style for the week's last row: adds a bottom border that closes the
                    // week block.
                    blrBorderStyle.setFillForegroundColor(IndexedColors.WHITE.getIndex());// 背景颜色
                    blrBorderStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND); // 填充单元格
                    // 左边框 左边框颜色
                    blrBorderStyle.setBorderLeft(BorderStyle.THIN);
                    blrBorderStyle.setLeftBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    // 右边框 右边框颜色
                    blrBorderStyle.setBorderRight(BorderStyle.THIN);
                    blrBorderStyle.setRightBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    // 下边框 下边框颜色
                    blrBorderStyle.setBorderBottom(BorderStyle.THIN);
                    blrBorderStyle.setBottomBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());

                    //单元格样式-排班数据 左右边框
                    XSSFCellStyle lrBorderStyleSpecial = book.createCellStyle();
                    // The white fill set first is replaced by green further down, so slot cells
                    // end up green with white text.
                    lrBorderStyleSpecial.setFillForegroundColor(IndexedColors.WHITE.getIndex()); // 背景颜色
                    lrBorderStyleSpecial.setFillPattern(FillPatternType.SOLID_FOREGROUND); // 填充单元格
                    // 左边框 左边框颜色
                    lrBorderStyleSpecial.setBorderLeft(BorderStyle.THIN);
                    lrBorderStyleSpecial.setLeftBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    // 右边框 右边框颜色
                    lrBorderStyleSpecial.setBorderRight(BorderStyle.THIN);
                    lrBorderStyleSpecial.setRightBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    // 排班数据 填充方式、背景颜色、字体颜色
                    lrBorderStyleSpecial.setFillForegroundColor(IndexedColors.GREEN.getIndex());
                    lrBorderStyleSpecial.setFillPattern(FillPatternType.SOLID_FOREGROUND);
                    lrBorderStyleSpecial.setFont(whiteFont);
                    //下边框 下边框颜色
                    lrBorderStyleSpecial.setBorderBottom(BorderStyle.THICK);
                    // A thick white bottom border separates stacked slot entries in the same day
                    // column.
                    lrBorderStyleSpecial.setBottomBorderColor(IndexedColors.WHITE.getIndex());

                    //单元格样式-排班数据 左右下边框
                    XSSFCellStyle blrBorderStyleSpecial = book.createCellStyle();
                    // Style for slot cells in the last row: green like the one above, but with a
                    // thin grey bottom border that closes the block.
                    blrBorderStyleSpecial.setFillForegroundColor(IndexedColors.WHITE.getIndex()); // 背景颜色
                    blrBorderStyleSpecial.setFillPattern(FillPatternType.SOLID_FOREGROUND); // 填充单元格
                    // 左边框 左边框颜色
                    blrBorderStyleSpecial.setBorderLeft(BorderStyle.THIN);
                    blrBorderStyleSpecial.setLeftBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    // 右边框 右边框颜色
                    blrBorderStyleSpecial.setBorderRight(BorderStyle.THIN);
                    blrBorderStyleSpecial.setRightBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    // 下边框 下边框颜色
                    blrBorderStyleSpecial.setBorderBottom(BorderStyle.THIN);
                    blrBorderStyleSpecial.setBottomBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    // 排班数据 填充方式、背景颜色、字体颜色
                    blrBorderStyleSpecial.setFillForegroundColor(IndexedColors.GREEN.getIndex());
                    blrBorderStyleSpecial.setFont(whiteFont);
                    blrBorderStyleSpecial.setFillPattern(FillPatternType.SOLID_FOREGROUND);

                    //单元格样式-星期行单元格 上左右边框
                    XSSFCellStyle ulrBorderStyle = book.createCellStyle();
                    // Date-row style: top and side borders, bold font, day numbers right-aligned.
                    ulrBorderStyle.setFillForegroundColor(IndexedColors.WHITE.getIndex());// 背景颜色
                    ulrBorderStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND); // 填充单元格
                    // 上边框 上边框颜色
                    ulrBorderStyle.setBorderTop(BorderStyle.THIN);
                    ulrBorderStyle.setTopBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    // 左边框 左边框颜色
                    ulrBorderStyle.setBorderLeft(BorderStyle.THIN);
                    ulrBorderStyle.setLeftBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    // 右边框 右边框颜色
                    ulrBorderStyle.setBorderRight(BorderStyle.THIN);
                    ulrBorderStyle.setRightBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    //编辑日期右对齐
                    ulrBorderStyle.setAlignment(HorizontalAlignment.RIGHT);
                    // 黑色 字体颜色设置
                    ulrBorderStyle.setFont(dayFont);
                    //单元格样式-星期行单元格 上左右下边框
                    XSSFCellStyle ublrBorderStyle = book.createCellStyle();
                    // Header style for the weekday titles: full borders, centred, 16-point bold.
                    ublrBorderStyle.setFillForegroundColor(IndexedColors.WHITE.getIndex());// 背景颜色
                    ublrBorderStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND); // 填充单元格
                    // 上边框 上边框颜色
                    ublrBorderStyle.setBorderTop(BorderStyle.THIN);
                    ublrBorderStyle.setTopBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    // 左边框 左边框颜色
                    ublrBorderStyle.setBorderLeft(BorderStyle.THIN);
                    ublrBorderStyle.setLeftBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    // 右边框 右边框颜色
                    ublrBorderStyle.setBorderRight(BorderStyle.THIN);
                    ublrBorderStyle.setRightBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    // 下边框 下边框颜色
                    ublrBorderStyle.setBorderBottom(BorderStyle.THIN);
                    ublrBorderStyle.setBottomBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    //编辑日期居中
                    ublrBorderStyle.setAlignment(HorizontalAlignment.CENTER);
                    // 黑色 字体颜色设置
                    ublrBorderStyle.setFont(blackFont);
                    //创建表
                    XSSFSheet sheet = book.createSheet(fileName);
                    // Seven equal columns, Monday through Sunday.
                    sheet.setColumnWidth(0, width);
                    sheet.setColumnWidth(1, width);
                    sheet.setColumnWidth(2, width);
                    sheet.setColumnWidth(3, width);
                    sheet.setColumnWidth(4, width);
                    sheet.setColumnWidth(5, width);
                    sheet.setColumnWidth(6, width);
                    //行
                    int rowCount = 0;
                    //星期标题行
                    XSSFRow weekRow = sheet.createRow(0);
                    // Row 0 holds the weekday titles. Each later row is created at rowCount + 1,
                    // and rowCount then advances by one.
                    weekRow.setHeight((short) (20 * 20));
                    XSSFCell cell0 = weekRow.createCell(0);
                    cell0.setCellValue("周一");
                    cell0.setCellStyle(ublrBorderStyle);
                    XSSFCell cell1 = weekRow.createCell(1);
                    cell1.setCellValue("周二");
                    cell1.setCellStyle(ublrBorderStyle);
                    XSSFCell cell2 = weekRow.createCell(2);
                    cell2.setCellValue("周三");
                    cell2.setCellStyle(ublrBorderStyle);
                    XSSFCell cell3 = weekRow.createCell(3);
                    cell3.setCellValue("周四");
                    cell3.setCellStyle(ublrBorderStyle);
                    XSSFCell cell4 = weekRow.createCell(4);
                    cell4.setCellValue("周五");
                    cell4.setCellStyle(ublrBorderStyle);
                    XSSFCell cell5 = weekRow.createCell(5);
                    cell5.setCellValue("周六");
                    cell5.setCellStyle(ublrBorderStyle);
                    XSSFCell cell6 = weekRow.createCell(6);
                    cell6.setCellValue("周日");
                    cell6.setCellStyle(ublrBorderStyle);

                    //按日期分组排班数据，获取月份日历
                    Map<LocalDate, List<SchedulingVO>> schedulingAnalysised = this.analysisScheduling(schedulingVOS);
                    // Weeks are read from key 1 upward until a key is missing, so week numbers
                    // must run without gaps. Each week maps weekdays 1 to 7 onto dates of the
                    // month.
                    Map<Integer, Map<Integer, LocalDate>> monthWeeks = MonthWeekUtil.INSTANCE.getCurrentMonthWeeks(schedulingVO.getYear(), schedulingVO.getMonth());
                    //当前月份所有周遍历
                    for (int i = 1; monthWeeks.get(i) != null; i++) {
                        //当前周
                        Map<Integer, LocalDate> weekDataTmp = monthWeeks.get(i);
                        // Sorts the week by weekday, so the first key read below is the week's
                        // earliest day and date cells are written left to right.
                        Map<Integer, LocalDate> weekData = new LinkedHashMap<>();
                        weekDataTmp.entrySet().stream()
                                .sorted(Map.Entry.comparingByKey())
                                .forEachOrdered(x -> weekData.put(x.getKey(), x.getValue()));
                        //日期
                        XSSFRow dataRow = sheet.createRow(rowCount + 1);
                        // The date row for this week.
                        dataRow.setHeight(height);
                        rowCount += 1;
                        //具体数据
                        List<SchedulingVO> mondayData, tuesdayData, wednesdayData, thursdayData, fridayData, saturdayData, sundayData;
                        // A day's list is null when that weekday is outside this month's part of
                        // the week or when the date has no slots.
                        mondayData = weekData.containsKey(1) ? schedulingAnalysised.get(weekData.get(1)) : null;
                        tuesdayData = weekData.containsKey(2) ? schedulingAnalysised.get(weekData.get(2)) : null;
                        wednesdayData = weekData.containsKey(3) ? schedulingAnalysised.get(weekData.get(3)) : null;
                        thursdayData = weekData.containsKey(4) ? schedulingAnalysised.get(weekData.get(4)) : null;
                        fridayData = weekData.containsKey(5) ? schedulingAnalysised.get(weekData.get(5)) : null;
                        saturdayData = weekData.containsKey(6) ? schedulingAnalysised.get(weekData.get(6)) : null;
                        sundayData = weekData.containsKey(7) ? schedulingAnalysised.get(weekData.get(7)) : null;
                        //行序号
                        int n, maxRowNum;
                        // The number of slot rows for the week is the length of the longest day
                        // list. Monday 2, Wednesday 3 and nothing else gives 3 rows, and the
                        // shorter days get empty styled cells.
                        maxRowNum = this.analysisMaxLength(new ArrayList<Integer>() {
                            {
                                add(mondayData == null ? 0 : mondayData.size());
                                add(tuesdayData == null ? 0 : tuesdayData.size());
                                add(wednesdayData == null ? 0 : wednesdayData.size());
                                add(thursdayData == null ? 0 : thursdayData.size());
                                add(fridayData == null ? 0 : fridayData.size());
                                add(saturdayData == null ? 0 : saturdayData.size());
                                add(sundayData == null ? 0 : sundayData.size());
                            }
                        });
                        //读取到当月第一个周
                        int startWeekNo = weekData.keySet().iterator().next();
                        // A first week that starts mid-week gets empty date cells before it: a
                        // month starting on Thursday (weekday 4) pads columns 0 to 2.
                        if (startWeekNo > 1) {
                            //补齐前面的单元格
                            for (int j = 1; j <= startWeekNo - 1; j++) {
                                XSSFCell cell = dataRow.createCell(j - 1);
                                cell.setCellStyle(ulrBorderStyle);
                            }
                        }
                        //设置星期数据
                        for (int j : weekData.keySet()) {
                            // Weekday j goes to column j - 1 and shows the day of the month.
                            XSSFCell cell = dataRow.createCell(j - 1);
                            cell.setCellStyle(ulrBorderStyle);
                            cell.setCellValue(weekData.get(j).getDayOfMonth());
                        }
                        //读取到当月最后一个周
                        if (startWeekNo == 1 && weekData.keySet().size() < 7) {
                            // A week that starts on Monday but has fewer than seven days is the
                            // month's last week, and the columns after its days are padded. Three
                            // days pad columns 3 to 6. This assumes such a week holds weekdays 1
                            // up to its size.
                            for (int j = weekData.keySet().size() + 1; j <= 7; j++) {
                                XSSFCell cell = dataRow.createCell(j - 1);
                                cell.setCellStyle(ulrBorderStyle);
                            }
                        }
                        //设置排班数据行
                        if (maxRowNum > 0) {
                            // Each pass creates one sheet row holding the n-th slot of every day
                            // that has one.
                            n = 0;
                            while (n < maxRowNum) {
                                XSSFRow row = sheet.createRow(rowCount + 1);
                                row.setHeight(height);
                                XSSFCell cell;
                                rowCount += 1;
                                //周一
                                cell = row.createCell(0);
                                // Slot text is the counselor name, two spaces, start-end and the
                                // campus in brackets. In the block's last row a cell takes the
                                // bottom-bordered style, whether it is filled or empty.
                                if (mondayData != null && mondayData.size() - 1 >= n) {
                                    cell.setCellValue(String.format("%s  %s-%s(%s)", mondayData.get(n).getCounselorName(), mondayData.get(n).getStartTime(), mondayData.get(n).getEndTime(), mondayData.get(n).getCampusName()));
                                    if (n == maxRowNum - 1) {
                                        // 排班数据、底
                                        cell.setCellStyle(blrBorderStyleSpecial);
                                    } else {
                                        //排班数据、非底
                                        cell.setCellStyle(lrBorderStyleSpecial);
                                    }
                                } else if (n == maxRowNum - 1) {
                                    //空数据、底
                                    cell.setCellStyle(blrBorderStyle);
                                } else {
                                    //空数据、非底
                                    cell.setCellStyle(lrBorderStyle);
                                }
                                //周二
                                cell = row.createCell(1);
                                // Columns 1 to 6 repeat the Monday logic for Tuesday through
                                // Sunday.
                                if (tuesdayData != null && tuesdayData.size() - 1 >= n) {
                                    cell.setCellValue(String.format("%s  %s-%s(%s)", tuesdayData.get(n).getCounselorName(), tuesdayData.get(n).getStartTime(), tuesdayData.get(n).getEndTime(), tuesdayData.get(n).getCampusName()));
                                    if (n == maxRowNum - 1) {
                                        // 排班数据、底
                                        cell.setCellStyle(blrBorderStyleSpecial);
                                    } else {
                                        //排班数据、非底
                                        cell.setCellStyle(lrBorderStyleSpecial);
                                    }
                                } else if (n == maxRowNum - 1) {
                                    //空数据、底
                                    cell.setCellStyle(blrBorderStyle);
                                } else {
                                    //空数据、非底
                                    cell.setCellStyle(lrBorderStyle);
                                }
                                //周三
                                cell = row.createCell(2);
                                if (wednesdayData != null && wednesdayData.size() - 1 >= n) {
                                    cell.setCellValue(String.format("%s  %s-%s(%s)", wednesdayData.get(n).getCounselorName(), wednesdayData.get(n).getStartTime(), wednesdayData.get(n).getEndTime(), wednesdayData.get(n).getCampusName()));
                                    if (n == maxRowNum - 1) {
                                        // 排班数据、底
                                        cell.setCellStyle(blrBorderStyleSpecial);
                                    } else {
                                        //排班数据、非底
                                        cell.setCellStyle(lrBorderStyleSpecial);
                                    }
                                } else if (n == maxRowNum - 1) {
                                    //空数据、底
                                    cell.setCellStyle(blrBorderStyle);
                                } else {
                                    //空数据、非底
                                    cell.setCellStyle(lrBorderStyle);
                                }
                                //周四
                                cell = row.createCell(3);
                                if (thursdayData != null && thursdayData.size() - 1 >= n) {
                                    cell.setCellValue(String.format("%s  %s-%s(%s)", thursdayData.get(n).getCounselorName(), thursdayData.get(n).getStartTime(), thursdayData.get(n).getEndTime(), thursdayData.get(n).getCampusName()));
                                    if (n == maxRowNum - 1) {
                                        // 排班数据、底
                                        cell.setCellStyle(blrBorderStyleSpecial);
                                    } else {
                                        //排班数据、非底
                                        cell.setCellStyle(lrBorderStyleSpecial);
                                    }
                                } else if (n == maxRowNum - 1) {
                                    //空数据、底
                                    cell.setCellStyle(blrBorderStyle);
                                } else {
                                    //空数据、非底
                                    cell.setCellStyle(lrBorderStyle);
                                }
                                //周五
                                cell = row.createCell(4);
                                if (fridayData != null && fridayData.size() - 1 >= n) {
                                    cell.setCellValue(String.format("%s  %s-%s(%s)", fridayData.get(n).getCounselorName(), fridayData.get(n).getStartTime(), fridayData.get(n).getEndTime(), fridayData.get(n).getCampusName()));
                                    if (n == maxRowNum - 1) {
                                        // 排班数据、底
                                        cell.setCellStyle(blrBorderStyleSpecial);
                                    } else {
                                        //排班数据、非底
                                        cell.setCellStyle(lrBorderStyleSpecial);
                                    }
                                } else if (n == maxRowNum - 1) {
                                    //空数据、底
                                    cell.setCellStyle(blrBorderStyle);
                                } else {
                                    //空数据、非底
                                    cell.setCellStyle(lrBorderStyle);
                                }
                                //周六
                                cell = row.createCell(5);
                                if (saturdayData != null && saturdayData.size() - 1 >= n) {
                                    cell.setCellValue(String.format("%s  %s-%s(%s)", saturdayData.get(n).getCounselorName(), saturdayData.get(n).getStartTime(), saturdayData.get(n).getEndTime(), saturdayData.get(n).getCampusName()));
                                    if (n == maxRowNum - 1) {
                                        // 排班数据、底
                                        cell.setCellStyle(blrBorderStyleSpecial);
                                    } else {
                                        //排班数据、非底
                                        cell.setCellStyle(lrBorderStyleSpecial);
                                    }
                                } else if (n == maxRowNum - 1) {
                                    //空数据、底
                                    cell.setCellStyle(blrBorderStyle);
                                } else {
                                    //空数据、非底
                                    cell.setCellStyle(lrBorderStyle);
                                }
                                //周日
                                cell = row.createCell(6);
                                if (sundayData != null && sundayData.size() - 1 >= n) {
                                    cell.setCellValue(String.format("%s  %s-%s(%s)", sundayData.get(n).getCounselorName(), sundayData.get(n).getStartTime(), sundayData.get(n).getEndTime(), sundayData.get(n).getCampusName()));
                                    if (n == maxRowNum - 1) {
                                        // 排班数据、底
                                        cell.setCellStyle(blrBorderStyleSpecial);
                                    } else {
                                        //排班数据、非底
                                        cell.setCellStyle(lrBorderStyleSpecial);
                                    }
                                } else if (n == maxRowNum - 1) {
                                    //空数据、底
                                    cell.setCellStyle(blrBorderStyle);
                                } else {
                                    //空数据、非底
                                    cell.setCellStyle(lrBorderStyle);
                                }
                                n++;
                            }
                        }
                    }
                    // Writes the workbook into the response stream, then flushes; the stream is
                    // closed when the try block ends.
                    book.write(outputStream);
                    outputStream.flush();
                } catch (Exception e) {
                    // Any failure while building or writing the workbook is rethrown with its
                    // message in a RuntimeException.
                    throw new RuntimeException("Excel导出失败（" + e.getMessage() + "）");
                }

            } catch (Exception e) {
                // The outer catch wraps everything, including the inner RuntimeException and any
                // encoding error, in an IOException, which is what callers receive.
                throw new IOException(e);
            }
        } else {
            // The empty case lies outside the try, so it reaches callers as a RuntimeException
            // rather than an IOException.
            throw new RuntimeException("暂无数据");
        }
    }




    @Override
    public List<CounselorConsulationManagementExportTemplate> searchForExportCounselorConsulationManagementDetail(SchedulingVO schedulingVO) {
        // Builds export rows from the same list as the counselor meeting page, so the same
        // counselor-only rule applies.
        List<CounselorConsulationManagementExportTemplate> expList = new Vector<>();
        List<SchedulingVO> schedulingVOS = searchCounselorMeetingManagementPageDetailList(schedulingVO);
        if (schedulingVOS != null && schedulingVOS.size() > 0) {
            schedulingVOS.stream().forEach(scheduling -> {
                expList.add(new CounselorConsulationManagementExportTemplate() {
                    {
                        setStuName(scheduling.getStudentDetailVO() == null ? null : scheduling.getStudentDetailVO().getStudentName());
                        // Sex codes map to 男 or 女 through ConsultSexEnum; an unknown code or a
                        // missing student gives an empty string.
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
                        // A row counts as communicated (已沟通) when it has a stored result with an
                        // id.
                        setConsultStatus(scheduling.getScheduleResult() != null && scheduling.getScheduleResult().getId() != null ? "已沟通" : "未沟通");
                    }
                });
            });
        }
        return expList;
    }

    @Override
    public List<StudentConsulationRecordExportTemplate> searchForexportCounselorHistoryApplys(StudentCousultRecordSearchParam studentCousultRecordSearchParam) {
        // Rows come from getAllScheduledSchedulingsByCounselor, which already limits them to the
        // caller and attaches student details.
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
                        // The consult count is the counselorOrder of the joined count row as text,
                        // or null when there is none.
                        setConsultCount(scheduling.getStuApplyCount() != null && scheduling.getStuApplyCount().getId() != null ? String.valueOf(scheduling.getStuApplyCount().getCounselorOrder()) : null);
                        setAttentionLevelName(scheduling.getScheduleResult() != null && scheduling.getScheduleResult().getAttentionLevel() != null && scheduling.getScheduleResult().getAttentionLevel().getId() != null ? scheduling.getScheduleResult().getAttentionLevel().getLevelName() : "");
                        setDeptName(scheduling.getStudentDetailVO() == null ? null : scheduling.getStudentDetailVO().getDeptName());
                        setMajorName(scheduling.getStudentDetailVO() == null ? null : scheduling.getStudentDetailVO().getMajorName());
                        setGrade(scheduling.getStudentDetailVO() == null ? null : scheduling.getStudentDetailVO().getGrade());
                        setClassName(scheduling.getStudentDetailVO() == null ? null : scheduling.getStudentDetailVO().getClassName());
                        // The referral status name comes from StuReferralUtil, or 无 when no
                        // referral is joined; the third-party referral column shows 是 or 否.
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

        // Returns the first week whose date range contains currentDate, with both bounds included.
        // If week 2 spans the 6th to the 12th, the 12th matches through the end-date test. When no
        // week contains the date, -1 is returned.
        for (Integer weeks : monthDetail.keySet()) {
            LocalDate weekStartDate = monthDetail.get(weeks).values().stream().min(LocalDate::compareTo).get();
            LocalDate weekEndDate = monthDetail.get(weeks).values().stream().max(LocalDate::compareTo).get();
            // The three tests together mean start <= date <= end.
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
        // Uses the caller's counselor id, then sets the app date range from the chosen week of the
        // month.
        Counselor counselor = com.mirario.psychological.consultation.util.CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        if (counselor != null && counselor.getId() != null) {
            schedulingVO.setCounselorId(counselor.getId());
            // The week map is fetched twice, once for the earliest and once for the latest date,
            // so appMonthWeek must be a week key of that month.
            schedulingVO.setAppStartDateParam(com.mirario.psychological.consultation.util.MonthWeekUtil.INSTANCE.getCurrentMonthWeeks(schedulingVO.getYear(), schedulingVO.getMonth()).get(schedulingVO.getAppMonthWeek()).values().stream().min(LocalDate::compareTo).get());
            schedulingVO.setAppEndDateParam(com.mirario.psychological.consultation.util.MonthWeekUtil.INSTANCE.getCurrentMonthWeeks(schedulingVO.getYear(), schedulingVO.getMonth()).get(schedulingVO.getAppMonthWeek()).values().stream().max(LocalDate::compareTo).get());
            return new SchedulingSearchResultVO() {
                {
                    setScheduleTimeSets(scheduleTimeService.searchScheduleTimeSettingsByMonth(schedulingVO.getYear(), schedulingVO.getMonth()));
                    // Same result shape as the month view, with the slot list taken from the app
                    // query.
                    setCurrentMonthSchedulings(getAppSchedulingsDetailByCondition(schedulingVO));
                }
            };
        } else {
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
            // Uses getCurrentMonthWeekDays to get one week's weekday-to-date map instead of the
            // whole month's map.
            Map<Integer, LocalDate> weekData =
                    com.mirario.psychological.consultation.util.MonthWeekUtil.INSTANCE.getCurrentMonthWeekDays(schedulingVO.getYear(), schedulingVO.getMonth(), schedulingVO.getAppMonthWeek());
            schedulingVO.setStartDateParam(weekData.values().stream().min(LocalDate::compareTo).get());
            schedulingVO.setEndDateParam(weekData.values().stream().max(LocalDate::compareTo).get());
            schedulingVO.setCounselorId(counselor.getId());
            List<SchedulingVO> schedulingVOS = baseMapper.selectCounselorToCheckSchedulingsByWeekForApp(schedulingVO);
            // Student details are attached only to rows with an application.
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
        // The param map goes straight to the mapper; student detail is attached when the
        // application has a student id.
        SchedulingVO schedulingVO = baseMapper.getMobileApplyDetailByScheduleId(param);
        if (schedulingVO != null && schedulingVO.getCommonStuApply() != null && schedulingVO.getCommonStuApply().getStudentId() != null) {
            schedulingVO.setStudentDetailVO(searchStudentSimpleDetailById(schedulingVO.getCommonStuApply().getStudentId()));
        }
        if (schedulingVO != null && schedulingVO.getCommonRegisterForm() != null && schedulingVO.getCommonRegisterForm().getId() != null) {
            // The completeness flag is set only when a form with an id is joined; otherwise it is
            // left as the query returned it.
            schedulingVO.setIsRegisterFormFullFilled(RegisterFormUtil.INSTANCE.isFullFilled(schedulingVO.getCommonRegisterForm()));
        }
        return schedulingVO;
    }

    /**
     * Largest value in the list, never below 0; an empty list gives 0.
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

    private Map<LocalDate, List<SchedulingVO>> analysisScheduling(List<SchedulingVO> schedulingVOS) {
        // Groups rows by schedule date, keeping each date's rows in input order. Hashtable rejects
        // null keys, so every row needs a scheduleDate.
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
        // Admin-only. No counselor filter is forced and no referral walk is done; rows with an
        // application still get student and form details.
        if (!CounselorRoleUtil.INSTANCE.isCounselorAdmin()) {
            throw new RuntimeException("当前用户不是管理员角色，不可以进行操作");
        }
        List<SchedulingVO> schedulingVOS = baseMapper.searchStudentHistoryApplysByAdmin(schedulingVO);
        schedulingVOS.stream().forEach(scheduling -> {
            if (scheduling.getCommonStuApply() != null && scheduling.getCommonStuApply().getId() != null) {
                scheduling.setStudentDetailVO(searchStudentSimpleDetailById(scheduling.getCommonStuApply().getStudentId()));
                if (scheduling.getCommonRegisterForm() != null && scheduling.getCommonRegisterForm().getId() != null) {
                    scheduling.getCommonRegisterForm().setRegisterFormStudentDetailVO(registerFormService.selectStudentDetail(scheduling.getCommonStuApply().getStudentId()));
                }
            }
        });
        return schedulingVOS;
    }
}
