package com.mirario.psychological.consultation.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.mirario.psychological.consultation.entity.Counselor;
import com.mirario.psychological.consultation.entity.RegisterForm;
import com.mirario.psychological.consultation.entity.Scheduling;
import com.mirario.psychological.consultation.mapper.SchedulingMapper;
import com.mirario.psychological.consultation.service.IRegisterFormService;
import com.mirario.psychological.consultation.service.ISchedulingService;
import com.mirario.psychological.consultation.util.CounselorCommonUtil;
import com.mirario.psychological.consultation.util.RegisterFormUtil;
import com.mirario.psychological.consultation.vo.SchedulingVO;
import java.util.List;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.utils.DateUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service for scheduling records. It also handles a counselor's submission of a student's
 * registration form and builds the detail view for one schedule.
 */
@Service
public class SchedulingServiceImpl extends ServiceImpl<SchedulingMapper, Scheduling> implements ISchedulingService {

	/**
	 * Used to read and write registration forms and to load student details for the form view.
	 */
	@Autowired
	private IRegisterFormService registerFormService;

	//---------------------------------------------咨询员调用Api----------------------------------------------
	@Override
	@Transactional(readOnly = false, rollbackFor = {Error.class, Exception.class})
	public boolean counselorSubmitRegisterForm(RegisterForm registerForm) {
		//----------------------检查接口传参的有效性----------------------
		Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
		// The acting counselor comes from the logged-in account, not from the request, so only a
		// user who maps to a counselor with an id can submit.
		if (counselor == null || counselor.getId() == null) {
			throw new RuntimeException("当前用户不是咨询师");
		}
		// Compares primitive values because == on two Long objects compares references. A null
		// teacherId in the request throws NullPointerException here, before any database access.
		if (counselor.getId().longValue() != registerForm.getTeacherId().longValue()) {
			throw new RuntimeException("当前登录用户信息与传入的用户ID参数不一致");
		}

		//----------------------检查数据库数据的有效性----------------------
		RegisterForm registerFormDb = registerFormService.getOne(Wrappers.<RegisterForm>query().lambda()
			.eq(RegisterForm::getStudentId, registerForm.getStudentId())
			.eq(RegisterForm::getTeacherId, registerForm.getTeacherId())
			.eq(RegisterForm::getIsDeleted, 0));
		// A form is keyed by student, teacher and not-deleted. MyBatis-Plus getOne throws if more
		// than one such row exists, so the pair is expected to have at most one live form.
		if (registerFormDb == null || registerFormDb.getId() == null) {
			//没有登记表信息则需要新增
			if (registerFormDb != null && registerFormDb.getId() != null) {
				throw new RuntimeException("当前学生对应的咨询师已有登记表信息，不可以进行新增操作");
			}
			// Insert path. Any id in the request is ignored, and the creator is always the
			// logged-in counselor.
			registerFormService.save(new RegisterForm() {{
				setStudentId(registerForm.getStudentId());
				setTeacherId(registerForm.getTeacherId());
				setChildNum(registerForm.getChildNum());
				setChildOrder(registerForm.getChildOrder());
				setIsConsulted(registerForm.getIsConsulted());
				setConsultedTime(registerForm.getConsultedTime());
				setConsultedPosition(registerForm.getConsultedPosition());
				setConsultedCounselor(registerForm.getConsultedCounselor());
				setConsultedResult(registerForm.getConsultedResult());
				setParentSituation(registerForm.getParentSituation());
				setParentMarriage(registerForm.getParentMarriage());
				setFatherProfession(registerForm.getFatherProfession());
				setMotherProfession(registerForm.getMotherProfession());
				setFatherEduDegree(registerForm.getFatherEduDegree());
				setMotherEduDegree(registerForm.getMotherEduDegree());
				setFamilyPsychosisHis(registerForm.getFamilyPsychosisHis());
				setMajorWish(registerForm.getMajorWish());
				setRecentGreatEvents(registerForm.getRecentGreatEvents());
				setRecentGreatEventsDesc(registerForm.getRecentGreatEventsDesc());
				setIsSelfDamage(registerForm.getIsSelfDamage());
				setSelfDamageDesc(registerForm.getSelfDamageDesc());
				setMainProblem(registerForm.getMainProblem());
				setWishTarget(registerForm.getWishTarget());
				setHelpedThing(registerForm.getHelpedThing());
				setIsDeleted(0);
				setCreateUser(counselor.getId());
				setCreateTime(DateUtil.now());
			}});
		} else {
			//有登记表信息则需要更新
			if (registerFormDb == null || registerFormDb.getId() == null) {
				throw new RuntimeException("当前学生对应的咨询师没有登记表信息，不可以进行更新操作");
			}
			// The update must name the stored form's own id. A request without an id throws
			// NullPointerException here.
			if (registerForm.getId().longValue() != registerFormDb.getId().longValue()) {
				throw new RuntimeException("当前学生对应的咨询师的登记表信息的记录ID与传入的登记表记录ID参数不一致");
			}

			//检查登记表是否已经全部填写完整，则抛出异常
			boolean isFull = RegisterFormUtil.INSTANCE.isFullFilled(registerFormDb);
			// Checked against the stored row, not the incoming one. The submit that completes the
			// form is still accepted, and every later submit for that pair is refused.
			if (isFull){
				throw new RuntimeException("登记表所有字段已填写完整，不可再修改");
			}

			//以上判断逻辑通过后，则进行登记表更新
			registerFormService.updateById(new RegisterForm() {{
				// studentId and teacherId are not copied, so an update can never move a form to
				// another student or counselor. Under MyBatis-Plus's default update strategy, null
				// fields in the request leave the stored values unchanged.
				setId(registerFormDb.getId());
				setChildNum(registerForm.getChildNum());
				setChildOrder(registerForm.getChildOrder());
				setIsConsulted(registerForm.getIsConsulted());
				setConsultedTime(registerForm.getConsultedTime());
				setConsultedPosition(registerForm.getConsultedPosition());
				setConsultedCounselor(registerForm.getConsultedCounselor());
				setConsultedResult(registerForm.getConsultedResult());
				setParentSituation(registerForm.getParentSituation());
				setParentMarriage(registerForm.getParentMarriage());
				setFatherProfession(registerForm.getFatherProfession());
				setMotherProfession(registerForm.getMotherProfession());
				setFatherEduDegree(registerForm.getFatherEduDegree());
				setMotherEduDegree(registerForm.getMotherEduDegree());
				setFamilyPsychosisHis(registerForm.getFamilyPsychosisHis());
				setMajorWish(registerForm.getMajorWish());
				setRecentGreatEvents(registerForm.getRecentGreatEvents());
				setRecentGreatEventsDesc(registerForm.getRecentGreatEventsDesc());
				setIsSelfDamage(registerForm.getIsSelfDamage());
				setSelfDamageDesc(registerForm.getSelfDamageDesc());
				setMainProblem(registerForm.getMainProblem());
				setWishTarget(registerForm.getWishTarget());
				setHelpedThing(registerForm.getHelpedThing());
				setIsDeleted(0);
				// Only the update audit fields are set, so createUser and createTime keep their
				// original values.
				setUpdateUser(counselor.getId());
				setUpdateTime(DateUtil.now());
			}});
		}

		// Always true when reached. Every rejection is reported by exception, which also rolls
		// back the transaction, and the results of save and updateById are not checked.
		return true;
	}

