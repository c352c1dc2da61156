/*
 * Serves schedule-time settings under /scheduletime by delegating to IScheduleTimeService. One GET
 * returns every setting, and another returns the settings for a given year and month. A POST saves
 * a validated batch, and a parameterless POST, labelled for a timed task, triggers automatic
 * completion of schedule time slots. Every handler catches any exception and returns the R built
 * by buildR, so callers get a response object instead of an error. The service is the only shared
 * state and is set once by the constructor.
 */
package com.mirario.psychological.consultation.controller;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.mirario.psychological.consultation.entity.ScheduleTime;
import com.mirario.psychological.consultation.service.IScheduleTimeService;
import com.mirario.psychological.consultation.vo.ScheduleTimeOperationParamVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 排班时间设置表 控制器
 */
@RestController
@RequestMapping("/scheduletime")
@Api(value = "排班时间设置表", tags = "排班时间设置表接口")
public class ScheduleTimeController extends BladeController implements IControllerCommon {

    private final static Logger log = LoggerFactory.getLogger(ScheduleTimeController.class);
    /**
     *  服务类
     */
    private IScheduleTimeService scheduleTimeService;

    /**
     * 获取排班时间设置详情（管理页面使用）
     * @return
     */
    @ApiLog("获取排班时间设置详情（管理页面使用） 排班时间设置表")
    @GetMapping("/searchScheduletimeSetting")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "获取排班时间设置详情（管理页面使用）", notes = "无需传参")
    public R<List<ScheduleTime>> searchScheduleTimeDetail() {
        try {
            // The full list of settings from the service is returned as the response data.
            return R.data(scheduleTimeService.searchScheduleTimeSettings());
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * 获取指定年月的排班时间设置详情
     * @return
     */
    @ApiLog("获取指定年月的排班时间设置详情 排班时间设置表")
    @GetMapping("/searchScheduletimeSettingByMonth")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "获取指定年月的排班时间设置详情", notes = "传入year和month")
    public R<List<ScheduleTime>> searchCurrentMonthScheduleDetail(@ApiParam(required = true, name = "year", value = "年份") String year, @ApiParam(required = true, name = "month", value = "月份") String month) {
        try {
            // year and month arrive as strings and are parsed here. A missing or non-numeric value
            // such as "abc" makes Integer.valueOf throw NumberFormatException, which the catch
            // below hands to buildR, while "03" parses to 3. The values are not range-checked
            // here.
            return R.data(scheduleTimeService.searchScheduleTimeSettingsByMonth(Integer.valueOf(year), Integer.valueOf(month)));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * 批量操作 排班时间设置表
     * @param scheduleTimeOperationParamVO
     * @return
     */
    @ApiLog("批量操作 排班时间设置表")
    @PostMapping("/saveScheduleTime")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "批量操作", notes = "传入scheduleTimeOperationParamVO")
    public R save(@Valid @RequestBody ScheduleTimeOperationParamVO scheduleTimeOperationParamVO) {
        try {
            // Validation of the body happens before entry, so validation errors bypass this catch.
            // The service's boolean becomes the response status.
            return R.status(scheduleTimeService.saveScheduleTime(scheduleTimeOperationParamVO));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * 自动补全排班时间段定时任务调用接口 排班时间设置表
     * @return
     */
    @ApiLog("自动补全排班时间段定时任务调用接口 排班时间设置表")
    @PostMapping("/autoCompleteScheduleTimes")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "自动补全排班时间段定时任务调用接口", notes = "无需传参")
    public R autoCompleteScheduleTimes() {
        try {
            // The endpoint takes no input. What gets completed is decided by the service, and its
            // boolean outcome becomes the response status.
            return R.status(scheduleTimeService.autoCompleteScheduleTimes());

        }catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * Spring injects the service through this single constructor.
     */
    public ScheduleTimeController(final IScheduleTimeService scheduleTimeService) {
        this.scheduleTimeService = scheduleTimeService;
    }

}
