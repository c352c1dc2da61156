/*
 * Serves paged, by-id and full-list queries for attention levels and a transactional, admin-only
 * batch sync. The sync inserts entries with a null id, and updates entries with an id unless
 * checkToUpdateList finds their name and color unchanged. Stored rows missing from the submitted
 * list are logically removed, unless searchAttentionLevelSetting reports related data. Removal
 * runs first, then updates, then inserts.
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

import org.springblade.core.log.exception.ServiceException;
import org.springblade.core.secure.utils.AuthUtil;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 关注级别设置 服务实现类
 */
@Service
public class AttentionLevelServiceImpl extends ServiceImpl<AttentionLevelMapper, AttentionLevel> implements IAttentionLevelService {

	/**
	 * 查询关注级别设置列表
	 *
	 * @param page  分页信息 包含排序
	 * @param attentionLevel 关注级别设置 查询条件数据
	 * @return 返回关注级别设置集合
	 */
	@Override
	public IPage<AttentionLevelVO> selectAttentionLevelPage(IPage<AttentionLevelVO> page, AttentionLevelVO attentionLevel) {
		// The same page object is passed to the mapper and receives its records, so the caller
		// gets back the page it supplied.
		return page.setRecords(baseMapper.selectAttentionLevelPage(page, attentionLevel));
	}
	
	/**
	 * 根据ID查询关注级别设置
	 *
	 * @return 返回关注级别设置，不存在或已删除时返回null
	 */
	@Override
	public AttentionLevel selectAttentionLevelById(Long id) {
		AttentionLevel attentionLevel = getById(id);
		return (attentionLevel != null && attentionLevel.getIsDeleted() != 1) ? attentionLevel : null;
	}

	/**
	 * 查询关注级别设置对应数据量
	 *
	 * @param attentionLevelId
	 * @return 返回关注级别设置集合
	 */
	@Override
	public List<AttentionLevelVO> searchAttentionLevelSetting(Long attentionLevelId) {
		return baseMapper.searchAttentionLevelSetting(attentionLevelId);
	}

	/**
	 * 查询所有关注级别设置列表
	 *
	 * @return 返回关注级别设置集合
	 */
	@Override
	public List<AttentionLevel> getAll() {
		return baseMapper.getAll();
	}

	/**
	 * Unlike the mode sync, only a null list is skipped. An empty list leaves existIds empty, so
	 * every stored level becomes a removal candidate and is removed if nothing is bound to it.
	 */
	@Override
	@Transactional(readOnly = false,rollbackFor = {Error.class,Exception.class})
	public boolean operationBatch(AttentionLevelOperationBatchVO attentionLevelOperationBatchVO) {

		//校验当前用户是否为管理员角色
		if (!CounselorRoleUtil.INSTANCE.isCounselorAdmin()){
			throw new ServiceException("当前用户不是管理员角色，不可以进行操作");
		}

		//查询当前用户对象
		Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());

		//获取批量操作数据
		List<AttentionLevel> attentionLevels = attentionLevelOperationBatchVO.getOperationBatchList();

		//批量保存、批量移除、批量更新
		if (attentionLevels != null) {
			List<AttentionLevel> toSaveLevels = new Vector<AttentionLevel>();
			List<Long> toRemoveLevels = new Vector<Long>();
			List<AttentionLevel> toUpdateLevels = new Vector<AttentionLevel>();
			List<Long> existIds = new Vector<Long>();
			for (AttentionLevel level:attentionLevels) {
				if (level.getId() == null) {
					level.setCreateUser(counselor == null ? null : counselor.getId());
					level.setCreateTime(new Date());
					level.setIsDeleted(0);
					toSaveLevels.add(level);
				} else {
					existIds.add(level.getId());
					// Each entry with an id is first queued for update with updater and time set,
					// tenantId cleared to null and the deleted flag reset. It may be dropped later
					// if nothing changed.
					level.setUpdateUser(counselor == null ? null : counselor.getId());
					level.setUpdateTime(new Date());
					level.setTenantId(null);
					level.setIsDeleted(0);
					toUpdateLevels.add(level);
				}
			}

			//移除原表中在批量操作方案中不存在的数据
			List<AttentionLevel>  attentionLevelsDb = getAll();
			// Each stored row is either checked for removal or, when its id was submitted,
			// compared against the queued update.
			for (AttentionLevel levelDb:attentionLevelsDb) {
				if (!existIds.contains(levelDb.getId())) {
					List<AttentionLevelVO> attentionLevelVOs = baseMapper.searchAttentionLevelSetting(levelDb.getId());
					// One level with related data aborts the whole batch, and the transaction
					// rolls back.
					if (attentionLevelVOs.get(0).getRelatedCount() > 0){
						throw new ServiceException("咨询方式（"+levelDb.getLevelName()+"）" + "已有绑定的数据，不可以删除");
					}
					toRemoveLevels.add(levelDb.getId());
				} else {
					//检查要更新的数据是否都有必要更新
					checkToUpdateList(toUpdateLevels, levelDb);
				}
			}

			//批量移除
			if (toRemoveLevels != null && toRemoveLevels.size() > 0) {
				baseMapper.logicalRemoveBatch(new HashMap<String, Object>() {{
					put("counselorId", counselor == null ? null : counselor.getId());
					put("attentionLevelIds", toRemoveLevels);
				}});
			}

			//批量更新
			if (toUpdateLevels != null && toUpdateLevels.size() > 0) {
				// Only entries that survived checkToUpdateList are written here.
				this.updateBatchById(toUpdateLevels);
			}

			//保存批量操作方案
			if (toSaveLevels != null && toSaveLevels.size() > 0){
				this.saveBatch(toSaveLevels);
			}
		}
		return true;
	}

	/**
	 * Drops the first queued update whose id, level name and color code all equal the stored row,
	 * so unchanged levels are not rewritten. For example, a submitted id 5 with the stored name
	 * and color is removed from the list, while the same id with a new color stays queued.
	 */
	private void checkToUpdateList(List<AttentionLevel> toUpdateLevels, AttentionLevel levelDb) {
		AttentionLevel tobeRemoveItem = null;
		for (AttentionLevel level:toUpdateLevels) {
			// Because one side is a primitive long, the comparison unboxes and compares values
			// rather than Long object identity.
			if (level.getId() == levelDb.getId().longValue()
					&& (level.getLevelName().equals(levelDb.getLevelName()))
					&& level.getColorCode().equals(levelDb.getColorCode())) {
				tobeRemoveItem = level;
				break;
			}
		}
		if (tobeRemoveItem != null) {
			toUpdateLevels.remove(tobeRemoveItem);
		}
	}
}