	/**
	 * Same checks and insert/update rules as counselorSubmitRegisterForm. This variant also copies
	 * the extended family, history and help-topic fields on both paths.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = {Error.class, Exception.class})
	public boolean counselorSubmitRegisterFormNew(RegisterForm registerForm) {
		//----------------------检查接口传参的有效性----------------------
		Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
		if (counselor == null || counselor.getId() == null) {
			throw new RuntimeException("当前用户不是咨询师");
		}
		if (counselor.getId().longValue() != registerForm.getTeacherId().longValue()) {
			throw new RuntimeException("当前登录用户信息与传入的用户ID参数不一致");
		}

		//----------------------检查数据库数据的有效性----------------------
		RegisterForm registerFormDb = registerFormService.getOne(Wrappers.<RegisterForm>query().lambda()
				.eq(RegisterForm::getStudentId, registerForm.getStudentId())
				.eq(RegisterForm::getTeacherId, registerForm.getTeacherId())
				.eq(RegisterForm::getIsDeleted, 0));
		if (registerFormDb == null || registerFormDb.getId() == null) {
			//没有登记表信息则需要新增
			if (registerFormDb != null && registerFormDb.getId() != null) {
				throw new RuntimeException("当前学生对应的咨询师已有登记表信息，不可以进行新增操作");
			}
			registerFormService.save(new RegisterForm() {{
				setStudentId(registerForm.getStudentId());
				setTeacherId(registerForm.getTeacherId());
				setChildNum(registerForm.getChildNum());
				setChildOrder(registerForm.getChildOrder());
				setIsConsulted(registerForm.getIsConsulted());
				setConsultedTime(registerForm.getConsultedTime());
				setConsultedPosition(registerForm.getConsultedPosition());
				setConsultedCounselor(registerForm.getConsultedCounselor());
				setConsultedResult(registerForm.getConsultedResult());
				setParentSituation(registerForm.getParentSituation());
				setParentMarriage(registerForm.getParentMarriage());
				setFatherProfession(registerForm.getFatherProfession());
				setMotherProfession(registerForm.getMotherProfession());
				setFatherEduDegree(registerForm.getFatherEduDegree());
				setMotherEduDegree(registerForm.getMotherEduDegree());
				setFamilyPsychosisHis(registerForm.getFamilyPsychosisHis());
				setMajorWish(registerForm.getMajorWish());
				setRecentGreatEvents(registerForm.getRecentGreatEvents());
				setRecentGreatEventsDesc(registerForm.getRecentGreatEventsDesc());
				setIsSelfDamage(registerForm.getIsSelfDamage());
				setSelfDamageDesc(registerForm.getSelfDamageDesc());
				setMainProblem(registerForm.getMainProblem());
				setWishTarget(registerForm.getWishTarget());
				setHelpedThing(registerForm.getHelpedThing());

				// Extended fields start here. Keep this block identical to the one in the update
				// branch so both paths store the same columns.
				setFatherAge(registerForm.getFatherAge());
				setMotherAge(registerForm.getMotherAge());
				setFamilyEmergency(registerForm.getFamilyEmergency());
				setIsOnlyChild(registerForm.getIsOnlyChild());
				setFosterCareExperience(registerForm.getFosterCareExperience());
				setPerformanceChanges(registerForm.getPerformanceChanges());
				setIntimateFriendNumber(registerForm.getIntimateFriendNumber());
				setGeneralFriend(registerForm.getGeneralFriend());
				setPersonalMentalIllness(registerForm.getPersonalMentalIllness());
				setNegativeLife(registerForm.getNegativeLife());
				setAppointmentMethod(registerForm.getAppointmentMethod());
				setHelpTopic(registerForm.getHelpTopic());
				setPersonalMedication(registerForm.getPersonalMedication());

				setFamilyRelationship(registerForm.getFamilyRelationship());
				setFamilyDiagnosis(registerForm.getFamilyDiagnosis());
				setElderBrother(registerForm.getElderBrother());
				setYoungerBrother(registerForm.getYoungerBrother());
				setElderSister(registerForm.getElderSister());
				setYoungerSister(registerForm.getYoungerSister());
				setFosterCareExperienceSpec(registerForm.getFosterCareExperienceSpec());
				setNegativeLifeOther(registerForm.getNegativeLifeOther());
				setIsConsultedTime(registerForm.getIsConsultedTime());
				setFistTime(registerForm.getFistTime());
				setFistPosition(registerForm.getFistPosition());
				setFirstCounselor(registerForm.getFirstCounselor());
				setLastTime(registerForm.getLastTime());
				setLastPosition(registerForm.getLastPosition());
				setLastCounselor(registerForm.getLastCounselor());
				setAppointmentMethodOther(registerForm.getAppointmentMethodOther());
				setHelpTopicOther(registerForm.getHelpTopicOther());
				setMoreInformation(registerForm.getMoreInformation());
				setPersonalOrgan(registerForm.getPersonalOrgan());
				setPersonalDiagnosis(registerForm.getPersonalDiagnosis());
				setIsDeleted(0);
				setCreateUser(counselor.getId());
				setCreateTime(DateUtil.now());
			}});
		} else {
			//有登记表信息则需要更新
			if (registerFormDb == null || registerFormDb.getId() == null) {
				throw new RuntimeException("当前学生对应的咨询师没有登记表信息，不可以进行更新操作");
			}
			if (registerForm.getId().longValue() != registerFormDb.getId().longValue()) {
				throw new RuntimeException("当前学生对应的咨询师的登记表信息的记录ID与传入的登记表记录ID参数不一致");
			}

			//检查登记表是否已经全部填写完整，则抛出异常
			boolean isFull = RegisterFormUtil.INSTANCE.isFullFilled(registerFormDb);
			if (isFull){
				throw new RuntimeException("登记表所有字段已填写完整，不可再修改");
			}

			//以上判断逻辑通过后，则进行登记表更新
			registerFormService.updateById(new RegisterForm() {{
				setId(registerFormDb.getId());
				setChildNum(registerForm.getChildNum());
				setChildOrder(registerForm.getChildOrder());
				setIsConsulted(registerForm.getIsConsulted());
				setConsultedTime(registerForm.getConsultedTime());
				setConsultedPosition(registerForm.getConsultedPosition());
				setConsultedCounselor(registerForm.getConsultedCounselor());
				setConsultedResult(registerForm.getConsultedResult());
				setParentSituation(registerForm.getParentSituation());
				setParentMarriage(registerForm.getParentMarriage());
				setFatherProfession(registerForm.getFatherProfession());
				setMotherProfession(registerForm.getMotherProfession());
				setFatherEduDegree(registerForm.getFatherEduDegree());
				setMotherEduDegree(registerForm.getMotherEduDegree());
				setFamilyPsychosisHis(registerForm.getFamilyPsychosisHis());
				setMajorWish(registerForm.getMajorWish());
				setRecentGreatEvents(registerForm.getRecentGreatEvents());
				setRecentGreatEventsDesc(registerForm.getRecentGreatEventsDesc());
				setIsSelfDamage(registerForm.getIsSelfDamage());
				setSelfDamageDesc(registerForm.getSelfDamageDesc());
				setMainProblem(registerForm.getMainProblem());
				setWishTarget(registerForm.getWishTarget());
				setHelpedThing(registerForm.getHelpedThing());

				// Mirrors the extended block of the insert branch. A field added there and not
				// here is written once and never updated.
				setFatherAge(registerForm.getFatherAge());
				setMotherAge(registerForm.getMotherAge());
				setFamilyEmergency(registerForm.getFamilyEmergency());
				setIsOnlyChild(registerForm.getIsOnlyChild());
				setFosterCareExperience(registerForm.getFosterCareExperience());
				setPerformanceChanges(registerForm.getPerformanceChanges());
				setIntimateFriendNumber(registerForm.getIntimateFriendNumber());
				setGeneralFriend(registerForm.getGeneralFriend());
				setPersonalMentalIllness(registerForm.getPersonalMentalIllness());
				setNegativeLife(registerForm.getNegativeLife());
				setAppointmentMethod(registerForm.getAppointmentMethod());
				setHelpTopic(registerForm.getHelpTopic());
				setPersonalMedication(registerForm.getPersonalMedication());

				setFamilyRelationship(registerForm.getFamilyRelationship());
				setFamilyDiagnosis(registerForm.getFamilyDiagnosis());
				setElderBrother(registerForm.getElderBrother());
				setYoungerBrother(registerForm.getYoungerBrother());
				setElderSister(registerForm.getElderSister());
				setYoungerSister(registerForm.getYoungerSister());
				setFosterCareExperienceSpec(registerForm.getFosterCareExperienceSpec());
				setNegativeLifeOther(registerForm.getNegativeLifeOther());
				setIsConsultedTime(registerForm.getIsConsultedTime());
				setFistTime(registerForm.getFistTime());
				setFistPosition(registerForm.getFistPosition());
				setFirstCounselor(registerForm.getFirstCounselor());
				setLastTime(registerForm.getLastTime());
				setLastPosition(registerForm.getLastPosition());
				setLastCounselor(registerForm.getLastCounselor());
				setAppointmentMethodOther(registerForm.getAppointmentMethodOther());
				setHelpTopicOther(registerForm.getHelpTopicOther());
				setMoreInformation(registerForm.getMoreInformation());
				setPersonalOrgan(registerForm.getPersonalOrgan());
				setPersonalDiagnosis(registerForm.getPersonalDiagnosis());
				setIsDeleted(0);
				setUpdateUser(counselor.getId());
				setUpdateTime(DateUtil.now());
			}});
		}

		return true;
	}
	
	/**
	 * Returns the mapper result as is (possibly null) when there is no linked student application
	 * or it has no id. Student details are attached only when the application exists.
	 */
	@Override
	public SchedulingVO selectScheduleResultDetailByScheduleId(Long scheduleId) {
		SchedulingVO schedulingVO = baseMapper.selectScheduleResultDetailByScheduleId(scheduleId);
		if (schedulingVO == null || schedulingVO.getCommonStuApply() == null || schedulingVO.getCommonStuApply().getId() == null) {
			return schedulingVO;
		}
		//辅导记录中有学生ID，辅助查询对应学生信息
		schedulingVO.setStudentDetailVO(searchStudentSimpleDetailById(schedulingVO.getCommonStuApply().getStudentId()));

		//查询对应学生的登记表信息
		if (schedulingVO != null && schedulingVO.getCommonRegisterForm() != null && schedulingVO.getCommonRegisterForm().getId() != null) {
			// The form's student details are looked up by the application's student id, and only
			// when the joined form row has an id.
			schedulingVO.getCommonRegisterForm().setRegisterFormStudentDetailVO(registerFormService.selectStudentDetail(schedulingVO.getCommonStuApply().getStudentId()));
		}

		return schedulingVO;
	}

