/*
 * Exposes create, read, update and paging endpoints under /stuapplycount for StuApplyCount records
 * through IStuApplyCountService. The detail and list endpoints use the request-bound entity as the
 * query condition via Condition.getQueryWrapper, then convert results to VOs with
 * StuApplyCountWrapper. The page endpoint uses a custom service query that already returns VOs.
 * The write endpoints return R.status of the service's boolean. Unlike StuApplyController, no
 * handler here catches exceptions, so failures propagate out of the method.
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

@RestController
@RequestMapping("/stuapplycount")
@Api(value = "预约次数表", tags = "预约次数表接口")
public class StuApplyCountController extends BladeController implements IControllerCommon {
    private static final Logger log = LoggerFactory.getLogger(StuApplyCountController.class);


    /**
     * 预约次数表 服务类
     */
    private IStuApplyCountService stuApplyCountService;


    /**
     * 详情 预约次数表
     */
    @ApiLog("详情 预约次数表")
    @GetMapping("/detail")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "详情", notes = "传入stuApplyCount")
    public R<StuApplyCountVO> detail(StuApplyCount stuApplyCount) {
        // MyBatis-Plus getOne with a wrapper throws when more than one row matches, so the bound
        // fields need to identify a single record.
        StuApplyCount detail = stuApplyCountService.getOne(Condition.getQueryWrapper(stuApplyCount));
        // Converts the entity to its view object before wrapping it in R.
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
        // Applies the same entity-based condition as detail, but pages the results instead of
        // expecting one row.
        IPage<StuApplyCount> pages = stuApplyCountService.page(Condition.getPage(query), Condition.getQueryWrapper(stuApplyCount));
        // pageVO keeps the paging metadata and converts each record to a StuApplyCountVO.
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
        // The VO serves as the filter for a custom query that already yields VOs, so no wrapper
        // conversion follows.
        IPage<StuApplyCountVO> pages = stuApplyCountService.selectStuApplyCountPage(Condition.getPage(query), stuApplyCount);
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
        // Always inserts a new row; the body is validated by @Valid before this call.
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
        // updateById matches on the primary key of the body, so a body without an id updates
        // nothing and yields a failure status.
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
        // MyBatis-Plus saveOrUpdate inserts when the primary key is null and otherwise updates the
        // row with that key, inserting if no such row exists.
        return R.status(stuApplyCountService.saveOrUpdate(stuApplyCount));
    }


    /**
     * The service is supplied by constructor injection; every handler relies on it.
     */
    public StuApplyCountController(final IStuApplyCountService stuApplyCountService) {
        this.stuApplyCountService = stuApplyCountService;
    }
}
