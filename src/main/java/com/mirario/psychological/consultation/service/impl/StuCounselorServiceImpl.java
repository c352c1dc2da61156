/*
 * Serves paged queries of student counselor records by handing the page and the filter VO to the
 * mapper.
 */
package com.mirario.psychological.consultation.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.StuCounselor;
import com.mirario.psychological.consultation.mapper.StuCounselorMapper;
import com.mirario.psychological.consultation.service.IStuCounselorService;
import com.mirario.psychological.consultation.vo.StuCounselorVO;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 学生辅导员 服务实现类
 * </p>
 */
@Service
public class StuCounselorServiceImpl extends BasicServiceImpl<StuCounselorMapper, StuCounselor> implements IStuCounselorService {
    /**
	 * 分页查询
	 */
    @Override
	public IPage<StuCounselorVO> selectStuCounselorPage(IPage<StuCounselorVO> page, StuCounselorVO stuCounselor) {
		// Unlike the other services here, no query key is wrapped: the filter is passed as given,
		// and the rows become the records of the returned page.
		return page.setRecords(baseMapper.selectStuCounselorPage(page, stuCounselor));
	}
}
