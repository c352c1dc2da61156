/*
 * Serves the student side of counselling bookings under /stuapply. It covers identity checks,
 * weekly and daily schedule views, counselor and booking details, registration forms, booking
 * history and status changes. Every endpoint hands its work to IStuApplyService,
 * IRegisterFormService or the student client, wraps the result in R, and passes any thrown
 * exception to buildR from IControllerCommon. Several endpoints take the student from
 * AuthUtil.getUserId() rather than from a request parameter, so the caller's login decides which
 * records they touch. The three collaborators arrive through the constructor at the end and are
 * the only state the handlers share.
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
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

@RestController
@RequestMapping("/stuapply")
@Api(value = "预约申请表", tags = "预约申请表接口")
public class StuApplyController extends BladeController implements IControllerCommon {
    private static final Logger log = LoggerFactory.getLogger(StuApplyController.class);


    /**
     * 预约申请表 服务类
     */
    private IStuApplyService stuApplyService;

    /**
     * 登记表 服务类
     */
    private IRegisterFormService registerFormService;

    /**
     * Client for base student records; within this class only stuIdentity calls it.
     */
    private IStudentClient iStudentClient;


    /**
     * 检验学生身份
     */
    @ApiLog("检验学生身份")
    @GetMapping("/stuIdentity")
    @ApiOperationSupport(order = 0)
    @ApiOperation(value = "检验学生身份", notes = "无参数")
    public R<Boolean> stuIdentity() {
        try {
            // The logged-in user's numeric id is turned into a string because this lookup takes a
            // String key; if getData() returns null, the dereference on the next line throws and
            // the catch passes that exception to buildR.
            R<Student> studentById = this.iStudentClient.getBaseStudentById(Long.toString(AuthUtil.getUserId()));
            // Answers true only when a student record comes back carrying a non-null id, so a user
            // with no matching student record gets false.
            return R.data(studentById.getData().getId() != null);
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * 这周的预约排班信息
     */
    @ApiLog("这周的预约排班信息")
    @GetMapping("/thisWeekSchedulingInfo")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "这周的预约排班信息", notes = "无参数")

    public R<SchedulingTwoWeekVO> thisWeekSchedulingInfo() {

        try {
            // The service is called with no student argument, so the slot list does not depend on
            // the caller; only the attached id below does.
            List<SchedulingTwoWeekInfoVO> vos = stuApplyService.selectSchedulingListOnThisWeek();
            SchedulingTwoWeekVO schedulingTwoWeekVO = new SchedulingTwoWeekVO();
            // Puts the caller's user id next to the slot list, so the response states which user
            // it was built for.
            schedulingTwoWeekVO.setCurrentStudentId(AuthUtil.getUserId());
            schedulingTwoWeekVO.setInfos(vos);

            return R.data(schedulingTwoWeekVO);
        } catch (Exception e) {
            return buildR(e);
        }
    }


    /**
     * 下周的预约排班信息
     */
    @ApiLog("下周的预约排班信息")
    @GetMapping("/nextWeekSchedulingInfo")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "下周的预约排班信息", notes = "无参数")

    public R<SchedulingTwoWeekVO> nextWeekSchedulingInfo() {
        try {
            // Matches thisWeekSchedulingInfo step for step; only this service call differs.
            List<SchedulingTwoWeekInfoVO> vos = stuApplyService.selectSchedulingListOnNextWeek();
            SchedulingTwoWeekVO schedulingTwoWeekVO = new SchedulingTwoWeekVO();
            schedulingTwoWeekVO.setCurrentStudentId(AuthUtil.getUserId());
            schedulingTwoWeekVO.setInfos(vos);

            return R.data(schedulingTwoWeekVO);
        } catch (Exception e) {
            return buildR(e);
        }
    }


    /**
     * 点击咨询师名字显示咨询师详细信息
     */
    @ApiLog("点击咨询师名字显示咨询师详细信息")
    @GetMapping("/counselorDetailInfo")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "点击咨询师名字显示咨询师详细信息", notes = "咨询师ID")
    public R<CounselorDetailInfoVO> counselorDetailInfo(@ApiParam(required = true, name = "counselorId", value = "咨询师ID") Long counselorId) {
        try {
            // counselorId goes through unchecked, so a request that omits it reaches the service
            // as null.
            CounselorDetailInfoVO info = stuApplyService.selectCounselorDetailInfo(counselorId);
            return R.data(info);
        } catch (Exception e) {
            return buildR(e);
        }
    }


    /**
     * 点击已预约显示学生预约详情
     */
    @ApiLog("点击已预约显示学生预约详情")
    @GetMapping("/stuApplyDetailInfo")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "点击已预约显示学生预约详情", notes = "咨询排班id")
    public R<StuApplyDetailInfoVO> stuApplyDetailInfo(@ApiParam(required = true, name = "scheduleId", value = "咨询排版id") Long scheduleId) {
        try {
            // The lookup is keyed by the schedule slot id alone; the controller adds no student
            // filter.
            StuApplyDetailInfoVO info = stuApplyService.selectStuApplyInfoByScheduleId(scheduleId);
            return R.data(info);
        } catch (Exception e) {
            return buildR(e);
        }
    }


    /**
     * 查询该咨询师是否为该学生第一次预约
     */
    @ApiLog("查询该咨询师是否为该学生第一次预约")
    @GetMapping("/stuApplyIsNew")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "查询该咨询师是否为该学生第一次预约", notes = "咨询师ID,排班ID")
    public R<StuApplyIsNewVO> stuApplyIsNew(@ApiParam(required = true, name = "counselorId", value = "咨询师ID") Long counselorId) {
        try {
            // Only the counselor id is passed; the controller supplies no student or schedule id
            // to this query.
            StuApplyIsNewVO vo = stuApplyService.selectStuApplyIsNew(counselorId);
            return R.data(vo);
        } catch (Exception e) {
            return buildR(e);
        }
    }


    /**
     * 显示登记表详情
     */
    @ApiLog("显示登记表详情")
    @GetMapping("/registerFormInfo")
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "显示登记表详情", notes = "咨询师ID")
    public R<RegisterFormInfoVO> registerFormInfo(@ApiParam(required = true, name = "counselorId", value = "咨询师姓名") Long counselorId) {

        try {
            // The first step loads the logged-in student's details, and the second step builds the
            // form from that result plus the counselor. The order is fixed because the second call
            // takes the first call's output as input.
            RegisterFormStudentDetailVO registerFormStudentDetailVO = registerFormService.selectStudentDetail(AuthUtil.getUserId());

            RegisterFormInfoVO registerFormInfoVO = stuApplyService.selectRegisterFormInfo(registerFormStudentDetailVO, counselorId);
            return R.data(registerFormInfoVO);
        } catch (Exception e) {
            return buildR(e);
        }
    }


    /**
     * 第一次预约新增登记表信息
     */
    @ApiLog("第一次预约新增登记表信息")
    @PostMapping("/insertRegisterForm")
    @ApiOperationSupport(order = 7)
    @ApiOperation(value = "第一次预约新增登记表信息", notes = "传入RegisterFormInsertVO")
    public R insertRegisterForm(@Valid @RequestBody RegisterFormInsertVO registerFormInsertVO) {


        try {
            // R.status turns the service's boolean into a success or failure response; @Valid
            // makes Spring reject an invalid body before this line runs, and that rejection is not
            // caught by this try block.
            return R.status(stuApplyService.insertRegisterForm(registerFormInsertVO));
        } catch (Exception e) {
            return buildR(e);
        }


    }


    /**
     * 自定义分页 显示学生预约记录
     */
    @ApiLog("自定义分页 显示学生预约记录")
    @GetMapping("/pageStuApply")
    @ApiOperationSupport(order = 8)
    @ApiOperation(value = "显示学生预约记录", notes = "传入query")
    public R<IPage<StuApplyHistoryInfoVO>> page(Query query) {
        try {
            // The student id comes from the login rather than the request, so this endpoint pages
            // only through the caller's own booking records.
            Long studentId = AuthUtil.getUserId();
            // Condition.getPage converts the bound Query paging parameters into a MyBatis-Plus
            // page object for the service.
            IPage<StuApplyHistoryInfoVO> pages = stuApplyService.selectStuApplyPage(Condition.getPage(query), studentId);
            return R.data(pages);
        } catch (Exception e) {
            return buildR(e);
        }
    }


    /**
     * 修改学生预约状态，添加请假信息
     */
    @ApiLog("修改学生预约状态，添加请假信息")
    @PostMapping("/updateStuApplyStatus")
    @ApiOperationSupport(order = 9)
    @ApiOperation(value = "修改学生预约状态，添加请假信息", notes = "传入StuApplyStatusUpdateVO")
    public R updateStuApplyStatus(@Valid @RequestBody StuApplyStatusUpdateVO stuApplyStatusUpdateVO) {


        try {
            // The status change and the leave details both travel in the one validated body; the
            // service method is called by its name as it stands.
            return R.status(stuApplyService.updateupdateStuApplyStatus(stuApplyStatusUpdateVO));
        } catch (Exception e) {
            return buildR(e);
        }
    }


    /**
     * 显示学生全部或者某天的咨询记录
     */

    @ApiLog("显示学生全部或者某天的咨询记录")
    @GetMapping("/detailStuConsult")
    @ApiOperationSupport(order = 10)
    @ApiOperation(value = "显示学生全部或者某天的咨询记录", notes = "传入查询日期date")
    public R<List<StuConsultHistoryVO>> pageStuConsult(@ApiParam(required = true, name = "date", value = "查询日期") String date) {
        try {
            // The date stays a raw string here; any parsing, and the choice between all records
            // and one day, happens in the service.
            List<StuConsultHistoryVO> vos = stuApplyService.selectStuConsultHistory(date);
            return R.data(vos);
        } catch (Exception e) {
            return buildR(e);
        }

    }

    /**
     * 填写登记表 -> 通过studentId获取登记表查看或填写时需要的学生信息
     */
    @ApiLog("通过学生ID获取登记表查看或填写时需要的学生详细信息")
    @GetMapping("/searchStudentRegFormDetail")
    @ApiOperationSupport(order = 11)
    @ApiOperation(value = "通过学生ID获取登记表查看或填写时需要的学生详细信息", notes = "学生ID")
    public R<RegisterFormStudentDetailVO> searchStudentRegFormDetail(@ApiParam(required = true, name = "studentId", value = "学生ID") Long studentId) {
        try {
            // Unlike registerFormInfo, which uses the login, this endpoint takes the student id
            // from the request parameter.
            return R.data(this.registerFormService.selectStudentDetail(studentId));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * APP显示某天的预约排班信息
     */
    @ApiLog("APP显示某天的预约排班信息")
    @GetMapping("/dayOfScheduleInfo")
    @ApiOperationSupport(order = 12)
    @ApiOperation(value = "APP显示每天的预约排班信息", notes = "日期")
    public R<List<SchedulingOneDayInfoVO>> dayOfScheduleInfo(@ApiParam(required = true, name = "scheduleDate", value = "日期") String scheduleDate) {
        try {
            // scheduleDate is passed as an unparsed string, and the result is a per-day list
            // rather than the weekly structure.
            List<SchedulingOneDayInfoVO> infos = stuApplyService.selectDayOfScheduleInfo(scheduleDate);
            return R.data(infos);
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * APP显示某天某咨询师所有预约时间段排班信息
     */
    @ApiLog("APP显示某天某咨询师所有预约时间段排班信息")
    @GetMapping("/dayOfScheduleDetailInfo")
    @ApiOperationSupport(order = 13)
    @ApiOperation(value = "APP显示某天某咨询师所有预约时间段排班信息", notes = "日期")
    public R<List<SchedulingOneDayDetailInfoVO>> dayOfScheduleDetailInfo(@ApiParam(required = true, name = "scheduleDate", value = "日期") String scheduleDate,
                                                                         @ApiParam(required = true, name = "counselorId", value = "咨询师ID") Long counselorId) {
        try {
            // Narrows the day view to one counselor, returning that counselor's time slots for the
            // given date.
            List<SchedulingOneDayDetailInfoVO> infos = stuApplyService.selectDayOfScheduleDetailInfo(scheduleDate, counselorId);
            return R.data(infos);
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * Spring injects all three collaborators here; the handlers depend on these fields being set.
     */
    public StuApplyController(final IStuApplyService stuApplyService, final IRegisterFormService registerFormService, final IStudentClient iStudentClient) {
        this.stuApplyService = stuApplyService;
        this.registerFormService = registerFormService;
        this.iStudentClient = iStudentClient;
    }
}
