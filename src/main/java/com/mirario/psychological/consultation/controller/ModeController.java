/*
 * Exposes two endpoints under /mode that hand their work to IModeService. A GET returns the list
 * of consultation-mode settings, and a POST applies a validated batch of mode operations. Both
 * handlers wrap the service call in try/catch, so any exception from the service becomes the R
 * produced by buildR from IControllerCommon instead of leaving the method. The constructor sets
 * the service once, and both handlers share it.
 */
package com.mirario.psychological.consultation.controller;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.mirario.psychological.consultation.service.IModeService;
import com.mirario.psychological.consultation.vo.ModeOperationBatchVO;
import com.mirario.psychological.consultation.vo.ModeVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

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
 * 咨询方式表 控制器
 */
@RestController
@RequestMapping("/mode")
@Api(value = "咨询方式表", tags = "咨询方式表接口")
public class ModeController extends BladeController implements IControllerCommon {

    private final static Logger log = LoggerFactory.getLogger(ModeController.class);
    /**
     *  服务类
     */
    private IModeService modeService;

    /**
     * 获取所有的咨询方式
     * @return
     */
    @ApiLog("获取所有设定 咨询方式表")
    @GetMapping("/searchModeSetting")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "获取所有设定", notes = "无需传参")
    public R<List<ModeVO>> searchModeSetting() {
        try {
            // The service is called with null as its only argument, and the list it returns is
            // placed unchanged as the response data.
            return R.data(modeService.getDetailSettings(null));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * 批量操作 咨询方式表
     * @param operationmBatchVO
     * @return
     */
    @ApiLog("批量操作 咨询方式表")
    @PostMapping("/operationBatch")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "批量操作", notes = "传入mode")
    public R operationBatch(@Valid @RequestBody ModeOperationBatchVO operationmBatchVO){
        // Bean validation of the body runs before this method is entered, so a constraint
        // violation never reaches this catch; only exceptions raised by the service call do.
        try {
            // R.status maps the service's boolean to a success or failure response.
            return R.status(modeService.operationBatch(operationmBatchVO));

        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * Spring injects the service through this sole constructor, which is the only place the field
     * is assigned.
     */
    public ModeController(final IModeService modeService) {
        this.modeService = modeService;
    }

}
