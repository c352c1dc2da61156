/*
 * Serves the monthly statement REST endpoints under /monthlystatement by checking request input
 * and passing every piece of work to IMonthlyStatementService. Most handlers wrap the service call
 * in try/catch and hand any exception to buildR, so a failure comes back as a response object
 * instead of escaping; remove and editSecondStep have no catch, so their exceptions reach the
 * framework. The Excel handlers write straight to the HttpServletResponse and return nothing. The
 * import handler builds a new read listener for each request, carrying the current user and the
 * service into ExcelImportUtils.
 */
package com.mirario.psychological.consultation.controller;

import cn.hutool.core.lang.Assert;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.newcapec.basedata.excel.utils.ExcelExportUtils;
import com.newcapec.basedata.excel.utils.ExcelImportUtils;
import com.mirario.psychological.consultation.excel.listener.MonthlyStatementsTemplateReadListener;
import com.mirario.psychological.consultation.excel.template.MonthlyStatementsExportTemplate;
import com.mirario.psychological.consultation.excel.template.MonthlyStatementsImportTemplate;
import com.mirario.psychological.consultation.service.IMonthlyStatementService;
import com.mirario.psychological.consultation.vo.param.MonthlyStatementEditParamVO;
import com.mirario.psychological.consultation.vo.param.MonthlyStatementListParamVO;
import com.mirario.psychological.consultation.vo.result.MonthlyStatementDetailVO;
import com.mirario.psychological.consultation.vo.result.MonthlyStatementEditVO;
import com.mirario.psychological.consultation.vo.result.MonthlyStatementPageDetailVO;
import com.mirario.psychological.consultation.vo.result.StudentsPageDetailVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.api.R;
import org.springblade.system.feign.IDictClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 月报表表控制层
 */
@RestController
@RequestMapping("/monthlystatement")
@Api(value = "心理月报表", tags = "心理月报表接口")
public class MonthlyStatementController extends BladeController implements IControllerCommon {

    /**
     * Injected through the constructor at the end of the class along with dictClient; every
     * handler reaches the data through this service.
     */
    private IMonthlyStatementService monthlyStatementService;
    private IDictClient dictClient;

