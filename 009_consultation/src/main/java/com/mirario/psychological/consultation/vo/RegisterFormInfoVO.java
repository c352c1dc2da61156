/*
 * Carries a psychological consultation registration form between layers. It adds family
 * background, prior consultation history, mental health history, help request and address fields
 * to the fields inherited from RegisterFormStudentDetailVO. Lombok generates the accessors and
 * toString. Because callSuper is false, equals and hashCode compare only the fields declared here,
 * so two instances that differ only in inherited fields count as equal. Jackson and Spring read
 * the pattern annotations when binding consultedTime, Swagger reads the ApiModelProperty
 * descriptions, and MyBatis-Plus takes explicit column names from the TableField annotations; no
 * logic runs here and any field may be null.
 */
package com.mirario.psychological.consultation.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
* @Description: 登记表实体类VO
*/
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "RegisterFormInfoVO", description = "登记表实体类")
public class RegisterFormInfoVO extends RegisterFormStudentDetailVO {

    /**
     * Held as Integer, so an unset value is null rather than zero; childOrder is meant to be read
     * against childNum, but nothing here checks that it stays within it.
     */
    @ApiModelProperty(value = "家庭子女个数")
    private Integer childNum;
    @ApiModelProperty(value = "自己属于家庭中第几个子女")
    private Integer childOrder;
    /**
     * Yes/no answers such as this one and isSelfDamage are plain strings, so the accepted values
     * are fixed by whoever fills or reads the form, not by this class.
     */
    @ApiModelProperty(value = "有无咨询治疗经历")
    private String isConsulted;
    /**
     * Spring parameter binding and Jackson JSON handling both use this same pattern, so a client
     * must send the date, a space, then hours, minutes and seconds in either channel, and text in
     * another layout fails to bind.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat( pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "咨询治疗经历时间")
    private LocalDateTime consultedTime;
    @ApiModelProperty(value = "咨询治疗经历地点")
    private String consultedPosition;
    @ApiModelProperty(value = "咨询治疗经历咨询师")
    private String consultedCounselor;
    @ApiModelProperty(value = "咨询治疗经历诊断结果")
    private String consultedResult;
    @ApiModelProperty(value = "父母状况")
    private String parentSituation;
    @ApiModelProperty(value = "父母婚姻状况")
    private String parentMarriage;
    @ApiModelProperty(value = "父亲的职业")
    private String fatherProfession;
    @ApiModelProperty(value = "母亲的职业")
    private String motherProfession;
    @ApiModelProperty(value = "父亲文化程度")
    private String fatherEduDegree;
    @ApiModelProperty(value = "母亲文化程度")
    private String motherEduDegree;
    @ApiModelProperty(value = "家庭精神类疾病史")
    private String familyPsychosisHis;
    @ApiModelProperty(value = "录取专业和自己的愿望")
    private String majorWish;
    @ApiModelProperty(value = "近半年是否发生了对您有重大影响的事")
    private String recentGreatEvents;
    @ApiModelProperty(value = "近半年发生了对您有重大影响的事的具体说明")
    private String recentGreatEventsDesc;
    @ApiModelProperty(value = "是否有自伤或自杀")
    private String isSelfDamage;
    @ApiModelProperty(value = "自伤或自杀描述")
    private String selfDamageDesc;
    @ApiModelProperty(value = "您现在最需要接受帮助的主要问题是什么")
    private String mainProblem;
    @ApiModelProperty(value = "您希望心理咨询能更帮助您达到什么样的目标")
    private String wishTarget;
    @ApiModelProperty(value = "其他您认为对咨询可能有帮助的事情")
    private String helpedThing;
    /**
     * From here down to personalDiagnosis each field names its column through TableField; the
     * fields before this block and after it carry no such annotation and fall back to MyBatis-Plus
     * default naming.
     */
    @ApiModelProperty(value = "父亲年龄")
    @TableField(value = "FATHER_AGE")
    private String fatherAge;
    @ApiModelProperty(value = "母亲年龄")
    @TableField(value = "MOTHER_AGE")
    private String motherAge;
    @ApiModelProperty(value = "家庭经济状况")
    @TableField(value = "FAMILY_EMERGENCY")
    private String familyEmergency;
    @ApiModelProperty(value = "是否独生子女")
    @TableField(value = "IS_ONLY_CHILD")
    private String isOnlyChild;
    @ApiModelProperty(value = "有无寄养经历")
    @TableField(value = "FOSTER_CARE_EXPERIENCE")
    private String fosterCareExperience;
    @ApiModelProperty(value = "近一年成绩变化")
    @TableField(value = "PERFORMANCE_CHANGES")
    private String performanceChanges;
    /**
     * Declared as Long, unlike the neighbouring counts that are strings, so a JSON number binds
     * here while free text fails.
     */
    @ApiModelProperty(value = "知心朋友数量")
    @TableField(value = "INTIMATE_FRIEND_NUMBER")
    private Long intimateFriendNumber;
    @ApiModelProperty(value = "一般朋友")
    @TableField(value = "GENERAL_FRIEND")
    private String generalFriend;
    @ApiModelProperty(value = "个人精神疾病史")
    @TableField(value = "PERSONAL_MENTAL_ILLNESS")
    private String personalMentalIllness;
    @ApiModelProperty(value = "过往重大负性生活事件")
    @TableField(value = "NEGATIVE_LIFE")
    private String negativeLife;
    @ApiModelProperty(value = "本次预约方式")
    @TableField(value = "APPOINTMENT_METHOD")
    private String appointmentMethod;
    @ApiModelProperty(value = "求助主题")
    @TableField(value = "HELP_TOPIC")
    private String helpTopic;
    @ApiModelProperty(value = "个人精神疾病史服药情况")
    @TableField(value = "PERSONAL_MEDICATION")
    private String personalMedication;
    @ApiModelProperty(value = "家族精神疾病史关系")
    @TableField(value = "FAMILY_RELATIONSHIP")
    private String familyRelationship;
    @ApiModelProperty(value = "家族精神疾病史诊断")
    @TableField(value = "FAMILY_DIAGNOSIS")
    private String familyDiagnosis;
    /**
     * The four sibling counts are strings, so nothing here sums them or compares them with
     * childNum; a caller that needs numbers must parse them and handle null or non-numeric text.
     */
    @ApiModelProperty(value = "兄人数")
    @TableField(value = "ELDER_BROTHER")
    private String elderBrother;
    @ApiModelProperty(value = "弟人数")
    @TableField(value = "YOUNGER_BROTHER")
    private String youngerBrother;
    @ApiModelProperty(value = "姐人数")
    @TableField(value = "ELDER_SISTER")
    private String elderSister;
    @ApiModelProperty(value = "妹人数")
    @TableField(value = "YOUNGER_SISTER")
    private String youngerSister;
    @ApiModelProperty(value = "寄养经历具体经历")
    @TableField(value = "FOSTER_CARE_EXPERIENCE_SPEC")
    private String fosterCareExperienceSpec;
    @ApiModelProperty(value = "过往重大负性生活事件其他")
    @TableField(value = "NEGATIVE_LIFE_OTHER")
    private String negativeLifeOther;
    /**
     * Per its description this holds the number of previous consultations, kept as a string, and
     * goes with the first-visit and last-visit fields that follow.
     */
    @ApiModelProperty(value = "既往咨询经历次数")
    @TableField(value = "IS_CONSULTED_TIME")
    private String isConsultedTime;
    /**
     * A java.util.Date with no pattern annotation, unlike consultedTime, so its JSON form follows
     * the application's Jackson defaults instead of the pattern above.
     */
    @ApiModelProperty(value = "既往咨询经历第一次时间")
    @TableField(value = "FIST_TIME")
    private Date fistTime;
    @ApiModelProperty(value = "既往咨询经历第一次地点")
    @TableField(value = "FIST_POSITION")
    private String fistPosition;
    @ApiModelProperty(value = "既往咨询经历第一次咨询师")
    @TableField( value = "FIRST_COUNSELOR")
    private String firstCounselor;
    @ApiModelProperty(value = "既往咨询经历最后一次时间")
    @TableField(value = "LAST_TIME")
    private Date lastTime;
    @ApiModelProperty(value = "既往咨询经历最后一次地点")
    @TableField(value = "LAST_POSITION")
    private String lastPosition;
    @ApiModelProperty(value = "既往咨询经历最后一次咨询师")
    @TableField(value = "LAST_COUNSELOR")
    private String lastCounselor;
    @ApiModelProperty(value = "本次预约方式其他")
    @TableField(value = "APPOINTMENT_METHOD_OTHER")
    private String appointmentMethodOther;
    @ApiModelProperty(value = "求助主题其他")
    @TableField(value = "HELP_TOPIC_OTHER")
    private String helpTopicOther;
    @ApiModelProperty(value = "您来咨询的原因或其他您希望咨询师了解您的信息")
    @TableField(value = "MORE_INFORMATION")
    private String moreInformation;
    @ApiModelProperty(value = "个人精神疾病史机构")
    @TableField(value = "PERSONAL_ORGAN")
    private String personalOrgan;
    @ApiModelProperty(value = "个人精神疾病史诊断")
    @TableField(value = "PERSONAL_DIAGNOSIS")
    private String personalDiagnosis;
    /**
     * The address and family atmosphere fields have no TableField, so their column names come from
     * default mapping.
     */
    @ApiModelProperty(value = "家庭地址")
    private String homeAddress;
    @ApiModelProperty(value = "家庭地址名字")
    private String homeAddressName;
    @ApiModelProperty(value = "详细地址")
    private String detailedAddress;
    @ApiModelProperty(value = "家庭氛围")
    private String familyAtmosphere;
    /**
     * Identifies the form configuration this submission was filled against.
     */
    @ApiModelProperty("登记表配置表ID")
    private String registerFormSetId;
    /**
     * Holds the whole form's answers as a raw JSON string; nothing here parses it or keeps it in
     * step with the individual fields above.
     */
    @ApiModelProperty("表单内容json")
    private String registerFormContent;
}
