package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.mirario.psychological.consultation.entity.ThirdReferralFile;

/**
 * 第三方机构转介文件表 mapper接口
 **/
public interface ThirdReferralFileMapper extends BaseMapper<ThirdReferralFile> {


}
