package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.FollowUp;
import com.mirario.psychological.consultation.vo.FollowUpVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.tool.api.R;

/**
 * 回访受访者表 服务类
 *
 */
public interface IFollowUpService extends BasicService<FollowUp> {

    /**
     * 自定义分页
     *
     * @param page
     * @param followUp
     * @return
     */
    IPage<FollowUpVO> selectFollowUpPage(IPage<FollowUpVO> page, FollowUpVO followUp);

    /**
     * 获取回访数据
     */
    List<FollowUpVO> getDetail(FollowUpVO followUp);

    /**
     * 批量删除回访数据
     */
    R deleteByIds(List<Long> ids);



}
