/*
 * Serves the /counselor REST endpoints. These cover counselor lookup, paging, create, update and
 * delete, campus and referral queries, and Excel template download, import, error export and data
 * export. Each JSON endpoint hands its work to ICounselorService, and detail also uses
 * ICounselorCampusService. The result is wrapped in R, and any exception is caught and turned by
 * IControllerCommon.buildR into a failed R with code 500 and the exception message. The void file
 * endpoints have no catch, so their IOExceptions leave the method. The import endpoint builds a
 * new read listener per request from the injected cache, dictionary client, scheduling service,
 * counselor service and the current user.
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.redis.cache.BladeRedisCache;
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
 * 咨询师表 前端控制器
 */
@RestController
@RequestMapping("/counselor")
@Api(
        value = "咨询师表",
        tags = "咨询师表接口"
)
public class CounselorController extends BladeController implements IControllerCommon {

    private static final Logger log = LoggerFactory.getLogger(CounselorController.class);

    /**
     * The constructor sets each collaborator once. The Redis cache, dictionary client and
     * scheduling service are only read in importExcel, where they are passed on to the import
     * listener.
     */
    private ICounselorService counselorService;

    private BladeRedisCache redisCache;

    private IDictClient dictClient;

    private ISchedulingService schedulingService;

    private ICounselorCampusService counselorCampusService;

    private final OssEndpoint ossEndpoint;

    /**
     * 详情
     */
    @ApiLog("详情 咨询师表")
    @GetMapping("/detail")
    @ApiOperationSupport(order = 1)
    @ApiOperation(
            value = "详情",
            notes = "传入counselor"
    )
    public R<CounselorVO> detail(Counselor counselor) {
        try {
            // Forcing isDeleted to 0 adds it to the equality filter built from the bound fields,
            // so logically deleted counselors never match, whatever the request sends for that
            // field.
            counselor.setIsDeleted(0);
            // getOne expects at most one match. If the bound fields match several rows it throws,
            // and the catch below returns that as a failed R instead of picking one.
            CounselorVO vo = CounselorWrapper.build().entityVO(counselorService.getOne(Condition.getQueryWrapper(counselor)));
            // The campus list is looked up with the id of the counselor just found and attached to
            // the VO, so the detail carries both the record and its campuses.
            vo.setCounselorCampuses(counselorCampusService.selectCounselorCampusByCounselorId(vo.getId()));
            return R.data(vo);
        } catch (Exception e) {
            // Any failure in the lookup or the campus step ends here, giving a failed R with code
            // 500 and the exception's message.
            return buildR(e);
        }
    }

