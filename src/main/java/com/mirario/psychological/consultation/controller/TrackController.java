/*
 * Exposes HTTP endpoints under /track for follow-up records of key students: loading a record for
 * editing, saving, paging by key student, updating, removing, and viewing a counselling result.
 * Local records go through ITrackService. Editing data is enriched with the student's profile from
 * IStudentClient, and counselling results come from IScheduleResultClient, but only when the
 * problematical-students configuration is enabled. Required fields are checked with Hutool Assert
 * inside each try, so a missing value becomes an IllegalArgumentException that buildR turns into
 * the response.
 */
package com.mirario.psychological.consultation.controller;

import cn.hutool.core.lang.Assert;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.newcapec.basedata.feign.IStudentClient;
import com.mirario.psychological.consultation.config.PsychologicalConsultationConfigUtil;
import com.mirario.psychological.consultation.entity.Track;
import com.mirario.psychological.consultation.feign.IScheduleResultClient;
import com.mirario.psychological.consultation.service.ITrackService;
import com.mirario.psychological.consultation.vo.ScheduleResultProblematicalStudentsVO;
import com.mirario.psychological.consultation.vo.TrackVO;
import com.mirario.psychological.consultation.vo.param.TrackRecordPageParamVO;
import com.mirario.psychological.consultation.vo.result.TrackDetailForUpdateResultVO;
import com.mirario.psychological.consultation.vo.result.TrackRecordPageResultVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @说明 跟踪记录表 控制器
 */
@RestController
@RequestMapping("/track")
@PreAuth("permissionAllV2()")
@AllArgsConstructor
@Api(value = "跟踪记录表", tags = "跟踪记录表接口")
public class TrackController extends BladeController implements IControllerCommon {

	/**
	 * @说明 跟踪记录表服务
	 */
	private ITrackService trackService;

	/**
	 * @说明 心理咨询结果服务
	 */
	private IScheduleResultClient scheduleResultClient;

	/**
	 * @说明 学生信息服务
	 */
	private IStudentClient studentClient;

//------------------------------------------ 跟踪记录基础接口 ------------------------------------------

