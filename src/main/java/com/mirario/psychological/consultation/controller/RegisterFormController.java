/*
 * Provides REST endpoints under /registerform for reading and writing register-form records
 * through IRegisterFormService. /detail and /list turn the bound request parameters into an
 * equality query through Condition and convert the entities with RegisterFormWrapper. /page
 * instead passes a VO to a custom service query that already yields VOs. The write endpoints take
 * a validated JSON body and map the service's boolean result to an R status. No handler here
 * catches exceptions, so service or database errors pass on to Spring's error handling.
 */
package com.mirario.psychological.consultation.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.mirario.psychological.consultation.entity.RegisterForm;
import com.mirario.psychological.consultation.service.IRegisterFormService;
import com.mirario.psychological.consultation.vo.RegisterFormVO;
import com.mirario.psychological.consultation.wrapper.RegisterFormWrapper;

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
 * 登记表数据表 控制器
 */
@RestController
@RequestMapping("/registerform")
@Api(value = "登记表数据表", tags = "登记表数据表接口")
public class RegisterFormController extends BladeController implements IControllerCommon {

    private final static Logger log = LoggerFactory.getLogger(RegisterFormController.class);
    /**
     *  服务类
     */
    private IRegisterFormService registerFormService;

	/**
     * 详情
     */
    @ApiLog("详情 登记表数据表")
    @GetMapping("/detail")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "详情", notes = "传入registerForm")
    public R<RegisterFormVO> detail(RegisterForm registerForm) {
        // Each non-null field bound from the query string becomes an equality condition. getOne
        // expects at most one matching row, so parameters that match several rows make the call
        // fail instead of choosing one.
        RegisterForm detail = registerFormService.getOne(Condition.getQueryWrapper(registerForm));
        return R.data(RegisterFormWrapper.build().entityVO(detail));
    }

    /**
     * 分页
     */
    @ApiLog("分页 登记表数据表")
    @GetMapping("/list")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "分页", notes = "传入registerForm")
    public R<IPage<RegisterFormVO>> list(RegisterForm registerForm, Query query) {
        // Condition.getPage builds the MyBatis-Plus page, meaning the current page number and page
        // size, from the Query parameters. The wrapper then converts each entity on that page to a
        // VO while keeping the paging totals.
        IPage<RegisterForm> pages = registerFormService.page(Condition.getPage(query), Condition.getQueryWrapper(registerForm));
        return R.data(RegisterFormWrapper.build().pageVO(pages));
    }

    /**
     * 自定义分页
     */
    @ApiLog("自定义分页 登记表数据表")
    @GetMapping("/page")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "分页", notes = "传入registerForm")
    public R<IPage<RegisterFormVO>> page(RegisterFormVO registerForm, Query query) {
        // Unlike /list, the VO filter goes straight to a custom service query, and its page of VOs
        // is returned without passing through RegisterFormWrapper.
        IPage<RegisterFormVO> pages = registerFormService.selectRegisterFormPage(Condition.getPage(query), registerForm);
        return R.data(pages);
    }

    /**
     * 新增
     */
    @ApiLog("新增 登记表数据表")
    @PostMapping("/save")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "新增", notes = "传入registerForm")
    public R save(@Valid @RequestBody RegisterForm registerForm) {
        // @Valid checks the body before this line runs. save reports success as a boolean, which
        // R.status turns into the response status.
        return R.status(registerFormService.save(registerForm));
    }

    /**
     * 修改
     */
    @ApiLog("修改 登记表数据表")
    @PostMapping("/update")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "修改", notes = "传入registerForm")
    public R update(@Valid @RequestBody RegisterForm registerForm) {
        // updateById writes the body's non-null fields to the row with the same id. If no row has
        // that id, the result is false and the response reports failure.
        return R.status(registerFormService.updateById(registerForm));
    }

    /**
     * 新增或修改
     */
    @ApiLog("新增或修改 登记表数据表")
    @PostMapping("/submit")
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "新增或修改", notes = "传入registerForm")
    public R submit(@Valid @RequestBody RegisterForm registerForm) {
        // saveOrUpdate inserts when the body has no id. Otherwise it looks the id up and updates
        // the row, or inserts if no row with that id exists.
        return R.status(registerFormService.saveOrUpdate(registerForm));
    }

    /**
     * Spring injects the service through this single constructor.
     */
    public RegisterFormController(final IRegisterFormService registerFormService) {
        this.registerFormService = registerFormService;
    }

}
