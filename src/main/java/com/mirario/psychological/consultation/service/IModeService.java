package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.mirario.psychological.consultation.entity.Mode;
import com.mirario.psychological.consultation.vo.ModeOperationBatchVO;
import com.mirario.psychological.consultation.vo.ModeVO;

import java.util.List;

/**
 * <p>
 * 咨询方式 服务类
 * </p>
 */
public interface IModeService extends IService<Mode> {

    /**
     * @Description 根据主键查询数据
     * @param id
     * @return
     */
    Mode selectModeById(Long id);

    /**
     * @Description 获取配置数据
     * @param id
     * @return List<ModeVO>
     */
    List<ModeVO> getDetailSettings(Long id);

    /**
     * 批量操作数据
     * @param operationVO
     * @return
     */
    boolean operationBatch(ModeOperationBatchVO operationVO);

    /**
     * @Description 获取所有数据
     * @param
     * @return List<Mode>
     */
    List<Mode> getAll();

}