	/**
	 * @说明 重点学生管理-获取跟踪记录基本信息-修改使用 跟踪记录表
	 * @param trackId
	 * @return
	 */
	@ApiLog("重点学生管理-获取跟踪记录基本信息-修改使用 跟踪记录表")
	@GetMapping("/searchTrackById")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "重点学生管理-获取跟踪记录基本信息-修改使用", notes = "传入trackId")
    public R<TrackDetailForUpdateResultVO> searchTrackById(String trackId) {
    	try {
    		// A non-numeric or null trackId makes Long.valueOf throw before the service is called,
    		// and the catch handles it.
    		TrackVO trackVO = trackService.selectTrackForUpdate(Long.valueOf(trackId));
    		// A missing record, or one without an id, still yields a success response carrying an
    		// empty result object rather than an error.
    		return R.data(
    				(trackVO == null || trackVO.getId() == null) ? new TrackDetailForUpdateResultVO() : new TrackDetailForUpdateResultVO(){
						{
							// The anonymous subclass fills the result in an instance initializer,
							// so the student lookup below runs as the object is built, inside the
							// try block.
							setTrackVO(trackVO);
							// A null getStudentsVO() causes a NullPointerException here, which is
							// caught below.
							setStudentDTO(
									studentClient.getStudentById(String.valueOf(trackVO.getStudentsVO().getStudentId()))
											.getData()
							);
						}
					});
    	} catch (Exception e) {
    		return buildR(e);
    	}
    }

	/**
	 * @说明 重点学生管理-新增跟踪记录 跟踪记录表
	 * @param trackVO
	 * @return
	 */
	@ApiLog("重点学生管理-新增跟踪记录 跟踪记录表")
	@PostMapping("/save")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "重点学生管理-新增跟踪记录", notes = "传入trackVO")
    public R save(@Valid @RequestBody TrackVO trackVO) {
    	try {
    		// Save requires the key-student id, a non-empty list of attention types, the attention
    		// level, the remove-attention flag and the record date; any gap stops the save before
    		// the service runs.
    		Assert.notNull(trackVO);
    		Assert.notNull(trackVO.getProStuId());
    		Assert.notEmpty(trackVO.getTrackAttentions());
    		Assert.notNull(trackVO.getAttentionLevel());
    		Assert.notNull(trackVO.getRemoveAttention());
    		Assert.notNull(trackVO.getRecordDate());

    		// R.status reports only whether saveTrackRecord returned true; no created id is sent
    		// back.
    		return R.status(trackService.saveTrackRecord(trackVO));
    	} catch (Exception e) {
    		return buildR(e);
    	}
    }

	/**
	 * @说明 重点学生管理-跟踪记录分页 跟踪记录表
	 * @param trackRecordPageParamVO
	 * @param query
	 * @return
	 */
	@ApiLog("重点学生管理-跟踪记录分页 跟踪记录表")
    @GetMapping("/pageTrackByStudentsId")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "重点学生管理-跟踪记录分页", notes = "传入trackRecordPageParamVO")
    public R<IPage<TrackRecordPageResultVO>> list(TrackRecordPageParamVO trackRecordPageParamVO, Query query) {
    	try {
    		// Paging without a key-student id is refused, so records are always listed for one
    		// student at a time.
    		Assert.notNull(trackRecordPageParamVO.getProStuId());
            // Condition.getPage turns the Query into the MyBatis-Plus page that the service fills
            // with TrackRecordPageResultVO rows.
            return R.data(trackService.selectStudentsTrackPageByCondition(Condition.getPage(query), trackRecordPageParamVO));
        } catch (Exception e) {
    		return buildR(e);
    	}
    }

	/**
	 * @说明 重点学生管理-跟踪记录详情查看（心理咨询） 跟踪记录表
	 * @param scheduleResultId
	 * @return
	 */
	@ApiLog("重点学生管理-跟踪记录详情查看（心理咨询） 跟踪记录表")
	@GetMapping("/searchPsychologicalConsulationResultById")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "重点学生管理-跟踪记录详情查看（心理咨询）", notes = "传入trackRecordPageParamVO")
	public R<ScheduleResultProblematicalStudentsVO> searchPsychologicalConsulationResultById(String scheduleResultId) {
		try {
			// Same gate as the student psychological detail: with the configuration disabled, the
			// remote counselling service is never called.
			if(!PsychologicalConsultationConfigUtil.INSTANCE.getProblematicalStudentsConfiguration().getEnable()) {
				throw new RuntimeException("请先开启重点学生管理对接心理咨询中心的开关");
			}
			// The remote R is passed back unchanged, including its own failure status and message.
			return scheduleResultClient.selectScheduleResultByIdForProblematicalStudentsByStudentId(Long.valueOf(scheduleResultId));
		} catch (Exception e) {
			return buildR(e);
		}
	}

	/**
	 * @说明 重点学生管理-修改跟踪记录 跟踪记录表
	 * @param trackVO
	 * @return
	 */
	@ApiLog("重点学生管理-修改跟踪记录 跟踪记录表")
	@PostMapping("/updateTrackById")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "重点学生管理-修改跟踪记录", notes = "传入trackVO")
    public R updateTrackById(@Valid @RequestBody TrackVO trackVO) {
    	try {
    		// Update checks only the id and a non-empty attention list. Level, flag and date are
    		// not asserted here, unlike in save.
    		Assert.notNull(trackVO.getId());
    		Assert.notEmpty(trackVO.getTrackAttentions());

            return R.status(trackService.updateTrackById(trackVO));
        } catch (Exception e) {
    		return buildR(e);
    	}
    }

	/**
	 * @说明 重点学生管理-删除跟踪记录 跟踪记录表
	 * @param track
	 * @return
	 */
	@PostMapping("/removeTrackById")
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "重点学生管理-删除跟踪记录", notes = "传入trackId")
    public R removeTrackById(@Valid @RequestBody Track track) {
    	try {
    		// The body is bound to the Track entity, so only its id is used. A body without an id
    		// fails here before any removal is attempted.
    		Assert.notNull(track);
    		Assert.notNull(track.getId());

    		// longValue converts the entity's id to the primitive long that removeTrackById takes.
    		return R.status(trackService.removeTrackById(track.getId().longValue()));
    	} catch (Exception e) {
    		return buildR(e);
    	}
	}

}
