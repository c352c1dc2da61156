/*
 * MyBatis-Plus mapper for consultation modes. Beyond BaseMapper CRUD, it reads one mode's detailed
 * settings as a list of VOs, lists all modes and logically removes a batch described by a
 * parameter map.
 */
package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.mirario.psychological.consultation.entity.Mode;
import com.mirario.psychological.consultation.vo.ModeVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface ModeMapper extends BaseMapper<Mode> {

	/**
	 * 根据ID查询咨询方式配置详情
	 *
	 * @param modeId
	 * @return
	 */
	List<ModeVO> getDetailSettings(@Param("modeId") Long modeId);

	/**
	 * 查询所有咨询方式
	 *
	 * @return
	 */
	List<Mode> getAll();

	/**
	 * 根据ID批量删除咨询方式
	 *
	 * @param paramMap map参数
	 */
	void logicalRemoveBatch(Map<String, Object> paramMap);
}
