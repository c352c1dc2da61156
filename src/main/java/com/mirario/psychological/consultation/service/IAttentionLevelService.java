package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.mirario.psychological.consultation.entity.AttentionLevel;
import com.mirario.psychological.consultation.vo.AttentionLevelOperationBatchVO;
import com.mirario.psychological.consultation.vo.AttentionLevelVO;

import java.util.List;

/**
 * <p>
 * 关注级别 服务类
 * </p>
 */
public interface IAttentionLevelService extends IService<AttentionLevel> {

    /**
     * @Description 分页查询数据
     * @param page
     * @param attentionLevelVO
     * @return
     */
    IPage<AttentionLevelVO> selectAttentionLevelPage(IPage<AttentionLevelVO> page, AttentionLevelVO attentionLevelVO);

    /**
     * @Description 根据主键查询数据
     * @param id
     * @return
     */
    AttentionLevel selectAttentionLevelById(Long id);

    /**
     * @Description 查询配置数据
     * @param id
     * @return List<AttentionLevelVO>
     */
    List<AttentionLevelVO> searchAttentionLevelSetting(Long id);

    /**
     * @Description 获取所有数据
     * @param
     * @return List<AttentionLevel>
     */
    List<AttentionLevel> getAll();

    /**
     * @Description 批量操作数据
     * @param operationVO
     * @return
     */
    boolean operationBatch(AttentionLevelOperationBatchVO operationVO);
}
