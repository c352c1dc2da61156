/*
 * Handles monthly psychological crisis reports under /monthlyreport: queries, paging, create,
 * update and delete, Excel export and import, and escalation. Reads and writes go through the
 * injected report service. Excel files are produced and read by ExcelExportUtils and
 * ExcelImportUtils, with the import and export template classes setting the columns. Each import
 * builds its own read listener from the current user, the report service and the dictionary
 * client. Escalation sets the flag on every submitted report before a single batch update by id.
 */
package com.mirario.psychological.consultation.controller;

import cn.hutool.core.lang.Assert;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.newcapec.basedata.excel.utils.ExcelExportUtils;
import com.newcapec.basedata.excel.utils.ExcelImportUtils;
import com.mirario.psychological.consultation.entity.MonthlyReport;
import com.mirario.psychological.consultation.excel.listener.MonthlyReportTemplateReadListener;
import com.mirario.psychological.consultation.excel.template.MonthlyReportExportTemplate;
import com.mirario.psychological.consultation.excel.template.MonthlyReportImportTemplate;
import com.mirario.psychological.consultation.service.IMonthlyReportService;
import com.mirario.psychological.consultation.vo.MonthlyReportVO;
import com.mirario.psychological.consultation.wrapper.MonthlyReportWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springblade.system.feign.IDictClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 心理危机月报 控制器
 */
@RestController
@RequestMapping("/monthlyreport")
@AllArgsConstructor
@Api(value = "心理危机月报", tags = "心理危机月报接口")
public class MonthlyReportController extends BladeController {
	private final IMonthlyReportService monthlyReportService;
	private IDictClient iDictClient;
	/**
	* 获取详情
	*/
	@ApiLog(value = "详情 心理危机月报")
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入monthlyReport")
	public R<MonthlyReportVO> detail(MonthlyReport monthlyReport) {
		// The wrapper matches on the report's filled fields. MyBatis-Plus getOne gives null when
		// no row matches and by default throws when more than one does.
		MonthlyReport detail = monthlyReportService.getOne(Condition.getQueryWrapper(monthlyReport));
		return R.data(MonthlyReportWrapper.build().entityVO(detail));
	}
	/**
	* 分页 心理危机月报
	*/
	@ApiLog(value = "分页 心理危机月报")
	@GetMapping("/page")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入monthlyReport")
	public R<IPage<MonthlyReportVO>> list(MonthlyReport monthlyReport, Query query) {
		// This method is mapped at /page, while the method named page is mapped at /list. The
		// entity's fields filter the query, and the wrapper turns the entity page into a view
		// page.
		IPage<MonthlyReport> pages = monthlyReportService.page(Condition.getPage(query), Condition.getQueryWrapper(monthlyReport));
		return R.data(MonthlyReportWrapper.build().pageVO(pages));
	}
	/**
	* 自定义分页
	*/
	@ApiLog(value = "自定义分页 心理危机月报")
	@GetMapping("/list")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入monthlyReport")
	public R<IPage<MonthlyReportVO>> page(MonthlyReportVO monthlyReport, Query query) {
		// The service's custom query returns views directly, so no wrapper step follows.
		IPage<MonthlyReportVO> pages = monthlyReportService.selectMonthlyReportPage(Condition.getPage(query), monthlyReport);
		return R.data(pages);
	}

	/**
	 * 导出
	 */
	@ApiLog(value = "导出 心理危机月报")
	@RequestMapping(value = "/export")
	@ApiOperationSupport(order = 7)
	@ApiOperation(value = "导出", notes = "传入ids 或者 contactParentVO")
	public void exportExcel(MonthlyReportVO monthlyReport, HttpServletRequest request, HttpServletResponse response) throws IOException {
		String fileName = "心理危机月报表";
		// The service builds the export rows from the view's filter fields. exportData then writes
		// them to the response as a spreadsheet named by fileName, which is why the method returns
		// nothing.
		List<MonthlyReportExportTemplate> list = monthlyReportService.getExportData(monthlyReport);
		ExcelExportUtils.exportData(fileName, new MonthlyReportExportTemplate(), list, request, response);
	}

