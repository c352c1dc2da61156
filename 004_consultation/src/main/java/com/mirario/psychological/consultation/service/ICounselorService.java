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
 * <p>
 * 咨询师 服务类
 * </p>
 */
public interface ICounselorService extends IService<Counselor> {

    /**
     * @Description 分页查询数据
     * @param page
     * @param counselorVO
     * @return
     */
    IPage<CounselorVO> selectCounselorPage(IPage<CounselorVO> page, CounselorVO counselorVO);

    /**
     * @Description 根据主键查询数据
     * @param id
     * @return
     */
    Counselor selectCounselorById(Long id);

    /**
     * @Description 根据用户账号查询数据
     * @param userAccount
     * @return
     */
    Counselor getCounselorByUserAccount(String userAccount);

    /**
     * @Description 获取用户身份数据
     * @param
     * @return
     */
    TeacherIdentityVO getUserIdentity();

    /**
     * @Description 保存数据
     * @param counselorVO
     * @return
     */
    boolean saveCounselor(CounselorVO counselorVO);

    /**
     * @Description 修改数据
     * @param counselorVO
     * @return
     */
    boolean updateCounselor(CounselorVO counselorVO);

    /**
     * @Description 删除数据
     * @param ids
     * @return
     */
    boolean removeCounselors(List<Long> ids);

    /**
     * @Description 查询校区的咨询师
     * @param campusId
     * @return
     */
    List<Counselor> getCounselorsByCampus(Long campusId);

    /**
     * 查询转介联系人
     * @param id
     * @return
     */
    List<Counselor> selectReferralCounselors(Long id);

    /**
     * 获取咨询师导入帮助数据
     * @return
     */
    List<CounselorImportTemplate> getCounselorExcelImportHelp();

    /**
     * 通过导入保存数据
     * @param fillData
     * @param bladeUser
     * @return
     */
    boolean saveCounselorByImport(List<CounselorImportTemplate> fillData, BladeUser bladeUser);

    /**
     * 获取咨询师权限的校区
     * @return
     */
    List<BaseAreasVO> getCampusByCounselor();

    /**
     * 查询导出用的咨询师数据
     * @param counselor
     * @return
     */
    List<CounselorExportTemplate> searchCounselorForExport(CounselorVO counselor);

    /**
     * 获取所有咨询师
     * @return
     */
    List<Counselor> getAllCounselors();
}