    @PreAuth("permissionAllV2()")
    @ApiLog("心理健康上报-新增心理月报表-月报表中添加重点学生")
    @PostMapping("/saveMonthlyStatement")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "心理健康上报-新增心理月报表-月报表中添加重点学生（点击添加）", notes = "传入重点学生IDstudentsId")
    public R saveMonthlyStatement(@ApiParam(name = "studentsIds", value = "插入的所有重点学生ID", required = true) String studentsIds) {
        try {
            // studentsIds arrives as one raw string and goes to the service unparsed; R.status
            // turns the service's boolean into a success or failure result.
            return R.status(monthlyStatementService.saveMonthlyStatementCon(studentsIds));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    @PreAuth("permissionAllV2()")
    @ApiLog("心理健康上报-新增心理月报表-查看班主任可添加的重点学生")
    @GetMapping("/selectProStuByUserId")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "心理健康上报-新增心理月报表-查看班主任可添加的重点学生", notes = "无需传参")
    public R<List<StudentsPageDetailVO>> selectProStuByUserId() {
        try {
            // The endpoint takes no parameters, so any narrowing of the student list to the caller
            // happens inside the service.
            return R.data(monthlyStatementService.selectProStuByUserId());
        } catch (Exception e) {
            return buildR(e);
        }
    }

    @PreAuth("permissionAllV2()")
    @ApiLog("心理健康上报-分页 心理月报表")
    @GetMapping("/pageMonthlyStatement")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "心理健康上报-分页", notes = "传入monthlyStatementListParamVO")
    public R<IPage<MonthlyStatementPageDetailVO>> list(MonthlyStatementListParamVO monthlyStatementListParamVO, Query query) {
        try {
            // Year and month must both be present before the query runs. Hutool's Assert throws
            // IllegalArgumentException on a null VO or on a null, empty or whitespace-only string,
            // and the catch turns that into the buildR response. A request with a year but a month
            // of only spaces stops at the second check and never reaches the service.
            Assert.notNull(monthlyStatementListParamVO);
            Assert.notBlank(monthlyStatementListParamVO.getRecordDateYear());
            Assert.notBlank(monthlyStatementListParamVO.getRecordDateMonth());
            // Condition.getPage converts the paging fields of Query into a MyBatis-Plus page,
            // which the service fills.
            return R.data(monthlyStatementService.selectMonthlyStatementPageByCondition(Condition.getPage(query), monthlyStatementListParamVO));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    @PreAuth("permissionAllV2()")
    @ApiLog("心理健康上报-月报表信息-详情")
    @GetMapping("/detail")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "心理健康上报-月报表信息-详情", notes = "传入monthlyStatementId")
    public R<MonthlyStatementDetailVO> detail(@ApiParam(name = "monthlyStatementId", value = "心理月报表ID", required = true) String monthlyStatementId) {
        try {
            // Long.valueOf throws NumberFormatException for a missing or non-numeric ID, and the
            // catch below turns that into the buildR response.
            return R.data(monthlyStatementService.detail(Long.valueOf(monthlyStatementId)));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    @PreAuth("permissionAllV2()")
    @ApiLog("心理健康上报-按心理月报表ID删除")
    @PostMapping("/removeById")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "心理健康上报-按心理月报表ID删除", notes = "传入monthlyStatementId")
    public R remove(@ApiParam(value = "心理月报表ID", required = true) String monthlyStatementId) {
        // With no try/catch here, a NumberFormatException from a non-numeric ID, or any exception
        // from the service, propagates instead of going through buildR.
        return R.status(monthlyStatementService.removeMonthlyStatementById(Long.valueOf(monthlyStatementId)));
    }

    @PreAuth("permissionAllV2()")
    @ApiLog("心理健康上报-月报表信息-编辑（查看月报表信息）")
    @GetMapping("/editFirstStep")
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "心理健康上报-月报表信息-编辑（查看月报表信息）", notes = "传入monthlyStatementId")
    public R<MonthlyStatementEditVO> editFirstStep(@ApiParam(name = "monthlyStatementId", value = "心理月报表ID", required = true) String monthlyStatementId) {
        try {
            // This is the first of the two edit calls. It only reads the statement into an edit
            // VO; changes are written by editSecondStep.
            return R.data(monthlyStatementService.editFirstStep(Long.valueOf(monthlyStatementId)));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    @PreAuth("permissionAllV2()")
    @ApiLog("心理健康上报-月报表信息-编辑（提交月报表信息）")
    @PostMapping("/editSecondStep")
    @ApiOperationSupport(order = 7)
    @ApiOperation(value = "心理健康上报-月报表信息-编辑（提交月报表信息）", notes = "传入monthlyStatementEditParamVO")
    public R editSecondStep(@Valid @RequestBody MonthlyStatementEditParamVO monthlyStatementEditParamVO) {
        // @Valid makes Spring reject the body before this line if its constraints fail. Any
        // exception from the service also propagates, since there is no catch.
        return R.status(monthlyStatementService.editSecondStep(monthlyStatementEditParamVO));
    }

    @PreAuth("permissionAllV2()")
    @GetMapping("/exportMonthlyStatementByCondition")
    @ApiOperationSupport(order = 8)
    @ApiOperation(value = "心理健康上报-心理月报表导出", notes = "传入monthlyStatementListParamVO")
    public void exportMonthlyStatementByCondition(MonthlyStatementListParamVO monthlyStatementListParamVO, HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Filters with the same parameter VO as the paging endpoint, but without its year and
        // month assertions. The resulting rows are streamed into the response as a workbook.
        ExcelExportUtils.exportData("心理月报表数据导出", new MonthlyStatementsExportTemplate(), monthlyStatementService.searchMonthlyStatementForExport(monthlyStatementListParamVO), request, response);
    }

    @PreAuth("permissionAllV2()")
    @PostMapping("/getMonthlyStatementImportTemplateFile")
    @ApiOperationSupport(order = 11)
    @ApiOperation(value = "心理健康上报-获取心理月报表模板", notes = "无需传参")
    public void getMonthlyStatementImportTemplateFile(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // The service supplies the help content written into the blank import template.
        ExcelExportUtils.exportTemplate("心理月报表导入模板", new MonthlyStatementsImportTemplate(), monthlyStatementService.getMonthlyStatementExcelImportHelp(), request, response);
    }

    @PreAuth("permissionAllV2()")
    @PostMapping("/monthlyStatementImportErrorData")
    @ApiOperationSupport(order = 12)
    @ApiOperation(value = "心理健康上报-数据导入-导入失败数据导出", notes = "传errorKey")
    public void monthlyStatementImportErrorData(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Uses the import template, so the failure workbook has the same columns as an uploaded
        // file.
        ExcelExportUtils.exportErrorNew("心理月报表导入失败数据", new MonthlyStatementsImportTemplate(), null, request, response);
    }

    @PreAuth("permissionAllV2()")
    @PostMapping("/importMonthlyStatementWithExcel")
    @ApiOperationSupport(order = 9)
    @ApiOperation(value = "心理健康上报-通过excel导入心理月报表", notes = "传入file")
    public R importExcel(@RequestParam(value = "file") MultipartFile file, HttpServletRequest request) {
        try {
            Assert.notNull(file);
            // A new listener is built for each upload from the current user (taken from AuthUtil)
            // and the service, so rows read by ExcelImportUtils are processed on behalf of that
            // user. The R returned by importExcel is passed back unchanged.
            MonthlyStatementsTemplateReadListener listener = new MonthlyStatementsTemplateReadListener(AuthUtil.getUser(), monthlyStatementService);
            return ExcelImportUtils.importExcel(file, listener, new MonthlyStatementsImportTemplate());
        } catch (Exception e) {
            return buildR(e);
        }
    }

    @ApiLog("月底自动上报定时任务调用接口")
    @PostMapping("/endMonthAutoReport")
    @ApiOperationSupport(order = 10)
    @ApiOperation(value = "月底自动上报定时任务调用接口", notes = "无需传参")
    public R endMonthAutoReport() {
        try {
            // Takes no input; the service's boolean is reported as the status.
            return R.status(monthlyStatementService.endMonthAutoReport());
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * Spring supplies both dependencies through this constructor.
     */
    public MonthlyStatementController(final IMonthlyStatementService monthlyStatementService, final IDictClient dictClient) {
        this.monthlyStatementService = monthlyStatementService;
        this.dictClient = dictClient;
    }
}