	@ApiLog(value = "获取心理健康月报表导入模板")
	@PostMapping(value = "/getImportTemplateFile")
	@ApiOperationSupport(order = 8)
	@ApiOperation(value = "获取心理危机月报表导入模板", notes = "无需传参")
	public void getMonthlyStatementImportTemplateFile(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// Writes a blank import template to the response, together with the help content the
		// service supplies for filling it in.
		ExcelExportUtils.exportTemplate("心理危机月报表导入模板", new MonthlyReportImportTemplate(), monthlyReportService.getMonthlyReportExcelImportHelp(), request, response);
	}
	@ApiLog(value = "导入失败数据导出")
	@PostMapping(value = "/monthlyStatementImportErrorData")
	@ApiOperationSupport(order = 9)
	@ApiOperation(value = "心理健康月报表-数据导入-导入失败数据导出", notes = "传errorKey")
	public void monthlyStatementImportErrorData(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// No data argument is passed from here. The import template class sets the columns of the
		// file written to the response.
		ExcelExportUtils.exportErrorNew("心理月报表导入失败数据", new MonthlyReportImportTemplate(), null, request, response);
	}

	@ApiLog(value = "通过excel导入心理危机月报表")
	@PostMapping(value = "/importWithExcel")
	@ApiOperationSupport(order = 10)
	@ApiOperation(value = "心理危机月报表-通过excel心理危机月报表", notes = "传入file")
	public R importExcel(@RequestParam("file") MultipartFile file, HttpServletRequest request) {
		// Hutool's Assert.notNull throws IllegalArgumentException when the upload is missing,
		// before any parsing starts.
		Assert.notNull(file);
		// A new listener is built for each upload and handed the calling user, the report service
		// and the dictionary client for reading rows.
		MonthlyReportTemplateReadListener listener = new MonthlyReportTemplateReadListener(AuthUtil.getUser(), monthlyReportService,iDictClient);
		// The import template sets the expected columns, and the R from importExcel is returned
		// unchanged.
		return ExcelImportUtils.importExcel(file, listener, new MonthlyReportImportTemplate());
	}

	/**
	* 上报 心理危机月报
	*/
	@ApiLog(value = "上报 心理危机月报")
	@PostMapping("/escalationReport")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "上报", notes = "传入monthlyReport")
	public R escalationReport(@Valid @RequestBody List<MonthlyReport> monthlyReport) {
		// Each report's escalation flag is set to "1" in memory first, so the single
		// updateBatchById call writes the flag along with the other fields sent.
		for (MonthlyReport report : monthlyReport) {
			report.setIsEscalation("1");
		}
		return R.status(monthlyReportService.updateBatchById(monthlyReport));
	}

	/**
	* 新增 心理危机月报
	*/
	@ApiLog(value = "新增 心理危机月报")
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入monthlyReport")
	public R save(@Valid @RequestBody MonthlyReportVO monthlyReport) {
		// Unlike the other writes, save goes through the service's saveMonthlyReport and returns
		// that R directly instead of wrapping a boolean.
		return monthlyReportService.saveMonthlyReport(monthlyReport);
	}
	/**
	* 修改 心理危机月报
	*/
	@ApiLog(value = "修改 心理危机月报")
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入monthlyReport")
	public R update(@Valid @RequestBody MonthlyReport monthlyReport) {
		// updateById needs each body's primary key, and if no row is updated the service returns
		// false, which R.status reports as failure.
		return R.status(monthlyReportService.updateById(monthlyReport));
	}
	/**
	* 新增或修改 心理危机月报
	*/
	@ApiLog(value = "新增或修改 心理危机月报")
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入monthlyReport")
	public R submit(@Valid @RequestBody MonthlyReport monthlyReport) {
		// The row is inserted when the id is empty or unknown, and otherwise the existing row is
		// updated.
		return R.status(monthlyReportService.saveOrUpdate(monthlyReport));
	}
	
	/**
	* 删除 心理危机月报
	*/
	@ApiLog(value = "删除 心理危机月报")
	@PostMapping("/remove")
	@ApiOperationSupport(order = 7)
	@ApiOperation(value = "删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		// The comma-separated ids become a list of longs, so "5,9" becomes [5, 9]. The service
		// decides the result and message that come back.
		return monthlyReportService.deleteByIds(Func.toLongList(ids));
	}
}
