package com.mirario.psychological.consultation.service.impl;

import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.newcapec.basedata.dto.StudentDTO;
import com.newcapec.basedata.feign.IStudentClient;
import com.mirario.psychological.consultation.entity.Counselor;
import com.mirario.psychological.consultation.entity.CounselorCampus;
import com.mirario.psychological.consultation.entity.Scheduling;
import com.mirario.psychological.consultation.entity.StuApply;
import com.mirario.psychological.consultation.enums.ConsultSchedulingOrderStatusEnum;
import com.mirario.psychological.consultation.enums.ConsultStuApplyEnum;
import com.mirario.psychological.consultation.enums.ScheduleCreateTypeEnum;
import com.mirario.psychological.consultation.mapper.SchedulingMapper;
import com.mirario.psychological.consultation.service.IRegisterFormService;
import com.mirario.psychological.consultation.service.ISchedulingService;
import com.mirario.psychological.consultation.service.IStuApplyService;
import com.mirario.psychological.consultation.util.CounselorCommonUtil;
import com.mirario.psychological.consultation.util.MonthWeekUtil;
import com.mirario.psychological.consultation.util.PkGeneratorUtil;
import com.mirario.psychological.consultation.vo.CounselorAddScheduleByHandParamVO;
import com.mirario.psychological.consultation.vo.CounselorAdminApplyViewResultVO;
import com.mirario.psychological.consultation.vo.CounselorAdminScheduleApplyDetailViewVO;
import com.mirario.psychological.consultation.vo.CounselorStuManagePageQueryParamVO;
import com.mirario.psychological.consultation.vo.CounselorVO;
import com.mirario.psychological.consultation.vo.NotApplyScheduleStudentDetailVO;
import com.mirario.psychological.consultation.vo.SchedulingVO;
import com.mirario.psychological.consultation.vo.SimpleStudentDetailVO;
import com.mirario.psychological.consultation.vo.StuReferralVO;
import com.mirario.psychological.consultation.vo.StudentCousultRecordSearchParam;
import com.mirario.psychological.consultation.vo.StudentSimpleDetailQueryVO;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.springblade.core.log.exception.ServiceException;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.BeanUtil;
import org.springblade.core.tool.utils.DateUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SchedulingServiceImpl extends ServiceImpl<SchedulingMapper, Scheduling> implements ISchedulingService {

	/**
	 * Injected lazily, so Spring supplies a proxy here and resolves the real bean only on its
	 * first call.
	 */
	@Lazy
	@Autowired
	private IStuApplyService stuApplyService;
	@Autowired
	private IRegisterFormService registerFormService;
	@Autowired
	private IStudentClient studentClient;

	// History of a student's appointments with the current counselor, including those reached through referrals
	@Override
	public List<SchedulingVO> searchStudentHistoryApplys(SchedulingVO schedulingVO) {
		Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
		if (counselor == null || counselor.getId() == null) {
			throw new RuntimeException("当前用户不是咨询师");
		}
		// Overwrites any counselor id sent by the caller, so the query always covers the logged-in
		// counselor.
		schedulingVO.setCounselorId(counselor.getId());
		List<SchedulingVO> schedulingVOS = baseMapper.searchStudentHistoryApplys(schedulingVO);
		// Add the records along the referral chain
		cycleObtainReferralHistoryApplys(schedulingVOS, schedulingVO.getCounselorId(), schedulingVO.getStudentId(), schedulingVO.getScheduleDate(), schedulingVO.getIsReferralCheckSearch());
		// Sort newest first
		schedulingVOS = schedulingVOS.stream().sorted(Comparator.comparing(Scheduling::getScheduleDate, Comparator.reverseOrder()).thenComparing(Scheduling::getStartTime, Comparator.reverseOrder())).collect(Collectors.toList());
		// Rows without an application id get no student or register-form details.
		schedulingVOS.stream().forEach(scheduling -> {
			if (scheduling.getCommonStuApply() != null && scheduling.getCommonStuApply().getId() != null) {
				scheduling.setStudentDetailVO(searchStudentSimpleDetailById(scheduling.getCommonStuApply().getStudentId()));
				if (scheduling.getCommonRegisterForm() != null && scheduling.getCommonRegisterForm().getId() != null) {
					scheduling.getCommonRegisterForm().setRegisterFormStudentDetailVO(registerFormService.selectStudentDetail(scheduling.getCommonStuApply().getStudentId()));
				}
			}
		});

		return schedulingVOS;
	}

	// Same as searchStudentHistoryApplys, but based on the newer history query
	@Override
	public List<SchedulingVO> searchStudentHistoryApplysNew(SchedulingVO schedulingVO) {
		Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
		if (counselor == null || counselor.getId() == null) {
			throw new RuntimeException("当前用户不是咨询师");
		}
		schedulingVO.setCounselorId(counselor.getId());
		List<SchedulingVO> schedulingVOS = baseMapper.searchStudentHistoryApplysNew(schedulingVO);
		// Add the records along the referral chain
		cycleObtainReferralHistoryApplys(schedulingVOS, schedulingVO.getCounselorId(), schedulingVO.getStudentId(), schedulingVO.getScheduleDate(), schedulingVO.getIsReferralCheckSearch());
		// Sort newest first
		schedulingVOS = schedulingVOS.stream().sorted(Comparator.comparing(Scheduling::getScheduleDate, Comparator.reverseOrder()).thenComparing(Scheduling::getStartTime, Comparator.reverseOrder())).collect(Collectors.toList());
		schedulingVOS.stream().forEach(scheduling -> {
			if (scheduling.getCommonStuApply() != null && scheduling.getCommonStuApply().getId() != null) {
				scheduling.setStudentDetailVO(searchStudentSimpleDetailById(scheduling.getCommonStuApply().getStudentId()));
				if (scheduling.getCommonRegisterForm() != null && scheduling.getCommonRegisterForm().getId() != null) {
					scheduling.getCommonRegisterForm().setRegisterFormStudentDetailVO(registerFormService.selectStudentDetail(scheduling.getCommonStuApply().getStudentId()));
				}
			}
		});

		return schedulingVOS;
	}


	// Get counselor student meeting records
	@Override
	public IPage<SchedulingVO> getCounselorStudentMeetingRecords(IPage<SchedulingVO> page, CounselorStuManagePageQueryParamVO counselorStuManagePageQueryParamVO) {
		Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
		if (counselor == null || counselor.getId() == null) {
			throw new RuntimeException("当前用户不是咨询师");
		}

		counselorStuManagePageQueryParamVO.setCounselorId(counselor.getId());
		// The page object is passed to the mapper so the pagination plugin can fill in the totals.
		// The returned list becomes the page's records.
		return page.setRecords(baseMapper.getCounselorStudentMeetingRecords(page, counselorStuManagePageQueryParamVO));
	}


	// Get all the scheduling items that the current student has consulted with the current counselor
	@Override
	public List<SchedulingVO> getAllScheduledSchedulingsByCounselor(StudentCousultRecordSearchParam studentCousultRecordSearchParam){
		Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
		if (counselor == null || counselor.getId() == null) {
			throw new RuntimeException("当前用户不是咨询师");
		}
		studentCousultRecordSearchParam.setCounselorId(counselor.getId());
		List<SchedulingVO> schedulingVOS = baseMapper.getAllScheduledSchedulingsByCounselor(studentCousultRecordSearchParam);
		schedulingVOS.stream().forEach(scheduling -> {
			if (scheduling.getCommonStuApply() != null && scheduling.getCommonStuApply().getId() != null) {
				scheduling.setStudentDetailVO(searchStudentSimpleDetailById(scheduling.getCommonStuApply().getStudentId()));
				if (scheduling.getCommonRegisterForm() != null && scheduling.getCommonRegisterForm().getId() != null) {
					scheduling.getCommonRegisterForm().setRegisterFormStudentDetailVO(registerFormService.selectStudentDetail(scheduling.getCommonStuApply().getStudentId()));
				}
			}
		});
		return schedulingVOS;
	}


	// Get all the referral appointments of a student
	@Override
	public List<SchedulingVO> getStudentAllRefferalSchedulingsInCounselorAdminReferralViewPage(Long studentId){
		List<SchedulingVO> schedulingVOS = baseMapper.getStudentAllRefferalSchedulingsInCounselorAdminReferralViewPage(studentId);
		schedulingVOS.stream().forEach(scheduling -> {
			if (scheduling.getCommonStuApply() != null && scheduling.getCommonStuApply().getId() != null) {
				scheduling.setStudentDetailVO(searchStudentSimpleDetailById(scheduling.getCommonStuApply().getStudentId()));
				if (scheduling.getCommonRegisterForm() != null && scheduling.getCommonRegisterForm().getId() != null) {
					scheduling.getCommonRegisterForm().setRegisterFormStudentDetailVO(registerFormService.selectStudentDetail(scheduling.getCommonStuApply().getStudentId()));
				}
			}
		});
		return schedulingVOS;
	}


	// Query counselor schedule application details
	@Override
	public List<CounselorAdminApplyViewResultVO> selectCounselorAdminApplyViewDetail(Scheduling scheduling) {
		return baseMapper.selectCounselorAdminApplyViewDetail(scheduling);
	}

	// Query the applied schedules of a time slot, with student details
	@Override
	public List<SchedulingVO> selectCounselorAdminApplyViewTimeSlotApplyDetail(Scheduling scheduling) {
		List<SchedulingVO> schedulingVOS = baseMapper.selectCounselorAdminApplyViewTimeSlotApplyDetail(scheduling);
		schedulingVOS.stream().forEach(schedulingVO -> {
			// Unlike the history queries, this one does not check the row's application for null
			// before reading the student id.
			schedulingVO.setStudentDetailVO(searchStudentSimpleDetailById(schedulingVO.getCommonStuApply().getStudentId()));
		});
		return schedulingVOS;
	}

	// Query the applications of a time slot that are waiting for approval, with student details
	@Override
	public List<SchedulingVO> selectCounselorAdminApplyViewTimeSlotToCheckApplyDetail(Scheduling scheduling) {
		List<SchedulingVO> schedulingVOS = baseMapper.selectCounselorAdminApplyViewTimeSlotToCheckApplyDetail(scheduling);
		schedulingVOS.stream().forEach(schedulingVO -> {
			schedulingVO.setStudentDetailVO(searchStudentSimpleDetailById(schedulingVO.getCommonStuApply().getStudentId()));
		});
		return schedulingVOS;
	}

	// Query all schedule details of a time slot (applied ones and, unless all are applied, those waiting for approval)
	@Override
	public CounselorAdminScheduleApplyDetailViewVO getCounselorAdminApplyViewTimeSlotAllScheduleDetail(SchedulingVO schedulingVO) {
		Scheduling scheduling = BeanUtil.copyProperties(schedulingVO, Scheduling.class);
		CounselorAdminScheduleApplyDetailViewVO counselorAdminScheduleApplyDetailViewVO = new CounselorAdminScheduleApplyDetailViewVO();
		counselorAdminScheduleApplyDetailViewVO.setApplyedScheduleDetails(selectCounselorAdminApplyViewTimeSlotApplyDetail(scheduling));
		counselorAdminScheduleApplyDetailViewVO.setShowToCheckApplyDetails(false); // Applications waiting for approval are hidden by default
		// Not all applied: also load the applications waiting for approval
		if (!"1".equals(schedulingVO.getIsAllApplyed())) {
			counselorAdminScheduleApplyDetailViewVO.setToCheckApplyDetails(selectCounselorAdminApplyViewTimeSlotToCheckApplyDetail(scheduling));
			counselorAdminScheduleApplyDetailViewVO.setShowToCheckApplyDetails(true);
		}
		return counselorAdminScheduleApplyDetailViewVO;
	}


	// Get the student details that the current user can manage according to the student number
	@Override
	public NotApplyScheduleStudentDetailVO searchStudentSimpleDetailByStudentNo(String studentNo) {
		CounselorVO counselorVO = CounselorCommonUtil.INSTANCE.getCounselorWithCampusByUserAccount(AuthUtil.getUserAccount());
		if (counselorVO == null || counselorVO.getId() == null) {
			throw new ServiceException("当前用户不是咨询师");
		}
		// An empty campus list is rejected up front, because the student lookup below is limited
		// to these campuses.
		if (counselorVO.getCounselorCampuses() == null || counselorVO.getCounselorCampuses().size() <= 0) {
			throw new ServiceException("获取不到当前咨询师可管理的校区信息");
		}
		NotApplyScheduleStudentDetailVO notApplyScheduleStudentDetailVO = new NotApplyScheduleStudentDetailVO();
		notApplyScheduleStudentDetailVO.setCounselorName(counselorVO.getCounselorName()); // counselor name
		notApplyScheduleStudentDetailVO.setApplyDetail(ScheduleCreateTypeEnum.CREATE_TYPE_TEMP_ADD.getCreateTypeName()); // Application Item
		notApplyScheduleStudentDetailVO.setToAddDate(new Date()); // Default appointment date
		StudentSimpleDetailQueryVO studentSimpleDetailQueryVO = new StudentSimpleDetailQueryVO();
		// Duplicate campus ids from several counselor-campus rows are collapsed before being used
		// as a filter.
		studentSimpleDetailQueryVO.setCampusIds(counselorVO.getCounselorCampuses().stream().map(CounselorCampus::getCampusId).distinct().collect(Collectors.toList()));
		studentSimpleDetailQueryVO.setStudentNo(studentNo);
		notApplyScheduleStudentDetailVO.setSimpleStudentDetailVO(baseMapper.searchStudentSimpleDetailByStudentNo(studentSimpleDetailQueryVO));
		return notApplyScheduleStudentDetailVO;
	}

	// Counselor manually adds a consultation record: creates a schedule and an approved student application for it
	@Transactional(rollbackFor = {Error.class, Exception.class})
	@Override
	public boolean counselorAddByHand(CounselorAddScheduleByHandParamVO counselorAddScheduleByHandParamVO){
		CounselorVO counselorVO = CounselorCommonUtil.INSTANCE.getCounselorWithCampusByUserAccount(AuthUtil.getUserAccount());
		if (counselorVO == null || counselorVO.getId() == null) {
			throw new ServiceException("当前用户不是咨询师");
		}
		if (counselorVO.getCounselorCampuses() == null || counselorVO.getCounselorCampuses().size() <= 0) {
			throw new ServiceException("获取不到当前咨询师可管理的校区信息");
		}
		// The chosen date is read in the server's default time zone, so year, month and schedule
		// date follow that zone. A missing date fails here with a NullPointerException.
		LocalDate localDate = counselorAddScheduleByHandParamVO.getToAddDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
		Scheduling scheduling = new Scheduling() {
			{
				setYear(localDate.getYear());
				setMonth(localDate.getMonthValue());
				setScheduleDate(localDate);
				// Manual records are created already approved, with no pending step.
				setConsultStatus(ConsultSchedulingOrderStatusEnum.PASS.getStatusCode());
				setIsDeleted(0);
				setCreateTime(new Date());
				setCreateUser(counselorVO.getId());
				setScheduleToApply(ScheduleCreateTypeEnum.CREATE_TYPE_TEMP_ADD.getCreateTypeCode());  // Temporarily added
				setScheduleAddDate(counselorAddScheduleByHandParamVO.getToAddDate());
			}
		};
		R<StudentDTO> student = studentClient.getStudentByNo(counselorAddScheduleByHandParamVO.getStudentNo()); // Get student details based on student number
		if (student == null || student.getData() == null || student.getData().getId() == null) {
			throw new ServiceException("获取不到学生的信息");
		}
		// The student's campus must be set and be one the counselor manages
		if (StrUtil.isBlank(student.getData().getCampus())) {
			throw new ServiceException("学生校区为空");
		}
		// Campus ids are compared as strings because the student's campus is a string. A counselor
		// campus id of 12 matches only the student campus "12", not "012".
		if (!counselorVO.getCounselorCampuses().stream().map(CounselorCampus::getCampusId).distinct().map(campus -> {
			return String.valueOf(campus);
		}).collect(Collectors.toList()).contains(student.getData().getCampus())) {
			throw new ServiceException("学生的校区不在咨询师可管理的校区范围内");
		}
		// Only one manually added record per student and day
		Integer repeatCount = baseMapper.countCounselorAddStuConsultationToday(counselorVO.getId(), student.getData().getId(), DateUtil.format(counselorAddScheduleByHandParamVO.getToAddDate(), "yyyy-MM-dd"));
		if (repeatCount > 0) {
			throw new ServiceException("当前咨询师今天已经添加过该学生的会谈纪录，不可再次添加");
		}
		scheduling.setCounselorId(counselorVO.getId());
		// The campus string has just matched the string form of a counselor campus id, so it
		// parses back to a Long.
		scheduling.setCampusId(Long.valueOf(student.getData().getCampus()));
		// The key is generated before saving so the application below can point to the schedule
		// through it.
		Long pkId = PkGeneratorUtil.INSTANCE.generatePrimaryKey(new Scheduling());
		scheduling.setId(pkId);
		StuApply stuApply = new StuApply() {
			{
				setScheduleId(pkId);
				setStudentId(student.getData().getId());
				setApplyStatus(ConsultStuApplyEnum.PASS.getStatusCode());
				setCheckUser(counselorVO.getId());
				setCheckTime(LocalDateTime.now());
				setIsDeleted(0);
				setCreateUser(counselorVO.getId());
				setCreateTime(new Date());
			}
		};
		// The schedule is saved before the application that references it. The transaction rolls
		// both back on any Exception or Error.
		this.save(scheduling);
		stuApplyService.save(stuApply);
		return true;
	}


	// Get the referral detail of a visitor consultation record
	@Override
	public SchedulingVO selectVisitorsConsultationRecordsReferralDetail(Long scheduleId) {
		return baseMapper.selectVisitorsConsultationRecordsReferralDetail(scheduleId);
	}


	// Get the weeks of the given month
	@Override
	public Map<Integer, Map<Integer, LocalDate>> getCurrentMonthWeekData(Integer year, Integer month) {
		return MonthWeekUtil.INSTANCE.getCurrentMonthWeeks(year, month);
	}

	// Query student basic information by student name
	@Override
	public List<SimpleStudentDetailVO> searchStudentSimpleDetailByName(String studentName, Long campusId) {
		return baseMapper.searchStudentSimpleDetailByName(studentName, campusId);
	}


	// Recursively collect the history records along the referral chain
	private void cycleObtainReferralHistoryApplys(List<SchedulingVO> schedulingVOS, Long counselorId, Long studentId, LocalDate scheduleDate, Boolean isReferralCheckSearch) {
		// Finds the referral that brought the student to this counselor. With a schedule date,
		// only referrals created by 23:59:59 of that day count; for example, 2024-03-05 becomes
		// 2024-03-05 23:59:59.
		SchedulingVO schedulingVO = baseMapper.searchReferalToCounselorOfStudent(
				new SchedulingVO() {
					{
						setStuReferral(new StuReferralVO());
						getStuReferral().setCounselorId(counselorId);
						setStudentId(studentId);
						// Only a true flag is forwarded. Null and false both leave the field
						// unset.
						if (isReferralCheckSearch != null && isReferralCheckSearch) {
							setIsReferralCheckSearch(isReferralCheckSearch);
						}
						if (scheduleDate != null) {
							getStuReferral().setCreateTime(DateUtil.parse(scheduleDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) + " 23:59:59", "yyyy-MM-dd HH:mm:ss"));
						}
					}
				}
		);
		// No referral found ends the walk and leaves the list unchanged.
		if (schedulingVO != null && schedulingVO.getId() != null) {
			// Looks up referrals from the referring counselor to other counselors, relative to the
			// referral found above. Only the first result is used below.
			List<SchedulingVO> otherCounselorReferrals = baseMapper.searchReferalToOtherCounselorOfStudent(
					new SchedulingVO() {
						{
							setStuReferral(new StuReferralVO());
							getStuReferral().setCounselorId(counselorId);
							setCounselorId(schedulingVO.getCounselorId());
							setStudentId(studentId);
							getStuReferral().setCreateTime(schedulingVO.getStuReferral().getCreateTime());
						}
					}
			);
			// Builds the time window of the referring counselor's records. It ends at the moment
			// of the referral to this counselor and, when an earlier referral away exists, starts
			// at that referral.
			SchedulingVO schedulingVOParam = new SchedulingVO() {
				{
					setCounselorId(schedulingVO.getCounselorId());
					setStudentId(studentId);
					setEndDateParam(schedulingVO.getStuReferral().getCreateTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
					Calendar cEnd = Calendar.getInstance();
					cEnd.setTime(schedulingVO.getStuReferral().getCreateTime());
					// Hour and minute are not zero-padded: 09:05 becomes "9:5".
					setEndTime(cEnd.get(Calendar.HOUR_OF_DAY) + ":" + cEnd.get(Calendar.MINUTE));
					if (otherCounselorReferrals != null && otherCounselorReferrals.size() > 0) {
						setStartDateParam(otherCounselorReferrals.get(0).getStuReferral().getCreateTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
						Calendar cStart = Calendar.getInstance();
						cStart.setTime(otherCounselorReferrals.get(0).getStuReferral().getCreateTime());
						setStartTime(cStart.get(Calendar.HOUR_OF_DAY) + ":" + cStart.get(Calendar.MINUTE));
					}
				}
			};
			// The window's records are added before deciding whether to go further back.
			schedulingVOS.addAll(baseMapper.searchStudentHistoryApplys(schedulingVOParam));
			// No earlier referral from another counselor: follow the chain further back from the referring counselor
			if (otherCounselorReferrals == null || otherCounselorReferrals.size() <= 0) {
				// The original schedule date stays as the cutoff at every level. The flag is
				// dropped to false for the deeper levels.
				cycleObtainReferralHistoryApplys(schedulingVOS, schedulingVO.getCounselorId(), studentId, scheduleDate, false);
			}
		}
	}
}
