package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.MonthlyReport;
import com.mirario.psychological.consultation.excel.template.MonthlyReportExportTemplate;
import com.mirario.psychological.consultation.excel.template.MonthlyReportImportTemplate;
import com.mirario.psychological.consultation.vo.MonthlyReportVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.tool.api.R;

/**
 * 月度报告表 服务类
 *
 */
public interface IMonthlyReportService extends BasicService<MonthlyReport> {

    /**
     * 自定义分页查询
     *
     * @param page
     * @param monthlyReport
     * @return
     */
    IPage<MonthlyReportVO> selectMonthlyReportPage(IPage<MonthlyReportVO> page, MonthlyReportVO monthlyReport);

    /**
     * 获取导出数据
     */
    List<MonthlyReportExportTemplate> getExportData(MonthlyReportVO monthlyReport);
    
    /**
     * 月度报告 导入模板的excel数据 保存
     *
     * @param importList
     * @return
     */
    boolean selectMonthlyReportServiceByImport(List<MonthlyReportImportTemplate> importList, BladeUser user);

    /**
     * 获取月度报告导入帮助信息
     *
     * @return
     */
    List<MonthlyReportImportTemplate> getMonthlyReportExcelImportHelp();

    /**
     * 保存月度报告
     *
     * @param monthlyReport
     * @return
     */
    R saveMonthlyReport(MonthlyReportVO monthlyReport);

    /**
     * 批量删除数据
     *
     * @param ids
     * @return
     */
    R deleteByIds(List<Long> ids);
    
    /**
     * 根据部门code查询部门id
     *
     * @param deptCode
     * @return
     */
    Long selectDeptId(String deptCode);


}
