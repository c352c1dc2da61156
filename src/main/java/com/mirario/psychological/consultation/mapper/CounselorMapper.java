package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.Counselor;
import com.mirario.psychological.consultation.excel.template.CounselorExportTemplate;
import com.mirario.psychological.consultation.vo.BaseAreasVO;
import com.mirario.psychological.consultation.vo.CounselorVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 咨询师 mapper接口
 **/
public interface CounselorMapper extends BaseMapper<Counselor> {


    /**
     * 分页查询咨询师
     * @return
     */
    List<CounselorVO> selectCounselorPage(IPage page, @Param("query")CounselorVO counselor);

    /**
     * 根据工号查询咨询师
     * @param counselorNo
     * @return
     */
    Counselor getCounselorByUserAccount(@Param("counselorNo")String counselorNo);

    /**
     * 根据工号查询咨询师详细信息以及绑定的校区信息
     * @param counselorNo
     * @return
     */
    CounselorVO getCounselorDetailWithCampusByUserAccount(@Param("counselorNo")String counselorNo);

    /**
     * 根据counselorId获取咨询师的详细信息
     * @param counselorId
     * @return
     */
    CounselorVO selectCounselorDetail(@Param("counselorId")Long counselorId);

    /**
     * 逻辑移除指定id的咨询师
     * @param params
     */
    void logicalRemoveById(Map<String, Object> params);

    /**
     * 根据工号数组填充建档人
     * @param params
     */
    void fillCreateUserForImportCounselor(Map<String, Object> params);

    /**
     * 根据咨询师所绑定的校区来筛选咨询师
     * @param campusId
     * @return
     */
    List<Counselor> getCounselorsByCampus(Long campusId);

    /**
     * 筛选可推介的咨询师
     * @param studentId
     * @param campusId
     * @return
     */
    List<Counselor> selectReferralCounselors(@Param("studentId") Long studentId, @Param("campusId") String campusId);

    /**
     *根据咨询师id查询绑定校区
     * @param counselor
     * @return
     */
    List<BaseAreasVO> getCampusByCounselor(@Param("counselor") Long counselor);

    /**
     * 查询所有咨询师数据
     * @param query 前端参数
     * @return 查询出来的数据
     */
    List<CounselorExportTemplate> searchCounselorForExport(CounselorVO query);

    /**
     * 根据学生id查询校区
     * @param studentId
     * @return
     */
    String selectStuCampusId(Long studentId);
}
