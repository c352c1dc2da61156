/*
 * Maintains the set of attention levels. Simple reads go straight to the mapper. operationBatch
 * treats the caller's list as the full desired set and compares it with every stored row, then
 * inserts, updates or logically removes rows inside one transaction. A private helper drops update
 * entries whose name and colour already match the stored row.
 */
package com.mirario.psychological.consultation.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.mirario.psychological.consultation.entity.AttentionLevel;
import com.mirario.psychological.consultation.entity.Counselor;
import com.mirario.psychological.consultation.mapper.AttentionLevelMapper;
import com.mirario.psychological.consultation.service.IAttentionLevelService;
import com.mirario.psychological.consultation.util.CounselorCommonUtil;
import com.mirario.psychological.consultation.util.CounselorRoleUtil;
import com.mirario.psychological.consultation.vo.AttentionLevelOperationBatchVO;
import com.mirario.psychological.consultation.vo.AttentionLevelVO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.springblade.core.secure.utils.AuthUtil;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 *  服务实现类
 *
 */
@Service
public class AttentionLevelServiceImpl extends ServiceImpl<AttentionLevelMapper, AttentionLevel> implements IAttentionLevelService {

	@Override
	public IPage<AttentionLevelVO> selectAttentionLevelPage(IPage<AttentionLevelVO> page,
			AttentionLevelVO attentionLevel) {
		// The page object goes to the mapper so the query is paged, and the rows it returns become
		// the page's records.
		return page.setRecords(baseMapper.selectAttentionLevelPage(page, attentionLevel));
	}

	@Override
	public AttentionLevel selectAttentionLevelById(Long id) {
		AttentionLevel attentionLevel = this.getById(id);
		// A row flagged isDeleted = 1 counts as absent, so a logically removed level returns null,
		// the same as a missing id.
		return attentionLevel != null && attentionLevel.getIsDeleted() != 1? attentionLevel : null;
	}

	@Override
	public List<AttentionLevelVO> searchAttentionLevelSetting(Long attentionLevelId) {
		return baseMapper.searchAttentionLevelSetting(attentionLevelId);
	}

	@Override
	public List<AttentionLevel> getAll() {
		return baseMapper.getAll();
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = {Error.class, Exception.class})
	public boolean operationBatch(AttentionLevelOperationBatchVO attentionLevelOperationBatchVO) {
		//校验当前是否是管理员
		if (!CounselorRoleUtil.INSTANCE.isCounselorAdmin()) {
			throw new RuntimeException("当前用户不是管理员角色，不可以进行操作");
		}
		// The counselor may be null, and then the creator, updater and remover ids are all null.
		Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount((AuthUtil.getUserAccount()));
		List<AttentionLevel> attentionLevels = attentionLevelOperationBatchVO.getOperationBatchList();
		// A null or empty list returns true without touching any stored row, so it never removes
		// every level.
		if (attentionLevels != null && attentionLevels.size() > 0) {
			//具体的插入或者更新信息
			List<AttentionLevel> toSaveLevels = new Vector<>();
			List<Long> toRemoveLevels = new Vector<>();
			List<AttentionLevel> toUpdateLevels = new Vector<>();
			List<Long> existIds = new Vector<>();
			for (AttentionLevel level : attentionLevels) {
				// A null id marks a new row, and any id marks an existing row to keep. Example:
				// incoming [new, id 3 unchanged, id 5 renamed] against stored rows 3, 5 and 7
				// inserts one row, updates only 5 and tries to remove 7.
				if (level.getId() == null) {
					//添加对象
					level.setCreateUser(counselor == null ? null : counselor.getId());
					level.setCreateTime(new Date());
					level.setIsDeleted(0);
					toSaveLevels.add(level);
				} else {
					//存在的id
					existIds.add(level.getId());
					//更新对象
					level.setUpdateUser(counselor == null ? null : counselor.getId());
					level.setUpdateTime(new Date());
					level.setTenantId(null);
					level.setIsDeleted(0);
					toUpdateLevels.add(level);
				}
			}
			// Stored rows missing from the incoming ids are removal candidates. A level still
			// bound to data (relatedCount above zero) stops the whole batch with an error before
			// any write.
			List<AttentionLevel> attentionLevelsDb = this.getAll();
			for (AttentionLevel levelDb : attentionLevelsDb) {
				if (!existIds.contains(levelDb.getId())) {
					List<AttentionLevelVO> attentionLevelVOs = baseMapper.searchAttentionLevelSetting(levelDb.getId());
					if (attentionLevelVOs.get(0).getRelatedCount() > 0) {
						throw new RuntimeException("咨询方式（" + levelDb.getLevelName() + "）已有绑定的数据，不可以删除");
					} else {
						toRemoveLevels.add(levelDb.getId());
					}
				} else {//如果前端的价值没有什么改变
					// The level is in both lists, so it is compared with its stored values and an
					// unchanged row is not rewritten.
					checkToUpdateList(toUpdateLevels, levelDb);
				}
			}
			// Writes run in the order remove, update, save, all inside the transaction, so a
			// failure rolls back the earlier steps.
			if (toRemoveLevels != null && toRemoveLevels.size() > 0) {
				//删除
				baseMapper.logicalRemoveBatch(new HashMap<String, Object>() {
					{
						put("counselorId", counselor == null ? null : counselor.getId());
						put("attentionLevelIds", toRemoveLevels);
					}
				});
			}
			if (toUpdateLevels != null && toUpdateLevels.size() > 0) {
				//更新
				this.updateBatchById(toUpdateLevels);
			}
			if (toSaveLevels != null && toSaveLevels.size() > 0) {
				//保存
				this.saveBatch(toSaveLevels);
			}
		}
		return true;
	}

	/**
	 * Removes at most one entry from toUpdateLevels: the one whose id, levelName and colorCode all
	 * equal those of levelDb.
	 */
	private void checkToUpdateList(List<AttentionLevel> toUpdateLevels, AttentionLevel levelDb) {
		for (AttentionLevel level : toUpdateLevels) {
			//如果前端的价值没有什么改变，就删除更新集合里面的
			if (level.getId().longValue() == levelDb.getId().longValue() && level.getLevelName().equals(levelDb.getLevelName()) && level.getColorCode().equals(levelDb.getColorCode())) {
				toUpdateLevels.remove(level);
				// The loop must stop right after the removal, because going on with the for-each
				// iterator after changing the list would throw ConcurrentModificationException.
				break;
			}
		}
	}
}
