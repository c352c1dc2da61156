/*
 * MyBatis-Plus mapper for attention levels. Besides BaseMapper CRUD, it pages level lists, reads
 * one level's detailed settings as VOs, lists all levels and logically removes a batch described
 * by a parameter map.
 */
package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.AttentionLevel;
import com.mirario.psychological.consultation.vo.AttentionLevelVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface AttentionLevelMapper extends BaseMapper<AttentionLevel> {

	/**
	 * The IPage argument limits this query to one page; the VO supplies the filters.
	 */
	List<AttentionLevelVO> selectAttentionLevelPage(IPage page, AttentionLevelVO attentionLevel);

	/**
	 * 根据ID查询关注度等级详细配置
	 *
	 * @param attentionLevelId
	 * @return
	 */
	List<AttentionLevelVO> searchAttentionLevelSetting(@Param("attentionLevelId") Long attentionLevelId);

	/**
	 * 查询全部关注度等级
	 *
	 * @return
	 */
	List<AttentionLevel> getAll();

	/**
	 * 批量删除
	 *
	 * @param paramMap
	 */
	void logicalRemoveBatch(Map<String, Object> paramMap);
}
