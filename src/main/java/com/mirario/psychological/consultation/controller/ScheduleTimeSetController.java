/*
 * Offers one read-only GET under /scheduletimeset that returns every schedule time-period setting
 * from IScheduleTimeSetService. Any exception from the service is caught and turned into a
 * response by buildR rather than propagating.
 */
package com.mirario.psychological.consultation.controller;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.mirario.psychological.consultation.entity.ScheduleTimeSet;
import com.mirario.psychological.consultation.service.IScheduleTimeSetService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 排班时间总时间段设置表  控制器
 */
@RestController
@RequestMapping("/scheduletimeset")
@Api(value = "排班时间总时间段设置表 ", tags = "排班时间总时间段设置表 接口")
public class ScheduleTimeSetController extends BladeController implements IControllerCommon {

    private final static Logger log = LoggerFactory.getLogger(ScheduleTimeSetController.class);
    /**
     *  服务类
     */
    private IScheduleTimeSetService scheduleTimeSetService;

    /**
     * 获取所有设定
     * @return
     */
    @ApiLog("获取所有设定 排班时间总时间段设置表 ")
    @GetMapping("/selectAll")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "获取所有设定", notes = "无需传参")
    public R<List<ScheduleTimeSet>> getAll() {
        try {
            // The service's list is returned as the response data without any filtering or
            // conversion.
            return R.data(scheduleTimeSetService.getAll());
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * Spring supplies the service through this constructor, which is the only place the field is
     * assigned.
     */
    public ScheduleTimeSetController(final IScheduleTimeSetService scheduleTimeSetService) {
        this.scheduleTimeSetService = scheduleTimeSetService;
    }
}
