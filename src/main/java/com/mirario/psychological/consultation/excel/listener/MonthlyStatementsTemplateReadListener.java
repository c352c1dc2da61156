/*
 * Validates rows of a monthly-statement Excel import for the importing user and passes accepted
 * rows to IMonthlyStatementService.saveMonthlyStatementByImport. The constructor calls afterInit
 * once, caching the user's student numbers, and verifyHandler checks each row against that list. A
 * row must have a student number that belongs to the list, resolves to a student record, has no
 * statement for the current month and has not already passed earlier in the file. Checks stop at
 * the first failure, and a passing row gets the student id and attention date copied in.
 */
package com.mirario.psychological.consultation.excel.listener;

import com.newcapec.basedata.excel.listener.ExcelTemplateReadListenerV1;
import com.mirario.psychological.consultation.entity.Students;
import com.mirario.psychological.consultation.excel.template.MonthlyStatementsImportTemplate;
import com.mirario.psychological.consultation.service.IMonthlyStatementService;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.springblade.core.secure.BladeUser;

public class MonthlyStatementsTemplateReadListener extends ExcelTemplateReadListenerV1<MonthlyStatementsImportTemplate> {
	private IMonthlyStatementService monthlyStatementService;
	private List<String> studentNos;
	private Set<String> importedStudentNos = new HashSet<>();

	public MonthlyStatementsTemplateReadListener(BladeUser user, IMonthlyStatementService monthlyStatementService) {
		super(user);
		this.monthlyStatementService = monthlyStatementService;
		// Runs after the service is assigned, because afterInit needs it to load the student list.
		this.afterInit();
	}

	/**
	 * The key is scoped by the importing user's id, so concurrent imports by different users do
	 * not share state under it.
	 */
	public String getRedisKeyPrefix() {
		return "system:problematical-monthly-statement:" + user.getUserId();
	}

	public void afterInit() {
		//当前辅导员带班的重点学生学号
		studentNos = monthlyStatementService.selectStudentNoByUserId(user.getUserId());
	}

	public boolean saveDataBase(List<MonthlyStatementsImportTemplate> successList, BladeUser user) {
		return monthlyStatementService.saveMonthlyStatementByImport(successList, user);
	}

	@Override
	public boolean verifyHandler(MonthlyStatementsImportTemplate entity) {
		//学号
		if (StringUtils.isBlank(entity.getStudentNo())) {
			setErrorMessage(entity, "【学号】不能为空");
			return false;
		}
		if (!studentNos.contains(entity.getStudentNo())) {
			setErrorMessage(entity, "学号(" + entity.getStudentNo() + ")不是当前辅导员带班的重点学生");
			return false;
		}
		Students students = monthlyStatementService.selectProStuIdByStudentNo(entity.getStudentNo());
		if (students == null || students.getId() == null) {
			setErrorMessage(entity, "学号(" + entity.getStudentNo() + ")不是重点学生");
			return false;
		}
		LocalDate now = LocalDate.now();
		// Year and month are taken from today's date on each row, so the duplicate check always
		// targets the month the import runs in.
		if (monthlyStatementService.selectMSIdByStuNo(entity.getStudentNo(), now.getYear(), now.getMonthValue()) != null) {
			setErrorMessage(entity, "学号(" + entity.getStudentNo() + ")本月已填写心理月报");
			return false;
		}
		// This is checked last, so a number counts as imported only after passing every earlier
		// check; a rejected row does not block a later row with the same number.
		if (!importedStudentNos.add(entity.getStudentNo())) {
			setErrorMessage(entity, "学号(" + entity.getStudentNo() + ")在导入文件中重复");
			return false;
		}
		entity.setProStuId(students.getId());
		entity.setAttentionDate(students.getAttentionDate());
		return true;
	}

}
