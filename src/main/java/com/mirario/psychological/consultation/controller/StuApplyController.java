/*
 * Serves the student side of counseling appointments under /stuapply. It checks the caller's
 * student identity, shows this week's, next week's or one day's schedule, and shows counselor and
 * booking details. It also reads and inserts the registration form, pages the caller's booking
 * history, updates a booking's status and returns consultation history. Each handler does no logic
 * of its own: it hands its parameters, or the logged-in user's id from AuthUtil, to
 * IStuApplyService, IRegisterFormService or the student Feign client. It then wraps the result in
 * R. The three services are the only state, and the handlers need no set order of calls.
 */
package com.mirario.psychological.consultation.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.newcapec.basedata.entity.Student;
import com.newcapec.basedata.feign.IStudentClient;
import com.mirario.psychological.consultation.service.IRegisterFormService;
import com.mirario.psychological.consultation.service.IStuApplyService;
import com.mirario.psychological.consultation.vo.CounselorDetailInfoVO;
import com.mirario.psychological.consultation.vo.RegisterFormInfoVO;
import com.mirario.psychological.consultation.vo.RegisterFormInsertVO;
import com.mirario.psychological.consultation.vo.RegisterFormStudentDetailVO;
import com.mirario.psychological.consultation.vo.SchedulingOneDayDetailInfoVO;
import com.mirario.psychological.consultation.vo.SchedulingOneDayInfoVO;
import com.mirario.psychological.consultation.vo.SchedulingTwoWeekInfoVO;
import com.mirario.psychological.consultation.vo.SchedulingTwoWeekVO;
import com.mirario.psychological.consultation.vo.StuApplyDetailInfoVO;
import com.mirario.psychological.consultation.vo.StuApplyHistoryInfoVO;
import com.mirario.psychological.consultation.vo.StuApplyIsNewVO;
import com.mirario.psychological.consultation.vo.StuApplyStatusUpdateVO;
import com.mirario.psychological.consultation.vo.StuConsultHistoryVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springblade.core.api.crypto.annotation.crypto.ApiCrypto;
import org.springblade.core.api.crypto.annotation.decrypt.ApiDecryptAes;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@AllArgsConstructor
@RestController
@RequestMapping("/stuapply")
@Api(value = "预约申请表", tags = "预约申请表接口")
public class StuApplyController extends BladeController implements IControllerCommon{

    private IStuApplyService stuApplyService;

    private IRegisterFormService registerFormService;

    /**
     * Feign client for base student data, used here only by stuIdentity.
     */
    private IStudentClient iStudentClient;

    /**
     * 确认学生身份：根据当前用户获取学生信息，判断学生id是否存在
     */
    @ApiLog("检验学生身份")
    @GetMapping("/stuIdentity")
    @ApiOperationSupport(order = 0)
    @ApiOperation(value = "检验学生身份", notes = "无参数")
    public R<Boolean> stuIdentity() {
        //根据UserId获取学生信息
        R<Student> studentById = iStudentClient.getBaseStudentById(Long.toString(AuthUtil.getUserId()));
        // The user id is turned into a String because the client takes one; the result is true
        // only when the returned Student has a non-null id.
        return R.data(studentById.getData().getId() != null);

    }

    /**
     * 显示这周的排班信息
     */

