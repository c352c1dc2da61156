/*
 * Implements the counselor service on MyBatis-Plus: read queries go straight to the mapper, while
 * the admin-only write paths (manual add, Excel import, update, removal) keep three things in
 * step. Those are the counselor row, its campus link rows through the campus service, and the
 * psychology_teacher role granted to the matching teacher user through the remote user client.
 * Each write path first checks that the caller is a counselor admin and looks up the caller's own
 * counselor record, whose id becomes the creator or updater id. Each runs in a transaction rolled
 * back on any Exception or Error. Scheduling counts guard campus removal on update, schedule and
 * referral counts guard counselor removal, and a final method builds import-template helper rows
 * from the sex dictionary and the available campuses.
 */
package com.mirario.psychological.consultation.service.impl;

import cn.hutool.core.lang.Assert;

import com.alibaba.csp.sentinel.util.StringUtil;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.newcapec.basedata.entity.Teacher;
import com.newcapec.basedata.feign.ITeacherClient;
import com.mirario.psychological.consultation.entity.Counselor;
import com.mirario.psychological.consultation.entity.CounselorCampus;
import com.mirario.psychological.consultation.entity.Scheduling;
import com.mirario.psychological.consultation.enums.CounselorAddTypeEnum;
import com.mirario.psychological.consultation.excel.template.CounselorExportTemplate;
import com.mirario.psychological.consultation.excel.template.CounselorImportTemplate;
import com.mirario.psychological.consultation.mapper.CounselorMapper;
import com.mirario.psychological.consultation.service.ICounselorCampusService;
import com.mirario.psychological.consultation.service.ICounselorService;
import com.mirario.psychological.consultation.service.ISchedulingService;
import com.mirario.psychological.consultation.util.ApplicationContextUtil;
import com.mirario.psychological.consultation.util.CounselorCommonUtil;
import com.mirario.psychological.consultation.util.CounselorRoleUtil;
import com.mirario.psychological.consultation.vo.BaseAreasVO;
import com.mirario.psychological.consultation.vo.CounselorVO;
import com.mirario.psychological.consultation.vo.TeacherIdentityVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import org.apache.commons.lang.StringUtils;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springblade.system.cache.SysCache;
import org.springblade.system.entity.Dict;
import org.springblade.system.feign.IDictClient;
import org.springblade.system.user.feign.IUserClient;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 咨询师服务实现类
 */
@Service
@AllArgsConstructor
public class CounselorServiceImpl extends ServiceImpl<CounselorMapper, Counselor> implements ICounselorService {

    /**
     * Collaborators filled in by the Lombok all-args constructor; the campus and scheduling
     * services hold the link and schedule data, and the three clients reach dictionary, user-role
     * and teacher data outside this service.
     */
    private ICounselorCampusService counselorCampusService;
    private ISchedulingService schedulingService;
    private IDictClient dictClient;
    private IUserClient userClient;
    private ITeacherClient teacherClient;

    @Override
    public IPage<CounselorVO> selectCounselorPage(IPage<CounselorVO> page, CounselorVO counselor) {
        // The mapper query receives the page object as well as the filter, and its rows become the
        // page's records.
        return page.setRecords(baseMapper.selectCounselorPage(page, counselor));
    }

    @Override
    public Counselor selectCounselorById(Long id) {
        // A row that exists but is soft-deleted (isDeleted equal to 1) is reported as null, the
        // same as a missing row, so callers only need a null check.
        Counselor counserlor = getById(id);
        if (counserlor == null || counserlor.getIsDeleted() == 1) {
            return null;
        } else {
            return counserlor;
        }
    }

    @Override
    public Counselor getCounselorByUserAccount(String userAccount) {
        return baseMapper.getCounselorByUserAccount(userAccount);
    }

    @Override
    public CounselorVO getCounselorWithCampusByUserAccount(String userAccount) {
        return baseMapper.getCounselorDetailWithCampusByUserAccount(userAccount);
    }

