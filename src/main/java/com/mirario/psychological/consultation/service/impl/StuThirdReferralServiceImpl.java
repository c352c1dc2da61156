/*
 * Records a counselor's referral of a student to an outside organisation, together with its
 * attachments, and reads one back by schedule. The submit path first resolves the logged-in
 * account to a counselor. It then confirms that a finished appointment links the given schedule
 * and student, and that this counselor owns the schedule. It rejects the request if an approved,
 * non-deleted internal referral already exists for the schedule. Only then does it insert the
 * referral row and the attachment rows in one transaction, so any exception or error rolls both
 * back.
 */
package com.mirario.psychological.consultation.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.mirario.psychological.consultation.entity.Counselor;
import com.mirario.psychological.consultation.entity.Scheduling;
import com.mirario.psychological.consultation.entity.StuReferral;
import com.mirario.psychological.consultation.entity.StuThirdReferral;
import com.mirario.psychological.consultation.entity.ThirdReferralFile;
import com.mirario.psychological.consultation.enums.ConsultStuReferralEnum;
import com.mirario.psychological.consultation.mapper.StuThirdReferralMapper;
import com.mirario.psychological.consultation.service.IStuReferralService;
import com.mirario.psychological.consultation.service.IStuThirdReferralService;
import com.mirario.psychological.consultation.service.IThirdReferralFileService;
import com.mirario.psychological.consultation.util.CounselorCommonUtil;
import com.mirario.psychological.consultation.util.PkGeneratorUtil;
import com.mirario.psychological.consultation.vo.StuThirdReferralVO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import org.springblade.core.log.exception.ServiceException;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.constant.BladeConstant;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 第三方转介 服务实现类
 */
@Service
@AllArgsConstructor
public class StuThirdReferralServiceImpl extends ServiceImpl<StuThirdReferralMapper, StuThirdReferral> implements IStuThirdReferralService {

    /**
     * Supplies the finished-appointment lookup and the internal-referral count that serve as
     * preconditions; both services are injected through the Lombok-generated constructor.
     */
    private IStuReferralService stuReferralService;
    /**
     * Persists the attachment rows linked to a new third-party referral.
     */
    private IThirdReferralFileService thirdReferralFileService;

    /**
     * 提交第三方转介表单
     * @param stuThirdReferralVO 第三方转介申请对象
     * @return 提交成功返回true
     */
    @Override
    @Transactional(rollbackFor = {Error.class, Exception.class})
    public boolean submitThirdReferral(StuThirdReferralVO stuThirdReferralVO) {
        // A null result, or a counselor without an id, means the caller is not a counselor and
        // leads to the exception in the last else branch.
        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        if(counselor != null && counselor.getId() != null){
            // The map keys must match the parameter names the lookup query reads; a null return
            // means no finished appointment ties this student to this schedule.
            Scheduling stuScheduling = stuReferralService.selectFinishedSchedulingByScheduleIdAndStudent(new HashMap<String, Object>() {{
                put("scheduleId", stuThirdReferralVO.getScheduleId());
                put("studentId", stuThirdReferralVO.getStudentId());
            }});
            if(stuScheduling != null && stuScheduling.getId() != null){
                // Compares primitive values because == on two Long objects tests identity, which
                // can be false for equal ids outside the small boxed-value cache.
                if(counselor.getId().longValue() == stuScheduling.getCounselorId().longValue()){
                    // Only approved (PASS) internal referrals block the request; pending, rejected
                    // or soft-deleted ones are not counted.
                    long referalCount = stuReferralService.count(Wrappers.<StuReferral>lambdaQuery()
                            .eq(StuReferral::getScheduleId, stuThirdReferralVO.getScheduleId())
                            .eq(StuReferral::getIsDeleted, BladeConstant.DB_NOT_DELETED)
                            .eq(StuReferral::getReferralStatus, ConsultStuReferralEnum.PASS.getStatusCode()));
                    if(referalCount > 0){
                        throw new ServiceException("当前学生已被转介给其他咨询师，不可再转介给第三方");
                    }else{
                        // The id is generated before the insert so the same value can be stamped
                        // on every attachment row before the batch save.
                        Long pkId =PkGeneratorUtil.INSTANCE.generatePrimaryKey(new StuThirdReferral());
                        save(new StuThirdReferral(){{
                            setId(pkId);
                            setScheduleId(stuThirdReferralVO.getScheduleId());
                            setThirdOrgName(stuThirdReferralVO.getThirdOrgName());
                            setSituationDescription(stuThirdReferralVO.getSituationDescription());
                            setCreateUser(counselor.getId());
                            setCreateTime(new Date());
                            setIsDeleted(BladeConstant.DB_NOT_DELETED);
                        }});
                        if(CollUtil.isNotEmpty(stuThirdReferralVO.getThirdReferralFiles())){
                            // Attachments without a non-blank name or URL are dropped silently;
                            // for example, three entries where one has a blank URL save two rows.
                            List<ThirdReferralFile> toSaveFiles = stuThirdReferralVO.getThirdReferralFiles().stream().filter(file -> StrUtil.isNotBlank(file.getFileName())&&StrUtil.isNotBlank(file.getFileUrl())).collect(Collectors.toList());
                            if(CollUtil.isNotEmpty(toSaveFiles)){
                                toSaveFiles.forEach(file -> {
                                    file.setThirdReferralId(pkId);
                                    file.setCreateUser(counselor.getId());
                                    file.setCreateTime(new Date());
                                    file.setIsDeleted(BladeConstant.DB_NOT_DELETED);
                                });
                                thirdReferralFileService.saveBatch(toSaveFiles);
                            }
                        }
                    }
                    // Reached only after every check has passed; each failing branch throws
                    // instead of returning false.
                    return true;
                }else{
                    throw new ServiceException("该排班记录的咨询师不是当前登录的用户");
                }
            }else{
                throw new ServiceException("当前学生没有该排班记录的已经完成的预约信息");
            }
        }else{
            throw new ServiceException("当前登录用户不是咨询师，不可以进行操作");
        }
    }

    /**
     * Read path with no preconditions: the mapper's query result for the schedule id is returned
     * unchanged.
     */
    @Override
    public StuThirdReferralVO getThirdReferralDetailByScheduleId(Long scheduleId) {
        return baseMapper.getThirdReferralDetailByScheduleId(scheduleId);
    }
}
