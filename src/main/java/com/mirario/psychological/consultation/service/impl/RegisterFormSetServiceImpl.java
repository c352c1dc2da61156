/*
 * Pages and lists register form settings and saves them. The mapper's updateRegisterForm is called
 * before any setting is enabled, whether by an update that sets the enable flag to "1" or by a new
 * insert, which is always enabled. Writes run in transactions that roll back on any exception, so
 * the mapper update and the row write commit or fail together.
 */
package com.mirario.psychological.consultation.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.RegisterFormSet;
import com.mirario.psychological.consultation.mapper.RegisterFormSetMapper;
import com.mirario.psychological.consultation.service.IRegisterFormSetService;
import com.mirario.psychological.consultation.vo.RegisterFormSetVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 登记表设置表 服务实现类
 * </p>
 */
@Service
public class RegisterFormSetServiceImpl extends BasicServiceImpl<RegisterFormSetMapper, RegisterFormSet> implements IRegisterFormSetService {
    /**
	 * 分页查询
	 */
    @Override
	public IPage<RegisterFormSetVO> selectRegisterFormSetPage(IPage<RegisterFormSetVO> page, RegisterFormSetVO registerFormSet) {
		// The key is wrapped in percent signs for a LIKE match, so "form" becomes "%form%".
		if (StrUtil.isNotBlank(registerFormSet.getQueryKey())) {
			registerFormSet.setQueryKey("%" + registerFormSet.getQueryKey() + "%");
		}
		return page.setRecords(baseMapper.selectRegisterFormSetPage(page, registerFormSet));
	}

	/**
	 * 不分页查询
	 */
	@Override
	public List<RegisterFormSetVO> getList(RegisterFormSetVO registerFormSet) {
		// Unlike the paged query, this passes the key unchanged and uses a null page, so no paging
		// applies.
		return baseMapper.selectRegisterFormSetPage(null,  registerFormSet);
	}

	/**
	 * 更新(启用选择)
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public boolean updateRegisterForm(RegisterFormSet registerFormSet) {
		//更新登记表设置，只能启用一份登记表，所有首先更改所有登记表启用状态为禁用
		if("1".equals(registerFormSet.getIsEnable())){
			// Only a request to enable triggers the mapper-wide update; any other value updates
			// just this row.
			baseMapper.updateRegisterForm();
		}
			return updateById(registerFormSet);
	}

	/**
	 * 添加or编辑
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public boolean saveOrUpdateForm(RegisterFormSet registerFormSet) {
		//更新
		if(registerFormSet!=null&&registerFormSet.getId()!=null){
			// A record with an id is updated as given, without the mapper-wide update, even if it
			// sets itself enabled.
			return updateById(registerFormSet);
		}else{
			//更新原先配置的登记表全部禁用，新的设置启用
			baseMapper.updateRegisterForm();
			registerFormSet.setIsEnable("1");
			return save(registerFormSet);
		}
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public boolean deleteById(Long id) {
		return removeById(id);
	}

}