    @Override
    public TeacherIdentityVO getUserIdentity() {
        String userAccount = AuthUtil.getUserAccount();
        Counselor counselor = getCounselorByUserAccount(userAccount);
        TeacherIdentityVO teacherIdentityVO = new TeacherIdentityVO() {{
            // The caller counts as a counselor only when a counselor row with a non-null id is
            // found for the logged-in account; admin status is checked separately and
            // independently.
            setCounselor((counselor == null || counselor.getId() == null) ? false : true);
            setCounselorAdmin(CounselorRoleUtil.INSTANCE.isCounselorAdmin());
        }};
        return teacherIdentityVO;
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = {Error.class, Exception.class})
    public boolean saveCounselor(CounselorVO counselorVO) {
        // The name, sex and comma-separated campus id string are required; Hutool's Assert throws
        // before any database work when one is null or empty.
        Assert.notNull(counselorVO);
        Assert.notEmpty(counselorVO.getCounselorName());
        Assert.notEmpty(counselorVO.getSex());
        Assert.notEmpty(counselorVO.getCounserCampusIds());

        // Only counselor admins may add; the check comes before any write, so a rejected call
        // changes nothing.
        if(!CounselorRoleUtil.INSTANCE.isCounselorAdmin()){
            throw new RuntimeException("当前用户不是管理员角色，不可以进行操作");
        }
        // The admin's own counselor record, if any, supplies the creator id; an admin with no
        // counselor row leaves creator ids null for now.
        Counselor counselorDb = this.getCounselorByUserAccount(AuthUtil.getUserAccount());

        // The staff number is optional, but when given it must not already belong to a counselor
        // that is not deleted; soft-deleted counselors with the same number do not block the
        // insert.
        if (StringUtils.isNotBlank(counselorVO.getCounselorNo())) {
            Counselor counselor = this.getOne(Wrappers.<Counselor>query().lambda().eq(Counselor::getCounselorNo, counselorVO.getCounselorNo()).eq(Counselor::getIsDeleted, 0));
            if (null != counselor && counselor.getId() != null) {
                throw new RuntimeException("教工号(" + counselorVO.getCounselorNo() + ")已有对应的咨询师信息，不可重复添加");
            }
        }

        Counselor counselorToSave = new Counselor();
        counselorToSave.setCounselorName(counselorVO.getCounselorName());
        counselorToSave.setCounselorNo(counselorVO.getCounselorNo());
        counselorToSave.setCounselorDesc(counselorVO.getCounselorDesc());
        counselorToSave.setSex(counselorVO.getSex());
        counselorToSave.setCounselorPortrait(counselorVO.getCounselorPortrait());
        counselorToSave.setAddType(CounselorAddTypeEnum.BY_HAND.getStatusCode());
        // Manual entries are tagged with the by-hand add type, which separates them from rows
        // written by saveByImport.
        counselorToSave.setCreateUser(null == counselorDb ? null : counselorDb.getId());
        counselorToSave.setCreateTime(new Date());
        counselorToSave.setIsDeleted(0);

        this.save(counselorToSave);

        // The campus id string is split on commas and null or zero ids are dropped, so "4,0,7"
        // links the new counselor to campuses 4 and 7 only; the id used here is the one save has
        // just filled in.
        counselorCampusService.saveCounselorCampus(counselorToSave.getId(), Func.toLongList(",", counselorVO.getCounserCampusIds()).stream()
                .filter(i -> {
                    if (i == null || i == 0) {
                        return false;
                    } else {
                        return true;
                    }
                }).collect(Collectors.toList()), null == counselorDb ? null : counselorDb.getId());

        // When the admin had no counselor row before the insert, the lookup is repeated; if a row
        // now exists, its id is written back as creator on the new counselor and its campus links
        // through the shared fill method also used by the import path.
        if (null == counselorDb) {
            counselorDb = this.getCounselorByUserAccount(AuthUtil.getUserAccount());
            if (null != counselorDb && counselorDb.getId() != null) {
                Map<String, Object> param = new HashMap<>();
                param.put("counselorIds", new ArrayList<Long>() {{
                    add(counselorToSave.getId());
                }});
                param.put("createUser", counselorDb.getId());
                baseMapper.fillCreateUserForImportCounselor(param);
                counselorCampusService.fillCreateUserForImportCounselor(param);
            }
        }


        // A role is granted only when a staff number was given; without one the counselor is
        // stored but no user gains the psychology_teacher role.
        if (StringUtils.isNotBlank(counselorVO.getCounselorNo())) {

            String counselorRoleId = SysCache.getRoleIdByAlias("psychology_teacher");
            if (StringUtils.isBlank(counselorRoleId)) {
                throw new RuntimeException("咨询师角色(psychology_teacher)数据不存在");
            }

            // 新增咨询师，当前添加人员必须有教师信息，有则进行角色设置，否则报错
            R<Teacher> teacherR = teacherClient.getTeacherByNo(counselorVO.getCounselorNo());
            // A missing teacher for the staff number throws, and because of the rollback settings
            // the counselor and campus rows inserted above are undone too.
            if (null == teacherR || null == teacherR.getData() || teacherR.getData().getId() == null) {
                throw new RuntimeException("咨询师[" + counselorVO.getCounselorNo() + "]的教师信息不存在");
            } else {
                userClient.addRoleIdByUserId(counselorRoleId, teacherR.getData().getId());
            }

        }

        return true;
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = {Error.class, Exception.class})
    public boolean saveCounselorByImport(List<CounselorImportTemplate> counselorImportTemplates, BladeUser user) {
        // The import path takes the user explicitly instead of reading the current login, checking
        // admin rights and the creator record against that user.
        if(!CounselorRoleUtil.INSTANCE.isCounselorAdmin(user)){
            throw new RuntimeException("当前用户不是管理员角色，不可以进行操作");
        }
        Counselor counselorDb = this.getCounselorByUserAccount(user.getAccount());
        // Collects the id of every counselor inserted by saveByImport, in row order, so the later
        // back-fill can target exactly the rows from this import.
        List<Long> counselorIds = new Vector<>();
        for (CounselorImportTemplate i : counselorImportTemplates) {
            this.saveByImport(i, null == counselorDb ? null : counselorDb.getId(), counselorIds);
        }
        // Same back-fill as the manual add: only when the importer had no counselor row at the
        // start, now has one, and at least one row was imported, the importer's id is set as
        // creator on all imported counselors and campus links.
        if (null == counselorDb) {
            counselorDb = this.getCounselorByUserAccount(user.getAccount());
            if (null != counselorDb && counselorDb.getId() != null && counselorIds != null && counselorIds.size() > 0) {
                Map<String, Object> param = new HashMap<>();
                param.put("counselorIds", counselorIds);
                param.put("createUser", counselorDb.getId());
                baseMapper.fillCreateUserForImportCounselor(param);
                counselorCampusService.fillCreateUserForImportCounselor(param);
            }
        }
        return true;
    }

