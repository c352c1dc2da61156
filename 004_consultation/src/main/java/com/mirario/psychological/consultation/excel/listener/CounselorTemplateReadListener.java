/*
 * Checks each row of a counselor import sheet and passes the accepted rows to the counselor
 * service for saving. The constructor fills three lookup tables once through afterInit: sex labels
 * to dict keys, campus names to area ids, and teacher numbers to teacher ids for the user's
 * tenant. verifyHandler checks each row against these tables and against stored counselors, and
 * writes the resolved ids back onto the row. saveDataBase receives the success list. afterInit
 * needs schedulingService, so the constructor assigns the services before calling it.
 */
package com.mirario.psychological.consultation.excel.listener;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.newcapec.basedata.cache.BaseCache;
import com.newcapec.basedata.entity.TeacherCache;
import com.newcapec.basedata.excel.listener.ExcelTemplateReadListenerNew;
import com.mirario.psychological.consultation.entity.Counselor;
import com.mirario.psychological.consultation.excel.template.CounselorImportTemplate;
import com.mirario.psychological.consultation.service.ICounselorService;
import com.mirario.psychological.consultation.service.ISchedulingService;
import com.mirario.psychological.consultation.vo.BaseAreasVO;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.springblade.core.mp.basic.BasicEntity;
import org.springblade.core.redis.cache.BladeRedisCache;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.tool.utils.Func;
import org.springblade.system.entity.Dict;
import org.springblade.system.feign.IDictClient;

public class CounselorTemplateReadListener extends ExcelTemplateReadListenerNew<CounselorImportTemplate> {

    private ISchedulingService schedulingService;
    private ICounselorService counselorService;
    /**
     * Maps the sex label written in the sheet to its dict key, because rows hold the label rather
     * than the code.
     */
    private Hashtable<String, String> sexes = new Hashtable<>();
    /**
     * Campus area name to area id; if two areas share a name, the later one overwrites the
     * earlier.
     */
    private Hashtable<String, Long> campuses = new Hashtable<>();
    /**
     * Teacher number to teacher id for the current tenant, used to accept a counselor number and
     * to resolve its teacherId.
     */
    private Hashtable<String, Long> teacherData = new Hashtable<>();

    public CounselorTemplateReadListener(BladeRedisCache redisCache
            , BladeUser user
            , IDictClient iDictClient
            , ISchedulingService schedulingService
            , ICounselorService counselorService) {
        super(redisCache, user, iDictClient);
        this.schedulingService = schedulingService;
        this.counselorService = counselorService;
        // Must run after the services are assigned, since afterInit calls schedulingService.
        this.afterInit();
    }

    @Override
    public String getRedisKeyPrefix() {
        return "system:counselor:" + user.getUserId();
    }

    @Override
    public void afterInit() {
        // 性别
        List<Dict> sexList = iDictClient.getList("sex").getData();
        sexList.stream().forEach(sex -> {
            // The entry keyed "-1" is left out, so that label is rejected as an invalid sex.
            if (!sex.getDictKey().equals("-1")) {
                sexes.put(sex.getDictValue(), sex.getDictKey());
            }
        });

        // 校区
        List<BaseAreasVO> campusList = schedulingService.getAvailableAreas();
        campusList.stream().forEach(campus -> campuses.put(campus.getAreaName(), campus.getId()));

        Map<String, TeacherCache> teacherCacheMap = BaseCache.getTeacherMapNoToTeacher(user.getTenantId());
        // A null or empty teacher map leaves teacherData empty, so every counselor number then
        // fails the teacher check.
        if (teacherCacheMap != null && !teacherCacheMap.isEmpty()) {
            teacherCacheMap.forEach((k, v) -> {
                teacherData.put(v.getTeacherNo(), v.getId());
            });
        }
    }

    @Override
    public boolean saveDataBase(List<CounselorImportTemplate> successList, BladeUser user) {
        counselorService.saveCounselorByImport(successList, user);
        // Returns true whatever the service does; only an exception from the service signals
        // failure.
        return true;
    }

    @Override
    public boolean verifyHandler(CounselorImportTemplate entity) {
        // The checks never stop early, so one row can collect messages for several fields at once.
        boolean isSuccess = true;

        // 姓名
        if (StringUtils.isBlank(entity.getCounselorName())) {
            setErrorMessage(entity, "[姓名]不能为空;");
            isSuccess = false;
        }

        // 教工号
        if (StringUtils.isBlank(entity.getCounselorNo())) {
            setErrorMessage(entity, "[教工号]不能为空;");
            isSuccess = false;
        } else {
            Counselor counselor = counselorService.getOne(Wrappers.<Counselor>query().lambda()
                    .eq(Counselor::getCounselorNo, entity.getCounselorNo())
                    .eq(BasicEntity::getIsDeleted, 0));
            // A non-deleted counselor with the same number rejects the row, but the teacher lookup
            // below still runs and may still set teacherId.
            if (counselor != null && counselor.getId() != null) {
                setErrorMessage(entity, "教工号(" + entity.getCounselorNo() + ")已有对应的咨询师信息;");
                isSuccess = false;
            }
            if (!teacherData.containsKey(entity.getCounselorNo())) {
                setErrorMessage(entity, "[教工号]不是有效的教工号;");
                isSuccess = false;
            } else {
                entity.setTeacherId(teacherData.get(entity.getCounselorNo()));
            }
        }

        // 性别
        if (StringUtils.isBlank(entity.getCounselorSex())) {
            setErrorMessage(entity, "[性别]不能为空;");
            isSuccess = false;
        } else if (!sexes.keySet().contains(entity.getCounselorSex())) {
            setErrorMessage(entity, "[性别]不正确;");
            isSuccess = false;
        } else {
            entity.setSexCode(sexes.get(entity.getCounselorSex()));
        }

        // 校区
        if (StringUtils.isBlank(entity.getCounselorCampus())) {
            setErrorMessage(entity, "[校区]不能为空;");
            isSuccess = false;
        } else {
            // Empty pieces are dropped, so "A,,B" gives ["A","B"].
            List<String> campusNames = Func.toStrList(",", entity.getCounselorCampus()).stream().filter(str -> !StringUtils.isBlank(str)).collect(Collectors.toList());
            List<Long> campusIds = new Vector<>();
            for (String campusName : campusNames) {
                // The first unknown name stops the loop, so for "A,X,B" with X unknown only A's id
                // is kept and still set below.
                if (!campuses.keySet().contains(campusName)) {
                    setErrorMessage(entity, "[校区]不正确;");
                    isSuccess = false;
                    break;
                }
                // Repeated names add one id, so "A,A" gives a single campus id.
                if (!campusIds.contains(campuses.get(campusName))) {
                    campusIds.add(campuses.get(campusName));
                }
            }
            entity.setCampusIds(campusIds);
        }

        return isSuccess;
    }
}
