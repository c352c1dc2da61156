package com.mirario.psychological.consultation.schedule.batch;

import com.mirario.psychological.consultation.param.scheduling.batch.CommonBatchParam;

/**
 * 批量排班策略接口（策略模式的抽象策略类），
 * 具体策略实现类通过 {@link CounselorScheduleUtil} 按类型注册和获取
 */
public interface ICounselorSchedule {

    /**
     * 各种策略的通用入口，各个策略实现时，需要自己将参数转换为对应的具体参数类型
     * @param param
     */
    boolean scheduling(CommonBatchParam param);
}
