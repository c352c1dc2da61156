package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.TrackAttention;
import com.mirario.psychological.consultation.vo.TrackAttentionVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 跟进关注点表 Mapper 接口
 *
 */
public interface TrackAttentionMapper extends BaseMapper<TrackAttention> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param trackAttention
	 * @return
	 */
	List<TrackAttentionVO> selectTrackAttentionPage(IPage page, TrackAttentionVO trackAttention);


	/**
	 * 根据跟进id获取所有跟进关注点
	 * @param trackId
	 * @return
	 */
	List<TrackAttentionVO> getTrackAttentionTypesByTrackId(@Param("trackId")Long trackId);

	/**
	 * 批量逻辑删除
	 * @param map
	 */
	void logicalRemoveByIds(Map<String,Object> map);

	/**
	 * 根据跟进记录id批量逻辑删除
	 * @param map
	 */
	void logicalRemoveByTrackId(Map<String,Long> map);

	/**
	 * 跟进详情
	 */
	List<TrackAttentionVO> selectTrackAttentionDetailByTrackId(Long trackId);

}
