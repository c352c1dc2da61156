/*
 * Manages the links between counselors and campuses. It covers paged and by-id lookup, and logical
 * removal by ids or by counselor, where the parameter map goes straight to the mapper. It also
 * creates one link per campus in a batch and fills in the creator on imported rows afterwards.
 */
package com.mirario.psychological.consultation.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.mirario.psychological.consultation.entity.CounselorCampus;
import com.mirario.psychological.consultation.mapper.CounselorCampusMapper;
import com.mirario.psychological.consultation.service.ICounselorCampusService;
import com.mirario.psychological.consultation.vo.CounselorCampusVO;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.springframework.stereotype.Service;

/**
 *  服务实现类
 *
 */
@Service
public class CounselorCampusServiceImpl extends ServiceImpl<CounselorCampusMapper, CounselorCampus> implements ICounselorCampusService {

	@Override
	public IPage<CounselorCampusVO> selectCounselorCampusPage(IPage<CounselorCampusVO> page,
			CounselorCampusVO counselorCampus) {
		return page.setRecords(baseMapper.selectCounselorCampusPage(page, counselorCampus));
	}

	@Override
	public CounselorCampus selectCounselorCampusById(Long id) {
		CounselorCampus counselorCampus = this.getById(id);
		// A row flagged isDeleted = 1 is returned as null, the same as a missing id.
		return counselorCampus != null && counselorCampus.getIsDeleted() != 1? counselorCampus : null;
	}

	@Override
	public void logicalRemoveByIds(Map<String, Object> params) {
		baseMapper.logicalRemoveByIds(params);
	}

	@Override
	public void logicalRemoveByCounselorId(Map<String, Object> params) {
		baseMapper.logicalRemoveByCounselorId(params);
	}

	@Override
	public boolean saveCounselorCampus(Long counselorId, List<Long> campusIds, Long createUser) {
		// A null or empty campusIds saves nothing but still returns true, and duplicate ids each
		// produce their own row. Example: counselor 8 with campuses [1, 2] inserts two rows, each
		// with creator createUser and isDeleted 0.
		if (campusIds != null && campusIds.size() > 0) {
			List<CounselorCampus> dataToSave = new Vector<>();
			campusIds.stream().forEach(campusId -> {
				dataToSave.add(
					new CounselorCampus() {{
						this.setCounselorId(counselorId);
						this.setCampusId(campusId);
						this.setCreateUser(createUser);
						this.setCreateTime(new Date());
						this.setIsDeleted(0);
				}});
			});
			this.saveBatch(dataToSave);
		}
		// Returns true whatever saveBatch reports.
		return true;
	}
	

	@Override
	public List<CounselorCampus> selectCounselorCampusByCounselorId(Long counselorId) {
		return baseMapper.selectCounselorCampusByCounselorId(counselorId);
	}

	@Override
	public boolean fillCreateUserForImportCounselor(Map<String, Object> params) {
		//导入后的填充创建者信息，因为导入是以批量方式插入的，所以要记得更新
		baseMapper.fillCreateUserForImportCounselor(params);
		// Always true, because the mapper's result is not checked.
		return true;
	}
}
