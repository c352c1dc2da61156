/*
 * Service contract for consultation monthly statements, built on MyBatis-Plus IService, which
 * supplies the generic save, update and list operations. Both paged queries share
 * MonthlyStatementPageParamVO and return ConMonthlyStatementDetailVO, so the centre and college
 * views filter on the same parameter shape. Editing is a two-call sequence: editFirstStep loads a
 * ConMonthlyStatementDetailVO for a statement id and operator id, and editSecondStep saves that
 * same VO type after changes. Excel import and export work on template row lists, and import also
 * takes the acting BladeUser.
 */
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
 * 月度报告 服务类
 *
 */
public interface IConMonthlyStatementService extends IService<ConsultMonthlyStatement> {

    /**
     * 自定义分页-中心
     *
     * @param page
     * @param param
     * @return
     */
    IPage<ConMonthlyStatementDetailVO> selectMonthlyStatementPageByCondition(IPage<ConMonthlyStatementDetailVO> page, MonthlyStatementPageParamVO param);


    /**
     * 自定义分页-学院
     *
     * @param page
     * @param param
     * @return
     */
    IPage<ConMonthlyStatementDetailVO> selectMonthlyStatementPageByConditionForAdmin(IPage<ConMonthlyStatementDetailVO> page, MonthlyStatementPageParamVO param);

    /**
     * 根据学生信息填入表单（点击录入）（传递学生学号）
     * @param studentNo
     * @return
     */
    List<ConMonthlyStatementDetailVO> selectStudentInfo(String studentNo);

    /**
     * 编辑月度报告--第一步（点击编辑按钮拿到报告信息）
     *
     * @param consultMonId
     * @param operId 操作人id
     * @return
     */
    ConMonthlyStatementDetailVO editFirstStep(Long consultMonId, String operId);

    /**
     * 编辑月度报告--第二步（修改后按下保存按钮）
     *
     * @param detailVO
     * @return
     */
    boolean editSecondStep(ConMonthlyStatementDetailVO detailVO);

    /**
     * 逻辑批量删除
     *
     * @param ids
     * @return
     */
    boolean removeMonthlyStatementById(List<Long> ids);

    /**
     * 查询月度报告列表（导出）
     *
     * @param param
     * @return
     */
    List<ConMonthlyStatementsExportTemplate> searchMonthlyStatementForExport(MonthlyStatementPageParamVO param);

    /**
     * 获取月度报告录入帮助
     *
     * @return
     */
    List<ConMonthlyStatementsImportTemplate> getMonthlyStatementExcelImportHelp();


    // select student
    List<String> selectStudentNoByUserId(Long userId);

    /**
     * Resolves a student number to a single Long id. Together with selectStudentNoByUserId above,
     * a caller can go from a user id to that user's student numbers and then to an id.
     */
    Long selectProStuIdByStudentNo(String studentNo);


    /**
     * 导入月度报告
     *
     * @param list
     * @param user
     * @return
     */
    boolean selectConMonthlyStatementsByImport(List<ConMonthlyStatementsImportTemplate> list, BladeUser user);


    /**
     * 月末自动上报
     * @return
     */
    boolean endMonthAutoReport();

    /**
     * The return type is written fully qualified because a plain Class would refer to
     * java.lang.Class. The parameter is named appointId, although the method name refers to a
     * major id.
     */
    List<com.newcapec.basedata.entity.Class> selectClassByMajorId(String appointId);
}
