/*
 * Validates monthly-report rows from an Excel import and passes the valid ones to
 * IMonthlyReportService. The constructor loads the training_level dictionary once into a
 * label-to-entry table. verifyHandler checks two head-count sums and the training level of each
 * row, replacing the level label with its dict key. saveDataBase therefore hands coded rows to the
 * service.
 */
package com.mirario.psychological.consultation.excel.listener;

import com.newcapec.basedata.excel.listener.ExcelTemplateReadListenerV1;
import com.mirario.psychological.consultation.excel.template.MonthlyReportImportTemplate;
import com.mirario.psychological.consultation.service.IMonthlyReportService;

import java.util.Hashtable;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springblade.core.secure.BladeUser;
import org.springblade.system.entity.Dict;
import org.springblade.system.feign.IDictClient;

public class MonthlyReportTemplateReadListener extends ExcelTemplateReadListenerV1<MonthlyReportImportTemplate> {

    private IMonthlyReportService monthlyReportService;

    private IDictClient iDictClient;

    //培养层次
    private Hashtable<String, Dict> trainingLevelDict = new Hashtable<>() ;

    public MonthlyReportTemplateReadListener(BladeUser user, IMonthlyReportService monthlyReportService, IDictClient iDictClient) {
        super(user);
        this.iDictClient = iDictClient;
        this.monthlyReportService = monthlyReportService;
        // This must run after iDictClient is assigned, because afterInit reads it.
        afterInit();
    }
    public String getRedisKeyPrefix() {
        // Import keys are prefixed with the importing user's id.
        return "system:psychological-monthly-report:" + user.getUserId();
    }

    public void  afterInit() {
        //拼装数据，验证是否存在该dictValue对应培养层次
        List<Dict> problemTypes = iDictClient.getList("training_level").getData();
        problemTypes.stream().forEach(attentionType->{
            // The table is keyed by display label; if a label repeats, the last entry wins.
            trainingLevelDict.put(attentionType.getDictValue(),attentionType);
        });


    }


    /**
     * Empty hook; nothing runs when the import ends.
     */
    public void importEnd() {

    }
    public boolean saveDataBase(List<MonthlyReportImportTemplate> successList, BladeUser user) {
        // The service result is not checked; true is returned once the call completes without
        // throwing.
        this.monthlyReportService.selectMonthlyReportServiceByImport(successList,user);
        return true;
    }

    /**
     * Every check runs, so a row can gather several messages, and blank counts are treated as 0 in
     * the sums.
     */
    @Override
    public boolean verifyHandler(MonthlyReportImportTemplate monthlyReport) {
        //是否成功的标志
        boolean isSuccess = true;
        //验证内容
        // 1、各项人数需满足对应的合计关系
        Long dailyCrisisNumber = monthlyReport.getDailyCrisisNumber() == null ? 0 : monthlyReport.getDailyCrisisNumber();
        Long suicideCompletedNumber = monthlyReport.getSuicideCompletedNumber() == null ? 0 : monthlyReport.getSuicideCompletedNumber();
        Long effectiveInterventionNumber = monthlyReport.getEffectiveInterventionNumber() == null ? 0 : monthlyReport.getEffectiveInterventionNumber();
        Long schoolboyNumber = monthlyReport.getSchoolboyNumber() == null ? 0 : monthlyReport.getSchoolboyNumber();
        Long othersNumber = monthlyReport.getOthers() == null ? 0 : monthlyReport.getOthers();
        Long schoolgirlNumber = monthlyReport.getSchoolgirlNumber() == null ? 0 : monthlyReport.getSchoolgirlNumber();
        Long firstGradeNumber = monthlyReport.getFirstGradeNumber() == null ? 0 : monthlyReport.getFirstGradeNumber();
        Long secondGradeNumber = monthlyReport.getSecondGradeNumber() == null ? 0 : monthlyReport.getSecondGradeNumber();
        Long thirdGadeNumber = monthlyReport.getThirdGadeNumber() == null ? 0 : monthlyReport.getThirdGadeNumber();
        Long fourthGadeNumber = monthlyReport.getFourthGadeNumber() == null ? 0 : monthlyReport.getFourthGadeNumber();
        Long fifthGadeNumber = monthlyReport.getFifthGadeNumber() == null ? 0 : monthlyReport.getFifthGadeNumber();
        Long extendedCompletionNumber = monthlyReport.getExtendedCompletionNumber() == null ? 0 : monthlyReport.getExtendedCompletionNumber();

        // The right side is a primitive long, so the Long on the left is unboxed and compared by
        // value; e.g. 5 against 2+2+1 passes, while 5 against 2+2+0 fails.
        if(dailyCrisisNumber != suicideCompletedNumber + effectiveInterventionNumber + othersNumber){
            setErrorMessage(monthlyReport,"填写时需要：日常危机事件数量=自杀完成+自杀未遂+其他");
            isSuccess = false;
        }
        // Boys plus girls must equal the five grade counts plus extended-completion students; e.g.
        // 30+20 passes against 10+10+10+10+5+5 = 50.
        if(schoolboyNumber+schoolgirlNumber != firstGradeNumber+secondGradeNumber+thirdGadeNumber+fourthGadeNumber+fifthGadeNumber+extendedCompletionNumber){
            setErrorMessage(monthlyReport,"填写时需要：男生人数+女生人数=各年级人数+延毕学生数");
            isSuccess = false;
        }

        // 2、培养层次的内容
        if(StringUtils.isBlank(monthlyReport.getTrainingLevel())){
            setErrorMessage(monthlyReport,"[培养层次]不能为空;");
            isSuccess = false;
        }else{
            // The label must match exactly, so for example a surrounding space makes it invalid.
            if(!trainingLevelDict.containsKey(monthlyReport.getTrainingLevel())){
                setErrorMessage(monthlyReport,"[培养层次]无效["+monthlyReport.getTrainingLevel()+"];");
                isSuccess = false;
            }else{
                // The label is overwritten with the dict key, so after validation this field holds
                // a code instead of the text read from the sheet.
                monthlyReport.setTrainingLevel(trainingLevelDict.get(monthlyReport.getTrainingLevel()).getDictKey());
            }
        }

        return isSuccess;
    }
}
