/*
 * Serves tracking-record file rows, with each method passing its arguments straight to the mapper,
 * where the paging and the two logical-removal statements are defined. The track service calls the
 * removal methods with a map that carries the updating user and either the track id or a list of
 * file ids.
 */
package com.mirario.psychological.consultation.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.TrackFile;
import com.mirario.psychological.consultation.mapper.TrackFileMapper;
import com.mirario.psychological.consultation.service.ITrackFileService;
import com.mirario.psychological.consultation.vo.TrackFileVO;

import java.util.List;
import java.util.Map;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springframework.stereotype.Service;

/**
 * @description: 跟踪文件实现类
 */
@Service
public class TrackFileServiceImpl extends BasicServiceImpl<TrackFileMapper, TrackFile> implements ITrackFileService {

	@Override
	public IPage<TrackFileVO> selectTrackFilePage(IPage<TrackFileVO> page, TrackFileVO trackFile) {
		// The mapper takes the page for its limits and returns the rows, which are stored on that
		// same page object before it is returned.
		return page.setRecords(this.baseMapper.selectTrackFilePage(page, trackFile));
	}

	@Override
	public List<TrackFile> searchByTrackId(Long trackId) {
		return this.baseMapper.searchByTrackId(trackId);
	}

	@Override
	public boolean logicalRemoveByTrackId(Map<String, Long> param) {
		// The mapper's affected-row count is ignored, so true comes back even when no file
		// matched.
		this.baseMapper.logicalRemoveByTrackId(param);
		return true;
	}

	@Override
	public boolean logicalRemoveByIds(Map<String, Object> param) {
		this.baseMapper.logicalRemoveByIds(param);
		return true;
	}

}
