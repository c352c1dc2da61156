/*
 * Reads and saves the booking prompt record under /stuprompt. The GET handler loads the single
 * record that is not marked deleted. The POST handler validates the body and passes it to the
 * service's save-or-update method, returning only whether that succeeded.
 */
package com.mirario.psychological.consultation.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.mirario.psychological.consultation.entity.StuPrompt;
import com.mirario.psychological.consultation.service.IStuPromptService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@AllArgsConstructor
@RestController
@RequestMapping("/stuprompt")
@Api(value = "预约提示信息表", tags = "预约提示信息表接口")
public class StuPromptController extends BladeController implements IControllerCommon{

    private IStuPromptService stuPromptService;

    @ApiLog("获取预约提示信息数据")
    @GetMapping("/getStuPrompt")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "获取预约提示信息数据", notes = "无需传参")
    public R<StuPrompt> getStuPrompt() {
        // IService.getOne with a wrapper expects at most one row matching is_deleted = 0; with
        // none, the response data is null.
        return R.data(stuPromptService.getOne(
                Wrappers.lambdaQuery(StuPrompt.class).eq(StuPrompt::getIsDeleted,0)
        ));
    }

    @ApiLog("新增或修改预约提示信息")
    @PostMapping("/saveOrUpdateStuPrompt")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "新增或修改预约提示信息", notes = "传入stuPrompt")
    public R saveOrUpdateStuPrompt(@Valid @RequestBody StuPrompt stuPrompt){
        // Whether this inserts or updates is decided inside the service; the boolean is wrapped by
        // R.status.
        return R.status(stuPromptService.saveOrUpdateStuPrompt(stuPrompt));
    }

}
