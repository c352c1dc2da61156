package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.mirario.psychological.consultation.entity.StuPrompt;

/**
 * 学生的填写提示内容表 服务类
 *
 */
public interface IStuPromptService extends IService<StuPrompt> {

    /**
     * 存储更改后的填写提示
     *
     * @param stuPrompt
     * @return
     */
    boolean saveOrUpdateStuPrompt(StuPrompt stuPrompt);
}
