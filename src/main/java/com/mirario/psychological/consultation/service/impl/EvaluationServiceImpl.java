/*
 * Serves paged, listed and exported queries over evaluation records, and imports evaluation images
 * for students, either one file at a time or many in a zip. Both imports take noIdMap, which maps
 * a student number or ID card (the file name without its type) to a student id. They report
 * progress by writing a status string under scheduleKey in Redis for 1800 seconds, and they write
 * rejected-file messages under scheduleKey plus ":errorMsgList". The zip path extracts the
 * archive, checks each entry and deletes the bad ones, re-zips the rest, uploads it through the
 * OSS client and then calls saveOrUpdateEvaluationBatch. Status codes are 0 while running, 1 when
 * any file or step failed, and 2 on full success.
 */
package com.mirario.psychological.consultation.service.impl;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.ZipUtil;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.mirario.psychological.consultation.entity.Evaluation;
import com.mirario.psychological.consultation.excel.template.EvaluationExportTemplate;
import com.mirario.psychological.consultation.feign.OssEndpoint;
import com.mirario.psychological.consultation.mapper.EvaluationMapper;
import com.mirario.psychological.consultation.service.IEvaluationService;
import com.mirario.psychological.consultation.util.MultipartFileTransformFileUtils;
import com.mirario.psychological.consultation.util.MultipartFileUtils;
import com.mirario.psychological.consultation.vo.EvaluationVO;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springblade.core.tool.utils.CacheUtil;
import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.oss.model.BladeFile;
import org.springblade.core.redis.cache.BladeRedis;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.DateUtil;
import org.springblade.system.cache.DictCache;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 *  服务实现类
 * </p>
 */
@Service
public class EvaluationServiceImpl extends BasicServiceImpl<EvaluationMapper, Evaluation> implements IEvaluationService {

	/**
	 * Holds the import progress strings and error lists, each written with an 1800-second expiry.
	 */
	@Autowired
	private BladeRedis bladeRedis;

	/**
	 * Uploads the single photo or the re-zipped archive; the success flag and data of its R reply
	 * decide what happens next.
	 */
	@Autowired
	private OssEndpoint ossEndpoint;
	/**
	 * 分页查询
	 */
    @Override
	public IPage<EvaluationVO> selectEvaluationPage(IPage<EvaluationVO> page, EvaluationVO evaluation) {
		// The key is wrapped in percent signs, the SQL LIKE wildcard, so "Li" becomes "%Li%". This
		// changes the caller's object, so passing the same VO twice wraps the key twice, giving
		// "%%Li%%".
		if (StrUtil.isNotBlank(evaluation.getQueryKey())) {
			evaluation.setQueryKey("%" + evaluation.getQueryKey() + "%");
		}
		return page.setRecords(baseMapper.selectEvaluationPage(page, evaluation));
	}

	@Override
	public List<EvaluationVO> selectEvaluationList(EvaluationVO evaluation) {
		if (StrUtil.isNotBlank(evaluation.getQueryKey())) {
			evaluation.setQueryKey("%" + evaluation.getQueryKey() + "%");
		}
		// A null page makes the same mapper query return the matching rows with no paging.
		return baseMapper.selectEvaluationPage(null, evaluation);
	}

