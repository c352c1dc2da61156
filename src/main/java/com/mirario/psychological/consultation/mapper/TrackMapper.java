package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.Track;
import com.mirario.psychological.consultation.vo.TrackVO;
import com.mirario.psychological.consultation.vo.param.TrackRecordPageParamVO;
import com.mirario.psychological.consultation.vo.result.SimpleTrackDetailForCheckResultVO;
import com.mirario.psychological.consultation.vo.result.TrackDetailForCheckResultVO;
import com.mirario.psychological.consultation.vo.result.TrackRecordPageResultVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 跟进表 Mapper 接口
 *
 */
public interface TrackMapper extends BaseMapper<Track> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param track
	 * @return
	 */
	List<TrackVO> selectTrackPage(IPage page, TrackVO track);

	/**
	 * 查询问题学生跟进记录
	 *
	 * @param page
	 * @param query
	 * @return
	 */
	List<TrackRecordPageResultVO> selectStudentsTrackPageByCondition(IPage<TrackRecordPageResultVO> page, @Param("query") TrackRecordPageParamVO query);

	/**
	 * 查询跟进详情
	 *
	 * @param trackId
	 * @return
	 */
	TrackDetailForCheckResultVO searchTrackDeatailById(@Param("trackId") Long trackId);

	/**
	 * 查询简单跟进详情
	 *
	 * @param trackId
	 * @return
	 */
	SimpleTrackDetailForCheckResultVO searchSimpleTrackDeatailById(@Param("trackId") Long trackId);

	/**
	 * 根据跟进Id移除跟进记录
	 */
	void removeTrackById(Map<String,Long> map);

	/**
	 * 根据id查询跟进记录详情
	 * @param trackId
	 * @return
	 */
	TrackVO selectTrackForUpdate(@Param("trackId") Long trackId);

	/**
	 * 修改前后关注等级
	 * @param map
	 */
	void modifyTrackAttentionLevel(Map<String,Object> map);

	/**
	 * Binds the id as "proStuId" and returns a single detail object. MyBatis throws if such a
	 * statement yields more than one row, and returns null when it yields none.
	 */
	TrackDetailForCheckResultVO selectLastTrackDetail(@Param("proStuId")Long proStuId);

	/**
	 * 查询移除的跟进创建时间之前的跟进数量
	 *
	 * @param map
	 * @return
	 */
	Integer countTrackBeforeRemovedTrackCreateTime(Map<String,Object> map);

	/**
	 * 查询新加跟进记录时间之前跟进数量
	 *
	 * @param map
	 * @return
	 */
	Integer countTrackBeforePsy(Map<String,Object> map);
}
