package com.mirario.psychological.consultation.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.mirario.psychological.consultation.entity.ThirdReferralFile;
import com.mirario.psychological.consultation.mapper.ThirdReferralFileMapper;
import com.mirario.psychological.consultation.service.IThirdReferralFileService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 第三方转介附件 服务实现类
 * </p>
 *
 */
@Service
public class ThirdReferralFileServiceImpl extends ServiceImpl<ThirdReferralFileMapper, ThirdReferralFile> implements IThirdReferralFileService {

}
