/*
 * Keeps the key-student records: it creates them by manual entry, by Excel import, or from
 * incoming consultation data, lists and exports them filtered by the caller's role, and removes
 * them after checks. Each creation path saves the Students row first, and the id it gets is then
 * stamped on the attention, counselor, track and track-attention rows saved after it. The track
 * service is looked up from the Spring context at each use rather than held in a field. Role
 * checks run in a fixed order (tutor, student worker, department manager), and the first match
 * decides the query flags. The annotated write methods roll back on any Exception or Error.
 */
package com.mirario.psychological.consultation.service.impl;

import com.alibaba.cloud.commons.lang.StringUtils;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.newcapec.basedata.feign.IStudentClient;
import com.newcapec.basedata.feign.IStudentPhotoClient;
import com.newcapec.basedata.vo.StudentVO;
import com.newcapec.stuwork.team.feign.IDeptManagerClient;
import com.mirario.psychological.consultation.entity.StuAttention;
import com.mirario.psychological.consultation.entity.Students;
import com.mirario.psychological.consultation.entity.Track;
import com.mirario.psychological.consultation.entity.TrackAttention;
import com.mirario.psychological.consultation.enums.ProblematicStudentSourceTypeEnum;
import com.mirario.psychological.consultation.enums.ProblematicStudentTrackStatusEnum;
import com.mirario.psychological.consultation.enums.UserRoleEnum;
import com.mirario.psychological.consultation.excel.template.StudentsExportTemplate;
import com.mirario.psychological.consultation.excel.template.StudentsImportTemplate;
import com.mirario.psychological.consultation.mapper.StudentsMapper;
import com.mirario.psychological.consultation.service.IStuAttentionService;
import com.mirario.psychological.consultation.service.IStuCounselorService;
import com.mirario.psychological.consultation.service.IStudentsService;
import com.mirario.psychological.consultation.service.ITrackAttentionService;
import com.mirario.psychological.consultation.service.ITrackService;
import com.mirario.psychological.consultation.util.DeptManagerUtil;
import com.mirario.psychological.consultation.util.TrackAttentionType2StudentsAttentionTypeUtil;
import com.mirario.psychological.consultation.util.UserRoleCheckUtil;
import com.mirario.psychological.consultation.vo.StudentsVO;
import com.mirario.psychological.consultation.vo.feign.AddCounselorFeignVO;
import com.mirario.psychological.consultation.vo.feign.AddStudentsFeignVO;
import com.mirario.psychological.consultation.vo.feign.ModifyTrackFeignVO;
import com.mirario.psychological.consultation.vo.param.StudentsListParamVO;
import com.mirario.psychological.consultation.vo.param.StudentsSaveParamVO;
import com.mirario.psychological.consultation.vo.result.StudentsCheckRemoveVO;
import com.mirario.psychological.consultation.vo.result.StudentsDetailVO;
import com.mirario.psychological.consultation.vo.result.StudentsPageDetailVO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.utils.SpringUtil;
import org.springblade.system.cache.SysCache;
import org.springblade.system.entity.Dict;
import org.springblade.system.feign.IDictClient;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 重点学生
 *
 */
@Service
public class StudentsServiceImpl extends BasicServiceImpl<StudentsMapper, Students> implements IStudentsService {
    /**
     * Saves, in batches, the attention rows linked to a key student through proStuId, and
     * logically removes them by key-student id.
     */
    private IStuAttentionService stuAttentionService;
    private ITrackAttentionService trackAttentionService;
    private IStuCounselorService counselorService;
    /**
     * Remote base-data client; detail uses it to fetch the full student record by the base student
     * id.
     */
    private IStudentClient studentClient;
    private IDictClient dictClient;
    /**
     * Only consulted when the system parameter student_photo_type is non-blank.
     */
    private IStudentPhotoClient studentPhotoClient;
    /**
     * Passed to DeptManagerUtil to work out which department ids a department manager may see.
     */
    private IDeptManagerClient deptManagerClient;

    /**
     * The same page object goes to the mapper and then receives the returned rows as its records.
     */
    @Override
    public IPage<StudentsVO> selectStudentsPage(IPage<StudentsVO> page, StudentsVO students) {
        return page.setRecords(baseMapper.selectStudentsPage(page, students));
    }

