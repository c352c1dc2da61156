package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.mirario.psychological.consultation.entity.RegisterForm;
import com.mirario.psychological.consultation.entity.ScheduleResult;
import com.mirario.psychological.consultation.entity.Scheduling;
import com.mirario.psychological.consultation.excel.template.CounselorConsulationManagementExportTemplate;
import com.mirario.psychological.consultation.excel.template.StudentConsulationRecordDetailExportTemplate;
import com.mirario.psychological.consultation.excel.template.StudentConsulationRecordExportTemplate;
import com.mirario.psychological.consultation.param.scheduling.batch.SaveSchedulingBatchParam;
import com.mirario.psychological.consultation.param.scheduling.ordinary.SaveSchedulingsParam;
import com.mirario.psychological.consultation.vo.BaseAreasVO;
import com.mirario.psychological.consultation.vo.CounselorAddScheduleByHandParamVO;
import com.mirario.psychological.consultation.vo.CounselorAdminApplyViewResultVO;
import com.mirario.psychological.consultation.vo.CounselorAdminScheduleApplyDetailViewVO;
import com.mirario.psychological.consultation.vo.CounselorPersonalSchedulingVO;
import com.mirario.psychological.consultation.vo.CounselorStuManagePageQueryParamVO;
import com.mirario.psychological.consultation.vo.NotApplyScheduleStudentDetailVO;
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
 * 日程表 服务类
 *
 *
 */
public interface ISchedulingService extends IService<Scheduling> {
	/**
	 * 查询日程管理表
	 * @param page
	 * @return
	 */
	IPage<SchedulingVO> selectSchedulingPage(IPage<SchedulingVO> page, SchedulingVO schedulingVO);

	/**
	 * 根据id查询日程信息
	 * @param id
	 * @return
	 */
	Scheduling selectSchedulingById(Long id);

	/**
	 * 获取当前有日程安排的校区和校区所在城市
	 * @return
	 */
	List<BaseAreasVO> getAvailableAreas();

	/**
	 * 统计个人空闲时间片日程设置数量
	 * @param schedulingVO
	 * @return
	 */
	Integer countCounselorScheduleCountWithCampusId(Scheduling schedulingVO);

	/**
	 * Looks up one area by id. getAvailableAreas returns the same BaseAreasVO type as a list.
	 */
	BaseAreasVO getAreaDetail(Long areasId);

	/**
	 * Month and campus arrive inside a SchedulingVO. The result type is shared with
	 * getSchedulingsByApp and selectByWeek, so a change to SchedulingSearchResultVO reaches all
	 * three.
	 */
	SchedulingSearchResultVO getSchedulingsByMonthAndCampus(SchedulingVO schedulingVO);

	/**
	 * 获取某一个时间片id对应的预约详情列表
	 * @param schedulingVO 参数
	 * @return 查询结果
	 */
	List<SchedulingVO> getSchedulingsDetailByCondition(SchedulingVO schedulingVO);

	/**
	 * 批量操作
	 * @param paramVO 审核参数
	 * @return 是否成功
	 */
	boolean operationBatch(SaveSchedulingsParam paramVO);

	/**
	 * 周日程表批量安排时间
	 * @param paramVO 时间片参数
	 * @return 是否操作成功
	 */
	boolean saveSchedulingBatch(SaveSchedulingBatchParam paramVO);

	/**
	 * 周复制功能
	 * @param targetWeeks 当前周，格式YYYY-mm-dd
	 * @param copiedWeeks 需要复制到的周，格式YYYY-mm-dd。在适用该接口的情况下，都为一周变同时复制多周
	 * @param copiedStartDate 需要复制时间的起始日期
	 * @param copiedEndDate   需要复制时间的结束日期
	 * @return 是否成功
	 */
	boolean copySchedulingBatch(String targetWeeks, String copiedWeeks, String copiedStartDate, String copiedEndDate);

	/**
	 * 日程安排的逻辑删除
	 * @param map id的集合
	 * @return 是否成功
	 */
	boolean logicalRemoveByIds(HashMap<String, Object> map);

	/**
	 * 根据ID查询问题学生简洁版详情
	 * @param proStuId 学生ID
	 * @return 简洁版
	 */
	SimpleStudentDetailVO searchStudentSimpleDetailById(Long proStuId);

