/*
 * REST endpoints under /scheduling for managing counselling schedules, serving an admin screen, a
 * counsellor screen and a mobile app. Most handlers check the required request fields with Hutool
 * Assert, which throws IllegalArgumentException before any service call when a check fails. Nearly
 * every handler then passes the request to ISchedulingService and wraps the result in BladeX R.
 * R.data carries query results and R.status turns a boolean write result into a success or failure
 * reply. The export handlers return nothing and leave the response body to the export code. One
 * lookup goes to the remote student client instead of the service.
 */
package com.mirario.psychological.consultation.controller;

import cn.hutool.core.lang.Assert;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.newcapec.basedata.entity.Student;
import com.newcapec.basedata.excel.utils.ExcelExportUtils;
import com.newcapec.basedata.feign.IStudentClient;
import com.mirario.psychological.consultation.entity.RegisterForm;
import com.mirario.psychological.consultation.entity.ScheduleResult;
import com.mirario.psychological.consultation.entity.Scheduling;
import com.mirario.psychological.consultation.enums.ConsultSchedulingOrderStatusEnum;
import com.mirario.psychological.consultation.enums.ConsultStuApplyEnum;
import com.mirario.psychological.consultation.excel.template.CounselorConsulationManagementExportTemplate;
import com.mirario.psychological.consultation.excel.template.StudentConsulationRecordExportTemplate;
import com.mirario.psychological.consultation.param.scheduling.batch.SaveSchedulingBatchParam;
import com.mirario.psychological.consultation.param.scheduling.ordinary.SaveSchedulingsParam;
import com.mirario.psychological.consultation.service.ISchedulingService;
import com.mirario.psychological.consultation.vo.BaseAreasVO;
import com.mirario.psychological.consultation.vo.CounselorAddScheduleByHandParamVO;
import com.mirario.psychological.consultation.vo.CounselorAdminApplyViewResultVO;
import com.mirario.psychological.consultation.vo.CounselorAdminScheduleApplyDetailViewVO;
import com.mirario.psychological.consultation.vo.CounselorPersonalSchedulingVO;
import com.mirario.psychological.consultation.vo.CounselorStuManagePageQueryParamVO;
import com.mirario.psychological.consultation.vo.NotApplyScheduleStudentDetailVO;
import com.mirario.psychological.consultation.vo.RegisterFormVO;
import com.mirario.psychological.consultation.vo.SchedulingSearchResultVO;
import com.mirario.psychological.consultation.vo.SchedulingVO;
import com.mirario.psychological.consultation.vo.SimpleStudentDetailVO;
import com.mirario.psychological.consultation.vo.StudentCousultRecordSearchParam;
import com.mirario.psychological.consultation.wrapper.SchedulingWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import lombok.AllArgsConstructor;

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
 * 排班表 控制器
 */
@RestController
@RequestMapping("/scheduling")
@Api(value = "排班表", tags = "排班表接口")
@AllArgsConstructor
public class SchedulingController extends BladeController implements IControllerCommon {
	/**
	 * Because this field is static, Lombok's generated constructor leaves it out, so only the two
	 * instance fields below are constructor parameters.
	 */
	private static final Logger log = LoggerFactory.getLogger(SchedulingController.class);

	/**
	 * Injected through the all-args constructor that Lombok generates. Almost every endpoint
	 * depends on it, so it must be non-null once the controller is built.
	 */
	private ISchedulingService schedulingService;

	/**
	 * Remote student lookup, used only by searchAaliableStudents. Failures from this client are
	 * caught there instead of propagating.
	 */
	private IStudentClient studentClient;