    /**
     * Looks up by the base student id, not the key-student primary key, and ignores rows whose
     * isDeleted is not 0. It returns null when nothing matches, and getOne with its default
     * setting raises an error if more than one live row matches.
     */
    @Override
    public Students selectByStudentId(Long studentId) {
        return getOne(Wrappers.<Students>query().lambda()
                .eq(Students::getStudentId, studentId)
                .eq(Students::getIsDeleted, 0));
    }

    /**
     * First updates the attention level on the track record, then decides whether the key
     * student's own level follows. For example, if countTrackBeforePsy returns 2, the Students row
     * is left untouched. If it returns 0, the Students row takes the new level. The caller's
     * createUser is recorded as the updateUser, and true is returned on every path that does not
     * throw.
     */
    @Override
    @Transactional(readOnly = false, rollbackFor = {Exception.class, Error.class})
    public boolean modifyTrackAttentionLevel(ModifyTrackFeignVO modifyTrackFeignVO) {
        // These map keys are the names the track service reads, so renaming one silently drops
        // that value.
        SpringUtil.getBean(ITrackService.class).modifyTrackAttentionLevel(
                new HashMap<String, Object>() {
                    {
                        put("proStudentsId", modifyTrackFeignVO.getProStudentsId());
                        put("resultId", modifyTrackFeignVO.getResultId());
                        put("attentionLevel", modifyTrackFeignVO.getAttentionLevel());
                        put("updateUser", modifyTrackFeignVO.getCreateUser());
                    }
                }
        );

        // 判断重点学生的关注程度是否应该被修改
        int beforePsyResultCount = SpringUtil.getBean(ITrackService.class).countTrackBeforePsy(
                new HashMap<String, Object>(){
                    {
                        put("proStudentsId", modifyTrackFeignVO.getProStudentsId());
                        put("resultId", modifyTrackFeignVO.getResultId());
                    }
                }
        );

        if (beforePsyResultCount > 0) {
            // 已有更早的跟踪记录时，不修改重点学生的关注程度，直接返回
            return true;
        }

        // Builds a partial Students holding only the id, the new level and audit fields;
        // proStudentsId is treated as the key-student primary key.
        updateById(
                new Students(){
                    {
                        setId(modifyTrackFeignVO.getProStudentsId());
                        setAttentionLevel(modifyTrackFeignVO.getAttentionLevel());
                        setUpdateUser(modifyTrackFeignVO.getCreateUser());
                        setUpdateTime(new Date());
                        setIsDeleted(0);
                    }
                }
        );
        return true;
    }

    @Override
    public List<String> checkIsProblematicStudentsByStudentNos(List<String> studentNos) {
        return baseMapper.checkIsProblematicStudentsByStudentNos(studentNos);
    }

    /**
     * Runs in this order: save the counselor link, save the track, save the track attentions with
     * the track id, update the student, then sync attention types. If getTrackAttentions returns
     * null, the stream call throws, and the transaction rolls back the counselor and track inserts
     * already made.
     */
    @Override
    @Transactional(readOnly = false, rollbackFor = {Exception.class, Error.class})
    public boolean addCounselorIdByPsychologicalConsultation(AddCounselorFeignVO addCounselorFeignVO) {
        counselorService.save(addCounselorFeignVO.getStuCounselor());

        Track track = addCounselorFeignVO.getTrack();
        // The track's id must be filled in by this save, because every track attention below
        // copies it.
        SpringUtil.getBean(ITrackService.class).save(track);

        List<TrackAttention> trackAttentions = addCounselorFeignVO.getTrackAttentions();
        trackAttentions.stream().forEach(trackAttention -> {
            trackAttention.setTrackId(track.getId());
            // The track's createUser is used for the attention rows, not the user of this session.
            trackAttention.setCreateUser(addCounselorFeignVO.getTrack().getCreateUser());
            trackAttention.setCreateTime(new Date());
            trackAttention.setIsDeleted(0);
        });

        trackAttentionService.saveBatch(trackAttentions);

        // Marks the key student as tracking and copies the track's attention level onto it; the
        // track's proStuId is the key-student id.
        updateById(
                new Students(){
                    {
                        setId(addCounselorFeignVO.getTrack().getProStuId());
                        setTrackStatus(ProblematicStudentTrackStatusEnum.TRACKING.getStatusCode());
                        setAttentionLevel(addCounselorFeignVO.getTrack().getAttentionLevel());
                        setUpdateUser(addCounselorFeignVO.getTrack().getCreateUser());
                        setUpdateTime(new Date());
                        setIsDeleted(0);
                    }
                }
        );

        // Runs last, inside the same transaction, so an error from the sync also undoes all the
        // inserts above.
        TrackAttentionType2StudentsAttentionTypeUtil.INSTANCE.sync(trackAttentions, stuAttentionService, addCounselorFeignVO.getTrack().getProStuId());

        return true;
    }

