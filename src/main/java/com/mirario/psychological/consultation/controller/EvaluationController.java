/*
 * REST endpoints for psychological evaluation records: paged listing, Excel export, uploading
 * result images and downloading them as a zip. Uploads and zip downloads write progress strings
 * into Redis under keys built from a class prefix, a timestamp and the user id. Two polling
 * endpoints read those keys back, and the error-list endpoint reads messages stored under an
 * upload key. A zip upload is processed on another thread, so the caller gets the keys back at
 * once and polls for status.
 */
package com.mirario.psychological.consultation.controller;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.newcapec.basedata.excel.utils.ExcelExportUtils;
import com.newcapec.basedata.excel.utils.ExportTxtUtils;
import com.newcapec.basedata.feign.IStudentClient;
import com.mirario.psychological.consultation.excel.template.EvaluationExportTemplate;
import com.mirario.psychological.consultation.service.IEvaluationService;
import com.mirario.psychological.consultation.util.ExportByRedisUtils;
import com.mirario.psychological.consultation.util.MultipartFileTransformFileUtils;
import com.mirario.psychological.consultation.vo.EvaluationVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.redis.cache.BladeRedis;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.system.util.SysUtil;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@AllArgsConstructor
@RequestMapping("/evaluation")
@Api(value = "心理测评", tags = "心理测评接口")
public class EvaluationController extends BladeController{
    /**
     * Prefix for upload progress keys; the matching error-list key also starts with it, which
     * errorPhoto relies on.
     */
    private static final String IMPORT_KEY_PREFIX = "psychological:consultation:evaluationImport:";

    /**
     * Prefix for zip-download progress keys, which hold the fraction done, formatted by
     * getExportList.
     */
    private static final String ZIP_OUT_KEY_PREFIX = "psychological:consultation:evaluationZipOut:";

    private final IEvaluationService evaluationService;

    private BladeRedis bladeRedisCache;

    /**
     * Used only to load the student-number-to-id map for the current tenant before an upload.
     */
    private IStudentClient studentClient;

