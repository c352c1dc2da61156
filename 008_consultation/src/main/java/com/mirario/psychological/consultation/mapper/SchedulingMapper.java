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
import com.mirario.psychological.consultation.vo.StudentSimpleDetailQueryVO;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 排班 Mapper 接口
 *
 */
public interface SchedulingMapper extends BaseMapper<Scheduling> {
    /**
     * 自定义分页
     *
     * @param page    分页参数
     * @return List<SchedulingVO>
     */
    List<SchedulingVO> selectSchedulingPage(IPage page, SchedulingVO scheduling);

    /**
     * 查询排班详情
     *
     * @param scheduleId 排班ID
     * @return SchedulingVO
     */
    SchedulingVO selectSchedulingWithCounselorName(@Param("scheduleId") Long scheduleId);

    /**
     * 获取可用的校区
     *
     * @return List<BaseAreasVO>
     */
    List<BaseAreasVO> getAvailableAreas();

    /**
     * 获取校区详情信息
     *
     * @return BaseAreasVO
     */
    BaseAreasVO getAreaDetail(@Param("id") Long id);

    /**
     * 查询该校区对应咨询师的排班数
     *
     * @param query 参数
     * @return Integer
     */
    public Integer countCounselorScheduleCountWithCampusId(Scheduling query);

    /**
     * 根据请求参数获取咨询师排班信息列表
     *
     * @param query 参数
     * @return List<SchedulingVO>
     */
    public List<SchedulingVO> getSchedulingsDetailByCondition(SchedulingVO query);

    /**
     * 获取该年月内的所有排班信息列表（按年，月，校区ID）
     *
     * @param query 参数
     * @return List<SchedulingVO>
     */
    public List<SchedulingVO> getSchedulingsByYearMonthCampus(SchedulingVO query);

    /**
     * 批量逻辑删除
     * @param params
     */
    public void logicalRemoveByIds(HashMap<String, Object> params);

    /**
     * 查询学生简要信息
     * @param studentId 学生id
     * @return SimpleStudentDetailVO
     */
    public SimpleStudentDetailVO searchStudentSimpleDetailById(@Param("studentId") Long studentId);

    /**
     * （未分页）根据学号查询学生简要信息
     * @param query 请求参数
     * @return SimpleStudentDetailVO
     */
    public SimpleStudentDetailVO searchStudentSimpleDetailByStudentNo(StudentSimpleDetailQueryVO query);
    /**
     * （未分页）根据姓名查询学生简要信息
     * @param studentName 学生姓名
     * @param campusId 校区id
     * @return List<SimpleStudentDetailVO>
     */
    public List<SimpleStudentDetailVO> searchStudentSimpleDetailByName(@Param("studentName") String studentName, @Param("campusId") Long campusId);

    /**
     * 查询学生的排班申领的详情
     * @param scheduleId 排班申领id
     * @return SchedulingVO
     */
    public SchedulingVO getLeaveApplyDetailByScheduleId(@Param("scheduleId") Long scheduleId);

    /**
     * The counselor's view of an apply's leave detail. It uses the same "scheduleId" parameter
     * name as getLeaveApplyDetailByScheduleId, so both SQL mappings refer to it the same way.
     */
    public SchedulingVO getLeaveApplyDetailByScheduleIdForCounselor(@Param("scheduleId") Long scheduleId);

    /**
     * 查询请假审批申请的详情
     * @param scheduleId 排班id
     * @return SchedulingVO
     */
    public SchedulingVO getToCheckApplyDetailByScheduleId(@Param("scheduleId") Long scheduleId);

    /**
     * 查询请假已审批申请的详情
     * @param scheduleId 排班id
     * @return SchedulingVO
     */
    public SchedulingVO getCheckedApplyDetailByScheduleId(@Param("scheduleId") Long scheduleId);

    /**
     * 查询学生排序的咨询记录
     * @param query 参数
     * @return List<Scheduling>
     */
    public List<Scheduling> selectStudentOrderedSchedulings(SchedulingVO query);

    /**
     * 分页查询个人排班信息列表
     * @param query 请求参数
     * @return List<SchedulingVO>
     */
    public List<SchedulingVO> selectCounselorPersonalSchedulings(SchedulingVO query);

    /**
     * 查询个人排班信息
     * @param query 请求参数
     * @return SchedulingVO
     */
    public SchedulingVO selectCounselorPersonalSchedulingById(SchedulingVO query);

    /**
     * 查询咨询师管理的学生档案列表
     * @param query 参数
     * @return List<SchedulingVO>
     */
    List<SchedulingVO> searchCounselorMeetingManagementPageDetailList(@Param("query") SchedulingVO query);

    /**
     *咨询师"面谈管理"页面的列表
     * @param query 参数
     * @return List<SchedulingVO>
     */
    List<SchedulingVO> searchCounselorMeetingManagementPageDetailListNew(SchedulingVO query);

    /**
     * 查询学生咨询记录的详情
     * @param scheduleId 排班id
     * @param dataType 0前台，1后台
     * @return SchedulingVO
     */
    public SchedulingVO selectScheduleResultDetailByScheduleId(@Param("scheduleId") Long scheduleId, @Param("dataType") String dataType);

