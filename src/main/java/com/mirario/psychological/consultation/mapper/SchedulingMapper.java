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

import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 工作安排【预约/排班/签到】 mapper接口
 **/
public interface SchedulingMapper extends BaseMapper<Scheduling> {

    /**
     * 查询工作安排数据
     * @param page
     * @param query
     * @return
     */
    List<SchedulingVO> selectSchedulingPage(IPage page, SchedulingVO query);

    /**
     * 查询工作安排数据 加上了咨询师名字
     * @param scheduleId
     * @return
     */
    SchedulingVO selectSchedulingWithCounselorName(@Param("scheduleId")Long scheduleId);



    /**
     * @Description 管理员排班批量调整可使用校区列表
     * @return List<BaseAreasVO>
     **/
    List<BaseAreasVO> getAvailableAreas();

    /**
     * @Description 校区详情
     * @param id
     * @return BaseAreasVO
     **/
    BaseAreasVO getAreaDetail(@Param("id")Long id);

    /**
     * 根据咨询师id和校区id和日期插叙咨询师当天的排班记录
     * @param param
     * @return
     */
    Integer countCounselorScheduleCountWithCampusId(Scheduling param);

    /**
     *查询当天所有排班详情（提供给app端使用）
     * @param query
     * @return
     */
    List<SchedulingVO> getSchedulingsDetailByCondition(SchedulingVO query);

    /**
     * 根据年月以及校区查询排班list
     * @param query
     * @return
     */
    List<SchedulingVO> getSchedulingsByYearMonthCampus(SchedulingVO query);

    /**
     * 逻辑移除指定id的数据
     * @param params
     */
    void logicalRemoveByIds(HashMap<String, Object> params);

    /**
     * 查询学生简要信息
     * @param studentId
     * @return
     */
    SimpleStudentDetailVO searchStudentSimpleDetailById(@Param("studentId")Long studentId);

    /**
     * 查询学生简要信息
     * @param query
     * @return
     */
    SimpleStudentDetailVO searchStudentSimpleDetailByStudentNo(StudentSimpleDetailQueryVO query);

    /**
     * 根据学生姓名查询学生信息
     * @param studentName
     * @param campusId
     * @return
     */
    List<SimpleStudentDetailVO> searchStudentSimpleDetailByName(@Param("studentName")String studentName, @Param("campusId") Long campusId);

    /**
     * 查询请假申请详情
     * @param scheduleId
     * @return
     */
    SchedulingVO getLeaveApplyDetailByScheduleId(@Param("scheduleId") Long scheduleId);

    /**
     * 查询待审核的申请详情
     * @param scheduleId
     * @return
     */
    SchedulingVO getToCheckApplyDetailByScheduleId(@Param("scheduleId")Long scheduleId);

    /**
     * 查询已通过的申请详情
     * @param scheduleId
     * @return
     */
    SchedulingVO getCheckedApplyDetailByScheduleId(@Param("scheduleId")Long scheduleId);

    /**
     * 根据学生id和查询时间区间查询排班
     * @param query
     * @return
     */
    List<Scheduling> selectStudentOrderedSchedulings(SchedulingVO query);

    /**
     * APP端获取用户所有预约信息
     * @param param
     * @return
     */
    List<SchedulingVO> selectCounselorPersonalSchedulings(SchedulingVO param);

    /**
     * 个人中心点击某一条预约登记后查询该预约信息
     * @param param
     * @return
     */
    SchedulingVO selectCounselorPersonalSchedulingById(SchedulingVO param);

    /**
     * 查询咨询记录(app端使用)
     * @param param scheduleVO
     * @return
     */
    List<SchedulingVO> searchCounselorMeetingManagementPageDetailList(SchedulingVO param);

    /**
     * 查询咨询记录（新版）
     * @param param
     * @return
     */
    List<SchedulingVO> searchCounselorMeetingManagementPageDetailListNew(SchedulingVO param);

