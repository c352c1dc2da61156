package org.springblade.core.mp.basic;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.AuthUtil;

import java.util.Date;

/**
 * Stand-in for the platform's base service implementation: saving fills the audit columns of a BasicEntity.
 */
public class BasicServiceImpl<M extends BaseMapper<T>, T> extends ServiceImpl<M, T> implements BasicService<T> {

	@Override
	public boolean save(T entity) {
		if (entity instanceof BasicEntity) {
			BasicEntity basic = (BasicEntity) entity;
			BladeUser user = AuthUtil.getUser();
			if (basic.getCreateUser() == null && user != null) {
				basic.setCreateUser(user.getUserId());
			}
			if (basic.getCreateTime() == null) {
				basic.setCreateTime(new Date());
			}
			if (basic.getIsDeleted() == null) {
				basic.setIsDeleted(0);
			}
		}
		return super.save(entity);
	}

	@Override
	public boolean updateById(T entity) {
		if (entity instanceof BasicEntity) {
			BasicEntity basic = (BasicEntity) entity;
			BladeUser user = AuthUtil.getUser();
			if (user != null) {
				basic.setUpdateUser(user.getUserId());
			}
			basic.setUpdateTime(new Date());
		}
		return super.updateById(entity);
	}
}
