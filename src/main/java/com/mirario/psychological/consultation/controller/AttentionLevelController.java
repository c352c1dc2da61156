/*
 * Serves two /attentionlevel endpoints: one reads all attention-level settings, the other applies
 * a batch change. Both hand their work to IAttentionLevelService. Exceptions thrown inside either
 * method are caught and returned through IControllerCommon.buildR as a failed R with code 500 and
 * the exception message.
 */
package com.mirario.psychological.consultation.controller;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.mirario.psychological.consultation.service.IAttentionLevelService;
import com.mirario.psychological.consultation.vo.AttentionLevelOperationBatchVO;
import com.mirario.psychological.consultation.vo.AttentionLevelVO;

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
 * 关注等级表 前端控制器
 */
@RestController
@RequestMapping("/attentionlevel")
@Api(
        value = "关注等级表",
        tags = "关注等级表接口"
)
public class AttentionLevelController extends BladeController implements IControllerCommon {

    private static final Logger log = LoggerFactory.getLogger(AttentionLevelController.class);

    /**
     * Set only by the constructor and read by both endpoints.
     */
    private IAttentionLevelService attentionLevelService;

    /**
     * 获取所有设定
     */
    @ApiLog("获取所有设定 关注等级表")
    @GetMapping("/searchAttentionLevelSetting")
    @ApiOperationSupport(order = 1)
    @ApiOperation(
            value = "获取所有设定",
            notes = "无需传参"
    )
    public R<List<AttentionLevelVO>> searchAttentionLevelSetting() {
        try {
            // The endpoint takes no input, so the service's single argument is passed as null.
            // What null selects is decided inside the service.
            return R.data(attentionLevelService.searchAttentionLevelSetting(null));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * 批量设定关注等级
     */
    @ApiLog("批量操作 关注等级表")
    @PostMapping("/operationBatch")
    @ApiOperationSupport(order = 4)
    @ApiOperation(
            value = "批量操作",
            notes = "传入attentionLevel"
    )
    public R operationBatch(@Valid @RequestBody AttentionLevelOperationBatchVO attentionLevelOperationBatchVO) {
        try {
            // @Valid runs before the method body, so validation errors on the batch request are
            // raised by Spring and never reach this catch or buildR. Only failures inside
            // operationBatch are turned into a failed R.
            return R.status(attentionLevelService.operationBatch(attentionLevelOperationBatchVO));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * Constructor injection is the only way the service is set.
     */
    public AttentionLevelController(final IAttentionLevelService attentionLevelService) {
        this.attentionLevelService = attentionLevelService;
    }
}
