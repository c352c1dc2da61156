/*
 * Maps one row of CONSULT_REGISTER_FORM to a Java object through MyBatis-Plus, with each field
 * bound to its column by @TableField, and shapes the same object as JSON for the web layer. Lombok
 * generates the accessors, and its equals and hashCode also compare the fields inherited from
 * BasicEntity. The two Long ID fields are written to JSON as strings, so an ID such as
 * 1234567890123456789, which is past the 2^53 limit JavaScript numbers hold exactly, keeps every
 * digit. A null ID is written by NumNullJsonSerializer instead. Every date field, whether
 * LocalDate or Date, is exchanged as yyyy-MM-dd text in both JSON and form binding.
 */
package com.mirario.psychological.consultation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.BasicEntity;
import org.springblade.core.mp.basic.NumNullJsonSerializer;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * RegisterForm实体类
 */
@Data
@TableName("CONSULT_REGISTER_FORM")
@ApiModel(value = "RegisterForm对象", description = "登记表数据表")
@EqualsAndHashCode(callSuper = true)
public class RegisterForm extends BasicEntity {
	/**
	 * The version is pinned for Java serialization, so adding fields later does not change it.
	 * Changing it makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	//学生ID
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	@ApiModelProperty(value = "学生ID")
	@TableField("STUDENT_ID")
	private Long studentId;
	//咨询师ID
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	@ApiModelProperty(value = "咨询师ID")
	@TableField("TEACHER_ID")
	private Long teacherId;
	//家庭子女个数
	@ApiModelProperty(value = "家庭子女个数")
	@TableField("CHILD_NUM")
	private Integer childNum;
	//自己属于家庭中第几个子女
	@ApiModelProperty(value = "自己属于家庭中第几个子女")
	@TableField("CHILD_ORDER")
	private Integer childOrder;
	//有无咨询治疗经历
	@ApiModelProperty(value = "有无咨询治疗经历")
	@TableField("IS_CONSULTED")
	private String isConsulted;
	//咨询治疗经历时间
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@JsonFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "咨询治疗经历时间")
	@TableField("CONSULTED_TIME")
	private LocalDate consultedTime;
	//咨询治疗经历地点
	@ApiModelProperty(value = "咨询治疗经历地点")
	@TableField("CONSULTED_POSITION")
	private String consultedPosition;
	//咨询治疗经历咨询师
	@ApiModelProperty(value = "咨询治疗经历咨询师")
	@TableField("CONSULTED_COUNSELOR")
	private String consultedCounselor;
	//咨询治疗经历诊断结果
	@ApiModelProperty(value = "咨询治疗经历诊断结果")
	@TableField("CONSULTED_RESULT")
	private String consultedResult;
	//父母状况
	@ApiModelProperty(value = "父母状况")
	@TableField("PARENT_SITUATION")
	private String parentSituation;
	//父母婚姻状况
	@ApiModelProperty(value = "父母婚姻状况")
	@TableField("PARENT_MARRIAGE")
	private String parentMarriage;
	//父亲的职业
	@ApiModelProperty(value = "父亲的职业")
	@TableField("FATHER_PROFESSION")
	private String fatherProfession;
	//母亲的职业
	@ApiModelProperty(value = "母亲的职业")
	@TableField("MOTHER_PROFESSION")
	private String motherProfession;
	//父亲文化程度
	@ApiModelProperty(value = "父亲文化程度")
	@TableField("FATHER_EDU_DEGREE")
	private String fatherEduDegree;
	//母亲文化程度
	@ApiModelProperty(value = "母亲文化程度")
	@TableField("MOTHER_EDU_DEGREE")
	private String motherEduDegree;
	//家庭精神类疾病史
	@ApiModelProperty(value = "家庭精神类疾病史")
	@TableField("FAMILY_PSYCHOSIS_HIS")
	private String familyPsychosisHis;
	//录取专业和自己的愿望
	@ApiModelProperty(value = "录取专业和自己的愿望")
	@TableField("MAJOR_WISH")
	private String majorWish;
	//近半年是否发生了对您有重大影响的事
	@ApiModelProperty(value = "近半年是否发生了对您有重大影响的事")
	@TableField("RECENT_GREAT_EVENTS")
	private String recentGreatEvents;
	//近半年发生了对您有重大影响的事的具体说明
	@ApiModelProperty(value = "近半年发生了对您有重大影响的事的具体说明")
	@TableField("RECENT_GREAT_EVENTS_DESC")
	private String recentGreatEventsDesc;
	//是否有自伤或自杀
	@ApiModelProperty(value = "是否有自伤或自杀")
	@TableField("IS_SELF_DAMAGE")
	private String isSelfDamage;
	//自伤或自杀描述
	@ApiModelProperty(value = "自伤或自杀描述")
	@TableField("SELF_DAMAGE_DESC")
	private String selfDamageDesc;
	//自伤或自杀想法
	@ApiModelProperty(value = "自伤或自杀想法")
	@TableField("SELF_DAMAGE_IDEA")
	private String selfDamageIdea;
	//自伤或自杀计划
	@ApiModelProperty(value = "自伤或自杀计划")
	@TableField("SELF_DAMAGE_PLAN")
	private String selfDamagePlan;
	//自伤或自杀行为
	@ApiModelProperty(value = "自伤或自杀行为")
	@TableField("SELF_DAMAGE_ACT")
	private String selfDamageAct;
	//您现在最需要接受帮助的主要问题是什么
	@ApiModelProperty(value = "您现在最需要接受帮助的主要问题是什么")
	@TableField("MAIN_PROBLEM")
	private String mainProblem;
	//您希望心理咨询能更帮助您达到什么样的目标
	@ApiModelProperty(value = "您希望心理咨询能更帮助您达到什么样的目标")
	@TableField("WISH_TARGET")
	private String wishTarget;
	//其他您认为对咨询可能有帮助的事情
	@ApiModelProperty(value = "其他您认为对咨询可能有帮助的事情")
	@TableField("HELPED_THING")
	private String helpedThing;
	//租户ID
	@ApiModelProperty(value = "租户ID")
	@TableField("TENANT_ID")
	private String tenantId;
	//父亲年龄
	@ApiModelProperty(value = "父亲年龄")
	@TableField("FATHER_AGE")
	private String fatherAge;
	//母亲年龄
	@ApiModelProperty(value = "母亲年龄")
	@TableField("MOTHER_AGE")
	private String motherAge;
	//家庭经济状况
	@ApiModelProperty(value = "家庭经济状况")
	@TableField("FAMILY_EMERGENCY")
	private String familyEmergency;
	//是否独生子女
	@ApiModelProperty(value = "是否独生子女")
	@TableField("IS_ONLY_CHILD")
	private String isOnlyChild;
	//有无寄养经历
	@ApiModelProperty(value = "有无寄养经历")
	@TableField("FOSTER_CARE_EXPERIENCE")
	private String fosterCareExperience;
	//近一年成绩变化
	@ApiModelProperty(value = "近一年成绩变化")
	@TableField("PERFORMANCE_CHANGES")
	private String performanceChanges;
	//知心朋友数量
	@ApiModelProperty(value = "知心朋友数量")
	@TableField("INTIMATE_FRIEND_NUMBER")
	private Long intimateFriendNumber;
	//一般朋友
	@ApiModelProperty(value = "一般朋友")
	@TableField("GENERAL_FRIEND")
	private String generalFriend;
	//个人精神疾病史
	@ApiModelProperty(value = "个人精神疾病史")
	@TableField("PERSONAL_MENTAL_ILLNESS")
	private String personalMentalIllness;
	//过往重大负性生活事件
	@ApiModelProperty(value = "过往重大负性生活事件")
	@TableField("NEGATIVE_LIFE")
	private String negativeLife;
	//本次预约方式
	@ApiModelProperty(value = "本次预约方式")
	@TableField("APPOINTMENT_METHOD")
	private String appointmentMethod;
	//求助主题
	@ApiModelProperty(value = "求助主题")
	@TableField("HELP_TOPIC")
	private String helpTopic;
	//个人精神疾病史服药情况
	@ApiModelProperty(value = "个人精神疾病史服药情况")
	@TableField("PERSONAL_MEDICATION")
	private String personalMedication;
	//家族精神疾病史关系
	@ApiModelProperty(value = "家族精神疾病史关系")
	@TableField("FAMILY_RELATIONSHIP")
	private String familyRelationship;
	//家族精神疾病史诊断
	@ApiModelProperty(value = "家族精神疾病史诊断")
	@TableField("FAMILY_DIAGNOSIS")
	private String familyDiagnosis;
	//兄人数
	@ApiModelProperty(value = "兄人数")
	@TableField("ELDER_BROTHER")
	private String elderBrother;
	//弟人数
	@ApiModelProperty(value = "弟人数")
	@TableField("YOUNGER_BROTHER")
	private String youngerBrother;
	//姐人数
	@ApiModelProperty(value = "姐人数")
	@TableField("ELDER_SISTER")
	private String elderSister;
	//妹人数
	@ApiModelProperty(value = "妹人数")
	@TableField("YOUNGER_SISTER")
	private String youngerSister;
	//寄养经历具体经历
	@ApiModelProperty(value = "寄养经历具体经历")
	@TableField("FOSTER_CARE_EXPERIENCE_SPEC")
	private String fosterCareExperienceSpec;
	//过往重大负性生活事件其他
	@ApiModelProperty(value = "过往重大负性生活事件其他")
	@TableField("NEGATIVE_LIFE_OTHER")
	private String negativeLifeOther;
	//既往咨询经历次数
	@ApiModelProperty(value = "既往咨询经历次数")
	@TableField("IS_CONSULTED_TIME")
	private String isConsultedTime;
	//既往咨询经历第一次时间
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@JsonFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "既往咨询经历第一次时间")
	@TableField("FIST_TIME")
	private Date fistTime;
	//既往咨询经历第一次地点
	@ApiModelProperty(value = "既往咨询经历第一次地点")
	@TableField("FIST_POSITION")
	private String fistPosition;
	//既往咨询经历第一次咨询师
	@ApiModelProperty(value = "既往咨询经历第一次咨询师")
	@TableField("FIRST_COUNSELOR")
	private String firstCounselor;
	//既往咨询经历最后一次时间
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@JsonFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "既往咨询经历最后一次时间")
	@TableField("LAST_TIME")
	private Date lastTime;
	//既往咨询经历最后一次地点
	@ApiModelProperty(value = "既往咨询经历最后一次地点")
	@TableField("LAST_POSITION")
	private String lastPosition;
	//既往咨询经历最后一次咨询师
	@ApiModelProperty(value = "既往咨询经历最后一次咨询师")
	@TableField("LAST_COUNSELOR")
	private String lastCounselor;
	//本次预约方式其他
	@ApiModelProperty(value = "本次预约方式其他")
	@TableField("APPOINTMENT_METHOD_OTHER")
	private String appointmentMethodOther;
	//求助主题其他
	@ApiModelProperty(value = "求助主题其他")
	@TableField("HELP_TOPIC_OTHER")
	private String helpTopicOther;
	//您来咨询的原因或其他您希望咨询师了解您的信息
	@ApiModelProperty(value = "您来咨询的原因或其他您希望咨询师了解您的信息")
	@TableField("MORE_INFORMATION")
	private String moreInformation;
	//个人精神疾病史机构
	@ApiModelProperty(value = "个人精神疾病史机构")
	@TableField("PERSONAL_ORGAN")
	private String personalOrgan;
	//个人精神疾病史诊断
	@ApiModelProperty(value = "个人精神疾病史诊断")
	@TableField("PERSONAL_DIAGNOSIS")
	private String personalDiagnosis;
	//家庭地址
	@ApiModelProperty(value = "家庭地址")
	@TableField("HOME_ADDRESS")
	private String homeAddress;
	//详细地址
	@ApiModelProperty(value = "详细地址")
	@TableField("DETAILED_ADDRESS")
	private String detailedAddress;
	//预约手机号
	@ApiModelProperty(value = "预约手机号")
	@TableField("PHONE")
	private String phone;
	//家庭氛围
	@ApiModelProperty(value = "家庭氛围")
	@TableField("FAMILY_ATMOSPHERE")
	private String familyAtmosphere;
	//登记表配置表ID
	@ApiModelProperty(value = "登记表配置表ID")
	@TableField("REGISTER_FORM_SET_ID")
	private String registerFormSetId;
	//表单内容json
	@ApiModelProperty(value = "表单内容json")
	@TableField("REGISTER_FORM_CONTENT")
	private String registerFormContent;

}
