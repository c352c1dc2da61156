/*
 * Declares MyBatis query methods for monthly statements, beside the generic CRUD that BaseMapper
 * provides for ConsultMonthlyStatement; MyBatis binds each method to a mapped statement of the
 * same name, and each @Param name is a placeholder in it.
 */
package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.ConsultMonthlyStatement;
import com.mirario.psychological.consultation.excel.template.ConMonthlyStatementsExportTemplate;
import com.mirario.psychological.consultation.vo.ConMonthlyStatementDetailVO;
import com.mirario.psychological.consultation.vo.MonthlyStatementPageParamVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 心理月报Mapper
 */
public interface ConMonthlyStatementMapper extends BaseMapper<ConsultMonthlyStatement> {
	
    /**
     * The IPage argument lets MyBatis-Plus paging apply its page and size here; the filter fields
     * are read under the name param.
     */
    List<ConMonthlyStatementDetailVO> selectMonthlyStatementPage(@Param("param") MonthlyStatementPageParamVO param, IPage<ConMonthlyStatementDetailVO> page);

    List<ConMonthlyStatementDetailVO> selectStudentInfo(@Param("studentNo")String studentNo, @Param("userId")Long userId);

    ConMonthlyStatementDetailVO selectStudentInfoForUpdate(@Param("studentNo")String studentNo);

    /**
     * Takes the same filter type as the paged query, but bound as query and with no IPage, so no
     * paging is applied.
     */
    List<ConMonthlyStatementsExportTemplate> selectMonthlyStatementForExport(@Param("query") MonthlyStatementPageParamVO query);

    List<String> selectStudentNoByUserId(@Param("userId")Long userId);

    Long selectStuIdByStudentNo(@Param("studentNo")String studentNo);

    Integer countMonthlyStatementBeforeCurrentMonth(@Param("checkTime")String checkTime);

    void recordMonthlyStatementBeforeCurrentMonth(@Param("checkTime") String checkTime, @Param("reportMonth") String reportMonth);

    void recordMonthlyStatement(@Param("checkTime")String checkTime, @Param("reportMonth")String reportMonth);

    /**
     * The Class entity from the basedata package is written fully qualified because its simple
     * name clashes with java.lang.Class.
     */
    List<com.newcapec.basedata.entity.Class> selectClassByMajor(@Param("majorId")String majorId);

    String selectTutor(@Param("stuId") Long stuId);
}
