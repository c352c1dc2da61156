package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.Evaluation;
import com.mirario.psychological.consultation.vo.EvaluationVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 量表评估 Mapper 接口
 *
 */
public interface EvaluationMapper extends BaseMapper<Evaluation> {

	/**
	 * 自定义分页
	 *
	 * @param page    分页参数
	 * @return List<EvaluationVO>
	 */
	List<EvaluationVO> selectEvaluationPage(IPage page, @Param("query") EvaluationVO evaluation);

}