    /**
     * Creates the key student and its related rows only when no live row exists yet for the base
     * student id. Otherwise nothing is written and true is still returned, so repeated calls for
     * the same student are harmless.
     */
    @Override
    @Transactional(readOnly = false, rollbackFor = {Exception.class, Error.class})
    public boolean addByPsychologicalConsultation(AddStudentsFeignVO addStudentsFeignVO) {
        StudentsVO studentsVO = addStudentsFeignVO.getStudentsVO();
        // 首先查看当前学生是否已经存在学工平台中了
        Students studentsDb = selectByStudentId(studentsVO.getStudentId());
        // A row found without an id is treated the same as no row.
        if (studentsDb == null || studentsDb.getId() == null) {
            // 学工平台不存在该学生，我们需要添加该学生，并且插入学生辅导员的关系信息
            Students students = new Students(){
                {
                    setStudentId(studentsVO.getStudentId());
                    setTrackStatus(studentsVO.getTrackStatus());
                    setSituationDescription(studentsVO.getSituationDescription());
                    setAttentionLevel(studentsVO.getAttentionLevel());
                    setAttentionDate(studentsVO.getAttentionDate());
                    setSourceType(studentsVO.getSourceType());
                    setCreateUser(studentsVO.getCreateUser());
                    setCreateTime(new Date());
                    setIsDeleted(0);
                }
            };
            // After this save, students.getId() holds the key-student id, which every later row
            // refers to.
            save(students);

            // 创建学生的关注
            List<StuAttention> toSaveStuAttentions = studentsVO.getStuAttentions();
            // Filled with one track attention per student attention type, so the track's attention
            // types mirror the student's. The track id is set only after the track is saved.
            List<TrackAttention> trackAttentions = new Vector<>();
            // With no attentions given, trackAttentions stays empty and no student attention batch
            // is saved.
            if (toSaveStuAttentions != null && toSaveStuAttentions.size() > 0) {
                toSaveStuAttentions.forEach(stuAttention -> {
                    stuAttention.setProStuId(students.getId());
                    stuAttention.setCreateUser(studentsVO.getCreateUser());
                    stuAttention.setCreateTime(new Date());
                    stuAttention.setIsDeleted(0);
                    trackAttentions.add(
                            new TrackAttention(){
                                {
                                    setAttentionType(stuAttention.getAttentionType());
                                }
                            }
                    );
                });
                stuAttentionService.saveBatch(toSaveStuAttentions);
            }

            // 创建学生的辅导员信息
            addStudentsFeignVO.getStudentsVO().getStuCounselor().setProStuId(students.getId());
            counselorService.save(studentsVO.getStuCounselor());

            // 创建学生的跟踪信息
            Track track = addStudentsFeignVO.getTrack();
            // The track is tied to the new key student before saving, so its generated id can be
            // copied onto the track attentions below.
            track.setProStuId(students.getId());
            SpringUtil.getBean(ITrackService.class).save(addStudentsFeignVO.getTrack());

            // This must come after the track save; before it, track.getId() would not yet hold the
            // track's id.
            trackAttentions.stream().forEach(trackAttention -> {
                trackAttention.setTrackId(track.getId());
                trackAttention.setCreateUser(studentsVO.getCreateUser());
                trackAttention.setCreateTime(new Date());
                trackAttention.setIsDeleted(0);
            });

            trackAttentionService.saveBatch(trackAttentions);
        }

        return true;
    }