	/**
	 * 通过日程ID查询有关的详情
	 * @param id 日程ID
	 * @return 有关详情
	 */
	SchedulingVO getLeaveApplyDetailByScheduleId(Long id);

	/**
	 * 学生查询预约详情（写了预约详情）
	 * @param id
	 * @return
	 */
	SchedulingVO getLeaveApplyDetailByScheduleIdForCounselor(Long id);

	/**
	 * 学生查询待审核预约详情（预约申请）
	 * @param id
	 * @return
	 */
	SchedulingVO getToCheckApplyDetailByScheduleId(Long id);
	/**
	 * Keyed by schedule id, like the to-check variant just above, but for applications that have
	 * already been checked.
	 */
	SchedulingVO getCheckedApplyDetailByScheduleId(Long id);


	/**
	 * 不显示学生信息查看有关详情
	 * @param id
	 * @return
	 */
	SchedulingVO getLeaveApplyDetailByScheduleIdWithoutStudentDetail(Long id);

	/**
	 * 不显示学生信息查看待审核有关详情
	 * @param id
	 * @return
	 */
	SchedulingVO getToCheckApplyDetailByScheduleIdWithoutStudentDetail(Long id);

	/**
	 * 获取学生日程管理详情
	 * @param proStuId             学生主键
	 * @param schedulingDetailVO   选填参数
	 */
	void searchStudentPhone(Long proStuId, Long userId, SimpleStudentDetailVO schedulingDetailVO);

	/**
	 * 标记日程
	 * @param schedulingVO 待标记的日程id集合
	 * @return 标记结果
	 */
	boolean markScheduleKnown(SchedulingVO schedulingVO);

	/**
	 * 辅导员审核
	 * @param schedulingVO 辅导员审核参数
	 * @return 是否成功
	 */
	boolean examineScheduling(SchedulingVO schedulingVO);

	/**
	 * 问题学生获取历史日程安排
	 * @param schedulingVO 问题学生的用户主键
	 * @return 该学生所有日程安排的详情
	 */
	List<Scheduling> selectStudentOrderedSchedulings(SchedulingVO schedulingVO);

	/**
	 * 辅导员自添加日程安排
	 * @param schedulingVO 时间安排
	 * @return 是否成功
	 */
	boolean saveSchedulingByCounselor(SchedulingVO schedulingVO);

	/**
	 * 获取辅导员个人日程安排
	 * @param schedulingVO 查询参数
	 * @return 查询结果
	 */
	CounselorPersonalSchedulingVO selectCounselorPersonalSchedulings(SchedulingVO schedulingVO);

	/**
	 * 获取辅导员个人日程安排详情
	 * @param schedulingVO 日程主键以及申请主键
	 * @return 详情信息
	 */
	SchedulingVO selectCounselorPersonalSchedulingById(SchedulingVO schedulingVO);

	/**
	 * 辅导员根据日程主键批量删除信息，并且进行将申请的状态修改为已驳回
	 * @param schedulingVO 日程主键集合
	 * @return 是否成功
	 */
	boolean removeSchedulingByCounselor(SchedulingVO schedulingVO);

	/**
	 * 辅导员获取会面管理列表
	 * @param schedulingVO 时间范围，预约状态
	 * @return 时间范围，预约状态下的所有预约
	 */
	List<SchedulingVO> searchCounselorMeetingManagementPageDetailList(SchedulingVO schedulingVO);

	/**
	 * 辅导员获取会面管理列表（新）
	 * @param schedulingVO 时间范围，预约状态
	 * @return 时间范围，预约状态下的所有预约
	 */
	List<SchedulingVO> searchCounselorMeetingManagementPageDetailListNew(SchedulingVO schedulingVO);


	/**
	 * Takes and returns SchedulingVO, the same types as the meeting management list methods above.
	 */
	List<SchedulingVO> getFollowUp(SchedulingVO schedulingVO);

	/**
	 * 辅导员查询需要修改的登记表详情
	 * @param applyId 申请主键
	 * @return 返回结果
	 */
	RegisterFormVO selectCounselorEditRegisterFormDetail(Long applyId);

	/**
	 * 辅导员查询需要修改的登记表详情（新）
	 * @param applyId 申请主键
	 * @return 返回结果
	 */
	RegisterFormVO selectCounselorEditRegisterFormDetailNew(Long applyId);

