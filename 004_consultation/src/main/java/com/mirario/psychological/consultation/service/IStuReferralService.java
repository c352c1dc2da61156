package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.mirario.psychological.consultation.entity.StuReferral;
import com.mirario.psychological.consultation.excel.template.CounselorAdminReferralViewDetailExportTemplate;
import com.mirario.psychological.consultation.excel.template.ReferralCheckDetailExportTemplate;
import com.mirario.psychological.consultation.vo.BladeDeptVO;
import com.mirario.psychological.consultation.vo.StuReferralVO;

import java.util.List;

/**
 * 服务类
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
     * 根据id查询
     * @param id
     * @return
     */
	StuReferral selectStuReferralById(Long id);
	
	/**
	 * 学生提交单独转介申请
	 * @param stuReferral
	 * @return
	 */
	boolean submitReferral(StuReferralVO stuReferral);
	
	/**
	 * 转介管理页面-删除和转介进入查询页面-查询
	 *
	 * @param page
	 * @param stuReferral
	 * @return
	 */
	IPage<StuReferralVO> searchReferralCheckPage(IPage<StuReferralVO> page, StuReferralVO stuReferral);
	
	/**
	 * 查询转介查看页面
	 *
	 * @param page
	 * @param stuReferral
	 * @return
	 */
	IPage<StuReferralVO> selectCounselorAdminReferralViewDetail(IPage<StuReferralVO> page, StuReferralVO stuReferral);
	
	
	/**
	 * 提交处理转介申请
	 * 
	 * @param stuReferral
	 * @return
	 */
	boolean submitCheckReferral(StuReferralVO stuReferral);
	
	/**
	 * 获取所有转介单位
	 * @return
	 */
	List<BladeDeptVO> getAllDept();
	
	/**
	 * 导出转介管理的全部数据，包括删除和转介进入
	 * @param stuReferral
	 * @return
	 */
	List<ReferralCheckDetailExportTemplate> searchReferralDetailForExport(StuReferralVO stuReferral);
	
	/**
	 * 导出转介查看页面的全部数据
	 * @param stuReferral
	 * @return
	 */
	List<CounselorAdminReferralViewDetailExportTemplate> selectCounselorAdminReferralViewDetailForExport( StuReferralVO stuReferral);
}
