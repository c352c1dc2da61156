/*
 * Manages monthly statements for focus students, keyed by a record year and month kept as unpadded
 * strings. It creates this month's rows for chosen students, carrying details over from the
 * previous month, and serves role-filtered listing and export, detail and edit views, deletion,
 * import and month-end reporting. Edits and deletions pass the same guards in order: the row
 * exists and is undeleted, is unreported, belongs to the current year and month, and its student
 * is taught by the current user. Each failure throws a RuntimeException and rolls back. Role
 * checks write flags into the parameter object that mapper queries read.
 */
package com.mirario.psychological.consultation.service.impl;

import com.alibaba.cloud.commons.lang.StringUtils;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.newcapec.basedata.feign.IStudentClient;
import com.newcapec.stuwork.team.feign.IDeptManagerClient;
import com.mirario.psychological.consultation.entity.MonthlyStatement;
import com.mirario.psychological.consultation.entity.Students;
import com.mirario.psychological.consultation.enums.ProblematicMonthlyStatementRecordStatusEnum;
import com.mirario.psychological.consultation.excel.template.MonthlyStatementsExportTemplate;
import com.mirario.psychological.consultation.excel.template.MonthlyStatementsImportTemplate;
import com.mirario.psychological.consultation.mapper.MonthlyStatementMapper;
import com.mirario.psychological.consultation.service.IMonthlyStatementService;
import com.mirario.psychological.consultation.service.IStudentsService;
import com.mirario.psychological.consultation.util.DeptManagerUtil;
import com.mirario.psychological.consultation.util.UserRoleCheckUtil;
import com.mirario.psychological.consultation.vo.MonthlyStatementVO;
import com.mirario.psychological.consultation.vo.param.MonthlyStatementEditParamVO;
import com.mirario.psychological.consultation.vo.param.MonthlyStatementListParamVO;
import com.mirario.psychological.consultation.vo.result.MonthlyStatementDetailVO;
import com.mirario.psychological.consultation.vo.result.MonthlyStatementEditVO;
import com.mirario.psychological.consultation.vo.result.MonthlyStatementPageDetailVO;
import com.mirario.psychological.consultation.vo.result.StudentsPageDetailVO;

import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import lombok.AllArgsConstructor;
import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.constant.BladeConstant;
import org.springblade.system.entity.Dict;
import org.springblade.system.feign.IDictClient;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 月报
 */
@Service
@AllArgsConstructor
public class MonthlyStatementServiceImpl extends BasicServiceImpl<MonthlyStatementMapper, MonthlyStatement> implements IMonthlyStatementService {
    /**
     * Remote student client, used only to attach the full student record in detail and
     * editFirstStep.
     */
    private IStudentClient studentClient;
    /**
     * Focus-student service; checkStudents uses it to confirm that an id belongs to a focus
     * student.
     */
    private IStudentsService studentsService;
    /**
     * Dictionary client supplying the sex labels for export.
     */
    private IDictClient iDictClient;
    /**
     * Passed to DeptManagerUtil so that department managers are filtered to the department ids it
     * returns.
     */
    private IDeptManagerClient deptManagerClient;

    /**
     * Plain paged query with no role check; the mapper fills the page's records.
     */
    @Override
    public IPage<MonthlyStatementVO> selectMonthlyStatementPage(IPage<MonthlyStatementVO> page, MonthlyStatementVO monthlyStatement) {
        return page.setRecords(baseMapper.selectMonthlyStatementPage(page, monthlyStatement));
    }

    /**
     * Splits the comma-separated ids and skips blank pieces, so "12,,34" yields 12 and 34. Each id
     * is checked and built by checkStudents, which throws on the first invalid student. All rows
     * are saved by one saveBatch at the end inside the transaction, so either every statement is
     * created or none is. A non-numeric piece fails in Long.valueOf the same way.
     */
    @Override
    @Transactional(readOnly = false, rollbackFor = {Exception.class, Error.class})
    public boolean saveMonthlyStatementCon(String studentsIds) {
        LocalDate localDate = LocalDate.now();
        List<MonthlyStatement> monthlyStatementToSave = new Vector<>();
        for (String studentsId : studentsIds.split(",")) {
            if (StringUtils.isNotBlank(studentsId)) {
                MonthlyStatement monthlyStatement = checkStudents(Long.valueOf(studentsId), localDate);
                if (monthlyStatement != null) {
                    //候选重点学生数据增加的同时去增加月报
                    monthlyStatementToSave.add(monthlyStatement);
                }
            }
        }
        saveBatch(monthlyStatementToSave);
        return true;
    }


