/*
 * MyBatis-Plus mapper for the Students entity. It inherits the generic CRUD methods of BaseMapper
 * and adds custom queries for paged student lists, tutor-scoped student lookups, single-student
 * details, removal checks and export rows. Paged queries take an IPage as their first argument,
 * following the MyBatis-Plus paging convention. Arguments marked with @Param are exposed to the
 * SQL statements under names such as studentsId, tutorId and query. Map-based methods pass their
 * values through map keys instead, so callers must use the key names those statements read.
 */
package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.newcapec.basedata.vo.StudentVO;
import com.mirario.psychological.consultation.entity.Students;
import com.mirario.psychological.consultation.excel.template.StudentsExportTemplate;
import com.mirario.psychological.consultation.vo.StudentsVO;
import com.mirario.psychological.consultation.vo.param.StudentsListParamVO;
import com.mirario.psychological.consultation.vo.result.StudentsCheckRemoveVO;
import com.mirario.psychological.consultation.vo.result.StudentsDetailVO;
import com.mirario.psychological.consultation.vo.result.StudentsPageDetailVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 问题学生表 Mapper 接口
 *
 */
public interface StudentsMapper extends BaseMapper<Students> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param students
	 * @return
	 */
	List<StudentsVO> selectStudentsPage(IPage page, StudentsVO students);

	/**
	 * 查询导师下的学生详情
	 * @param map
	 * @return
	 */
	List<StudentVO> selectStudentByTutorWithCondition(Map<String,Object> map);

	/**
	 * 查询导师下的所有学生详情
	 * @param tutorId
	 * @return
	 */
	List<StudentVO> selectStudentByTutor(@Param("tutorId")Long tutorId);

	/**
	 * 根据学生id获取自身详情
	 * @param map
	 * @return
	 */
	List<StudentVO> selectMyStudentByStudentId(Map<String,Long> map);

	/**
	 * 根据id查询问题学生信息
	 * @param studentsId
	 * @return
	 */
	StudentsDetailVO selectStudentsDetailById(@Param("studentsId") Long studentsId);

	/**
	 * 查询问题学生列表（doctor/admin）
	 * @param page
	 * @param query
	 * @return
	 */
	List<StudentsPageDetailVO> selectStudentsPageByCondition(IPage<StudentsPageDetailVO> page, @Param("query") StudentsListParamVO query);

	/**
	 * 查询已移除的问题学生条件
	 * @param studentsId
	 * @return
	 */
	StudentsCheckRemoveVO selectStudentsDetailForCheckRemove(@Param("studentsId") Long studentsId);

	/**
	 * 查询待导出问题学生列表（doctor/admin）
	 * @param query
	 * @return
	 */
	List<StudentsExportTemplate> searchStudentsForExport(StudentsListParamVO query);

    /**
     * The list is bound under the name studentNos. The result is a list of strings rather than one
     * flag per input, so a caller checks each student number for membership in the returned list.
     */
    List<String> checkIsProblematicStudentsByStudentNos(@Param("studentNos")List<String> studentNos);
}
