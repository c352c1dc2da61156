/*
 * Exposes list, paging, status update, save and delete endpoints for the visitor registration form
 * settings, each passing its work to IRegisterFormSetService. Only deletion has logic of its own.
 * It looks up each requested ID through getList and refuses to delete any ID whose records carry a
 * commit flag of "1". It then reports the success and failure counts in one message.
 */
package com.mirario.psychological.consultation.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.mirario.psychological.consultation.entity.RegisterFormSet;
import com.mirario.psychological.consultation.service.IRegisterFormSetService;
import com.mirario.psychological.consultation.vo.RegisterFormSetVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.validation.Valid;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 来访者登记表动态配置表控制层
 */
@RestController
@RequestMapping("/registerformset")
@Api(value = "来访者登记表动态配置表", tags = "来访者登记表动态配置表接口")
public class RegisterFormSetController extends BladeController {

    /**
     * Injected once through the constructor; final, so every request uses the same service.
     */
    private final IRegisterFormSetService registerFormSetService;

    /**
     * 查询所有来访者登记表动态配置表
     */
    @GetMapping("/list")
    @ApiLog("分页 来访者登记表动态配置表")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "分页", notes = "传入registerFormSet")
    public R<List<RegisterFormSetVO>> list(RegisterFormSetVO registerFormSet) {
        // The VO doubles as the filter; which of its fields narrow the list is decided by getList.
        List<RegisterFormSetVO> lists = registerFormSetService.getList(registerFormSet);
        return R.data(lists);
    }

    /**
     * 分页 来访者登记表动态配置表
     */
    @GetMapping("/page")
    @ApiLog("自定义分页 来访者登记表动态配置表")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "分页", notes = "传入registerFormSet")
    public R<IPage<RegisterFormSetVO>> page(RegisterFormSetVO registerFormSet, Query query) {
        // Condition.getPage builds the MyBatis-Plus page from the request's paging fields, and the
        // service fills it using the VO as the filter.
        IPage<RegisterFormSetVO> pages = registerFormSetService.selectRegisterFormSetPage(Condition.getPage(query), registerFormSet);
        return R.data(pages);
    }


    /**
     * 修改启用状态
     */
    @PostMapping("/updateRegisterForm")
    @ApiLog("修改启用状态 来访者登记表动态配置表")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "修改启用状态", notes = "传入registerFormSet")
    public R update(@Valid @RequestBody RegisterFormSet registerFormSet) {
        // @Valid rejects the body before the service runs if the entity's constraints fail.
        return R.status(registerFormSetService.updateRegisterForm(registerFormSet));
    }

    /**
     * 新增或修改
     */
    @PostMapping("/submit")
    @ApiLog("新增或修改 来访者登记表动态配置表")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "新增或修改", notes = "传入registerFormSet")
    public R submit(@Valid @RequestBody RegisterFormSet registerFormSet) {
        // Whether this inserts or updates is decided inside saveOrUpdateForm.
        return R.status(registerFormSetService.saveOrUpdateForm(registerFormSet));
    }

    /**
     * 删除
     */
    @PostMapping("/remove")
    @ApiLog("删除 来访者登记表动态配置表")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "删除", notes = "传入ids")
    public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
        // An ID counts as failed both when it is in use and when deleteById returns false, so
        // cntFail mixes both causes.
        int cntSuccess = 0;
        int cntFail = 0;

        // Func.toLongList splits the comma-separated ids, so "3,5,8" yields three IDs, handled one
        // at a time.
        List<Long> idList = Func.toLongList(ids);
        for (Long id : idList) {
            boolean flag = false;
            boolean res = false;

            // A VO carrying only the ID is the filter for getList, so the usage check sees the
            // records for this one ID. An empty result leaves flag false, and deletion goes ahead.
            RegisterFormSetVO registerFormSet = new RegisterFormSetVO();
            registerFormSet.setId(id);
            List<RegisterFormSetVO> list = registerFormSetService.getList(registerFormSet);

            for (RegisterFormSetVO registerFormSetVO : list) {
                // One record with isCommit "1" is enough to block deletion, so the loop stops at
                // the first one.
                if("1".equals(registerFormSetVO.getIsCommit())){
                    flag = true;
                    break;
                }
            }

            if(!flag){
                res = registerFormSetService.deleteById(id);
            }

            if (res) {
                cntSuccess++;
            } else {
                cntFail++;
            }
        }

        // Always returns R.success with both counts and the fixed in-use reason appended, even
        // when every deletion failed. For "3,5,8", with ID 5 committed and the others deleted, it
        // reports 2 deleted and 1 failed.
        return R.success(StrUtil.format("操作成功，删除{}条，失败{}条 ({})", cntSuccess, cntFail, "来访者登记表动态配置表数据已被使用，不可删除"));
    }

    public RegisterFormSetController(final IRegisterFormSetService registerFormSetService) {
        this.registerFormSetService = registerFormSetService;
    }
}
