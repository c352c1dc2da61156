package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.Scheduling;
import com.mirario.psychological.consultation.vo.BaseAreasVO;
import com.mirario.psychological.consultation.vo.CounselorAdminApplyViewResultVO;
import com.mirario.psychological.consultation.vo.CounselorStuManagePageQueryParamVO;
import com.mirario.psychological.consultation.vo.SchedulingVO;
import com.mirario.psychological.consultation.vo.SimpleStudentDetailVO;
import com.mirario.psychological.consultation.vo.StudentCousultRecordSearchParam;

import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SchedulingMapper extends BaseMapper<Scheduling> {

	/**
	 * Paged query. The page's number and size limit the rows, and the list holds only that page.
	 */
	List<SchedulingVO> selectSchedulingPage(IPage page, SchedulingVO scheduling);

	/**
	 * 获取可用区域列表
	 *
	 * @return
	 */
	List<BaseAreasVO> getAvailableAreas();

	/**
	 * 获取区域详情
	 *
	 * @param id
	 * @return
	 */
	BaseAreasVO getAreaDetail(@Param("id") Long id);

	/**
	 * 根据学号和校区Id查询预约记录数
	 *
	 * @param schedulingVO
	 * @return
	 */
	Integer countCounselorScheduleCountWithCampusId(Scheduling schedulingVO);

	/**
	 * 查询两周内预约日程详情
	 *
	 * @param scheduleVO
	 * @return
	 */
	List<SchedulingVO> getSchedulingsDetailByCondition(SchedulingVO scheduleVO);

	/**
	 * 根据年月和校区获取日程详情
	 *
	 * @param scheduleVO
	 * @return
	 */
	List<SchedulingVO> getSchedulingsByYearMonthCampus(SchedulingVO scheduleVO);

	/**
	 * 批量假删除服务预约记录
	 *
	 * @param map map参数
	 */
	void logicalRemoveByIds(HashMap<String, Object> map);

	/**
	 * 根据学生ID查询学生详情-用户信息
	 *
	 * @param studentId
	 * @return
	 */
	SimpleStudentDetailVO searchStudentSimpleDetailById(@Param("studentId") Long studentId);

	/**
	 * 根据学生名称和校区查询研究生信息
	 *
	 * @param studentName
	 * @param campusId
	 * @return
	 */
	List<SimpleStudentDetailVO> searchStudentSimpleDetailByName(@Param("studentName") String studentName,
																@Param("campusId") Long campusId);

	/**
	 * 辅导员/管理员根据排班id查看学生预约详情
	 *
	 * @param scheduleId
	 * @return
	 */
	SchedulingVO getLeaveApplyDetailByScheduleId(@Param("scheduleId") Long scheduleId);

	/**
	 * 辅导员/管理员根据排班id查看待确认学生预约详情
	 *
	 * @param scheduleId
	 * @return
	 */
	SchedulingVO getToCheckApplyDetailByScheduleId(@Param("scheduleId") Long scheduleId);

	/**
	 * 辅导员/管理员根据排班id查看已确认预约门户查看预约初始详情
	 *
	 * @param scheduleId
	 * @return
	 */
	SchedulingVO getCheckedApplyDetailByScheduleId(@Param("scheduleId") Long scheduleId);

	/**
	 * 查询学生预约按时间排序
	 *
	 * @param scheduling
	 * @return
	 */
	List<Scheduling> selectStudentOrderedSchedulings(SchedulingVO scheduling);

	/**
	 * 辅导员端获取最新的个人日程表
	 *
	 * @param query
	 * @return
	 */
	List<SchedulingVO> selectCounselorPersonalSchedulings(SchedulingVO query);

	/**
	 * 辅导员端查询个人日程表辅导记录详情
	 *
	 * @param query
	 * @return
	 */
	SchedulingVO selectCounselorPersonalSchedulingById(SchedulingVO query);

	/**
	 * 查询辅导员端预约管理-全部预约
	 *
	 * @param query
	 * @return
	 */
	List<SchedulingVO> searchCounselorMeetingManagementPageDetailList(SchedulingVO query);

	/**
	 * 查询日程对应的辅导记录
	 *
	 * @param scheduleId
	 * @return
	 */
	SchedulingVO selectScheduleResultDetailByScheduleId(@Param("scheduleId") Long scheduleId);

	/**
	 * 查询辅导员端学生申请历史
	 *
	 * @param scheduling
	 * @return
	 */
	List<SchedulingVO> searchStudentHistoryApplys(SchedulingVO scheduling);

	/**
	 * 查询转介给某个辅导员的处理信息
	 *
	 * @param scheduling
	 * @return
	 */
	SchedulingVO searchReferalToCounselorOfStudent(SchedulingVO scheduling);

	/**
	 * 查询转介给其他辅导员的处理详情
	 *
	 * @param scheduling
	 * @return
	 */
	List<SchedulingVO> searchReferalToOtherCounselorOfStudent(SchedulingVO scheduling);

	/**
	 * 辅导员端学生档案管理列表所有辅导记录
	 *
	 * @param schedulingIPage
	 * @param searchParamVO
	 * @return
	 */
	List<SchedulingVO> getCounselorStudentMeetingRecords(IPage<SchedulingVO> schedulingIPage,
														 @Param("query") CounselorStuManagePageQueryParamVO searchParamVO);

	/**
	 * 查询辅导员端某个学生下全部日程
	 *
	 * @param searchParamVO
	 * @return
	 */
	List<SchedulingVO> getAllScheduledSchedulingsByCounselor(StudentCousultRecordSearchParam searchParamVO);

	/**
	 * 查询辅导员端管理员端受理情况预览（除转介）
	 *
	 * @param scheduling
	 * @return
	 */
	List<CounselorAdminApplyViewResultVO> selectCounselorAdminApplyViewDetail(Scheduling scheduling);

	/**
	 * 查询辅导员端管理员端受理情况-预约详情-初始申请（除转介）
	 *
	 * @param scheduling
	 * @return
	 */
	List<SchedulingVO> selectCounselorAdminApplyViewTimeSlotApplyDetail(Scheduling scheduling);

	/**
	 * 查询辅导员端受理情况-预约详情-待审核（除转介）
	 *
	 * @param scheduling
	 * @return
	 */
	List<SchedulingVO> selectCounselorAdminApplyViewTimeSlotToCheckApplyDetail(Scheduling scheduling);

	/**
	 * 辅导员端管理员端受理情况-转介-查询学生转介记录
	 *
	 * @param studentId
	 * @return
	 */
	List<SchedulingVO> getStudentAllRefferalSchedulingsInCounselorAdminReferralViewPage(@Param("studentId") Long studentId);

	/**
	 * app端查询周预约详情
	 *
	 * @param scheduling
	 * @return
	 */
	List<SchedulingVO> getAppSchedulingsDetailByCondition(SchedulingVO scheduling);

	/**
	 * app端查询辅导员待审核的周预约
	 *
	 * @param query
	 * @return
	 */
	List<SchedulingVO> selectCounselorToCheckSchedulingsByWeekForApp(SchedulingVO query);

	/**
	 * app端辅导员根据排班id查看待确认学生预约详情
	 *
	 * @param paramMap
	 * @return
	 */
	SchedulingVO getMobileApplyDetailByScheduleId(HashMap<String, Object> paramMap);

	/**
	 * 管理员查询学生历史预约记录
	 *
	 * @param scheduling
	 * @return
	 */
	List<SchedulingVO> searchStudentHistoryApplysByAdmin(SchedulingVO scheduling);
}
