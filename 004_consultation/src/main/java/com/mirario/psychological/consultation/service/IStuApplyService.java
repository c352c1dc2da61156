package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.mirario.psychological.consultation.entity.StuApply;
import com.mirario.psychological.consultation.vo.CounselorDetailInfoVO;
import com.mirario.psychological.consultation.vo.RegisterFormInfoVO;
import com.mirario.psychological.consultation.vo.RegisterFormInsertVO;
import com.mirario.psychological.consultation.vo.RegisterFormStudentDetailVO;
import com.mirario.psychological.consultation.vo.SchedulingOneDayDetailInfoVO;
import com.mirario.psychological.consultation.vo.SchedulingOneDayInfoVO;
import com.mirario.psychological.consultation.vo.SchedulingTwoWeekInfoVO;
import com.mirario.psychological.consultation.vo.StuApplyDetailInfoVO;
import com.mirario.psychological.consultation.vo.StuApplyHistoryInfoVO;
import com.mirario.psychological.consultation.vo.StuApplyIsNewVO;
import com.mirario.psychological.consultation.vo.StuApplyStatusUpdateVO;
import com.mirario.psychological.consultation.vo.StuConsultHistoryVO;

import java.util.List;

/**
 * 服务类
 *
 */
public interface IStuApplyService extends IService<StuApply> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param stuId
	 * @return
	 */
	IPage<StuApplyHistoryInfoVO> selectStuApplyPage(IPage<StuApplyHistoryInfoVO> page, Long stuId);

	/**
	 * 根据id查询
	 *
	 * @param id
	 * @return
	 */
	StuApply selectStuApplyById(Long id);

	/**
	 * 获取排班预约管理-待审核、审批批准状态的预约班级的班级名称、咨询类型、预约次数、预约人数
	 *
	 * @param counselorId
	 * @return
	 */
	CounselorDetailInfoVO selectCounselorDetailInfo(Long counselorId);

	/**
	 * 获取预约班级某次排班的待审核的预约详情
	 *
	 * @param scheduleId
	 * @return
	 */
	StuApplyDetailInfoVO selectStuApplyInfoByScheduleId(Long scheduleId);

	/**
	 * 审批拒绝:更新班级申请状态为拒绝，班级状态重置为已审核，更新时间重置 审批通过准备排班:更新班级状态为 审批通过准备排班
	 *
	 * @param stuApply
	 * @return
	 */
	Boolean updateupdateStuApplyStatus(StuApplyStatusUpdateVO stuApply);

	/**
	 * 历史预约查询
	 * 
	 * @param studentNo studentNo
	 * @return
	 */
	List<StuConsultHistoryVO> selectStuConsultHistory(String studentNo);

	/**
	 * 查询当前登录学生的班级当前是否有新排班和排班结果是否是新的
	 * 
	 * @param studentId 当前登录的学生的id
	 * @return
	 */
	StuApplyIsNewVO selectStuApplyIsNew(Long studentId);

	/**
	 * 生成登记信息对象
	 * 
	 * @param detail    登记信息学生详情
	 * @param scheduleId scheduleId
	 * @return
	 */
	RegisterFormInfoVO selectRegisterFormInfo(RegisterFormStudentDetailVO detail, Long scheduleId);

	/**
	 * 提交登记信息
	 * 
	 * @param registerForm 登记信息详情
	 * @return
	 */
	Boolean insertRegisterForm(RegisterFormInsertVO registerForm);

	/**
	 * 查询本周的排班信息
	 * 
	 * @return 0:本周日期;1:本周一 2: 本周二 3本周三 4:本周四 5:本周五 6:本周六 7：本周周日
	 */
	List<SchedulingTwoWeekInfoVO> selectSchedulingListOnThisWeek();

	/**
	 * 查询下周的排班信息
	 * 
	 * @return 0:下周日期;1:下周一 2: 下周二 3:下周三 4:下周四 5:下周五 6:下周六 7：下周周日
	 */
	List<SchedulingTwoWeekInfoVO> selectSchedulingListOnNextWeek();

	/**
	 * 查询一天的预约数据
	 * 
	 * @param date 所选日期
	 * @return
	 */
	List<SchedulingOneDayInfoVO> selectDayOfScheduleInfo(String date);

	/**
	 * 查询按一天排班信息统计的预约数据
	 * 
	 * @param date        所选日期
	 * @param counselorId 当前登录学生所属班级的 counselorId
	 * @return
	 */
	List<SchedulingOneDayDetailInfoVO> selectDayOfScheduleDetailInfo(String date, Long counselorId);

}