	/**
	 * 辅导员提交登记表修改
	 * @param registerForm 需要修改的登记表
	 * @return 是否成功
	 */
	boolean counselorSubmitRegisterForm(RegisterForm registerForm);

	/**
	 * 辅导员提交登记表修改（新）
	 * @param registerForm 需要修改的登记表
	 * @return 是否成功
	 */
	boolean counselorSubmitRegisterFormNew(RegisterForm registerForm);

	/**
	 * 辅导员查询当前需要填写的日程结果详情
	 * @param applyId 申请主键
	 * @param proStuId 申请人id
	 * @return 日程结果
	 */
	SchedulingVO selectScheduleResultDetailByScheduleId(Long applyId, String proStuId);

	/**
	 * 辅导员查询当前需要填写的日程结果详情（新）
	 * @param applyId 申请主键
	 * @return 日程结果
	 */
	SchedulingVO selectScheduleResultDetailByScheduleIdNew(Long applyId);

	/**
	 * 辅导员保存或修改日程结果
	 * @param scheduleResult 日程结果
	 * @return 是否成功
	 */
	boolean counselorSaveOrUpdateScheduleResult(ScheduleResult scheduleResult);

	/**
	 * 辅导员保存或修改日程结果（新）
	 * @param scheduleResult 日程结果
	 * @return 是否成功
	 */
	boolean counselorSaveOrUpdateScheduleResultNew(ScheduleResult scheduleResult);

	/**
	 * 辅导员获取所有历史会面记录，并提供查询
	 * @param schedulingVO 查询参数
	 * @return 历史会面记录列表
	 */
	List<SchedulingVO> searchStudentHistoryApplys(SchedulingVO schedulingVO);

	/**
	 * 辅导员获取所有历史会面记录，并提供查询（新）
	 * @param schedulingVO 查询参数
	 * @return 历史会面记录列表
	 */
	List<SchedulingVO> searchStudentHistoryApplysNew(SchedulingVO schedulingVO);

	/**
	 * 辅导员获取所有历史会面记录，并提供查询
	 * @param page 页数
	 * @param queryParam 查询参数
	 * @return 历史会面记录列表
	 */
	IPage<SchedulingVO> getCounselorStudentMeetingRecords(IPage<SchedulingVO> page, CounselorStuManagePageQueryParamVO queryParam);

	/**
	 * 辅导员获取所有历史会面记录的所有日程安排，并提供查询
	 * @param queryParam 查询参数
	 * @return 历史会面记录安排列表
	 */
	List<SchedulingVO> getAllScheduledSchedulingsByCounselor(StudentCousultRecordSearchParam queryParam);

	/**
	 * 辅导员查询当前学生转介中的预约（在转介的页面进行展示）
	 * @param studentId 学生id
	 * @return 对应的所有预约详情List<SchedulingVO>
	 */
	List<SchedulingVO> getStudentAllRefferalSchedulingsInCounselorAdminReferralViewPage(Long studentId);

	/**
	 * 辅导员审核查询咨询数据看板
	 * @param param 时间范围，转介来源
	 * @return 审核结果
	 */
	List<CounselorAdminApplyViewResultVO> selectCounselorAdminApplyViewDetail(Scheduling param);

	/**
	 * 辅导员审核查询咨询数据看板时间片已经申请的人数
	 * @param param 关联时间片id
	 * @return 审核结果
	 */
	List<SchedulingVO> selectCounselorAdminApplyViewTimeSlotApplyDetail(Scheduling param);

	/**
	 * 辅导员审核查询咨询数据看板时间片已经申请待审核的人数
	 * @param param 关联时间片id
	 * @return 审核结果
	 */
	List<SchedulingVO> selectCounselorAdminApplyViewTimeSlotToCheckApplyDetail(Scheduling param);

	/**
	 * 获取当前月全部星期，周数和日期
	 * @param year 年
	 * @param month 月
	 * @return 星期数，周数和日期
	 */
	Map<Integer, Map<Integer, LocalDate>> getCurrentMonthWeekData(Integer year, Integer month);

	/**
	 * 根据名字，获取可预约的学生
	 * @param studentName 学生名字
	 * @param userId 辅导员
	 * @return 符合条件的同学
	 */
	List<SimpleStudentDetailVO> searchStudentSimpleDetailByName(String studentName, Long userId);