    @ApiLog("这周的预约排班信息")
    @GetMapping("/thisWeekSchedulingInfo")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "这周的预约排班信息", notes = "无参数")
    public R<SchedulingTwoWeekVO> thisWeekSchedulingInfo() {
        // The service picks the week's range; the controller pairs that list with the logged-in
        // user's id under currentStudentId.
        List<SchedulingTwoWeekInfoVO> vos = stuApplyService.selectSchedulingListOnThisWeek();
        SchedulingTwoWeekVO schedulingTwoWeekVO = new SchedulingTwoWeekVO();
        schedulingTwoWeekVO.setCurrentStudentId(AuthUtil.getUserId());
        schedulingTwoWeekVO.setInfos(vos);
        return R.data(schedulingTwoWeekVO);
    }

    /**
     * 显示下一周的排班信息
     */
    @ApiLog("下周的预约排班信息")
    @GetMapping("/nextWeekSchedulingInfo")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "下周的预约排班信息", notes = "无参数")
    public R<SchedulingTwoWeekVO> nextWeekSchedulingInfo() {
        // Same response shape as thisWeekSchedulingInfo; only the service call differs.
        List<SchedulingTwoWeekInfoVO> vos = stuApplyService.selectSchedulingListOnNextWeek();
        SchedulingTwoWeekVO schedulingTwoWeekVO = new SchedulingTwoWeekVO();
        schedulingTwoWeekVO.setCurrentStudentId(AuthUtil.getUserId());
        schedulingTwoWeekVO.setInfos(vos);
        return R.data(schedulingTwoWeekVO);
    }

    @ApiLog("点击咨询师名字显示咨询师详细信息")
    @GetMapping("/counselorDetailInfo")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "点击咨询师名字显示咨询师详细信息", notes = "咨询师ID")
    public R<CounselorDetailInfoVO> counselorDetailInfo(@ApiParam(required = true, name = "counselorId", value = "咨询师ID") Long counselorId) {
        // counselorId is passed through unchecked, so a missing parameter reaches the service as
        // null.
        CounselorDetailInfoVO info = stuApplyService.selectCounselorDetailInfo(counselorId);
        return R.data(info);
    }

    @ApiLog("点击已预约显示学生预约详情")
    @GetMapping("/stuApplyDetailInfo")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "点击已预约显示学生预约详情", notes = "咨询排班id")
    public R<StuApplyDetailInfoVO> stuApplyDetailInfo(@ApiParam(required = true, name = "scheduleId", value = "咨询排版id") Long scheduleId) {
        // Looks the booking up by schedule slot id, not by student.
        StuApplyDetailInfoVO info = stuApplyService.selectStuApplyInfoByScheduleId(scheduleId);
        return R.data(info);
    }

    @ApiLog("查询该咨询师是否为该学生第一次预约")
    @GetMapping("/stuApplyIsNew")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "查询该咨询师是否为该学生第一次预约", notes = "咨询师ID,排班ID")
    public R<StuApplyIsNewVO> stuApplyIsNew(@ApiParam(required = true, name = "counselorId", value = "咨询师ID") Long counselorId) {
        // Only the counselor id is sent from here, so the service has to work out which student it
        // is checking.
        StuApplyIsNewVO vo = stuApplyService.selectStuApplyIsNew(counselorId);
        return R.data(vo);
    }

    @ApiLog("查询该咨询师是否为该学生第一次预约或预约时间不超过三个月")
    @GetMapping("/getStuApplyIsNew")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "查询该咨询师是否为该学生第一次预约或预约时间不超过三个月", notes = "咨询师ID,排班ID")
    public R<StuApplyIsNewVO> getStuApplyIsNew(@ApiParam(required = true, name = "counselorId", value = "咨询师ID") Long counselorId) {
        // Separate endpoint from stuApplyIsNew with the same parameter, backed by a different
        // service method.
        StuApplyIsNewVO vo = stuApplyService.getStuApplyIsNew(counselorId);
        return R.data(vo);
    }

    @ApiLog("显示登记表详情")
    @GetMapping("/registerFormInfo")
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "显示登记表详情", notes = "咨询师ID")
    public R<RegisterFormInfoVO> registerFormInfo(@ApiParam(required = true, name = "counselorId", value = "咨询师姓名") Long counselorId){
        // The logged-in user's student details are loaded first. They are then handed with
        // counselorId to the service, which builds the form view from both.
        RegisterFormStudentDetailVO registerFormStudentDetailVO = registerFormService.selectStudentDetail(AuthUtil.getUserId());
        RegisterFormInfoVO registerFormInfoVO = stuApplyService.selectRegisterFormInfo(registerFormStudentDetailVO,counselorId);
        return R.data(registerFormInfoVO);
    }

    @ApiLog("显示登记表详情")
    @GetMapping("/registerFormInfoNew")
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "显示登记表详情", notes = "咨询师ID")
    public R<RegisterFormInfoVO> registerFormInfoNew(@ApiParam(required = true, name = "counselorId", value = "咨询师姓名") Long counselorId){
        // Same two-step flow as registerFormInfo, but the second step calls
        // selectRegisterFormInfoNew.
        RegisterFormStudentDetailVO registerFormStudentDetailVO = registerFormService.selectStudentDetail(AuthUtil.getUserId());
        RegisterFormInfoVO registerFormInfoVO = stuApplyService.selectRegisterFormInfoNew(registerFormStudentDetailVO,counselorId);
        return R.data(registerFormInfoVO);
    }

    @ApiLog("第一次预约新增登记表信息")
    @PostMapping("/insertRegisterForm")
    @ApiOperationSupport(order = 7)
    @ApiOperation(value = "第一次预约新增登记表信息", notes = "传入RegisterFormInsertVO")
    public R insertRegisterForm(@Valid @RequestBody RegisterFormInsertVO registerFormInsertVO){
        // @Valid checks the body before this runs; R.status turns the service's boolean into a
        // success or failure response.
        return R.status(stuApplyService.insertRegisterForm(registerFormInsertVO));
    }

    @ApiLog("第一次预约新增登记表信息")
    @PostMapping("/insertRegisterFormNew")
    @ApiOperationSupport(order = 7)
    @ApiOperation(value = "第一次预约新增登记表信息", notes = "传入RegisterFormInsertVO")
    public R insertRegisterFormNew(@Valid @RequestBody RegisterFormInsertVO registerFormInsertVO){
        // Same validation and status wrapping as insertRegisterForm, backed by
        // insertRegisterFormNew.
        return R.status(stuApplyService.insertRegisterFormNew(registerFormInsertVO));
    }

    @ApiLog("自定义分页 显示学生预约记录")
    @GetMapping("/pageStuApply")
    @ApiOperationSupport(order = 8)
    @ApiOperation(value = "显示学生预约记录", notes = "传入query")
    public R<IPage<StuApplyHistoryInfoVO>> page(Query query) {
        // The student id comes from the auth context, not the request, so a caller can only page
        // their own booking history.
        Long studentId = AuthUtil.getUserId();
        // Condition.getPage turns the Query's paging fields into a MyBatis-Plus page, which the
        // service fills for this student.
        IPage<StuApplyHistoryInfoVO> pages = stuApplyService.selectStuApplyPage(Condition.getPage(query), studentId);
        return R.data(pages);
    }

    @ApiLog("修改学生预约状态，添加请假信息")
    @PostMapping("/updateStuApplyStatus")
    @ApiOperationSupport(order = 9)
    @ApiOperation(value = "修改学生预约状态，添加请假信息", notes = "传入StuApplyStatusUpdateVO")
    public R updateStuApplyStatus(@Valid @RequestBody StuApplyStatusUpdateVO stuApplyStatusUpdateVO){
        // The service method name is called exactly as it stands; the boolean result becomes the
        // response status.
        return R.status(stuApplyService.updateupdateStuApplyStatus(stuApplyStatusUpdateVO));
    }


    /**
     * 查看学生全部或某天的咨询记录
     */
    @ApiLog("显示学生全部或者某天的咨询记录")
    @GetMapping("/detailStuConsult")
    @ApiOperationSupport(order = 10)
    @ApiOperation(value = "显示学生全部或者某天的咨询记录", notes = "传入查询日期date")
    public R<List<StuConsultHistoryVO>> pageStuConsult(@ApiParam(required = true, name = "date", value = "查询日期") String date) {
        // date reaches the service as a raw string, with no parsing here, so its format is the
        // service's concern.
        List<StuConsultHistoryVO> vos = stuApplyService.selectStuConsultHistory(date);
        return R.data(vos);
    }

    @ApiLog("通过学生ID获取登记表查看或填写时需要的学生详细信息")
    @GetMapping("/searchStudentRegFormDetail")
    @ApiOperationSupport(order = 11)
    @ApiOperation(value = "通过学生ID获取登记表查看或填写时需要的学生详细信息", notes = "学生ID")
    public R<RegisterFormStudentDetailVO> searchStudentRegFormDetail(@ApiParam(required = true, name = "studentId", value = "学生ID") Long studentId){
        // Unlike registerFormInfo, this takes the student id from the request, so it can read any
        // student's form details.
        return R.data(registerFormService.selectStudentDetail(studentId));
    }

    @ApiLog("APP显示某天的预约排班信息")
    @GetMapping("/dayOfScheduleInfo")
    @ApiOperationSupport(order = 12)
    @ApiOperation(value = "APP显示每天的预约排班信息", notes = "日期")
    public R<List<SchedulingOneDayInfoVO>> dayOfScheduleInfo(@ApiParam(required = true, name = "scheduleDate", value = "日期") String scheduleDate){
        // scheduleDate is passed as an unparsed string to the per-day schedule query.
        List<SchedulingOneDayInfoVO> infos = stuApplyService.selectDayOfScheduleInfo(scheduleDate);
        return R.data(infos);
    }

    @ApiLog("APP显示某天某咨询师所有预约时间段排班信息")
    @GetMapping("/dayOfScheduleDetailInfo")
    @ApiOperationSupport(order = 13)
    @ApiOperation(value = "APP显示某天某咨询师所有预约时间段排班信息", notes = "日期")
    public R<List<SchedulingOneDayDetailInfoVO>> dayOfScheduleDetailInfo(@ApiParam(required = true, name = "scheduleDate", value = "日期") String scheduleDate,
                                                                         @ApiParam(required = true, name = "counselorId", value = "咨询师ID") Long counselorId){
        // Narrows the day's schedule to one counselor's time slots.
        List<SchedulingOneDayDetailInfoVO> infos = stuApplyService.selectDayOfScheduleDetailInfo(scheduleDate,counselorId);
        return R.data(infos);
    }

    @ApiLog("显示学生全部咨询记录（供数字档案使用）")
    @GetMapping("/detailStuConsultAes")
    @ApiOperationSupport(order = 14)
    @ApiOperation(value = "显示学生全部咨询记录（供数字档案使用）", notes = "传入student_id")
    @ApiCrypto
    public R<List<StuConsultHistoryVO>> pageStuConsultAes(@ApiParam(required = true, name = "student_id", value = "学生ID") @ApiDecryptAes Long studentId){
        // @ApiCrypto together with @ApiDecryptAes makes the incoming student_id get AES-decrypted
        // before binding. If no id results, the handler answers with a null payload and a message
        // instead of querying.
        if (studentId == null) {
            return R.data(null, "学生id为空");
        }

        // Unlike pageStuConsult, the student id here comes from the decrypted parameter rather
        // than from the logged-in user.
        List<StuConsultHistoryVO> vos = stuApplyService.selectStuConsultHistoryAes(studentId);
        return R.data(vos);

    }

}
