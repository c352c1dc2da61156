/*
 * Records a counselor's referral of a student to an outside organization for one schedule slot,
 * along with any attached files. submitThirdReferral runs its checks in order. The logged-in
 * account must map to a counselor, the student must have a finished appointment in that schedule,
 * the schedule must belong to this counselor, and no approved internal referral may exist for it.
 * Only then does it insert the referral row and batch-insert its files, all within one
 * transaction. getThirdReferralDetailByScheduleId reads the stored referral back through the
 * mapper.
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
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 咨询学生第三方转介 服务实现类
 * </p>
 *
 */
@Service
@AllArgsConstructor
public class StuThirdReferralServiceImpl extends ServiceImpl<StuThirdReferralMapper, StuThirdReferral> implements IStuThirdReferralService {
    /**
     * Both collaborators are injected through the Lombok all-args constructor. The first supplies
     * the appointment and internal-referral checks; the second stores attachments.
     */
    private IStuReferralService stuReferralService;
    private IThirdReferralFileService thirdReferralFileService;

    /**
     * Rolling back on Error as well as Exception means a failure while saving the files also
     * removes the referral row inserted just before.
     */
    @Transactional(
            rollbackFor = {Error.class, Exception.class}
    )
    @Override
    public boolean submitThirdReferral(StuThirdReferralVO stuThirdReferralVO) {
        // 校验当前登录用户是否是咨询师
        final Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        if (counselor == null || counselor.getId() == null) {
            throw new RuntimeException("当前登录用户不是咨询师，不可以进行操作");
        }

        // 查询该学生在这次排班中已完成的预约，不存在则不可以转介
        final Scheduling scheduling = stuReferralService.selectFinishedSchedulingByScheduleIdAndStudent(new HashMap<String, Object>() {{
            put("scheduleId", stuThirdReferralVO.getScheduleId());
            put("studentId", stuThirdReferralVO.getStudentId());
        }});
        if (scheduling == null || scheduling.getId() == null) {
            throw new RuntimeException("当前学生没有该排班记录的已经完成的预约信息");
        }
        // 校验是不是当前登录人的排班
        if (counselor.getId().longValue() != scheduling.getCounselorId().longValue()) {
            throw new RuntimeException("该排班记录的咨询师不是当前登录的用户");
        }
        // 检查转介记录里是否有审核通过的，有的话说明已经被转介给了其他咨询师，不可以再转介给第三方
        final int referalCount = stuReferralService.count(Wrappers.<StuReferral>lambdaQuery().eq(StuReferral::getScheduleId, stuThirdReferralVO.getScheduleId()).eq(StuReferral::getIsDeleted, Integer.valueOf(0)).eq(StuReferral::getReferralStatus, ConsultStuReferralEnum.PASS.getStatusCode()));
        if (referalCount > 0) {
            throw new ServiceException("当前学生已被转介给其他咨询师，不可再转介给第三方");
        }

        // The key is generated before saving so the same value can be stamped onto each attachment
        // as its thirdReferralId.
        final Long pkId = PkGeneratorUtil.INSTANCE.generatePrimaryKey(new StuThirdReferral());
        this.save(new StuThirdReferral() {{
            setId(pkId);
            setScheduleId(stuThirdReferralVO.getScheduleId());
            setThirdOrgName(stuThirdReferralVO.getThirdOrgName());
            setSituationDescription(stuThirdReferralVO.getSituationDescription());
            setCreateUser(counselor.getId());
            setCreateTime(new Date());
            setIsDeleted(0);
        }});

        if (CollUtil.isNotEmpty(stuThirdReferralVO.getThirdReferralFiles())) {
            // Attachments without both a non-blank name and a non-blank URL are dropped silently.
            // If every one is dropped, no batch insert is issued.
            final List<ThirdReferralFile> toSaveFiles = stuThirdReferralVO.getThirdReferralFiles().stream().filter(file -> StrUtil.isNotBlank(file.getFileName()) && StrUtil.isNotBlank(file.getFileUrl())).collect(Collectors.toList());
            if (CollUtil.isNotEmpty(toSaveFiles)) {
                // The caller's file objects are modified in place, receiving the new referral id,
                // the creator and the creation time before insert.
                toSaveFiles.forEach(file -> {
                    file.setThirdReferralId(pkId);
                    file.setCreateUser(counselor.getId());
                    file.setCreateTime(new Date());
                    file.setIsDeleted(0);
                });
                thirdReferralFileService.saveBatch(toSaveFiles);
            }
        }
        return true;
    }

    @Override
    public StuThirdReferralVO getThirdReferralDetailByScheduleId(Long scheduleId) {
        // No query is built here; the mapper's own statement for the schedule id produces the
        // detail view object.
        return this.baseMapper.getThirdReferralDetailByScheduleId(scheduleId);
    }
}
