/*
 * Serves the monthly mental-health statements that tutors keep for their students: role-filtered
 * paged queries and exports, a two-step edit, batch delete, spreadsheet import, and an
 * end-of-month job that marks statements as reported. Edit and delete require the caller to be a
 * tutor, and each target row must be unreported with a check time in the current calendar month.
 * The role checks write flags into the incoming parameter object before it reaches the mapper, and
 * the mapper queries read those flags. Dictionary labels come from the remote dictionary client.
 */
package com.mirario.psychological.consultation.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.mirario.psychological.consultation.enums.ProblematicMonthlyStatementRecordStatusEnum;
import com.mirario.psychological.consultation.entity.ConsultMonthlyStatement;
import com.mirario.psychological.consultation.excel.template.ConMonthlyStatementsExportTemplate;
import com.mirario.psychological.consultation.excel.template.ConMonthlyStatementsImportTemplate;
import com.mirario.psychological.consultation.mapper.ConMonthlyStatementMapper;
import com.mirario.psychological.consultation.service.IConMonthlyStatementService;
import com.mirario.psychological.consultation.util.CounselorRoleUtil;
import com.mirario.psychological.consultation.util.DeptManagerUtil;
import com.mirario.psychological.consultation.util.LocalDateUtil;
import com.mirario.psychological.consultation.util.UserRoleCheckUtil;
import com.mirario.psychological.consultation.vo.ConMonthlyStatementDetailVO;
import com.mirario.psychological.consultation.vo.MonthlyStatementPageParamVO;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import lombok.AllArgsConstructor;
import org.springblade.core.log.exception.ServiceException;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.constant.BladeConstant;
import org.springblade.core.tool.utils.BeanUtil;
import org.springblade.system.entity.Dict;
import org.springblade.system.feign.IDictClient;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@AllArgsConstructor
public class ConMonthlyStatementServiceImpl extends ServiceImpl<ConMonthlyStatementMapper, ConsultMonthlyStatement> implements IConMonthlyStatementService {

    /**
     * Dictionary client, supplied through the Lombok-generated constructor. It provides the sex
     * labels for export and the problem-type and attention-level lists for the import help sheet.
     */
    private IDictClient iDictClient;

    /**
     * Roles are tried in a fixed order: administrator, department manager, student worker, then
     * tutor. The first match decides the filter, so a user who is both administrator and tutor
     * sees every row with no teacher filter. A caller with none of these roles gets a
     * ServiceException.
     */
    @Override
    public IPage<ConMonthlyStatementDetailVO> selectMonthlyStatementPageByCondition(IPage<ConMonthlyStatementDetailVO> page, MonthlyStatementPageParamVO paramVO) {
        if (UserRoleCheckUtil.INSTANCE.isAdministrator()) {
            return page.setRecords(baseMapper.selectMonthlyStatementPage(paramVO, page));
        } else if (UserRoleCheckUtil.INSTANCE.isUserDetpManager()) {
            paramVO.setIsDeptManager(true);
            paramVO.setDeptIds(DeptManagerUtil.INSTANCE.getManagableDeptIds());
            return page.setRecords(baseMapper.selectMonthlyStatementPage(paramVO, page));
        } else if (UserRoleCheckUtil.INSTANCE.isUserStudentWorker()) {
            paramVO.setIsStuentWorker(true);
            return page.setRecords(baseMapper.selectMonthlyStatementPage(paramVO, page));
        } else if (UserRoleCheckUtil.INSTANCE.isUserTutor()) {
            paramVO.setIsTutor(true);
            // Tutors are limited to their own classes by passing the current user's id as the
            // teacher id.
            paramVO.setTeacherId(AuthUtil.getUserId());
            return page.setRecords(baseMapper.selectMonthlyStatementPage(paramVO, page));
        }
        throw new ServiceException("该账号无访问权限");
    }

    /**
     * Counselor administrators query with the parameters exactly as sent. Every other caller gets
     * a RuntimeException, and no role-based filtering is applied.
     */
    @Override
    public IPage<ConMonthlyStatementDetailVO> selectMonthlyStatementPageByConditionForAdmin(IPage<ConMonthlyStatementDetailVO> page, MonthlyStatementPageParamVO paramVO) {
        if (CounselorRoleUtil.INSTANCE.isCounselorAdmin()) {
            return page.setRecords(baseMapper.selectMonthlyStatementPage(paramVO, page));
        }
        throw new RuntimeException("当前用户不是管理员角色，不可以进行操作");
    }

