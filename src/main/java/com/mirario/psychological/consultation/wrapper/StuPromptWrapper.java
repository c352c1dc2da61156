/*
 * Produces a StuPromptVO from a StuPrompt entity for the view layer; entityVO copies like-named
 * properties into a new VO and returns it unchanged.
 */
package com.mirario.psychological.consultation.wrapper;

import com.mirario.psychological.consultation.entity.StuPrompt;
import com.mirario.psychological.consultation.vo.StuPromptVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 提示包装类,返回视图层所需的字段
 */
public class StuPromptWrapper extends BaseEntityWrapper<StuPrompt, StuPromptVO> {

	public static StuPromptWrapper build() {
		return new StuPromptWrapper();
 	}

	@Override
	public StuPromptVO entityVO(StuPrompt stuPrompt) {
		// requireNonNull ensures this method never hands a null VO to its caller.
		StuPromptVO stuPromptVO = Objects.requireNonNull(BeanUtil.copy(stuPrompt, StuPromptVO.class));

		return stuPromptVO;
	}

}
