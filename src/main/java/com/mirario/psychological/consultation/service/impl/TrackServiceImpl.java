/*
 * Keeps a student's tracking records and the key-student row consistent. Saving, updating and
 * removing a record each run in one transaction. Each writes the record, its attached files and
 * its attention points, and may then rewrite the student's track status and attention level. It
 * may also push the attention types to the student-attention service through
 * TrackAttentionType2StudentsAttentionTypeUtil. Update and remove first load the stored detail and
 * refuse records whose source is the psychological consultation center, while paging and detail
 * lookups pass straight to the mapper.
 */
package com.mirario.psychological.consultation.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.psychological.consultation.entity.Students;
import com.mirario.psychological.consultation.entity.Track;
import com.mirario.psychological.consultation.entity.TrackAttention;
import com.mirario.psychological.consultation.entity.TrackFile;
import com.mirario.psychological.consultation.enums.ProblematicStudentTrackSourceTypeEnum;
import com.mirario.psychological.consultation.enums.ProblematicStudentTrackStatusEnum;
import com.mirario.psychological.consultation.enums.ProblematicTrackRemoveAttentionEnum;
import com.mirario.psychological.consultation.mapper.TrackMapper;
import com.mirario.psychological.consultation.service.IStuAttentionService;
import com.mirario.psychological.consultation.service.IStudentsService;
import com.mirario.psychological.consultation.service.ITrackAttentionService;
import com.mirario.psychological.consultation.service.ITrackFileService;
import com.mirario.psychological.consultation.service.ITrackService;
import com.mirario.psychological.consultation.util.ParamBuildUtil;
import com.mirario.psychological.consultation.util.TrackAttentionType2StudentsAttentionTypeUtil;
import com.mirario.psychological.consultation.vo.TrackVO;
import com.mirario.psychological.consultation.vo.param.TrackRecordPageParamVO;
import com.mirario.psychological.consultation.vo.result.SimpleTrackDetailForCheckResultVO;
import com.mirario.psychological.consultation.vo.result.TrackDetailForCheckResultVO;
import com.mirario.psychological.consultation.vo.result.TrackRecordPageResultVO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.stream.Collectors;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.utils.BeanUtil;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @description: 跟踪记录实现类
 */
@Service
public class TrackServiceImpl extends BasicServiceImpl<TrackMapper, Track> implements ITrackService {

	/**
	 * Set only by the constructor at the end of the class, together with the other three services;
	 * it also supplies the student row whose current track status the save step compares against.
	 */
	private final IStudentsService studentsService;

	private ITrackFileService trackFileService;

	private ITrackAttentionService trackAttentionService;

	private IStuAttentionService stuAttentionService;

	@Override
	public IPage<TrackVO> selectTrackPage(IPage<TrackVO> page, TrackVO track) {
		return page.setRecords(this.baseMapper.selectTrackPage(page, track));
	}