    @Override
    public List<BaseAreasVO> getCampusByCounselor() {
        Counselor counselor = CounselorCommonUtil.INSTANCE.getCounselorByUserAccount(AuthUtil.getUserAccount());
        // Throws when no counselor record is found, or when the record has no id and the caller is
        // not an admin; otherwise the campuses are listed for the record's id.
        if (null == counselor || (counselor.getId() == null && !CounselorRoleUtil.INSTANCE.isCounselorAdmin())) {
            throw new RuntimeException("当前登录用户不是咨询师，不可以进行操作");
        }
        return baseMapper.getCampusByCounselor(counselor.getId());
    }

    @Override
    public List<CounselorExportTemplate> searchCounselorForExport(CounselorVO counselorVO) {
        // The optional comma-separated id filter is parsed into a list, dropping null, zero and
        // negative values, so "-2,0,9" leaves only 9; a blank string leaves the id list as it was.
        if (StringUtils.isNotBlank(counselorVO.getCounselorIdsParam())) {
            counselorVO.setCounselorIds(Func.toLongList(",", counselorVO.getCounselorIdsParam()).stream().filter(i -> {
                if (i == null || i == 0 || i.longValue() <= 0) {
                    return false;
                } else {
                    return true;
                }
            }).collect(Collectors.toList()));
        }

        return baseMapper.searchCounselorForExport(counselorVO);
    }