    /**
     * Validates one focus student and builds, without saving, its statement for the month of
     * localDate. It throws when the id is not a focus student, when the current user does not
     * teach the student, or when an undeleted statement already exists for that year and month.
     * The new row starts unreported, with 0 for fund, notify and medicine and the intervention
     * count from the mapper. If the previous month has a statement, its details replace these
     * defaults.
     */
    private MonthlyStatement checkStudents(Long studentsId, LocalDate localDate) {
        Students stu = studentsService.selectStudentsById(studentsId);
        if (stu == null || stu.getId() == null) {
            throw new RuntimeException("当前学生不是重点学生");
        }
        // The mapper returns the student's name for each match on focus student and teacher. An
        // empty list means the current user does not teach this student. The first name is reused
        // in the duplicate message below.
        List<String> studentNames = baseMapper.selectByProStuIdAndTutor(new HashMap<String, Long>(){{put("proStuId",stu.getId()); put("teacherId",AuthUtil.getUserId());}});
        if (studentNames.size()<=0) {
            throw new RuntimeException("心理月报数据对应的学生不是该辅导员的带班学生，不可以删除");
        }
        // Year and month are compared as unpadded strings from getYear and getMonthValue, such as
        // "5" for the fifth month, matching how rows are written.
        MonthlyStatement monthlyStatementDb = getOne(Wrappers.<MonthlyStatement>query().lambda().eq(MonthlyStatement::getRecordYear, String.valueOf(localDate.getYear()))
                .eq(MonthlyStatement::getRecordMonth, String.valueOf(localDate.getMonthValue()))
                .eq(MonthlyStatement::getProStuId, stu.getId()).eq(MonthlyStatement::getIsDeleted, BladeConstant.DB_NOT_DELETED));
        if (monthlyStatementDb != null && monthlyStatementDb.getId() != null) {
            throw new RuntimeException("重点学生(" + studentNames.get(0) + ")在 " + localDate.getYear() + "-" + localDate.getMonthValue() + " 已有月报数据");
        }
        //获取该生上一个月月报的记录
        LocalDate lastMonthDate = localDate.plusMonths(-1);
        // The previous month comes from plusMonths(-1), which rolls the year back, so in January
        // the lookup uses December of the prior year.
        MonthlyStatement ms = baseMapper.weatherHasExist(studentsId, lastMonthDate.getYear(), lastMonthDate.getMonthValue());
        MonthlyStatement monthlyStatement = new MonthlyStatement() {
            {
                setProStuId(studentsId);
                setRecordTime(stu.getAttentionDate());
                // Year and month are first taken from Calendar; when a previous statement exists,
                // they are set again from localDate.
                setRecordYear(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
                setRecordMonth(String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1));
                setInterveneTimes(baseMapper.selectInterveneTimes(studentsId));
                // Any count other than 0 sets the intervention flag to 1; for example, 2
                // interventions give 1.
                if (getInterveneTimes().equals(0L)) {
                    setWeatherIntervene(String.valueOf(0));
                } else {
                    setWeatherIntervene(String.valueOf(1));
                }
                setIsRecorded("0");
                setWeatherFund("0");
                setWeatherNotify("0");
                setWeatherMedicine("0");
                setCreateUser(AuthUtil.getUserId());
                setCreateTime(new Date());
                setIsDeleted(BladeConstant.DB_NOT_DELETED);
            }
        };
        if (ms != null) {
            //设置相关信息.
            monthlyStatement.setRecordTime(ms.getRecordTime());
            // When copying, the intervention flag comes from last month, while the intervention
            // count stays the freshly queried value.
            monthlyStatement.setWeatherIntervene(ms.getWeatherIntervene());
            monthlyStatement.setWeatherMedicine(ms.getWeatherMedicine());
            monthlyStatement.setDiagnoseCase(ms.getDiagnoseCase());
            monthlyStatement.setWeatherNotify(ms.getWeatherNotify());
            monthlyStatement.setWeatherFund(ms.getWeatherFund());
            monthlyStatement.setSelfPhone(ms.getSelfPhone());
            monthlyStatement.setParentPhone(ms.getParentPhone());
            monthlyStatement.setPresentSituation(ms.getPresentSituation());
            monthlyStatement.setFamilyStructure(ms.getFamilyStructure());
            monthlyStatement.setFamilyAtmosphere(ms.getFamilyAtmosphere());
            monthlyStatement.setStuMessenger1(ms.getStuMessenger1());
            monthlyStatement.setStuMessenger2(ms.getStuMessenger2());
            monthlyStatement.setStuMessenger3(ms.getStuMessenger3());
            monthlyStatement.setRecordTime(ms.getRecordTime());
            monthlyStatement.setRecordYear(String.valueOf(localDate.getYear()));
            monthlyStatement.setRecordMonth(String.valueOf(localDate.getMonthValue()));
        }
        return monthlyStatement;
    }


