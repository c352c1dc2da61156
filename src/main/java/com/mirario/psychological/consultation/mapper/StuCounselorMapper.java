package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.StuCounselor;
import com.mirario.psychological.consultation.vo.StuCounselorVO;

import java.util.List;

/**
 * 学生咨询师关系 Mapper 接口
 *
 */
public interface StuCounselorMapper extends BaseMapper<StuCounselor> {

	/**
	 * 自定义分页
	 *
	 * @param page    分页参数
	 * @return List<StuCounselorVO>
	 */
	List<StuCounselorVO> selectStuCounselorPage(IPage page, StuCounselorVO stuCounselor);

}
