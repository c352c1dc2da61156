/*
 * Manages monthly psychological-crisis reports. A paged list is scoped by the signed-in user's
 * role, counselor record and departments. An export queries each of the user's departments in turn
 * and flattens the rows into string-valued Excel templates. A form save enforces two sum rules, a
 * transactional Excel import builds entities with fresh ids and department ids looked up by name,
 * and a per-id delete counts outcomes. The page query and the export split yearMonth into year and
 * month the same way, and both parse the user's comma-separated department id string.
 */
package com.mirario.psychological.consultation.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.mirario.psychological.consultation.entity.Counselor;
import com.mirario.psychological.consultation.entity.MonthlyReport;
import com.mirario.psychological.consultation.excel.template.MonthlyReportExportTemplate;
import com.mirario.psychological.consultation.excel.template.MonthlyReportImportTemplate;
import com.mirario.psychological.consultation.mapper.MonthlyReportMapper;
import com.mirario.psychological.consultation.service.IMonthlyReportService;
import com.mirario.psychological.consultation.util.CounselorCommonUtil;
import com.mirario.psychological.consultation.vo.MonthlyReportVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.stream.Collectors;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.api.R;
import org.springblade.system.cache.DictCache;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MonthlyReportServiceImpl extends BasicServiceImpl<MonthlyReportMapper, MonthlyReport> implements IMonthlyReportService {

	/**
	 * The role test is a substring match, so any role name containing counselor_admin takes the
	 * admin branch. Every other role needs a counselor record linked to the account, or the call
	 * throws.
	 */
	@Override
	public IPage<MonthlyReportVO> selectMonthlyReportPage(IPage<MonthlyReportVO> page, MonthlyReportVO monthlyReport) {
		// 根据roleName判断是否为普通咨询师
		Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
		String roleName = AuthUtil.getUser().getRoleName();
		// monthlyReportVOS is what the page finally carries. monthlyReportVOS1 holds the mapper
		// rows in the department-scoped branches before they are appended to it.
		List<MonthlyReportVO> monthlyReportVOS = new ArrayList<>();
		List<MonthlyReportVO> monthlyReportVOS1 = new ArrayList<>();
		// The request's search key (wrapped for LIKE, as in the export), escalation flag and
		// yearMonth are copied into this filter; the departments come from the current user.
		MonthlyReportVO monthlyReportVO1 = new MonthlyReportVO();
		if (StrUtil.isNotBlank(monthlyReport.getQueryKey())) {
			monthlyReportVO1.setQueryKey("%" + monthlyReport.getQueryKey() + "%");
		}
		// Every other field set on the incoming request is ignored, because the query runs on this
		// fresh filter object.
		monthlyReportVO1.setIsEscalation(monthlyReport.getIsEscalation());
		//判断是否是管理员角色
		if(roleName.contains("counselor_admin")) {
			// An admin with no counselor record queries with the request's filters only, with no
			// department filter.
			if (counselor != null && counselor.getId() != null) {
				// The department string is split on commas and each part is parsed with
				// Long.valueOf, so a blank or non-numeric part throws NumberFormatException before
				// the query runs.
				monthlyReportVO1.setYearMonth(monthlyReport.getYearMonth());
				//若是管理员，根据当前用户的部门进行查询
				String[] split = AuthUtil.getUser().getDeptId().split(",");
				// All of the user's departments go into one query, so the page size and total
				// hold across departments.
				monthlyReportVO1.setDeptIds(Arrays.stream(split).map(Long::valueOf).collect(Collectors.toList()));
				monthlyReportVOS1 = baseMapper.selectMonthlyReportPage(page, monthlyReportVO1);
				for(MonthlyReportVO monthlyReportVO:monthlyReportVOS1) {
					// Rows without yearMonth leave reportYear and reportMonth unset. Otherwise the
					// first four characters become the year and everything after index 4 becomes
					// the month, skipping the character at index 4. A value therefore needs at
					// least five characters, or substring throws.
					if(monthlyReportVO.getYearMonth()!=null){
						monthlyReportVO.setReportYear(monthlyReportVO.getYearMonth().substring(0,4));
						monthlyReportVO.setReportMonth(monthlyReportVO.getYearMonth().substring(5));
					}
				}
				monthlyReportVOS.addAll(monthlyReportVOS1);
			} else {
				monthlyReportVO1.setYearMonth(monthlyReport.getYearMonth());
				// Here the mapper's list itself becomes the result, and its rows are updated in
				// place.
				monthlyReportVOS = baseMapper.selectMonthlyReportPage(page, monthlyReportVO1);
				for(MonthlyReportVO monthlyReportVO:monthlyReportVOS) {
					if(monthlyReportVO.getYearMonth()!=null) {
						monthlyReportVO.setReportYear(monthlyReportVO.getYearMonth().substring(0, 4));
						monthlyReportVO.setReportMonth(monthlyReportVO.getYearMonth().substring(5));
					}
				}
			}
		}else{
			// A non-admin with a counselor record gets exactly the same filter as an admin with
			// one: yearMonth plus all of the user's departments.
			if (counselor != null && counselor.getId() != null) {
				//若是咨询师，根据当前用户的部门进行查询
				monthlyReportVO1.setYearMonth(monthlyReport.getYearMonth());
				String[] split = AuthUtil.getUser().getDeptId().split(",");
				monthlyReportVO1.setDeptIds(Arrays.stream(split).map(Long::valueOf).collect(Collectors.toList()));
				monthlyReportVOS1 = baseMapper.selectMonthlyReportPage(page, monthlyReportVO1);
				for(MonthlyReportVO monthlyReportVO:monthlyReportVOS1) {
					if(monthlyReportVO.getYearMonth()!=null) {
						monthlyReportVO.setReportYear(monthlyReportVO.getYearMonth().substring(0, 4));
						monthlyReportVO.setReportMonth(monthlyReportVO.getYearMonth().substring(5));
					}
				}
				monthlyReportVOS.addAll(monthlyReportVOS1);
			} else {
				// A user in neither case gets an unchecked exception rather than an empty page.
				throw new RuntimeException("当前用户不是咨询师或管理员");
			}
		}
		// The returned page is the same object passed in, with its records replaced by the
		// collected rows.
		return page.setRecords(monthlyReportVOS);
	}

	/**
	 * Unlike the page query, the export does no role or counselor check; it is scoped by the
	 * user's departments for every caller.
	 */
	@Override
	public List<MonthlyReportExportTemplate> getExportData(MonthlyReportVO monthlyReport) {
		// The caller's VO is modified. Its queryKey is wrapped here, and its deptId is overwritten
		// on each loop pass, so it ends holding the last department.
		if (StrUtil.isNotBlank(monthlyReport.getQueryKey())) {
			monthlyReport.setQueryKey("%" + monthlyReport.getQueryKey() + "%");
		}
		List<MonthlyReportExportTemplate> list = new ArrayList<>();

		// Entries under training_level map a stored trainingLevel key to its display text; a key
		// missing from the map exports as null.
		Map<String, String> trainLevelMap = DictCache.getKeyValueMap("training_level");

		String[] split = AuthUtil.getUser().getDeptId().split(",");
		List<MonthlyReportVO> monthlyReportVOS = new ArrayList<>();
		// One query runs per department, each with a single deptId and no page object. Rows are
		// appended in the order the departments appear in the user's string, so two departments
		// give two queries whose rows are concatenated.
		for(String s:split){
			monthlyReport.setDeptId(Long.valueOf(s));
			monthlyReportVOS.addAll(baseMapper.selectMonthlyReportPage(null, monthlyReport));
		}
		for(MonthlyReportVO monthlyReportVO:monthlyReportVOS){
			MonthlyReportExportTemplate template = new MonthlyReportExportTemplate();
			template.setDeptName(monthlyReportVO.getDeptName());
			// The same year and month split as in the page query: the first four characters, then
			// everything after index 4.
			if(monthlyReportVO.getYearMonth()!=null) {
				template.setReportYear(monthlyReportVO.getYearMonth().substring(0, 4));
				template.setReportMonth(monthlyReportVO.getYearMonth().substring(5));
			}
			// Counts pass through String.valueOf, so a null count becomes the four-letter text
			// null in the template.
			template.setAddictionDisorder(String.valueOf(monthlyReportVO.getAddictionDisorder()));
			template.setAnxietyDisorder(String.valueOf(monthlyReportVO.getAnxietyDisorder()));
			template.setBipolarDisorder(String.valueOf(monthlyReportVO.getBipolarDisorder()));
			template.setDailyCrisisNumber(String.valueOf(monthlyReportVO.getDailyCrisisNumber()));
			template.setDepression(String.valueOf(monthlyReportVO.getDepression()));
			template.setDropOutNumber(String.valueOf(monthlyReportVO.getDropOutNumber()));
			template.setEatingDisorder(String.valueOf(monthlyReportVO.getEatingDisorder()));
			template.setEffectiveInterventionNumber(String.valueOf(monthlyReportVO.getEffectiveInterventionNumber()));
			template.setExtendedCompletionNumber(String.valueOf(monthlyReportVO.getExtendedCompletionNumber()));
			template.setFirstGradeNumber(String.valueOf(monthlyReportVO.getFirstGradeNumber()));
			template.setFocusNumber(String.valueOf(monthlyReportVO.getFocusNumber()));
			template.setHospitalizationNumber(String.valueOf(monthlyReportVO.getHospitalizationNumber()));
			template.setMentalDisorderJunior(String.valueOf(monthlyReportVO.getMentalDisorderJunior()));
			template.setMentalDisorderNo(String.valueOf(monthlyReportVO.getMentalDisorderNo()));
			template.setMentalDisorderPrimary(String.valueOf(monthlyReportVO.getMentalDisorderPrimary()));
			template.setMentalDisorderSenior(String.valueOf(monthlyReportVO.getMentalDisorderSenior()));
			template.setMentalDisorderUniversity(String.valueOf(monthlyReportVO.getMentalDisorderUniversity()));
			template.setObsession(String.valueOf(monthlyReportVO.getObsession()));
			template.setOutpatientNumber(String.valueOf(monthlyReportVO.getOutpatientNumber()));
			template.setPersonalityDisorder(String.valueOf(monthlyReportVO.getPersonalityDisorder()));
			template.setPsychologicalConsultNumber(String.valueOf(monthlyReportVO.getPsychologicalConsultNumber()));
			template.setSchizophrenia(String.valueOf(monthlyReportVO.getSchizophrenia()));
			template.setSchoolboyNumber(String.valueOf(monthlyReportVO.getSchoolboyNumber()));

			template.setSchoolgirlNumber(String.valueOf(monthlyReportVO.getSchoolgirlNumber()));
			template.setSecondGradeNumber(String.valueOf(monthlyReportVO.getSecondGradeNumber()));
			template.setSleepDisorders(String.valueOf(monthlyReportVO.getSleepDisorders()));
			template.setSuicideCompletedNumber(String.valueOf(monthlyReportVO.getSuicideCompletedNumber()));
			template.setSuspensionSchoolingNumber(String.valueOf(monthlyReportVO.getSuspensionSchoolingNumber()));
			template.setThirdGadeNumber(String.valueOf(monthlyReportVO.getThirdGadeNumber()));
			template.setTraumaAndStressDisorder(String.valueOf(monthlyReportVO.getTraumaAndStressDisorder()));
			// This text field is copied as is, so a null stays null instead of becoming the text
			// null.
			template.setOtherPsychiatricSymptom(monthlyReportVO.getOtherPsychiatricSymptom());
			template.setTrainingLevel(trainLevelMap.get(monthlyReportVO.getTrainingLevel()));
			template.setFourthGadeNumber(String.valueOf(monthlyReportVO.getFourthGadeNumber()));
			template.setFifthGadeNumber(String.valueOf(monthlyReportVO.getFifthGadeNumber()));
			template.setOthers(String.valueOf(monthlyReportVO.getOthers()));
			list.add(template);
		}
		return list;
	}




	/**
	 * Returns a list holding one blank template object.
	 */
	@Override
	public List<MonthlyReportImportTemplate> getMonthlyReportExcelImportHelp() {
		List<MonthlyReportImportTemplate> templates = new Vector<>();
		MonthlyReportImportTemplate template = new MonthlyReportImportTemplate();
		templates.add(template);
		return templates;
	}

	/**
	 * 定义该service的用途：填报完心理危机月报点击保存需要先进行验证，验证成功则保存数据，验证失败则返回失败信息
	 * @param monthlyReport 接收填报的心理危机月度表表单
	 * @return R
	 */
	@Override
	public R saveMonthlyReport(MonthlyReportVO monthlyReport) {

		//针对false进行处理
		monthlyReport.setIsEscalation("0");
		// Both flags are forced to their defaults before validation, so whatever the client sent
		// for them is never stored.
		monthlyReport.setIsDeleted(0);

		/**
		 * 需要对月度表进行验证，填写时需要：日常危机事件数量=自杀完成+自杀未遂+其他
		 * 男生人数+女生人数=各年级人数+延毕学生数
		 */
		Long dailyCrisisNumber = monthlyReport.getDailyCrisisNumber()==null?0L:monthlyReport.getDailyCrisisNumber().longValue();
		// Null counts are read as zero only for the two checks; the saved entity keeps its nulls.
		Long suicideCompletedNumber = monthlyReport.getSuicideCompletedNumber()==null?0L:monthlyReport.getSuicideCompletedNumber().longValue();
		Long effectiveInterventionNumber = monthlyReport.getEffectiveInterventionNumber()==null?0L:monthlyReport.getEffectiveInterventionNumber().longValue();
		Long othersNumber = monthlyReport.getOthers()==null?0L:monthlyReport.getOthers().longValue();
		Long schoolboyNumber = monthlyReport.getSchoolboyNumber()==null?0L:monthlyReport.getSchoolboyNumber().longValue();
		Long schoolgirlNumber = monthlyReport.getSchoolgirlNumber()==null?0L:monthlyReport.getSchoolgirlNumber().longValue();
		Long firstGradeNumber = monthlyReport.getFirstGradeNumber()==null?0L:monthlyReport.getFirstGradeNumber().longValue();
		Long secondGradeNumber = monthlyReport.getSecondGradeNumber()==null?0L:monthlyReport.getSecondGradeNumber().longValue();
		Long thirdGadeNumber = monthlyReport.getThirdGadeNumber()==null?0L:monthlyReport.getThirdGadeNumber().longValue();
		Long fourthGadeNumber = monthlyReport.getFourthGadeNumber()==null?0L:monthlyReport.getFourthGadeNumber().longValue();
		Long fifthGadeNumber = monthlyReport.getFifthGadeNumber()==null?0L:monthlyReport.getFifthGadeNumber().longValue();
		Long extendedCompletionNumber = monthlyReport.getExtendedCompletionNumber()==null?0L:monthlyReport.getExtendedCompletionNumber().longValue();
		// First rule: dailyCrisisNumber must equal suicideCompletedNumber plus
		// effectiveInterventionNumber plus others. For example, 5 with parts 1, 3 and 1 passes,
		// while 4 with the same parts fails and nothing is saved.
		if(dailyCrisisNumber.longValue() != (suicideCompletedNumber + effectiveInterventionNumber + othersNumber)){
			return R.fail("填写时需要：日常危机事件数量=自杀完成+自杀未遂+其他");
		}
		// Second rule: boys plus girls must equal the five grade counts plus
		// extendedCompletionNumber. For example, 30 + 20 = 50 passes against grades 10, 10, 10, 10
		// and 5 with 5 extended. Only the first failing rule is reported.
		if(schoolboyNumber+schoolgirlNumber != (firstGradeNumber + secondGradeNumber + thirdGadeNumber + fourthGadeNumber + fifthGadeNumber + extendedCompletionNumber)){
			return R.fail("填写时需要：男生人数+女生人数=各年级人数+延毕学生数");
		}
		// save's boolean result is not checked; success is returned once both rules hold.
		save(monthlyReport);
		return R.success("成功");
	}

	/**
	 * Runs in one transaction that rolls back on any Exception or Error, so a failure in a
	 * department lookup or in saveBatch leaves none of the imported rows stored. Rows are not put
	 * through saveMonthlyReport's two sum rules.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class, Error.class })
	public boolean selectMonthlyReportServiceByImport(List<MonthlyReportImportTemplate> successList, BladeUser user) {
		List<MonthlyReport> monthlyReports = new Vector<>();
		for (MonthlyReportImportTemplate template : successList) {
			// Ids come from MyBatis-Plus's IdWorker, so each entity has its key before the batch
			// insert.
			Long pk = IdWorker.getId(MonthlyReport.class);
			MonthlyReport monthlyReport = new MonthlyReport();
			monthlyReport.setId(pk);
			// One department lookup by name runs per row, so N rows mean N lookups before the
			// insert.
			monthlyReport.setDeptId(baseMapper.selectDeptId(template.getDeptName()));
			monthlyReport.setAddictionDisorder(template.getAddictionDisorder());
			monthlyReport.setAnxietyDisorder(template.getAnxietyDisorder());
			monthlyReport.setBipolarDisorder(template.getBipolarDisorder());
			monthlyReport.setDailyCrisisNumber(template.getDailyCrisisNumber());
			monthlyReport.setDepression(template.getDepression());
			monthlyReport.setDropOutNumber(template.getDropOutNumber());
			monthlyReport.setEatingDisorder(template.getEatingDisorder());
			monthlyReport.setEffectiveInterventionNumber(template.getEffectiveInterventionNumber());
			monthlyReport.setExtendedCompletionNumber(template.getExtendedCompletionNumber());
			monthlyReport.setFirstGradeNumber(template.getFirstGradeNumber());
			monthlyReport.setFocusNumber(template.getFocusNumber());
			monthlyReport.setHospitalizationNumber(template.getHospitalizationNumber());
			monthlyReport.setMentalDisorderJunior(template.getMentalDisorderJunior());
			monthlyReport.setMentalDisorderNo(template.getMentalDisorderNo());
			monthlyReport.setMentalDisorderPrimary(template.getMentalDisorderPrimary());
			monthlyReport.setMentalDisorderSenior(template.getMentalDisorderSenior());
			monthlyReport.setMentalDisorderUniversity(template.getMentalDisorderUniversity());
			monthlyReport.setObsession(template.getObsession());
			monthlyReport.setOutpatientNumber(template.getOutpatientNumber());
			monthlyReport.setPersonalityDisorder(template.getPersonalityDisorder());
			monthlyReport.setPsychologicalConsultNumber(template.getPsychologicalConsultNumber());
			monthlyReport.setSchizophrenia(template.getSchizophrenia());
			monthlyReport.setSchoolboyNumber(template.getSchoolboyNumber());
			monthlyReport.setSchoolgirlNumber(template.getSchoolgirlNumber());
			monthlyReport.setSecondGradeNumber(template.getSecondGradeNumber());
			monthlyReport.setSleepDisorders(template.getSleepDisorders());
			monthlyReport.setSuicideCompletedNumber(template.getSuicideCompletedNumber());
			monthlyReport.setSuspensionSchoolingNumber(template.getSuspensionSchoolingNumber());
			monthlyReport.setThirdGadeNumber(template.getThirdGadeNumber());
			monthlyReport.setTraumaAndStressDisorder(template.getTraumaAndStressDisorder());
			monthlyReport.setOtherPsychiatricSymptom(template.getOtherPsychiatricSymptom());
			monthlyReport.setYearMonth(template.getYearMonth());
			// createUser comes from the user argument rather than the template, so user must not
			// be null.
			monthlyReport.setCreateUser(user.getUserId());
			//excel导入多出来的字段
			monthlyReport.setTrainingLevel(template.getTrainingLevel());
			monthlyReport.setFourthGadeNumber(template.getFourthGadeNumber());
			monthlyReport.setFifthGadeNumber(template.getFifthGadeNumber());
			monthlyReport.setOthers(template.getOthers());
			//针对false进行处理
			monthlyReport.setIsEscalation("0");
			// Each row gets its own creation time as the loop reaches it.
			monthlyReport.setCreateTime(new Date());
			monthlyReport.setIsDeleted(0);
			monthlyReports.add(monthlyReport);
		}
		// All rows go into a single saveBatch call after the loop. Its result is ignored, and true
		// is returned unless an exception escapes.
		this.saveBatch(monthlyReports);
		return true;
	}

	/**
	 * The same counting loop as the other services: each id is removed separately, and the outcome
	 * is wrapped in R.success. For example, ids 7 and 8 with only 7 removed give 删除1条，失败1条.
	 */
	@Override
	public R deleteByIds(List<Long> ids) {
		int cntSuccess = 0;
		int cntFail = 0;
		for (Long id : ids) {
			boolean res = deleteById(id);
			if (res) {
				cntSuccess++;
			} else {
				cntFail++;
			}
		}
		return R.success(StrUtil.format("操作成功，删除{}条，失败{}条 ({})", cntSuccess, cntFail, "心理危机月报已被使用，不可删除"));
	}

	/**
	 * Passes straight through to the mapper's department-name lookup, the same lookup the import
	 * runs for each row.
	 */
	@Override
	public Long selectDeptId(String deptName) {
		return baseMapper.selectDeptId(deptName);
	}

	@Transactional
	boolean deleteById(Long id){
		return this.removeById(id);
	}
}