    /**
     * 自定义分页
     */
    @ApiLog("自定义分页 咨询师表")
    @GetMapping("/page")
    @ApiOperationSupport(order = 3)
    @ApiOperation(
            value = "分页",
            notes = "传入counselor"
    )
    public R<IPage<CounselorVO>> page(CounselorVO counselor, Query query) {
        try {
            // Condition.getPage turns the paging parameters into a page object. The filtering by
            // the VO's bound fields happens inside the service's custom page query, which already
            // returns VOs.
            return R.data(counselorService.selectCounselorPage(Condition.getPage(query), counselor));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * 新增
     */
    @ApiLog("新增 咨询师表")
    @PostMapping("/save")
    @ApiOperationSupport(order = 4)
    @ApiOperation(
            value = "新增",
            notes = "传入counselor"
    )
    public R save(@Valid @RequestBody CounselorVO counselorVO) {
        try {
            // R.status turns the service's boolean into a success or failure response. Bean
            // validation on the body runs before this method, so those errors never reach the
            // catch.
            return R.status(counselorService.saveCounselor(counselorVO));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * 修改
     */
    @ApiLog("修改 咨询师表")
    @PostMapping("/update")
    @ApiOperationSupport(order = 5)
    @ApiOperation(
            value = "修改",
            notes = "传入counselorVO"
    )
    public R update(@Valid @RequestBody CounselorVO counselorVO) {
        try {
            return R.status(counselorService.updateCounselor(counselorVO));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * 删除
     */
    @ApiLog("删除 咨询师表")
    @PostMapping("/remove")
    @ApiOperationSupport(order = 7)
    @ApiOperation(
            value = "逻辑删除",
            notes = "传入ids"
    )
    public R remove(@ApiParam(value = "主键集合", required = true, name = "ids") @RequestParam String ids) {
        try {
            // Hutool's Assert.notEmpty throws IllegalArgumentException for a null or empty ids
            // string, and the catch returns that as a failed R.
            Assert.notEmpty(ids);
            // Func.toLongList splits the comma-separated ids, so "3,7" becomes [3, 7]. That list
            // goes to the service's removeCounselors.
            return R.status(counselorService.removeCounselors(Func.toLongList(ids)));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * 咨询师身份信息
     */
    @ApiLog("咨询师身份信息 咨询师表")
    @GetMapping("/userIdentity")
    @ApiOperationSupport(order = 1)
    @ApiOperation(
            value = "咨询师身份信息",
            notes = "传入counselor"
    )
    public R<TeacherIdentityVO> getUserIdentity(Counselor counselor) {
        try {
            // The bound counselor parameter is never read. The service alone decides which
            // identity to return.
            return R.data(counselorService.getUserIdentity());
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * 按校区获取咨询师列表
     */
    @ApiLog("按校区获取咨询师列表 咨询师表")
    @GetMapping("/getCounselorsByCampus")
    @ApiOperationSupport(order = 1)
    @ApiOperation(
            value = "按校区获取咨询师列表",
            notes = "传入counselor"
    )
    public R<List<Counselor>> getCounselorsByCampus(
            @ApiParam(value = "校区ID",required = true, name = "campusId") String campusId
    ) {
        try {
            // Long.valueOf throws NumberFormatException for a missing or non-numeric campusId. The
            // catch reports it as a failed R, so "abc" gives code 500 with the parse message.
            return R.data(counselorService.getCounselorsByCampus(Long.valueOf(campusId)));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * 获取所有咨询师
     */
    @ApiLog("获取所有咨询师 咨询师表")
    @GetMapping("/getAllCounselors")
    @ApiOperationSupport(order = 1)
    @ApiOperation(
            value = "获取所有咨询师",
            notes = "无需传参"
    )
    public R<List<Counselor>> getAllCounselors() {
        try {
            // Takes no parameters; the whole list comes from the service.
            return R.data(counselorService.getAllCounselors());
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * 按咨询师获取可管理的校区
     */
    @ApiLog("按咨询师获取可管理的校区 咨询师表")
    @GetMapping("/getCampusByCounselor")
    @ApiOperationSupport(order = 1)
    @ApiOperation(
            value = "按咨询师获取可管理的校区",
            notes = "无需传参"
    )
    public R<List<BaseAreasVO>> getCampusByCounselor() {
        try {
            // Takes no request input; the service decides whose campuses to return.
            return R.data(counselorService.getCampusByCounselor());
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * 获取可以用来转介的咨询师
     */
    @ApiLog("获取可以用来转介的咨询师 咨询师表")
    @GetMapping("/searchReferralCounselors")
    @ApiOperationSupport(order = 1)
    @ApiOperation(
            value = "获取可以用来转介的咨询师",
            notes = "传入studentId"
    )
    public R<List<Counselor>> searchReferralCounselors(
            @ApiParam(value = "学生ID",required = true, name = "studentId") String studentId
    ) {
        try {
            // The studentId is parsed the same way as campusId above. A non-numeric value becomes
            // a failed R before the service is called.
            return R.data(counselorService.selectReferralCounselors(Long.valueOf(studentId)));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    ///////////////////////// 导入导出 //////////////////////////

    /**
     * 获取咨询师导入模板
     *
     * @param request
     * @param response
     * @throws IOException
     */
    @PostMapping("/getCounselorImportTemplateFile")
    @ApiOperationSupport(order = 29)
    @ApiOperation(value = "获取咨询师导入模板", notes = "无需传参")
    public void getAppraiseeImportTemplateFile(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Writes the import template, together with the help text from
        // getCounselorExcelImportHelp, straight to the response. No R is returned, and an
        // IOException goes to the framework.
        ExcelExportUtils.exportTemplate("咨询师导入", new CounselorImportTemplate(), counselorService.getCounselorExcelImportHelp(), request, response);
    }

    /**
     * 通过excel导入咨询师
     *
     * @param file
     * @return
     */
    @PostMapping("/importCounselorWithExcel")
    @ApiOperationSupport(order = 17)
    @ApiOperation(value = "通过excel导入咨询师", notes = "传入file")
    public R importExcel(@RequestParam("file") MultipartFile file, HttpServletRequest request) {
        try {
            // Hutool's Assert.notNull throws IllegalArgumentException when no file part is bound,
            // and the catch turns it into a failed R.
            Assert.notNull(file);
            // The listener is created per request with the current user from AuthUtil and the
            // collaborators it needs. ExcelImportUtils reads the file against
            // CounselorImportTemplate with it, and its R is returned unchanged.
            CounselorTemplateReadListener listener = new CounselorTemplateReadListener(redisCache, AuthUtil.getUser(), dictClient, schedulingService, counselorService);
            return ExcelImportUtils.importExcel(file, listener, new CounselorImportTemplate());
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * 导入失败数据导出
     *
     * @param request
     * @param response
     * @throws IOException
     */
    @PostMapping("/counselorImportErrorData")
    @ApiOperationSupport(order = 18)
    @ApiOperation(value = "导入失败数据导出", notes = "传errorKey")
    public void appraiseeImportErrorData(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // No data list is passed. The request and response go to ExcelExportUtils.exportErrorNew
        // together with the same import template used for reading.
        ExcelExportUtils.exportErrorNew("受评人导入", new CounselorImportTemplate(), null, request, response);
    }

    /**
     * 导出咨询师
     *
     * @param request
     * @param response
     * @throws IOException
     */
    @GetMapping("/exportCounselorByCondition")
    @ApiOperationSupport(order = 27)
    @ApiOperation(value = "咨询师导出", notes = "传入counselorVO")
    public void exportCounselorByCondition(CounselorVO counselorVO, HttpServletRequest request, HttpServletResponse response) throws IOException {
        // The export uses the same CounselorVO query-string binding as a filter. The rows come
        // from searchCounselorForExport and are written with CounselorExportTemplate.
        ExcelExportUtils.exportData("咨询师数据导出", new CounselorExportTemplate(), counselorService.searchCounselorForExport(counselorVO), request, response);
    }

    /**
     * This is the only constructor, so Spring injects all six dependencies through it. ossEndpoint
     * is the only final field.
     */
    public CounselorController(final ICounselorService counselorService, final BladeRedisCache redisCache,
                               final IDictClient dictClient, final ISchedulingService schedulingService,
                               final ICounselorCampusService counselorCampusService, final OssEndpoint ossEndpoint) {
        this.counselorService = counselorService;
        this.redisCache = redisCache;
        this.dictClient = dictClient;
        this.schedulingService = schedulingService;
        this.counselorCampusService = counselorCampusService;
        this.ossEndpoint = ossEndpoint;
    }
}
