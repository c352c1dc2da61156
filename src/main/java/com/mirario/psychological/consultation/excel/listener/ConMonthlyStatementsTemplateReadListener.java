/*
 * Reads rows of an Excel import of monthly psychological statements, checks each one, and hands
 * the rows that pass to the monthly statement service to be saved. The constructor stores both
 * services and then fills two lookup tables from the dictionary client: psychological problem
 * types and attention levels. verifyHandler checks one row at a time against those tables and the
 * current user's students, and writes the resolved codes and student id back onto the row.
 * saveDataBase then receives the list of rows that passed.
 */
package com.mirario.psychological.consultation.excel.listener;

import com.newcapec.basedata.excel.listener.ExcelTemplateReadListenerV1;
import com.newcapec.basedata.vo.StudentVO;
import com.mirario.psychological.consultation.excel.template.ConMonthlyStatementsImportTemplate;
import com.mirario.psychological.consultation.service.IConMonthlyStatementService;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Hashtable;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springblade.core.secure.BladeUser;
import org.springblade.system.entity.Dict;
import org.springblade.system.feign.IDictClient;

public class ConMonthlyStatementsTemplateReadListener extends ExcelTemplateReadListenerV1<ConMonthlyStatementsImportTemplate> {
	private IConMonthlyStatementService iMonthlyStatementService;
	private IDictClient iDictClient;
	/**
	 * Keyed by each dictionary entry's value, the label a spreadsheet cell holds, so a cell's text
	 * looks up the entry directly; Hashtable throws on a null key.
	 */
	private Hashtable<String,Dict> problemTypeDict = new Hashtable();
	private Hashtable<String,Dict> attentionLevelDict = new Hashtable();
	private Hashtable<String, StudentVO> tutorStudents = new Hashtable<>();
	public ConMonthlyStatementsTemplateReadListener(BladeUser user, IConMonthlyStatementService iMonthlyStatementService, IDictClient iDictClient) {
		super(user);
		this.iDictClient = iDictClient;
		this.iMonthlyStatementService = iMonthlyStatementService;
		// Runs only after iDictClient is assigned on the line above, because afterInit calls it
		// straight away.
		this.afterInit();
	}

	public String getRedisKeyPrefix() {
		// Appending the user id gives each importing user a separate key space.
		return "system:psychological-monthly-statement:" + user.getUserId();
	}

	public void afterInit() {

		//心理问题类型字典
		List<Dict> problemTypes = iDictClient.getList("psychological_consultation_problem_type").getData();
		// If two entries share a value, the later one replaces the earlier, so that label resolves
		// to the last entry.
		problemTypes.stream().forEach(attentionType -> problemTypeDict.put(attentionType.getDictValue(), attentionType));

		//关注程度字典
		List<Dict> attentionLevels = iDictClient.getList("psychological_consultation_attention_level").getData();
		attentionLevels.stream().forEach(attentionLevel -> attentionLevelDict.put(attentionLevel.getDictValue(), attentionLevel));
	}

	public void importEnd() { }

	public boolean saveDataBase(List<ConMonthlyStatementsImportTemplate> successList, BladeUser user) {
		// Reports success whatever the service does with the list.
		iMonthlyStatementService.selectConMonthlyStatementsByImport(successList,user);
		return true;
	}

