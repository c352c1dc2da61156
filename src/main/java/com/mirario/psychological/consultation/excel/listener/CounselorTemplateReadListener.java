/*
 * Validates counselor rows read from an Excel import and hands the valid ones to ICounselorService
 * for saving. At construction it loads three lookup tables once: sex label to dict key, campus
 * name to id, and teacher number to teacher id. verifyHandler checks each row against these tables
 * and one database query, then writes the resolved codes and ids back onto the row. Rows that pass
 * reach saveDataBase as a batch.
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
import org.springblade.core.redis.cache.BladeRedis;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.tool.utils.Func;
import org.springblade.system.entity.Dict;
import org.springblade.system.feign.IDictClient;

public class CounselorTemplateReadListener extends ExcelTemplateReadListenerNew<CounselorImportTemplate> {
    private ISchedulingService schedulingService;
    private ICounselorService counselorService;
    /**
     * 性别
     */
    private Hashtable<String, String> sexes = new Hashtable() ;

    /**
     * Maps campus display name to area id; used to turn the comma-separated campus cell into ids.
     */
    private Hashtable<String, Long> campuses = new Hashtable() ;
    /**
     * Maps teacher number to teacher id for the current tenant; it stays empty if the tenant cache
     * returned nothing.
     */
    private Hashtable<String, Long> teacherData = new Hashtable() ;

    public CounselorTemplateReadListener(BladeRedis redisCache, BladeUser user, IDictClient iDictClient,
                                         ISchedulingService schedulingService, ICounselorService counselorService) {
        super(redisCache, user, iDictClient);
        this.schedulingService = schedulingService;
        this.counselorService = counselorService;
        // Called after super and after the field initializers have run, so the three tables
        // already exist when it fills them.
        afterInit();
    }

    public String getRedisKeyPrefix() {
        // The key prefix includes the importing user's id, so imports by different users get
        // distinct keys.
        return "system:counselor:" + user.getUserId();
    }

    public void afterInit() {
        List<Dict> sexList = iDictClient.getList("sex").getData();
        sexList.stream().forEach(sex->{
            // Entries keyed "-1" are left out of the lookup, so a row whose sex label matches such
            // an entry fails validation.
            if(!sex.getDictKey().equals("-1")){
                // The table is keyed by label (dict value) because the sheet holds labels; the
                // dict key is what gets stored on the row.
                sexes.put(sex.getDictValue(),sex.getDictKey());
            }
        });

        List<BaseAreasVO> campusList = this.schedulingService.getAvailableAreas();
        campusList.stream().forEach(campus->{
            // If two areas share a name, the later id overwrites the earlier one.
            campuses.put(campus.getAreaName(),campus.getId());
        });

        //获取租户下教工号到教师的映射
        Map<String, TeacherCache> teacherCacheMap = BaseCache.getTeacherMapNoToTeacher(user.getTenantId());
        // A missing or empty tenant map leaves teacherData empty, and then every teacher number
        // fails the validity check below.
        if (teacherCacheMap != null && !teacherCacheMap.isEmpty()) {
            teacherCacheMap.forEach((k,v)->{
                teacherData.put(v.getTeacherNo(),v.getId());
            });
        }

    }
    public boolean saveDataBase(List<CounselorImportTemplate> successList, BladeUser user) {
        // The service call's result is not inspected; true is returned whenever the call completes
        // without throwing.
        this.counselorService.saveCounselorByImport(successList,user);
        return true;
    }


    /**
     * Every check runs instead of stopping at the first failure, so one row can collect several
     * error messages; the row is valid only if no check cleared isSuccess.
     */
    @Override
    public boolean verifyHandler(CounselorImportTemplate entity) {
        //是否成功的标志
        boolean isSuccess = true;
        //验证内容
        //1.必填：姓名、教工号、性别、所属校区
        //2.教工号是否重复或已被选择为咨询师
        //3.性别是否存在于字典中
        //4.所属校区是否存在于校区列表中
        if(StringUtils.isBlank(entity.getCounselorName())){
            setErrorMessage(entity,"[姓名]不能为空;");
            isSuccess = false;
        }
        if(StringUtils.isBlank(entity.getCounselorNo())){
            setErrorMessage(entity,"[教工号]不能为空;");
            isSuccess = false;
        }else{
            // Only non-deleted counselors count, so a teacher whose counselor record was
            // soft-deleted can be imported again.
            Counselor counselor = this.counselorService.getOne(Wrappers.<Counselor>query().lambda().eq(Counselor::getCounselorNo, entity.getCounselorNo())
                    .eq(BasicEntity::getIsDeleted, 0)
            );
            if(counselor != null && counselor.getId() != null){
                setErrorMessage(entity,"教工号("+entity.getCounselorNo()+")已有对应的咨询师信息;");
                isSuccess = false;
            }
            // The teacher check runs even when a counselor already exists, and the teacher id is
            // set on the row whenever the number is known.
            if(!teacherData.containsKey(entity.getCounselorNo())){
                setErrorMessage(entity,"[教工号]不是有效的教工号;");
                isSuccess = false;
            }else{
                entity.setTeacherId(teacherData.get(entity.getCounselorNo()));
            }
        }
        if(StringUtils.isBlank(entity.getCounselorSex())){
            setErrorMessage(entity,"[性别]不能为空;");
            isSuccess = false;
        }else{
            // The label must match a dict value exactly; on a match, the corresponding dict key is
            // stored as sexCode.
            if(!sexes.keySet().contains(entity.getCounselorSex())){
                setErrorMessage(entity,"[性别]不正确;");
                isSuccess = false;
            }else{
                entity.setSexCode(sexes.get(entity.getCounselorSex()));
            }
        }
        if(StringUtils.isBlank(entity.getCounselorCampus())){
            setErrorMessage(entity,"[校区]不能为空;");
            isSuccess = false;
        }else{
            // Example: "A,,A,B" splits into A, empty, A, B; the blank is dropped, and the loop
            // below yields ids [idA, idB] because a repeated campus is added once.
            List<String> campusNames = Func.toStrList(",",entity.getCounselorCampus()).stream().filter(str->!StringUtils.isBlank(str)).collect(Collectors.toList());
            List<Long> campusIds = new Vector<>();
            for(String campusName:campusNames){
                if(!campuses.keySet().contains(campusName)){
                    setErrorMessage(entity,"[校区]不正确;");
                    isSuccess = false;
                    // The loop stops at the first unknown name, so campusIds holds only the ids
                    // found before it.
                    break;
                }else{
                    if(!campusIds.contains(campuses.get(campusName))){
                        campusIds.add(campuses.get(campusName));
                    }
                }
            }
            // campusIds is set even when validation failed; a cell holding only commas leaves it
            // empty without marking the row invalid.
            entity.setCampusIds(campusIds);
        }
        return isSuccess;
    }
}
