/*
 * BladeX BasicService contract for monthly statements. It covers paged queries, detail views,
 * single-record removal and a two-step edit. In that edit, editFirstStep returns a
 * MonthlyStatementEditVO for an id, and editSecondStep takes a MonthlyStatementEditParamVO to save
 * changes. Import and export work on Excel template rows. The import help method returns the same
 * row type that saveMonthlyStatementByImport accepts, along with the acting BladeUser. Lookups
 * connect user ids, student numbers, Students entities and statement ids.
 */
package com.mirario.psychological.consultation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.MonthlyStatement;
import com.mirario.psychological.consultation.entity.Students;
import com.mirario.psychological.consultation.excel.template.MonthlyStatementsExportTemplate;
import com.mirario.psychological.consultation.excel.template.MonthlyStatementsImportTemplate;
import com.mirario.psychological.consultation.vo.MonthlyStatementVO;
import com.mirario.psychological.consultation.vo.param.MonthlyStatementEditParamVO;
import com.mirario.psychological.consultation.vo.param.MonthlyStatementListParamVO;
import com.mirario.psychological.consultation.vo.result.MonthlyStatementDetailVO;
import com.mirario.psychological.consultation.vo.result.MonthlyStatementEditVO;
import com.mirario.psychological.consultation.vo.result.MonthlyStatementPageDetailVO;
import com.mirario.psychological.consultation.vo.result.StudentsPageDetailVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.secure.BladeUser;

/**
 * 月度报告 服务类
 *
 */
public interface IMonthlyStatementService extends BasicService<MonthlyStatement> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param monthlyStatement
	 * @return
	 */
	IPage<MonthlyStatementVO> selectMonthlyStatementPage(IPage<MonthlyStatementVO> page, MonthlyStatementVO monthlyStatement);


	/**
	 * 基于市心理中心心理咨询师数据库
	 * 查询对应咨询信息录入月度统计
	 * 展示心理中心经工作心理咨询师录入的信息
	 * @param studentNo
	 * @return
	 */
	boolean saveMonthlyStatementCon(String studentNo);

	/**
	 * 自定义分页-doctor/admin
	 * @param page
	 * @param param
	 * @return
	 */
	IPage<MonthlyStatementPageDetailVO> selectMonthlyStatementPageByCondition(IPage<MonthlyStatementPageDetailVO> page, MonthlyStatementListParamVO param);

	/**
	 * 页面查看详情，及显示已填写的咨询信息
	 * @param id
	 * @return
	 */
	MonthlyStatementDetailVO detail(Long id);

	/**
	 * 点击录入按钮，需要根据学工号查询有关与学生本人有关的数据
	 * @return
	 */
	List<StudentsPageDetailVO> selectProStuByUserId();
	/**
	 * Removes a single statement by id, unlike the list-based removal in
	 * IConMonthlyStatementService.
	 */
	boolean removeMonthlyStatementById(Long id);

	/**
	 * 编辑咨询信息--第一步（点击编辑按钮拿到报告信息）
	 * @param id
	 * @return
	 */
	MonthlyStatementEditVO editFirstStep(Long id);

	/**
	 * 编辑咨询信息--第二步（修改后按下保存按钮）
	 * @param param
	 * @return
	 */
	boolean editSecondStep(MonthlyStatementEditParamVO param);

	/**
	 * 校验月度统计是否有记录
	 * @param id
	 * @return
	 */
	boolean checkIsRecorded(Long id);

	/**
	 * 查询月度统计列表（导出）
	 * @param param
	 * @return
	 */
	List<MonthlyStatementsExportTemplate> searchMonthlyStatementForExport(MonthlyStatementListParamVO param);

	/**
	 * 导入月度统计
	 * @param list
	 * @return
	 */
	boolean saveMonthlyStatementByImport(List<MonthlyStatementsImportTemplate> list,BladeUser user);

	/**
	 * Returns rows of the same MonthlyStatementsImportTemplate type that
	 * saveMonthlyStatementByImport consumes.
	 */
	List<MonthlyStatementsImportTemplate> getMonthlyStatementExcelImportHelp();

	/**
	 * Returns the whole Students entity. The method of the same name in
	 * IConMonthlyStatementService returns only a Long id.
	 */
	Students selectProStuIdByStudentNo(String studentNo);

	/**
	 * Maps a user id to possibly several student numbers, hence the list return.
	 */
	List<String> selectStudentNoByUserId(Long userId);

	/**
	 * Looks up a statement id by student number plus year and month. Year and month are primitive
	 * ints, so callers must always supply both. The boxed Long return leaves room for a missing
	 * result.
	 */
	Long selectMSIdByStuNo(String studentNo, int year, int month);

    /**
     * Takes no arguments and reports success as a boolean, the same signature as
     * endMonthAutoReport in IConMonthlyStatementService.
     */
    boolean endMonthAutoReport();
}
