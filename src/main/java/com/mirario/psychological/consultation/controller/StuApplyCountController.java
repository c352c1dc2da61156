/*
 * Serves HTTP read and write endpoints for StuApplyCount records, sending each request to
 * IStuApplyCountService and wrapping the outcome in an R response. The detail and list reads bind
 * query parameters into an entity that Condition turns into the query filter, then convert rows to
 * StuApplyCountVO through StuApplyCountWrapper. The writes take a validated JSON body and report
 * the service's boolean result through R.status.
 */
package com.mirario.psychological.consultation.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.mirario.psychological.consultation.entity.StuApplyCount;
import com.mirario.psychological.consultation.service.IStuApplyCountService;
import com.mirario.psychological.consultation.vo.StuApplyCountVO;
import com.mirario.psychological.consultation.wrapper.StuApplyCountWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 预约次数表 控制器
 *
 */
@RestController
@RequestMapping("/stuapplycount")
@PreAuth("permissionAllV2()")
@Api(value = "预约次数表", tags = "预约次数表接口")
@AllArgsConstructor
public class StuApplyCountController extends BladeController implements IControllerCommon {

	private final static Logger log = LoggerFactory.getLogger( StuApplyCountController.class );

	private IStuApplyCountService stuApplyCountService;


	/**
	 * 详情
	 */
	@ApiLog("详情 预约次数表")
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入stuApplyCount")
	public R<StuApplyCountVO> detail(StuApplyCount stuApplyCount) {
		// MyBatis-Plus getOne with this signature throws if the filter matches more than one row,
		// so a caller should send fields that single out one record.
		StuApplyCount detail = stuApplyCountService.getOne(Condition.getQueryWrapper(stuApplyCount));
		return R.data(StuApplyCountWrapper.build().entityVO(detail));
	}

	/**
	 * 分页 预约次数表
	 */
	@ApiLog("分页 预约次数表")
	@GetMapping("/list")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入stuApplyCount")
	public R<IPage<StuApplyCountVO>> list(StuApplyCount stuApplyCount, Query query) {
		// Condition.getPage turns the paging parameters in Query into a MyBatis-Plus page, and the
		// same entity-based filter as in detail limits the rows.
		IPage<StuApplyCount> pages = stuApplyCountService.page(Condition.getPage(query), Condition.getQueryWrapper(stuApplyCount));
		return R.data(StuApplyCountWrapper.build().pageVO(pages));
	}

	/**
	 * 自定义分页 预约次数表
	 */
	@ApiLog("自定义分页 预约次数表")
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入stuApplyCount")
	public R<IPage<StuApplyCountVO>> page(StuApplyCountVO stuApplyCount, Query query) {
		// The service already returns VOs here, so no wrapper conversion follows, unlike list.
		IPage<StuApplyCountVO>pages = stuApplyCountService.selectStuApplyCountPage(Condition.getPage(query), stuApplyCount);
		return R.data(pages);
	}

	/**
	 * 新增 预约次数表
	 */
	@ApiLog("新增 预约次数表")
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入stuApplyCount")
	public R save(@Valid @RequestBody StuApplyCount stuApplyCount) {
		return R.status(stuApplyCountService.save(stuApplyCount));
	}

	/**
	 * 修改 预约次数表
	 */
	@ApiLog("修改 预约次数表")
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入stuApplyCount")
	public R update(@Valid @RequestBody StuApplyCount stuApplyCount) {
		// updateById finds the row by the body's primary key.
		return R.status(stuApplyCountService.updateById(stuApplyCount));
	}

	/**
	 * 新增或修改 预约次数表
	 */
	@ApiLog("新增或修改 预约次数表")
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入stuApplyCount")
	public R submit(@Valid @RequestBody StuApplyCount stuApplyCount) {
		// saveOrUpdate inserts when the key is null or matches no row. Otherwise it updates that
		// row.
		return R.status(stuApplyCountService.saveOrUpdate(stuApplyCount));
	}


}
