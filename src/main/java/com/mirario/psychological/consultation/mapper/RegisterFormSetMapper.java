/*
 * MyBatis-Plus mapper for register-form settings. BaseMapper supplies the standard CRUD, and this
 * interface adds a paged query and an update that takes no parameters.
 */
package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.RegisterFormSet;
import com.mirario.psychological.consultation.vo.RegisterFormSetVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 备案表設置 Mapper 接口
 *
 */
public interface RegisterFormSetMapper extends BaseMapper<RegisterFormSet> {

	/**
	 * 自定义分页
	 *
	 * @param page    分页参数
	 * @return List<RegisterFormSetVO>
	 */
	List<RegisterFormSetVO> selectRegisterFormSetPage(IPage page, @Param("query") RegisterFormSetVO registerFormSet);

	/**
	 * It takes no arguments, so the rows it changes are fixed by its mapped statement; the result
	 * is returned as a boolean.
	 */
	boolean updateRegisterForm();
}