    /**
     * Looks up a student number only among the current tutor's students. An empty result becomes a
     * ServiceException, so callers never receive an empty list, and non-tutors are rejected
     * outright.
     */
    @Override
    public List<ConMonthlyStatementDetailVO> selectStudentInfo(String studentNo) {
        if (UserRoleCheckUtil.INSTANCE.isUserTutor()) {
            List<ConMonthlyStatementDetailVO> conMonthlyStatementDetailVOS = baseMapper.selectStudentInfo(studentNo, AuthUtil.getUserId());
            if (conMonthlyStatementDetailVOS.size() == 0) {
                throw new ServiceException("在该辅导员带班人员中查询不到该学号学生信息");
            }
            return conMonthlyStatementDetailVOS;
        }
        throw new ServiceException("当前用户不是辅导员");

    }

    /**
     * Builds the edit form in two steps. It first copies the stored statement's matching
     * properties into a detail VO, then overwrites the student fields with current values from
     * selectStudentInfoForUpdate. An empty room name is normalised to null. No role or month check
     * happens here; those belong to editSecondStep.
     */
    @Override
    public ConMonthlyStatementDetailVO editFirstStep(Long monthlyStatementId, String studentNo) {
        ConMonthlyStatementDetailVO conMonthlyStatementDetailVO = baseMapper.selectStudentInfoForUpdate(studentNo);
        ConsultMonthlyStatement consultMonthlyStatement = baseMapper.selectById(monthlyStatementId);
        ConMonthlyStatementDetailVO copyProperties = BeanUtil.copyProperties(consultMonthlyStatement, ConMonthlyStatementDetailVO.class);
        copyProperties.setClassName(conMonthlyStatementDetailVO.getClassName());
        copyProperties.setDeptName(conMonthlyStatementDetailVO.getDeptName());
        copyProperties.setMajorName(conMonthlyStatementDetailVO.getMajorName());
        copyProperties.setRoomName(StrUtil.isEmpty(conMonthlyStatementDetailVO.getRoomName()) ? null : conMonthlyStatementDetailVO.getRoomName());
        copyProperties.setSex(conMonthlyStatementDetailVO.getSex());
        copyProperties.setStatus(conMonthlyStatementDetailVO.getStatus());
        copyProperties.setStudentName(conMonthlyStatementDetailVO.getStudentName());
        copyProperties.setStudentNo(conMonthlyStatementDetailVO.getStudentNo());
        return copyProperties;
    }

