/*
 * Turns CounselorCampus entities into CounselorCampusVO objects by property copy, with build()
 * giving a fresh wrapper per use.
 */
package com.mirario.psychological.consultation.wrapper;

import com.mirario.psychological.consultation.entity.CounselorCampus;
import com.mirario.psychological.consultation.vo.CounselorCampusVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

public class CounselorCampusWrapper extends BaseEntityWrapper<CounselorCampus, CounselorCampusVO>  {

	public static CounselorCampusWrapper build() {
		 return new CounselorCampusWrapper();
	}

	/**
	 * A null copy result fails fast with NullPointerException from requireNonNull instead of
	 * passing null to the caller.
	 */
	@Override
	public CounselorCampusVO entityVO(CounselorCampus counselorCampus) {
		CounselorCampusVO counselorCampusVO = Objects.requireNonNull(BeanUtil.copy(counselorCampus, CounselorCampusVO.class));

		return counselorCampusVO;
	}

}
