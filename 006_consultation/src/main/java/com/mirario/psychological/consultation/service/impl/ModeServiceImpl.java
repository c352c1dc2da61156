/*
 * Reads consultation modes and runs an admin-only batch sync of the whole mode table inside one
 * transaction. operationBatch splits the submitted list into new entries (null id) and kept ids.
 * It uses getAll to find stored rows whose ids were not submitted and logically removes them, as
 * long as getDetailSettings reports no related data. It then inserts the new entries. Submitted
 * entries that already have an id are only used to keep their rows; their fields are never written
 * back.
 */
package com.mirario.psychological.consultation.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.mirario.psychological.consultation.entity.Counselor;
import com.mirario.psychological.consultation.entity.Mode;
import com.mirario.psychological.consultation.mapper.ModeMapper;
import com.mirario.psychological.consultation.service.IModeService;
import com.mirario.psychological.consultation.util.CounselorCommonUtil;
import com.mirario.psychological.consultation.util.CounselorRoleUtil;
import com.mirario.psychological.consultation.vo.ModeOperationBatchVO;
import com.mirario.psychological.consultation.vo.ModeVO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.springblade.core.log.exception.ServiceException;
import org.springblade.core.secure.utils.AuthUtil;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 咨询方式服务实现类
 */
@Service
public class ModeServiceImpl extends ServiceImpl<ModeMapper, Mode> implements IModeService {

	/**
	 * 根据ID查询咨询方式
	 *
	 * @return 返回咨询方式，不存在或已删除时返回null
	 */
	@Override
	public Mode selectModeById(Long id) {
		Mode mode = getById(id);
		// A row flagged 1 is treated like a missing id, so the caller gets null in both cases.
		return (mode != null && mode.getIsDeleted() != 1) ? mode : null;
	}

	/**
	 * 查询咨询方式对应数据量
	 *
	 * @return 返回咨询方式集合
	 */
	@Override
	public List<ModeVO> getDetailSettings(Long id) {
		return baseMapper.getDetailSettings(id);
	}


	/**
	 * 批量保存、移除咨询方式信息
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = {Exception.class, Error.class})
	public boolean operationBatch(ModeOperationBatchVO operationmBatchVO) {

		//校验当前用户是否为管理员角色
		if (!CounselorRoleUtil.INSTANCE.isCounselorAdmin()){
			// The role check runs before any read or write, so a non-admin call changes nothing.
			throw new ServiceException("当前用户不是管理员角色，不可以进行操作");
		}

		//查询当前用户对象
		Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());

		//获取批量操作数据
		List<Mode> modes = operationmBatchVO.getOperationBatchList();

		//批量保存、批量移除
		if (modes != null && modes.size() > 0) {
			// These lists are filled only when the submitted list is non-empty; a null or empty
			// list skips the whole sync and no rows change.
			List<Mode> toSaveModes = new Vector<Mode>();
			List<Long> toRemoveModes = new Vector<Long>();
			List<Long> existIds = new Vector<Long>();
			for (Mode mode:modes) {
				// A null id marks an entry as new, and only new entries get creator, time and the
				// not-deleted flag.
				if (mode.getId() == null) {
					mode.setCreateUser(counselor == null ? null : counselor.getId());
					mode.setCreateTime(new Date());
					mode.setIsDeleted(0);
					toSaveModes.add(mode);
				} else {
					existIds.add(mode.getId());
				}
			}

			//移除原表中在批量操作方案中不存在的数据
			List<Mode> modesDb = getAll();
			// Example: stored ids 1, 2 and 3 with submitted ids 1 and 3 leaves id 2 as a removal
			// candidate; if id 2 has related data, the exception rolls back the whole call and
			// nothing is removed or saved.
			for (Mode modeDb:modesDb) {
				if (!existIds.contains(modeDb.getId())) {
					List<ModeVO> modeVOs = baseMapper.getDetailSettings(modeDb.getId());
					// The check relies on the first row returned by getDetailSettings carrying the
					// related count.
					if (modeVOs.get(0).getRelatedCount() > 0) {
						throw new ServiceException("咨询方式（"+modeDb.getModeName()+"）" + "已有绑定的数据，不可以删除");
					}
					toRemoveModes.add(modeDb.getId());
				}
			}

			//批量移除
			if (toRemoveModes != null && toRemoveModes.size() > 0) {
				// The map keys counselorId and modeIds are the parameter names read by the
				// mapper's removal statement.
				baseMapper.logicalRemoveBatch(new HashMap<String, Object>() {{
					put("counselorId", counselor == null ? null : counselor.getId());
					put("modeIds", toRemoveModes);
				}});
			}

			//保存批量操作方案
			if (toSaveModes != null && toSaveModes.size() > 0){
				this.saveBatch(toSaveModes);
			}
		}

		return true;
	}

	/**
	 * 查询所有咨询方式列表
	 *
	 * @return 返回咨询方式集合
	 */
	@Override
	public List<Mode> getAll() {
		return baseMapper.getAll();
	}
}
