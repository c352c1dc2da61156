/*
 * Declares the service for TrackAttention rows, the attention tags tied to a track record. It adds
 * paging, lookup by track id, and logical removal by ids or by track id on top of BasicService
 * CRUD.
 */
package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.TrackAttention;
import com.mirario.psychological.consultation.vo.TrackAttentionVO;

import java.util.List;
import java.util.Map;

import org.springblade.core.mp.basic.BasicService;

/**
 * 跟踪关注表 服务类
 *
 */
public interface ITrackAttentionService extends BasicService<TrackAttention> {

    /**
     * Uses a TrackAttentionVO as the filter and fills the caller's page with matching rows.
     */
    IPage<TrackAttentionVO> selectTrackAttentionPage(IPage<TrackAttentionVO> page, TrackAttentionVO trackAttention);


	/**
	 * 根据跟踪记录id，拿到关注的案例类型
	 */
	List<TrackAttentionVO> getTrackAttentionTypesByTrackId(Long trackId);

    /**
     * 逻辑删除对应记录的所有关注标签
     */
    boolean logicalRemoveByIds(Map<String,Object> param);
    /**
     * 根据trackId删除它对应的所有关注标签
     */
    boolean logicalRemoveByTrackId(Map<String,Long> param);
}