	@GetMapping("/getAllCampus")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "(管理员-排班管理)获取所有校区", notes = "无需传参")
	public R<List<BaseAreasVO>> getAllCampus() {
		// Takes no input and returns whatever area list the service considers available,
		// unfiltered.
		return R.data(this.schedulingService.getAvailableAreas());
	}

	@ApiLog(value = "详情 排班表")
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入scheduling")
	public R<SchedulingVO> detail(Scheduling scheduling) {
		// Forcing isDeleted to 0 overwrites any value the caller sent, so the query built next
		// only matches rows not flagged as deleted.
		scheduling.setIsDeleted(0);
		// Condition.getQueryWrapper builds the match conditions from the fields set on the bound
		// entity. With MyBatis-Plus getOne, more than one matching row raises an error and no
		// match gives null, which is then passed to the wrapper.
		Scheduling detail = schedulingService.getOne(Condition.getQueryWrapper(scheduling));
		// The wrapper converts the entity into the view object the API returns.
		return R.data(SchedulingWrapper.build().entityVO(detail));
	}

	@ApiLog(value = "自定义分页 排班表")
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入scheduling")
	public R<IPage<SchedulingVO>> page(SchedulingVO scheduling, Query query) {
		// Condition.getPage turns the client's paging parameters into a MyBatis-Plus page. The
		// service fills that page with rows filtered by the bound VO.
		IPage<SchedulingVO> pages = this.schedulingService.selectSchedulingPage(Condition.getPage(query), scheduling);
		return R.data(pages);
	}

	@ApiLog(value = "(管理员-排班管理)按条件查询排班信息(查询当月所有排班信息或者当月某人某时间段的排班信息) 排班表")
	@GetMapping("/selectByCondition")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "(管理员-排班管理)按条件查询排班信息(查询当月所有排班信息或者当月某人某时间段的排班信息) == 管理员排班页面查询", notes = "传入schedulingVO")
	public R<SchedulingSearchResultVO> selectSchedulingByMonth(SchedulingVO schedulingVO) {
		// Year, month and campus are all mandatory here, because the monthly admin view is always
		// scoped to one campus.
		Assert.notNull(schedulingVO.getYear());
		Assert.notNull(schedulingVO.getMonth());
		Assert.notNull(schedulingVO.getCampusId());
		// The service assembles the month's schedule for the campus into a single search result
		// object.
		return R.data(this.schedulingService.getSchedulingsByMonthAndCampus(schedulingVO));
	}

	@ApiLog(value = "(管理员-排班管理)排班信息操作 排班表")
	@PostMapping("/operationBatch")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(管理员-排班管理)排班信息操作", notes = "saveSchedulingsParam")
	public R operationBatch(@Valid @RequestBody SaveSchedulingsParam saveSchedulingsParam) {
		// R.status maps the service's boolean to a success or failure reply. Field-level
		// validation of the body has already run because of @Valid.
		return R.status(this.schedulingService.operationBatch(saveSchedulingsParam));
	}

	@ApiLog(value = "(管理员-排班管理)批量排班 排班表")
	@PostMapping("/saveSchedulingBatch")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(管理员-排班管理)批量排班", notes = "传入saveSchedulingsParam")
	public R saveSchedulingBatch(@Valid @RequestBody SaveSchedulingBatchParam saveSchedulingsParam) {
		// Same pattern as operationBatch, but with the batch parameter type. The service decides
		// how the batch expands into individual schedule rows.
		return R.status(schedulingService.saveSchedulingBatch(saveSchedulingsParam));
	}

	@ApiLog(value = "(咨询师-会谈管理)咨询师临时添加会谈数据(学生未预约，直接去找咨询师)")
	@PostMapping("/counselorAddByHand")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(管理员-排班管理)批量排班", notes = "传入saveSchedulingsParam")
	public R counselorAddByHand(@Valid @RequestBody CounselorAddScheduleByHandParamVO counselorAddScheduleByHandParamVO) {
		// Each Assert here carries its own message, so a caller can tell which of the three
		// missing values caused the rejection. The object check must come first, or the getter
		// calls below would throw a NullPointerException instead.
		Assert.notNull(counselorAddScheduleByHandParamVO, "参数对象不能为空");
		Assert.notNull(counselorAddScheduleByHandParamVO.getStudentNo(), "学号不能为空");
		Assert.notNull(counselorAddScheduleByHandParamVO.getToAddDate(), "预约时间不能为空");
		// Only the student number and the target date are checked here; any further checks on the
		// hand-added session are up to the service.
		return R.status(schedulingService.counselorAddByHand(counselorAddScheduleByHandParamVO));
	}

	@ApiLog(value = "(管理员-转接查看-详情)查看学生的历史咨询记录 排班表")
	@GetMapping("/searchReferralStudentHistoryApplysByAdmin")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-学生管理-转介审核)查看学生的历史咨询记录", notes = "传入schedulingVO")
	public R<List<SchedulingVO>> searchReferralStudentHistoryApplysByAdmin(SchedulingVO schedulingVO) {
		// Uses the admin variant of the history query. The counsellor endpoints further down call
		// the non-admin method with the same kind of input.
		Assert.notNull(schedulingVO);
		Assert.notNull(schedulingVO.getStudentId());
		return R.data(this.schedulingService.searchStudentHistoryApplysByAdmin(schedulingVO));
	}

	@ApiLog(value = "(咨询师-预约管理)咨询师添加预约-学生基本信息获取 排班表")
	@GetMapping("/getSimpleStudentDetail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "(咨询师-预约管理)咨询师添加预约-学生基本信息获取", notes = "传入studentId")
	public R<SimpleStudentDetailVO> detail(@ApiParam(required = true, name = "studentId", value = "学生记录ID") String studentId) {
		// Long.valueOf throws NumberFormatException when studentId is missing or not numeric. The
		// parameter is taken as a String and converted here.
		return R.data(schedulingService.searchStudentSimpleDetailById(Long.valueOf(studentId)));
	}

	@ApiLog(value = "(咨询师-预约管理)咨询师添加预约-按名称获取学生基本信息获取 排班表")
	@GetMapping("/getStudentSimpleDetailByName")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "(咨询师-预约管理)咨询师添加预约-按名称获取学生基本信息获取", notes = "传入studentName,campusId")
	public R<List<SimpleStudentDetailVO>> searchStudentSimpleDetailByName(@ApiParam(required = true, name = "studentName", value = "学生名称") String studentName, @ApiParam(required = true, name = "campusId", value = "校区ID") Long campusId) {
		// Neither parameter is checked, so a missing campusId reaches the service as null.
		return R.data(schedulingService.searchStudentSimpleDetailByName(studentName, campusId));
	}

	@ApiLog(value = "(咨询师-预约管理)按条件查询个人排班表")
	@GetMapping("/selectPersonalSchedulingsByCondition")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "(咨询师-预约管理)按条件查询个人排班表", notes = "传入schedulingVO")
	public R<CounselorPersonalSchedulingVO> selectPersonalSchedulings(SchedulingVO schedulingVO) {
		// No fields are asserted, so any filtering defaults are up to the service.
		return R.data(this.schedulingService.selectCounselorPersonalSchedulings(schedulingVO));
	}

	@ApiLog(value = "(咨询师-预约管理)按排班记录ID查询请假详情")
	@GetMapping("/searchLeaveApplyDetail")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "(咨询师-预约管理)按排班记录ID查询请假详情", notes = "传入scheduleId")
	public R<SchedulingVO> searchLeaveApplyDetail(@ApiParam(required = true, name = "scheduleId", value = "排班ID") String scheduleId) {
		// This endpoint and the two after it differ only in which service method they call, one
		// for each status view of a schedule record. The id string is parsed the same way in all
		// three.
		return R.data(this.schedulingService.getLeaveApplyDetailByScheduleId(Long.valueOf(scheduleId)));
	}

	@ApiLog(value = "(咨询师-预约管理)按排班记录ID查询待审核详情")
	@GetMapping("/searchToCheckApplyDetail")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "(咨询师-预约管理)按排班记录ID查询待审核详情", notes = "传入scheduleId")
	public R<SchedulingVO> searchToCheckApplyDetail(@ApiParam(required = true, name = "scheduleId", value = "排班ID") String scheduleId) {
		// Parsing happens before the call, so a malformed id fails without touching the service.
		return R.data(this.schedulingService.getToCheckApplyDetailByScheduleId(Long.valueOf(scheduleId)));
	}

	@ApiLog(value = "(咨询师-预约管理)按排班记录ID查询审核通过详情")
	@GetMapping("/searchCheckedApplyDetail")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "(咨询师-预约管理)按排班记录ID查询审核通过详情", notes = "传入scheduleId")
	public R<SchedulingVO> searchCheckedApplyDetail(@ApiParam(required = true, name = "scheduleId", value = "排班ID") String scheduleId) {
		// Fetches the approved-state detail through its own dedicated service method.
		return R.data(this.schedulingService.getCheckedApplyDetailByScheduleId(Long.valueOf(scheduleId)));
	}

	@ApiLog(value = "(咨询师-预约管理)咨询师知晓-标记请假已知 排班表")
	@PostMapping("/markKnown")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-预约管理)咨询师知晓-标记请假已知", notes = "传入schedulingVO")
	public R markKnown(@Valid @RequestBody SchedulingVO schedulingVO) {
		// The body must be present and carry the schedule id; other fields are passed through to
		// the service unchecked.
		Assert.notNull(schedulingVO);
		Assert.notNull(schedulingVO.getId());
		return R.status(this.schedulingService.markScheduleKnown(schedulingVO));
	}

	@ApiLog(value = "(咨询师-预约管理)咨询师审核 排班表")
	@PostMapping("/examineStuApply")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-预约管理)咨询师审核", notes = "传入schedulingVO")
	public R examineScheduling(@Valid @RequestBody SchedulingVO schedulingVO) {
		Assert.notNull(schedulingVO);
		Assert.notNull(schedulingVO.getId());
		// Besides the schedule id, the nested student application must carry its own id, because
		// the review applies to that application.
		Assert.notNull(schedulingVO.getCommonStuApply().getId());
		return R.status(this.schedulingService.examineScheduling(schedulingVO));
	}

	@ApiLog(value = "(咨询师-预约管理：用来检验是否可以将预约分配给这个学生)获取学生在当天特定时间段已预约到的审核中或者审核通过或者已完成的咨询 排班表")
	@GetMapping("/getStudentOrderedSchedulings")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-预约管理：用来检验是否可以将预约分配给这个学生)获取学生在当天特定时间段已预约到的审核中或者审核通过或者已完成的咨询", notes = "传入schedulingVO")
	public R<List<Scheduling>> getStudentOrderedSchedulings(SchedulingVO schedulingVO) {
		Assert.notNull(schedulingVO);
		// Only the VO itself is checked. Which fields select the student and the time slot is left
		// to the service query.
		return R.data(this.schedulingService.selectStudentOrderedSchedulings(schedulingVO));
	}

	@ApiLog(value = "(咨询师-预约管理)咨询师添加咨询预约 排班表")
	@PostMapping("/saveSchedulingByCounselor")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-预约管理)咨询师添加咨询预约", notes = "传入schedulingVO")
	public R saveSchedulingByCounselor(@Valid @RequestBody SchedulingVO schedulingVO) {
		Assert.notNull(schedulingVO);
		// The schedule id, year, month and date are needed to place the new appointment in an
		// existing slot.
		Assert.notNull(schedulingVO.getId());
		Assert.notNull(schedulingVO.getYear());
		Assert.notNull(schedulingVO.getMonth());
		Assert.notNull(schedulingVO.getScheduleDate());
		// notEmpty is stricter than notNull: an empty start or end time string is rejected as
		// well.
		Assert.notEmpty(schedulingVO.getStartTime());
		Assert.notEmpty(schedulingVO.getEndTime());
		// The nested application is checked before its studentId and modeId are read, so a missing
		// object fails here with an assertion and not with a NullPointerException.
		Assert.notNull(schedulingVO.getCommonStuApply());
		Assert.notNull(schedulingVO.getCommonStuApply().getStudentId());
		Assert.notNull(schedulingVO.getCommonStuApply().getModeId());

		return R.status(this.schedulingService.saveSchedulingByCounselor(schedulingVO));
	}

	@ApiLog(value = "(咨询师-预约管理)咨询师删除自己添加的预约 排班表")
	@PostMapping("/removeSchedulingByCounselor")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-预约管理)咨询师删除自己添加的预约", notes = "传入schedulingVO")
	public R removeSchedulingByCounselor(@Valid @RequestBody SchedulingVO schedulingVO) {
		Assert.notNull(schedulingVO);
		Assert.notNull(schedulingVO.getId());
		// Removal needs both the schedule id and the nested application id, so both ends of the
		// link are identified.
		Assert.notNull(schedulingVO.getCommonStuApply());
		Assert.notNull(schedulingVO.getCommonStuApply().getId());

		return R.status(this.schedulingService.removeSchedulingByCounselor(schedulingVO));
	}

	@ApiLog(value = "(咨询师-会谈管理)列表数据获取 排班表")
	@GetMapping("/searchCounselorMeetingManagementPageDetail")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-会谈管理)列表数据获取", notes = "传入schedulingVO")
	public R<List<SchedulingVO>> searchCounselorMeetingManagementPageDetailList(SchedulingVO schedulingVO) {
		Assert.notNull(schedulingVO);
		// The original list query. The New variant below takes the same input but calls a separate
		// service method.
		return R.data(this.schedulingService.searchCounselorMeetingManagementPageDetailList(schedulingVO));
	}

	@ApiLog(value = "(咨询师-会谈管理)列表数据获取 排班表")
	@GetMapping("/searchCounselorMeetingManagementPageDetailNew")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-会谈管理)列表数据获取", notes = "传入schedulingVO")
	public R<List<SchedulingVO>> searchCounselorMeetingManagementPageDetailNew(SchedulingVO schedulingVO) {
		Assert.notNull(schedulingVO);
		// Same input checks as the endpoint above; only the service method differs.
		return R.data(this.schedulingService.searchCounselorMeetingManagementPageDetailListNew(schedulingVO));
	}
	@ApiLog(value = "(跟踪回访)列表数据获取 排班表")
	@GetMapping("/getFollowUp")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(跟踪回访)列表数据获取", notes = "传入schedulingVO")
	public R<List<SchedulingVO>> getFollowUp(SchedulingVO schedulingVO) {
		Assert.notNull(schedulingVO);
		// Only the VO presence is checked; the follow-up filtering happens in the service.
		return R.data(this.schedulingService.getFollowUp(schedulingVO));
	}
	@ApiLog(value = "(咨询师-会谈管理)数据导出 排班表")
	@GetMapping("/exportCounselorConsulationManagementDetail")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-会谈管理)数据导出", notes = "传入schedulingVO")
	public void exportCounselorConsulationManagementDetail(SchedulingVO schedulingVO, HttpServletRequest request, HttpServletResponse response) throws IOException {
		Assert.notNull(schedulingVO);
		// The service query runs first, and the resulting rows go to ExcelExportUtils together
		// with the title and the export template. The helper writes the file into the servlet
		// response, which is why the method is void.
		ExcelExportUtils.exportData("咨询师会谈管理数据导出", new CounselorConsulationManagementExportTemplate(), this.schedulingService.searchForExportCounselorConsulationManagementDetail(schedulingVO), request, response);
	}

	@ApiLog(value = "(咨询师-会谈管理)获取登记表详情 排班表")
	@GetMapping("/counselorEditRegisterFormDetail")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-会谈管理)获取登记表详情", notes = "传入schedulingVO")
	public R<RegisterFormVO> getStudentOrderedSchedulings(@ApiParam(required = true, name = "registerFormId", value = "登记表记录ID") String registerFormId) {
		// This Java method shares its name with the earlier getStudentOrderedSchedulings. The
		// parameter lists differ, so both compile, and each is reached by its own URL.
		return R.data(this.schedulingService.selectCounselorEditRegisterFormDetail(Long.valueOf(registerFormId)));
	}

	@ApiLog(value = "(咨询师-会谈管理)获取登记表详情 排班表")
	@GetMapping("/counselorEditRegisterFormDetailNew")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-会谈管理)获取登记表详情", notes = "传入schedulingVO")
	public R<RegisterFormVO> counselorEditRegisterFormDetailNew(@ApiParam(required = true, name = "registerFormId", value = "登记表记录ID") String registerFormId) {
		// Same id parsing as the endpoint above, but it calls the New form-detail method.
		return R.data(this.schedulingService.selectCounselorEditRegisterFormDetailNew(Long.valueOf(registerFormId)));
	}

	@ApiLog(value = "(咨询师-会谈管理)保存或修改登记表信息 排班表")
	@PostMapping("/counselorSubmitRegisterForm")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-会谈管理)保存或修改登记表信息", notes = "传入schedulingVO")
	public R counselorSubmitRegisterForm(@Valid @RequestBody RegisterForm registerForm) {
		// A submitted form must name both the student and the teacher. Save versus update is
		// decided inside the service.
		Assert.notNull(registerForm.getStudentId());
		Assert.notNull(registerForm.getTeacherId());
		return R.status(this.schedulingService.counselorSubmitRegisterForm(registerForm));
	}

	@ApiLog(value = "(咨询师-会谈管理)保存或修改登记表信息 排班表")
	@PostMapping("/counselorSubmitRegisterFormNew")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-会谈管理)保存或修改登记表信息", notes = "传入schedulingVO")
	public R counselorSubmitRegisterFormNew(@Valid @RequestBody RegisterForm registerForm) {
		Assert.notNull(registerForm.getStudentId());
		Assert.notNull(registerForm.getTeacherId());
		// Same checks as counselorSubmitRegisterForm; only the service method differs.
		return R.status(this.schedulingService.counselorSubmitRegisterFormNew(registerForm));
	}

	@ApiLog(value = "(咨询师-会谈管理)查看或者新增沟通记录的数据查询接口 排班表")
	@GetMapping("/searchScheduleResultDetailByScheduleId")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-会谈管理)查看或者新增沟通记录的数据查询接口", notes = "传入scheduleId")
	public R<SchedulingVO> searchScheduleResultDetailByScheduleId(@ApiParam(required = true, name = "scheduleId", value = "登记表记录ID") String scheduleId) {
		// The id is parsed from a string and used to load one schedule together with its result
		// details.
		return R.data(this.schedulingService.selectScheduleResultDetailByScheduleId(Long.valueOf(scheduleId)));
	}

	@ApiLog(value = "(咨询师-会谈管理)查看或者新增沟通记录的数据查询接口 排班表")
	@GetMapping("/searchScheduleResultDetailByScheduleIdNew")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-会谈管理)查看或者新增沟通记录的数据查询接口", notes = "传入scheduleId")
	public R<SchedulingVO> searchScheduleResultDetailByScheduleIdNew(@ApiParam(required = true, name = "scheduleId", value = "登记表记录ID") String scheduleId) {
		// The New counterpart of the lookup above, with identical parsing.
		return R.data(this.schedulingService.selectScheduleResultDetailByScheduleIdNew(Long.valueOf(scheduleId)));
	}

	@ApiLog(value = "(咨询师-会谈管理)保存或修改沟通记录 排班表")
	@PostMapping("/submitScheduleResult")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-会谈管理)保存或修改沟通记录", notes = "传入schedulingVO")
	public R counselorSubmitRegisterForm(@Valid @RequestBody ScheduleResult scheduleResult) {
		Assert.notNull(scheduleResult.getScheduleId());
		// A result must point at its schedule. Create versus update is chosen by the service.
		return R.status(this.schedulingService.counselorSaveOrUpdateScheduleResult(scheduleResult));
	}

	@ApiLog(value = "(咨询师-会谈管理)保存或修改沟通记录 排班表")
	@PostMapping("/submitScheduleResultNew")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-会谈管理)保存或修改沟通记录", notes = "传入schedulingVO")
	public R counselorSubmitRegisterFormNew(@Valid @RequestBody ScheduleResult scheduleResult) {
		Assert.notNull(scheduleResult.getScheduleId());
		// Same scheduleId requirement as above, routed to the New save method.
		return R.status(this.schedulingService.counselorSaveOrUpdateScheduleResultNew(scheduleResult));
	}

	@ApiLog(value = "(咨询师-会谈管理)查看学生的历史咨询记录 排班表")
	@GetMapping("/searchStudentHistoryApplys")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-会谈管理)查看学生的历史咨询记录", notes = "传入schedulingVO")
	public R<List<SchedulingVO>> searchStudentHistoryApplys(SchedulingVO schedulingVO) {
		Assert.notNull(schedulingVO);
		Assert.notNull(schedulingVO.getStudentId());
		// Both the VO and its studentId are required. The studentId identifies whose history is
		// listed.
		return R.data(this.schedulingService.searchStudentHistoryApplys(schedulingVO));
	}

	@ApiLog(value = "(咨询师-会谈管理)查看学生的历史咨询记录 排班表")
	@GetMapping("/searchStudentHistoryApplysNew")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-会谈管理)查看学生的历史咨询记录", notes = "传入schedulingVO")
	public R<List<SchedulingVO>> searchStudentHistoryApplysNew(SchedulingVO schedulingVO) {
		Assert.notNull(schedulingVO);
		Assert.notNull(schedulingVO.getStudentId());
		// Identical checks to searchStudentHistoryApplys, routed to the New service method.
		return R.data(this.schedulingService.searchStudentHistoryApplysNew(schedulingVO));
	}

	@ApiLog(value = "(咨询师-学生管理-转介审核)查看学生的历史咨询记录 排班表")
	@GetMapping("/searchReferralStudentHistoryApplys")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-学生管理-转介审核)查看学生的历史咨询记录", notes = "传入schedulingVO")
	public R<List<SchedulingVO>> searchReferralStudentHistoryApplys(SchedulingVO schedulingVO) {
		Assert.notNull(schedulingVO);
		Assert.notNull(schedulingVO.getStudentId());
		// Calls the same service method as searchStudentHistoryApplys. Only the URL and the log
		// label differ.
		return R.data(this.schedulingService.searchStudentHistoryApplys(schedulingVO));
	}

	@ApiLog(value = "(咨询师-学生管理-来访者沟通记录)详情按钮查询接口 排班表")
	@GetMapping("/selectVisitorsConsultationRecordsReferralDetail")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-学生管理-来访者沟通记录)详情按钮查询接口", notes = "传入scheduleId")
	public R<SchedulingVO> selectVisitorsConsultationRecordsReferralDetail(@ApiParam(required = true, name = "scheduleId", value = "登记表记录ID") Long scheduleId) {
		// The id is bound directly as a Long by Spring, so a non-numeric value fails during
		// binding, before this method runs. A missing value arrives as null.
		return R.data(this.schedulingService.selectVisitorsConsultationRecordsReferralDetail(scheduleId));
	}

	@ApiLog(value = "(咨询师-学生管理)列表数据获取 排班表")
	@GetMapping("/searchStudentMeetingRecords")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-学生管理)列表数据获取", notes = "传入counselorStuManagePageQueryParamVO")
	public R<IPage<SchedulingVO>> searchCounselorStudentMeetingRecords(CounselorStuManagePageQueryParamVO counselorStuManagePageQueryParamVO, Query query) {
		Assert.notNull(counselorStuManagePageQueryParamVO);
		// Returns a page. Condition.getPage applies the client's paging to the counsellor's
		// student meeting records.
		return R.data(this.schedulingService.getCounselorStudentMeetingRecords(Condition.getPage(query), counselorStuManagePageQueryParamVO));
	}

	@ApiLog(value = "(咨询师-学生管理-来访者沟通记录)通过咨询师ID获取所有咨询过的记录 排班表")
	@GetMapping("/searchCounselorHistoryApplys")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-学生管理-来访者沟通记录)通过咨询师ID获取所有咨询过的记录", notes = "传入studentCousultRecordSearchParam")
	public R<List<SchedulingVO>> searchStudentHistoryApplys(StudentCousultRecordSearchParam studentCousultRecordSearchParam) {
		// No checks at all. The search parameter object is passed to the service exactly as bound.
		return R.data(this.schedulingService.getAllScheduledSchedulingsByCounselor(studentCousultRecordSearchParam));
	}

	@ApiLog(value = "(咨询师-学生管理-来访者沟通记录)导出接口 排班表")
	@GetMapping("/exportCounselorHistoryApplys")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-学生管理-来访者沟通记录)导出接口", notes = "传入studentCousultRecordSearchParam")
	public void exportCounselorHistoryApplys(StudentCousultRecordSearchParam studentCousultRecordSearchParam, HttpServletRequest request, HttpServletResponse response) throws IOException {
		// The rows come from a separate export query on the same parameter type as the list
		// endpoint above, and go to the student record template.
		ExcelExportUtils.exportData("来访者沟通记录导出", new StudentConsulationRecordExportTemplate(), this.schedulingService.searchForexportCounselorHistoryApplys(studentCousultRecordSearchParam), request, response);
	}

	@ApiLog(value = "(咨询师管理员-预约查看)当前月各时间段排班情况统计 排班表")
	@GetMapping("/getCounselorAdminApplyViewDetail")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师管理员-预约查看)当前月各时间段排班情况统计", notes = "传入scheduling")
	public R<List<CounselorAdminApplyViewResultVO>> getCounselorAdminApplyViewDetail(Scheduling scheduling) {
		// Returns per-slot statistics for the month described by the bound entity.
		return R.data(this.schedulingService.selectCounselorAdminApplyViewDetail(scheduling));
	}

	/**
	 * 已废弃
	 */
	@Deprecated
	@ApiLog(value = "(咨询师管理员-预约查看)查询当前年月日期具体时间段内的排班已预约详情 排班表")
	@GetMapping("/getCounselorAdminApplyViewTimeSlotApplyDetail")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师管理员-预约查看)查询当前年月日期具体时间段内的排班已预约详情", notes = "传入scheduling")
	public R<List<SchedulingVO>> searchCounselorAdminApplyViewTimeSlotApplyDetail(Scheduling scheduling) {
		// Marked deprecated; the endpoint is still mapped and still delegates.
		return R.data(this.schedulingService.selectCounselorAdminApplyViewTimeSlotApplyDetail(scheduling));
	}

	/**
	 * 已废弃
	 */
	@Deprecated
	@ApiLog(value = "(咨询师管理员-预约查看)查询当前年月日期具体时间段内的排班待审核预约详情 排班表")
	@GetMapping("/getCounselorAdminApplyViewTimeSlotToCheckApplyDetail")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师管理员-预约查看)查询当前年月日期具体时间段内的排班待审核预约详情", notes = "传入scheduling")
	public R<List<SchedulingVO>> searchCounselorAdminApplyViewTimeSlotToCheckApplyDetail(Scheduling scheduling) {
		// Also deprecated. getCounselorAdminApplyViewTimeSlotAllScheduleDetail below returns a
		// single combined detail object instead.
		return R.data(this.schedulingService.selectCounselorAdminApplyViewTimeSlotToCheckApplyDetail(scheduling));
	}

	@ApiLog(value = "(咨询师管理员-预约查看)查询当前年月日期具体时间段内的排班待审核和待预约详情 排班表")
	@GetMapping("/getCounselorAdminApplyViewTimeSlotAllScheduleDetail")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师管理员-预约查看)查询当前年月日期具体时间段内的排班待审核和待预约详情", notes = "传入schedulingVO")
	public R<CounselorAdminScheduleApplyDetailViewVO> getCounselorAdminApplyViewTimeSlotAllScheduleDetail(SchedulingVO schedulingVO) {
		// One call returns a combined view object for the time slot, with no input checks.
		return R.data(this.schedulingService.getCounselorAdminApplyViewTimeSlotAllScheduleDetail(schedulingVO));
	}

	@ApiLog(value = "(咨询师管理员-转介查看页面-详情接口)查询学生所有的转介记录 排班表")
	@GetMapping("/searchStudentAllSchedulingsByReferral")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师管理员-转介查看页面-详情接口)查询学生所有的转介记录", notes = "传入counselorId")
	public R<List<SchedulingVO>> searchStudentAllSchedulingsByReferral(@ApiParam(required = true, name = "studentId", value = "学生ID") String studentId) {
		// studentId is parsed with Long.valueOf, so a non-numeric value throws
		// NumberFormatException.
		return R.data(this.schedulingService.getStudentAllRefferalSchedulingsInCounselorAdminReferralViewPage(Long.valueOf(studentId)));
	}

	@ApiLog(value = "(咨询师管理员-批量排班)获取当前月的周次详情 排班表")
	@GetMapping("/getCurrentMonthWeekDetail")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师管理员-批量排班)获取当前月的周次详情", notes = "传入counselorId")
	public R<Map<Integer, Map<Integer, LocalDate>>> getCurrentMonthWeekDetail(@ApiParam(required = true, name = "year", value = "年份") String year, @ApiParam(required = true, name = "month", value = "月份") String month) {
		// Both strings go through Integer.valueOf, so non-numeric input throws
		// NumberFormatException. The service returns a nested map of integer keys to dates for
		// that year and month.
		return R.data(this.schedulingService.getCurrentMonthWeekData(Integer.valueOf(year), Integer.valueOf(month)));
	}

	@ApiLog(value = "通过学号查找基本信息")
	@GetMapping("/searchStudentSimpleDetailByStudentNo")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "通过学号查找基本信息", notes = "传入studentNo")
	public R<NotApplyScheduleStudentDetailVO> searchStudentSimpleDetailByStudentNo(@ApiParam(name = "studentNo", required = true) String studentNo) {
		// The student number is passed as a raw string, with no check for null or blank.
		return R.data(this.schedulingService.searchStudentSimpleDetailByStudentNo(studentNo));
	}

	@ApiLog("(咨询师-预约管理)获取可用的学生信息 排班表")
	@GetMapping("/searchAaliableStudents")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "(咨询师-预约管理)获取可用的学生信息", notes = "传入studentName")
	public R<List<Student>> searchAaliableStudents( @ApiParam(required = true ,name = "studentName",value = "学生姓名") String studentName) {
		try{
			// The filter is an anonymous Student subclass whose initializer block sets isAbsentee,
			// studentName and isDeleted 0. The remote client matches on those fields, and
			// getData() unwraps the returned R.
			return R.data(studentClient.getList(new Student(){{setIsAbsentee("1");setStudentName(studentName);setIsDeleted(0);}}).getData());
		}catch ( Exception e ){
			// Any exception from the remote call or from unwrapping its result is caught and
			// turned into a reply by buildR, so the endpoint returns an R instead of throwing.
			return buildR(e);
		}
	}

	@GetMapping("/exportCounselorsSchedulings")
	@ApiOperationSupport(order = 31)
	@ApiOperation(value = "导出当月咨询师排班数据", notes = "传入schedulingVO")
	public void exportCounselorsSchedulings(SchedulingVO schedulingVO, HttpServletRequest request, HttpServletResponse response) throws IOException {
		Assert.notNull(schedulingVO);
		Assert.notNull(schedulingVO.getYear());
		Assert.notNull(schedulingVO.getMonth());
		Assert.notNull(schedulingVO.getCampusId());
		// Unlike the other exports, the service receives the request and response and writes the
		// file itself. Year, month and campus are required, as for the monthly admin query.
		this.schedulingService.exportCounselorsSchedulings(schedulingVO, request, response);
	}

	@ApiLog(value = "app接口-获取当前日期在当月的周次 排班表")
	@GetMapping("/getCurrentMonthWeekDayByApp")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "app接口-获取当前日期在当月的周次 排班表", notes = "传入date")
	public R<Integer> getCurrentMonthWeekDayByApp(@ApiParam(name = "date", value = "yyyy-MM-dd的日期格式字符串", required = true) String date) {
		// The date must match yyyy-MM-dd exactly; anything else makes LocalDate.parse throw
		// DateTimeParseException. The service maps the parsed date to an integer.
		return R.data(this.schedulingService.getCurrentMonthWeekDayByApp(LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd"))));
	}

	@ApiLog(value = "app接口-获取指定周次的排班数据 排班表")
	@GetMapping("/appSelectByCondition")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "app接口-获取指定周次的排班数据", notes = "传入schedulingVO")
	public R<SchedulingSearchResultVO> appSelectByCondition(SchedulingVO schedulingVO) {
		Assert.notNull(schedulingVO.getYear());
		Assert.notNull(schedulingVO.getMonth());
		// The app query needs appMonthWeek in place of the campus id that the web version at
		// selectByCondition requires.
		Assert.notNull(schedulingVO.getAppMonthWeek());
		return R.data(this.schedulingService.getSchedulingsByApp(schedulingVO));
	}

	@ApiLog(value = "app接口-移动端获取咨询师当前周需要审核的排班数据 排班表")
	@GetMapping("/appSelectCounselorToCheckSchedulingsByWeek")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "app接口-移动端获取咨询师当前周需要审核的排班数据", notes = "传入schedulingVO")
	public R<List<SchedulingVO>> selectCounselorToCheckSchedulingsByWeekForApp(SchedulingVO schedulingVO) {
		Assert.notNull(schedulingVO.getYear());
		Assert.notNull(schedulingVO.getMonth());
		Assert.notNull(schedulingVO.getAppMonthWeek());
		// Uses the same three required fields as appSelectByCondition, but returns only the
		// counsellor's to-check schedules for that week.
		return R.data(this.schedulingService.selectCounselorToCheckSchedulingsByWeekForApp(schedulingVO));
	}

	@ApiLog(value = "app接口-按排班记录ID查询请假详情")
	@GetMapping("/appSearchLeaveApplyDetail")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "app接口-按排班记录ID查询请假详情", notes = "传入scheduleId")
	public R<SchedulingVO> appSearchLeaveApplyDetail(@ApiParam(required = true, name = "scheduleId", value = "排班ID") String scheduleId) {
		// This endpoint and the two after it share getMobileApplyDetailByScheduleId and differ
		// only in the status lists put into the map. The map is built as an anonymous HashMap
		// subclass filled in its initializer block.
		return R.data(this.schedulingService.getMobileApplyDetailByScheduleId(new HashMap<String, Object>() {
			{
				// Long.valueOf runs while the map is built, so a bad id throws before the service
				// is called.
				this.put("scheduleId", Long.valueOf(scheduleId));
				this.put("applyStatuses", new ArrayList<String>() {
					{
						// This view passes one application status and one schedule status, LEAVING
						// and LEAVE, each wrapped in a single-element list.
						this.add(ConsultStuApplyEnum.LEAVING.getStatusCode());
					}
				});
				this.put("consultStatuses", new ArrayList<String>() {
					{
						this.add(ConsultSchedulingOrderStatusEnum.LEAVE.getStatusCode());
					}
				});
			}
		}));
	}

	@ApiLog(value = "app接口-按排班记录ID查询待审核详情")
	@GetMapping("/appSearchToCheckApplyDetail")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "app接口-按排班记录ID查询待审核详情", notes = "传入scheduleId")
	public R<SchedulingVO> appSearchToCheckApplyDetail(@ApiParam(required = true, name = "scheduleId", value = "排班ID") String scheduleId) {
		return R.data(this.schedulingService.getMobileApplyDetailByScheduleId(new HashMap<String, Object>() {
			{
				// Same map keys as the leave view; only the status values change.
				this.put("scheduleId", Long.valueOf(scheduleId));
				this.put("applyStatuses", new ArrayList<String>() {
					{
						// The pending view pairs application status INREVIEW with schedule status
						// RESERVED.
						this.add(ConsultStuApplyEnum.INREVIEW.getStatusCode());
					}
				});
				this.put("consultStatuses", new ArrayList<String>() {
					{
						this.add(ConsultSchedulingOrderStatusEnum.RESERVED.getStatusCode());
					}
				});
			}
		}));
	}

	@ApiLog(value = "app接口-按排班记录ID查询审核通过详情")
	@GetMapping("/appSearchCheckedApplyDetail")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "app接口-按排班记录ID查询审核通过详情", notes = "传入scheduleId")
	public R<SchedulingVO> appSearchCheckedApplyDetail(@ApiParam(required = true, name = "scheduleId", value = "排班ID") String scheduleId) {
		return R.data(this.schedulingService.getMobileApplyDetailByScheduleId(new HashMap<String, Object>() {
			{
				this.put("scheduleId", Long.valueOf(scheduleId));
				this.put("applyStatuses", new ArrayList<String>() {
					{
						// The approved view accepts two statuses per list, PASS and FINISHED, so
						// finished sessions are returned along with approved ones.
						this.add(ConsultStuApplyEnum.PASS.getStatusCode());
						this.add(ConsultStuApplyEnum.FINISHED.getStatusCode());
					}
				});
				this.put("consultStatuses", new ArrayList<String>() {
					{
						// The schedule statuses mirror the application statuses above, PASS and
						// FINISHED.
						this.add(ConsultSchedulingOrderStatusEnum.PASS.getStatusCode());
						this.add(ConsultSchedulingOrderStatusEnum.FINISHED.getStatusCode());
					}
				});
			}
		}));
	}
}
