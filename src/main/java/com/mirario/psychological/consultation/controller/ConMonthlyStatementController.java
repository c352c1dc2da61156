/*
 * Exposes the monthly mental-health statement endpoints under /conMonthlystatement. They cover
 * paging, a student lookup before adding, adding, a two-step edit, deletion, Excel export,
 * template download, Excel import, a month-end auto-report trigger and a class lookup by major.
 * Every data call goes to IConMonthlyStatementService, and the file endpoints stream through
 * ExcelExportUtils or ExcelImportUtils. Adding and importing first require the current user to
 * pass UserRoleCheckUtil's tutor check. Most endpoints catch any exception and return buildR(e)
 * instead of throwing. The admin page, the second edit step and the three file-download endpoints
 * let exceptions propagate.
 */
package com.mirario.psychological.consultation.controller;

import cn.hutool.core.lang.Assert;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.newcapec.basedata.excel.utils.ExcelExportUtils;
import com.newcapec.basedata.excel.utils.ExcelImportUtils;
import com.mirario.psychological.consultation.entity.ConsultMonthlyStatement;
import com.mirario.psychological.consultation.excel.listener.ConMonthlyStatementsTemplateReadListener;
import com.mirario.psychological.consultation.excel.template.ConMonthlyStatementsExportTemplate;
import com.mirario.psychological.consultation.excel.template.ConMonthlyStatementsImportTemplate;
import com.mirario.psychological.consultation.service.IConMonthlyStatementService;
import com.mirario.psychological.consultation.util.UserRoleCheckUtil;
import com.mirario.psychological.consultation.vo.ConMonthlyStatementDetailVO;
import com.mirario.psychological.consultation.vo.MonthlyStatementPageParamVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.BeanUtil;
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
 * <p>
 * 心理健康上报-上报月报表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/conMonthlystatement")
@Api(value = "心理健康月报表", tags = "心理健康月报表接口")
public class ConMonthlyStatementController extends BladeController implements IControllerCommon {

    /**
     * Service behind every data call in this controller; it is also passed into the Excel import
     * listener.
     */
    private IConMonthlyStatementService iMonthlyStatementService;

    /**
     * Used only to build the Excel import listener, which receives it as its dictionary client.
     */
    private IDictClient iDictClient;

