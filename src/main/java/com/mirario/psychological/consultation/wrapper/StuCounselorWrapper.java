/*
 * Converts a StuCounselor entity into a StuCounselorVO by copying same-named properties, with
 * nothing else filled in.
 */
package com.mirario.psychological.consultation.wrapper;

import com.mirario.psychological.consultation.entity.StuCounselor;
import com.mirario.psychological.consultation.vo.StuCounselorVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 班级管理导师和学生班内成员的关系实体类包装类,返回视图层所需的字段
 *
 */
public class StuCounselorWrapper extends BaseEntityWrapper<StuCounselor, StuCounselorVO> {

	/**
	 * Creates a fresh, stateless wrapper.
	 */
	public static StuCounselorWrapper build() {
		return new StuCounselorWrapper();
	}

	/**
	 * Copies the entity's properties into a new StuCounselorVO and returns it.
	 */
	@Override
	public StuCounselorVO entityVO(StuCounselor stuCounselor) {
		// If the copy is null, requireNonNull throws a NullPointerException here.
		StuCounselorVO stuCounselorVO = Objects.requireNonNull(BeanUtil.copy(stuCounselor, StuCounselorVO.class));

		return stuCounselorVO;
	}

}
