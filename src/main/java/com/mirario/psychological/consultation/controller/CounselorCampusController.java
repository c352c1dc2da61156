/*
 * Serves the /counselorcampus CRUD endpoints for the records linking counselors to campuses they
 * may manage, mostly through generic MyBatis-Plus service methods. Unlike the other controllers
 * here, these methods have no try/catch, so buildR is never called and exceptions leave the method
 * for the framework to handle. detail and list build equality filters from the bound entity's
 * fields. page uses the service's own query with a VO.
 */
package com.mirario.psychological.consultation.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.mirario.psychological.consultation.entity.CounselorCampus;
import com.mirario.psychological.consultation.service.ICounselorCampusService;
import com.mirario.psychological.consultation.vo.CounselorCampusVO;
import com.mirario.psychological.consultation.wrapper.CounselorCampusWrapper;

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
 * 咨询师可管理校区表 前端控制器
 */
@RestController
@RequestMapping("/counselorcampus")
@Api(
        value = "咨询师可管理校区表",
        tags = "咨询师可管理校区表接口"
)
public class CounselorCampusController extends BladeController implements IControllerCommon {

	private static final Logger log = LoggerFactory.getLogger(CounselorCampusController.class);

	/**
	 * Set only by the constructor.
	 */
	private ICounselorCampusService counselorCampusService;

	/**
	 * 详情
	 */
	@ApiLog("详情 咨询师可管理校区表")
	@GetMapping("/detail")
    @ApiOperationSupport(order = 1)
	@ApiOperation(
		value = "详情",
		notes = "传入counselorCampus"
	)
	public R<CounselorCampusVO> detail(CounselorCampus counselorCampus) {
        // getOne throws if several rows match the bound fields, and returns null if none do. That
        // null is then handed to the wrapper.
        CounselorCampus detail = counselorCampusService.getOne(Condition.getQueryWrapper(counselorCampus));
		return R.data(CounselorCampusWrapper.build().entityVO(detail));
	}

	/**
	 * 分页
	 */
	@ApiLog("分页 咨询师可管理校区表")
	@GetMapping("/list")
    @ApiOperationSupport(order = 2)
	@ApiOperation(
		value = "分页",
		notes = "传入counselorCampus"
	)
	public R<IPage<CounselorCampusVO>> list(CounselorCampus counselorCampus, Query query) {
		// This pages raw entities with an equality filter from the bound fields. The wrapper's
		// pageVO then converts the records to VOs.
		IPage<CounselorCampus> pages = counselorCampusService.page(Condition.getPage(query), Condition.getQueryWrapper(counselorCampus));
		return R.data(CounselorCampusWrapper.build().pageVO(pages));
	}

    /**
     * 自定义分页
     */
    @ApiLog("自定义分页 咨询师可管理校区表")
    @GetMapping("/page")
    @ApiOperationSupport(order = 3)
    @ApiOperation(
            value = "分页",
            notes = "传入counselorCampus"
    )
    public R<IPage<CounselorCampusVO>> page(CounselorCampusVO counselorCampus, Query query) {
        // The service's custom query already returns VOs, so no wrapper step is needed here,
        // unlike list.
        IPage<CounselorCampusVO> pages = counselorCampusService.selectCounselorCampusPage(Condition.getPage(query), counselorCampus);
        return R.data(pages);
    }

	/**
	 * 新增
	 */
	@ApiLog("新增 咨询师可管理校区表")
	@PostMapping("/save")
    @ApiOperationSupport(order = 4)
	@ApiOperation(
		value = "新增",
		notes = "传入counselorCampus"
	)
	public R save(@Valid @RequestBody CounselorCampus counselorCampus) {
		// R.status reflects the boolean result of the insert.
		return R.status(counselorCampusService.save(counselorCampus));
	}

	/**
	 * 修改
	 */
	@ApiLog("修改 咨询师可管理校区表")
	@PostMapping("/update")
    @ApiOperationSupport(order = 5)
	@ApiOperation(
		value = "修改",
		notes = "传入counselorCampus"
	)
	public R update(@Valid @RequestBody CounselorCampus counselorCampus) {
		// updateById targets the row whose id the body carries. R.status reports whether the
		// update succeeded.
		return R.status(counselorCampusService.updateById(counselorCampus));
	}

	/**
	 * 新增或修改
	 */
	@ApiLog("新增或修改 咨询师可管理校区表")
	@PostMapping("/submit")
    @ApiOperationSupport(order = 6)
	@ApiOperation(
		value = "新增或修改",
		notes = "传入counselorCampus"
	)
	public R submit(@Valid @RequestBody CounselorCampus counselorCampus) {
        // saveOrUpdate inserts when the body has no id or no row with that id exists. Otherwise it
        // updates that row.
        return R.status(counselorCampusService.saveOrUpdate(counselorCampus));
    }

	/**
	 * Constructor injection is the only way the service is set.
	 */
	public CounselorCampusController(final ICounselorCampusService counselorCampusService) {
		this.counselorCampusService = counselorCampusService;
	}
}
