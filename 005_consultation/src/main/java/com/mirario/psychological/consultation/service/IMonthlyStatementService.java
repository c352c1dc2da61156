package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.mirario.psychological.consultation.entity.ConsultMonthlyStatement;
import com.mirario.psychological.consultation.excel.template.ConMonthlyStatementsExportTemplate;
import com.mirario.psychological.consultation.excel.template.ConMonthlyStatementsImportTemplate;
import com.mirario.psychological.consultation.vo.ConMonthlyStatementDetailVO;
import com.mirario.psychological.consultation.vo.MonthlyStatementPageParamVO;

import java.util.List;

import org.springblade.core.secure.BladeUser;

/**
 * 月度工作台账 服务类
 *
 */
public interface IMonthlyStatementService extends IService<ConsultMonthlyStatement> {
    /**
     * 自定义分页
     *
     * @param page
     * @param queryParam
     * @return
     */
    IPage<ConMonthlyStatementDetailVO> selectMonthlyStatementPageByCondition(IPage<ConMonthlyStatementDetailVO> page, MonthlyStatementPageParamVO queryParam);

    /**
     * 自定义分页 管理端
     *
     * @param page
     * @param queryParam
     * @return
     */
    IPage<ConMonthlyStatementDetailVO> selectMonthlyStatementPageByConditionForAdmin(IPage<ConMonthlyStatementDetailVO> page, MonthlyStatementPageParamVO queryParam);

    /**
     * 根据学号查询学生信息
     *
     * @param studentNo
     * @return
     */
    List<ConMonthlyStatementDetailVO>  selectStudentInfo(String studentNo);

    /**
     * 编辑台账内容  第一步 取出需要的值
     *
     * @param id
     * @param studentNo
     * @return
     */
    ConMonthlyStatementDetailVO editFirstStep(Long id, String studentNo);

    /**
     * 编辑台账内容  第二步 实现修改
     *
     * @param statement
     * @return
     */
    boolean editSecondStep(ConMonthlyStatementDetailVO statement);

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    boolean removeMonthlyStatementById(List<Long> ids);

    /**
     * 查询导出数据
     *
     * @param queryParam
     * @return
     */
    List<ConMonthlyStatementsExportTemplate> searchMonthlyStatementForExport(MonthlyStatementPageParamVO queryParam);

    /**
     * 获取月度工作台账导入帮助信息
     *
     * @return
     */
    List<ConMonthlyStatementsImportTemplate> getMonthlyStatementExcelImportHelp();

    /**
     * 该咨询师接待过的对象
     *
     * @param id
     * @return
     */
    List<String> selectStudentNoByUserId(Long id);

    /**
     * 依据学号查询proStuId
     *
     * @param studentNo
     * @return
     */
    Long selectProStuIdByStudentNo(String studentNo);

    /**
     * 导入的excel数据校验、存储
     *
     * @param importList
     * @param user
     * @return
     */
    boolean selectConMonthlyStatementsByImport(List<ConMonthlyStatementsImportTemplate> importList, BladeUser user);

    /**
     * 月末/年末自动成报表的相关逻辑
     *
     * @return
     */
    boolean endMonthAutoReport();

    /**
     * 依据专业id查询班级
     *
     * @param majorId
     * @return
     */
    List<com.newcapec.basedata.entity.Class> selectClassByMajorId(String majorId);
}
