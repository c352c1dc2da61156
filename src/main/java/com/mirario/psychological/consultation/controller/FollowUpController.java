/*
 * Provides CRUD and paging endpoints for follow-up visit records under /followup, each delegating
 * to the follow-up service. Reads come in three forms: a detail list, a generic entity page
 * converted to view objects by a wrapper, and a custom service page that already yields view
 * objects. Saving stamps the record with the counselor tied to the logged-in account. Other writes
 * use the posted entity as sent.
 */
package com.mirario.psychological.consultation.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.mirario.psychological.consultation.entity.Counselor;
import com.mirario.psychological.consultation.entity.FollowUp;
import com.mirario.psychological.consultation.service.IFollowUpService;
import com.mirario.psychological.consultation.util.CounselorCommonUtil;
import com.mirario.psychological.consultation.vo.FollowUpVO;
import com.mirario.psychological.consultation.wrapper.FollowUpWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 跟踪回访表 控制器
 *
 */
@RestController
@AllArgsConstructor
@RequestMapping("/followup")
@Api(value = "跟踪回访表", tags = "跟踪回访表接口")
public class FollowUpController extends BladeController {

	/**
	 * This is final and injected through the Lombok-generated constructor.
	 */
	private final IFollowUpService followUpService;

	/**
	 * 详情
	 */
	@ApiLog("详情 跟踪回访表")
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入followUp")
	public R detail(FollowUpVO followUp) {
		// The service returns a list rather than a single record, so a detail request can yield
		// several matches.
		List<FollowUpVO> detail = followUpService.getDetail(followUp);
		return R.data(detail);
	}

	/**
	 * 分页
	 */
	@ApiLog("分页 跟踪回访表")
	@GetMapping("/list")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入followUp")
	public R<IPage<FollowUpVO>> list(FollowUp followUp, Query query) {
		// Condition.getQueryWrapper builds the WHERE clause from the fields set on the followUp
		// sample, and Condition.getPage turns the paging parameters into a page object.
		IPage<FollowUp> pages = followUpService.page(Condition.getPage(query), Condition.getQueryWrapper(followUp));
		// The wrapper converts each FollowUp entity in the page to a FollowUpVO while keeping the
		// paging totals.
		return R.data(FollowUpWrapper.build().pageVO(pages));
	}

	/**
	 * 自定义分页
	 */
	@ApiLog("自定义分页 跟踪回访表")
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入followUp")
	public R<IPage<FollowUpVO>> page(FollowUpVO followUp, Query query) {
		// Unlike list, the filtering here is done by the service's own query, which receives the
		// view object directly.
		IPage<FollowUpVO> pages = followUpService.selectFollowUpPage(Condition.getPage(query), followUp);
		// The page already holds view objects, so no wrapper conversion is needed.
		return R.data(pages);
	}

	/**
	 * 新增
	 */
	@ApiLog("新增 跟踪回访表")
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入followUp")
	public R save(@Valid @RequestBody FollowUp followUp) {
		//获取当前登录老师的id
		Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
		// Any counselorId sent in the body is overwritten with the id of the counselor matching
		// the current account.
		followUp.setCounselorId(counselor.getId());
		// The save result is a boolean that R.status maps to success or failure.
		return R.status(followUpService.save(followUp));
	}

	/**
	 * 修改
	 */
	@ApiLog("修改 跟踪回访表")
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入followUp")
	public R update(@Valid @RequestBody FollowUp followUp) {
		// updateById locates the row by the posted entity's id, so the body must carry it.
		return R.status(followUpService.updateById(followUp));
	}

	/**
	 * 新增或修改
	 */
	@ApiLog("新增或修改 跟踪回访表")
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入followUp")
	public R submit(@Valid @RequestBody FollowUp followUp) {
		// In MyBatis-Plus, saveOrUpdate inserts when the id is absent. Otherwise it updates by id.
		// Unlike save, it does not set the counselor id.
		return R.status(followUpService.saveOrUpdate(followUp));
	}

	/**
	 * 删除
	 */
	@ApiLog("删除 跟踪回访表")
	@PostMapping("/remove")
	@ApiOperationSupport(order = 7)
	@ApiOperation(value = "删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		// The comma-separated ids string is split into Longs, for example "3,7" becomes [3, 7].
		// The service builds the response itself instead of returning a boolean.
		return followUpService.deleteByIds(Func.toLongList(ids));
	}

}