    /**
     * Saves the edit only when the caller is a tutor and the row exists, is undeleted, is not yet
     * reported, and has a check time in the current year and month. Each failed check throws a
     * RuntimeException that the transaction rolls back. A successful update moves checkTime to
     * today and takes isRecorded from the request.
     */
    @Override
    @Transactional(readOnly = false, rollbackFor = {Exception.class, Error.class})
    public boolean editSecondStep(ConMonthlyStatementDetailVO conMonthlyStatementDetailVO) {
        if (!UserRoleCheckUtil.INSTANCE.isUserTutor()) {
            throw new RuntimeException("当前用户不是辅导员，不可以进行操作");
        }
        ConsultMonthlyStatement one = getOne(Wrappers.<ConsultMonthlyStatement>lambdaQuery()
                .eq(ConsultMonthlyStatement::getId, conMonthlyStatementDetailVO.getId())
                .eq(ConsultMonthlyStatement::getIsDeleted, BladeConstant.DB_NOT_DELETED));
        if (one != null && one.getId() != null) {
            if (one.getIsRecorded().equals(ProblematicMonthlyStatementRecordStatusEnum.RECORDED.getRecordStatusCode())) {
                throw new RuntimeException("该心理月报已经上报，不可以编辑");
            }
            LocalDate localDate = LocalDate.now();
            // Year and month are compared separately, so a check time in the same month of an
            // earlier year is rejected.
            if (one.getCheckTime().getYear() == localDate.getYear() && one.getCheckTime().getMonthValue() == localDate.getMonthValue()) {
                // Builds the update entity as an anonymous subclass with an instance initializer,
                // stamping the current user and time as updater.
                updateById(new ConsultMonthlyStatement() {{
                    setId(conMonthlyStatementDetailVO.getId());
                    setWeatherIntervene(conMonthlyStatementDetailVO.getWeatherIntervene());
                    setInterveneTimes(conMonthlyStatementDetailVO.getInterveneTimes());
                    setRecordTime(conMonthlyStatementDetailVO.getRecordTime());
                    setWeatherMedicine(conMonthlyStatementDetailVO.getWeatherMedicine());
                    setWeatherNotify(conMonthlyStatementDetailVO.getWeatherNotify());
                    setWeatherFund(conMonthlyStatementDetailVO.getWeatherFund());
                    setSelfPhone(conMonthlyStatementDetailVO.getSelfPhone());
                    setParentPhone(conMonthlyStatementDetailVO.getParentPhone());
                    setPresentSituation(conMonthlyStatementDetailVO.getPresentSituation());
                    setFamilyStructure(conMonthlyStatementDetailVO.getFamilyStructure());
                    setFamilyAtmosphere(conMonthlyStatementDetailVO.getFamilyAtmosphere());
                    setStuMessenger1(conMonthlyStatementDetailVO.getStuMessenger1());
                    setStuMessenger2(conMonthlyStatementDetailVO.getStuMessenger2());
                    setStuMessenger3(conMonthlyStatementDetailVO.getStuMessenger3());
                    setCounselor(conMonthlyStatementDetailVO.getCounselor());
                    setTutor(conMonthlyStatementDetailVO.getTutor());
                    setIsRecorded(conMonthlyStatementDetailVO.getIsRecorded());
                    setCheckTime(LocalDate.now());
                    setProblemType(conMonthlyStatementDetailVO.getProblemType());
                    setAttentionLevel(conMonthlyStatementDetailVO.getAttentionLevel());
                    setUpdateUser(AuthUtil.getUserId());
                    setUpdateTime(new Date());
                    setIsDeleted(BladeConstant.DB_NOT_DELETED);
                }});
                return true;
            } else {
                throw new RuntimeException("该心理月报的记录月份为(" + one.getCheckTime() + ")，只能编辑当月未上报的心理月报");
            }
        }
        throw new RuntimeException("查询不到该心理月报的数据");

    }

    /**
     * Deletes a batch all or nothing. Every id must resolve to an undeleted row, and every row
     * must be unreported and checked in the current month. Otherwise a RuntimeException aborts
     * before any delete. Only tutors may call it.
     */
    @Override
    @Transactional(readOnly = false, rollbackFor = {Exception.class, Error.class})
    public boolean removeMonthlyStatementById(List<Long> toLongList) {
        if (!UserRoleCheckUtil.INSTANCE.isUserTutor()) {
            throw new RuntimeException("当前用户不是辅导员，不可以进行操作");
        }

        List<ConsultMonthlyStatement> list = list(Wrappers.<ConsultMonthlyStatement>lambdaQuery()
                .in(ConsultMonthlyStatement::getId, toLongList)
                .eq(ConsultMonthlyStatement::getIsDeleted, BladeConstant.DB_NOT_DELETED));
        // The row count must equal the id count, so a duplicated id also fails. For example, ids 7
        // and 7 load one row; 1 differs from 2, and the request is rejected as not found.
        if (list != null && list.size() == toLongList.size()) {
            LocalDate localDate = LocalDate.now();
            for (ConsultMonthlyStatement consultMonthlyStatement : list) {
                if (consultMonthlyStatement.getIsRecorded().equals(ProblematicMonthlyStatementRecordStatusEnum.RECORDED.getRecordStatusCode())) {
                    throw new RuntimeException("所选心理健康月报表存在已上报，不可删除");
                }
                if (consultMonthlyStatement.getCheckTime().getYear() != localDate.getYear() || consultMonthlyStatement.getCheckTime().getMonthValue() != localDate.getMonthValue()) {
                    throw new RuntimeException("所选心理健康月报有记录月份为(" + consultMonthlyStatement.getCheckTime() + ")，只能删除当月未上报的心理月报");
                }
            }
            baseMapper.deleteBatchIds(toLongList);
            return true;
        }
        throw new RuntimeException("查询不到所选心理健康月报对应的信息");
    }