    /**
     * 分页条件查询-心理健康月报表
     *
     * @param paramVO
     */
    @ApiLog("分页条件查询-心理健康月报表")
    @GetMapping(value = "/pageMonthlyStatement")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "分页条件查询-心理健康月报表", notes = "学号，学院，专业，班级，记录日期")
    public R<IPage<ConMonthlyStatementDetailVO>> pageMonthlyStatement(MonthlyStatementPageParamVO paramVO, Query query) {
        // Condition.getPage turns the paging Query into a MyBatis-Plus page object, and any
        // failure in the lookup is handed to buildR as the response instead of being thrown.
        try {
            return R.data(iMonthlyStatementService.selectMonthlyStatementPageByCondition(Condition.getPage(query), paramVO));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * 查询统计表分页显示（咨询师管理员查看）
     *
     * @param paramVO 查询条件
     * @param query   分页参数
     */
    @GetMapping("/pageMonthlyStatementForAdmin")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "分页条件查询-心理健康月报表(服务端-咨询师管理员查看)", notes = "学号，学院，专业，班级，记录日期")
    public R<IPage<ConMonthlyStatementDetailVO>> pageMonthlyStatementForAdmin(MonthlyStatementPageParamVO paramVO, Query query) {
        // 获取分页对象
        IPage<ConMonthlyStatementDetailVO> iPage = iMonthlyStatementService.selectMonthlyStatementPageByConditionForAdmin(Condition.getPage(query), paramVO);
        // There is no try/catch here, so a failing query surfaces as an exception rather than as a
        // buildR response.
        return R.data(iPage);
    }

    @ApiLog("新增前查询学生基本信息")
    @GetMapping(value = "/selectStudentInfo")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "新增前查询学生基本信息", notes = "学号")
    public R<List<ConMonthlyStatementDetailVO>> selectStudentInfo(@ApiParam(name = "studentNo", value = "学号", required = true) String studentNo) {
        try {
            return R.data(iMonthlyStatementService.selectStudentInfo(studentNo));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * 新增
     *
     * @param monthlyStatement
     */
    @ApiLog("新增-心理健康月报表")
    @PostMapping(value = "/saveMonthlyStatement")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "新增-心理健康月报表", notes = "心理健康月报表实体类")
    public R saveMonthlyStatement(@Valid @RequestBody ConMonthlyStatementDetailVO monthlyStatement) {
        try {
            // The role gate runs before any lookup, so non-tutors are refused at once; the
            // RuntimeException is caught below and returned through buildR.
            if (!UserRoleCheckUtil.INSTANCE.isUserTutor()) {
                throw new RuntimeException("当前用户不是辅导员，不可以进行操作");
            }
            // Only student numbers linked to the current user are accepted, so a tutor can file
            // statements just for those students.
            List<String> studentNos = iMonthlyStatementService.selectStudentNoByUserId(AuthUtil.getUserId());
            if (!studentNos.contains(monthlyStatement.getStudentNo())) {
                throw new RuntimeException("该学生不在此辅导员带班人员中");
            }
            //设置检查-记录状态为未记录
            ConsultMonthlyStatement consultMonthlyStatement = BeanUtil.copyProperties(monthlyStatement, ConsultMonthlyStatement.class);
            consultMonthlyStatement.setCreateUser(AuthUtil.getUserId());
            consultMonthlyStatement.setCreateTime(new Date());
            consultMonthlyStatement.setTenantId("000000");
            consultMonthlyStatement.setIsDeleted(0);
            consultMonthlyStatement.setCheckTime(LocalDate.now());
            consultMonthlyStatement.setIsRecorded("0");
            return R.status(iMonthlyStatementService.save(consultMonthlyStatement));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * 编辑 心理健康月报表-首次展示
     *
     * @param monthlyStatementId
     */
    @ApiLog("编辑 心理健康月报表（查询月报表信息）")
    @GetMapping(value = "/editFirstStep")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "编辑 心理健康月报表（查询月报表信息）", notes = "传入monthlyStatementId,studentNo")
    public R<ConMonthlyStatementDetailVO> editFirstStep(@ApiParam(name = "monthlyStatementId", value = "心理月报表ID", required = true) String monthlyStatementId,
                                                        @ApiParam(name = "studentNo", value = "学号", required = true) String studentNo) {
        try {
            // Long.valueOf throws NumberFormatException for a null or non-numeric id, and the
            // catch turns that into an error response.
            return R.data(iMonthlyStatementService.editFirstStep(Long.valueOf(monthlyStatementId), studentNo));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * 编辑
     *
     * @param conMonthlyStatementDetailVO
     */
    @ApiLog("心理健康上报-月报表信息-编辑（提交月报表信息）")
    @PostMapping(value = "/editSecondStep")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "心理健康上报-月报表信息-编辑（提交月报表信息）", notes = "传入consultMonthlyStatement")
    public R editSecondStep(@Valid @RequestBody ConMonthlyStatementDetailVO conMonthlyStatementDetailVO) {
        // The body is validated through @Valid before this runs; the service outcome becomes the
        // response status, and there is no catch, so service exceptions propagate.
        return R.status(iMonthlyStatementService.editSecondStep(conMonthlyStatementDetailVO));
    }

    /**
     * 删除
     *
     * @param monthlyStatementIds
     */
    @ApiLog("心理健康上报-按心理月报表ID删除")
    @PostMapping(value = "/removeById")
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "心理健康上报-按心理月报表ID删除", notes = "传入monthlyStatementId")
    public R remove(@ApiParam(value = "心理月报表ID", required = true) String monthlyStatementIds) {
        try {
            // Assert.notEmpty rejects a null or empty string with IllegalArgumentException.
            // Comma-separated ids such as "12,34" become [12, 34] and go to the service in one
            // call.
            Assert.notEmpty(monthlyStatementIds);
            return R.status(iMonthlyStatementService.removeMonthlyStatementById(Func.toLongList(monthlyStatementIds)));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * 导出心理月报表
     *
     * @param paramVO
     * @param request
     * @param response
     * @throws IOException
     */
    @ApiLog("导出数据 心理月报表")
    @GetMapping(value = "/export")
    @ApiOperationSupport(order = 7)
    @ApiOperation(value = "心理健康上报-心理月报表导出", notes = "传入paramVO")
    public void exportMonthlyStatementByCondition(MonthlyStatementPageParamVO paramVO, HttpServletRequest request, HttpServletResponse response) throws IOException {
        // No paging parameters reach searchMonthlyStatementForExport, only the filter, and its
        // result is written to the response with the export template's columns.
        ExcelExportUtils.exportData("心理健康月报表数据导出",
                new ConMonthlyStatementsExportTemplate(),
                iMonthlyStatementService.searchMonthlyStatementForExport(paramVO),
                request, response);
    }

    @ApiLog("获取心理健康月报表导入模板")
    @PostMapping("/getImportTemplateFile")
    @ApiOperationSupport(order = 8)
    @ApiOperation(value = "获取心理健康月报表导入模板", notes = "无需传参")
    public void getMonthlyStatementImportTemplateFile(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Streams the import template built from ConMonthlyStatementsImportTemplate together with
        // whatever getMonthlyStatementExcelImportHelp returns.
        ExcelExportUtils.exportTemplate("心理健康月报表导入模板",
                new ConMonthlyStatementsImportTemplate(),
                iMonthlyStatementService.getMonthlyStatementExcelImportHelp(),
                request, response);
    }

    @ApiLog("导入失败数据导出")
    @PostMapping("/ImportErrorData")
    @ApiOperationSupport(order = 9)
    @ApiOperation(value = "心理健康月报表-数据导入-导入失败数据导出", notes = "传errorKey")
    public void monthlyStatementImportErrorData(HttpServletRequest request, HttpServletResponse response) throws IOException {
        ExcelExportUtils.exportErrorNew("心理月报表导入失败数据",
                new ConMonthlyStatementsImportTemplate(),
                null,
                request, response);
    }

    @ApiLog("通过excel导入心理月报表")
    @PostMapping("/importWithExcel")
    @ApiOperationSupport(order = 10)
    @ApiOperation(value = "心理健康月报表-通过excel导入心理健康月报表", notes = "传入file")
    public R importExcel(@RequestParam("file") MultipartFile file, HttpServletRequest request) {
        try {
            // This is the same tutor gate as a single add. The listener is created per request
            // around the current user, so its row checks apply to that user.
            if (!UserRoleCheckUtil.INSTANCE.isUserTutor()) {
                throw new RuntimeException("当前用户不是辅导员，不可以进行操作");
            }
            Assert.notNull(file);
            ConMonthlyStatementsTemplateReadListener listener = new ConMonthlyStatementsTemplateReadListener(AuthUtil.getUser(), iMonthlyStatementService, iDictClient);
            return ExcelImportUtils.importExcel(file, listener, new ConMonthlyStatementsImportTemplate());
        } catch (Exception e) {
            return buildR(e);
        }
    }


    /**
     * 月底自动上报定时任务调用接口
     */
    @ApiLog("心理健康月报表月底自动上报定时任务调用接口")
    @PostMapping(value = "/autoReport")
    @ApiOperationSupport(order = 11)
    @ApiOperation(value = "月底自动上报定时任务调用接口", notes = "无需传参")
    public R autoReport() {
        try {
            // Trigger for the month-end scheduled report. No role check is made here, and the
            // boolean from endMonthAutoReport becomes the response status.
            return R.status(iMonthlyStatementService.endMonthAutoReport());
        } catch (Exception e) {
            return buildR(e);
        }
    }

    @ApiLog("根据专业查询班级")
    @GetMapping("/getClass")
    @ApiOperationSupport(order = 12)
    @ApiOperation(value = "根据专业查询班级", notes = "专业Id")
    public R getClassByMajorId(String majorId) {
        try {
            // The name is fully qualified because basedata's Class entity would otherwise clash
            // with java.lang.Class.
            List<com.newcapec.basedata.entity.Class> list = iMonthlyStatementService.selectClassByMajorId(majorId);
            return R.data(list);
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * Spring supplies both dependencies through this constructor when it creates the controller.
     */
    public ConMonthlyStatementController(final IConMonthlyStatementService iMonthlyStatementService, final IDictClient iDictClient) {
        this.iMonthlyStatementService = iMonthlyStatementService;
        this.iDictClient = iDictClient;
    }

}
