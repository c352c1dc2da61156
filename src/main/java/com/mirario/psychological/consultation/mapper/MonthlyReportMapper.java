package com.mirario.psychological.consultation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.MonthlyReport;
import com.mirario.psychological.consultation.vo.MonthlyReportVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 月报 mapper接口
 **/
public interface MonthlyReportMapper extends BaseMapper<MonthlyReport> {


    /**
     * 分页查询月报
     * @return
     */
    List<MonthlyReportVO> selectMonthlyReportPage(IPage page, @Param("query")MonthlyReportVO monthlyReport);

    /**
     * 查询部门id(deptId)
     * @param deptCode
     * @return
     */
    Long selectDeptId(String deptCode);
}