    /**
     * Export uses a different role order from the paged query: tutor, student worker, department
     * manager, then administrator or counselor administrator with no added filter. Anyone else
     * gets a ServiceException.
     */
    @Override
    public List<ConMonthlyStatementsExportTemplate> searchMonthlyStatementForExport(MonthlyStatementPageParamVO paramVO) {
        if (UserRoleCheckUtil.INSTANCE.isUserTutor()) {
            paramVO.setIsTutor(true);
            paramVO.setTeacherId(AuthUtil.getUserId());
        } else if (UserRoleCheckUtil.INSTANCE.isUserStudentWorker()) {
            paramVO.setIsStuentWorker(true);
        } else if (UserRoleCheckUtil.INSTANCE.isUserDetpManager()) {
            paramVO.setIsDeptManager(true);
            paramVO.setDeptIds(DeptManagerUtil.INSTANCE.getManagableDeptIds());
        } else if (!UserRoleCheckUtil.INSTANCE.isAdministrator() && !CounselorRoleUtil.INSTANCE.isCounselorAdmin()) {
            throw new ServiceException("该账号无访问权限");
        }
        List<ConMonthlyStatementsExportTemplate> templates = baseMapper.selectMonthlyStatementForExport(paramVO);
        if (templates != null && templates.size() > 0) {
            // Sex codes are translated only when rows exist, so an empty export makes no
            // dictionary call. The -1 entry is left out of the map, so a row whose code is -1,
            // unknown or null is exported with an empty string.
            Map<String, String> sexData = new Hashtable<>();
            R<List<Dict>> sexR = iDictClient.getList("sex");
            if (sexR != null && sexR.getData() != null && sexR.getData().size() > 0) {
                sexR.getData().stream().forEach(sex -> {
                    if (!sex.getDictKey().equals("-1")) {
                        sexData.put(sex.getDictKey(), sex.getDictValue());
                    }
                });
            }
            templates.stream().forEach(template -> {
                template.setSex(template.getSex() != null && sexData.containsKey(template.getSex()) ? sexData.get(template.getSex()) : "");
            });
        }
        return templates;
    }

    /**
     * Produces sample rows for the import sheet. Row 0 carries the date-format note and the yes
     * answers, and row 1 carries the no answers. The problem-type and attention-level labels fill
     * rows downward from row 0 in dictionary order.
     */
    @Override
    public List<ConMonthlyStatementsImportTemplate> getMonthlyStatementExcelImportHelp() {
        List<ConMonthlyStatementsImportTemplate> templates = new Vector<>();
        List<Dict> problemTypes = iDictClient.getList("psychological_consultation_problem_type").getData();
        List<Dict> attentionLevels = iDictClient.getList("psychological_consultation_attention_level").getData();
        // enough rows to list every problem type and attention level
        int size = 0;
        // The row count is the larger of (problem types + 1) and the number of attention levels.
        // With 4 problem types and 6 levels, 5 is below 6, so there are 6 rows; types fill rows 0
        // to 3 and levels fill rows 0 to 5. With no problem types and no levels there is a single
        // row, and the no answers never appear.
        if (problemTypes.size() + 1 >= attentionLevels.size()) {
            size = problemTypes.size() + 1;
        } else {
            size = attentionLevels.size();
        }
        for (int index = 0; index < size; index++) {
            ConMonthlyStatementsImportTemplate template = new ConMonthlyStatementsImportTemplate();
            if (index == 0) {
                template.setRecordTimeDesc("注意：日期格式是yyyy-MM-dd");
                template.setWeatherMedicineDesc("是");
                template.setWeatherNotifyDesc("是");
                template.setWeatherFundDesc("是");
            }

            if (index == 1) {
                template.setWeatherMedicineDesc("否");
                template.setWeatherNotifyDesc("否");
                template.setWeatherFundDesc("否");
            }
            if (index < problemTypes.size()) {
                template.setProblemTypeDesc(problemTypes.get(index).getDictValue());
            }
            if (index < attentionLevels.size()) {
                template.setAttentionLevelDesc(attentionLevels.get(index).getDictValue());
            }
            templates.add(template);
        }
        return templates;
    }

    /**
     * Passes straight through to the mapper with no role check, as do the next method and
     * selectClassByMajorId.
     */
    @Override
    public List<String> selectStudentNoByUserId(Long userId) {
        return baseMapper.selectStudentNoByUserId(userId);
    }

    @Override
    public Long selectProStuIdByStudentNo(String studentNo) {
        return baseMapper.selectStuIdByStudentNo(studentNo);
    }