	/**
	 * Rolls back on any Exception or Error, not only unchecked ones, so a failure in any later
	 * batch insert or update undoes the saved track, its files and its attentions together.
	 */
	@Transactional(readOnly = false, rollbackFor = {Exception.class, Error.class})
	@Override
	public boolean saveTrackRecord(TrackVO trackVO) {
		//校验当前跟踪记录是否为重点学生的
		Students students = this.studentsService.selectStudentsById(trackVO.getProStuId());
		// The check runs before any write, so an unknown student id throws without touching the
		// database.
		if (students == null || students.getId() == null) {
			throw new RuntimeException("未查询到重点学生的信息");
		} else {
			//保存当前跟踪记录
			Track track = new Track(){{
				// The source type is fixed to tutor-added, which is what later lets update and
				// remove accept this record.
				setProStuId(trackVO.getProStuId());
				setAttentionLevel(trackVO.getAttentionLevel());
				setConversationRecord(trackVO.getConversationRecord());
				setObserveRecord(trackVO.getObserveRecord());
				setPerceptionRecord(trackVO.getPerceptionRecord());
				setReferralRecord(trackVO.getReferralRecord());
				setRecordDate(trackVO.getRecordDate());
				setRemoveAttention(trackVO.getRemoveAttention());
				setSourceType(ProblematicStudentTrackSourceTypeEnum.TUTOR_ADD.getTypeCode());
				setCreateTime(new Date());
				setCreateUser(AuthUtil.getUserId());
				setIsDeleted(0);
			}};
			// Saving assigns the generated id to track, and the file and attention rows below read
			// it as their parent key, so this must come before them.
			this.save(track);
			//保存文件信息
			if (trackVO.getTrackFiles() != null && trackVO.getTrackFiles().size() > 0) {
				List<TrackFile> trackFiles = new Vector<>();
				trackVO.getTrackFiles().forEach(trackFile -> {
					trackFiles.add(new TrackFile(){{
						setProTrackId(track.getId());
						setFileUrl(trackFile.getFileUrl());
						setFileName(trackFile.getFileName());
						setCreateTime(new Date());
						setCreateUser(AuthUtil.getUserId());
						setIsDeleted(0);
					}});
				});
				this.trackFileService.saveBatch(trackFiles);
			}
			//插入问题关注点表，插入重点学生关注点表
			List<TrackAttention> trackAttentions = new Vector<>();
			// Every attention type becomes a new row under the new track, and this same list of
			// saved rows is later passed to the sync step.
			trackVO.getTrackAttentions().forEach(trackAtt -> {
				trackAttentions.add(new TrackAttention(){{
					setTrackId(track.getId());
					setAttentionType(trackAtt.getAttentionType());
					setCreateTime(new Date());
					setCreateUser(AuthUtil.getUserId());
					setIsDeleted(0);
				}});
			});
			this.trackAttentionService.saveBatch(trackAttentions);
			//更新重点学生信息
			this.studentsService.updateById(new Students(){{
				// Status changes only on a transition: remove-attention while tracking sets
				// normal, and keep while normal sets tracking; e.g. keep while already tracking
				// leaves the status unset, so only the level and audit fields are supplied.
				setId(students.getId());
				//重点学生跟踪状态的变更，判断是否需要更改该生的跟踪状态
				if (trackVO.getRemoveAttention().equals(ProblematicTrackRemoveAttentionEnum.REMOVE.getCode())
						&& students.getTrackStatus().equals(ProblematicStudentTrackStatusEnum.TRACKING.getStatusCode())) {
					setTrackStatus(ProblematicStudentTrackStatusEnum.NORMAL.getStatusCode());
				} else if (trackVO.getRemoveAttention().equals(ProblematicTrackRemoveAttentionEnum.KEEP.getCode())
						&& students.getTrackStatus().equals(ProblematicStudentTrackStatusEnum.NORMAL.getStatusCode())) {
					setTrackStatus(ProblematicStudentTrackStatusEnum.TRACKING.getStatusCode());
				}
				setAttentionLevel(trackVO.getAttentionLevel());
				setUpdateUser(AuthUtil.getUserId());
				setUpdateTime(new Date());
				setIsDeleted(0);
			}});
			//关注点映射
			TrackAttentionType2StudentsAttentionTypeUtil.INSTANCE.sync(trackAttentions, this.stuAttentionService, students.getId());
			return true;
		}
	}

	@Override
	public IPage<TrackRecordPageResultVO> selectStudentsTrackPageByCondition(IPage<TrackRecordPageResultVO> page,
			TrackRecordPageParamVO trackRecordPageParamVO) {
		return page.setRecords(this.baseMapper.selectStudentsTrackPageByCondition(page, trackRecordPageParamVO));
	}

