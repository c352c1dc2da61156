/*
 * Serves lookup, paging, create, update and delete for initial interview records under
 * /initialinterview, passing each request to the injected service. Reads bind query parameters
 * into an entity or a view object. Detail and page use the service's own query methods, while list
 * builds a generic MyBatis-Plus wrapper from the entity's filled fields and converts the page to
 * views. Writes take a validated JSON body and return R.status of the service's boolean result.
 * Removal takes a comma-separated id string and returns the R the service builds.
 */
package com.mirario.psychological.consultation.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.mirario.psychological.consultation.entity.InitialInterview;
import com.mirario.psychological.consultation.service.IInitialInterviewService;
import com.mirario.psychological.consultation.vo.InitialInterviewVO;
import com.mirario.psychological.consultation.wrapper.InitialInterviewWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 初始访谈表 控制器
 *
 */
@RestController
@RequestMapping("/initialinterview")
@AllArgsConstructor
@Api(value = "初始访谈表", tags = "初始访谈表接口")
public class InitialInterviewController extends BladeController {
	/**
	 * The field is final, so the Lombok-generated constructor takes it and Spring injects the
	 * service there.
	 */
	private final IInitialInterviewService initialInterviewService;
	/**
	* 获取详情
	*/
	@ApiLog(value = "详情 初始访谈表")
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入initialInterview")
	public R detail(InitialInterviewVO initialInterview) {
		// The whole view object goes to the service, which decides which of its fields select the
		// record.
		return R.data(initialInterviewService.getDetail(initialInterview));
	}
	/**
	* 分页 初始访谈表
	*/
	@ApiLog(value = "分页 初始访谈表")
	@GetMapping("/list")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入initialInterview")
	public R<IPage<InitialInterviewVO>> list(InitialInterview initialInterview, Query query) {
		// Condition.getPage turns the Query's paging fields into a MyBatis-Plus page, and
		// getQueryWrapper matches on the entity's filled fields. The resulting page holds
		// entities, not views.
		IPage<InitialInterview> pages = initialInterviewService.page(Condition.getPage(query), Condition.getQueryWrapper(initialInterview));
		// pageVO turns each entity on the page into a view and keeps the page's current, size and
		// total values.
		return R.data(InitialInterviewWrapper.build().pageVO(pages));
	}
	/**
	* 自定义分页
	*/
	@ApiLog(value = "自定义分页 初始访谈表")
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入initialInterview")
	public R<IPage<InitialInterviewVO>> page(InitialInterviewVO initialInterview, Query query) {
		// The service's custom query already fills views, so no wrapper conversion is needed
		// before returning.
		IPage<InitialInterviewVO> pages = initialInterviewService.selectInitialInterviewPage(Condition.getPage(query), initialInterview);
		return R.data(pages);
	}
	/**
	* 新增 初始访谈表
	*/
	@ApiLog(value = "新增 初始访谈表")
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入initialInterview")
	public R save(@Valid @RequestBody InitialInterview initialInterview) {
		return R.status(initialInterviewService.save(initialInterview));
	}
	/**
	* 修改 初始访谈表
	*/
	@ApiLog(value = "修改 初始访谈表")
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入initialInterview")
	public R update(@Valid @RequestBody InitialInterview initialInterview) {
		// updateById needs the body's primary key, and if no row is updated the service returns
		// false, so the response reports failure.
		return R.status(initialInterviewService.updateById(initialInterview));
	}
	/**
	* 新增或修改 初始访谈表
	*/
	@ApiLog(value = "新增或修改 初始访谈表")
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入initialInterview")
	public R submit(@Valid @RequestBody InitialInterview initialInterview) {
		// MyBatis-Plus saveOrUpdate inserts when the id is empty or no row has it, and otherwise
		// updates that row.
		return R.status(initialInterviewService.saveOrUpdate(initialInterview));
	}
	
	/**
	* 删除 初始访谈表
	*/
	@ApiLog(value = "删除 初始访谈表")
	@PostMapping("/remove")
	@ApiOperationSupport(order = 7)
	@ApiOperation(value = "删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		// Func.toLongList splits the comma-separated ids, so "3,7" becomes [3, 7]. The service's
		// own R is returned as is.
		return initialInterviewService.deleteByIds(Func.toLongList(ids));
	}
}
