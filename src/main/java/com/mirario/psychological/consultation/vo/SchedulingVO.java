/*
 * Holds a scheduling record together with the query parameters, joined display data and status
 * flags that travel between the service and its web and app clients. It extends the Scheduling
 * entity, and Lombok generates the accessors, equality and hash code, with equality including the
 * parent's fields. The one hand-written setter, setApplySituation, also fills appApplySituation
 * with a shorter app-side label. So if appApplySituation is set before applySituation, the derived
 * value overwrites it.
 */
package com.mirario.psychological.consultation.vo;

import cn.hutool.core.util.StrUtil;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.mirario.psychological.consultation.entity.Scheduling;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.NumNullJsonSerializer;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * 排班表视图实体类
 */
@Data
@ApiModel(value = "SchedulingVO对象", description = "排班表")
@EqualsAndHashCode(callSuper = true)
public class SchedulingVO extends Scheduling {
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "快捷查询关键字")
	private String queryKey;

	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@JsonFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "开始时间参数，用于按日批量排班做查询使用", hidden = true)
	private LocalDate startDateParam;

	/**
	 * Uses the same dual binding as startDateParam and closes the per-day query range.
	 */
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@JsonFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "结束时间参数，用于按日批量排班做查询使用", hidden = true)
	private LocalDate endDateParam;

	@ApiModelProperty(value = "第几周，用于按日批量排班做查询使用")
	private Integer queryWeek;

	@ApiModelProperty(value = "排班的预约次数，包括预约失败的和预约成功后请假的", hidden = true)
	private Integer applyCount;

    @ApiModelProperty(value = "学生申请，这里用作请假的申请和待审核的申请;也用作咨询师添加预约时传入学生参数")
    private StuApplyVO commonStuApply;

    @ApiModelProperty(value = "初始访谈表,可以获取初始访谈表ID")
    private InitialInterviewVO initialInterviewVO;

	@ApiModelProperty(value = "学生基本信息", hidden = true)
	private SimpleStudentDetailVO studentDetailVO;

    @ApiModelProperty(value = "预约申请状态，true为审核通过；false为审核不通过")
    private Boolean passScheduling;

    /**
     * Written to JSON as a string through ToStringSerializer, so large Long IDs keep their exact
     * digits in JavaScript clients; null values go to NumNullJsonSerializer instead.
     */
    @ApiModelProperty(value = "学生ID，用于获取学生预约的咨询记录时所用到的参数")
    @JsonSerialize(using=ToStringSerializer.class, nullsUsing=NumNullJsonSerializer.class)
    private Long studentId;

	@ApiModelProperty(value = "该排班预约的次数信息", hidden = true)
	private StuApplyCountVO stuApplyCount;

	@ApiModelProperty(value = "咨询师名称", hidden = true)
	private String counselorName;
	@ApiModelProperty(value = "咨询师ID", hidden = true)
	private Long counselorId;

	@ApiModelProperty(value = "咨询师工号", hidden = true)
	private String counselorNo;

	@ApiModelProperty(value = "咨询方式", hidden = true)
	private String modeName;

	@ApiModelProperty(value = "校区名称", hidden = true)
	private String campusName;

	@ApiModelProperty(value = "主要是用来获取咨询师对应的学生的登记表", hidden = true)
	private RegisterFormVO commonRegisterForm;

	/**
	 * Only meaningful together with commonRegisterForm; a null value means nothing was determined.
	 */
	@ApiModelProperty(value = "登记表是否填写完整判断标识，与commonRegisterForm一起使用", hidden = true)
	private Boolean isRegisterFormFullFilled;

	@ApiModelProperty(value = "咨询师排班记录对应的记录结果")
	private ScheduleResultVO scheduleResult;

	@ApiModelProperty(value = "咨询师排班记录关联的转介数据")
	private StuReferralVO stuReferral;

	@ApiModelProperty(value = "排班关联的所有转介数据，包括被拒绝的", hidden = true)
	private List<StuReferralVO> stuReferralList;

	@ApiModelProperty(value = "转介审核页面不管控状态，直接所有查询", hidden = true)
	private Boolean isReferralCheckSearch;

	@ApiModelProperty(value = "当前月第几周，用户app端查询数据用")
	private Integer appMonthWeek;

	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@JsonFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "开始时间参数，app获取排班数据用", hidden = true)
	private LocalDate appStartDateParam;

	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@JsonFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "结束时间参数，app获取排班数据用", hidden = true)
	private LocalDate appEndDateParam;

	/**
	 * Takes the text "0" or "1" rather than a number, so callers must compare strings.
	 */
	@ApiModelProperty(value = "管理员预约查看页面点击已约满或者未约满的查询参数，0代表未约满，1代表已约满")
	private String isAllApplyed;

	@ApiModelProperty(value = "预约情况；要跟app区分开，因为服务端要展示的内容是： 第xx次预约；而app端要展示的是：第xx次")
	private String applySituation;

	/**
	 * Normally derived in setApplySituation rather than set directly.
	 */
	@ApiModelProperty(value = "预约情况，app端")
	private String appApplySituation;

	@ApiModelProperty(value = "预约时间；兼容正常预约的，和咨询师手动添加的")
	private String applyTime;

	@ApiModelProperty(value = "第三方转介详情")
	private StuThirdReferralVO stuThirdReferralVO;

	@ApiModelProperty(value = "访谈表是否已填")
	private String isInterview;

	@ApiModelProperty(value = "是否同一个人")
	private String isSamePerson;

	@ApiModelProperty(value = "预约状态")
	private String appApplyStatus;

	@ApiModelProperty(value = "开始时间参数,咨询日期查询")
	private String scheduleDateStart;

	@ApiModelProperty(value = "结束时间参数，咨询日期查询")
	private String scheduleDateEnd;

	@ApiModelProperty(value = "沟通状态")
	private String status;

	@ApiModelProperty(value = "是否咨询师管理员自己的数据")
	private String isAdmin;

	@ApiModelProperty(value = "是否推送至院系")
	private String isPushDept;

	@ApiModelProperty(value = "数据类型（1沟通记录,2学生信息）")
	private String dataType;

	@ApiModelProperty(value = "周次 1本周，2下周")
	private String weekType;

	/**
	 * 设置预约情况，同时推导app端的预约情况
	 */
	public void setApplySituation(String applySituation) {
		// Stored before the check below, so blank or short input is still kept here, while
		// appApplySituation keeps its previous value.
		this.applySituation = applySituation;
		// The length check ensures the fallback substring(0,3) below cannot throw.
		if(StrUtil.isNotBlank(this.applySituation)
				&&(this.applySituation.length() >= 3)) {
			//如果是未预约，原样使用
			if("未预约".equals(this.applySituation)) {
				// "未预约" is exactly three characters long, so it passes the length check and is
				// copied unchanged.
				setAppApplySituation(this.applySituation);
			}else {  //如果是已预约，去掉末尾的"预约"
				// Finds where the "次预约" suffix starts, so the label can be cut just after "次".
				int index = this.applySituation.indexOf("次预约");
				if(index < 0) {
					// When there is no "次预约", the label falls back to the first three characters;
					// "第3次xx" becomes "第3次".
					setAppApplySituation(this.applySituation.substring(0,3));  //兼容
				}else {
					// Keeps the text up to and including "次". For "第3次预约" the index is 2, so this
					// yields "第3次". For "第12次预约" the index is 3, giving "第12次".
					setAppApplySituation(this.applySituation.substring(0,index+1));
				}
			}

		}
	}




}