    /**
     * Role flags are set in the order tutor, student worker, department manager, and only the
     * first match applies. A caller with none of these roles queries with the filters as sent, and
     * no exception is thrown.
     */
    @Override
    public IPage<MonthlyStatementPageDetailVO> selectMonthlyStatementPageByCondition(IPage<MonthlyStatementPageDetailVO> page, MonthlyStatementListParamVO monthlyStatementListParamVO) {
        if (UserRoleCheckUtil.INSTANCE.isUserTutor()) { //判断当前用户是否辅导员
            monthlyStatementListParamVO.setIsTutor(true);
            monthlyStatementListParamVO.setTeacherId(AuthUtil.getUserId());
        } else if (UserRoleCheckUtil.INSTANCE.isUserStudentWorker()) { //判断当前用户是否是学工(关注心理月报的学工)
            monthlyStatementListParamVO.setIsStuentWorker(true);
        } else if (UserRoleCheckUtil.INSTANCE.isUserDetpManager()) { //判断当前用户是否是院系负责人
            monthlyStatementListParamVO.setIsDeptManager(true);
            monthlyStatementListParamVO.setDeptIds(DeptManagerUtil.INSTANCE.getManagableDeptIds(deptManagerClient));
        }
        return page.setRecords(baseMapper.selectMonthlyStatementPageByCondition(page, monthlyStatementListParamVO));
    }

    /**
     * Returns null when no statement matches. Otherwise it fills tutor, teacher and beds from
     * selectTutorTeacherBeds, queried once per field, and the full student record from the remote
     * student client.
     */
    @Override
    public MonthlyStatementDetailVO detail(Long monthlyStatementId) {
        MonthlyStatementDetailVO monthlyStatementsDetailVO = baseMapper.selectMonthlyStatementDetailById(monthlyStatementId);

        if (monthlyStatementsDetailVO != null) {
            monthlyStatementsDetailVO.setTutor(baseMapper.selectTutorTeacherBeds(monthlyStatementsDetailVO.getStudentId()).getTutor());
            monthlyStatementsDetailVO.setTeacher(baseMapper.selectTutorTeacherBeds(monthlyStatementsDetailVO.getStudentId()).getTeacher());
            monthlyStatementsDetailVO.setBeds(baseMapper.selectTutorTeacherBeds(monthlyStatementsDetailVO.getStudentId()).getBeds());
            monthlyStatementsDetailVO.setStudentDetail(studentClient.getStudentById(String.valueOf(monthlyStatementsDetailVO.getStudentId())).getData());
        }
        return monthlyStatementsDetailVO;
    }


    /**
     * Lists the current user's focus students for today's year and month, leaving the filtering to
     * the mapper.
     */
    @Override
    public List<StudentsPageDetailVO> selectProStuByUserId() {
        LocalDate localDate = LocalDate.now();
        return baseMapper.selectProStuByUserId(AuthUtil.getUserId(), localDate.getYear(), localDate.getMonthValue());
    }

