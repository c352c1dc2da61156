package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.mirario.psychological.consultation.entity.StuPrompt;

/**
 * 学生推送通知表 mapper接口
 **/
public interface StuPromptMapper extends BaseMapper<StuPrompt> {


}
