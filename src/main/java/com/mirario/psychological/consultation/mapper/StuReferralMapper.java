package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.Scheduling;
import com.mirario.psychological.consultation.entity.StuReferral;
import com.mirario.psychological.consultation.excel.template.CounselorAdminReferralViewDetailExportTemplate;
import com.mirario.psychological.consultation.excel.template.ReferralCheckDetailExportTemplate;
import com.mirario.psychological.consultation.vo.BladeDeptVO;
import com.mirario.psychological.consultation.vo.StuReferralVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 学生转介信息 mapper接口
 **/
public interface StuReferralMapper extends BaseMapper<StuReferral> {

    /**
     * 分页查询学生转介信息
     * @return
     */
    List<StuReferralVO> selectStuReferralPage(IPage page, StuReferralVO stuReferral);


    /**
     * 查询已完成推介的排班
     *
     * @param param
     * @return
     */
    Scheduling selectFinishedSchedulingByScheduleIdAndStudent(HashMap<String, Object> param);

    /**
     *   统计学生申请了多少次心理咨询
     * @param param
     * @return
     */
    Integer countStudentApplyCounselorRecords(Map<String, Object> param);

    /**
     * 统计学生有多少次被朋辉推介给心理咨询师
     * @param param
     * @return
     */
    Integer countStudentReferraledToCounselorRecords(Map<String, Object> param);

    /**
     * 查询推介复核（校园领导复核用到）
     * @param page
     * @return
     */
    List<StuReferralVO> searchReferralCheckPage(IPage<StuReferralVO> page,@Param("query") StuReferralVO query);

    /**
     * 获取推介结果视图的信息
     * @param page
     * @param query
     * @return
     */
    List<StuReferralVO> selectCounselorAdminReferralViewDetail(IPage<StuReferralVO> page, @Param("query")StuReferralVO query);

    /**
     * 获取所有的部门（手动实现）
     * @return
     */
    List<BladeDeptVO> getAllDept();

    /**
     * 导出excel
     * @param stuReferral
     * @return
     */
    List<ReferralCheckDetailExportTemplate> searchReferralDetailForExport(@Param("query")StuReferralVO stuReferral);

    /**
     * 导出excel（咨询师管理员推介视图专用）
     * @param stuReferral
     * @return
     */
    List<CounselorAdminReferralViewDetailExportTemplate> selectCounselorAdminReferralViewDetailForExport(@Param("query") StuReferralVO stuReferral);

    /**
     * 推介校领导复核之视图封装
     * @param scheduleId
     * @return
     */
    StuReferralVO getLastStuReferralDetailByScheduleId(Long scheduleId);
}
