/*
 * Declares the service for TrackFile rows attached to a track record. It provides paging, listing
 * by track id, and logical removal either by track id or by primary keys. Both removal methods
 * take maps, so their key names form a contract with the implementation.
 */
package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.TrackFile;
import com.mirario.psychological.consultation.vo.TrackFileVO;

import java.util.List;
import java.util.Map;

import org.springblade.core.mp.basic.BasicService;

/**
 * 跟踪记录-文件 服务类
 *
 */
public interface ITrackFileService extends BasicService<TrackFile> {

    /**
     * Uses a TrackFileVO as the filter and fills the caller's page with TrackFileVO rows.
     */
    IPage<TrackFileVO> selectTrackFilePage(IPage<TrackFileVO> page, TrackFileVO trackFile);

    /**
     * 根据跟踪表id删除记录
     * @param trackId 要删除跟踪表(track)的主键id
     * @return
     */
    boolean logicalRemoveByTrackId(Map<String,Long> trackId);

    /**
     * 根据trackId查询文件
     * @param trackId
     * @return
     */
    List<TrackFile> searchByTrackId(Long trackId);

    /**
     * 根据主键id删除
     * @param ids
     * @return
     */
    boolean logicalRemoveByIds(Map<String, Object> ids);
}