	/**
	 * Same rollback rule as saving; the detail is read before any write so that both checks can
	 * abort with nothing changed.
	 */
	@Transactional(readOnly = false, rollbackFor = {Exception.class, Error.class})
	@Override
	public boolean updateTrackById(TrackVO trackVO) {
		//查询当前跟踪记录的详情
		TrackDetailForCheckResultVO trackDetail = this.searchTrackDeatailById(trackVO.getId());
		if (trackDetail == null || trackDetail.getId() == null) {
			throw new RuntimeException("查询不到该跟踪记录的信息");
		} else {
			//当前跟踪记录是否为心理咨询中心推送的，如果是不可以修改
			if (trackDetail.getSourceType().equals(
					ProblematicStudentTrackSourceTypeEnum.PSYCHOLOGICAL_CONSULTATION_CENTER_ADD.getTypeCode())) {
				// Records pushed by the consultation center cannot be edited here, and the throw
				// happens before the update call.
				throw new RuntimeException("当前跟踪记录是心理咨询中心推送的，不可以修改");
			}
			//更新记录表
			this.updateById(new Track(){{
				setId(trackDetail.getId());
				setAttentionLevel(trackVO.getAttentionLevel());
				setConversationRecord(trackVO.getConversationRecord());
				setObserveRecord(trackVO.getObserveRecord());
				setPerceptionRecord(trackVO.getPerceptionRecord());
				setReferralRecord(trackVO.getReferralRecord());
				// The record date is only set when supplied, while the other content fields are
				// set from the request unconditionally.
				if (trackVO.getRecordDate() != null) {
					setRecordDate(trackVO.getRecordDate());
				}
				setRemoveAttention(trackVO.getRemoveAttention());
				setUpdateUser(AuthUtil.getUserId());
				setUpdateTime(new Date());
				setIsDeleted(0);
			}});
			//跟踪文件处理
			if (trackVO.getTrackFiles() != null) {
				if (trackVO.getTrackFiles().size() <= 0) {
					//逻辑删除当前跟踪记录下的所有跟踪文件
					this.trackFileService.logicalRemoveByTrackId(new HashMap<String, Long>() {{
						put("updateUser", AuthUtil.getUserId());
						put("trackId", trackDetail.getId());
					}});
				} else {
					//跟踪文件id集合
					List<Long> existIds = new Vector<>();
					//待插入的跟踪文件集合
					List<TrackFile> toSaveList = new Vector<>();
					//待删除的id集合
					List<Long> toRemoveIds = new Vector<>();
					// Entries without an id are new uploads to insert, and entries with an id mark
					// stored files to keep; e.g. stored ids 1, 2, 3 and a request of [1, 3, new]
					// give one insert and the removal of id 2.
					trackVO.getTrackFiles().stream().forEach(trackFile -> {
						if (trackFile.getId() == null) {
							toSaveList.add(new TrackFile(){{
								setProTrackId(trackDetail.getId());
								setFileUrl(trackFile.getFileUrl());
								setFileName(trackFile.getFileName());
								setCreateUser(AuthUtil.getUserId());
								setCreateTime(new Date());
								setIsDeleted(0);
							}});
						} else {
							existIds.add(trackFile.getId());
						}
					});
					// Stored files whose ids are absent from the kept list are collected for
					// logical removal.
					if (trackDetail.getTrackFiles() != null) {
						trackDetail.getTrackFiles().stream().forEach(trackFile -> {
							if (!existIds.contains(trackFile.getId())) {
								toRemoveIds.add(trackFile.getId());
							}
						});
					}
					if (toRemoveIds != null && toRemoveIds.size() > 0) {
						this.trackFileService.logicalRemoveByIds(new HashMap<String, Object>() {{
							put("updateUser", AuthUtil.getUserId());
							put("ids", toRemoveIds);
						}});
					}
					if (toSaveList != null && toSaveList.size() > 0) {
						this.trackFileService.saveBatch(toSaveList);
					}
				}
			}
			//跟踪记录关注点处理
			Integer count = this.baseMapper.countTrackBeforeRemovedTrackCreateTime(new HashMap<String, Object>() {{
				put("proStuId", trackDetail.getProStuId());
				put("createTime", trackDetail.getCreateTime());
			}});
			// Attentions and student fields are only rewritten when the mapper counts no other
			// track of this student relative to this record's creation time; otherwise the edit
			// changes the record and its files alone.
			if (count.intValue() <= 0) {
				//跟踪记录关注点id集合
				List<Long> trackExistIds = new Vector<>();
				//待插入的跟踪记录关注点集合
				List<TrackAttention> trackToSaveList = new Vector<>();
				//待删除的跟踪记录关注点id集合
				List<Long> trackToRemoveIds = new Vector<>();
				// Attention points use the same id diff as files: new entries are inserted, and
				// stored ones missing from the request are logically removed.
				trackVO.getTrackAttentions().stream().forEach(trackAttention -> {
					if (trackAttention.getId() == null) {
						trackToSaveList.add(new TrackAttention(){{
							setTrackId(trackDetail.getId());
							setAttentionType(trackAttention.getAttentionType());
							setCreateUser(AuthUtil.getUserId());
							setCreateTime(new Date());
							setIsDeleted(0);
						}});
					} else {
						trackExistIds.add(trackAttention.getId());
					}
				});
				if (trackDetail.getTrackAttentions() != null) {
					trackDetail.getTrackAttentions().stream().forEach(trackAttention -> {
						if (!trackExistIds.contains(trackAttention.getId())) {
							trackToRemoveIds.add(trackAttention.getId());
						}
					});
				}
				if (trackToRemoveIds != null && trackToRemoveIds.size() > 0) {
					this.trackAttentionService.logicalRemoveByIds(new HashMap<String, Object>() {{
						put("updateUser", AuthUtil.getUserId());
						put("ids", trackToRemoveIds);
					}});
				}
				if (trackToSaveList != null && trackToSaveList.size() > 0) {
					this.trackAttentionService.saveBatch(trackToSaveList);
				}
				//更新重点学生信息
				this.studentsService.updateById(new Students(){{
					// Same transition rule as saving, but compared against the student loaded with
					// the track detail rather than a fresh query.
					setId(trackDetail.getStudents().getId());
					//重点学生跟踪状态的变更，判断是否需要更改该生的跟踪状态
					if (trackVO.getRemoveAttention().equals(ProblematicTrackRemoveAttentionEnum.REMOVE.getCode())
							&& trackDetail.getStudents().getTrackStatus().equals(ProblematicStudentTrackStatusEnum.TRACKING.getStatusCode())) {
						setTrackStatus(ProblematicStudentTrackStatusEnum.NORMAL.getStatusCode());
					} else if (trackVO.getRemoveAttention().equals(ProblematicTrackRemoveAttentionEnum.KEEP.getCode())
							&& trackDetail.getStudents().getTrackStatus().equals(ProblematicStudentTrackStatusEnum.NORMAL.getStatusCode())) {
						setTrackStatus(ProblematicStudentTrackStatusEnum.TRACKING.getStatusCode());
					}
					setAttentionLevel(trackVO.getAttentionLevel());
					setUpdateUser(AuthUtil.getUserId());
					setUpdateTime(new Date());
					setIsDeleted(0);
				}});
				//映射
				TrackAttentionType2StudentsAttentionTypeUtil.INSTANCE.sync(
						trackVO.getTrackAttentions().stream().map(attention -> BeanUtil.copyProperties(attention, TrackAttention.class)).collect(Collectors.toList()) ,
						this.stuAttentionService,
						trackDetail.getStudents().getId());
			}
			return true;
		}
	}

