/*
 * REST endpoints under /stureferral for student referrals: submitting a referral, listing and
 * checking referrals for review, the counselor-admin view, listing first-level departments, and
 * two Excel exports. Every method passes its work to IStuReferralService. The JSON endpoints catch
 * any exception and turn it into a response through buildR. The two export methods write straight
 * to the servlet response and have no catch, so their errors propagate to the caller. The service
 * comes in through the constructor.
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
 * 转介表接口
 *
 */
@RestController
@RequestMapping("/stureferral")
@Api(value = "转介表", tags = "转介表接口")
public class StuReferralController extends BladeController implements IControllerCommon {
    private static final Logger log = LoggerFactory.getLogger(StuReferralController.class);
    /**
     * Set only by the constructor and used by every endpoint.
     */
    private IStuReferralService stuReferralService;

    @ApiLog("转介操作 转介表")
    @PostMapping("/submitReferral")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "转介操作", notes = "传入stuReferralVO")
    public R save(@Valid @RequestBody StuReferralVO stuReferralVO) {
        try {
            // The hutool Assert.notNull calls throw IllegalArgumentException on a null value. The
            // catch below turns that into an error response instead of an HTTP failure.
            Assert.notNull(stuReferralVO);
            Assert.notNull(stuReferralVO.getStudentId());
            Assert.notNull(stuReferralVO.getScheduleId());
            Assert.notNull(stuReferralVO.getCounselorId());
            // R.status wraps the service's boolean as a success or failure response.
            return R.status(stuReferralService.submitReferral(stuReferralVO));
        } catch (Exception e) {
            return buildR(e);
        }
    }


    @ApiLog("(咨询师-学生管理-转介审核)转介审核列表查询 转介表")
    @GetMapping("/searchReferralCheckPage")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "(咨询师-学生管理-转介审核)转介审核列表查询", notes = "传入stuReferralVO")
    public R<IPage<StuReferralVO>> searchReferralCheckPage(StuReferralVO stuReferralVO, Query query) {
        try {
            // Condition.getPage turns the Query paging parameters into the IPage that the service
            // fills.
            return R.data(stuReferralService.searchReferralCheckPage(Condition.getPage(query), stuReferralVO));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    @ApiLog("(咨询师-学生管理-转介审核)转介审核导出 转介表")
    @GetMapping("/exportReferralDetail")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "(咨询师-学生管理-转介审核)导出", notes = "传入stuReferralVO")
    public void searchForexportReferralDetail(StuReferralVO stuReferralVO, HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Has no try/catch, unlike the JSON endpoints, so a query or write failure leaves this
        // method as an exception.
        ExcelExportUtils.exportData("转介审核导出", new ReferralCheckDetailExportTemplate(), stuReferralService.searchReferralDetailForExport(stuReferralVO), request, response);
    }

    @ApiLog("(咨询师-学生管理-转介审核)转介审核 转介表")
    @PostMapping("/submitCheckReferral")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "(咨询师-学生管理-转介审核)转介审核", notes = "传入stuReferralVO")
    public R submitCheckReferral(@Valid @RequestBody StuReferralVO stuReferralVO) {
        try {
            // A review needs the referral id and a checkPass decision. Unlike save, the body
            // itself is not checked for null.
            Assert.notNull(stuReferralVO.getId());
            Assert.notNull(stuReferralVO.getCheckPass());
            // Returns the service result as data, where save reports only a status.
            return R.data(stuReferralService.submitCheckReferral(stuReferralVO));
        } catch (Exception e) {
            return buildR(e);
        }
    }


    @ApiLog("(咨询师管理员-转介查看)列表查询 转介表")
    @GetMapping("/searchCounselorAdminReferralViewDetail")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "(咨询师管理员-转介查看)列表查询", notes = "传入stuReferralVO")
    public R<IPage<StuReferralVO>> searchCounselorAdminReferralViewDetail(StuReferralVO stuReferralVO, Query query) {
        try {
            // Paged like the review list, but filled by the admin view query.
            return R.data(stuReferralService.selectCounselorAdminReferralViewDetail(Condition.getPage(query), stuReferralVO));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    @ApiLog("(咨询师-来访者沟通记录)获取所有一级院系 转介表")
    @GetMapping("/getAllDept")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "(咨询师-来访者沟通记录)获取所有一级院系", notes = "无需传参")
    public R<List<BladeDeptVO>> getAllDept() {
        try {
            // Takes no filters; the service decides which departments count as first level.
            return R.data(stuReferralService.getAllDept());
        } catch (Exception e) {
            return buildR(e);
        }
    }

    @ApiLog("(咨询师管理员-转介查看)转介查看数据导出 转介表")
    @GetMapping("/exportReferralDetailByCounselorAdmin")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "(咨询师管理员-转介查看)转介查看数据导出", notes = "传入stuReferralVO")
    public void selectCounselorAdminReferralViewDetailForExport(StuReferralVO stuReferralVO, HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Uses its own export template and query, with the same error propagation as the other
        // export.
        ExcelExportUtils.exportData("咨询师管理员转介查看导出", new CounselorAdminReferralViewDetailExportTemplate(),stuReferralService.selectCounselorAdminReferralViewDetailForExport(stuReferralVO), request, response);

    }


    /**
     * The only way the service is set; without it every endpoint would fail on a null field.
     */
    public StuReferralController(final IStuReferralService stuReferralService) {
        this.stuReferralService = stuReferralService;
    }
}