    /**
     * 查询某一条咨询记录的详情(app端使用)
     * @param scheduleId
     * @return
     */
    SchedulingVO selectScheduleResultDetailByScheduleId(@Param("scheduleId") Long scheduleId);

    /**
     * 查询某一条咨询记录的详情（新版）
     * @param scheduleId
     * @return
     */
    SchedulingVO selectScheduleResultDetailByScheduleIdNew(@Param("scheduleId") Long scheduleId);

    /**
     * 查询某一天的所有排班(app端使用，通过历史预约申请 查询每一天所有的排班)
     * @param param
     * @return
     */
    List<SchedulingVO> searchStudentHistoryApplys(SchedulingVO param);

    /**
     * 查询某一天的所有排班(app端使用，通过历史预约申请 查询每一天所有的排班)（新版）
     * @param param
     * @return
     */
    List<SchedulingVO> searchStudentHistoryApplysNew(SchedulingVO param);

    /**
     *获取咨询我的学生的申请记录
     * @param args
     * @return
     */
    SchedulingVO searchReferalToCounselorOfStudent(SchedulingVO args);

    /**
     * 咨询师登录,查询其他咨询师的排班
     * @param scheduling
     * @return
     */
    List<SchedulingVO> searchReferalToOtherCounselorOfStudent(SchedulingVO scheduling);

    /**
     * 分页查询咨询师所管理学生的咨询记录
     * @param page
     * @param query
     * @return
     */
    List<SchedulingVO> getCounselorStudentMeetingRecords(IPage<SchedulingVO> page,@Param("query") CounselorStuManagePageQueryParamVO query);

    /**
     * 列出学生某一段时间的所有咨询记录
     * @param args
     * @return
     */
    List<SchedulingVO> getAllScheduledSchedulingsByCounselor(StudentCousultRecordSearchParam args);

    /**
     * “咨询师管理视图”日历的信息
     * @param param
     * @return
     */
    List<CounselorAdminApplyViewResultVO> selectCounselorAdminApplyViewDetail(Scheduling param);

    /**
     * “咨询师管理视图”日历的信息之时间段申请详情
     * @param param
     * @return
     */
    List<SchedulingVO> selectCounselorAdminApplyViewTimeSlotApplyDetail(Scheduling param);

    /**
     * “咨询师管理视图”日历的信息之时间段待审核详情
     * @param param
     * @return
     */
    List<SchedulingVO> selectCounselorAdminApplyViewTimeSlotToCheckApplyDetail(Scheduling param);

    /**
     * 推介结果视图查看所某推介学生所有已完结的预约
     * @param studentId
     * @return
     */
    List<SchedulingVO> getStudentAllRefferalSchedulingsInCounselorAdminReferralViewPage(@Param("studentId") Long studentId);

    /**
     * 选择某一天的所有排班(app端使用)
     * @param param
     * @return
     */
    List<SchedulingVO> getAppSchedulingsDetailByCondition(SchedulingVO param);

    /**
     * 获取周视图的排班信息
     * @param param
     * @return
     */
    List<SchedulingVO> selectCounselorToCheckSchedulingsByWeekForApp(SchedulingVO param);

    /**
     * 获取待审核记录详情
     * @param param
     * @return
     */
    SchedulingVO getMobileApplyDetailByScheduleId(HashMap<String, Object> param);

    /**
     * 管理员预约登记查看历史预约记录视图
     * @param param
     * @return
     */
    List<SchedulingVO> searchStudentHistoryApplysByAdmin(SchedulingVO param);

    /**
     * 查询咨询师当天相同学生的个案
     * @param counselorId
     * @param studentId
     * @param dateStr
     * @return
     */
    Integer countCounselorAddStuConsultationToday(@Param("counselorId") Long counselorId, @Param("studentId") Long studentId, @Param("dateStr")String dateStr);

    /**
     * 到访登记查看视图之来访咨询记录查看转介详情
     * @param scheduleId
     * @return
     */
    SchedulingVO selectVisitorsConsultationRecordsReferralDetail(@Param("scheduleId") Long scheduleId);
}
