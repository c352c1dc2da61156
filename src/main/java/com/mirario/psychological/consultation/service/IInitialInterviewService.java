package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.InitialInterview;
import com.mirario.psychological.consultation.vo.InitialInterviewVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.tool.api.R;

/**
 * 初始访谈表 服务类
 *
 */
public interface IInitialInterviewService extends BasicService<InitialInterview> {

    /**
     * 自定义分页
     *
     * @param page
     * @param initialInterview
     * @return
     */
    IPage<InitialInterviewVO> selectInitialInterviewPage(IPage<InitialInterviewVO> page, InitialInterviewVO initialInterview);

    /**
     * 获取详细数据
     */
    InitialInterviewVO getDetail(InitialInterviewVO initialInterview);

    /**
     * 批量删除
     */
    R deleteByIds(List<Long> ids);


}
