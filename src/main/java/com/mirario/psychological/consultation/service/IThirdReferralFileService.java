package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.mirario.psychological.consultation.entity.ThirdReferralFile;

/**
 * 第三方转介文件 服务类
 *
 */
public interface IThirdReferralFileService extends IService<ThirdReferralFile> {

}
