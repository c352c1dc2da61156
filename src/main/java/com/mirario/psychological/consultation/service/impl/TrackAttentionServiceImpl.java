/*
 * Reads and logically removes track-attention rows through the mapper. It serves a paged query and
 * the list of attention types for one track, and it removes rows either by the ids given or by
 * track id, with both taking a parameter map.
 */
package com.mirario.psychological.consultation.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.TrackAttention;
import com.mirario.psychological.consultation.mapper.TrackAttentionMapper;
import com.mirario.psychological.consultation.service.ITrackAttentionService;
import com.mirario.psychological.consultation.vo.TrackAttentionVO;

import java.util.List;
import java.util.Map;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springframework.stereotype.Service;

/**
 * 跟踪关注
 *
 */
@Service
public class TrackAttentionServiceImpl extends BasicServiceImpl<TrackAttentionMapper, TrackAttention> implements ITrackAttentionService {

    @Override
    public IPage<TrackAttentionVO> selectTrackAttentionPage(IPage<TrackAttentionVO> page, TrackAttentionVO trackAttention) {
        return page.setRecords(baseMapper.selectTrackAttentionPage(page, trackAttention));
    }

    @Override
    public List<TrackAttentionVO> getTrackAttentionTypesByTrackId(Long trackId) {
        return baseMapper.getTrackAttentionTypesByTrackId(trackId);
    }

    /**
     * The mapper's result is ignored, so true comes back even when no row matched.
     */
    @Override
    public boolean logicalRemoveByIds(Map<String, Object> param) {
        baseMapper.logicalRemoveByIds(param);
        return true;
    }

    /**
     * Like logicalRemoveByIds, this always returns true, whatever the mapper changed.
     */
    @Override
    public boolean logicalRemoveByTrackId(Map<String, Long> param) {
        baseMapper.logicalRemoveByTrackId(param);
        return true;
    }
}