    @Override
    public List<Counselor> getAllCounselors() {
        // Returns only counselors that are not deleted, newest creation time first.
        return list(Wrappers.<Counselor>query().lambda().eq(Counselor::getIsDeleted, 0).orderByDesc(Counselor::getCreateTime));
    }

    /**
     * Inserts one imported counselor with the import add type and no portrait, links it to the
     * template's campus ids and grants the role to the template's teacher id; the new id is
     * appended to the caller's list.
     */
    private boolean saveByImport(CounselorImportTemplate counselorImportTemplate, Long createUserId, List<Long> counselorIds) {
        Counselor counselorToSave = new Counselor();
        counselorToSave.setCounselorName(counselorImportTemplate.getCounselorName());
        counselorToSave.setCounselorNo(counselorImportTemplate.getCounselorNo());
        counselorToSave.setCounselorDesc(counselorImportTemplate.getCounselorDesc());
        counselorToSave.setSex(counselorImportTemplate.getSexCode());
        counselorToSave.setCounselorPortrait(null);
        counselorToSave.setAddType(CounselorAddTypeEnum.IMPORT.getStatusCode());
        counselorToSave.setCreateUser(createUserId);
        counselorToSave.setCreateTime(new Date());
        counselorToSave.setIsDeleted(0);

        this.save(counselorToSave);
        counselorIds.add(counselorToSave.getId());

        counselorCampusService.saveCounselorCampus(counselorToSave.getId(), counselorImportTemplate.getCampusIds(), createUserId);

        // 批量导入时，新增角色
        String counselorRoleId = SysCache.getRoleIdByAlias("psychology_teacher");
        if (StringUtils.isBlank(counselorRoleId)) {
            throw new RuntimeException("咨询师角色(psychology_teacher)数据不存在");
        }
        // Unlike the manual add, the role is granted on every imported row, using the teacher id
        // already on the template rather than a lookup by staff number.
        userClient.addRoleIdByUserId(counselorRoleId, counselorImportTemplate.getTeacherId());

        return true;
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = {Error.class, Exception.class})
    public boolean updateCounselor(CounselorVO counselorVO) {
        Assert.notNull(counselorVO);
        Assert.notNull(counselorVO.getId());

        if(!CounselorRoleUtil.INSTANCE.isCounselorAdmin()){
            throw new RuntimeException("当前用户不是管理员角色，不可以进行操作");
        }

        // 检查咨询师Id是否存在和有效
        Counselor counselorSelected = this.selectCounselorById(counselorVO.getId());
        if (null == counselorSelected || counselorSelected.getId() == null) {
            throw new RuntimeException("系统中未查询到该咨询师的信息");
        }

        Counselor counselorDb = this.getCounselorByUserAccount(AuthUtil.getUserAccount());

        // 先处理校区：
        // 判断校区是否为空，如果是空，就直接更新其他内容，如果不为空，则需要判断是否需要删除校区
        // 判断需要删除校区的逻辑：获取该咨询师已有的校区和已有的排班数据，如果咨询师的一个校区在排班数据中存在，则该校区不可以删除
        // 如果校区可以删除，则将该咨询师的无效校区全部逻辑删除，然后插入有效的新增校区
        List<Long> counselorCampusParam = Func.toLongList(",", counselorVO.getCounserCampusIds()).stream().filter(i -> {
            if (i == null || i == 0) {
                return false;
            } else {
                return true;
            }
        }).collect(Collectors.toList());
        // The campus id string is filtered as in saveCounselor; when nothing valid remains, the
        // existing campus links are left untouched and only the counselor fields are updated.
        if (null != counselorCampusParam && counselorCampusParam.size() > 0) {
            List<CounselorCampus> counselorCampuses = counselorCampusService.selectCounselorCampusByCounselorId(counselorVO.getId());
            // 要逻辑删除的咨询师校区Id
            List<Long> toRemoveCounselorCampus = new Vector<>();
            // 要新增的咨询师校区
            List<CounselorCampus> toAddCounselorCampus = new Vector<>();
            // Each current link whose campus is missing from the request is marked for removal,
            // but any schedule for this counselor on that campus aborts the whole update with an
            // error naming the campus.
            for (CounselorCampus campus : counselorCampuses) {
                if (!counselorCampusParam.contains(campus.getCampusId())) {
                    // 获取校区下的排班数量，如果大于0，则需要抛出错误

                    Integer scheduleCount = schedulingService.countCounselorScheduleCountWithCampusId(new Scheduling() {{
                        setCounselorId(counselorVO.getId());
                        setCampusId(campus.getCampusId());
                    }});
                    if (scheduleCount > 0) {
                        throw new RuntimeException("咨询师(" + counselorSelected.getCounselorName() + ")已有校区(" + schedulingService.getAreaDetail(campus.getCampusId()).getAreaName() + ")的排班数据，不可以删除改校区");
                    }
                    toRemoveCounselorCampus.add(campus.getId());
                }
            }
            // With no current links, every requested campus becomes a new link.
            if (counselorCampuses.size() == 0) {
                for (Long campusIdParam : counselorCampusParam) {
                    toAddCounselorCampus.add(new CounselorCampus() {{
                        setCounselorId(counselorVO.getId());
                        setCampusId(campusIdParam);
                        setCreateUser(null == counselorDb ? null : counselorDb.getId());
                        setCreateTime(new Date());
                        setIsDeleted(0);
                    }});
                }
            } else {
                // For each requested campus the inner loop scans the current links, stops on a
                // match before the last one, and adds a new link only when the last one is reached
                // without a match. Example: current campuses 3 and 5 with request "5,7" adds
                // nothing for 5, which matches at the last link, adds 7, and removes 3 if it has
                // no schedules.
                for (Long campusIdParam : counselorCampusParam) {
                    for (int i = 0; i < counselorCampuses.size(); i++) {
                        if (i == counselorCampuses.size() - 1) {
                            if (campusIdParam.longValue() != counselorCampuses.get(i).getCampusId().longValue()) {
                                toAddCounselorCampus.add(new CounselorCampus() {{
                                    setCounselorId(counselorVO.getId());
                                    setCampusId(campusIdParam);
                                    setCreateUser(null == counselorDb ? null : counselorDb.getId());
                                    setCreateTime(new Date());
                                    setIsDeleted(0);
                                }});
                            }
                        } else {
                            if (campusIdParam.longValue() != counselorCampuses.get(i).getCampusId().longValue()) {
                                continue;
                            } else {
                                break;
                            }
                        }
                    }
                }
            }

            // Removals are logical deletes by link id and run before the new links are saved in a
            // batch.
            if (null != toRemoveCounselorCampus && toRemoveCounselorCampus.size() > 0) {
                counselorCampusService.logicalRemoveByIds(new HashMap<String, Object>() {{
                    put("updateUserId", null == counselorDb ? null : counselorDb.getId());
                    put("ids", toRemoveCounselorCampus);
                }});
            }

            if (null != toAddCounselorCampus && toAddCounselorCampus.size() > 0) {
                counselorCampusService.saveBatch(toAddCounselorCampus);
            }

        }


        // The counselor row is rewritten from the request and stamped with the updater and the
        // time; it is explicitly kept not deleted.
        this.updateById(new Counselor() {{
            setId(counselorVO.getId());
            setCounselorNo(counselorVO.getCounselorNo());
            setCounselorName(counselorVO.getCounselorName());
            setCounselorDesc(counselorVO.getCounselorDesc());
            setCounselorPortrait(counselorVO.getCounselorPortrait());
            setSex(counselorVO.getSex());
            setUpdateUser(null == counselorDb ? null : counselorDb.getId());
            setUpdateTime(new Date());
            setIsDeleted(0);
        }});

        // Role changes follow the old and new staff numbers. Old set and new blank removes the old
        // role; old blank and new set adds it; both set removes then re-adds even when the number
        // is unchanged; both blank does nothing.
        boolean removeOldCounselorFlag = false;
        boolean addNewCounselorFlag = false;
        if (StringUtil.isBlank(counselorVO.getCounselorNo())) {
            // 如果未添加教工号，就要处理是否应该删除原先的角色的问题
            if (StringUtils.isNotBlank(counselorSelected.getCounselorNo())) {
                removeOldCounselorFlag = true;
            }
        } else {
            if (StringUtils.isBlank(counselorSelected.getCounselorNo())) {
                addNewCounselorFlag = true;
            } else {
                // 不需要判断教工号是否变化，直接删除原角色，重新添加
                removeOldCounselorFlag = true;
                addNewCounselorFlag = true;
            }
        }

        // The role id is required before any role change and is looked up even when both flags are
        // false, so a missing role aborts the update either way.
        String counselorRoleId = SysCache.getRoleIdByAlias("psychology_teacher");
        if (StringUtils.isBlank(counselorRoleId)) {
            throw new RuntimeException("咨询师角色(psychology_teacher)数据不存在");
        }

        // Removal runs before adding, so when old and new numbers point to the same teacher the
        // role ends up granted, not revoked.
        if (removeOldCounselorFlag) {
            R<Teacher> teacherROld = teacherClient.getTeacherByNo(counselorSelected.getCounselorNo());
            if (null == teacherROld || null == teacherROld.getData() || teacherROld.getData().getId() == null) {
                throw new RuntimeException("咨询师[" + counselorSelected.getCounselorNo() + "]的教师信息不存在");
            } else {
                userClient.removeRoleIdByUserId(counselorRoleId, teacherROld.getData().getId());
            }
        }
        if (addNewCounselorFlag) {
            R<Teacher> teacherRNew = teacherClient.getTeacherByNo(counselorVO.getCounselorNo());
            if (null == teacherRNew || null == teacherRNew.getData() || teacherRNew.getData().getId() == null) {
                throw new RuntimeException("咨询师[" + counselorVO.getCounselorNo() + "]的教师信息不存在");
            } else {
                userClient.addRoleIdByUserId(counselorRoleId, teacherRNew.getData().getId());
            }
        }


        return true;
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = {Error.class, Exception.class})
    public boolean removeCounselors(List<Long> toLongList) {

        if(!CounselorRoleUtil.INSTANCE.isCounselorAdmin()){
            throw new RuntimeException("当前用户不是管理员角色，不可以进行操作");
        }
        Counselor counselorDb = this.getCounselorByUserAccount(AuthUtil.getUserAccount());
        // Counselors are removed one at a time in list order; the first one that fails throws, and
        // the database changes for earlier ids in the list are rolled back as well.
        for (Long id : toLongList) {
            this.logicalRemoveById(id, null == counselorDb? null : counselorDb.getId());
        }
        return true;
    }