    @Override
    public boolean saveStudents(StudentsSaveParamVO studentsSaveVO) {
        Students studentsDb = selectByStudentId(studentsSaveVO.getStudentId());

        if (studentsDb != null && studentsDb.getId() != null) {
            // This message reads: the student is already a key student and cannot be added again.
            throw new RuntimeException("当前学生已经是重点学生，不可以进行重复添加");
        }

        Students students = new Students(){
            {
                setStudentId(studentsSaveVO.getStudentId());
                setTrackStatus(ProblematicStudentTrackStatusEnum.TRACKING.getStatusCode());
                setSituationDescription(studentsSaveVO.getSituationDescription());
                setAttentionLevel(studentsSaveVO.getAttentionLevel());
                setAttentionDate(studentsSaveVO.getAttentionDate());
                setSourceType(ProblematicStudentSourceTypeEnum.TUTOR_INPUT.getTypeCode());
                setCreateUser(AuthUtil.getUserId());
                setCreateTime(new Date());
                setIsDeleted(0);
            }
        };
        save(students);

        // 创建学生的关注
        List<StuAttention> toSaveStuAttentions = studentsSaveVO.getStuAttentions();
        // A null list skips saving attentions; an empty list is still passed to saveBatch.
        if (toSaveStuAttentions != null) {
            toSaveStuAttentions.forEach(stuAttention -> {
                stuAttention.setProStuId(students.getId());
                stuAttention.setCreateUser(AuthUtil.getUserId());
                stuAttention.setCreateTime(new Date());
                stuAttention.setIsDeleted(0);
            });
            stuAttentionService.saveBatch(toSaveStuAttentions);
        }
        return true;
    }

    /**
     * Lists the current user's students as tutor, filtered by the keyword. When student_photo_type
     * is set, each student's photo is filled in with one remote call per student; for example, 3
     * students mean 3 photo calls. When the parameter is blank, photos stay as the mapper returned
     * them.
     */
    @Override
    public List<StudentVO> selectStudentByTutorWithCondition(String keyWord) {
        List<StudentVO> studentVOS = baseMapper.selectStudentByTutorWithCondition(new HashMap<String, Object>() {
            {
                put("tutorId", AuthUtil.getUserId());
                put("keyWord", keyWord);
            }
        });
        if (studentVOS != null && studentVOS.size() > 0) {
            studentVOS.stream().forEach(studentVO -> {
                // The parameter is read again for each student, so a change to it takes effect on
                // the next list call.
                if (StringUtils.isNotBlank(SysCache.getParamByKey("student_photo_type"))) {
                    studentVO.setPhoto(
                            (String) studentPhotoClient.getStudentPhotoByPhotoType(studentVO.getId(), SysCache.getParamByKey("student_photo_type")).getData());
                }
            });
        }
        return studentVOS;
    }

    @Override
    public List<StudentVO> selectStudentByTutor(Long tutorId) {
        return baseMapper.selectStudentByTutor(tutorId);
    }

    /**
     * Returns null when no key-student row has this id. Otherwise it adds the base-data record,
     * fetched by the base student id as a string.
     */
    @Override
    public StudentsDetailVO detail(Long studentsId) {
        StudentsDetailVO studentsDetailVO = baseMapper.selectStudentsDetailById(studentsId);
        if (studentsDetailVO != null) {
            studentsDetailVO.setStudentDetail(studentClient.getStudentById(String.valueOf(studentsDetailVO.getStudentId())).getData());
        }
        return studentsDetailVO;
    }

    /**
     * Sets the role flags on the query object before querying, using only the first role that
     * matches. For example, a user who is both tutor and department manager is filtered as a tutor
     * only, by teacherId. A user with none of these roles leaves the query object unchanged.
     */
    @Override
    public IPage<StudentsPageDetailVO> selectStudentsPageByCondition(IPage<StudentsPageDetailVO> page, StudentsListParamVO studentsListParamVO) {
        if (UserRoleCheckUtil.INSTANCE.isUserTutor()) {
            studentsListParamVO.setIsTutor(true);
            studentsListParamVO.setTeacherId(AuthUtil.getUserId());
        } else if (UserRoleCheckUtil.INSTANCE.isUserStudentWorker()) {
            studentsListParamVO.setIsStuentWorker(true);
        } else if (UserRoleCheckUtil.INSTANCE.isUserDetpManager()) {
            studentsListParamVO.setIsDeptManager(true);
            // Department managers are limited to the department ids that DeptManagerUtil resolves
            // through the remote client.
            studentsListParamVO.setDeptIds(DeptManagerUtil.INSTANCE.getManagableDeptIds(deptManagerClient));
        }
        return page.setRecords(baseMapper.selectStudentsPageByCondition(page, studentsListParamVO));
    }

