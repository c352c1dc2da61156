/*
 * MyBatis-Plus mapper for the counselor-to-campus link table. Besides BaseMapper CRUD, it pages
 * links and logically removes them either by a set of ids or by counselor. It also fills
 * create-user fields during counselor import and lists one counselor's links. The map-based
 * methods depend on key names agreed with their statements.
 */
package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.CounselorCampus;
import com.mirario.psychological.consultation.vo.CounselorCampusVO;

import java.util.List;
import java.util.Map;

public interface CounselorCampusMapper extends BaseMapper<CounselorCampus> {

	List<CounselorCampusVO> selectCounselorCampusPage(IPage page, CounselorCampusVO counselorCampus);

	/**
	 * 根据ID集合批量逻辑删除
	 *
	 * @param paramMap map参数
	 */
	void logicalRemoveByIds(Map<String, Object> paramMap);

	/**
	 * 根据辅导员ID逻辑删除对应全部辅导员-校区
	 *
	 * @param paramMap map参数
	 */
	void logicalRemoveByCounselorId(Map<String, Object> paramMap);

	/**
	 * 导入辅导员数据时，保存辅导员-校区关联关系（继承页面表字段）
	 *
	 * @param map
	 */
	void fillCreateUserForImportCounselor(Map<String, Object> map);

	/**
	 * 根据辅导员Id从辅导员-校区关联表查询所属校区
	 *
	 * @param counselorId
	 * @return
	 */
	List<CounselorCampus> selectCounselorCampusByCounselorId(Long counselorId);

}
