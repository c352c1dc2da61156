/*
 * Manages consultation modes: lookups hide soft-deleted rows, and operationBatch makes the stored
 * list match a list the client submits. operationBatch checks the admin role and finds the acting
 * counselor. It splits the request into new rows and kept ids, then uses getAll to find stored
 * modes missing from the request. Each of those is checked through the same detail query that
 * getDetailSettings uses. Only after that does it run the logical remove and the batch insert, all
 * in one transaction.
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

import org.springblade.core.secure.utils.AuthUtil;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 服务实现类
 */
@Service
public class ModeServiceImpl extends ServiceImpl<ModeMapper, Mode> implements IModeService {
    @Override
    public Mode selectModeById(Long id) {
        Mode mode = getById(id);
        // A row whose isDeleted flag is 1 is treated as not found, so callers get null for both
        // missing and soft-deleted modes.
        return mode != null && mode.getIsDeleted() != 1 ? mode : null;
    }

    @Override
    public List<ModeVO> getDetailSettings(Long id) {
        // Passes the id straight to the mapper; operationBatch reads relatedCount from the first
        // element of this same query.
        return baseMapper.getDetailSettings(id);
    }

    /**
     * Treats the request as the complete list of modes. Items without an id are inserted, items
     * with an id are kept, and every stored mode whose id is missing is logically removed. A null
     * list changes nothing. Any exception, checked or not, rolls back the batch.
     */
    @Override
    @Transactional(readOnly = false, rollbackFor = {Exception.class, Error.class})
    public boolean operationBatch(ModeOperationBatchVO operationmBatchVO) {

        // The role check runs before anything is read or written, so a non-admin call fails with
        // no side effects.
        if (!CounselorRoleUtil.INSTANCE.isCounselorAdmin()) {
            throw new RuntimeException("当前用户不是管理员角色，不可以进行操作");
        }

        // The counselor may be null; every later use guards for this and stores a null user id
        // instead.
        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());


        List<Mode> modes = operationmBatchVO.getOperationBatchList();
        if (modes != null) {
            List<Mode> toSaveModes = new Vector<>();
            List<Long> toRemoveModes = new Vector<>();
            List<Long> existIds = new Vector<>();

            // Ids are collected only for comparison; modes that carry an id are neither updated
            // nor re-saved. New modes are stamped with creator, time and isDeleted 0 here.
            for (Mode mode : modes) {
                if (mode.getId() == null) {
                    mode.setCreateUser(counselor == null ? null : counselor.getId());
                    mode.setCreateTime(new Date());
                    mode.setIsDeleted(0);
                    toSaveModes.add(mode);
                } else {
                    existIds.add(mode.getId());
                }
            }

            // Example: the stored ids are {1,2,3} and the request holds id 1 plus one item without
            // an id. Ids 2 and 3 are checked and queued for removal, and the new item is queued
            // for insert.
            List<Mode> modesDb = getAll();

            for (Mode modeDb : modesDb) {
                if (!existIds.contains(modeDb.getId())) {
                    //进一步判断，是否该被删除了
                    List<ModeVO> modeVOs = baseMapper.getDetailSettings(modeDb.getId());
                    // Throwing here rolls back the whole transaction. No mode is removed and none
                    // is inserted, even for items that were checked earlier.
                    if (modeVOs.get(0).getRelatedCount() > 0) {
                        throw new RuntimeException("咨询方式（" + modeDb.getModeName() + "）已有绑定的数据，不可以删除");
                    }
                    toRemoveModes.add(modeDb.getId());
                }
            }

            if (toRemoveModes != null && toRemoveModes.size() > 0) {
                // The anonymous HashMap captures the effectively final counselor and
                // toRemoveModes. The mapper gets the ids under modeIds and the acting counselor id
                // under counselorId.
                baseMapper.logicalRemoveBatch(new HashMap<String, Object>() {{
                    put("counselorId", counselor == null ? null : counselor.getId());
                    put("modeIds", toRemoveModes);
                }});
            }

            if (toSaveModes != null && toSaveModes.size() > 0) {
                // Inserts run after removals, so the new rows are not in the list of stored modes
                // that was compared.
                saveBatch(toSaveModes);
            }
        }

        return true;
    }

    @Override
    public List<Mode> getAll() {
        return baseMapper.getAll();
    }
}
