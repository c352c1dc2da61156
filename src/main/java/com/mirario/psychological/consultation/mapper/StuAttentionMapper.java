package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.StuAttention;
import com.mirario.psychological.consultation.vo.StuAttentionVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 学生关注类型 Mapper 接口
 *
 */
public interface StuAttentionMapper extends BaseMapper<StuAttention> {

	/**
	 * 自定义分页
	 *
	 * @param page    分页参数
	 * @return List<StuAttentionVO>
	 */
	List<StuAttentionVO> selectStuAttentionPage(IPage page, StuAttentionVO stuAttention);

	/**
	 * 查询学生的关注详情
	 *
	 * @param studentId
	 * @return List<StuAttentionVO>
	 */
	List<StuAttentionVO> selectStuAttentionTypeDetailByStuId(Long studentId);

	/**
	 * 更新deleted字段
	 *
	 * @param deleteStuIds 参数
	 */
	void logicalRemoveByStudentsId(Map<String, Long> deleteStuIds);

	/**
	 * 根据档案id查询学生关注类型数据
	 * @param proStuId 档案id
	 * @return List<StuAttention>
	 */
	List<StuAttention> selectStuAttentionsByProStuId(@Param("proStuId") Long proStuId);

	/**
	 * 批量逻辑删除
	 *
	 * @param params 参数
	 */
	public void logicalRemoveByIds(Map<String, Object> params);
}
