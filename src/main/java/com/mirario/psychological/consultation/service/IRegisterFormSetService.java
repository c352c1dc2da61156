/*
 * BladeX BasicService contract for RegisterFormSet records. It provides a paged and an unpaged
 * query over the same RegisterFormSetVO filter, an update guarded by the duplicate check its
 * comment describes, a combined save-or-update, and delete by id.
 */
package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.RegisterFormSet;
import com.mirario.psychological.consultation.vo.RegisterFormSetVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;

/**
 * 预约表设置 服务类
 *
 */
public interface IRegisterFormSetService extends BasicService<RegisterFormSet> {
	/**
	 * 分页
	 * @param page
	 * @param registerFormVO
	 * @return
	 */
	IPage<RegisterFormSetVO> selectRegisterFormSetPage(IPage<RegisterFormSetVO> page, RegisterFormSetVO registerFormVO);

	/**
	 * Unpaged counterpart of selectRegisterFormSetPage, using the same filter. Interface methods
	 * are implicitly public, so the modifier has no effect.
	 */
	public List<RegisterFormSetVO> getList(RegisterFormSetVO registerFormVO);

	/**
	 * 根据中心id和name判断修改重复
	 * @param registerFormSet
	 * @return
	 */
	boolean updateRegisterForm(RegisterFormSet registerFormSet);

	/**
	 * Entry point separate from updateRegisterForm, taking the same entity.
	 */
	public boolean saveOrUpdateForm(RegisterFormSet registerFormSet);

    /**
     * Deletes by one Long id, whose parameter is named studentId.
     */
    boolean deleteById(Long studentId);
}
