/*
 * Exposes HTTP endpoints under /students for key-student records: saving, keyword search of the
 * tutor's own students, two kinds of detail view, paging, role lookup, removal, and Excel template
 * download, import, failed-row export and data export. Most handlers delegate to IStudentsService,
 * wrap the outcome in R, and pass any exception to buildR so the caller gets a response instead of
 * an error page. The removal and the three Excel download handlers have no such try/catch.
 * psychologicalDetail goes to the remote register-form client instead of the local service, and
 * only when the problematical-students configuration is enabled.
 */
package com.mirario.psychological.consultation.controller;

import cn.hutool.core.lang.Assert;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.newcapec.basedata.excel.utils.ExcelExportUtils;
import com.newcapec.basedata.excel.utils.ExcelImportUtils;
import com.newcapec.basedata.vo.StudentVO;
import com.mirario.psychological.consultation.config.PsychologicalConsultationConfigUtil;
import com.mirario.psychological.consultation.excel.listener.StudentsTemplateReadListener;
import com.mirario.psychological.consultation.excel.template.StudentsExportTemplate;
import com.mirario.psychological.consultation.excel.template.StudentsImportTemplate;
import com.mirario.psychological.consultation.feign.IRegisterFormClient;
import com.mirario.psychological.consultation.service.IStudentsService;
import com.mirario.psychological.consultation.vo.RegisterFormProblematicalStudentsListVO;
import com.mirario.psychological.consultation.vo.param.StudentsListParamVO;
import com.mirario.psychological.consultation.vo.param.StudentsSaveParamVO;
import com.mirario.psychological.consultation.vo.result.StudentsDetailVO;
import com.mirario.psychological.consultation.vo.result.StudentsPageDetailVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.api.R;
import org.springblade.system.feign.IDictClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * @说明 重点学生表 控制器
 */
@RestController
@RequestMapping("/students")
@PreAuth("permissionAllV2()")
@AllArgsConstructor
@Api(value = "重点学生表", tags = "重点学生表接口")
public class StudentsController extends BladeController implements IControllerCommon {
	
	/**
	 * @说明 重点学生表服务
	 */
	private IStudentsService studentsService;

	/**
	 * @说明 心理咨询的重点学生服务
	 */
	private IRegisterFormClient registerFormClient;

	/**
	 * @说明 数据字典服务
	 */
	private IDictClient dictClient;

//------------------------------------------ 重点学生基础接口 ------------------------------------------

