/*
 * Converts RegisterForm entities to RegisterFormVO by copying same-named properties; build()
 * returns a new wrapper each time.
 */
package com.mirario.psychological.consultation.wrapper;

import com.mirario.psychological.consultation.entity.RegisterForm;
import com.mirario.psychological.consultation.vo.RegisterFormVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

public class RegisterFormWrapper extends BaseEntityWrapper<RegisterForm, RegisterFormVO>  {

	public static RegisterFormWrapper build() {
		 return new RegisterFormWrapper();
	}

	/**
	 * If BeanUtil.copy returns null, requireNonNull throws NullPointerException so callers never
	 * receive a null VO.
	 */
	@Override
	public RegisterFormVO entityVO(RegisterForm registerForm) {
		RegisterFormVO registerFormVO = Objects.requireNonNull(BeanUtil.copy(registerForm, RegisterFormVO.class));

		return registerFormVO;
	}

}
