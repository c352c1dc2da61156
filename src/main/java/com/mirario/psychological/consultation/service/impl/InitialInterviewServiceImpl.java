/*
 * Serves initial-interview records in three ways. A paged search wraps the search key for LIKE and
 * lets the mapper fill the page's records. A detail lookup returns a single VO built from the
 * filter. A batch delete removes ids one at a time and returns a success message that counts
 * removed and unremoved ids.
 */
package com.mirario.psychological.consultation.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.InitialInterview;
import com.mirario.psychological.consultation.mapper.InitialInterviewMapper;
import com.mirario.psychological.consultation.service.IInitialInterviewService;
import com.mirario.psychological.consultation.vo.InitialInterviewVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.tool.api.R;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class InitialInterviewServiceImpl extends BasicServiceImpl<InitialInterviewMapper, InitialInterview> implements IInitialInterviewService {
	@Override
	public IPage<InitialInterviewVO> selectInitialInterviewPage(IPage<InitialInterviewVO> page, InitialInterviewVO initialInterview) {
		// The key is rewritten on the caller's own VO, so reusing the same object for a second
		// search wraps it again.
		if (StrUtil.isNotBlank(initialInterview.getQueryKey())) {
			initialInterview.setQueryKey("%" + initialInterview.getQueryKey() + "%");
		}
		return page.setRecords(baseMapper.selectInitialInterviewPage(page, initialInterview));
	}

	@Override
	public InitialInterviewVO getDetail(InitialInterviewVO initialInterview) {
		return baseMapper.getDetail(initialInterview);
	}
	@Override
	public R deleteByIds(List<Long> ids) {
		int cntSuccess = 0;
		int cntFail = 0;
		// A null list throws when the loop starts; an empty list reports zero deletions and zero
		// failures.
		for (Long id : ids) {
			boolean res = deleteById(id);
			if (res) {
				cntSuccess++;
			} else {
				cntFail++;
			}
		}
		// Failures still come back inside R.success. For example, ids 4 and 9 with only 4 removed
		// give 删除1条，失败1条, followed by the fixed reason text.
		return R.success(StrUtil.format("操作成功，删除{}条，失败{}条 ({})", cntSuccess, cntFail, "初始访谈表已被使用，不可删除"));
	}

	@Transactional
	boolean deleteById(Long id){
		return this.removeById(id);
	}
}