	@Override
	public Track selectTrackById(Long id) {
		Track track = this.getById(id);
		// A missing row and a row flagged deleted (isDeleted 1) both yield null.
		if (track == null || 1 == track.getIsDeleted().intValue()) {
			return null;
		}
		return track;
	}

	@Override
	public TrackDetailForCheckResultVO searchTrackDeatailById(Long trackId) {
		return this.baseMapper.searchTrackDeatailById(trackId);
	}

	@Transactional(readOnly = false, rollbackFor = {Exception.class, Error.class})
	@Override
	public boolean removeTrackById(Long trackId) {
		//查询当前跟踪记录的信息
		SimpleTrackDetailForCheckResultVO track = this.searchSimpleTrackDeatailById(trackId);
		if (track == null || track.getId() == null) {
			throw new RuntimeException("未查询到追踪记录的信息");
		} else {
			// Same consultation-center guard as updating, checked before any removal.
			if (track.getSourceType().equals(ProblematicStudentTrackSourceTypeEnum.PSYCHOLOGICAL_CONSULTATION_CENTER_ADD.getTypeCode())) {
				throw new RuntimeException("当前跟踪记录是心理咨询中心推送的，不可以修改");
			}
			// One map built from the track id and current user is reused for all three logical
			// removals below, so the record, its files and its attentions are stamped with the
			// same updater.
			Map<String, Long> param = ParamBuildUtil.INSTANCE.buildTrackIdAndUpdateUserParam(track.getId(), AuthUtil.getUserId());
			//更改跟踪记录为逻辑删除
			this.baseMapper.removeTrackById(param);
			//更改跟踪文件为逻辑删除
			this.trackFileService.logicalRemoveByTrackId(param);
			//更改关注点为逻辑删除
			this.trackAttentionService.logicalRemoveByTrackId(param);
			//统计该生相对被删除跟踪记录创建时间的其余跟踪记录数，决定是否需要修改重点学生的信息
			Integer count = this.baseMapper.countTrackBeforeRemovedTrackCreateTime(new HashMap<String, Object>(){{
				put("proStuId", track.getProStuId());
				put("createTime", track.getCreateTime());
			}});
			// Only when no other track is counted relative to the removed one's creation time is
			// the student rebuilt from the latest remaining record; when none remains, the student
			// row stays as it was.
			if (count.intValue() <= 0) {
				//最新的一条跟踪记录详情
				TrackDetailForCheckResultVO trackDetailResultVO = this.baseMapper.selectLastTrackDetail(track.getProStuId());
				if (trackDetailResultVO != null) {
					//更新重点学生信息
					this.studentsService.updateById(new Students(){{
						setId(trackDetailResultVO.getProStuId());
						// Unlike save and update, the status comes straight from that record's
						// remove flag without comparing the current status; e.g. a latest record
						// with KEEP always yields TRACKING.
						if (trackDetailResultVO.getRemoveAttention().equals(ProblematicTrackRemoveAttentionEnum.REMOVE.getCode())) {
							setTrackStatus(ProblematicStudentTrackStatusEnum.NORMAL.getStatusCode());
						} else if (trackDetailResultVO.getRemoveAttention().equals(ProblematicTrackRemoveAttentionEnum.KEEP.getCode())) {
							setTrackStatus(ProblematicStudentTrackStatusEnum.TRACKING.getStatusCode());
						}
						setAttentionLevel(trackDetailResultVO.getAttentionLevel());
						setUpdateUser(AuthUtil.getUserId());
						setUpdateTime(new Date());
						setIsDeleted(0);
					}});
					//映射
					TrackAttentionType2StudentsAttentionTypeUtil.INSTANCE.sync(
							trackDetailResultVO.getTrackAttentions().stream().map(attention -> BeanUtil.copyProperties(attention, TrackAttention.class)).collect(Collectors.toList()) ,
							this.stuAttentionService,
							trackDetailResultVO.getProStuId());
				}
			}
			return true;
		}
	}