	/**
	 * 测评报告导出
	 */
	@Override
	public List<EvaluationExportTemplate> exportEvaluation(EvaluationVO evaluation) {
		List<EvaluationExportTemplate> list = new ArrayList<>();
		if (StrUtil.isNotBlank(evaluation.getQueryKey())) {
			evaluation.setQueryKey("%" + evaluation.getQueryKey() + "%");
		}
		// All matching rows are fetched at once, with no page, and turned into export rows in
		// query order.
		List<EvaluationVO> PageRecords = baseMapper.selectEvaluationPage(null, evaluation);
//性别code-value值转换
        Map<String,String> sexMap = DictCache.getKeyValueMap("sex");
        // The sex code is replaced by its label from the "sex" dictionary; a code missing from
        // that dictionary leaves the cell null.
        for (EvaluationVO evaluationVO : PageRecords) {
            EvaluationExportTemplate template = new EvaluationExportTemplate();
            template.setStudentName(evaluationVO.getStudentName());
            template.setSex(sexMap.get(evaluationVO.getSex()));
            template.setStudentNo(String.valueOf(evaluationVO.getStudentNo()));
            template.setDeptName(evaluationVO.getDeptName());
            template.setMajorName(evaluationVO.getMajorName());
            template.setClassName(evaluationVO.getClassName());
            template.setGrade(evaluationVO.getGrade());
            template.setPhone(evaluationVO.getPhone());
            template.setTutorName(evaluationVO.getTutorName());
            // Import time keeps only the day, in yyyy-MM-dd form, and drops the time of day.
            template.setImportTime(DateUtil.format(evaluationVO.getImportTime(), "yyyy-MM-dd"));
            list.add(template);
        }
        return list;
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public boolean deleteById(Long id) {
		// Deletion goes through the inherited removeById inside a transaction that rolls back on
		// any exception.
		return removeById(id);
	}

	@Override
	public void importStudentPhotoByZip(InputStream finalInputStream, String originalFilename, String auth, String zipPath, Map<String, Long> noIdMap,String scheduleKey) {
		// The cache is cleared before any work, so it is cleared even when every file is later
		// rejected.
		CacheUtil.clear("psychological:consultation");
		MultipartFile file = MultipartFileUtils.coverMultipartFile(finalInputStream, originalFilename);
		// The returned File is the extraction directory: entries are later addressed as zipFile +
		// "/" + name, and the whole folder is re-zipped.
		File zipFile = MultipartFileTransformFileUtils.unZipByMultipartFile(file, zipPath);
		// The list is trimmed in place later, so after trimming its size is the count of valid
		// files.
		List<String> fileNames = MultipartFileTransformFileUtils.getFileNames(zipFile, null);
		String errorMsgListKey = scheduleKey.concat(":errorMsgList");
		List<String> msgList = new ArrayList<>();
		List<String> errFileNameList = new ArrayList<>();

		// The part before the last dot is the student key and the part after it is the type, so
		// "3120001.JPG" gives "3120001" and "jpg". A name with no dot is kept whole with an
		// empty type.
		fileNames.forEach(s -> {
			int dotIndex = s.lastIndexOf(".");
			//原文件名前缀
			String fileName = dotIndex < 0 ? s : s.substring(0, dotIndex);
			//文件类型
			String fileNameSuffix = dotIndex < 0 ? "" : s.substring(dotIndex + 1);
			//不区分大小写后缀
			fileNameSuffix = fileNameSuffix.toLowerCase();
			// The type must be in the utility's allowed list after lower-casing, so "PNG" and
			// "png" are treated alike.
			boolean isContainsSuffix = MultipartFileTransformFileUtils.getSuffixStrings().contains(fileNameSuffix);

			// "3120001.jpg" passes this check only if "3120001" is a key of noIdMap.
			boolean isContainsStudentNoOrIdCard = noIdMap.containsKey(fileName);
			// A file that fails either check gets one message joining both reasons. For example,
			// "x.txt" with an unknown key gets the type message followed by the naming message.
			if (!isContainsStudentNoOrIdCard || !isContainsSuffix) {
				String s1 = isContainsSuffix ? "" : StrUtil.format("{}[文件类型]校验不通过;", s);
				String s2 = isContainsStudentNoOrIdCard ? "" : StrUtil.format("{}[文件命名]校验不通过_无此学号或证件号;", s);
				String errorMsg = s1.concat(s2);
				msgList.add(errorMsg);
				errFileNameList.add(s);
				// The rejected file is deleted from the extracted folder so it is left out of the
				// archive that is re-zipped and uploaded.
				String delFile = zipFile + "/" + s;
				FileUtil.del(delFile + "/");
				log.error(errorMsg);
			}
		});
		log.debug("错误集合大小" + msgList.size());
		//剔除存疑文件
		fileNames.removeAll(errFileNameList);
		// The first status, code 0, reports how many files passed; for example, 10 extracted with
		// 3 rejected reports 7.
		String scheduleValue1 = StrUtil.format("导入状态:{};文件校验成功,总文件数:{}", "0", fileNames.size());
		bladeRedis.setEx(scheduleKey, scheduleValue1, 1800L);
		// Uploading happens only when at least one file passed; otherwise the final else branch
		// records a validation failure.
		if (fileNames.size() > 0) {
			// The folder, now holding only files that passed, is zipped again with GBK as the
			// charset for entry names.
			File uploadFile = ZipUtil.zip(zipFile, Charset.forName("GBK"));
			try {
				InputStream inputStream = new FileInputStream(uploadFile);
				// The new archive replaces the multipart file under the original file name.
				file = MultipartFileUtils.coverMultipartFile(inputStream, originalFilename);
			} catch (IOException e) {
				FileUtil.del(zipFile);
				log.debug("临时文件转换失败");
			}
			bladeRedis.setEx(scheduleKey, StrUtil.format("导入状态:{};文件上传中", "0"), 1800L);
			// The name of each returned BladeFile is looked up in noIdMap below, and names with no
			// match are skipped.
			R<List<BladeFile>> r = ossEndpoint.putZip(file, auth);
			// The temporary archive is deleted right after the upload, whatever the result.
			FileUtil.del(uploadFile);
			if (r.isSuccess() && r.getData() != null) {
				bladeRedis.setEx(scheduleKey, StrUtil.format("导入状态:{};保存数据库中", "0"), 1800L);
				List<BladeFile> data = r.getData();
				Map<String, String> studentIdToPhotoLinkMap = new HashMap<>();
				for (BladeFile bladeFile : data) {
					Long studentId = noIdMap.get(bladeFile.getName());
					if (Objects.isNull(studentId)) {
						continue;
					}
					// Keys are student ids as text; if two files map to the same student, the
					// later link replaces the earlier one.
					studentIdToPhotoLinkMap.put(studentId.toString(), bladeFile.getLink());
				}
				// When no returned name matched, the map is empty, so this returns false and the
				// save-failure status is written.
				boolean isSuccess = saveOrUpdateEvaluationBatch(studentIdToPhotoLinkMap);
				//保存数据库状态结果
				if (isSuccess) {
					// Some files were rejected but the rest were saved, so the status uses code 1
					// with the saved and rejected counts (for example 7 and 3), and the messages
					// go to the error list.
					if (msgList.size() > 0) {
						String scheduleValue2 = StrUtil.format("导入状态:{};文件校验失败,总文件数:{},校验失败数:{}", "1", fileNames.size(), msgList.size());
						bladeRedis.setEx(scheduleKey, scheduleValue2, 1800L);
						bladeRedis.rPush(errorMsgListKey, msgList);
						bladeRedis.expire(errorMsgListKey, 1800L);
						log.error("部分文件验证失败");
					} else {
						// Every file passed, so success equals the total and failure is 0; with 5
						// files the status reads 5, 5 and 0 under code 2.
						bladeRedis.setEx(scheduleKey, StrUtil.format("导入状态:{};本次导入共:{}条数据;成功:{}条数据;失败:{}条数据",
										2, fileNames.size(), fileNames.size() - msgList.size(), msgList.size()),
								1800L);
					}
				} else {
					bladeRedis.setEx(scheduleKey, StrUtil.format("导入状态:{};保存数据库失败", "1"), 1800L);
					log.error("文件保存数据库失败");
				}
			} else {
				bladeRedis.setEx(scheduleKey, StrUtil.format("导入状态:{};文件上传失败", "1"), 1800L);
				log.error("文件上传失败");
			}
		} else {
			// No file passed, so nothing is uploaded: the total is 0, the failure count equals the
			// number of messages, and those messages expire with the status.
			String scheduleValue2 = StrUtil.format("导入状态:{};文件校验失败,总文件数:{},校验失败数:{}", "1", fileNames.size(), msgList.size());
			bladeRedis.setEx(scheduleKey, scheduleValue2, 1800L);
			bladeRedis.rPush(errorMsgListKey, msgList);
			bladeRedis.expire(errorMsgListKey, 1800L);
			log.error("文件验证失败");
		}
		// The extracted folder is deleted at the end of every branch that returns normally.
		FileUtil.del(zipFile);
	}

	/**
	 * Uploads one photo only if its name is a key of noIdMap, then creates or updates that
	 * student's evaluation with the link. The status always shows a total of 1, with code 2 on
	 * success and code 1 with one failure otherwise.
	 */
	@Override
	public void importStudentPhotoByOne(MultipartFile file, String scheduleKey, Map<String, Long> noIdMap) {
		CacheUtil.clear("psychological:consultation");
		String fileName = MultipartFileTransformFileUtils.getFileName(file);
		boolean isContainsStudentNoOrIdCard = noIdMap.containsKey(fileName);
		if (isContainsStudentNoOrIdCard) {
			// The file is uploaded before any database work; a null reply, missing data or a
			// missing original name counts as an upload failure.
			R<BladeFile> bladeFileR = ossEndpoint.putFile(file);
			if (bladeFileR != null && bladeFileR.getData() != null && bladeFileR.getData().getOriginalName() != null) {
				BladeFile data = bladeFileR.getData();
				String originalName = data.getOriginalName();
				// The student key is taken again from the stored original name, as the text before
				// the last dot, or as the whole name when it has none.
				int dot = originalName.lastIndexOf(".");
				String substring = dot < 0 ? originalName : originalName.substring(0, dot);
				Long studentId = noIdMap.get(substring);

				// The student's existing row is looked up so its id can be copied. With an id,
				// saveOrUpdate updates that row; without one, it inserts a new row.
				Evaluation evaluation = this.getOne(
						Wrappers.<Evaluation>lambdaQuery().eq(Evaluation::getStudentId, studentId));
				Evaluation saveEvaluation = new Evaluation();
				if (evaluation != null && evaluation.getId() != null) {
					saveEvaluation.setId(evaluation.getId());
				}
				saveEvaluation.setStudentId(studentId);
				saveEvaluation.setEvaluationResult(data.getLink());
				saveEvaluation.setImportTime(DateUtil.now());
				boolean isSuccess = this.saveOrUpdate(saveEvaluation);
				if (isSuccess) {
					bladeRedis.setEx(scheduleKey, StrUtil.format("导入状态:{};本次导入共:{}条数据;成功:{}条数据;失败:{}条数据",
									2, 1, 1, 0),
							1800L);
					log.debug("导入成功");
				} else {
					bladeRedis.setEx(scheduleKey, StrUtil.format("导入状态:{};本次导入共:{}条数据;成功:{}条数据;失败:{}条数据",
									1, 1, 0, 1),
							1800L);
					log.error("导入失败，保存数据库失败");
				}
			} else {
				bladeRedis.setEx(scheduleKey, StrUtil.format("导入状态:{};本次导入共:{}条数据;成功:{}条数据;失败:{}条数据",
								1, 1, 0, 1),
						1800L);
				log.error("导入失败，文件上传失败");
			}
		} else {
			// An unknown name stops the import before any upload: the message goes to the error
			// list for 1800 seconds, and the status shows 1 file, 0 saved and 1 failed.
			String errorMsgListKey = scheduleKey.concat(":errorMsgList");
			List<String> msgList = new ArrayList<String>();
			msgList.add(StrUtil.format("{}[文件命名]校验不通过_无此学号号或证件号;",
					file.getOriginalFilename()));
			bladeRedis.rPush(errorMsgListKey, msgList);
			bladeRedis.expire(errorMsgListKey, 1800L);

			bladeRedis.setEx(scheduleKey, StrUtil.format("导入状态:{};本次导入共:{}条数据;成功:{}条数据;失败:{}条数据",
							1, 1, 0, 1),
					1800L);
			log.error("导入文件验证不通过");
		}
	}

    /*
    根据学生的ID号和测评图片保存评测情况表
    * */
	@Override
	public boolean saveOrUpdateEvaluationBatch(Map<String, String> studentIdToPhotoLinkMap) {

		// Clears the basedata:student cache first. Then, for each student id and link, it builds
		// an evaluation, copying the id of the student's existing row when one is found. Each key
		// must parse as a Long, or Long.valueOf throws. A null or empty map returns false with no
		// database call, although the cache is still cleared.
		CacheUtil.clear("basedata:student");
		if (studentIdToPhotoLinkMap != null && studentIdToPhotoLinkMap.size() > 0) {
			List<Evaluation> list = new ArrayList<Evaluation>();
			studentIdToPhotoLinkMap.forEach((k, v) -> {
				Evaluation evaluation = this.getOne(Wrappers.<Evaluation>lambdaQuery().eq(Evaluation::getStudentId, Long.valueOf(k)));
				Evaluation saveEvaluation = new Evaluation();
				if (evaluation != null && evaluation.getId() != null) {
					saveEvaluation.setId(evaluation.getId());
				}
				saveEvaluation.setStudentId(Long.valueOf(k));
				saveEvaluation.setEvaluationResult(v);
				saveEvaluation.setImportTime(DateUtil.now());
				list.add(saveEvaluation);
			});
			// One lookup per entry runs before this single batch save, so a map of n ids costs n
			// queries plus the batch.
			return this.saveOrUpdateBatch(list);
		}
		return false;
	}
}