    private void logicalRemoveById(Long counselorId, Long updateUserId) {
        // 要在删除前检查该咨询师是否有排班数据或转介数据，有的话需要提前报错，不允许删除

        CounselorVO counselorVO = baseMapper.selectCounselorDetail(counselorId);
        // The detail query supplies the schedule and referral counts checked below; a missing
        // counselor is an error, not a silent skip.
        if (null == counselorVO || counselorVO.getId() == null) {
            throw new RuntimeException("咨询师信息不存在");
        } else {
            // Any assigned schedule or any referral blocks removal, and the message names the
            // counselor by staff number and name.
            if (counselorVO.getScheduleCount().intValue() > 0) {
                throw new RuntimeException("咨询师（" + counselorVO.getCounselorNo() + "/" + counselorVO.getCounselorName() + "）已有分配的排班数据，不可删除");
            }
            if (counselorVO.getReferralCount().intValue() > 0) {
                throw new RuntimeException("咨询师（" + counselorVO.getCounselorNo() + "/" + counselorVO.getCounselorName() + "）已有被转介的数据，不可删除");
            }
            // Campus links are logically removed before the counselor row, both stamped with the
            // same updater id.
            counselorCampusService.logicalRemoveByCounselorId(new HashMap<String, Object>() {{
                put("updateUserId", updateUserId);
                put("counselorId", counselorId);
            }});

            baseMapper.logicalRemoveById(new HashMap<String, Object>() {{
                put("updateUserId", updateUserId);
                put("counselorId", counselorId);
            }});

            // The role is revoked only when the counselor had a staff number, by finding the
            // teacher for that number; a missing teacher throws and rolls the removal back.
            if(StringUtils.isNotBlank(counselorVO.getCounselorNo())){

                String counselorRoleId = SysCache.getRoleIdByAlias("psychology_teacher");
                if (StringUtils.isBlank(counselorRoleId)) {
                    throw new RuntimeException("咨询师角色(psychology_teacher)数据不存在");
                }

                R<Teacher> teacherR = teacherClient.getTeacherByNo(counselorVO.getCounselorNo());
                if (null == teacherR || null == teacherR.getData() || teacherR.getData().getId() == null) {
                    throw new RuntimeException("咨询师[" + counselorVO.getCounselorNo() + "]的教师信息不存在");
                } else {
                    userClient.removeRoleIdByUserId(counselorRoleId, teacherR.getData().getId());
                }
            }

        }

    }