	@Override
	public SimpleTrackDetailForCheckResultVO searchSimpleTrackDeatailById(Long trackId) {
		return this.baseMapper.searchSimpleTrackDeatailById(trackId);
	}

	@Override
	public TrackVO selectTrackForUpdate(Long trackId) {
		return this.baseMapper.selectTrackForUpdate(trackId);
	}

	@Transactional(readOnly = false, rollbackFor = {Exception.class, Error.class})
	@Override
	public boolean modifyTrackAttentionLevel(Map<String, Object> param) {
		// The mapper's result is ignored; true is returned unless the statement throws, in which
		// case the transaction rolls back.
		this.baseMapper.modifyTrackAttentionLevel(param);
		return true;
	}

	@Override
	public Integer countTrackBeforePsy(Map<String, Object> param) {
		return this.baseMapper.countTrackBeforePsy(param);
	}

    /**
     * Constructor injection of all four services, which Spring supplies when it builds this bean.
     */
    public TrackServiceImpl(final IStudentsService studentsService, final ITrackFileService trackFileService,
			final ITrackAttentionService trackAttentionService, final IStuAttentionService stuAttentionService) {
        this.studentsService = studentsService;
        this.trackFileService = trackFileService;
        this.trackAttentionService = trackAttentionService;
        this.stuAttentionService = stuAttentionService;
    }

}
