/*
 * Service for student consultation-status records. It offers paged search, an id lookup that hides
 * soft-deleted rows, and a pass-through that lets the mapper finish a schedule result from a
 * parameter map.
 */
package com.mirario.psychological.consultation.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.mirario.psychological.consultation.entity.StuApplyCount;
import com.mirario.psychological.consultation.mapper.StuApplyCountMapper;
import com.mirario.psychological.consultation.service.IStuApplyCountService;
import com.mirario.psychological.consultation.vo.StuApplyCountVO;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 学生咨询状态表 服务实现类
 */
@Service
public class StuApplyCountServiceImpl extends ServiceImpl<StuApplyCountMapper, StuApplyCount> implements IStuApplyCountService {

    @Override
    public IPage<StuApplyCountVO> selectStuApplyCountPage(IPage<StuApplyCountVO> page, StuApplyCountVO stuApplyCount) {
        // The mapper fills the records for the given page object, which is returned with them set.
        return page.setRecords(baseMapper.selectStuApplyCountPage(page, stuApplyCount));
    }

    @Override
    public StuApplyCount selectStuApplyCountById(Long id) {
        StuApplyCount stuApplyCount =  getById(id);
        // A row with isDeleted equal to 1 is reported as null, the same as an unknown id.
        return stuApplyCount != null && stuApplyCount.getIsDeleted() != 1 ? stuApplyCount : null;
    }

    @Override
    public boolean finishScheduleResult(Map<String, Object> param) {
        // The map is passed through unchanged, and true is returned whatever the mapper affected.
        baseMapper.finishScheduleResult(param);
        return true;
    }
}
