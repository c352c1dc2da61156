/*
 * Exposes two endpoints under /mode, and both pass the work to the injected mode service. A GET
 * returns the full list of mode settings as views, wrapped in R.data. A POST applies a validated
 * batch of operations and wraps the service's outcome in R.status.
 */
package com.mirario.psychological.consultation.controller;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.mirario.psychological.consultation.service.IModeService;
import com.mirario.psychological.consultation.vo.ModeOperationBatchVO;
import com.mirario.psychological.consultation.vo.ModeVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 咨询方式表 控制器
 */
@RestController
@RequestMapping("/mode")
@AllArgsConstructor
@Api(value = "咨询方式表", tags = "咨询方式表接口")
public class ModeController extends BladeController implements IControllerCommon{
	/**
	 * Lombok's generated constructor takes this field, so Spring injects the service through it.
	 */
	private IModeService modeService;
	/**
	 * Static fields are left out of the Lombok constructor, so the logger is not injected.
	 */
	private static final Logger log = LoggerFactory.getLogger(ModeController.class);

	/**
	 * 获取所有设定
	 */
	@ApiLog(value = "获取所有设定 咨询方式表")
	@GetMapping("/searchModeSetting")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "获取所有设定", notes = "无需传参")
	public R<List<ModeVO>> searchModeSetting() {
		// Null is passed as the only argument to getDetailSettings, so any narrowing the service
		// supports is left unset here.
		return R.data(modeService.getDetailSettings(null));
	}

	/**
	 * 批量操作
	 */
	@ApiLog(value = "批量操作 咨询方式表")
	@PostMapping("/operationBatch")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "批量操作", notes = "传入mode")
	public R operationBatch(@Valid @RequestBody ModeOperationBatchVO operationmBatchVO) {
		// @Valid makes Spring check the body's constraints before this method runs, so an invalid
		// batch never reaches the service.
		return R.status(modeService.operationBatch(operationmBatchVO));
	}
}
