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
 * 预约申请 Mapper 接口
 *
 */
public interface StuApplyMapper extends BaseMapper<StuApply> {
	/**
	 * 自定义分页
	 *
	 * @param page    分页参数
	 * @return List<StuApplyVO>
	 */
	List<StuApplyVO> selectStuApplyPage(IPage page, Long scheduleId);


	/**
	 * 查询该学生所有预约记录
	 *
	 * @param page    分页参数
	 * @return List<StuApplyHistoryInfoVO>
	 */
	List<StuApplyHistoryInfoVO> selectStuApplyPageOrderByDesc(IPage<StuApplyHistoryInfoVO> page, @Param("studentId") Long studentId);

	/**
	 * 查询咨询师介绍信息
	 *
	 * @param counselorId 咨询师id
	 * @return CounselorDetailInfoVO
	 */
	CounselorDetailInfoVO selectCounselorDetailInfo(Long counselorId);

	/**
	 * 查询学生预约信息详情
	 *
	 * @param scheduleId 商谈id
	 * @return StuApplyDetailInfoVO
	 */
	StuApplyDetailInfoVO selectStuApplyInfoByScheduleId(Long scheduleId);

	/**
	 * 更新学生预约申请状态和备注(学生)
	 *
	 * @param query 参数
	 */
	void updateStuApplyStatusAndMessage(@Param("query") StuApplyStatusUpdateVO query);


	/**
	 * 更新学生预约申请状态和备注(咨询师)
	 *
	 * @param query 参数
	 */
	void updateStuApplyStatusAndMessageForCounselor(@Param("query") StuApplyStatusUpdateVO query);


	/**
	 * 更新咨询师排班状态(学生)
	 *
	 * @param query 参数
	 */
	void updateScheduleStatus(@Param("query") StuApplyStatusUpdateVO query);

	/**
	 * 更新咨询师排班状态(咨询师)
	 *
	 * @param query 参数
	 */
	void updateScheduleStatusForCounselor(@Param("query") StuApplyStatusUpdateVO query);



	/**
	 * 查询学生的咨询历史
	 *
	 * @param studentId 学生id
	 * @param scheduleDate 学生申请时间
	 * @return List<StuConsultHistoryVO>
	 */
	List<StuConsultHistoryVO> selectStuConsultHistory(@Param("studentId") Long studentId, @Param("scheduleDate") Date scheduleDate);

	/**
	 * 判断该学生预约申报是否为新的
	 *
	 * @param scheduleId 商谈id
	 * @param studentId 学生id
	 * @return List<StuApply>
	 */
	List<StuApply> selectStuApplyIsNew(@Param("counselorId") Long scheduleId,@Param("studentId") Long studentId);


	/**
	 * 获取学生是否有历史申请记录（若近一个月内无类型相同历史申请记录，存在新申请；若近一个月内有新申请，仍存在新申请）
	 *
	 * @param counselorId 咨询师id
	 * @param studentId 学生id
	 * @return List<StuApplyVO>
	 */
	List<StuApplyVO> getStuApplyIsNew(@Param("counselorId") Long counselorId,@Param("studentId") Long studentId);

	/**
	 * 获取学生历史登记表信息
	 *
	 * @param counselorId 商谈id
	 * @param studentId 学生id
	 * @param registerFormID 备案表id
	 * @return RegisterFormInfoVO
	 */
	RegisterFormInfoVO selectRegisterFormInfo(@Param("counselorId") Long counselorId,
											  @Param("studentId") Long studentId,
											  @Param("registerFormSetId") String registerFormID);

	/**
	 * 获取学生的最新登记表信息（单一备案表）
	 *
	 * @param counselorId 商谈id
	 * @param studentId 学生id
	 * @return RegisterFormInfoVO
	 */
	RegisterFormInfoVO selectRegisterFormInfoNew(@Param("counselorId") Long counselorId,
											  @Param("studentId") Long studentId);

	/**
	 * 判断该学生是否在该商谈存在预约信息
	 *
	 * @param eachStartTime 每节课开始时间
	 * @param eachEndTime 每节课结束时间
	 * @param scheduleDate 排班申请
	 * @param studentId 学生id
	 * @return StuApply
	 */
	StuApply selectStuApplySameTime(@Param("startTime") String eachStartTime,
									@Param("endTime") String eachEndTime,
									@Param("scheduleDate")LocalDate scheduleDate,
									@Param("studentId")Long studentId);

	/**
	 * 更新咨询师预约申请中的预约申请状态
	 *
	 * @param scheduleId 排班表id
	 * @param loginStudentId 学生表中的学生id
	 */
	void updateScheduleStatusToApply(@Param("scheduleId") Long scheduleId, @Param("studentId") Long loginStudentId);

	/**
	 * 新增学生预约申请
	 *
	 * @param query 新增申请所需参数
	 */
	void insertStuApply(@Param("query") RegisterFormInsertVO query, @Param("studentId") Long loginStudentId);

	/**
	 * 查询咨询师外键
	 *
	 * @param counselorNo 咨询师工号
	 * @return Long 外键
	 */
	Long selectCounselorNo(String counselorNo);

	/**
	 * 查询每周排班信息
	 *
	 * @param startOfWeek 一周开始时间
	 * @param endOfWeek 一周结束时间
	 * @return List<SchedulingTwoWeekInfoVO>
	 */
	List<SchedulingTwoWeekInfoVO> selectScheduleInfoForWeek(@Param("startTime") String startOfWeek,
															@Param("endTime") String endOfWeek,
															@Param("campusId") Long campusId);
	/**
	 * 查询某一天排班
	 *
	 * @param scheduleDate 排班日期
	 * @return List<SchedulingOneDayInfoVO>
	 */
	List<SchedulingOneDayInfoVO> selectDayOfScheduleInfo(@Param("scheduleDate") String scheduleDate,@Param("campusId") Long campusId);


	/**
	 * 查询某一天排班详细信息
	 *
	 * @param scheduleDate 排班日期
	 * @return List<SchedulingOneDayDetailInfoVO>
	 */
	List<SchedulingOneDayDetailInfoVO> selectDayOfScheduleDetailInfo(@Param("scheduleDate") String scheduleDate,@Param("counselorId") Long counselorId, @Param("campusId") Long campusId);


	/**
	 * 查询学生的校区id
	 *
	 * @param loginStudentId 学生id
	 * @return Long 校区id
	 */
	Long selectStuCampusId(Long loginStudentId);

}
