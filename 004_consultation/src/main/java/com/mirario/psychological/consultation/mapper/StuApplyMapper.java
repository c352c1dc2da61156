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
 * Mapper for StuApply. Several Java names differ from their bound names. currentDate is bound as
 * "scheduleDate" in selectStuConsultHistory as a Date and in selectStuApplySameTime as a
 * LocalDate. day is bound as "scheduleDate" in both day queries. SQL must therefore use
 * scheduleDate. Start and end times are passed as Strings, so their format must match what the
 * statements compare against. selectStuApplySameTime returns a single StuApply: no match gives
 * null, and more than one matching row fails. The update and insert methods bind their VO as
 * "query".
 */
public interface StuApplyMapper extends BaseMapper<StuApply> {

    List<StuApplyVO> selectStuApplyPage(IPage usualRecordIPage, Long studentId);

    /**
     * 查询学生历史预约信息
     * @param stuApplyHistoryInfoVOPage
     * @param studentId 学生id
     * @return
     */
    List<StuApplyHistoryInfoVO> selectStuApplyPageOrderByDesc(IPage<StuApplyHistoryInfoVO> stuApplyHistoryInfoVOPage, @Param("studentId") Long studentId);

    /**
     * 根据辅导员账号查辅导员信息
     * @param scheduleId 排班ID
     * @return
     */
    CounselorDetailInfoVO selectCounselorDetailInfo(Long scheduleId);

    /**
     * 根据排班ID查排班记录
     * @param scheduleId 排班ID
     * @return 排班记录实体VO
     */
    StuApplyDetailInfoVO selectStuApplyInfoByScheduleId(Long scheduleId);

    /**
     * 根据预约id修改预约状态
     * @param stuApplyStatusUpdateVO 预约更新实体
     */
    void updateStuApplyStatusAndMessage(@Param("query") StuApplyStatusUpdateVO stuApplyStatusUpdateVO);

    /**
     * 排班表修改预约状态
     * @param stuApplyStatusUpdateVO 预约更新实体
     */
    void updateScheduleStatus(@Param("query") StuApplyStatusUpdateVO stuApplyStatusUpdateVO);

    /**
     * 获取学生咨询历史记录
     * @param studentId 学生id
     * @param currentDate 当前日期
     * @return
     */
    List<StuConsultHistoryVO> selectStuConsultHistory(@Param("studentId") Long studentId, @Param("scheduleDate") Date currentDate);

    /**
     * 判断学生是否第一次预约
     * @param studentId
     * @return
     */
    List<StuApply> selectStuApplyIsNew(@Param("counselorId")Long counselorId, @Param("studentId")Long studentId);

    /**
     * 根据辅导员查询该辅导员需要学生信息
     * @param counselorId 辅导员ID
     * @return
     */
    RegisterFormInfoVO selectRegisterFormInfo(@Param("counselorId") Long counselorId,@Param("studentId")  Long studentId);

    /**
     * 判断是否重复预约
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param currentDate  当天日期
     * @param studentId 学生id
     * @return
     */
    StuApply selectStuApplySameTime(@Param("startTime") String startTime, @Param("endTime") String endTime,
                                    @Param("scheduleDate") LocalDate currentDate, @Param("studentId") Long studentId);

    /**
     * 修改排班信息表状态为已预约
     * @param scheduleId 排班ID
     * @param studentId 学生id
     * @return
     */
    void updateScheduleStatusToApply(@Param("scheduleId") Long scheduleId, @Param("studentId") Long studentId);

    /**
     * 插入学生预约记录表-首次预约
     * @param registerFormInsertVO
     * @param studentId 学生id
     * @return
     */
    void insertStuApply(@Param("query") RegisterFormInsertVO registerFormInsertVO, @Param("studentId") Long studentId);

    /**
     * 查询辅导员id
     * @param counselorNo 辅导员账号
     * @return
     */
    Long selectCounselorNo(String counselorNo);

    /**
     * 根据开始时间和结束时间获取这一周所有的预约信息
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param campusId 校区id
     * @return
     */
    List<SchedulingTwoWeekInfoVO> selectScheduleInfoForWeek(@Param("startTime") String startTime, @Param("endTime")  String endTime,
                                                            @Param("campusId") Long campusId);

    /**
     * 查询某一天的排班信息
     * @param day 天
     * @param campusId 校区id
     * @return
     */
    List<SchedulingOneDayInfoVO> selectDayOfScheduleInfo(@Param("scheduleDate") String day, @Param("campusId") Long campusId);

    /**
     * 查询日排班详细信息
     * @param day
     * @param counselorId
     * @return
     */
    List<SchedulingOneDayDetailInfoVO> selectDayOfScheduleDetailInfo(@Param("scheduleDate") String day,
                                                                     @Param("counselorId") Long counselorId,@Param("campusId") Long campusId);

	/**
	 * 查询学生所在校区id
	 * @param studentId
	 * @return 校区id
	 */
	Long selectStuCampusId(Long studentId);
}
