package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.mirario.psychological.consultation.entity.StuThirdReferral;
import com.mirario.psychological.consultation.vo.StuThirdReferralVO;

/**
 * 第三方转介信息表 服务类
 *
 */
public interface IStuThirdReferralService extends IService<StuThirdReferral> {

    /**
     * 提交表单
     *
     * @param thirdReferral
     * @return
     */
    boolean submitThirdReferral(StuThirdReferralVO thirdReferral);

    /**
     * 依据scheduleId获取最近一次的第三方转介详情
     *
     * @param scheduleId
     * @return
     */
    StuThirdReferralVO getThirdReferralDetailByScheduleId(Long scheduleId);
}