    /**
     * Uses the same role order as the list queries, and returns an empty string when the user has
     * none of the three roles.
     */
    @Override
    public String getCurrentUserRole() {
        if (UserRoleCheckUtil.INSTANCE.isUserTutor()) {
            return UserRoleEnum.TUTOR.toString();
        } else if (UserRoleCheckUtil.INSTANCE.isUserStudentWorker()) {
            return UserRoleEnum.STUDENT_WORKER.toString();
        } else if (UserRoleCheckUtil.INSTANCE.isUserDetpManager()) {
            return UserRoleEnum.DEPT_MANAGER.toString();
        } else {
            return "";
        }
    }

    /**
     * Deletes a key student only after three checks pass: the row exists, it did not come from the
     * psychological consultation centre, and it has no track records or monthly reports. The
     * Students row and its attention rows are removed in one transaction.
     */
    @Override
    @Transactional(readOnly = false, rollbackFor = {Exception.class, Error.class})
    public boolean removeStudentsById(Long studentsId) {

        StudentsCheckRemoveVO studentsCheckRemoveVO = baseMapper.selectStudentsDetailForCheckRemove(studentsId);
        if (studentsCheckRemoveVO == null || studentsCheckRemoveVO.getId() == null) {
            throw new RuntimeException("该重点学生不存在");
        } else {
            // 来自心理咨询中心的重点学生不可以删除
            if (Objects.equals(ProblematicStudentSourceTypeEnum.PSYCHOLOGICAL_CONSULTATION_CENTER.getTypeCode(), studentsCheckRemoveVO.getSourceType())) {
                throw new RuntimeException("该重点学生来自心理咨询中心，不可以删除");
            }

            // 如果当前学生有对应的跟踪记录或者月报记录，那么是不可以删除的
            if ((studentsCheckRemoveVO.getTrackRecordCount() != null && studentsCheckRemoveVO.getTrackRecordCount() > 0)
                || (studentsCheckRemoveVO.getMonthStatementCount() != null && studentsCheckRemoveVO.getMonthStatementCount() > 0)) {
                throw new RuntimeException("该重点学生已有跟踪记录或者月报记录，不可以删除");
            }

            // The student row goes first, then its attention rows are logically removed with the
            // current user recorded as updater.
            removeById(studentsCheckRemoveVO.getId());

            // 逻辑删除学生对应的关注信息
            stuAttentionService.logicalRemoveByStudentsId(
                    new HashMap<String, Long>(){
                        {
                            put("studentsId", studentsCheckRemoveVO.getId());
                            put("updateUser", AuthUtil.getUserId());
                        }
                    }
            );

            return true;
        }
    }

    /**
     * Builds every row in memory first, then does two batch inserts: students, then attentions.
     * Primary keys come from IdWorker before any insert, so each attention can hold its student's
     * id in advance. Every row is saved as tracking with source TUTOR_INPUT. No existence check is
     * made here, unlike in saveStudents.
     */
    @Override
    @Transactional(readOnly = false, rollbackFor = {Exception.class, Error.class})
    public boolean saveStudentsByImport(List<StudentsImportTemplate> successList, BladeUser user) {
        // 学生
        List<Students> studentToSave = new Vector<>();
        // 关注
        List<StuAttention> stuAttentionsToSave = new Vector<>();

        for (StudentsImportTemplate template: successList) {
            // This id is reused as proStuId for each attention built from the same template row.
            Long pk = IdWorker.getId(Students.class);

            studentToSave.add(
                    new Students() {
                        {
                            setId(pk);
                            setStudentId(template.getStudentId());
                            // 全部导入为`跟踪情况 - 跟踪中`
                            setTrackStatus(ProblematicStudentTrackStatusEnum.TRACKING.getStatusCode());
                            setSituationDescription(template.getSituationDescription());
                            setAttentionLevel(template.getAttentionLevelToSave());
                            setAttentionDate(template.getAttentionDateToSave());
                            setSourceType(ProblematicStudentSourceTypeEnum.TUTOR_INPUT.getTypeCode());
                            setCreateUser(user.getUserId());
                            setCreateTime(new Date());
                            setIsDeleted(0);
                        }
                    }
            );

            // Each attention type from the template row becomes its own StuAttention row; a row
            // with 3 types yields 3 attentions.
            for (String attentionType: template.getAttentionTypeDicts()) {
                stuAttentionsToSave.add(
                        new StuAttention(){
                            {
                                setId(IdWorker.getId(StuAttention.class));
                                setProStuId(pk);
                                setAttentionType(attentionType);
                                setCreateUser(user.getUserId());
                                setCreateTime(new Date());
                                setIsDeleted(0);
                            }
                        }
                );
            }
        }

        // Students are saved before attentions, and the transaction undoes both batches if the
        // second one fails.
        saveBatch(studentToSave);
        stuAttentionService.saveBatch(stuAttentionsToSave);

        return true;
    }

