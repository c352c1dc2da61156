package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.StuCounselor;
import com.mirario.psychological.consultation.vo.StuCounselorVO;

import org.springblade.core.mp.basic.BasicService;

/**
 * 学生所属辅导员关系表 服务类
 *
 */
public interface IStuCounselorService extends BasicService<StuCounselor> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param stuCounselor
	 * @return
	 */
	IPage<StuCounselorVO> selectStuCounselorPage(IPage<StuCounselorVO> page, StuCounselorVO stuCounselor);

}
