/*
 * BladeX BasicService contract for student attention points. It offers a paged query, a lookup by
 * student id, and two logical removals: one by student and one by a set of ids.
 */
package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.StuAttention;
import com.mirario.psychological.consultation.vo.StuAttentionVO;

import java.util.List;
import java.util.Map;

import org.springblade.core.mp.basic.BasicService;

/**
 * 学生关注点表 服务类
 *
 */
public interface IStuAttentionService extends BasicService<StuAttention> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param stuAttention
	 * @return
	 */
	IPage<StuAttentionVO> selectStuAttentionPage(IPage<StuAttentionVO> page, StuAttentionVO stuAttention);


	/**
	 * The Map<String, Long> parameter can carry only Long values, whereas logicalRemoveByIds below
	 * accepts a Map<String, Object>.
	 */
	boolean logicalRemoveByStudentsId(Map<String, Long> map);

	/**
	 * 根据问题学生id获取所有关注点
	 * @param proStuId
	 * @return
	 */
	List<StuAttention> selectStuAttentionsByProStuId(Long proStuId);

	/**
	 * 根据id批量删除
	 * @param map
	 * @return
	 */
	boolean logicalRemoveByIds(Map<String, Object> map);
}
