/*
 * Exposes the referral endpoints under /stureferral as thin HTTP adapters over
 * IStuReferralService. Each handler binds the request into a StuReferralVO, checks the required
 * ids when it writes, and passes the VO to one service method. The paged lists turn the Blade
 * Query into a MyBatis-Plus page through Condition.getPage. The two export handlers give a
 * service-built row list and an Excel template to ExcelExportUtils, which writes to the servlet
 * response. The controller holds no state beyond the injected service, so its calls need no
 * particular order.
 */
package com.mirario.psychological.consultation.controller;

import cn.hutool.core.lang.Assert;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.newcapec.basedata.excel.utils.ExcelExportUtils;
import com.mirario.psychological.consultation.excel.template.CounselorAdminReferralViewDetailExportTemplate;
import com.mirario.psychological.consultation.excel.template.ReferralCheckDetailExportTemplate;
import com.mirario.psychological.consultation.service.IStuReferralService;
import com.mirario.psychological.consultation.vo.BladeDeptVO;
import com.mirario.psychological.consultation.vo.StuReferralVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *  控制器
 *
 */
@RestController
@RequestMapping("/stureferral")
@Api(value = "转介表", tags = "转介表接口")
public class StuReferralController extends BladeController implements IControllerCommon {

private static final Logger log = LoggerFactory.getLogger(StuReferralController.class);

	private IStuReferralService stuReferralService;

	@PostMapping("/submitReferral")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "转介操作", notes = "传入stuReferralVO")
	@ApiLog("转介操作 转介表")
	public R save(@Valid @RequestBody StuReferralVO stuReferralVO) {
		// Hutool's Assert.notNull throws IllegalArgumentException on null, so a body missing the
		// student, schedule or counselor id is rejected before the service runs; the VO itself is
		// checked first so the getter calls below cannot run on a null body.
		Assert.notNull(stuReferralVO);
		Assert.notNull(stuReferralVO.getStudentId());
		Assert.notNull(stuReferralVO.getScheduleId());
		Assert.notNull(stuReferralVO.getCounselorId());
		// R.status turns the service's boolean outcome into a success or failure R, so no referral
		// data goes back to the caller.
		return R.status(stuReferralService.submitReferral(stuReferralVO));
	}

	/**
	 * 转介审核导出
	 */
	@GetMapping("/exportReferralDetail")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-学生管理-转介审核)导出", notes = "传入stuReferralVO")
	@ApiLog("(咨询师-学生管理-转介审核)转介审核导出 转介表")
	public void searchForexportReferralDetail(StuReferralVO stuReferralVO,  HttpServletRequest request, HttpServletResponse response) throws IOException{
		// Query parameters bind into the VO as filters, the service returns the matching rows, and
		// the template class sets the sheet layout written to the response, so this method returns
		// nothing itself.
		ExcelExportUtils.exportData("转介审核导出", new ReferralCheckDetailExportTemplate(), stuReferralService.searchReferralDetailForExport(stuReferralVO),
				request, response);
	}
	/**
	 * 分页 转介表
	 */
	@GetMapping("/searchReferralCheckPage")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-学生管理-转介审核)转介审核列表查询", notes = "传入stuReferralVO")
	@ApiLog("(咨询师-学生管理-转介审核)转介审核列表查询 转介表")
	public R<IPage<StuReferralVO>> searchReferralCheckPage(StuReferralVO stuReferralVO, Query query) {
		// Condition.getPage reads the paging fields from the query, the service fills that page
		// with filtered rows, and R.data wraps it as is.
		IPage<StuReferralVO> pages = stuReferralService.searchReferralCheckPage(Condition.getPage(query), stuReferralVO);
		return R.data(pages);
	}

	@PostMapping("/submitCheckReferral")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-学生管理-转介审核)转介审核", notes = "传入stuReferralVO")
	@ApiLog("(咨询师-学生管理-转介审核)转介审核 转介表")
	public R submitCheckReferral(@Valid @RequestBody StuReferralVO stuReferralVO) {
		// A review needs the referral id and the pass/fail decision; other fields are passed
		// through unchecked.
		Assert.notNull(stuReferralVO.getId());
		Assert.notNull(stuReferralVO.getCheckPass());
		// Unlike save, the service result goes back as data through R.data instead of being
		// reduced to a status.
		return R.data(stuReferralService.submitCheckReferral(stuReferralVO));
	}

	/**
	 * 列表查询 转介表
	 */
	@GetMapping("/searchCounselorAdminReferralViewDetail")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师管理员-转介查看)列表查询", notes = "传入stuReferralVO")
	@ApiLog("(咨询师管理员-转介查看)列表查询 转介表")
	public R<IPage<StuReferralVO>> searchCounselorAdminReferralViewDetail(StuReferralVO stuReferralVO, Query query) {
		// This uses the same paging pattern as the review list, but runs the counselor-admin view
		// query.
		IPage<StuReferralVO> pages = stuReferralService.selectCounselorAdminReferralViewDetail(Condition.getPage(query), stuReferralVO);
		return R.data(pages);
	}

	/**
	 * 获取所有一级院系
	 */
	@GetMapping("/getAllDept")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-来访者沟通记录)获取所有一级院系", notes = "无需传参")
	@ApiLog("(咨询师-来访者沟通记录)获取所有一级院系 转介表")
	public R<List<BladeDeptVO>> getAllDept() {
		// The endpoint takes no input, and the department list comes entirely from the service.
		return R.data(stuReferralService.getAllDept());
	}

	/**
	 * 转介查看导出
	 */
	@GetMapping("/exportReferralDetailByCounselorAdmin")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师管理员-转介查看)转介查看数据导出", notes = "传入stuReferralVO")
	@ApiLog("(咨询师管理员-转介查看)转介查看数据导出 转介表")
	public void selectCounselorAdminReferralViewDetailForExport(StuReferralVO stuReferralVO,  HttpServletRequest request, HttpServletResponse response) throws IOException{
		// Mirrors the review export, using the admin-view row query with its own template and file
		// name.
		ExcelExportUtils.exportData("咨询师管理员转介查看导出", new CounselorAdminReferralViewDetailExportTemplate(), stuReferralService.selectCounselorAdminReferralViewDetailForExport(stuReferralVO),
				request, response);
	}

	/**
	 * This is the only constructor, so Spring supplies the service bean through it.
	 */
	public StuReferralController(final IStuReferralService stuReferralService) {
		this.stuReferralService = stuReferralService;
	}

}
