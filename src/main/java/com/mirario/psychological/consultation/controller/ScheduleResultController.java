/*
 * Serves create, read and update endpoints under /scheduleresult for communication-result records,
 * backed by IScheduleResultService. The read paths differ in how they map data. /detail and /list
 * build an equality query from the bound entity through Condition and convert the entities with
 * ScheduleResultWrapper, while /page hands a VO filter to a custom service query whose VO page is
 * returned as is. The save, update and submit endpoints validate the JSON body first and return
 * the service's boolean as an R status. Exceptions are not caught here and propagate to the
 * framework.
 */
package com.mirario.psychological.consultation.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.mirario.psychological.consultation.entity.ScheduleResult;
import com.mirario.psychological.consultation.service.IScheduleResultService;
import com.mirario.psychological.consultation.vo.ScheduleResultVO;
import com.mirario.psychological.consultation.wrapper.ScheduleResultWrapper;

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

/**
 * 沟通结果表 控制器
 */
@RestController
@RequestMapping("/scheduleresult")
@Api(value = "沟通结果表", tags = "沟通结果表接口")
public class ScheduleResultController extends BladeController implements IControllerCommon {

    private final static Logger log = LoggerFactory.getLogger(ScheduleResultController.class);
    /**
     *  服务类
     */
    private IScheduleResultService scheduleResultService;

	/**
     * 详情
     */
    @ApiLog("详情 沟通结果表")
    @GetMapping("/detail")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "详情", notes = "传入scheduleResult")
    public R<ScheduleResultVO> detail(ScheduleResult scheduleResult) {
        // Non-null fields of the bound parameters become equality conditions. If more than one row
        // matches, getOne fails rather than returning an arbitrary row.
        ScheduleResult detail = scheduleResultService.getOne(Condition.getQueryWrapper(scheduleResult));
        return R.data(ScheduleResultWrapper.build().entityVO(detail));
    }

    /**
     * 分页
     */
    @ApiLog("分页 沟通结果表")
    @GetMapping("/list")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "分页", notes = "传入scheduleResult")
    public R<IPage<ScheduleResultVO>> list(ScheduleResult scheduleResult, Query query) {
        // The page number and size come from Query through Condition.getPage. The entity page is
        // then mapped to a VO page by the wrapper.
        IPage<ScheduleResult> pages = scheduleResultService.page(Condition.getPage(query), Condition.getQueryWrapper(scheduleResult));
        return R.data(ScheduleResultWrapper.build().pageVO(pages));
    }

    /**
     * 自定义分页
     */
    @ApiLog("自定义分页 沟通结果表")
    @GetMapping("/page")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "分页", notes = "传入scheduleResult")
    public R<IPage<ScheduleResultVO>> page(ScheduleResultVO scheduleResult, Query query) {
        // The service's own query already produces VOs, so no wrapper conversion happens on this
        // path.
        IPage<ScheduleResultVO> pages = scheduleResultService.selectScheduleResultPage(Condition.getPage(query), scheduleResult);
        return R.data(pages);
    }

    /**
     * 新增
     */
    @ApiLog("新增 沟通结果表")
    @PostMapping("/save")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "新增", notes = "传入scheduleResult")
    public R save(@Valid @RequestBody ScheduleResult scheduleResult) {
        // save inserts the validated body, and its boolean outcome becomes the response status.
        return R.status(scheduleResultService.save(scheduleResult));
    }

    /**
     * 修改
     */
    @ApiLog("修改 沟通结果表")
    @PostMapping("/update")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "修改", notes = "传入scheduleResult")
    public R update(@Valid @RequestBody ScheduleResult scheduleResult) {
        // The update targets the row whose id is in the body. A missing or unknown id produces a
        // false result and a failure response.
        return R.status(scheduleResultService.updateById(scheduleResult));
    }

    /**
     * 新增或修改
     */
    @ApiLog("新增或修改 沟通结果表")
    @PostMapping("/submit")
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "新增或修改", notes = "传入scheduleResult")
    public R submit(@Valid @RequestBody ScheduleResult scheduleResult) {
        // The presence of an id decides between insert and update. A body with an id that matches
        // no row is inserted.
        return R.status(scheduleResultService.saveOrUpdate(scheduleResult));
    }

    /**
     * Spring supplies the service through this constructor.
     */
    public ScheduleResultController(final IScheduleResultService scheduleResultService) {
        this.scheduleResultService = scheduleResultService;
    }

}