    /**
     * Only after every guard passes does deleteByMonthlyStatementId run. The caller's role is not
     * checked, only the teacher link to the statement's student.
     */
    @Override
    @Transactional(readOnly = false, rollbackFor = {Exception.class, Error.class})
    public boolean removeMonthlyStatementById(Long monthlyStatementId) {
        //防止误删除
        MonthlyStatement monthlyStatement = getOne(Wrappers.<MonthlyStatement>query()
                .lambda()
                .eq(MonthlyStatement::getId, monthlyStatementId)
                .eq(MonthlyStatement::getIsDeleted, BladeConstant.DB_NOT_DELETED));
        if (monthlyStatement != null && monthlyStatement.getId() != null) {
            if (monthlyStatement.getIsRecorded().equals(ProblematicMonthlyStatementRecordStatusEnum.RECORDED.getRecordStatusCode())) {
                throw new RuntimeException("该心理月报已上报，不可删除");
            }
            LocalDate localDate = LocalDate.now();
            // The stored year and month strings are parsed and unboxed to int, so "2" matches a
            // current month value of 2. A stored value that is not a number throws
            // NumberFormatException.
            if (Integer.valueOf(monthlyStatement.getRecordYear()) == localDate.getYear() && Integer.valueOf(monthlyStatement.getRecordMonth()) == localDate.getMonthValue()) {
                //当月月报才能删除
                //不是本辅导员带班学生学生月报不让删除
                List<String> studentNames = baseMapper.selectByProStuIdAndTutor(new HashMap<String, Long>(){{put("proStuId",monthlyStatement.getProStuId()); put("teacherId",AuthUtil.getUserId());}});
                if (studentNames.size()<=0) {
                    throw new RuntimeException("心理月报数据对应的学生不是该辅导员的带班学生，不可以删除");
                }
            } else {
                throw new RuntimeException("该心理月报的记录月份为(" + monthlyStatement.getRecordYear() + "-" + monthlyStatement.getRecordMonth() + ")，只能删除当月未上报的心理月报");
            }

            baseMapper.deleteByMonthlyStatementId(monthlyStatementId);
            return true;
        }
        throw new RuntimeException("查询不到该心理月报对应的信息");
    }


    /**
     * Loads the same detail as detail, then wraps it in an edit VO together with the statement's
     * attention types and attention-level dictionary, both queried by statement id. A missing
     * statement throws instead of returning null.
     */
    @Override
    public MonthlyStatementEditVO editFirstStep(Long monthlyStatementId) {
        MonthlyStatementDetailVO monthlyStatementsDetailVO = baseMapper.selectMonthlyStatementDetailById(monthlyStatementId);
        if (monthlyStatementsDetailVO != null && monthlyStatementsDetailVO.getId() != null) {
            //基本信息赋值
            monthlyStatementsDetailVO.setTutor(baseMapper.selectTutorTeacherBeds(monthlyStatementsDetailVO.getStudentId()).getTutor());
            monthlyStatementsDetailVO.setTeacher(baseMapper.selectTutorTeacherBeds(monthlyStatementsDetailVO.getStudentId()).getTeacher());
            monthlyStatementsDetailVO.setBeds(baseMapper.selectTutorTeacherBeds(monthlyStatementsDetailVO.getStudentId()).getBeds());
            if (monthlyStatementsDetailVO != null) {
                monthlyStatementsDetailVO.setStudentDetail(studentClient.getStudentById(String.valueOf(monthlyStatementsDetailVO.getStudentId())).getData());
            }
            //预警信息赋值
            MonthlyStatementEditVO monthlyStatementEditVO = new MonthlyStatementEditVO();
            monthlyStatementEditVO.setMonthlyStatementDetailVO(monthlyStatementsDetailVO);
            monthlyStatementEditVO.setStuAttentions(baseMapper.getAttentionTypeByMSId(monthlyStatementId));
            monthlyStatementEditVO.setAttentionLevelDict(baseMapper.getAttentionLevelByMSId(monthlyStatementId));
            return monthlyStatementEditVO;
        }
        throw new RuntimeException("查询不到该心理月报的数据");
    }

