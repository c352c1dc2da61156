/*
 * Maps a Counselor entity to a CounselorVO by copying same-named properties through BeanUtil.
 */
package com.mirario.psychological.consultation.wrapper;

import com.mirario.psychological.consultation.entity.Counselor;
import com.mirario.psychological.consultation.vo.CounselorVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

public class CounselorWrapper extends BaseEntityWrapper<Counselor, CounselorVO>  {

	public static CounselorWrapper build() {
		 return new CounselorWrapper();
	}

	/**
	 * Each call creates a new VO; requireNonNull throws NullPointerException when the copy returns
	 * null.
	 */
	@Override
	public CounselorVO entityVO(Counselor counselor) {
		CounselorVO counselorVO = Objects.requireNonNull(BeanUtil.copy(counselor, CounselorVO.class));

		return counselorVO;
	}

}