	@Override
	public SchedulingVO selectScheduleResultDetailByScheduleIdNew(Long scheduleId) {
		SchedulingVO schedulingVO = baseMapper.selectScheduleResultDetailByScheduleIdNew(scheduleId);

		// Computed before the application-id guard below, so applyCount is set whenever an
		// application object is present, even if its id is null.
		if (schedulingVO != null && schedulingVO.getCommonStuApply() != null) {
			SchedulingVO schedulingVO1 = new SchedulingVO();
			schedulingVO1.setCounselorId(schedulingVO.getCounselorId());
			schedulingVO1.setStudentId(schedulingVO.getCommonStuApply().getStudentId());
			// History is filtered by this schedule's counselor and the application's student.
			List<SchedulingVO> schedulingVOS = baseMapper.searchStudentHistoryApplysNew(schedulingVO1);
			// The count is the history size plus 2. For example, 3 history rows give 5, and no
			// history gives 2.
			schedulingVO.setApplyCount(schedulingVOS.size()+2);
		}

		if (schedulingVO == null || schedulingVO.getCommonStuApply() == null || schedulingVO.getCommonStuApply().getId() == null) {
			return schedulingVO;
		}
		//辅导记录中有学生ID，辅助查询对应学生信息
		schedulingVO.setStudentDetailVO(searchStudentSimpleDetailById(schedulingVO.getCommonStuApply().getStudentId()));

		//查询对应学生的登记表信息
		if (schedulingVO != null && schedulingVO.getCommonRegisterForm() != null && schedulingVO.getCommonRegisterForm().getId() != null) {
			// Same rule as the older lookup: details are attached only when the joined form has an
			// id, and they are keyed by the application's student id.
			schedulingVO.getCommonRegisterForm().setRegisterFormStudentDetailVO(registerFormService.selectStudentDetail(schedulingVO.getCommonStuApply().getStudentId()));
		}

		return schedulingVO;
	}

}