	@Override
	public boolean verifyHandler(ConMonthlyStatementsImportTemplate entity) {
		// No check returns early: every field is checked, and each failure calls setErrorMessage
		// on its own.
		boolean isSuccess = true;
		//学号
		if (StringUtils.isBlank(entity.getStudentNo())) {
			setErrorMessage(entity, "【学号】不能为空");
			isSuccess = false;
		} else {
			// Queried again for every row, and compared against the exact text of the cell.
			List<String> studentNos = iMonthlyStatementService.selectStudentNoByUserId(user.getUserId());
			if (!studentNos.contains(entity.getStudentNo())) {
				setErrorMessage(entity, "学号(" + entity.getStudentNo() +")不是当前辅导员带班的学生");
				isSuccess = false;
			} else {
				// Reached only when the student number belongs to the current user's list; the id
				// is stored for saving.
				Long stuId = iMonthlyStatementService.selectProStuIdByStudentNo(entity.getStudentNo());
				entity.setStuId(stuId);
			}
		}

		//确诊时间
		if (StringUtils.isBlank(entity.getRecordTimeDesc())) {
			setErrorMessage(entity, "[确诊时间]不能为空;");
			isSuccess = false;
		} else {
			try {
				// With ofPattern, MM and dd each need two digits, so a value like 2-digit-less
				// month text or slashes fails and is reported as a bad format.
				entity.setRecordTime(LocalDate.parse(entity.getRecordTimeDesc(), DateTimeFormatter.ofPattern("yyyy-MM-dd")));
			} catch (Exception e) {
				setErrorMessage(entity, "[确诊时间]格式不对;");
				isSuccess = false;
			}
		}

		//关注等级
		if (StringUtils.isBlank(entity.getAttentionLevelDesc())) {
			setErrorMessage(entity, "[关注等级]不能为空;");
			isSuccess = false;
		} else if (!attentionLevelDict.containsKey(entity.getAttentionLevelDesc())) {
			setErrorMessage(entity, "[关注等级]无效[" + entity.getAttentionLevelDesc() + "];");
			isSuccess = false;
		} else {
			// The row keeps the dictionary key, not the label the user typed.
			entity.setAttentionLevel(attentionLevelDict.get(entity.getAttentionLevelDesc()).getDictKey());
		}

		//心理问题类型
		if (StringUtils.isBlank(entity.getProblemTypeDesc())) {
			setErrorMessage(entity, "[心理问题类型]不能为空;");
			isSuccess = false;
		} else if (!problemTypeDict.containsKey(entity.getProblemTypeDesc())) {
			setErrorMessage(entity, "[心理问题类型]无效[" + entity.getProblemTypeDesc() + "];");
			isSuccess = false;
		} else {
			entity.setProblemType(problemTypeDict.get(entity.getProblemTypeDesc()).getDictKey());
		}

		//服药情况
		if (StringUtils.isBlank(entity.getWeatherMedicineDesc())) {
			setErrorMessage(entity, "[服药情况]不能为空;");
			isSuccess = false;
		} else if (!entity.getWeatherMedicineDesc().equals("是") && !entity.getWeatherMedicineDesc().equals("否")) {
			setErrorMessage(entity, "[服药情况]无效[" + entity.getWeatherMedicineDesc() + "];");
			isSuccess = false;
		} else {
			entity.setWeatherMedicine(entity.getWeatherMedicineDesc());
		}

		//是否签订告知书
		if (StringUtils.isBlank(entity.getWeatherNotifyDesc())) {
			setErrorMessage(entity, "[是否签订告知书]不能为空;");
			isSuccess = false;
		} else if (!entity.getWeatherNotifyDesc().equals("是") && !entity.getWeatherNotifyDesc().equals("否")) {
			setErrorMessage(entity, "[是否签订告知书]无效[" + entity.getWeatherNotifyDesc() + "];");
			isSuccess = false;
		} else {
			entity.setWeatherNotify(entity.getWeatherNotifyDesc());
		}

		//是否有资助
		if (StringUtils.isBlank(entity.getWeatherFundDesc())) {
			setErrorMessage(entity, "[是否有资助]不能为空;");
			isSuccess = false;
		} else if (!entity.getWeatherFundDesc().equals("是") && !entity.getWeatherFundDesc().equals("否")) {
			setErrorMessage(entity, "[是否有资助]无效[" + entity.getWeatherFundDesc() + "];");
			isSuccess = false;
		} else {
			entity.setWeatherFund(entity.getWeatherFundDesc());
		}
		return isSuccess;
	}

}
