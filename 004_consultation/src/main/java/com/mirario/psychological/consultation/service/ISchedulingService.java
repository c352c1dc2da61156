package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.mirario.psychological.consultation.entity.RegisterForm;
import com.mirario.psychological.consultation.entity.ScheduleResult;
import com.mirario.psychological.consultation.entity.Scheduling;
import com.mirario.psychological.consultation.excel.template.CounselorConsulationManagementExportTemplate;
import com.mirario.psychological.consultation.excel.template.StudentConsulationRecordExportTemplate;
import com.mirario.psychological.consultation.param.scheduling.batch.SaveSchedulingBatchParam;
import com.mirario.psychological.consultation.param.scheduling.ordinary.SaveSchedulingsParam;
import com.mirario.psychological.consultation.vo.BaseAreasVO;
import com.mirario.psychological.consultation.vo.CounselorAdminApplyViewResultVO;
import com.mirario.psychological.consultation.vo.CounselorPersonalSchedulingVO;
import com.mirario.psychological.consultation.vo.CounselorStuManagePageQueryParamVO;
import com.mirario.psychological.consultation.vo.RegisterFormVO;
import com.mirario.psychological.consultation.vo.SchedulingSearchResultVO;
import com.mirario.psychological.consultation.vo.SchedulingVO;
import com.mirario.psychological.consultation.vo.SimpleStudentDetailVO;
import com.mirario.psychological.consultation.vo.StudentCousultRecordSearchParam;

import java.io.IOException;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 服务类
 *
 */