    /**
     * Builds the help rows for the import template by listing the allowed attention types and
     * levels side by side. Row 0 also carries the date-format note. The row right after the last
     * type carries the note that multiple types are separated by commas.
     */
    @Override
    public List<StudentsImportTemplate> getStudentsExcelImportHelp() {
        List<StudentsImportTemplate> templates = new Vector<>();

        List<Dict> attentionTypes
                = dictClient.getList("problematical_stu_attention_type").getData();

        List<Dict> attentionLevels
                = dictClient.getList("problematical_stu_attention_level").getData();


        // The number of rows is the larger of (number of types + 1) and the number of levels. The
        // +1 leaves space for the comma note. For example, 4 types and 3 levels give 5 rows: types
        // fill rows 0 to 3, the note is row 4, and levels fill rows 0 to 2. With 2 types and 5
        // levels, there are also 5 rows, the note sits on row 2, and rows 3 to 4 have no type.
        int size = 0;
        if ((attentionTypes.size() + 1) >= attentionLevels.size()) {
            size = attentionTypes.size() + 1;
        } else {
            size = attentionLevels.size();
        }

        for (int index = 0; index < size; index++) {
            StudentsImportTemplate template = new StudentsImportTemplate();

            if (index == 0) {
                template.setAttentionDate("注意：关注日期格式是yyyy-MM-dd");
            }

            if (index < attentionTypes.size()) {
                template.setAttentionType(attentionTypes.get(index).getDictValue());
            } else if (index == attentionTypes.size()) {
                template.setAttentionType("注意：如果是多个关注类型，使用英文逗号分隔开");
            }

            if (index < attentionLevels.size()) {
                template.setAttentionLevel(attentionLevels.get(index).getDictValue());
            }

            templates.add(template);
        }

        return templates;
    }

    /**
     * Applies the same role filtering as the paged list, but returns every matching row without
     * paging.
     */
    @Override
    public List<StudentsExportTemplate> searchStudentsForExport(StudentsListParamVO studentsListParamVO) {
        if (UserRoleCheckUtil.INSTANCE.isUserTutor()) {
            studentsListParamVO.setIsTutor(true);
            studentsListParamVO.setTeacherId(AuthUtil.getUserId());
        } else if (UserRoleCheckUtil.INSTANCE.isUserStudentWorker()) {
            studentsListParamVO.setIsStuentWorker(true);
        } else if (UserRoleCheckUtil.INSTANCE.isUserDetpManager()) {
            studentsListParamVO.setIsDeptManager(true);
            studentsListParamVO.setDeptIds(DeptManagerUtil.INSTANCE.getManagableDeptIds(deptManagerClient));
        }

        return baseMapper.searchStudentsForExport(studentsListParamVO);
    }

    /**
     * Returns null both when no row exists and when the row is marked deleted (isDeleted equal to
     * 1).
     */
    @Override
    public Students selectStudentsById(Long studentsId) {
        Students students = getById(studentsId);
        if (students != null && students.getId() != null && students.getIsDeleted() != 1) {
            return students;
        }
        return null;
    }

    /**
     * True when the mapper finds at least one row for the given parameter map.
     */
    @Override
    public boolean isMyStudent(Map<String, Long> param) {
        List<StudentVO> studentVOS = baseMapper.selectMyStudentByStudentId(param);
        return (studentVOS != null && studentVOS.size() > 0);
    }

    /**
     * Spring passes in all seven collaborators through this constructor; none of them is replaced
     * later.
     */
    public StudentsServiceImpl(IStuAttentionService stuAttentionService, ITrackAttentionService trackAttentionService, IStuCounselorService counselorService, IStudentClient studentClient, IDictClient dictClient, IStudentPhotoClient studentPhotoClient, IDeptManagerClient deptManagerClient) {
        this.stuAttentionService = stuAttentionService;
        this.trackAttentionService = trackAttentionService;
        this.counselorService = counselorService;
        this.studentClient = studentClient;
        this.dictClient = dictClient;
        this.studentPhotoClient = studentPhotoClient;
        this.deptManagerClient = deptManagerClient;
    }
}
