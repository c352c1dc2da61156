/*
 * Adds one lookup by schedule id, returning a StuThirdReferralVO, to the generic CRUD that
 * BaseMapper provides for StuThirdReferral entities.
 */
package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.mirario.psychological.consultation.entity.StuThirdReferral;
import com.mirario.psychological.consultation.vo.StuThirdReferralVO;

import org.apache.ibatis.annotations.Param;

public interface StuThirdReferralMapper extends BaseMapper<StuThirdReferral> {

    /**
     * 根据scheduleId查询三级转介信息
     * @param scheduleId
     * @return
     */
    StuThirdReferralVO getThirdReferralDetailByScheduleId(@Param("scheduleId") Long scheduleId);

}