    @Override
    public List<Counselor> getCounselorsByCampus(Long campusId) {
        return baseMapper.getCounselorsByCampus(campusId);
    }

    @Override
    public List<Counselor> selectReferralCounselors(Long studentId) {
        // The student's campus id is looked up first and passed with the student id to the
        // referral counselor query.
        String campusId = baseMapper.selectStuCampusId(studentId);
        return baseMapper.selectReferralCounselors(studentId, campusId);
    }

    @Override
    public List<CounselorImportTemplate> getCounselorExcelImportHelp() {
        // 获取咨询师性别
        R<List<Dict>> sxresult = dictClient.getList("sex");
        // Sex options come from the "sex" dictionary; the entry whose key is "-1" is filtered out
        // so it never appears as a choice.
        List<Dict> sexes = sxresult.getData();
        // 无性别情况不要
        sexes = sexes.stream().filter(i -> {
            return !i.getDictKey().equals("-1");
        }).collect(Collectors.toList());

        // 获取可用校区
        List<BaseAreasVO> campus = ((ISchedulingService) ApplicationContextUtil.getBean(CounselorCommonUtil.INSTANCE.getBeanName(SchedulingServiceImpl.class))).getAvailableAreas();

        List<CounselorImportTemplate> templages = new Vector<>();
        int size = 0;
        // Row count is the larger of campus count plus one and sex count; the extra campus row
        // holds the note about comma separators. Example: 3 campuses and 2 sexes give 4 rows, with
        // names in rows 0 to 2, the note in row 3, and sex values in rows 0 and 1.
        if (campus.size() + 1 >= sexes.size()) {
            size = campus.size() + 1;
        } else {
            size = sexes.size();
        }
        for (int i = 0; i < size; i++) {
            CounselorImportTemplate template = new CounselorImportTemplate();
            // The campus column and the sex column fill independently by row index, so a row may
            // carry only one of them or, past both lists, stay empty.
            if (i < campus.size()) {
                template.setCounselorCampus(campus.get(i).getAreaName());
            } else if (i == campus.size()) {
                template.setCounselorCampus("注意：如果是多个校区，使用英文逗号分隔开");
            }

            if (i < sexes.size()) {
                template.setCounselorSex(sexes.get(i).getDictValue());
            }

            templages.add(template);
        }

        return templages;
    }
}
