package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.TrackFile;
import com.mirario.psychological.consultation.vo.TrackFileVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 跟进文件表 Mapper 接口
 *
 */
public interface TrackFileMapper extends BaseMapper<TrackFile> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param trackFile
	 * @return
	 */
	List<TrackFileVO> selectTrackFilePage(IPage page, TrackFileVO trackFile);

	/**
	 * 根据跟进Id查询
	 * @param trackId 跟进Id
	 * @return
	 */
	List<TrackFile> searchByTrackId(@Param("trackId") Long trackId);

	/**
	 * 根据跟进记录id批量删除
	 * @param deleteFilesMap
	 */
    void logicalRemoveByTrackId(Map<String, Long> deleteFilesMap);

	/**
	 * Unlike logicalRemoveByTrackId above, whose map holds only Long values, this map holds Object
	 * values. That lets one entry carry an id collection.
	 */
	void logicalRemoveByIds(Map<String, Object> deleteFilesMap);
}
