/*
 * Stores the single active prompt text shown for student bookings and lets only a counselor admin
 * create or change it. The save looks up the non-deleted row. If there is none, it inserts the
 * given object as new; otherwise it copies just the message onto the stored row and updates it.
 * The admin's counselor id, or null, is recorded as create or update user.
 */
package com.mirario.psychological.consultation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.mirario.psychological.consultation.entity.Counselor;
import com.mirario.psychological.consultation.entity.StuPrompt;
import com.mirario.psychological.consultation.mapper.StuPromptMapper;
import com.mirario.psychological.consultation.service.IStuPromptService;
import com.mirario.psychological.consultation.util.CounselorCommonUtil;
import com.mirario.psychological.consultation.util.CounselorRoleUtil;

import org.springblade.core.log.exception.ServiceException;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.utils.DateUtil;
import org.springframework.stereotype.Service;

/**
 * 咨询师学生预约提示内容 服务实现类
 *
 */
@Service
public class StuPromptServiceImpl extends ServiceImpl<StuPromptMapper, StuPrompt> implements IStuPromptService {

	@Override
	public boolean saveOrUpdateStuPrompt(StuPrompt stuPrompt) {
		
		if(!CounselorRoleUtil.INSTANCE.isCounselorAdmin()) {
			throw new ServiceException("当前用户不是管理员角色，不可以进行操作");
		}
		
		/*counselor Id是要用作存放到创建用户那一栏*/
		Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
		
		// In MyBatis-Plus, getOne with a wrapper throws when more than one row matches, so this
		// relies on at most one non-deleted prompt.
		StuPrompt stuPromptDb = this.getOne(new LambdaQueryWrapper<StuPrompt>()
				.eq(StuPrompt::getIsDeleted, 0));
		
		if(stuPromptDb == null || stuPromptDb.getId() == null) {
			//insert
			stuPrompt.setCreateUser(counselor==null?null:counselor.getId());
			stuPrompt.setCreateTime(DateUtil.now());
			stuPrompt.setIsDeleted(0);
			this.save(stuPrompt);
		}else {
			//update
			stuPromptDb.setPromptMess(stuPrompt.getPromptMess());
			stuPromptDb.setUpdateTime(DateUtil.now());
			stuPromptDb.setUpdateUser(counselor==null?null:counselor.getId());
			
			this.updateById(stuPromptDb);
		}
		
		return true;
	}

}