    /**
     * The update entity carries the edited fields plus updater and update time. Record year,
     * record month, focus student and reported flag are not set on it.
     */
    @Override
    @Transactional(readOnly = false, rollbackFor = {Exception.class, Error.class})
    public boolean editSecondStep(MonthlyStatementEditParamVO monthlyStatementEditParamVO) {
        //防误编辑
        Long monthlyStatementId = monthlyStatementEditParamVO.getMonthlyStatementId();
        MonthlyStatement monthlyStatement = getOne(Wrappers.<MonthlyStatement>query()
                .lambda()
                .eq(MonthlyStatement::getId, monthlyStatementId)
                .eq(MonthlyStatement::getIsDeleted, BladeConstant.DB_NOT_DELETED));
        if (monthlyStatement != null && monthlyStatement.getId() != null) {
            if (monthlyStatement.getIsRecorded().equals(ProblematicMonthlyStatementRecordStatusEnum.RECORDED.getRecordStatusCode())) {
                throw new RuntimeException("该心理月报已经上报，不可以编辑");
            }
            LocalDate localDate = LocalDate.now();
            if (Integer.valueOf(monthlyStatement.getRecordYear()) == localDate.getYear() && Integer.valueOf(monthlyStatement.getRecordMonth()) == localDate.getMonthValue()) {
                //当月月报才能编辑
                //不是本辅导员带班学生学生月报不让编辑
                List<String> studentNames = baseMapper.selectByProStuIdAndTutor(new HashMap<String, Long>(){{put("proStuId",monthlyStatement.getProStuId()); put("teacherId",AuthUtil.getUserId());}});
                if (studentNames.size()<=0) {
                    throw new RuntimeException("心理月报数据对应的学生不是该辅导员的带班学生，不可以删除");
                }
            } else {
                throw new RuntimeException("该心理月报的记录月份为(" + monthlyStatement.getRecordYear() + "-" + monthlyStatement.getRecordMonth() + ")，只能编辑当月未上报的心理月报");
            }
            updateById(new MonthlyStatement() {
                {
                    setId(monthlyStatementId);
                    setWeatherIntervene(monthlyStatementEditParamVO.getWeatherIntervene());
                    setInterveneTimes(monthlyStatementEditParamVO.getInterveneTimes());
                    setRecordTime(monthlyStatementEditParamVO.getRecordTime());
                    setWeatherMedicine(monthlyStatementEditParamVO.getWeatherMedicine());
                    setWeatherNotify(monthlyStatementEditParamVO.getWeatherNotify());
                    setDiagnoseCase(monthlyStatementEditParamVO.getDiagnoseCase());
                    setWeatherFund(monthlyStatementEditParamVO.getWeatherFund());
                    setSelfPhone(monthlyStatementEditParamVO.getSelfPhone());
                    setParentPhone(monthlyStatementEditParamVO.getParentPhone());
                    setPresentSituation(monthlyStatementEditParamVO.getPresentSituation());
                    setFamilyStructure(monthlyStatementEditParamVO.getFamilyStructure());
                    setFamilyAtmosphere(monthlyStatementEditParamVO.getFamilyAtmosphere());
                    setStuMessenger1(monthlyStatementEditParamVO.getStuMessenger1());
                    setStuMessenger2(monthlyStatementEditParamVO.getStuMessenger2());
                    setStuMessenger3(monthlyStatementEditParamVO.getStuMessenger3());
                    setUpdateUser(AuthUtil.getUserId());
                    setUpdateTime(new Date());
                    setIsDeleted(BladeConstant.DB_NOT_DELETED);
                }
            });
            return true;
        }
        throw new RuntimeException("查询不到该心理月报的数据");
    }


