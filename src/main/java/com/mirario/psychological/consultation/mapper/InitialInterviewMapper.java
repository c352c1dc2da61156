package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.InitialInterview;
import com.mirario.psychological.consultation.vo.InitialInterviewVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 初谈登记 mapper接口
 **/
public interface InitialInterviewMapper extends BaseMapper<InitialInterview> {

    /**
     * 分页查询初谈登记
     * @return
     */
    List<InitialInterviewVO> selectInitialInterviewPage(IPage page, @Param("query")InitialInterviewVO initialInterviewVO);

    /**
     * 查询详情
     * @return
     */
    InitialInterviewVO getDetail(@Param("query") InitialInterviewVO initialInterviewVO);


}
