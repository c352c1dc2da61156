/*
 * Maps a Students entity to a StudentsVO for the view layer by plain property copy.
 */
package com.mirario.psychological.consultation.wrapper;

import com.mirario.psychological.consultation.entity.Students;
import com.mirario.psychological.consultation.vo.StudentsVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 学生信息实体类包装类,返回视图层所需的字段
 *
 */
public class StudentsWrapper extends BaseEntityWrapper<Students, StudentsVO> {

	/**
	 * Returns a new wrapper; instances share no state.
	 */
	public static StudentsWrapper build() {
		return new StudentsWrapper();
	}

	/**
	 * Fields present only on the VO keep their default values.
	 */
	@Override
	public StudentsVO entityVO(Students students) {
		// A null copy result raises a NullPointerException.
		StudentsVO studentsVO = Objects.requireNonNull(BeanUtil.copy(students, StudentsVO.class));

		return studentsVO;
	}

}
