/*
 * Exposes two HTTP endpoints under /attentionlevel that pass straight through to the
 * attention-level service. One reads every configured level and the other applies a validated
 * batch of changes. The controller adds no logic of its own beyond wrapping service results in the
 * R response envelope.
 */
package com.mirario.psychological.consultation.controller;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.mirario.psychological.consultation.service.IAttentionLevelService;
import com.mirario.psychological.consultation.vo.AttentionLevelOperationBatchVO;
import com.mirario.psychological.consultation.vo.AttentionLevelVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 关注等级表 控制器
 *
 */
@Slf4j
@RestController
@RequestMapping("/attentionlevel")
@AllArgsConstructor
@Api(value = "关注等级表", tags = "关注等级表接口")
public class AttentionLevelController extends BladeController implements IControllerCommon {

	private IAttentionLevelService attentionLevelService;

	/**
	 * 获取所有设定
	 */
	@ApiLog("获取所有设定 关注等级表")
	@GetMapping("/searchAttentionLevelSetting")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "获取所有设定", notes = "无需传参")
	public R<List<AttentionLevelVO>> searchAttentionLevelSetting() {
		// The endpoint takes no parameters, so null is passed as the service argument and the
		// service decides what that selects.
		return R.data(attentionLevelService.searchAttentionLevelSetting(null));
	}

	/**
	 * 批量操作
	 */
	@ApiLog("批量操作 关注等级表")
	@PostMapping("/operationBatch")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "批量操作", notes = "传入attentionLevel")
	public R operationBatch(@Valid @RequestBody AttentionLevelOperationBatchVO attentionLevelOperationBatchVO) {
		// R.status turns the service's boolean result into a success or failure response, so
		// callers see no detail beyond pass or fail.
		return R.status(attentionLevelService.operationBatch(attentionLevelOperationBatchVO));
	}
}
