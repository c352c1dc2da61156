package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.FollowUp;
import com.mirario.psychological.consultation.vo.FollowUpVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 回访 mapper接口
 **/
public interface FollowUpMapper extends BaseMapper<FollowUp> {

    /**
     * 分页查询回访
     * @return
     */
    List<FollowUpVO> selectFollowUpPage(IPage page, @Param("query")FollowUpVO followUp);

    /**
     * 查询详情
     * @return
     */
    List<FollowUpVO> getDetail(@Param("query")FollowUpVO followUp);
}
