/*
 * Declares the track record service over Track entities: saving and editing, paged and
 * single-record queries, removal, attention-level changes and a count. TrackVO is the shared edit
 * shape. saveTrackRecord and updateTrackById accept it and selectTrackForUpdate returns it, so a
 * load, edit and update round trip uses one type.
 */
package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.Track;
import com.mirario.psychological.consultation.vo.TrackVO;
import com.mirario.psychological.consultation.vo.param.TrackRecordPageParamVO;
import com.mirario.psychological.consultation.vo.result.SimpleTrackDetailForCheckResultVO;
import com.mirario.psychological.consultation.vo.result.TrackDetailForCheckResultVO;
import com.mirario.psychological.consultation.vo.result.TrackRecordPageResultVO;

import java.util.Map;

import org.springblade.core.mp.basic.BasicService;

/**
 * 跟踪记录 服务类
 *
 */
public interface ITrackService extends BasicService<Track> {

    /**
     * Uses a TrackVO as the filter and returns the caller's page filled with TrackVO rows.
     */
    IPage<TrackVO> selectTrackPage(IPage<TrackVO> page, TrackVO track);

	/**
	 * 保存跟踪记录
	 * @param track
	 * @return
	 */
    boolean saveTrackRecord(TrackVO track);

    /**
     * 查询记录列表
     * @param page 分页参数
     * @param trackRecordPageParamVO 查询的对象
     * @return
     */
	IPage<TrackRecordPageResultVO> selectStudentsTrackPageByCondition(IPage<TrackRecordPageResultVO> page, TrackRecordPageParamVO trackRecordPageParamVO);

    /**
     * 修改服务记录
     * @param track
     * @return
     */
    boolean updateTrackById(TrackVO track);

    /**
     * 根据主键id查询服务记录
     * @param trackId
     * @return
     */
    Track selectTrackById(Long trackId);

    /**
     * Returns the full detail view for one track id; searchSimpleTrackDeatailById returns a
     * lighter result type for the same key.
     */
    TrackDetailForCheckResultVO searchTrackDeatailById(Long trackId);

    /**
     * Removes one track record by primary key and reports the outcome as a boolean.
     */
    boolean removeTrackById(Long trackId);

    SimpleTrackDetailForCheckResultVO searchSimpleTrackDeatailById(Long trackId);

    /**
     * Returns the record as a TrackVO so it can be edited and passed back to updateTrackById.
     */
    TrackVO selectTrackForUpdate(Long trackId);

    /**
     * Takes an untyped String-to-Object map instead of a VO, so callers must supply the key names
     * the implementation expects.
     */
    boolean modifyTrackAttentionLevel(Map<String,Object> params);

    /**
     * 从服务记录统计前分院等级
     * @param params
     * @return
     */
    Integer countTrackBeforePsy(Map<String,Object> params);
}
