package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.mirario.psychological.consultation.entity.Scheduling;
import com.mirario.psychological.consultation.entity.StuReferral;
import com.mirario.psychological.consultation.excel.template.CounselorAdminReferralViewDetailExportTemplate;
import com.mirario.psychological.consultation.excel.template.ReferralCheckDetailExportTemplate;
import com.mirario.psychological.consultation.vo.BladeDeptVO;
import com.mirario.psychological.consultation.vo.StuReferralVO;

import java.util.HashMap;
import java.util.List;

/**
 * 转介信息表 服务类
 *
 */
public interface IStuReferralService extends IService<StuReferral> {
    /**
     * 自定义分页
     *
     * @param page
     * @param stuReferral
     * @return
     */
    IPage<StuReferralVO> selectStuReferralPage(IPage<StuReferralVO> page, StuReferralVO stuReferral);

    /**
     * 根据id查询转介信息表详情
     *
     * @param id
     * @return
     */
    StuReferral selectStuReferralById(Long id);

    /**
     * 移动端转介申请
     *
     * @param stuReferral
     * @return
     */
    boolean submitReferral(StuReferralVO stuReferral);

    /**
     * 管理端 转介审核   列表查询
     *
     * @param page
     * @param stuReferral
     * @return
     */
    IPage<StuReferralVO> searchReferralCheckPage(IPage<StuReferralVO> page, StuReferralVO stuReferral);

    /**
     * 咨询师管理端转介页面的审核详情
     *
     * @param page
     * @param stuReferral
     * @return
     */
    IPage<StuReferralVO> selectCounselorAdminReferralViewDetail(IPage<StuReferralVO> page, StuReferralVO stuReferral);

    /**
     * 转介审核   提交审核情况
     *
     * @param stuReferral
     * @return
     */
    boolean submitCheckReferral(StuReferralVO stuReferral);

    /**
     * 转介审核   获取所有转介部门
     *
     * @return
     */
    List<BladeDeptVO> getAllDept();

    /**
     * 管理端 转介审核   导出excel
     *
     * @param stuReferral
     * @return
     */
    List<ReferralCheckDetailExportTemplate> searchReferralDetailForExport(StuReferralVO stuReferral);

    /**
     * 咨询师管理端转介页面ade导出的Excel
     *
     * @param stuReferral
     * @return
     */
    List<CounselorAdminReferralViewDetailExportTemplate> selectCounselorAdminReferralViewDetailForExport(StuReferralVO stuReferral);

    /**
     * 在管理端转介审核查看详情处,依据scheduleId和学生get这次预约详情
     *
     * @param params
     * @return
     */
    Scheduling selectFinishedSchedulingByScheduleIdAndStudent(HashMap<String, Object> params);

    /**
     * 咨询师依据scheduleId查询出最近一次对应的对应预约记录的基于转介过程中的的详情
     *
     * @param scheduleId
     * @return
     */
    StuReferralVO getLastStuReferralDetailByScheduleId(Long scheduleId);
}
