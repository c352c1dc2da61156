/*
 * Passes paged queries, lookups by proStuId and logical removals straight to the mapper.
 */
package com.mirario.psychological.consultation.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.StuAttention;
import com.mirario.psychological.consultation.mapper.StuAttentionMapper;
import com.mirario.psychological.consultation.service.IStuAttentionService;
import com.mirario.psychological.consultation.vo.StuAttentionVO;

import java.util.List;
import java.util.Map;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 学生关注表 服务实现类
 * </p>
 */
@Service
public class StuAttentionServiceImpl extends BasicServiceImpl<StuAttentionMapper, StuAttention> implements IStuAttentionService {
    /**
	 * 分页查询
	 */
    @Override
	public IPage<StuAttentionVO> selectStuAttentionPage(IPage<StuAttentionVO> page, StuAttentionVO stuAttention) {
		// The mapper's rows become the records of the page passed in, and that same page is
		// returned.
		return page.setRecords(baseMapper.selectStuAttentionPage(page, stuAttention));
	}
	@Override
	public boolean logicalRemoveByStudentsId(Map<String, Long> params) {
		// Returns true whatever the mapper did, since the result of the removal is not checked.
		baseMapper.logicalRemoveByStudentsId(params);
		return true;
	}

	@Override
	public List<StuAttention> selectStuAttentionsByProStuId(Long proStuId) {
		return baseMapper.selectStuAttentionsByProStuId(proStuId);
	}

	@Override
	public boolean logicalRemoveByIds(Map<String, Object> params) {
		// Like the removal by student ids, this reports true without checking how many rows
		// changed.
		baseMapper.logicalRemoveByIds(params);
		return true;
	}
}
