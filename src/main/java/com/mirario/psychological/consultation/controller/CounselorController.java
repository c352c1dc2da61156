/*
 * Serves the counselor endpoints under /counselor. They cover detail with campus assignments,
 * paging, adding, updating and logical deletion. Further endpoints return the current user's
 * identity, counselors by campus, all counselors, counselors eligible for referral and the
 * campuses the user manages, along with Excel template, import, error export and data export. Each
 * call delegates to ICounselorService or a helper service, and Lombok's @AllArgsConstructor
 * injects every field. No endpoint catches exceptions, so parse failures, assertion failures and
 * service errors propagate instead of being wrapped in an R.
 */
package com.mirario.psychological.consultation.controller;

import cn.hutool.core.lang.Assert;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.newcapec.basedata.excel.utils.ExcelExportUtils;
import com.newcapec.basedata.excel.utils.ExcelImportUtils;
import com.mirario.psychological.consultation.entity.Counselor;
import com.mirario.psychological.consultation.excel.listener.CounselorTemplateReadListener;
import com.mirario.psychological.consultation.excel.template.CounselorExportTemplate;
import com.mirario.psychological.consultation.excel.template.CounselorImportTemplate;
import com.mirario.psychological.consultation.feign.OssEndpoint;
import com.mirario.psychological.consultation.service.ICounselorCampusService;
import com.mirario.psychological.consultation.service.ICounselorService;
import com.mirario.psychological.consultation.service.ISchedulingService;
import com.mirario.psychological.consultation.vo.BaseAreasVO;
import com.mirario.psychological.consultation.vo.CounselorVO;
import com.mirario.psychological.consultation.vo.TeacherIdentityVO;
import com.mirario.psychological.consultation.wrapper.CounselorWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.redis.cache.BladeRedis;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springblade.system.feign.IDictClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 咨询师表 控制器
 *
 */
@Slf4j
@RestController
@RequestMapping("/counselor")
@AllArgsConstructor
@Api(value = "咨询师表", tags = "咨询师表接口")
public class CounselorController extends BladeController implements IControllerCommon {

	/**
	 * Main service used by most endpoints; it is also handed to the import listener.
	 */
	private ICounselorService counselorService;
	/**
	 * redisCache, dictClient and schedulingService are used only to construct the Excel import
	 * listener.
	 */
	private BladeRedis redisCache;
	private IDictClient dictClient;
	private ISchedulingService schedulingService;
	/**
	 * Supplies the campus list that detail attaches to the returned VO.
	 */
	private ICounselorCampusService counselorCampusService;
	private final OssEndpoint ossEndpoint;

	/**
	 * 详情
	 */
	@ApiLog("详情 咨询师表")
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入counselor")
	public R<CounselorVO> detail(Counselor counselor) {
		// Condition.getQueryWrapper builds equality conditions from the non-null fields of the
		// passed entity, so forcing isDeleted to 0 keeps logically deleted counselors out of the
		// match.
		counselor.setIsDeleted(0);
		// MyBatis-Plus getOne with a wrapper raises an exception when more than one row matches,
		// so the filter must identify a single counselor.
		Counselor detail = counselorService.getOne(Condition.getQueryWrapper(counselor));
		// No match yields a successful response with null data rather than an error.
		if (detail == null) {
			return R.data(null);
		}
		CounselorVO vo = CounselorWrapper.build().entityVO(detail);
		// Campuses are looked up by the wrapped VO's id and set on the VO before it is returned.
		vo.setCounselorCampuses(counselorCampusService.selectCounselorCampusByCounselorId(vo.getId()));
		return R.data(vo);
	}

	/**
	 * 自定义分页
	 */
	@ApiLog("自定义分页 咨询师表")
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入counselor")
	public R<IPage<CounselorVO>> page(CounselorVO counselor, Query query) {
		IPage<CounselorVO> pages = counselorService.selectCounselorPage(Condition.getPage(query), counselor);
		return R.data(pages);
	}


	/**
	 * 新增
	 */
	@ApiLog("新增 咨询师表")
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入counselor")
	public R save(@Valid @RequestBody CounselorVO counselorVO) {
		return R.status(counselorService.saveCounselor(counselorVO));
	}

	/**
	 * 修改
	 */
	@ApiLog("修改 咨询师表")
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入counselorVO")
	public R update(@Valid @RequestBody CounselorVO counselorVO) {
		return R.status(counselorService.updateCounselor(counselorVO));
	}

	/**
	 * 删除
	 */
	@ApiLog("删除 咨询师表")
	@PostMapping("/remove")
	@ApiOperationSupport(order = 7)
	@ApiOperation(value = "逻辑删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true, name = "ids") @RequestParam String ids) {
		Assert.notEmpty(ids);
		// Assert.notEmpty rejects a null or empty string. Comma-separated ids such as "5,9" become
		// [5, 9] and are removed in one service call.
		return R.status(counselorService.removeCounselors(Func.toLongList(ids)));
	}

