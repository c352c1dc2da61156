package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.mirario.psychological.consultation.entity.CounselorCampus;
import com.mirario.psychological.consultation.vo.CounselorCampusVO;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 咨询师_校区 服务类
 * </p>
 */
public interface ICounselorCampusService extends IService<CounselorCampus> {

    /**
     * @Description 分页查询数据
     * @param page
     * @param counselorCampusVO
     * @return
     */
    IPage<CounselorCampusVO> selectCounselorCampusPage(IPage<CounselorCampusVO> page, CounselorCampusVO counselorCampusVO);

    /**
     * @Description 根据主键查询数据
     * @param id
     * @return
     */
    CounselorCampus selectCounselorCampusById(Long id);

    /**
     * @Description 根据主键批量逻辑删除
     * @param params Map
     */
    void logicalRemoveByIds(Map<String, Object> params);

    /**
     * @Description 根据咨询师Id逻辑删除
     * @param params Map
     */
    void logicalRemoveByCounselorId(Map<String, Object> params);

    /**
     * @Description 保存咨询师的校区
     * @param counselorId
     * @param ids
     * @param userId
     * @return
     */
    boolean saveCounselorCampus(Long counselorId, List<Long> ids, Long userId);

    /**
     * @Description 根据咨询师Id查询数据
     * @param counselorId
     * @return
     */
    List<CounselorCampus> selectCounselorCampusByCounselorId(Long counselorId);

    /**
     * @Description 为导入的咨询师填充创建人
     * @param fillData
     * @return
     */
    boolean fillCreateUserForImportCounselor(Map<String, Object> fillData);

}
