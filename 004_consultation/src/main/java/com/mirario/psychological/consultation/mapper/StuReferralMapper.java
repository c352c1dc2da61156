/*
 * MyBatis-Plus mapper for student referral records. BaseMapper supplies single-table CRUD, and
 * each declared method is a custom statement that MyBatis binds by method name. These cover
 * finished-scheduling lookups, counts of a student's applications and referrals per counselor,
 * paged check and analysis views, the department list and export rows. Several queries take a
 * HashMap or Map of parameters, so the key names must match what their statements read.
 */
package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.Scheduling;
import com.mirario.psychological.consultation.entity.StuReferral;
import com.mirario.psychological.consultation.excel.template.CounselorAdminReferralViewDetailExportTemplate;
import com.mirario.psychological.consultation.excel.template.ReferralCheckDetailExportTemplate;
import com.mirario.psychological.consultation.vo.BladeDeptVO;
import com.mirario.psychological.consultation.vo.StuReferralVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Extending BaseMapper<StuReferral> provides insert, select by id, update and delete for the
 * StuReferral entity without further declarations here.
 */
public interface StuReferralMapper extends BaseMapper<StuReferral> {

	/**
	 * The IPage first argument lets MyBatis-Plus paging cut the result to the requested page and
	 * record the total; the VO carries the filter fields.
	 */
	List<StuReferralVO> selectStuReferralPage(IPage page, StuReferralVO stuReferral);

	/**
	 * 根据预约日程ID与学生ID，返回完成状态的服务预约记录（完成状态的咨询为可转介的对象）
	 *
	 * @param paramMap map参数
	 * @return
	 */
	Scheduling selectFinishedSchedulingByScheduleIdAndStudent(HashMap<String, Object> paramMap);

	/**
	 * 学生申请辅导员后，统计学生与该辅导员历史申请次数。查询排除转介记录
	 *
	 * @param paramMap map参数
	 * @return
	 */
	Integer countStudentApplyCounselorRecords(Map<String, Object> paramMap);

	/**
	 * 学生被转介给辅导员后，统计学生与该辅导员历史转介次数
	 *
	 * @param paramMap map参数
	 * @return
	 */
	Integer countStudentReferraledToCounselorRecords(Map<String, Object> paramMap);

	/**
	 * 转介审核页面-页面左侧总览
	 *
	 * @param page
	 * @param stuReferralVO
	 * @return
	 */
	List<StuReferralVO> searchReferralCheckPage(IPage<StuReferralVO> page, @Param("query") StuReferralVO stuReferralVO);

	/**
	 * 管理员端转介排查分析视图
	 *
	 * @param query
	 * @return
	 */
	List<StuReferralVO> selectCounselorAdminReferralViewDetail(IPage<StuReferralVO> usualRecordIPage, @Param("query") StuReferralVO query);

	/**
	 * 获取全部学院信息
	 *
	 * @return
	 */
	List<BladeDeptVO> getAllDept();

	/**
	 * 导出转介申请数据
	 *
	 * @param stuReferralVO
	 * @return
	 */
	List<ReferralCheckDetailExportTemplate> searchReferralDetailForExport(@Param("query") StuReferralVO stuReferralVO);

	/**
	 * 导出转介排查分析数据
	 */
	List<CounselorAdminReferralViewDetailExportTemplate> selectCounselorAdminReferralViewDetailForExport(@Param("query") StuReferralVO stuReferralVO);
}
