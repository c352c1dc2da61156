/*
 * Serves follow-up records in three ways. A paged search turns the search key into a LIKE pattern
 * before handing the page and filter to the mapper. A detail lookup returns every matching row as
 * a list. A batch delete removes ids one at a time and reports how many were removed and how many
 * were not.
 */
package com.mirario.psychological.consultation.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.FollowUp;
import com.mirario.psychological.consultation.mapper.FollowUpMapper;
import com.mirario.psychological.consultation.service.IFollowUpService;
import com.mirario.psychological.consultation.vo.FollowUpVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.tool.api.R;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class FollowUpServiceImpl extends BasicServiceImpl<FollowUpMapper, FollowUp> implements IFollowUpService {
	@Override
	public IPage<FollowUpVO> selectFollowUpPage(IPage<FollowUpVO> page, FollowUpVO followUp) {
		// The caller's object is changed in place, so a VO passed through twice gets its key
		// wrapped twice.
		if (StrUtil.isNotBlank(followUp.getQueryKey())) {
			followUp.setQueryKey("%" + followUp.getQueryKey() + "%");
		}
		return page.setRecords(baseMapper.selectFollowUpPage(page, followUp));
	}

	@Override
	public List<FollowUpVO> getDetail(FollowUpVO followUp) {
		return baseMapper.getDetail(followUp);
	}
	@Override
	public R deleteByIds(List<Long> ids) {
		int cntSuccess = 0;
		int cntFail = 0;
		// ids must not be null; an empty list yields a message with zero deletions and zero
		// failures.
		for (Long id : ids) {
			boolean res = deleteById(id);
			if (res) {
				cntSuccess++;
			} else {
				cntFail++;
			}
		}
		// R.success is returned whatever the counts. For example, three ids where one removeById
		// returns false give 删除2条，失败1条, and the fixed reason text is appended regardless of the
		// fail count.
		return R.success(StrUtil.format("操作成功，删除{}条，失败{}条 ({})", cntSuccess, cntFail, "跟踪回访表已被使用，不可删除"));
	}

	@Transactional
	boolean deleteById(Long id){
		return this.removeById(id);
	}


}