	/**
	 * 导出历史会面记录
	 * @param queryParam 查询参数
	 * @param request 请求
	 * @param response 响应
	 * @throws IOException 异常
	 */
	void exportCounselorsSchedulings(SchedulingVO queryParam, HttpServletRequest request, HttpServletResponse response) throws IOException;

	/**
	 * 辅导员获取日程安排详情Excel
	 * @param param 查询参数
	 * @return excel数据
	 */
	List<CounselorConsulationManagementExportTemplate> searchForExportCounselorConsulationManagementDetail(SchedulingVO param);

	/**
	 * 辅导员获取所有历史会面记录导出Excel
	 * @param queryParam 查询参数
	 * @return excel数据
	 */
	List<StudentConsulationRecordExportTemplate> searchForexportCounselorHistoryApplys(StudentCousultRecordSearchParam queryParam);

	/**
	 * 学生查询历史申请记录
	 * @return 历史申请记录
	 */
	List<SchedulingVO> searchStudentHistoryApplysByAdmin(SchedulingVO schedulingVO);

	/**
	 * app功能--获取当前周并判断是第几天
	 */
	Integer getCurrentMonthWeekDayByApp(LocalDate localDate);

	/**
	 * app功能--查找所有咨询师的空闲日程
	 * @param schedulingVO
	 * @return 咨询师的空闲时间日程
	 */
	SchedulingSearchResultVO getSchedulingsByApp(SchedulingVO schedulingVO);

	/**
	 * app功能-app获取某一个时间片id对应的预约详情列表
	 * @param schedulingVO 参数
	 * @return 查询结果
	 */
	List<SchedulingVO> getAppSchedulingsDetailByCondition(SchedulingVO schedulingVO);

	/**
	 * app功能-app获取辅导员个人日程安排
	 * @param schedulingVO 查询参数
	 * @return 查询结果
	 */
	List<SchedulingVO> selectCounselorToCheckSchedulingsByWeekForApp(SchedulingVO schedulingVO);

	/**
	 * app功能-获取移动端待审核详情
	 * @return
	 */
	SchedulingVO getMobileApplyDetailByScheduleId(HashMap<String, Object> map);

	/**
	 * 辅导员审核查询咨询数据看板时间片全部人数
	 * @param param 关联时间片id
	 * @return 审核结果
	 */
	CounselorAdminScheduleApplyDetailViewVO getCounselorAdminApplyViewTimeSlotAllScheduleDetail(SchedulingVO param);

	/**
	 * Looks up by student number and returns NotApplyScheduleStudentDetailVO. The id and name
	 * lookups return SimpleStudentDetailVO instead.
	 */
	NotApplyScheduleStudentDetailVO searchStudentSimpleDetailByStudentNo(String studentNo);

	/**
	 * Uses its own parameter type. saveSchedulingByCounselor, the other counselor-side add method,
	 * takes a SchedulingVO.
	 */
	boolean counselorAddByHand(CounselorAddScheduleByHandParamVO paramVO);

    /**
     * Keyed by a result id, unlike the other detail lookups in this interface, which take a
     * schedule or application id.
     */
    SchedulingVO selectVisitorsConsultationRecordsReferralDetail(Long resultId);

    /**
     * Shares StudentCousultRecordSearchParam with getAllScheduledSchedulingsByCounselor and both
     * history exports. A change to that class reaches all of their signatures.
     */
    List<SchedulingVO> getAllScheduledSchedulingsDetailByCounselor(StudentCousultRecordSearchParam searchParam);

	/**
	 * Detail-level counterpart of searchForexportCounselorHistoryApplys. It takes the same search
	 * parameter but returns a different template type.
	 */
	List<StudentConsulationRecordDetailExportTemplate> searchForexportCounselorHistoryApplysDetail(StudentCousultRecordSearchParam queryParam);

	/**
	 * Returns raw Map elements, so keys and values are unchecked and callers must cast them.
	 */
	List<Map> getAttentionTypeCount(StudentCousultRecordSearchParam queryParam);

    /**
     * Returns the same SchedulingSearchResultVO as the month and app lookups.
     */
    SchedulingSearchResultVO selectByWeek(SchedulingVO schedulingVO);
}