public interface ISchedulingService extends IService<Scheduling> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param scheduling
	 * @return
	 */
	IPage<SchedulingVO> selectSchedulingPage(IPage<SchedulingVO> page, SchedulingVO scheduling);

	/**
	 * 根据id查询
	 * 
	 * @param id
	 * @return
	 */
	Scheduling selectSchedulingById(Long id);

	/**
	 * 获取可选的咨询地点
	 * 
	 * @return
	 */
	List<BaseAreasVO> getAvailableAreas();

	/**
	 * 根据时间、咨询师id、校区id统计咨询师当天排班的统计数据
	 * 
	 * @param scheduling
	 * @return
	 */
	Integer countCounselorScheduleCountWithCampusId(Scheduling scheduling);

	/**
	 * 获取地点详情
	 * 
	 * @param id
	 * @return
	 */
	BaseAreasVO getAreaDetail(Long id);

	/**
	 * 获取当前用户所选的时间范围内，某个校区的各种类型的日程安排
	 * 
	 * @param scheduling
	 * @return
	 */
	SchedulingSearchResultVO getSchedulingsByMonthAndCampus(SchedulingVO scheduling);

	/**
	 * 获取当前用户所选的时间范围内，某个校区的各种指定类型的日程安排的详细信息
	 * 
	 * @param scheduling
	 * @return
	 */
	List<SchedulingVO> getSchedulingsDetailByCondition(SchedulingVO scheduling);

	/**
	 * 增加、删除、修改一个班级的排班情况
	 * 
	 * @param schedulings 输入的排班数据
	 * @return
	 */
	boolean operationBatch(SaveSchedulingsParam schedulings);

	/**
	 * 保存班级的排班,保存上期排班
	 * 
	 * @param saveSchedulingBatch
	 * @return
	 */
	boolean saveSchedulingBatch(SaveSchedulingBatchParam saveSchedulingBatch);

	/**
	 * 删除id列表对应的排班信息
	 * 
	 * @param idsMap
	 * @return
	 */
	boolean logicalRemoveByIds(HashMap<String, Object> idsMap);

	/**
	 * 查询本校学生基本信息
	 * 
	 * @param id
	 * @return
	 */
	SimpleStudentDetailVO searchStudentSimpleDetailById(Long id);

	/**
	 * 获取预约班级某次排班的所有学生的预约详情
	 * 
	 * @param scheduleId
	 * @return
	 */
	SchedulingVO getLeaveApplyDetailByScheduleId(Long scheduleId);

	/**
	 * 获取预约班级某次排班的待审核的预约详情
	 * 
	 * @param scheduleId
	 * @return
	 */
	SchedulingVO getToCheckApplyDetailByScheduleId(Long scheduleId);

	/**
	 * 获取预约班级某次排班的处理过的预约详情
	 * 
	 * @param scheduleId
	 * @return
	 */
	SchedulingVO getCheckedApplyDetailByScheduleId(Long scheduleId);

	/**
	 * 获取排班预约管理(预约班级管理)某批次预约的详细信息
	 * 
	 * @param scheduleId
	 * @return
	 */
	SchedulingVO getLeaveApplyDetailByScheduleIdWithoutStudentDetail(Long scheduleId);

	/**
	 * 获取排班预约管理(备案以后)某批次预约的详细信息
	 * 
	 * @param scheduleId
	 * @return
	 */
	SchedulingVO getToCheckApplyDetailByScheduleIdWithoutStudentDetail(Long scheduleId);

	/**
	 * 预约班级代表对备案以后的排班进行知悉
	 * 
	 * @param scheduling
	 * @return
	 */
	boolean markScheduleKnown(SchedulingVO scheduling);

	/**
	 * 咨询师管理员对预约班级的预约申请进行判定，根据完成情况判定为完成、不完成 1、审批通过状态 2：已排班状态
	 * 
	 * @param scheduling
	 * @return
	 */
	boolean examineScheduling(SchedulingVO scheduling);

	/**
	 * 学生排班预约查询 -首页
	 * 
	 * @param scheduling
	 * @return
	 */
	List<Scheduling> selectStudentOrderedSchedulings(SchedulingVO scheduling);

	/**
	 * 咨询师主动添加排班
	 * 
	 * @param scheduling
	 * @return
	 */
	boolean saveSchedulingByCounselor(SchedulingVO scheduling);

	/**
	 * 获取咨询师主页面的个人(pc端)、学生(移动端)视角的排班信息
	 * 
	 * @param scheduling
	 * @return
	 */
	CounselorPersonalSchedulingVO selectCounselorPersonalSchedulings(SchedulingVO scheduling);

	/**
	 * 根据id查询详情(携带预约数量)
	 * 
	 * @param scheduling
	 * @return
	 */
	SchedulingVO selectCounselorPersonalSchedulingById(SchedulingVO scheduling);

	/**
	 * 咨询师删除自己的排班日程
	 * 
	 * @param scheduling
	 * @return
	 */
	boolean removeSchedulingByCounselor(SchedulingVO scheduling);

	/**
	 * 咨询师端会谈管理页面，查询谈话安排
	 * 
	 * @param scheduling
	 * @return
	 */
	List<SchedulingVO> searchCounselorMeetingManagementPageDetailList(SchedulingVO scheduling);

	/**
	 * 咨询师录入登技信息时，查询服务单位
	 * 
	 * @param scheduleId
	 * @return
	 */
	RegisterFormVO selectCounselorEditRegisterFormDetail(Long scheduleId);

	/**
	 * 咨询师提交登记信息
	 * 
	 * @param registerForm
	 * @return
	 */
	boolean counselorSubmitRegisterForm(RegisterForm registerForm);

	/**
	 * 前端页面咨询师查询排班一次预约的结果详情
	 * 
	 * @param scheduleId
	 * @return
	 */
	SchedulingVO selectScheduleResultDetailByScheduleId(Long scheduleId);

	/**
	 * 根据scheduleId执行保存或更新, 并适时地更新已预约数量
	 * 
	 * @param scheduleResult
	 * @return
	 */
	boolean counselorSaveOrUpdateScheduleResult(ScheduleResult scheduleResult);

	/**
	 * 学生历史预约查询
	 * 
	 * @param scheduling
	 * @return
	 */
	List<SchedulingVO> searchStudentHistoryApplys(SchedulingVO scheduling);

	/**
	 * 咨询师自己的学生的谈话记录
	 *
	 * @param page
	 * @param paramObject
	 * @return
	 */
	IPage<SchedulingVO> getCounselorStudentMeetingRecords(IPage<SchedulingVO> page,
			CounselorStuManagePageQueryParamVO paramObject);

	/**
	 * 咨询(咨询师申请查询)查询，查询当前学生的所有咨询记录
	 * 
	 * @param searchParam 当前学生的查询条件
	 * @return
	 */
	List<SchedulingVO> getAllScheduledSchedulingsByCounselor(StudentCousultRecordSearchParam searchParam);

	/**
	 * 学生在转介页面查询全部历史转介申请
	 * 
	 * @param studentId 当前学生的id
	 * @return
	 */
	List<SchedulingVO> getStudentAllRefferalSchedulingsInCounselorAdminReferralViewPage(Long studentId);

	/**
	 * 管理员申请查看页面，按照班级分组并计算班级的预约次数，根据咨询师、起始时间、结束时间，查询咨询师的申请统计数据<br>
	 * 根据咨询师的id、起始时间、结束时间，查询某个班级的申请统计数据
	 * 
	 * @param scheduling
	 * @return
	 */
	List<CounselorAdminApplyViewResultVO> selectCounselorAdminApplyViewDetail(Scheduling scheduling);

	/**
	 * 管理员申请查看页面，查询该班级的全部预约次数
	 * 
	 * @param scheduling
	 * @return
	 */
	List<SchedulingVO> selectCounselorAdminApplyViewTimeSlotApplyDetail(Scheduling scheduling);

	/**
	 * 管理员申请查看页面，查询该班级的待审核预约次数
	 * 
	 * @param scheduling
	 * @return
	 */
	List<SchedulingVO> selectCounselorAdminApplyViewTimeSlotToCheckApplyDetail(Scheduling scheduling);

	/**
	 * 排班预约管理-备案以后 获取当前月度对应到这年的第几周以及周内日期
	 * 
	 * @param year
	 * @param month
	 * @return
	 */
	Map<Integer, Map<Integer, LocalDate>> getCurrentMonthWeekData(Integer year, Integer month);

	/**
	 * 根据名字查询本校学生基本信息
	 * 
	 * @param name
	 * @param campusId
	 * @return
	 */
	List<SimpleStudentDetailVO> searchStudentSimpleDetailByName(String name, Long campusId);

	/**
	 * 导出咨询师全部排班到本地或者咨询师本人的全部排班
	 * 
	 * @param scheduling
	 * @param request
	 * @param response
	 * @throws IOException
	 */
	void exportCounselorsSchedulings(SchedulingVO scheduling, HttpServletRequest request, HttpServletResponse response)
			throws IOException;

	/**
	 * 导出本期预约班级某次排班的全部排班
	 * 
	 * @param scheduling
	 * @return
	 */
	List<CounselorConsulationManagementExportTemplate> searchForExportCounselorConsulationManagementDetail(
			SchedulingVO scheduling);

	/**
	 * 导出某个咨询师的学生的谈话记录
	 * 
	 * @param searchParam
	 * @return
	 */
	List<StudentConsulationRecordExportTemplate> searchForexportCounselorHistoryApplys(
			StudentCousultRecordSearchParam searchParam);

	/**
	 * 管理员端 开放时间查询(管理员端左侧)
	 * 
	 * @param scheduling
	 * @return
	 */
	List<SchedulingVO> searchStudentHistoryApplysByAdmin(SchedulingVO scheduling);

	/**
	 * 移动端 学生排班预约查询 无论哪一个月，返回今天是第几周，周几
	 * 
	 * @param windowStartDay
	 * @return
	 */
	Integer getCurrentMonthWeekDayByApp(LocalDate windowStartDay);

	/**
	 * 移动端 学生排班预约查询 学生排班预约查询 (学生首页 日历查询)
	 * 
	 * @param schedulingVO
	 * @return
	 */
	SchedulingSearchResultVO getSchedulingsByApp(SchedulingVO schedulingVO);

	/**
	 * 移动端 咨询师排班详情查询 (学生首页)
	 * 
	 * @param schedulingVO
	 * @return
	 */
	List<SchedulingVO> getAppSchedulingsDetailByCondition(SchedulingVO schedulingVO);

	/**
	 * 移动端 咨询师查询已经排班的时间
	 * 
	 * @param schedulingVO
	 * @return
	 */
	List<SchedulingVO> selectCounselorToCheckSchedulingsByWeekForApp(SchedulingVO schedulingVO);

	/**
	 * 获取预约班级某次排班的待审核的预约详情(移动端-咨询师端)
	 *
	 * @param paramMap[id:scheduleId 排班id]
	 * @return
	 */
	SchedulingVO getMobileApplyDetailByScheduleId(HashMap<String, Object> paramMap);

}
