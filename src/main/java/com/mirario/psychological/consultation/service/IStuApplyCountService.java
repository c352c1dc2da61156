package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.mirario.psychological.consultation.entity.StuApplyCount;
import com.mirario.psychological.consultation.vo.StuApplyCountVO;

import java.util.Map;

/**
 *  服务类
 *
 */
public interface IStuApplyCountService extends IService<StuApplyCount> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param stuApplyCount
	 * @return
	 */
	IPage<StuApplyCountVO> selectStuApplyCountPage(IPage<StuApplyCountVO> page, StuApplyCountVO stuApplyCount);

	/**
	 * 根据id查询
	 * @param id
	 * @return
	 */
	StuApplyCount selectStuApplyCountById(Long id);
	
	/**
	 * 记录管理的服务结果完成，并将预约完成记录 +0.5 或者 +1，
	 * 当前的scheduleId对应的scheduling的状态设置为1
	 * 更新学生的关怀级别、已预约的次数
	 * @param params
	 * @return
	 */
	boolean finishScheduleResult(Map<String, Object> params);
}
