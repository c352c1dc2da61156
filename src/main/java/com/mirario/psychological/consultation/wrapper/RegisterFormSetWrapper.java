/*
 * Maps a RegisterFormSet entity onto a RegisterFormSetVO by property copy, so the view gets the
 * entity's fields unchanged.
 */
package com.mirario.psychological.consultation.wrapper;

import com.mirario.psychological.consultation.entity.RegisterFormSet;
import com.mirario.psychological.consultation.vo.RegisterFormSetVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 预约登记表设置实体类包装类,返回视图层所需的字段
 *
 */
public class RegisterFormSetWrapper extends BaseEntityWrapper<RegisterFormSet, RegisterFormSetVO> {

	/**
	 * Factory for a new wrapper; no fields are shared between instances.
	 */
	public static RegisterFormSetWrapper build() {
		return new RegisterFormSetWrapper();
	}

	/**
	 * Only same-named properties carry over; nothing else is computed or added.
	 */
	@Override
	public RegisterFormSetVO entityVO(RegisterFormSet registerFormSet) {
		// requireNonNull makes a null copy result throw instead of returning null.
		RegisterFormSetVO registerFormSetVO = Objects.requireNonNull(BeanUtil.copy(registerFormSet, RegisterFormSetVO.class));

		return registerFormSetVO;
	}

}
