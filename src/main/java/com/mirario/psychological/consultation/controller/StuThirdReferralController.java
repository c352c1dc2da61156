/*
 * Exposes one endpoint under /stuthirdreferral that checks a third-party referral request, passes
 * it to IStuThirdReferralService, and returns only whether the submission succeeded.
 */
package com.mirario.psychological.consultation.controller;

import cn.hutool.core.lang.Assert;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.mirario.psychological.consultation.service.IStuThirdReferralService;
import com.mirario.psychological.consultation.vo.StuThirdReferralVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 第三方转介表 控制器
 *
 */
@RestController
@RequestMapping("/stuthirdreferral")
@Api(value = "第三方转介表", tags = "第三方转介表接口")
public class StuThirdReferralController extends BladeController implements IControllerCommon {

	private static final Logger log = LoggerFactory.getLogger(StuThirdReferralController.class);

	private IStuThirdReferralService stuThirdReferralService;

	@PostMapping("/submitThirdReferral")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "第三方转介操作", notes = "传入stuReferralVO")
	@ApiLog("第三方转介操作 转介表")
	public R save(@Valid @RequestBody StuThirdReferralVO stuThirdReferralVO) {
		// Hutool asserts reject a null body, student id or schedule id with
		// IllegalArgumentException; unlike the internal referral, a counselor id is not required
		// here.
		Assert.notNull(stuThirdReferralVO);
		Assert.notNull(stuThirdReferralVO.getStudentId());
		Assert.notNull(stuThirdReferralVO.getScheduleId());
		// R.status turns the service's boolean result into a success or failure R.
		return R.status(stuThirdReferralService.submitThirdReferral(stuThirdReferralVO));
	}

	/**
	 * This is the only constructor, so Spring injects the service through it.
	 */
	public StuThirdReferralController(final IStuThirdReferralService stuThirdReferralService) {
		this.stuThirdReferralService = stuThirdReferralService;
	}

}
