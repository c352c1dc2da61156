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
 * 预约级联表 服务类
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
     * 根据id查询预约级联表详情
     *
     * @param id
     * @return
     */
    Scheduling selectSchedulingById(Long id);

    /**
     * 查询所有可用区域
     *
     * @return
     */
    List<BaseAreasVO> getAvailableAreas();

    /**
     * 获取校区的预约次数
     *
     * @param scheduling
     * @return
     */
    Integer countCounselorScheduleCountWithCampusId(Scheduling scheduling);

    /**
     * 获取区域信息
     *
     * @param areaId
     * @return
     */
    BaseAreasVO getAreaDetail(Long areaId);

    /**
     * 按月份和校区查询预约信息
     *
     * @param schedulingVO
     * @return
     */
    SchedulingSearchResultVO getSchedulingsByMonthAndCampus(SchedulingVO schedulingVO);

    /**
     * 根据校区、日期、状态获取预约信息
     *
     * @param schedulingVO
     * @return
     */
    List<SchedulingVO> getSchedulingsDetailByCondition(SchedulingVO schedulingVO);

    /**
     * 接口批量无效与可用操作
     *
     * @param param
     * @return
     */
    boolean operationBatch(SaveSchedulingsParam param);

    /**
     * 接口批量设置或排班
     *
     * @param param
     * @return
     */
    boolean saveSchedulingBatch(SaveSchedulingBatchParam param);

    /**
     * 批量删除
     *
     * @param params
     * @return
     */
    boolean logicalRemoveByIds(HashMap<String, Object> params);

    /**
     * 依据学生id获取学生相关概要信息
     * @param id
     * @return
     */
    SimpleStudentDetailVO searchStudentSimpleDetailById(Long id);

    /**
     * 咨询师 管理端点击查看详情按钮 获取申请信息的请假详情
     *
     * @param scheduleId
     * @return
     */
    SchedulingVO getLeaveApplyDetailByScheduleId(Long scheduleId);

    /**
     * 咨询师 管理端点击查看详情按钮 未处理
     *
     * @param scheduleId
     * @return
     */
    SchedulingVO getToCheckApplyDetailByScheduleId(Long scheduleId);

    /**
     * 咨询师 管理端点击查看详情按钮 已完成
     *
     * @param scheduleId
     * @return
     */
    SchedulingVO getCheckedApplyDetailByScheduleId(Long scheduleId);

    /**
     * 咨询师 管理端点击查看详情按钮 请假申请详情 不包括StudentDetail
     *
     * @param scheduleId
     * @return
     */
    SchedulingVO getLeaveApplyDetailByScheduleIdWithoutStudentDetail(Long scheduleId);

    /**
     * 咨询师 管理端点击查看详情按钮 申请信息的待处理 不包括StudentDetail
     *
     * @param scheduleId
     * @return
     */
    SchedulingVO getToCheckApplyDetailByScheduleIdWithoutStudentDetail(Long scheduleId);

    /**
     * 将这个时段标记为已知悉
     *
     * @param schedulingVO
     * @return
     */
    boolean markScheduleKnown(SchedulingVO schedulingVO);

    /**
     * 将请假申请变为未处理
     *
     * @param schedulingVO
     * @return
     */
    boolean examineScheduling(SchedulingVO schedulingVO);

    /**
     * 学生 根据多个条件查询排序产生的多个预约
     *
     * @param schedulingVO
     * @return
     */
    List<Scheduling> selectStudentOrderedSchedulings(SchedulingVO schedulingVO);

    /**
     * 小程序端 咨询师预约增加
     *
     * @param schedulingVO
     * @return
     */
    boolean saveSchedulingByCounselor(SchedulingVO schedulingVO);

    /**
     * 小程序端 查询某个咨询师的16个预约的详情
     *
     * @param schedulingVO
     * @return
     */
    CounselorPersonalSchedulingVO selectCounselorPersonalSchedulings(SchedulingVO schedulingVO);

    /**
     * 小程序端 根据scheduleId查询某个咨询师的预约的具体的详情
     *
     * @param schedulingVO
     * @return
     */
    SchedulingVO selectCounselorPersonalSchedulingById(SchedulingVO schedulingVO);

    /**
     * 小程序端 删除某个咨询师预约
     *
     * @param schedulingVO
     * @return
     */
    boolean removeSchedulingByCounselor(SchedulingVO schedulingVO);

    /**
     * 小程序端 咨询师 会面管理页面的明细表数据
     *
     * @param schedulingVO
     * @return
     */
    List<SchedulingVO> searchCounselorMeetingManagementPageDetailList(SchedulingVO schedulingVO);

    /**
     * 小程序端 咨询师 会面管理页面的明细表数据 改新
     *
     * @param schedulingVO
     * @return
     */
    List<SchedulingVO> searchCounselorMeetingManagementPageDetailListNew(SchedulingVO schedulingVO);

    /**
     * 获取咨询登记表的初始信息
     *
     * @param schedulingVO
     * @return
     */
    List<SchedulingVO> getFollowUp(SchedulingVO schedulingVO);

    /**
     * 查询出某个scheduleId应该对应咨询登记表的详情
     *
     * @param scheduleId
     * @return
     */
    RegisterFormVO selectCounselorEditRegisterFormDetail(Long scheduleId);

    /**
     * 查询出某个scheduleId应该对应咨询登记表的详情
     *
     * @param scheduleId
     * @return
     */
    RegisterFormVO selectCounselorEditRegisterFormDetailNew(Long scheduleId);

    /**
     * 新增保存咨询登记表
     *
     * @param registerForm
     * @return
     */
    boolean counselorSubmitRegisterForm(RegisterForm registerForm);

    /**
     * 新增保存咨询登记表 !改新
     *
     * @param registerForm
     * @return
     */
    boolean counselorSubmitRegisterFormNew(RegisterForm registerForm);

    /**
     * 根据schedulingId查询对应记录的咨询结果留档表的详情
     *
     * @param scheduleId
     * @return
     */
    SchedulingVO selectScheduleResultDetailByScheduleId(Long scheduleId);

    /**
     * 根据schedulingId查询对应记录的咨询结果留档表的详情 !改新
     *
     * @param scheduleId
     * @return
     */
    SchedulingVO selectScheduleResultDetailByScheduleIdNew(Long scheduleId);

    /**
     * 新增或者保存咨询结果留档
     *
     * @param scheduleResult
     * @return
     */
    boolean counselorSaveOrUpdateScheduleResult(ScheduleResult scheduleResult);

    /**
     * 新增或者保存咨询结果留档 ! 改新
     *
     * @param scheduleResult
     * @return
     */
    boolean counselorSaveOrUpdateScheduleResultNew(ScheduleResult scheduleResult);

    /**
     * 查询学生信息详情里面的咨询历史
     *
     * @param schedulingVO
     * @return
     */
    List<SchedulingVO> searchStudentHistoryApplys(SchedulingVO schedulingVO);

    /**
     * 查询学生信息详情里面的咨询历史 ! 改新
     *
     * @param schedulingVO
     * @return
     */
    List<SchedulingVO> searchStudentHistoryApplysNew(SchedulingVO schedulingVO);

    /**
     * 查询咨询学生的明细表
     *
     * @param page
     * @param queryParam
     * @return
     */
    IPage<SchedulingVO> getCounselorStudentMeetingRecords(IPage<SchedulingVO> page, CounselorStuManagePageQueryParamVO queryParam);

    /**
     * 查询学生页面的预约详情列表
     *
     * @param searchParam
     * @return
     */
    List<SchedulingVO> getAllScheduledSchedulingsByCounselor(StudentCousultRecordSearchParam searchParam);

    /**
     * 获取学生下所有的转诊类型预约
     *
     * @param studentId
     * @return
     */
    List<SchedulingVO> getStudentAllRefferalSchedulingsInCounselorAdminReferralViewPage(Long studentId);

    /**
     * 管理进入时间切片页面的详情
     *
     * @param scheduling
     * @return
     */
    List<CounselorAdminApplyViewResultVO> selectCounselorAdminApplyViewDetail(Scheduling scheduling);

    /**
     * 管理端- 图像 - 时间管理界面 - 基于区域、日期、时间段 预约信息查询
     *
     * @param scheduling
     * @return
     */
    List<SchedulingVO> selectCounselorAdminApplyViewTimeSlotApplyDetail(Scheduling scheduling);

    /**
     * 管理端 时间管理界面 判断管理端预约界面的各个时间点是否还有未完成的申请，用于是否出现以红點
     *
     * @param scheduling
     * @return
     */
    List<SchedulingVO> selectCounselorAdminApplyViewTimeSlotToCheckApplyDetail(Scheduling scheduling);

    /**
     * 返回当月的周一到周五的日期
     *
     * @param year
     * @param month
     * @return
     */
    Map<Integer, Map<Integer, LocalDate>> getCurrentMonthWeekData(Integer year, Integer month);

    /**
     * 依据学生名获取学生的简明个人信息
     *
     * @param name
     * @param id
     * @return
     */
    List<SimpleStudentDetailVO> searchStudentSimpleDetailByName(String name, Long id);

    /**
     * 管理端导出
     *
     * @param schedulingVO
     * @param request
     * @param response
     */
    void exportCounselorsSchedulings(SchedulingVO schedulingVO, HttpServletRequest request, HttpServletResponse response) throws IOException;

    /**
     * 管理端导出的超级查询
     *
     * @param schedulingVO
     * @return
     */
    List<CounselorConsulationManagementExportTemplate> searchForExportCounselorConsulationManagementDetail(SchedulingVO schedulingVO);

    /**
     * 导出学生的咨询记录
     *
     * @param searchParam
     * @return
     */
    List<StudentConsulationRecordExportTemplate> searchForexportCounselorHistoryApplys(StudentCousultRecordSearchParam searchParam);

    /**
     * 查询学生信息详情里面的咨询历史 管理后台
     *
     * @param schedulingVO
     * @return
     */
    List<SchedulingVO> searchStudentHistoryApplysByAdmin(SchedulingVO schedulingVO);

    /**
     * 根据服务端的时间与日期推断出星期几,如果超过一周数据量上下边缘就抛出错误
     *
     * @param date
     */
    Integer getCurrentMonthWeekDayByApp(LocalDate date);

    /**
     * 获取校区某个日期的两个星期的预约统计数据
     *
     * @param schedulingVO
     * @return
     */
    SchedulingSearchResultVO getSchedulingsByApp(SchedulingVO schedulingVO);

    /**
     * 获取小程序两个星期某个学习某天的具体数据
     *
     * @param schedulingVO
     * @return
     */
    List<SchedulingVO> getAppSchedulingsDetailByCondition(SchedulingVO schedulingVO);

    /**
     * 查询出所有用户当前还未进行的安排,并且是没有学生预约过的
     *
     * @param schedulingVO
     * @return
     */
    List<SchedulingVO> selectCounselorToCheckSchedulingsByWeekForApp(SchedulingVO schedulingVO);

    /**
     * 查询某一次预约的具体信息 用于移动端已处理和未处理的详情查询
     *
     * @param params
     * @return
     */
    SchedulingVO getMobileApplyDetailByScheduleId(HashMap<String, Object> params);

    /**
     * 查询某个区域的所有日期的排班信息 !改新
     *
     * @param schedulingVO
     * @return
     */
    CounselorAdminScheduleApplyDetailViewVO getCounselorAdminApplyViewTimeSlotAllScheduleDetail(SchedulingVO schedulingVO);

    /**
     * 精确查询一次简明详细信息
     *
     * @param studentNo
     * @return
     */
    NotApplyScheduleStudentDetailVO searchStudentSimpleDetailByStudentNo(String studentNo);

    /**
     * 管理端手动添加一条预约
     *
     * @param param
     * @return
     */
    boolean counselorAddByHand(CounselorAddScheduleByHandParamVO param);

    /**
     * 查询游客的转介应急预约具体信息
     *
     * @param id
     * @return
     */
    SchedulingVO selectVisitorsConsultationRecordsReferralDetail(Long id);
}
