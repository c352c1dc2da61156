/*
 * BladeX BasicService contract for Evaluation records. It offers a paged query and an unpaged list
 * query over the same EvaluationVO filter, and an export that returns template rows. Student
 * photos can be imported from a zip stream or from a single uploaded file. It also covers batch
 * save from a string map and delete by id.
 */
package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.Evaluation;
import com.mirario.psychological.consultation.excel.template.EvaluationExportTemplate;
import com.mirario.psychological.consultation.vo.EvaluationVO;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.springblade.core.mp.basic.BasicService;
import org.springframework.web.multipart.MultipartFile;

/**
 * 预约表 服务类
 *
 */
public interface IEvaluationService extends BasicService<Evaluation> {
	/**
	 * 查询预约信息表
	 * @param page
	 * @return
	 */
	IPage<EvaluationVO> selectEvaluationPage(IPage<EvaluationVO> page, EvaluationVO evaluationVO);
	/**
	 * 查询所有数据
	 * @param evaluationVO
	 * @return
	 */
	List<EvaluationVO> selectEvaluationList(EvaluationVO evaluationVO);

	/**
	 * 导出所有信息
	 * @param evaluationVO
	 * @return
	 */
	List<EvaluationExportTemplate> exportEvaluation(EvaluationVO evaluationVO);
	/**
	 * 导入照片
	 * @param zipStream
	 * @param filePath
	 * @param fileName
	 * @param sourceType
	 */
	void importStudentPhotoByZip(InputStream zipStream, String filePath, String fileName, String sourceType, Map<String, Long> map, String operatorName);
	/**
	 * Single-file counterpart of importStudentPhotoByZip. Here the student number is passed
	 * explicitly, and the user map has the same Map<String, Long> shape as the zip version.
	 */
	void importStudentPhotoByOne(MultipartFile file, String studentNo, Map<String, Long> userMap);

	/**
	 * Takes only String keys and values, so any numbers or ids must be passed as text.
	 */
	boolean saveOrUpdateEvaluationBatch(Map<String,String> map);

    /**
     * Deletes by one Long id, whose parameter is named studentId.
     */
    boolean deleteById(Long studentId);
}
