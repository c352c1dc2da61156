package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.mirario.psychological.consultation.entity.Counselor;
import com.mirario.psychological.consultation.excel.template.CounselorExportTemplate;
import com.mirario.psychological.consultation.excel.template.CounselorImportTemplate;
import com.mirario.psychological.consultation.vo.BaseAreasVO;
import com.mirario.psychological.consultation.vo.CounselorVO;
import com.mirario.psychological.consultation.vo.TeacherIdentityVO;

import java.util.List;

import org.springblade.core.secure.BladeUser;

/**
 * 咨询师 服务类
 *
 */
public interface ICounselorService extends IService<Counselor> {

    /**
     * 自定义分页
     *
     * @param page
     * @param counselor
     * @return
     */
    IPage<CounselorVO> selectCounselorPage(IPage<CounselorVO> page, CounselorVO counselor);

    /**
     * 根据id查询咨询师详情
     *
     * @param id
     * @return
     */
    Counselor selectCounselorById(Long id);

    /**
     * 根据用户账号查询咨询师
     *
     * @param userAccount
     * @return
     */
    Counselor getCounselorByUserAccount(String userAccount);

    /**
     * 根据用户账号查询咨询师并关联校区id
     *
     * @param userAccount
     * @return
     */
    CounselorVO getCounselorWithCampusByUserAccount(String userAccount);

    /**
     * 校验咨询师身份并返回用户信息
     *
     * @return
     */
    TeacherIdentityVO getUserIdentity();

    /**
     * 新增咨询师
     *
     * @param counselor
     * @return
     */
    boolean saveCounselor(CounselorVO counselor);

    /**
     * 修改咨询师
     *
     * @param counselor
     * @return
     */
    boolean updateCounselor(CounselorVO counselor);

    /**
     * 批量删除咨询师
     *
     * @param ids
     * @return
     */
    boolean removeCounselors(List<Long> ids);

    /**
     * 根据校区查询咨询师
     *
     * @param campusId
     * @return
     */
    List<Counselor> getCounselorsByCampus(Long campusId);

    /**
     * 查询转介列表
     *
     * @param areaId
     * @return
     */
    List<Counselor> selectReferralCounselors(Long areaId);

    /**
     * 获取咨询师导入帮助信息
     *
     * @return
     */
    List<CounselorImportTemplate> getCounselorExcelImportHelp();

    /**
     * 咨询师 导入模板的excel数据 保存
     *
     * @param importList
     * @return
     */
    boolean saveCounselorByImport(List<CounselorImportTemplate> importList, BladeUser user);

    /**
     * 查询可选校区列表
     *
     * @return
     */
    List<BaseAreasVO> getCampusByCounselor();

    /**
     * 咨询师管理-导出Excel
     *
     * @return
     */
    List<CounselorExportTemplate> searchCounselorForExport(CounselorVO counselorVO);

    /**
     * 查询所有的咨询师
     * 
     * @return
     */
    List<Counselor> getAllCounselors();

}