	/**
	 * @说明 重点学生管理-新增 重点学生表
	 * @param studentsSaveVO
	 * @return
	 */
	@ApiLog("重点学生管理-新增 重点学生表")
	@PostMapping("/saveStudents")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "重点学生管理-新增", notes = "传入studentsSaveVO")
	public R save(@Valid @RequestBody StudentsSaveParamVO studentsSaveVO) {
    	// Validation of the body by @Valid happens before this method runs, so only failures
    	// raised inside saveStudents reach this catch.
    	try {
    		// R.status turns the service's boolean into a success or failure response without any
    		// payload.
    		return R.status(studentsService.saveStudents(studentsSaveVO));
    	} catch (Exception e) {
    		return buildR(e);
    	}
    }

	/**
	 * @说明 重点学生管理-新增-按条件查询当前辅导员带班的学生信息
	 * @param keyWord
	 * @return
	 */
	@ApiLog("重点学生管理-新增-按条件查询当前辅导员带班的学生信息")
	@GetMapping("/getStudentByTutorWithCondition")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "重点学生管理-按条件查询当前辅导员带班的学生信息", notes = "传入keyWord")
	public R<List<StudentVO>> getStudentByTutorWithCondition(@ApiParam(name = "keyWord", value = "关键字(学号或名称)", required = true) String keyWord) {
		// The keyword (student number or name) is passed through unchanged; any filtering by the
		// current tutor's classes is left to the service.
		try {
			return R.data(this.studentsService.selectStudentByTutorWithCondition(keyWord));
		} catch (Exception e) {
			return buildR(e);
		}
	}

	/**
	 * @说明 重点学生管理-详情-辅导员手动添加或导入的学生使用
	 * @param studentsId
	 * @return
	 */
	@ApiLog("重点学生管理-详情-辅导员手动添加或导入的学生使用 重点学生表")
	@GetMapping("/detail")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "重点学生管理-详情-辅导员手动添加或导入的学生使用", notes = "传入studentsId")
    public R<StudentsDetailVO> detail(@ApiParam(name = "studentsId", value = "重点学生ID", required = true) String studentsId) {
    	// This detail is for students a tutor added by hand or imported; students pushed by the
    	// counselling centre use psychologicalDetail instead.
    	try {
    		// Long.valueOf throws NumberFormatException for a null or non-numeric id, for example
    		// "abc", and that lands in the catch below.
    		return R.data(studentsService.detail(Long.valueOf(studentsId)));
    	} catch (Exception e) {
    		return buildR(e);
    	}
    }

	/**
	 * @说明 重点学生管理-详情-心理咨询中心推送的学生使用
	 * @param studentId
	 * @return
	 */
	@ApiLog("重点学生管理-详情-心理咨询中心推送的学生使用 重点学生表")
	@GetMapping("/psychologicalDetail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "重点学生管理-详情-心理咨询中心推送的学生使用", notes = "传入studentId")
	public R<RegisterFormProblematicalStudentsListVO> psychologicalDetail(@ApiParam(name = "studentId", value = "学生ID，不是重点学生ID", required = true) String studentId) {
		try {
			// The remote lookup is gated on the problematical-students configuration; when it is
			// disabled the RuntimeException below is converted by buildR into the response the
			// caller sees.
			if(!PsychologicalConsultationConfigUtil.INSTANCE.getProblematicalStudentsConfiguration().getEnable()) {
				throw new RuntimeException("请先开启重点学生管理对接心理咨询中心的开关");
			}
			// The id here is the plain student id, not a key-student id. The client's R is
			// returned as is, so its success flag and message come straight from the remote side.
			return registerFormClient.selectRegisterFormsForProblematicalStudentsByStudentId(Long.valueOf(studentId));
		} catch (Exception e) {
			return buildR(e);
		}
	}

	/**
	 * @说明 重点学生管理-分页 重点学生表
	 * @param studentsListParamVO
	 * @param query
	 * @return
	 */
	@ApiLog("重点学生管理-分页 重点学生表")
    @GetMapping("/pageStudents")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "重点学生管理-分页", notes = "传入studentsListParamVO")
    public R<IPage<StudentsPageDetailVO>> list(StudentsListParamVO studentsListParamVO, Query query) {
    	// The same StudentsListParamVO filter is reused by exportStudentsByCondition, so a change
    	// to its fields affects both the page and the export.
    	try {
            // Condition.getPage converts the request's Query (current page and size) into the
            // MyBatis-Plus page object that the service fills.
            return R.data(studentsService.selectStudentsPageByCondition(Condition.getPage(query), studentsListParamVO));
        } catch (Exception e) {
    		return buildR(e);
    	}
    }

	/**
	 * @说明 重点学生管理-获取当前登录用户的角色信息 重点学生表
	 * @return
	 */
	@ApiLog("重点学生管理-获取当前登录用户的角色信息 重点学生表")
	@GetMapping("/getCurrentUserRole")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "重点学生管理-获取当前登录用户的角色信息", notes = "无需传参")
	public R<Map<String, String>> detail() {
		// Returns the role as a one-entry map keyed "userRole", so the client reads it as an
		// object field rather than a bare string.
		try {
			// The anonymous Hashtable subclass fills itself in an instance initializer. Hashtable
			// rejects null values, so a null role from the service raises NullPointerException,
			// which buildR then handles.
			return R.data(new Hashtable<String, String>(){
				{put("userRole", studentsService.getCurrentUserRole());}
			});
		} catch (Exception e) {
			return buildR(e);
		}
	}

	/**
	 * @说明 重点学生管理-按重点学生ID删除 重点学生表
	 * @param studentsId
	 * @return
	 */
	@ApiLog("重点学生管理-按重点学生ID删除 重点学生表")
	@PostMapping("/removeById")
    @ApiOperationSupport(order = 7)
    @ApiOperation(value = "重点学生管理-按重点学生ID删除", notes = "传入studentsId")
	public R remove(@ApiParam(value = "重点学生ID", required = true) String studentsId) {
		// There is no try/catch here, so a NumberFormatException from a bad id, or any service
		// exception, leaves the method and is handled by whatever the framework does with uncaught
		// exceptions.
		return R.status(studentsService.removeStudentsById(Long.valueOf(studentsId)));
	}

	/**
	 * @说明 重点学生管理-获取重点学生导入模板 重点学生表
	 * @param request
	 * @param response
	 * @throws IOException
	 */
	@PostMapping("/getStudentsImportTemplateFile")
	@ApiOperationSupport(order = 29)
	@ApiOperation(value = "重点学生管理-获取重点学生导入模板", notes = "无需传参")
	public void getStudentsImportTemplateFile(HttpServletRequest request, HttpServletResponse response) throws IOException {
    	// The template and the help text from getStudentsExcelImportHelp are written straight to
    	// the servlet response; an IOException propagates to the caller of this method.
    	ExcelExportUtils.exportTemplate(
    			"重点学生导入",
    			new StudentsImportTemplate(),
    			studentsService.getStudentsExcelImportHelp(),
				request,
    			response);
	}

	/**
	 * @说明 导入失败数据导出 重点学生表
	 * @param request
	 * @param response
	 * @throws IOException
	 */
	@PostMapping("/studentsImportErrorData")
	@ApiOperationSupport(order = 18)
	@ApiOperation(value = "导入失败数据导出", notes = "传errorKey")
	public void studentsImportErrorData(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// The third argument is null, so this method supplies no rows of its own to the error
		// export.
		ExcelExportUtils.exportErrorNew(
				"重点学生导入失败数据",
				new StudentsImportTemplate(),
				null,
				request,
				response);
	}

	/**
	 * @说明 通过excel导入重点学生
	 * @param file
	 * @return
	 */
	@PostMapping("/importStudentsWithExcel")
	@ApiOperationSupport(order = 17)
	@ApiOperation(value = "通过excel导入重点学生", notes = "传入file")
	public R importExcel(@RequestParam("file") MultipartFile file, HttpServletRequest request) {
		try {
			// Hutool's Assert.notNull throws IllegalArgumentException when the multipart part is
			// missing, and buildR turns that into the response.
			Assert.notNull(file);

			//模板和监听器，表头等参数设置
            StudentsTemplateReadListener listener = new StudentsTemplateReadListener(AuthUtil.getUser(), dictClient, studentsService);
            // The R produced by ExcelImportUtils is returned unchanged, so its import summary is
            // what the client receives.
            return ExcelImportUtils.importExcel(file, listener, new StudentsImportTemplate());
		} catch (Exception e) {
    		return buildR(e);
    	}
	}

	/**
	 * @说明 重点学生导出
	 * @param studentsListParamVO
	 * @param request
	 * @param response
	 * @throws IOException
	 */
	@GetMapping("/exportStudentsByCondition")
	@ApiOperationSupport(order = 27)
	@ApiOperation(value = "重点学生导出", notes = "传入studentsListParamVO")
	public void exportStudentsByCondition(StudentsListParamVO studentsListParamVO, HttpServletRequest request, HttpServletResponse response) throws IOException {
    	// Unlike pageStudents, searchStudentsForExport gets no page object, so it is called with
    	// only the filter; the rows it returns are written to the response as an Excel file.
    	ExcelExportUtils.exportData(
				"重点学生数据导出",
				new StudentsExportTemplate(),
				studentsService.searchStudentsForExport(studentsListParamVO),
				request,
				response);
	}

}
