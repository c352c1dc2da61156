/*
 * Describes one row of the referral review export. Setting the status code also fills the
 * human-readable review status column through the referral enum.
 */
package com.mirario.psychological.consultation.excel.template;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.newcapec.basedata.excel.template.ExcelTemplate;
import com.mirario.psychological.consultation.enums.ConsultStuReferralEnum;
import lombok.Data;

/**
 * Lombok generates the other accessors but keeps the hand-written setReferralStatusCode below.
 */
@Data
public class ReferralCheckDetailExportTemplate extends ExcelTemplate {

    @ExcelProperty("申请人")
    private String applyCounselorName;
    @ExcelProperty("申请时间")
    private String applyTime;
    @ExcelProperty("学生姓名")
    private String stuName;
    @ExcelProperty("接收转介人")
    private String receiveCounselorName;
    @ExcelProperty("转介理由")
    private String referralReason;

    @ExcelProperty("拒绝理由")
    private String refuseReason;

    /**
     * ExcelIgnore keeps the raw code out of the sheet despite its ExcelProperty header.
     */
    @ExcelIgnore
    @ExcelProperty("审核状态-状态码")
    private String referralStatusCode;
    @ExcelProperty("审核状态")
    private String referralStatus;

    /**
     * 设置状态码，并根据状态码设置审核状态
     * @param referralStatusCode
     */
    public void setReferralStatusCode(String referralStatusCode) {
        this.referralStatusCode = referralStatusCode;
        // The raw code is the fallback, so an unmatched code such as "X" is shown as "X".
        this.setReferralStatus(this.referralStatusCode);
        for (ConsultStuReferralEnum referralEnum : ConsultStuReferralEnum.values()) {
            if (referralEnum.getStatusCode().equals(this.getReferralStatusCode())) {
                this.setReferralStatus(referralEnum.getStatusDesc());
                // The first enum constant whose code matches wins.
                break;
            }
        }
    }
}
