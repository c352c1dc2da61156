/*
 * Keeps one student visit notice, and only a counselor admin can change it. The first non-deleted
 * notice is looked up, then either the submitted notice is inserted as new or only the stored
 * notice's message text is replaced. The current user's counselor id is stamped as creator or
 * updater.
 */
package com.mirario.psychological.consultation.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.mirario.psychological.consultation.entity.Counselor;
import com.mirario.psychological.consultation.entity.StuPrompt;
import com.mirario.psychological.consultation.mapper.StuPromptMapper;
import com.mirario.psychological.consultation.service.IStuPromptService;
import com.mirario.psychological.consultation.util.CounselorCommonUtil;
import com.mirario.psychological.consultation.util.CounselorRoleUtil;

import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.utils.DateUtil;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 学生来访须知 服务实现类
 * </p>
 *
 */
@Service
public class StuPromptServiceImpl extends ServiceImpl<StuPromptMapper, StuPrompt> implements IStuPromptService {

    @Override
    public boolean saveOrUpdateStuPrompt(StuPrompt stuPrompt) {
        // The role check runs before any database access, so a non-admin gets a RuntimeException
        // and nothing is read or written.
        if(!CounselorRoleUtil.INSTANCE.isCounselorAdmin()){
            throw new RuntimeException("当前用户不是管理员角色，不可以进行操作");
        }
        // An admin who has no counselor record gets a null here, and the create or update user is
        // then stored as null rather than failing.
        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        StuPrompt stuPromptDb = getOne(Wrappers.<StuPrompt>lambdaQuery()
            .eq(StuPrompt::getIsDeleted,0)
        );
        // The table is treated as holding one live notice, so a notice is inserted only when no
        // non-deleted row exists.
        if(stuPromptDb == null || stuPromptDb.getId() == null){
            stuPrompt.setCreateUser(counselor == null ? null: counselor.getId());
            stuPrompt.setCreateTime(DateUtil.now());
            stuPrompt.setIsDeleted(0);
            save(stuPrompt);
        }else{
            // On update only the message text is taken from the input, and any other fields the
            // caller sent are ignored.
            stuPromptDb.setPromptMess(stuPrompt.getPromptMess());
            stuPromptDb.setUpdateTime(DateUtil.now());
            stuPromptDb.setUpdateUser(counselor == null ? null : counselor.getId());
            updateById(stuPromptDb);
        }
        return true;
    }
}
