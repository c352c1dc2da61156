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

public interface CounselorMapper extends BaseMapper<Counselor> {

	/**
	 * The filter is bound as "query", so its fields are read as query.x. The page's number and
	 * size limit the rows returned.
	 */
	List<CounselorVO> selectCounselorPage(IPage page, @Param("query") CounselorVO counselor);

	/**
	 * 根据用户账号返回对应辅导员信息
	 *
	 * @param counselorNo
	 * @return
	 */
	Counselor getCounselorByUserAccount(@Param("counselorNo") String counselorNo);

	/**
	 * 查询辅导员详细信息
	 *
	 * @param counselorId
	 * @return
	 */
	CounselorVO selectCounselorDetail(@Param("counselorId") Long counselorId);

	/**
	 * 批量删除辅导员
	 *
	 * @param paramMap map参数
	 */
	void logicalRemoveById(Map<String, Object> paramMap);

	/**
	 * 导入辅导员数据时，保存辅导员基本信息（继承页面表字段）
	 *
	 * @param map
	 */
	void fillCreateUserForImportCounselor(Map<String, Object> map);

	/**
	 * 根据校区ID查询所属辅导员
	 *
	 * @param campusId
	 * @return
	 */
	List<Counselor> getCounselorsByCampus(Long campusId);

	/**
	 * 查询可申请转介的辅导员
	 *
	 * @param studentId
	 * @param campusId
	 * @return
	 */
	List<Counselor> selectReferralCounselors(@Param("studentId") Long studentId, @Param("campusId") String campusId);

	/**
	 * 根据辅导员Id从辅导员-校区关联表查询所属校区
	 *
	 * @param counselor
	 * @return
	 */
	List<BaseAreasVO> getCampusByCounselor(@Param("counselor") Long counselor);

	/**
	 * 导出辅导员数据
	 *
	 * @param query
	 * @return
	 */
	List<CounselorExportTemplate> searchCounselorForExport(CounselorVO query);

	/**
	 * 根据学生ID查询校区
	 *
	 * @param studentId
	 * @return
	 */
	String selectStuCampusId(Long studentId);
}