	/**
	 * 咨询师身份信息
	 */
	@ApiLog("咨询师身份信息 咨询师表")
	@GetMapping("/userIdentity")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "咨询师身份信息", notes = "传入counselor")
	public R<TeacherIdentityVO> getUserIdentity(Counselor counselor) {
		return R.data(counselorService.getUserIdentity());
	}

	/**
	 * 按校区获取咨询师列表
	 */
	@ApiLog("按校区获取咨询师列表 咨询师表")
	@GetMapping("/getCounselorsByCampus")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "按校区获取咨询师列表", notes = "传入counselor")
	public R<List<Counselor>> getCounselorsByCampus(@ApiParam(required = true, name = "campusId", value = "校区ID") String campusId) {
		// Long.valueOf throws NumberFormatException for a null or non-numeric campusId, and
		// nothing here catches it.
		return R.data(counselorService.getCounselorsByCampus(Long.valueOf(campusId)));
	}

	/**
	 * 获取所有咨询师
	 */
	@ApiLog("获取所有咨询师 咨询师表")
	@GetMapping("/getAllCounselors")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "获取所有咨询师", notes = "无需传参")
	public R<List<Counselor>> getAllCounselors() {
		return R.data(counselorService.getAllCounselors());
	}

	/**
	 * 按咨询师获取可管理的校区
	 */
	@ApiLog("按咨询师获取可管理的校区 咨询师表")
	@GetMapping("/getCampusByCounselor")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "按咨询师获取可管理的校区", notes = "无需传参")
	public R<List<BaseAreasVO>> getCampusByCounselor() {
		return R.data(counselorService.getCampusByCounselor());
	}


	/**
	 * 获取可以用来转介的咨询师
	 */
	@ApiLog("获取可以用来转介的咨询师 咨询师表")
	@GetMapping("/searchReferralCounselors")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "获取可以用来转介的咨询师", notes = "传入studentId")
	public R<List<Counselor>> searchReferralCounselors(@ApiParam(required = true, name = "studentId", value = "学生ID") String studentId) {
		// The student id is parsed the same way, so a non-numeric value fails before the service
		// is reached.
		return R.data(counselorService.selectReferralCounselors(Long.valueOf(studentId)));
	}

	/**
	 * 获取咨询师导入模版
	 */
	@PostMapping("/getCounselorImportTemplateFile")
	@ApiOperationSupport(order = 29)
	@ApiOperation(value = "获取咨询师导入模板", notes = "无需传参")
	public void getAppraiseeImportTemplateFile(HttpServletRequest request, HttpServletResponse response) throws IOException {
		ExcelExportUtils.exportTemplate("咨询师导入", new CounselorImportTemplate(), counselorService.getCounselorExcelImportHelp(), request, response);
	}

	/**
	 * 通过excel导入咨询师
	 */
	@PostMapping("/importCounselorWithExcel")
	@ApiOperationSupport(order = 17)
	@ApiOperation(value = "通过excel导入咨询师", notes = "传入file")
	public R importExcel(@RequestParam("file") MultipartFile file, HttpServletRequest request) {
		Assert.notNull(file);
		// A new listener is created per request and bound to the current user; it receives the
		// cache, dictionary, scheduling and counselor services.
		CounselorTemplateReadListener listener = new CounselorTemplateReadListener(redisCache, AuthUtil.getUser(), dictClient,schedulingService,counselorService);
		return ExcelImportUtils.importExcel(file, listener, new CounselorImportTemplate());
	}

	/**
	 * 导入失败数据导出
	 */
	@PostMapping("/counselorImportErrorData")
	@ApiOperationSupport(order = 18)
	@ApiOperation(value = "导入失败数据导出", notes = "传errorKey")
	public void appraiseeImportErrorData( HttpServletRequest request, HttpServletResponse response) throws IOException {
		ExcelExportUtils.exportErrorNew("受评人导入", new CounselorImportTemplate(), null, request, response);
	}
	/**
	 * 咨询师导出
	 */
	@GetMapping("/exportCounselorByCondition")
	@ApiOperationSupport(order = 27)
	@ApiOperation(value = "咨询师导出", notes = "传入counselorVO")
	public void exportCounselorByCondition(CounselorVO counselorVO, HttpServletRequest request, HttpServletResponse response) throws IOException {
		// The whole filtered result from searchCounselorForExport is written to the response using
		// CounselorExportTemplate's columns.
		ExcelExportUtils.exportData("咨询师数据导出", new CounselorExportTemplate(), counselorService.searchCounselorForExport(counselorVO), request, response);
	}
}