    /**
     * Converts validated import rows into new unreported statements checked today, and saves them
     * in one batch at the end. An exception on any row, such as a non-numeric intervention count
     * rejected by Long.valueOf, therefore rolls back the whole import. Each row gets a fresh id
     * from IdWorker and its tutor from a per-row mapper lookup.
     */
    @Override
    @Transactional(readOnly = false, rollbackFor = {Exception.class, Error.class})
    public boolean selectConMonthlyStatementsByImport(List<ConMonthlyStatementsImportTemplate> successList, BladeUser user) {
        List<ConsultMonthlyStatement> monthlyStatementToSave = new Vector<>();
        LocalDate localDate = LocalDate.now();
        for (ConMonthlyStatementsImportTemplate template : successList) {
            Long pk = IdWorker.getId(ConsultMonthlyStatement.class);
            ConsultMonthlyStatement consultMonthlyStatement = new ConsultMonthlyStatement() {{
                setId(pk);
                setStuId(template.getStuId());
                // An empty count means no intervention and a null count. The text "0" gives count
                // 0 and no intervention. Any other text, such as "3", is parsed to 3 and sets the
                // intervention flag to 1.
                if (StrUtil.isEmpty(template.getInterveneTimes())) {
                    setInterveneTimes(null);
                    setWeatherIntervene("0");
                } else {
                    if (template.getInterveneTimes().equals("0")) {
                        setInterveneTimes(Long.valueOf("0"));
                        setWeatherIntervene("0");
                    } else {
                        setInterveneTimes(Long.valueOf(template.getInterveneTimes()));
                        setWeatherIntervene("1");
                    }
                }
                // Only the exact text 否 maps to 0. Any other answer, including 是 or blank text,
                // maps to 1, and the same rule holds for notify and fund.
                if (template.getWeatherMedicine().equals("否")) {
                    setWeatherMedicine("0");
                } else {
                    setWeatherMedicine("1");
                }
                if (template.getWeatherNotify().equals("否")) {
                    setWeatherNotify("0");
                } else {
                    setWeatherNotify("1");
                }
                if (template.getWeatherFund().equals("否")) {
                    setWeatherFund("0");
                } else {
                    setWeatherFund("1");
                }
                setDiagnoseCase(template.getDiagnoseCase());
                setSelfPhone(template.getSelfPhone());
                setParentPhone(template.getParentPhone());
                setPresentSituation(template.getPresentSituation());
                setFamilyStructure(template.getFamilyStructure());
                setFamilyAtmosphere(template.getFamilyAtmosphere());
                setStuMessenger1(template.getStuMessenger1());
                setStuMessenger2(template.getStuMessenger2());
                setStuMessenger3(template.getStuMessenger3());
                setRecordTime(template.getRecordTime());
                setProblemType(template.getProblemType());
                setAttentionLevel(template.getAttentionLevel());
                setIsRecorded("0");
                setCreateUser(user.getUserId());
                setCreateTime(new Date());
                setCheckTime(localDate);
                setIsDeleted(BladeConstant.DB_NOT_DELETED);
                setTutor(baseMapper.selectTutor(template.getStuId()));
            }};
            monthlyStatementToSave.add(consultMonthlyStatement);
        }
        saveBatch(monthlyStatementToSave);
        return true;
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = {Error.class, Exception.class})
    public boolean endMonthAutoReport() {
        // report statements left over from earlier months, and this month's on its last day
        Integer beforeCurrentMonthCount = baseMapper.countMonthlyStatementBeforeCurrentMonth(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM")));
        String reportMonth = LocalDateUtil.INSTANCE.getYearMonth();
        // Both mapper calls receive today's month as a yyyy-MM string plus the report month from
        // LocalDateUtil. The count query only decides whether the earlier-month update runs at
        // all.
        if (beforeCurrentMonthCount != null && beforeCurrentMonthCount > 0) {
            baseMapper.recordMonthlyStatementBeforeCurrentMonth(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM")), reportMonth);
        }
        if (isCurrentMonthLastDay()) {
            baseMapper.recordMonthlyStatement(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM")), reportMonth);
        }
        return true;
    }

    @Override
    public List<com.newcapec.basedata.entity.Class> selectClassByMajorId(String majorId) {
        List<com.newcapec.basedata.entity.Class> classes = baseMapper.selectClassByMajor(majorId);
        return classes;
    }


    /**
     * True only on the day that lastDayOfMonth returns, which follows month length and leap years.
     * In a leap-year February the 28th returns false and the 29th returns true.
     */
    private boolean isCurrentMonthLastDay() {
        LocalDate today = LocalDate.now();
        LocalDate lastDay = today.with(TemporalAdjusters.lastDayOfMonth());
        return today.isEqual(lastDay);
    }
}