    /**自定义分页查询
     * @param evaluation
     * @param query
     * @return
     */
    @ApiLog("自定义分页 心理测评")
    @GetMapping("/page")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "分页", notes = "传入evaluation")
    public R<IPage<EvaluationVO>> page(EvaluationVO evaluation, Query query) {
        // Condition.getPage turns the paging parameters in query into the page object the service
        // fills.
        IPage<EvaluationVO> pages = evaluationService.selectEvaluationPage(Condition.getPage(query), evaluation);
        return R.data(pages);
    }

    /**
     * 心理测评数据导出
     * @param evaluationVO
     * @param request
     * @param response
     * @throws IOException
     */
    @ApiLog("心理测评数据导出")
    @RequestMapping(value = {"/export"})
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "心理测评数据导出", notes = "subsidyApplyDetail")
    public void exportEvaluation(EvaluationVO evaluationVO, HttpServletRequest request, HttpServletResponse response) throws IOException {
        String fileName = "心理测评数据导出";
        // The service builds the rows already shaped as the export template, so the Excel writer
        // only needs the template class for headers.
        List<EvaluationExportTemplate> list = evaluationService.exportEvaluation(evaluationVO);
        ExcelExportUtils.exportData(fileName, new EvaluationExportTemplate(), list, request, response);
    }

    /**
     * 返回照片处理进度
     * @param scheduleKey
     * @return
     */
    @GetMapping(value = "/getExportListSize")
    @ApiOperationSupport(order = 3)
    @ApiOperation("返回出照片处理进度")
    public R getExportListSize(@RequestParam String scheduleKey) {
        // isScheduleKey keeps lookups to the two prefixes, and the existence and blank checks
        // ensure the split below has a value to parse.
        if (isScheduleKey(scheduleKey) && bladeRedisCache.exists(scheduleKey) && !StrUtil.isBlank(bladeRedisCache.get(scheduleKey))) {
            String str = bladeRedisCache.get(scheduleKey);
            String[] split = str.split(";");
            // Upload statuses look like "导入状态:0;照片上传中", so splitting on ";" then ":" yields "0"; a
            // value with no ":" in its first part would throw here.
            String status = split[0].split(":")[1];
            Map<String, Object> map = new HashMap<>(4);
            map.put("msg", str);
            map.put("status", status);
            return R.data(map);
        } else {
            return  R.data(false, "您所查询的信息不存在");
        }
    }

    /**
     * 返回照片处理进度
     * @param scheduleKey
     * @return
     */
    @GetMapping(value = "/getExportListDownloadSize")
    @ApiOperationSupport(order = 4)
    @ApiOperation("返回出照片处理进度")
    public R getExportListDownloadSize(@RequestParam String scheduleKey) {
        // Returns the stored string unparsed; for a zip download this is the fraction written by
        // getExportList, such as "0.3750".
        if (isScheduleKey(scheduleKey) && bladeRedisCache.exists(scheduleKey) && !StrUtil.isBlank(bladeRedisCache.get(scheduleKey))) {
            String str = bladeRedisCache.get(scheduleKey);
            Map<String, Object> map = new HashMap<>(4);
            map.put("msg", str);
            return R.data(map);
        } else {
            return R.data(false, "您所查询的信息不存在");
        }
    }

    /**上传心理测评结果
     * @param multipartFile
     * @param request
     * @return
     */
    @PostMapping(value = "/uploadEvaluation")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "上传心理测评结果")
    @Transactional
    public R uploadEvaluation(@RequestParam("file") MultipartFile multipartFile, HttpServletRequest request) {
        BladeUser user = SecureUtil.getUser();
        String auth =  SysUtil.getAuthToken();
        String currentTime = DateUtil.format(new Date(), "yyyyMMddHHmmss");
        // The key is the import prefix, the time as yyyyMMddHHmmss, a colon and the user id, so
        // two uploads by one user within the same second share a key.
        String scheduleKey = IMPORT_KEY_PREFIX + currentTime + ":" + user.getUserId();
        String tempPath = System.getProperty("file.separator") + currentTime + "_" + user.getUserId();
        Map<String, Long> noIdMap = new HashMap<>();
        // The student-number-to-id map is loaded before the file is inspected and passed to both
        // import paths.
        noIdMap = studentClient.getAllStudentNoAndId(user.getTenantId()).getData();
        if (multipartFile != null) {
            InputStream inputStream = null;String originalFilename = null;
            try {
                inputStream =multipartFile.getInputStream();
                originalFilename = multipartFile.getOriginalFilename();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A zip goes to the async path; any other file is checked as a picture and otherwise
            // rejected with status 1.
            if (StrUtil.equals(MultipartFileTransformFileUtils.getFileSuffix(multipartFile), "zip")) {
                // Copies into effectively final locals are needed so the lambda below can capture
                // them.
                InputStream finalInputStream = inputStream;
                String finalFileName = originalFilename;
                // Status 0 is written before the task starts, so a poll right after this request
                // already finds the key; it expires after 1800 seconds.
                bladeRedisCache.setEx(scheduleKey, StrUtil.format("导入状态:{};照片上传中","0"), 1800L);
                Map<String, Long> finalNoIdMap = noIdMap;
                // The request thread's context class loader is captured and set inside the task,
                // since runAsync without an executor runs on the common fork-join pool.
                ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
                // The input stream is not closed in this branch; it is handed to the background
                // task, which reads it after this method has returned.
                CompletableFuture.runAsync(() -> { Thread.currentThread().setContextClassLoader(classLoader); evaluationService.importStudentPhotoByZip(finalInputStream, finalFileName, auth, tempPath, finalNoIdMap, scheduleKey); });
            } else if (MultipartFileTransformFileUtils.verifyMultipartFileIsPicture(multipartFile)){
                IoUtil.close(inputStream);
                evaluationService.importStudentPhotoByOne(multipartFile, scheduleKey, noIdMap);
            } else {
                IoUtil.close(inputStream);
                bladeRedisCache.setEx(scheduleKey, StrUtil.format("导入状态:{};文件类型不合法","1"), 1800L);
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("scheduleKey", scheduleKey);
        // The error-list key is the schedule key plus ":errorMsgList", so it keeps the import
        // prefix that errorPhoto checks.
        result.put("errorListKey", scheduleKey.concat(":errorMsgList"));
        return R.data(result);
    }

    /**
     * 照片错误数据导出
     * @param request
     * @param response
     * @throws IOException
     */
    @RequestMapping(value = {"/photo"})
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "照片错误数据导出")
    public void errorPhoto(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String errorKey = request.getParameter("errorListKey");
        // A blank key or one outside the import prefix ends the request with an empty response.
        if (StrUtil.isBlank(errorKey) || !errorKey.startsWith(IMPORT_KEY_PREFIX)) {
            return;
        }
        List<String> list = ExportByRedisUtils.getRedisValueDataByKey(errorKey);
        ExportTxtUtils.writeToTxt(response, list, "导入照片错误信息");
    }

    /**下载心理测评结果
     * @param evaluation
     * @param currentTime
     * @param response
     * @throws Exception
     */
    @GetMapping(value = "/downLoad")
    @ApiOperationSupport(order = 7)
    @ApiOperation(value = "下载心理测评结果")
    public void getExportList(EvaluationVO evaluation, String currentTime, HttpServletResponse response) throws Exception {
        // Each row's evaluation result is used as a URL to fetch and its student number as the zip
        // entry name.
        List<EvaluationVO> evaluationVOS = evaluationService.selectEvaluationList(evaluation);
        List<Map<String, String>> urls = new ArrayList<>();
        for (EvaluationVO evaluationVO : evaluationVOS) {
            Map<String, String> map = new HashMap<>();
            map.put("photoLink", evaluationVO.getEvaluationResult());
            map.put("photoName", evaluationVO.getStudentNo());
            urls.add(map);
        }
        BladeUser user = SecureUtil.getUser();
        // The progress key is built from the caller's currentTime, so a client that picks that
        // value can poll getExportListDownloadSize with the same key.
        String scheduleKey = ZIP_OUT_KEY_PREFIX + currentTime + ":" + user.getUserId();
        String filename = "stuEvaluation.zip";
        response.setCharacterEncoding("utf-8");
        response.setContentType("application/x-octet-stream");
        response.setHeader("Content-Disposition", "attachment;fileName=" + filename);
        ZipOutputStream zos = null;
        int index = 0;
        // Progress is index over count; after 3 of 8 entries it is stored as "0.3750".
        double percentage = 0L;
        try {
            if (urls.size() > 0) {
                zos = new ZipOutputStream(response.getOutputStream());
                int count = urls.size();
                byte[] buffer = new byte[1024];
                Set<String> entryNames = new HashSet<>();
                for (Map<String, String> url : urls) {
                    String photoUrl = url.get("photoLink").toString();
                    String srcFilePath = photoUrl + "?Blade-Auth=";
                    int dot = photoUrl.lastIndexOf(".");
                    // The suffix runs from the last dot in the URL, so ".../a.png" gives ".png"
                    // and a URL without a dot gives an empty suffix.
                    String suffix = dot >= 0 ? photoUrl.substring(dot) : "";
                    String baseName = url.get("photoName");
                    String entryName = baseName + suffix;
                    // Repeated student numbers get numbered names: a second "2020001.png" becomes
                    // "2020001_1.png", a third "2020001_2.png".
                    for (int n = 1; !entryNames.add(entryName); n++) {
                        entryName = baseName + "_" + n + suffix;
                    }
                    // The entry is opened before downloading, so a failed fetch leaves that entry
                    // in the archive and only advances the progress.
                    zos.putNextEntry(new ZipEntry(entryName));
                    int len;
                    try {
                        URL obj = new URL(srcFilePath);
                        URLConnection conn = obj.openConnection();
                        try (InputStream is = conn.getInputStream()) {
                            while((len = is.read(buffer)) > 0) {
                                zos.write(buffer, 0, len);
                            }
                        }
                    } catch (Exception e) {
                        // Failed fetches still count toward progress, so the fraction reaches 1
                        // after every row is attempted.
                        index++;
                        percentage = (double) index / count;
                        bladeRedisCache.setEx(scheduleKey, String.format("%.4f", percentage), 1800L);
                        continue;
                    }
                    index++;
                    percentage = (double) index / count;
                    bladeRedisCache.setEx(scheduleKey, String.format("%.4f", percentage), 1800L);
                }
            } else {
                // With no rows the exception is not an IOException, so it passes the catch below
                // and propagates while zos is still null.
                throw new Exception("目前学生中暂无照片可导出！");
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (zos != null) {
                try {
                    // Runs only once the zip stream exists, whether the loop finished or an
                    // exception left it part way.
                    zos.closeEntry();
                    zos.close();
                    zos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Null or any key outside the two prefixes gives false, limiting which Redis keys the polling
     * endpoints read.
     */
    private boolean isScheduleKey(String key) {
        return key != null && (key.startsWith(IMPORT_KEY_PREFIX) || key.startsWith(ZIP_OUT_KEY_PREFIX));
    }

}
