package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.StuApply;
import com.mirario.psychological.consultation.vo.CounselorDetailInfoVO;
import com.mirario.psychological.consultation.vo.RegisterFormInfoVO;
import com.mirario.psychological.consultation.vo.RegisterFormInsertVO;
import com.mirario.psychological.consultation.vo.SchedulingOneDayDetailInfoVO;
import com.mirario.psychological.consultation.vo.SchedulingOneDayInfoVO;
import com.mirario.psychological.consultation.vo.SchedulingTwoWeekInfoVO;
import com.mirario.psychological.consultation.vo.StuApplyDetailInfoVO;
import com.mirario.psychological.consultation.vo.StuApplyHistoryInfoVO;
import com.mirario.psychological.consultation.vo.StuApplyStatusUpdateVO;
import com.mirario.psychological.consultation.vo.StuApplyVO;
import com.mirario.psychological.consultation.vo.StuConsultHistoryVO;

import java.time.LocalDate;
import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 学生预约申请 mapper接口
 **/
public interface StuApplyMapper extends BaseMapper<StuApply> {

    /**
     * 分页查询预约申请信息
     * @return
     */
    List<StuApplyVO> selectStuApplyPage(IPage page, Long studentId);

    /**
     * 获取历史预约数据(根据日期降序)
     * @return
     */
    List<StuApplyHistoryInfoVO> selectStuApplyPageOrderByDesc(IPage<StuApplyHistoryInfoVO> page, @Param("studentId") Long studentId);

    /**
     * 查询咨询师详细信息
     * @param counselorId
     * @return
     */
    CounselorDetailInfoVO selectCounselorDetailInfo(Long counselorId);

    /**
     * 选择预约详情信息
     * @return
     */
    StuApplyDetailInfoVO selectStuApplyInfoByScheduleId(Long scheduleId);

    /**
     * 修改预约申请信息
     * @param stuApplyStatusUpdateVO
     */
    void updateStuApplyStatusAndMessage(@Param("query") StuApplyStatusUpdateVO stuApplyStatusUpdateVO);

    /**
     * 修改排班状态
     * @param stuApplyStatusUpdateVO
     */
    void updateScheduleStatus(@Param("query") StuApplyStatusUpdateVO stuApplyStatusUpdateVO);

    /**
     * 查询学生咨询历史
     * @param studentId
     * @param scheduleDate
     * @return
     */
    List<StuConsultHistoryVO> selectStuConsultHistory(@Param("studentId") Long studentId, @Param("scheduleDate") Date scheduleDate);

    /**
     * 判断该咨询师是否有新的预约申请
     * @param counselorId
     * @param studentId
     * @return
     */
    List<StuApply> selectStuApplyIsNew(@Param("counselorId") Long counselorId, @Param("studentId") Long studentId);

    /**
     * 获取新的预约申请信息
     * @param counselorId
     * @param studentId
     * @return
     */
    List<StuApplyVO> getStuApplyIsNew(@Param("counselorId") Long counselorId, @Param("studentId") Long studentId);

    /**
     * 查询最新的预约申请
     * @param counselorId
     * @param studentId
     * @return
     */
    RegisterFormInfoVO selectRegisterFormInfo(@Param("counselorId") Long counselorId, @Param("studentId") Long studentId);

    /**
     * 查询新的预约申请
     * @param counselorId
     * @param studentId
     * @return
     */
    RegisterFormInfoVO selectRegisterFormInfoNew(@Param("counselorId") Long counselorId, @Param("studentId") Long studentId);

    /**
     * 查询学生在同一时间段的预约申请
     * @param startTime
     * @param endTime
     * @param scheduleDate
     * @param studentId
     * @return
     */
    StuApply selectStuApplySameTime(@Param("startTime") String startTime, @Param("endTime") String endTime, @Param("scheduleDate") LocalDate scheduleDate, @Param("studentId")Long studentId);

    /**
     * 选择排班ID更新排班状态
     * @param scheduleId
     * @param studentId
     */
    void updateScheduleStatusToApply(@Param("scheduleId") Long scheduleId, @Param("studentId")Long studentId);

    /**
     * 插入新的预约申请
     * @param registerFormInsertVO
     * @param studentId
     */
    void insertStuApply(@Param("query") RegisterFormInsertVO registerFormInsertVO, @Param("studentId")Long studentId);

    /**
     * 根据工号查询咨询师id
     * @return
     */
    Long selectCounselorNo(String counselorNo);

    /**
     * 周视图显示排班信息
     * @return
     */
    List<SchedulingTwoWeekInfoVO> selectScheduleInfoForWeek(@Param("startTime") String startTime, @Param("endTime") String endTime, @Param("campusId")Long campusId);

    /**
     * 天视图显示排班信息
     * @return
     */
    List<SchedulingOneDayInfoVO> selectDayOfScheduleInfo(@Param("scheduleDate") String scheduleDate, @Param("campusId") Long campusId);

    /**
     * 二级界面显示排班信息
     * @return
     */
    List<SchedulingOneDayDetailInfoVO> selectDayOfScheduleDetailInfo(@Param("scheduleDate") String scheduleDate, @Param("counselorId")Long counselorId, @Param("campusId") Long campusId);

    /**
     * 根据学生id查询校区
     * @param studentId
     * @return
     */
    Long selectStuCampusId(Long studentId);
}
