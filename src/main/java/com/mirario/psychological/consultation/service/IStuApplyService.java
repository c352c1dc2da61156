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
 * 学生申请会面 服务类
 */
public interface IStuApplyService extends IService<StuApply> {

    /**
     * 学生申请会面页面初始化 查询出该学生的申请列表数据
     *
     * @param page
     * @param stuApply
     * @return
     */
    IPage<StuApplyHistoryInfoVO> selectStuApplyPage(IPage<StuApplyHistoryInfoVO> page, Long stuApply);

    /**
     * 根据id查询学生申请会面详情
     *
     * @param id
     * @return
     */
    StuApply selectStuApplyById(Long id);

    /**
     * 申请会面页面查询已确认申请的咨询师详情
     *
     * @param counselorId
     * @return
     */
    CounselorDetailInfoVO selectCounselorDetailInfo(Long counselorId);

    /**
     * 通过scheduleId查询会面信息
     *
     * @param scheduleId
     * @return
     */
    StuApplyDetailInfoVO selectStuApplyInfoByScheduleId(Long scheduleId);

    /**
     * 通过scheduleId修改学生申请状态
     *
     * @param statusUpdate
     * @return
     */
    Boolean updateupdateStuApplyStatus(StuApplyStatusUpdateVO statusUpdate);

    /**
     * 查询学生的咨询登记表
     *
     * @param studentNo
     * @return
     */
    List<StuConsultHistoryVO> selectStuConsultHistory(String studentNo);

    /**
     * 判断是否是新生
     *
     * @param id
     * @return
     */
    StuApplyIsNewVO selectStuApplyIsNew(Long id);

    /**
     * 判断是否是新生 同上
     *
     * @param id
     * @return
     */
    StuApplyIsNewVO getStuApplyIsNew(Long id);

    /**
     * 查询咨询登记表中的相关信息
     *
     * @param name
     * @param studentId
     * @return
     */
    RegisterFormInfoVO selectRegisterFormInfo(RegisterFormStudentDetailVO name, Long studentId);

    /**
     * 返回当前登陆人的姓名和学号,用于咨询登记表初始化
     *
     * @param name
     * @param studentId
     * @return
     */
    RegisterFormInfoVO selectRegisterFormInfoNew(RegisterFormStudentDetailVO name, Long studentId);

    /**
     * 插入咨询登记表
     *
     * @param registerFormInsertVO
     * @return
     */
    Boolean insertRegisterForm(RegisterFormInsertVO registerFormInsertVO);

    /**
     * 改新后插入咨询登记表
     *
     * @param registerFormInsertVO
     * @return
     */
    Boolean insertRegisterFormNew(RegisterFormInsertVO registerFormInsertVO);

    /**
     * 获取本周和下周的可预约信息
     *
     * @return
     */
    List<SchedulingTwoWeekInfoVO> selectSchedulingListOnThisWeek();

    /**
     * 获取本周和下周的可预约信息 同上
     *
     * @return
     */
    List<SchedulingTwoWeekInfoVO> selectSchedulingListOnNextWeek();

    /**
     * 获取年月的所有有预约时间的日期
     *
     * @param yearMonth
     * @return
     */
    List<SchedulingOneDayInfoVO> selectDayOfScheduleInfo(String yearMonth);

    /**
     * 获取年月日的咨询师排班情况
     *
     * @param yearMonth
     * @param Campus
     * @return
     */
    List<SchedulingOneDayDetailInfoVO> selectDayOfScheduleDetailInfo(String yearMonth, Long Campus);

    /**
     * 查询学生信息详情里面的咨询历史
     *
     * @param proStuId
     * @return
     */
    List<StuConsultHistoryVO> selectStuConsultHistoryAes(Long proStuId);
}