    /**
     * Unlike selectScheduleResultDetailByScheduleId, it takes no dataType (0 front end, 1 back
     * end), so callers cannot choose between those two views.
     */
    public SchedulingVO selectScheduleResultDetailByScheduleIdNew(@Param("scheduleId") Long scheduleId);


    /**
     * 查询学生的预约记录列表
     * @param query 参数
     * @return List<SchedulingVO>
     */
    List<SchedulingVO> searchStudentHistoryApplys(SchedulingVO query);

    List<SchedulingVO> searchStudentHistoryApplysNew(SchedulingVO query);


    /**
     * 查询学生转介给心理咨询中心的最新记录
     * @param query 参数
     * @return SchedulingVO
     */
    SchedulingVO searchReferalToCounselorOfStudent(SchedulingVO query);

    /**
     * 查询学生转介给其他校区的相关记录
     * @param query 参数
     * @return List<SchedulingVO>
     */
    List<SchedulingVO> searchReferalToOtherCounselorOfStudent(SchedulingVO query);

    /**
     * 前台获取咨询师的某一个学生的所有已完结或过期的咨询记录
     * @param page 分页参数
     * @param query
     * @return List<SchedulingVO>
     */
    List<SchedulingVO> getCounselorStudentMeetingRecords(IPage<SchedulingVO> page, @Param("query") CounselorStuManagePageQueryParamVO query);

    /**
     * 获取咨询师的所有已安排的排班信息
     * @param query 请求参数
     * @return List<SchedulingVO>
     */
    List<SchedulingVO> getAllScheduledSchedulingsByCounselor(StudentCousultRecordSearchParam query);

    /**
     * 查询咨询师的管理申请审核列表的记录
     * @param scheduling Scheduling
     * @return List<CounselorAdminApplyViewResultVO>
     */
    List<CounselorAdminApplyViewResultVO> selectCounselorAdminApplyViewDetail(Scheduling scheduling);

    /**
     * 查询选中时间段的签到申请情况
     * @param scheduling Scheduling
     * @return List<SchedulingVO>
     */
    List<SchedulingVO> selectCounselorAdminApplyViewTimeSlotApplyDetail(Scheduling scheduling);

    /**
     * 查询选中时间段的待审核情况
     * @param scheduling Scheduling
     * @return List<SchedulingVO>
     */
    List<SchedulingVO> selectCounselorAdminApplyViewTimeSlotToCheckApplyDetail(Scheduling scheduling);

    /**
     * 查询管理员学生档案审核页面的学生转介记录
     * @param studentId 请求参数
     * @return List<SchedulingVO>
     */
    List<SchedulingVO> getStudentAllRefferalSchedulingsInCounselorAdminReferralViewPage(@Param("studentId") Long studentId);

    /**
     * 微信小程序获取学生排班信息列表
     *
     * @param query 参数
     * @return List<SchedulingVO>
     */
    public List<SchedulingVO> getAppSchedulingsDetailByCondition(SchedulingVO query);

    /**
     * 微信小程序：查出一周多个咨询师的排班信息
     * @param query 参数
     * @return List<SchedulingVO>
     */
    List<SchedulingVO> selectCounselorToCheckSchedulingsByWeekForApp(SchedulingVO query);

    /**
     * 移动端查询排班申请详情
     * @param params 参数
     * @return SchedulingVO
     */
    SchedulingVO getMobileApplyDetailByScheduleId(HashMap<String, Object> params);

    /**
     * 查询当前的所有分配给管理员的预约记录列表
     * @param query 参数
     * @return List<SchedulingVO>
     */
    List<SchedulingVO> searchStudentHistoryApplysByAdmin(SchedulingVO query);

    /**
     * 查询学生转介给心理咨询中心的某一个具体记录的数据
     * @param scheduleId 排班id
     * @return SchedulingVO
     */
    SchedulingVO selectVisitorsConsultationRecordsReferralDetail(@Param("scheduleId") Long scheduleId);

    /**
     * 查询咨询师添加的学生，当天是否存在咨询记录
     * @param counselorId 咨询师id
     * @param studentId 学生id
     * @param dateStr yyyy-MM-dd格式的字符串
     * @return Integer
     */
    Integer countCounselorAddStuConsultationToday(@Param("counselorId") Long counselorId, @Param("studentId") Long studentId, @Param("dateStr") String dateStr);

    /**
     * 搜索出学生的手机号码
     * @param studentId 学生id
     * @param counselorId 咨询师
     * @return 手机号码
     */
    String searchStudentPhone(@Param("studentId") Long studentId, @Param("counselorId") Long counselorId);

    /**
     * 查询该排班申请人数
     * @param scheduleId 排班id
     * @return 申请人数
     */
    Integer selectApplyCountByScheduleId(Long scheduleId);

    /**
     * 查询该排班学生申请数
     * @param scheduleId 排班id
     * @param studentId 学生id
     * @return 申请人数
     */
    Integer selectApplyCountByStu(Long scheduleId, Long studentId);


    /**
     * 根据时间获取当月未安排排班的数据
     * @param startOfMonth
     * @param endOfMonth
     * @return
     */
    List<Scheduling> getScheduling(LocalDate startOfMonth, LocalDate endOfMonth);

    /**
     * 统计关注类型数量
     * @param query StudentCousultRecordSearchParam
     * @return List<Map>
     */
    List<Map> getAttentionTypeCount(StudentCousultRecordSearchParam query);

}
