/*
 * Declares the student service contract for Students entities. It inherits generic CRUD from
 * BasicService and adds paged and conditional queries, tutor-scoped student lists, updates that
 * arrive as feign VOs, and Excel import and export. Paged methods take an IPage and return the
 * same IPage type, so the caller sets the page and size and gets back the filled page. Write and
 * delete operations report their outcome as a boolean.
 */
package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.newcapec.basedata.vo.StudentVO;
import com.mirario.psychological.consultation.entity.Students;
import com.mirario.psychological.consultation.excel.template.StudentsExportTemplate;
import com.mirario.psychological.consultation.excel.template.StudentsImportTemplate;
import com.mirario.psychological.consultation.vo.StudentsVO;
import com.mirario.psychological.consultation.vo.feign.AddCounselorFeignVO;
import com.mirario.psychological.consultation.vo.feign.AddStudentsFeignVO;
import com.mirario.psychological.consultation.vo.feign.ModifyTrackFeignVO;
import com.mirario.psychological.consultation.vo.param.StudentsListParamVO;
import com.mirario.psychological.consultation.vo.param.StudentsSaveParamVO;
import com.mirario.psychological.consultation.vo.result.StudentsDetailVO;
import com.mirario.psychological.consultation.vo.result.StudentsPageDetailVO;

import java.util.List;
import java.util.Map;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.secure.BladeUser;

/**
 * 学生 服务类
 */
public interface IStudentsService extends BasicService<Students> {

    /**
     * Uses a StudentsVO as the filter object and returns the caller's page type filled with
     * StudentsVO rows.
     */
    IPage<StudentsVO> selectStudentsPage(IPage<StudentsVO> page, StudentsVO students);

    /**
     * Returns one Students entity for the given id, or whatever the implementation yields when
     * none matches.
     */
    Students selectByStudentId(Long studentId);

    /**
     * 心理导入导师id
     *
     * @param addCounselorFeignVO
     * @return
     */
    boolean addCounselorIdByPsychologicalConsultation(AddCounselorFeignVO addCounselorFeignVO);

    /**
     * Accepts student data in the AddStudentsFeignVO request shape, while the counselor id arrives
     * separately through addCounselorIdByPsychologicalConsultation.
     */
    boolean addByPsychologicalConsultation(AddStudentsFeignVO addStudentsFeignVO);

    /**
     * Persists a student from the StudentsSaveParamVO form shape; the boolean reports success.
     */
    boolean saveStudents(StudentsSaveParamVO studentsSaveParamVO);
    /**
     * 获取当前导师的下属学生列表，一般用于下拉框
     * @param condition
     * @return
     */
    List<StudentVO> selectStudentByTutorWithCondition(String condition);

    /**
     * 获取当前导师的下属全部学生列表
     * @return
     */
    List<StudentVO> selectStudentByTutor(Long tutorId);

    /**
     * 获取学生的详细信息
     * @param selectStudentId 选中学生的id
     * @return
     */
    StudentsDetailVO detail(Long selectStudentId);

    /**
     * 条件查询学生列表
     * @param page 分页对象
     * @param studentsListParamVO 查询参数
     * @return
     */
    IPage<StudentsPageDetailVO> selectStudentsPageByCondition(IPage<StudentsPageDetailVO> page, StudentsListParamVO studentsListParamVO);

    /**
     * 获取当前登陆用户的角色
     * @return
     */
    String getCurrentUserRole();

    /**
     * Deletes a single student by primary key and reports the outcome as a boolean.
     */
    boolean removeStudentsById(Long studentsId);

    /**
     * 添加学生
     * @param addList 要添加的数据
     * @param user 导入信息的服务人员
     * @return
     */
    boolean saveStudentsByImport(List<StudentsImportTemplate> addList, BladeUser user);

    /**
     * 获取学生为导入信息的填报列表
     * @return
     */
    List<StudentsImportTemplate> getStudentsExcelImportHelp();

    /**
     * Takes the same StudentsListParamVO filter as selectStudentsPageByCondition but returns an
     * unpaged list of export template rows.
     */
    List<StudentsExportTemplate> searchStudentsForExport(StudentsListParamVO studentsListParamVO);

    /**
     * 根据id获取学生信息
     */
    Students selectStudentsById(Long studentId);

    /**
     * Receives its ids as a String-to-Long map, so callers must use the key names the
     * implementation reads; the answer is a plain yes or no.
     */
    boolean isMyStudent(Map<String, Long> param);

    /**
     * Same name as the Map-based method in ITrackService, but this one takes the typed
     * ModifyTrackFeignVO request.
     */
    boolean modifyTrackAttentionLevel(ModifyTrackFeignVO modifyTrackFeignVO);

    /**
     * Checks a batch of student numbers in one call and returns a list of Strings rather than a
     * single flag.
     */
    List<String> checkIsProblematicStudentsByStudentNos(List<String> studentList);
}