    /**
     * Returns false only when the mapper yields exactly 1, and true for any other value, such as
     * 0.
     */
    @Override
    public boolean checkIsRecorded(Long monthlyStaementId) {
        if (baseMapper.checkIsRecorded(monthlyStaementId).equals(1)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Filters follow the same role order as the paged list. When either the year or the month
     * filter is blank, both are replaced with today's year and month. So a request with only a
     * year set exports the current month of the current year.
     */
    @Override
    public List<MonthlyStatementsExportTemplate> searchMonthlyStatementForExport(MonthlyStatementListParamVO monthlyStatementListParamVO) {
        if (UserRoleCheckUtil.INSTANCE.isUserTutor()) { //判断当前用户是否辅导员
            monthlyStatementListParamVO.setIsTutor(true);
            monthlyStatementListParamVO.setTeacherId(AuthUtil.getUserId());
        } else if (UserRoleCheckUtil.INSTANCE.isUserStudentWorker()) { //判断当前用户是否是学工(关注心理月报的学工)
            monthlyStatementListParamVO.setIsStuentWorker(true);
        } else if (UserRoleCheckUtil.INSTANCE.isUserDetpManager()) { //判断当前用户是否是院系负责人
            monthlyStatementListParamVO.setIsDeptManager(true);
            monthlyStatementListParamVO.setDeptIds(DeptManagerUtil.INSTANCE.getManagableDeptIds(deptManagerClient));
        }
        //若年或月为空，默认查询当前年月
        if (monthlyStatementListParamVO != null && (StringUtils.isBlank(monthlyStatementListParamVO.getRecordDateYear()) || StringUtils.isBlank(monthlyStatementListParamVO.getRecordDateMonth()))) {
            LocalDate localDate = LocalDate.now();
            monthlyStatementListParamVO.setRecordDateYear(String.valueOf(localDate.getYear()));
            monthlyStatementListParamVO.setRecordDateMonth(String.valueOf(localDate.getMonthValue()));
        }
        List<MonthlyStatementsExportTemplate> monthlyStatementsExportTemplates = baseMapper.searchMonthlyStatementForExport(monthlyStatementListParamVO);
        if (monthlyStatementsExportTemplates != null && monthlyStatementsExportTemplates.size() > 0) {
            //性别转换
            R<List<Dict>> sexR = iDictClient.getList("sex");
            // The dictionary's -1 entry is skipped, so a row whose sex code is -1, null or absent
            // from the dictionary is exported with an empty string. The dictionary is fetched only
            // when there are rows.
            Map<String, String> sexData = new Hashtable<>();
            if (sexR != null && sexR.getData() != null && sexR.getData().size() > 0) {
                sexR.getData().stream().forEach(sex -> {
                    if (!sex.getDictKey().equals("-1")) {
                        sexData.put(sex.getDictKey(), sex.getDictValue());
                    }
                });
            }
            monthlyStatementsExportTemplates.stream().forEach(monthlyStatementsExportTemplate -> {
                monthlyStatementsExportTemplate.setStudentSex(monthlyStatementsExportTemplate.getStudentSex() != null && sexData.containsKey(monthlyStatementsExportTemplate.getStudentSex()) ? sexData.get(monthlyStatementsExportTemplate.getStudentSex()) : "");
            });
        }
        return monthlyStatementsExportTemplates;
    }

    /**
     * Builds one unreported statement per imported row for today's year and month, and saves them
     * in a single batch, so any failure rolls back the whole import. The intervention count always
     * comes from the mapper, never from the sheet, and any count above 0 sets the flag to 1.
     */
    @Override
    @Transactional(readOnly = false, rollbackFor = {Exception.class, Error.class})
    public boolean saveMonthlyStatementByImport(List<MonthlyStatementsImportTemplate> successList, BladeUser user) {
        List<MonthlyStatement> monthlyStatementToSave = new Vector<>();
        LocalDate localDate = LocalDate.now();
        LocalDate lastMonthDate = localDate.plusMonths(-1);
        for (MonthlyStatementsImportTemplate template : successList) {
            Long pk = IdWorker.getId(MonthlyStatement.class);
            MonthlyStatement monthlyStatement = new MonthlyStatement();
            monthlyStatement.setId(pk);
            monthlyStatement.setProStuId(template.getProStuId());
            monthlyStatement.setInterveneTimes(baseMapper.selectInterveneTimes(template.getProStuId()));
            if (monthlyStatement.getInterveneTimes() > 0) {
                monthlyStatement.setWeatherIntervene("1");
            } else {
                monthlyStatement.setWeatherIntervene("0");
            }
            monthlyStatement.setIsRecorded("0");
            monthlyStatement.setCreateUser(user.getUserId());
            monthlyStatement.setCreateTime(new Date());
            monthlyStatement.setIsDeleted(BladeConstant.DB_NOT_DELETED);
            //获取上个月月报的记录
            MonthlyStatement ms = baseMapper.weatherHasExist(template.getProStuId(), lastMonthDate.getYear(), lastMonthDate.getMonthValue());
            // When a previous-month statement exists, its details, its medicine, notify and fund
            // answers, and its record time are carried over, and the sheet's values are ignored.
            // Without one, the sheet's details are used, with 0 for the three answers and the
            // attention date as record time.
            if (ms != null) {
                //设置相关信息.
                monthlyStatement.setWeatherMedicine(ms.getWeatherMedicine());
                monthlyStatement.setDiagnoseCase(ms.getDiagnoseCase());
                monthlyStatement.setWeatherNotify(ms.getWeatherNotify());
                monthlyStatement.setWeatherFund(ms.getWeatherFund());
                monthlyStatement.setSelfPhone(ms.getSelfPhone());
                monthlyStatement.setParentPhone(ms.getParentPhone());
                monthlyStatement.setPresentSituation(ms.getPresentSituation());
                monthlyStatement.setFamilyStructure(ms.getFamilyStructure());
                monthlyStatement.setFamilyAtmosphere(ms.getFamilyAtmosphere());
                monthlyStatement.setStuMessenger1(ms.getStuMessenger1());
                monthlyStatement.setStuMessenger2(ms.getStuMessenger2());
                monthlyStatement.setStuMessenger3(ms.getStuMessenger3());
                monthlyStatement.setRecordTime(ms.getRecordTime());
            } else {
                monthlyStatement.setDiagnoseCase(template.getDiagnoseCase());
                monthlyStatement.setSelfPhone(template.getSelfPhone());
                monthlyStatement.setParentPhone(template.getParentPhone());
                monthlyStatement.setPresentSituation(template.getPresentSituation());
                monthlyStatement.setFamilyStructure(template.getFamilyStructure());
                monthlyStatement.setFamilyAtmosphere(template.getFamilyAtmosphere());
                monthlyStatement.setStuMessenger1(template.getStuMessenger1());
                monthlyStatement.setStuMessenger2(template.getStuMessenger2());
                monthlyStatement.setStuMessenger3(template.getStuMessenger3());
                monthlyStatement.setWeatherMedicine("0");
                monthlyStatement.setWeatherNotify("0");
                monthlyStatement.setWeatherFund("0");
                monthlyStatement.setRecordTime(template.getAttentionDate());
            }
            monthlyStatement.setRecordYear(String.valueOf(localDate.getYear()));
            monthlyStatement.setRecordMonth(String.valueOf(localDate.getMonthValue()));
            monthlyStatementToSave.add(monthlyStatement);
        }
        saveBatch(monthlyStatementToSave);
        return true;
    }

    /**
     * Forwards the student number, year and month to the mapper lookup unchanged.
     */
    @Override
    public Long selectMSIdByStuNo(String studentNo, int year, int month) {
        return baseMapper.selectMSIdByStuNo(studentNo, year, month);
    }

    /**
     * The count query and the earlier-month update receive year and month as Integer values, while
     * the last-day update receives them as Strings. Keep these types in step with the mapper
     * statements.
     */
    @Override
    @Transactional(readOnly = false, rollbackFor = {Error.class, Exception.class})
    public boolean endMonthAutoReport() {
        LocalDate localDate = LocalDate.now();
        //判断当月之前是否有未上报的心理月报，如果有，则将这些心理月报进行上报
        Integer beforeCurrentMonthCount = baseMapper.countMonthlyStatementBeforeCurrentMonth(new HashMap<String, Integer>() {{
            put("recordYear", localDate.getYear());
            put("recordMonth", localDate.getMonthValue());
        }});
        if (beforeCurrentMonthCount != null && beforeCurrentMonthCount > 0) { //判断当月之前是否有未上报的心理月报
            //将当月之前未上报的心理月报上报
            baseMapper.recordMonthlyStatementBeforeCurrentMonth(new HashMap<String, Integer>() {{
                put("recordYear", localDate.getYear());
                put("recordMonth", localDate.getMonthValue());
            }});
        }
        //判断当前月是否为月末,若当前月为月末，则上报当前月未处理的心理月报
        if (isCurrentMonthLastDay()) {
            baseMapper.recordMonthlyStatement(new HashMap<String, String>() {{
                put("recordYear", String.valueOf(localDate.getYear()));
                put("recordMonth", String.valueOf(localDate.getMonthValue()));
            }});
        }
        return true;
    }

    //判断今天是不是当前月份的最后一天
    private boolean isCurrentMonthLastDay() {
        // lastDayOfMonth follows month length, so the 30th returns true in a 30-day month and
        // false in a 31-day month.
        LocalDate today = LocalDate.now();
        LocalDate lastDay = today.with(TemporalAdjusters.lastDayOfMonth());
        return today.isEqual(lastDay);
    }

    /**
     * Always returns a new empty list, so this service's import help sheet has no sample rows.
     */
    @Override
    public List<MonthlyStatementsImportTemplate> getMonthlyStatementExcelImportHelp() {
        List<MonthlyStatementsImportTemplate> templates = new Vector<>();
        return templates;
    }

    /**
     * Pass-through lookups with no role check; the result comes straight from the mapper.
     */
    @Override
    public Students selectProStuIdByStudentNo(String studentNo) {
        return baseMapper.selectProStuIdByStudentNo(studentNo);
    }

    @Override
    public List<String> selectStudentNoByUserId(Long userId) {
        return baseMapper.selectStudentNoByUserId(userId);
    }
}
