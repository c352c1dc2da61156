/*
 * Holds one consultation registration form's answers as a flat, mutable bean. It extends
 * RegisterFormStudentDetailVO with 55 more fields covering family background, earlier counselling,
 * personal and family mental-health history, recent events and the help being sought. Values come
 * in through the setters, which Jackson and Spring binding can call, and go out through the
 * getters. No code links one field to another, so a flag and its matching description or detail
 * field can disagree. equals, hashCode and toString read every field through its getter, and none
 * of them looks at the superclass's state.
 */
package com.mirario.psychological.consultation.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * The Swagger model name and description only shape the generated API documentation. They change
 * neither the JSON property names nor how requests are bound to this class.
 */
@ApiModel(value="RegisterFormInfoVO", description="登记表实体类")
public class RegisterFormInfoVO extends RegisterFormStudentDetailVO {

    /**
     * Held as Integer rather than int, so an unanswered value stays null and is distinct from 0 in
     * equals and hashCode. Nothing here checks that it is positive or that it fits the sibling
     * counts further down.
     */
    @ApiModelProperty("家庭子女个数")
    private Integer childNum;

    /**
     * Not checked against childNum. A childOrder of 5 with a childNum of 2 is stored as given, so
     * any rule that the order must lie between 1 and childNum is not enforced by this class.
     */
    @ApiModelProperty("自己属于家庭中第几个子女")
    private Integer childOrder;

    /**
     * A String rather than a boolean, so the accessors are getIsConsulted and setIsConsulted, and
     * Jackson exposes the property as isConsulted. The accepted values are whatever the client
     * sends, and comparisons against them are exact and case-sensitive.
     */
    @ApiModelProperty("有无咨询治疗经历")
    private String isConsulted;

    /**
     * The two annotations cover different input paths. DateTimeFormat is read by Spring when
     * binding request parameters or form fields; JsonFormat is read by Jackson for JSON bodies and
     * responses. Both expect a space between the date and a seconds-precision time with no zone,
     * so text using a T separator does not match. Writing with this pattern drops any fraction of
     * a second, while equals still compares it, so a value read back from JSON can be unequal to
     * the one originally set.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("咨询治疗经历时间")
    private LocalDateTime consultedTime;

    /**
     * This field and the counselor and result fields below are plain text with no length limit
     * applied here. Nothing ties their presence or absence to the value of isConsulted, so readers
     * have to handle each of them being null on its own.
     */
    @ApiModelProperty("咨询治疗经历地点")
    private String consultedPosition;

    /**
     * Compared as text by equals, so the same counselor written two ways counts as a different
     * answer.
     */
    @ApiModelProperty("咨询治疗经历咨询师")
    private String consultedCounselor;

    /**
     * Stored as free text; no code derives it from, or checks it against, the other consultation
     * fields.
     */
    @ApiModelProperty("咨询治疗经历诊断结果")
    private String consultedResult;

    /**
     * Stored as sent, with no fixed set of values enforced. Two forms that mean the same answer
     * but spell it differently are unequal.
     */
    @ApiModelProperty("父母状况")
    private String parentSituation;

    /**
     * Independent of parentSituation: no setter checks that the two agree, and equals compares
     * them separately.
     */
    @ApiModelProperty("父母婚姻状况")
    private String parentMarriage;

    /**
     * This field and motherProfession, like the education pair below, are independent strings.
     * equals compares each one in its own position, so swapping the two parents' values makes two
     * forms unequal.
     */
    @ApiModelProperty("父亲的职业")
    private String fatherProfession;

    @ApiModelProperty("母亲的职业")
    private String motherProfession;

    /**
     * No fixed list of degrees is enforced, so any text the client sends is kept and printed as
     * is.
     */
    @ApiModelProperty("父亲文化程度")
    private String fatherEduDegree;

    @ApiModelProperty("母亲文化程度")
    private String motherEduDegree;

    /**
     * Sits alongside familyRelationship and familyDiagnosis further down. The three are stored
     * independently, and none of them is derived from another.
     */
    @ApiModelProperty("家庭精神类疾病史")
    private String familyPsychosisHis;

    /**
     * Open text; toString prints it in full.
     */
    @ApiModelProperty("录取专业和自己的愿望")
    private String majorWish;

    /**
     * Paired with recentGreatEventsDesc. The class does not require a description when this flag
     * is set and does not clear one when it is not, so code that reads the description must handle
     * null or stale text itself.
     */
    @ApiModelProperty("近半年是否发生了对您有重大影响的事")
    private String recentGreatEvents;

    @ApiModelProperty("近半年发生了对您有重大影响的事的具体说明")
    private String recentGreatEventsDesc;

    /**
     * Like the other flag fields it is a String, not a boolean, so readers compare it against
     * whatever values the client sends. null means the field was never set or was sent as null.
     */
    @ApiModelProperty("是否有自伤或自杀")
    private String isSelfDamage;

    /**
     * Kept regardless of isSelfDamage; clearing the flag through its setter leaves this text in
     * place.
     */
    @ApiModelProperty("自伤或自杀描述")
    private String selfDamageDesc;

    /**
     * This field and the two open answers after it are stored without trimming or length checks.
     * toString prints them in full, so logging an instance writes this text out as well.
     */
    @ApiModelProperty("您现在最需要接受帮助的主要问题是什么")
    private String mainProblem;

    @ApiModelProperty("您希望心理咨询能更帮助您达到什么样的目标")
    private String wishTarget;

    @ApiModelProperty("其他您认为对咨询可能有帮助的事情")
    private String helpedThing;

    /**
     * From here on every field names its column explicitly through TableField, so renaming the
     * Java field keeps the column name. The fields above carry no such annotation, so any mapping
     * for them falls to the library's default naming. fatherAge and motherAge are Strings, so ages
     * are neither parsed nor range-checked, and equals treats 40 and 040 as different answers.
     */
    @TableField("FATHER_AGE")
    @ApiModelProperty("父亲年龄")
    private String fatherAge;

    @TableField("MOTHER_AGE")
    @ApiModelProperty("母亲年龄")
    private String motherAge;

    /**
     * Free text under its own column; nothing maps it to a numeric or fixed scale.
     */
    @TableField("FAMILY_EMERGENCY")
    @ApiModelProperty("家庭经济状况")
    private String familyEmergency;

    /**
     * Stored independently of childNum and the sibling counts. A form can hold this flag together
     * with a childNum above 1, because no setter cross-checks them.
     */
    @TableField("IS_ONLY_CHILD")
    @ApiModelProperty("是否独生子女")
    private String isOnlyChild;

    /**
     * Paired with fosterCareExperienceSpec further down. As with the other flag and detail pairs,
     * the detail is neither required nor cleared by this flag.
     */
    @TableField("FOSTER_CARE_EXPERIENCE")
    @ApiModelProperty("有无寄养经历")
    private String fosterCareExperience;

    /**
     * Free text, so any ordering of changes has to come from its wording rather than from a
     * numeric comparison.
     */
    @TableField("PERFORMANCE_CHANGES")
    @ApiModelProperty("近一年成绩变化")
    private String performanceChanges;

    /**
     * The only Long field. Jackson reads it from a JSON number or a numeric string and fails the
     * request on non-numeric text, while the sibling counts below are Strings and accept any text.
     * Because it is boxed, an unanswered count stays null rather than becoming 0.
     */
    @TableField("INTIMATE_FRIEND_NUMBER")
    @ApiModelProperty("知心朋友数量")
    private Long intimateFriendNumber;

    /**
     * Text, unlike intimateFriendNumber, so it is never parsed and any content is kept.
     */
    @TableField("GENERAL_FRIEND")
    @ApiModelProperty("一般朋友")
    private String generalFriend;

    /**
     * This field and the personalMedication, personalOrgan and personalDiagnosis fields are stored
     * independently. None of them is required or cleared by the others.
     */
    @TableField("PERSONAL_MENTAL_ILLNESS")
    @ApiModelProperty("个人精神疾病史")
    private String personalMentalIllness;

    /**
     * Paired with negativeLifeOther, which holds text for answers outside the listed choices.
     * Neither field is filled from the other.
     */
    @TableField("NEGATIVE_LIFE")
    @ApiModelProperty("过往重大负性生活事件")
    private String negativeLife;

    /**
     * Paired with appointmentMethodOther in the same way. helpTopic and helpTopicOther below
     * follow the same pattern.
     */
    @TableField("APPOINTMENT_METHOD")
    @ApiModelProperty("本次预约方式")
    private String appointmentMethod;

    @TableField("HELP_TOPIC")
    @ApiModelProperty("求助主题")
    private String helpTopic;

    @TableField("PERSONAL_MEDICATION")
    @ApiModelProperty("个人精神疾病史服药情况")
    private String personalMedication;

    /**
     * Part of the family-history group with familyPsychosisHis and familyDiagnosis. Each field is
     * compared as its own string in equals.
     */
    @TableField("FAMILY_RELATIONSHIP")
    @ApiModelProperty("家族精神疾病史关系")
    private String familyRelationship;

    @TableField("FAMILY_DIAGNOSIS")
    @ApiModelProperty("家族精神疾病史诊断")
    private String familyDiagnosis;

    /**
     * The four sibling counts are Strings. No total is computed from them, and they are not
     * compared with childNum or isOnlyChild, so arithmetic on them needs parsing by the caller,
     * and Integer.parseInt fails on blank or non-numeric text.
     */
    @TableField("ELDER_BROTHER")
    @ApiModelProperty("兄人数")
    private String elderBrother;

    @TableField("YOUNGER_BROTHER")
    @ApiModelProperty("弟人数")
    private String youngerBrother;

    @TableField("ELDER_SISTER")
    @ApiModelProperty("姐人数")
    private String elderSister;

    @TableField("YOUNGER_SISTER")
    @ApiModelProperty("妹人数")
    private String youngerSister;

    /**
     * Kept even when fosterCareExperience is later changed, because setters touch only their own
     * field.
     */
    @TableField("FOSTER_CARE_EXPERIENCE_SPEC")
    @ApiModelProperty("寄养经历具体经历")
    private String fosterCareExperienceSpec;

    @TableField("NEGATIVE_LIFE_OTHER")
    @ApiModelProperty("过往重大负性生活事件其他")
    private String negativeLifeOther;

    /**
     * A String with no relation in type to consultedTime. Nothing here parses it, and equals
     * compares it as text.
     */
    @TableField("IS_CONSULTED_TIME")
    @ApiModelProperty("既往咨询经历次数")
    private String isConsultedTime;

    /**
     * A java.util.Date with no JsonFormat or DateTimeFormat, unlike consultedTime. Its JSON form
     * and the input Jackson accepts for it therefore follow the shared ObjectMapper's date
     * settings, and Spring binding has no pattern for it. The field holds the caller's Date object
     * itself rather than a copy.
     */
    @TableField("FIST_TIME")
    @ApiModelProperty("既往咨询经历第一次时间")
    private Date fistTime;

    @TableField("FIST_POSITION")
    @ApiModelProperty("既往咨询经历第一次地点")
    private String fistPosition;

    /**
     * The accessors here are getFirstCounselor and setFirstCounselor, while the two neighbouring
     * fields use the fist prefix. The JSON names are fistTime, fistPosition and firstCounselor as
     * they stand, and clients must use them exactly.
     */
    @TableField("FIRST_COUNSELOR")
    @ApiModelProperty("既往咨询经历第一次咨询师")
    private String firstCounselor;

    /**
     * Same Date handling as fistTime. No check keeps lastTime at or after fistTime, so the order
     * of the two is whatever the client sent.
     */
    @TableField("LAST_TIME")
    @ApiModelProperty("既往咨询经历最后一次时间")
    private Date lastTime;

    @TableField("LAST_POSITION")
    @ApiModelProperty("既往咨询经历最后一次地点")
    private String lastPosition;

    @TableField("LAST_COUNSELOR")
    @ApiModelProperty("既往咨询经历最后一次咨询师")
    private String lastCounselor;

    /**
     * Detail text for appointmentMethod; it is stored even if appointmentMethod itself is null.
     */
    @TableField("APPOINTMENT_METHOD_OTHER")
    @ApiModelProperty("本次预约方式其他")
    private String appointmentMethodOther;

    @TableField("HELP_TOPIC_OTHER")
    @ApiModelProperty("求助主题其他")
    private String helpTopicOther;

    /**
     * Open text printed in full by toString and compared exactly by equals.
     */
    @TableField("MORE_INFORMATION")
    @ApiModelProperty("您来咨询的原因或其他您希望咨询师了解您的信息")
    private String moreInformation;

    /**
     * This field and personalDiagnosis complete the personal-history group started by
     * personalMentalIllness. No field in that group is derived from another.
     */
    @TableField("PERSONAL_ORGAN")
    @ApiModelProperty("个人精神疾病史机构")
    private String personalOrgan;

    @TableField("PERSONAL_DIAGNOSIS")
    @ApiModelProperty("个人精神疾病史诊断")
    private String personalDiagnosis;

    /**
     * Leaves every field declared here null. Jackson and other reflection-based binders can create
     * an instance through it and then fill it with the setters, so removing it, or adding only
     * constructors that take arguments, would stop that path.
     */
    public RegisterFormInfoVO() {
    }

    /**
     * Getters return the stored reference with no copying or defaulting. A field never set yields
     * null, so callers that unbox childNum to an int must check for null first or get a
     * NullPointerException.
     */
    public Integer getChildNum() {
        return this.childNum;
    }

    public Integer getChildOrder() {
        return this.childOrder;
    }

    public String getIsConsulted() {
        return this.isConsulted;
    }

    /**
     * LocalDateTime is immutable, so handing out the stored instance gives callers no way to
     * change this form's state through it.
     */
    public LocalDateTime getConsultedTime() {
        return this.consultedTime;
    }

    public String getConsultedPosition() {
        return this.consultedPosition;
    }

    public String getConsultedCounselor() {
        return this.consultedCounselor;
    }

    public String getConsultedResult() {
        return this.consultedResult;
    }

    public String getParentSituation() {
        return this.parentSituation;
    }

    public String getParentMarriage() {
        return this.parentMarriage;
    }

    public String getFatherProfession() {
        return this.fatherProfession;
    }

    public String getMotherProfession() {
        return this.motherProfession;
    }

    public String getFatherEduDegree() {
        return this.fatherEduDegree;
    }

    public String getMotherEduDegree() {
        return this.motherEduDegree;
    }

    public String getFamilyPsychosisHis() {
        return this.familyPsychosisHis;
    }

    public String getMajorWish() {
        return this.majorWish;
    }

    public String getRecentGreatEvents() {
        return this.recentGreatEvents;
    }

    public String getRecentGreatEventsDesc() {
        return this.recentGreatEventsDesc;
    }

    public String getIsSelfDamage() {
        return this.isSelfDamage;
    }

    public String getSelfDamageDesc() {
        return this.selfDamageDesc;
    }

    public String getMainProblem() {
        return this.mainProblem;
    }

    public String getWishTarget() {
        return this.wishTarget;
    }

    public String getHelpedThing() {
        return this.helpedThing;
    }

    public String getFatherAge() {
        return this.fatherAge;
    }

    public String getMotherAge() {
        return this.motherAge;
    }

    public String getFamilyEmergency() {
        return this.familyEmergency;
    }

    public String getIsOnlyChild() {
        return this.isOnlyChild;
    }

    public String getFosterCareExperience() {
        return this.fosterCareExperience;
    }

    public String getPerformanceChanges() {
        return this.performanceChanges;
    }

    /**
     * May return null. Unboxing an unset value with longValue() or in arithmetic throws
     * NullPointerException.
     */
    public Long getIntimateFriendNumber() {
        return this.intimateFriendNumber;
    }

    public String getGeneralFriend() {
        return this.generalFriend;
    }

    public String getPersonalMentalIllness() {
        return this.personalMentalIllness;
    }

    public String getNegativeLife() {
        return this.negativeLife;
    }

    public String getAppointmentMethod() {
        return this.appointmentMethod;
    }

    public String getHelpTopic() {
        return this.helpTopic;
    }

    public String getPersonalMedication() {
        return this.personalMedication;
    }

    public String getFamilyRelationship() {
        return this.familyRelationship;
    }

    public String getFamilyDiagnosis() {
        return this.familyDiagnosis;
    }

    public String getElderBrother() {
        return this.elderBrother;
    }

    public String getYoungerBrother() {
        return this.youngerBrother;
    }

    public String getElderSister() {
        return this.elderSister;
    }

    public String getYoungerSister() {
        return this.youngerSister;
    }

    public String getFosterCareExperienceSpec() {
        return this.fosterCareExperienceSpec;
    }

    public String getNegativeLifeOther() {
        return this.negativeLifeOther;
    }

    public String getIsConsultedTime() {
        return this.isConsultedTime;
    }

    /**
     * Returns the stored Date itself. Since Date is mutable, calling setTime on the result changes
     * this form's fistTime, and with it the result of hashCode and equals.
     */
    public Date getFistTime() {
        return this.fistTime;
    }

    public String getFistPosition() {
        return this.fistPosition;
    }

    public String getFirstCounselor() {
        return this.firstCounselor;
    }

    /**
     * Shares the stored Date with the caller in the same way as getFistTime.
     */
    public Date getLastTime() {
        return this.lastTime;
    }

    public String getLastPosition() {
        return this.lastPosition;
    }

    public String getLastCounselor() {
        return this.lastCounselor;
    }

    public String getAppointmentMethodOther() {
        return this.appointmentMethodOther;
    }

    public String getHelpTopicOther() {
        return this.helpTopicOther;
    }

    public String getMoreInformation() {
        return this.moreInformation;
    }

    public String getPersonalOrgan() {
        return this.personalOrgan;
    }

    public String getPersonalDiagnosis() {
        return this.personalDiagnosis;
    }

    /**
     * Setters store the argument as given, null included, with no trimming, range checks or
     * cross-field checks. A later call simply overwrites the earlier value.
     */
    public void setChildNum(final Integer childNum) {
        this.childNum = childNum;
    }

    public void setChildOrder(final Integer childOrder) {
        this.childOrder = childOrder;
    }

    public void setIsConsulted(final String isConsulted) {
        this.isConsulted = isConsulted;
    }

    /**
     * Repeats the field's JsonFormat pattern on the write side, so Jackson parses incoming
     * consultedTime text with it. Keep this pattern and the one on the field in step, so that
     * values written out can be read back in.
     */
    @JsonFormat(
            pattern = "yyyy-MM-dd HH:mm:ss"
    )
    public void setConsultedTime(final LocalDateTime consultedTime) {
        this.consultedTime = consultedTime;
    }

    public void setConsultedPosition(final String consultedPosition) {
        this.consultedPosition = consultedPosition;
    }

    public void setConsultedCounselor(final String consultedCounselor) {
        this.consultedCounselor = consultedCounselor;
    }

    public void setConsultedResult(final String consultedResult) {
        this.consultedResult = consultedResult;
    }

    public void setParentSituation(final String parentSituation) {
        this.parentSituation = parentSituation;
    }

    public void setParentMarriage(final String parentMarriage) {
        this.parentMarriage = parentMarriage;
    }

    public void setFatherProfession(final String fatherProfession) {
        this.fatherProfession = fatherProfession;
    }

    public void setMotherProfession(final String motherProfession) {
        this.motherProfession = motherProfession;
    }

    public void setFatherEduDegree(final String fatherEduDegree) {
        this.fatherEduDegree = fatherEduDegree;
    }

    public void setMotherEduDegree(final String motherEduDegree) {
        this.motherEduDegree = motherEduDegree;
    }

    public void setFamilyPsychosisHis(final String familyPsychosisHis) {
        this.familyPsychosisHis = familyPsychosisHis;
    }

    public void setMajorWish(final String majorWish) {
        this.majorWish = majorWish;
    }

    public void setRecentGreatEvents(final String recentGreatEvents) {
        this.recentGreatEvents = recentGreatEvents;
    }

    public void setRecentGreatEventsDesc(final String recentGreatEventsDesc) {
        this.recentGreatEventsDesc = recentGreatEventsDesc;
    }

    public void setIsSelfDamage(final String isSelfDamage) {
        this.isSelfDamage = isSelfDamage;
    }

    public void setSelfDamageDesc(final String selfDamageDesc) {
        this.selfDamageDesc = selfDamageDesc;
    }

    public void setMainProblem(final String mainProblem) {
        this.mainProblem = mainProblem;
    }

    public void setWishTarget(final String wishTarget) {
        this.wishTarget = wishTarget;
    }

    public void setHelpedThing(final String helpedThing) {
        this.helpedThing = helpedThing;
    }

    public void setFatherAge(final String fatherAge) {
        this.fatherAge = fatherAge;
    }

    public void setMotherAge(final String motherAge) {
        this.motherAge = motherAge;
    }

    public void setFamilyEmergency(final String familyEmergency) {
        this.familyEmergency = familyEmergency;
    }

    public void setIsOnlyChild(final String isOnlyChild) {
        this.isOnlyChild = isOnlyChild;
    }

    public void setFosterCareExperience(final String fosterCareExperience) {
        this.fosterCareExperience = fosterCareExperience;
    }

    public void setPerformanceChanges(final String performanceChanges) {
        this.performanceChanges = performanceChanges;
    }

    /**
     * Accepts null, so a count that was never answered stays distinct from an answer of 0.
     */
    public void setIntimateFriendNumber(final Long intimateFriendNumber) {
        this.intimateFriendNumber = intimateFriendNumber;
    }

    public void setGeneralFriend(final String generalFriend) {
        this.generalFriend = generalFriend;
    }

    public void setPersonalMentalIllness(final String personalMentalIllness) {
        this.personalMentalIllness = personalMentalIllness;
    }

    public void setNegativeLife(final String negativeLife) {
        this.negativeLife = negativeLife;
    }

    public void setAppointmentMethod(final String appointmentMethod) {
        this.appointmentMethod = appointmentMethod;
    }

    public void setHelpTopic(final String helpTopic) {
        this.helpTopic = helpTopic;
    }

    public void setPersonalMedication(final String personalMedication) {
        this.personalMedication = personalMedication;
    }

    public void setFamilyRelationship(final String familyRelationship) {
        this.familyRelationship = familyRelationship;
    }

    public void setFamilyDiagnosis(final String familyDiagnosis) {
        this.familyDiagnosis = familyDiagnosis;
    }

    public void setElderBrother(final String elderBrother) {
        this.elderBrother = elderBrother;
    }

    public void setYoungerBrother(final String youngerBrother) {
        this.youngerBrother = youngerBrother;
    }

    public void setElderSister(final String elderSister) {
        this.elderSister = elderSister;
    }

    public void setYoungerSister(final String youngerSister) {
        this.youngerSister = youngerSister;
    }

    public void setFosterCareExperienceSpec(final String fosterCareExperienceSpec) {
        this.fosterCareExperienceSpec = fosterCareExperienceSpec;
    }

    public void setNegativeLifeOther(final String negativeLifeOther) {
        this.negativeLifeOther = negativeLifeOther;
    }

    public void setIsConsultedTime(final String isConsultedTime) {
        this.isConsultedTime = isConsultedTime;
    }

    /**
     * Keeps a reference to the caller's Date rather than a copy. Later changes the caller makes to
     * that Date show up in this form.
     */
    public void setFistTime(final Date fistTime) {
        this.fistTime = fistTime;
    }

    public void setFistPosition(final String fistPosition) {
        this.fistPosition = fistPosition;
    }

    public void setFirstCounselor(final String firstCounselor) {
        this.firstCounselor = firstCounselor;
    }

    /**
     * Holds the caller's Date by reference, as setFistTime does.
     */
    public void setLastTime(final Date lastTime) {
        this.lastTime = lastTime;
    }

    public void setLastPosition(final String lastPosition) {
        this.lastPosition = lastPosition;
    }

    public void setLastCounselor(final String lastCounselor) {
        this.lastCounselor = lastCounselor;
    }

    public void setAppointmentMethodOther(final String appointmentMethodOther) {
        this.appointmentMethodOther = appointmentMethodOther;
    }

    public void setHelpTopicOther(final String helpTopicOther) {
        this.helpTopicOther = helpTopicOther;
    }

    public void setMoreInformation(final String moreInformation) {
        this.moreInformation = moreInformation;
    }

    public void setPersonalOrgan(final String personalOrgan) {
        this.personalOrgan = personalOrgan;
    }

    public void setPersonalDiagnosis(final String personalDiagnosis) {
        this.personalDiagnosis = personalDiagnosis;
    }

    /**
     * Compares two forms field by field over the 55 fields declared in this class and returns
     * false at the first mismatch. The order puts childNum, childOrder and intimateFriendNumber
     * first, then follows declaration order. State held by RegisterFormStudentDetailVO is not
     * looked at, so two forms whose inherited fields differ but whose own fields match compare
     * equal.
     */
    public boolean equals(final Object o) {
        // The same reference is equal at once, which skips all 55 comparisons.
        if (o == this) {
            return true;
        } else if (!(o instanceof RegisterFormInfoVO)) {
            return false;
        } else {
            RegisterFormInfoVO other = (RegisterFormInfoVO)o;
            // Asks the other object whether it accepts this one. A subclass that overrides
            // canEqual to require its own type will refuse, which keeps a.equals(b) and
            // b.equals(a) in agreement when only one side is the subclass.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // The labeled blocks like this one and the plain if/else form used for childOrder
                // apply the same rule. Both null counts as a match, exactly one null is a
                // mismatch, and otherwise the value's own equals decides. break leaves the block
                // on a match; falling out of the block reaches return false.
                childNumCheck: {
                    Object this$childNum = this.getChildNum();
                    Object other$childNum = other.getChildNum();
                    if (this$childNum == null) {
                        if (other$childNum == null) {
                            break childNumCheck;
                        }
                    } else if (this$childNum.equals(other$childNum)) {
                        break childNumCheck;
                    }

                    return false;
                }

                // Integer.equals compares numeric value, so two separately boxed 300s match here
                // even though == on them might not.
                Object this$childOrder = this.getChildOrder();
                Object other$childOrder = other.getChildOrder();
                if (this$childOrder == null) {
                    if (other$childOrder != null) {
                        return false;
                    }
                } else if (!this$childOrder.equals(other$childOrder)) {
                    return false;
                }

                // Long.equals matches 5L with 5L. null only matches null, so an unanswered count
                // never equals a count of 0.
                intimateFriendNumberCheck: {
                    Object this$intimateFriendNumber = this.getIntimateFriendNumber();
                    Object other$intimateFriendNumber = other.getIntimateFriendNumber();
                    if (this$intimateFriendNumber == null) {
                        if (other$intimateFriendNumber == null) {
                            break intimateFriendNumberCheck;
                        }
                    } else if (this$intimateFriendNumber.equals(other$intimateFriendNumber)) {
                        break intimateFriendNumberCheck;
                    }

                    return false;
                }

                // String comparisons here and below are exact. Case, surrounding spaces and
                // full-width versus half-width characters all count, and an empty string differs
                // from null.
                isConsultedCheck: {
                    Object this$isConsulted = this.getIsConsulted();
                    Object other$isConsulted = other.getIsConsulted();
                    if (this$isConsulted == null) {
                        if (other$isConsulted == null) {
                            break isConsultedCheck;
                        }
                    } else if (this$isConsulted.equals(other$isConsulted)) {
                        break isConsultedCheck;
                    }

                    return false;
                }

                // LocalDateTime.equals compares every component down to nanoseconds, so two times
                // that print the same under the seconds-only JSON pattern can still be unequal.
                Object this$consultedTime = this.getConsultedTime();
                Object other$consultedTime = other.getConsultedTime();
                if (this$consultedTime == null) {
                    if (other$consultedTime != null) {
                        return false;
                    }
                } else if (!this$consultedTime.equals(other$consultedTime)) {
                    return false;
                }

                consultedPositionCheck: {
                    Object this$consultedPosition = this.getConsultedPosition();
                    Object other$consultedPosition = other.getConsultedPosition();
                    if (this$consultedPosition == null) {
                        if (other$consultedPosition == null) {
                            break consultedPositionCheck;
                        }
                    } else if (this$consultedPosition.equals(other$consultedPosition)) {
                        break consultedPositionCheck;
                    }

                    return false;
                }

                consultedCounselorCheck: {
                    Object this$consultedCounselor = this.getConsultedCounselor();
                    Object other$consultedCounselor = other.getConsultedCounselor();
                    if (this$consultedCounselor == null) {
                        if (other$consultedCounselor == null) {
                            break consultedCounselorCheck;
                        }
                    } else if (this$consultedCounselor.equals(other$consultedCounselor)) {
                        break consultedCounselorCheck;
                    }

                    return false;
                }

                consultedResultCheck: {
                    Object this$consultedResult = this.getConsultedResult();
                    Object other$consultedResult = other.getConsultedResult();
                    if (this$consultedResult == null) {
                        if (other$consultedResult == null) {
                            break consultedResultCheck;
                        }
                    } else if (this$consultedResult.equals(other$consultedResult)) {
                        break consultedResultCheck;
                    }

                    return false;
                }

                Object this$parentSituation = this.getParentSituation();
                Object other$parentSituation = other.getParentSituation();
                if (this$parentSituation == null) {
                    if (other$parentSituation != null) {
                        return false;
                    }
                } else if (!this$parentSituation.equals(other$parentSituation)) {
                    return false;
                }

                Object this$parentMarriage = this.getParentMarriage();
                Object other$parentMarriage = other.getParentMarriage();
                if (this$parentMarriage == null) {
                    if (other$parentMarriage != null) {
                        return false;
                    }
                } else if (!this$parentMarriage.equals(other$parentMarriage)) {
                    return false;
                }

                fatherProfessionCheck: {
                    Object this$fatherProfession = this.getFatherProfession();
                    Object other$fatherProfession = other.getFatherProfession();
                    if (this$fatherProfession == null) {
                        if (other$fatherProfession == null) {
                            break fatherProfessionCheck;
                        }
                    } else if (this$fatherProfession.equals(other$fatherProfession)) {
                        break fatherProfessionCheck;
                    }

                    return false;
                }

                motherProfessionCheck: {
                    Object this$motherProfession = this.getMotherProfession();
                    Object other$motherProfession = other.getMotherProfession();
                    if (this$motherProfession == null) {
                        if (other$motherProfession == null) {
                            break motherProfessionCheck;
                        }
                    } else if (this$motherProfession.equals(other$motherProfession)) {
                        break motherProfessionCheck;
                    }

                    return false;
                }

                fatherEduDegreeCheck: {
                    Object this$fatherEduDegree = this.getFatherEduDegree();
                    Object other$fatherEduDegree = other.getFatherEduDegree();
                    if (this$fatherEduDegree == null) {
                        if (other$fatherEduDegree == null) {
                            break fatherEduDegreeCheck;
                        }
                    } else if (this$fatherEduDegree.equals(other$fatherEduDegree)) {
                        break fatherEduDegreeCheck;
                    }

                    return false;
                }

                motherEduDegreeCheck: {
                    Object this$motherEduDegree = this.getMotherEduDegree();
                    Object other$motherEduDegree = other.getMotherEduDegree();
                    if (this$motherEduDegree == null) {
                        if (other$motherEduDegree == null) {
                            break motherEduDegreeCheck;
                        }
                    } else if (this$motherEduDegree.equals(other$motherEduDegree)) {
                        break motherEduDegreeCheck;
                    }

                    return false;
                }

                familyPsychosisHisCheck: {
                    Object this$familyPsychosisHis = this.getFamilyPsychosisHis();
                    Object other$familyPsychosisHis = other.getFamilyPsychosisHis();
                    if (this$familyPsychosisHis == null) {
                        if (other$familyPsychosisHis == null) {
                            break familyPsychosisHisCheck;
                        }
                    } else if (this$familyPsychosisHis.equals(other$familyPsychosisHis)) {
                        break familyPsychosisHisCheck;
                    }

                    return false;
                }

                Object this$majorWish = this.getMajorWish();
                Object other$majorWish = other.getMajorWish();
                if (this$majorWish == null) {
                    if (other$majorWish != null) {
                        return false;
                    }
                } else if (!this$majorWish.equals(other$majorWish)) {
                    return false;
                }

                Object this$recentGreatEvents = this.getRecentGreatEvents();
                Object other$recentGreatEvents = other.getRecentGreatEvents();
                if (this$recentGreatEvents == null) {
                    if (other$recentGreatEvents != null) {
                        return false;
                    }
                } else if (!this$recentGreatEvents.equals(other$recentGreatEvents)) {
                    return false;
                }

                recentGreatEventsDescCheck: {
                    Object this$recentGreatEventsDesc = this.getRecentGreatEventsDesc();
                    Object other$recentGreatEventsDesc = other.getRecentGreatEventsDesc();
                    if (this$recentGreatEventsDesc == null) {
                        if (other$recentGreatEventsDesc == null) {
                            break recentGreatEventsDescCheck;
                        }
                    } else if (this$recentGreatEventsDesc.equals(other$recentGreatEventsDesc)) {
                        break recentGreatEventsDescCheck;
                    }

                    return false;
                }

                isSelfDamageCheck: {
                    Object this$isSelfDamage = this.getIsSelfDamage();
                    Object other$isSelfDamage = other.getIsSelfDamage();
                    if (this$isSelfDamage == null) {
                        if (other$isSelfDamage == null) {
                            break isSelfDamageCheck;
                        }
                    } else if (this$isSelfDamage.equals(other$isSelfDamage)) {
                        break isSelfDamageCheck;
                    }

                    return false;
                }

                Object this$selfDamageDesc = this.getSelfDamageDesc();
                Object other$selfDamageDesc = other.getSelfDamageDesc();
                if (this$selfDamageDesc == null) {
                    if (other$selfDamageDesc != null) {
                        return false;
                    }
                } else if (!this$selfDamageDesc.equals(other$selfDamageDesc)) {
                    return false;
                }

                Object this$mainProblem = this.getMainProblem();
                Object other$mainProblem = other.getMainProblem();
                if (this$mainProblem == null) {
                    if (other$mainProblem != null) {
                        return false;
                    }
                } else if (!this$mainProblem.equals(other$mainProblem)) {
                    return false;
                }

                wishTargetCheck: {
                    Object this$wishTarget = this.getWishTarget();
                    Object other$wishTarget = other.getWishTarget();
                    if (this$wishTarget == null) {
                        if (other$wishTarget == null) {
                            break wishTargetCheck;
                        }
                    } else if (this$wishTarget.equals(other$wishTarget)) {
                        break wishTargetCheck;
                    }

                    return false;
                }

                Object this$helpedThing = this.getHelpedThing();
                Object other$helpedThing = other.getHelpedThing();
                if (this$helpedThing == null) {
                    if (other$helpedThing != null) {
                        return false;
                    }
                } else if (!this$helpedThing.equals(other$helpedThing)) {
                    return false;
                }

                Object this$fatherAge = this.getFatherAge();
                Object other$fatherAge = other.getFatherAge();
                if (this$fatherAge == null) {
                    if (other$fatherAge != null) {
                        return false;
                    }
                } else if (!this$fatherAge.equals(other$fatherAge)) {
                    return false;
                }

                motherAgeCheck: {
                    Object this$motherAge = this.getMotherAge();
                    Object other$motherAge = other.getMotherAge();
                    if (this$motherAge == null) {
                        if (other$motherAge == null) {
                            break motherAgeCheck;
                        }
                    } else if (this$motherAge.equals(other$motherAge)) {
                        break motherAgeCheck;
                    }

                    return false;
                }

                familyEmergencyCheck: {
                    Object this$familyEmergency = this.getFamilyEmergency();
                    Object other$familyEmergency = other.getFamilyEmergency();
                    if (this$familyEmergency == null) {
                        if (other$familyEmergency == null) {
                            break familyEmergencyCheck;
                        }
                    } else if (this$familyEmergency.equals(other$familyEmergency)) {
                        break familyEmergencyCheck;
                    }

                    return false;
                }

                isOnlyChildCheck: {
                    Object this$isOnlyChild = this.getIsOnlyChild();
                    Object other$isOnlyChild = other.getIsOnlyChild();
                    if (this$isOnlyChild == null) {
                        if (other$isOnlyChild == null) {
                            break isOnlyChildCheck;
                        }
                    } else if (this$isOnlyChild.equals(other$isOnlyChild)) {
                        break isOnlyChildCheck;
                    }

                    return false;
                }

                fosterCareExperienceCheck: {
                    Object this$fosterCareExperience = this.getFosterCareExperience();
                    Object other$fosterCareExperience = other.getFosterCareExperience();
                    if (this$fosterCareExperience == null) {
                        if (other$fosterCareExperience == null) {
                            break fosterCareExperienceCheck;
                        }
                    } else if (this$fosterCareExperience.equals(other$fosterCareExperience)) {
                        break fosterCareExperienceCheck;
                    }

                    return false;
                }

                Object this$performanceChanges = this.getPerformanceChanges();
                Object other$performanceChanges = other.getPerformanceChanges();
                if (this$performanceChanges == null) {
                    if (other$performanceChanges != null) {
                        return false;
                    }
                } else if (!this$performanceChanges.equals(other$performanceChanges)) {
                    return false;
                }

                generalFriendCheck: {
                    Object this$generalFriend = this.getGeneralFriend();
                    Object other$generalFriend = other.getGeneralFriend();
                    if (this$generalFriend == null) {
                        if (other$generalFriend == null) {
                            break generalFriendCheck;
                        }
                    } else if (this$generalFriend.equals(other$generalFriend)) {
                        break generalFriendCheck;
                    }

                    return false;
                }

                personalMentalIllnessCheck: {
                    Object this$personalMentalIllness = this.getPersonalMentalIllness();
                    Object other$personalMentalIllness = other.getPersonalMentalIllness();
                    if (this$personalMentalIllness == null) {
                        if (other$personalMentalIllness == null) {
                            break personalMentalIllnessCheck;
                        }
                    } else if (this$personalMentalIllness.equals(other$personalMentalIllness)) {
                        break personalMentalIllnessCheck;
                    }

                    return false;
                }

                Object this$negativeLife = this.getNegativeLife();
                Object other$negativeLife = other.getNegativeLife();
                if (this$negativeLife == null) {
                    if (other$negativeLife != null) {
                        return false;
                    }
                } else if (!this$negativeLife.equals(other$negativeLife)) {
                    return false;
                }

                appointmentMethodCheck: {
                    Object this$appointmentMethod = this.getAppointmentMethod();
                    Object other$appointmentMethod = other.getAppointmentMethod();
                    if (this$appointmentMethod == null) {
                        if (other$appointmentMethod == null) {
                            break appointmentMethodCheck;
                        }
                    } else if (this$appointmentMethod.equals(other$appointmentMethod)) {
                        break appointmentMethodCheck;
                    }

                    return false;
                }

                Object this$helpTopic = this.getHelpTopic();
                Object other$helpTopic = other.getHelpTopic();
                if (this$helpTopic == null) {
                    if (other$helpTopic != null) {
                        return false;
                    }
                } else if (!this$helpTopic.equals(other$helpTopic)) {
                    return false;
                }

                personalMedicationCheck: {
                    Object this$personalMedication = this.getPersonalMedication();
                    Object other$personalMedication = other.getPersonalMedication();
                    if (this$personalMedication == null) {
                        if (other$personalMedication == null) {
                            break personalMedicationCheck;
                        }
                    } else if (this$personalMedication.equals(other$personalMedication)) {
                        break personalMedicationCheck;
                    }

                    return false;
                }

                familyRelationshipCheck: {
                    Object this$familyRelationship = this.getFamilyRelationship();
                    Object other$familyRelationship = other.getFamilyRelationship();
                    if (this$familyRelationship == null) {
                        if (other$familyRelationship == null) {
                            break familyRelationshipCheck;
                        }
                    } else if (this$familyRelationship.equals(other$familyRelationship)) {
                        break familyRelationshipCheck;
                    }

                    return false;
                }

                familyDiagnosisCheck: {
                    Object this$familyDiagnosis = this.getFamilyDiagnosis();
                    Object other$familyDiagnosis = other.getFamilyDiagnosis();
                    if (this$familyDiagnosis == null) {
                        if (other$familyDiagnosis == null) {
                            break familyDiagnosisCheck;
                        }
                    } else if (this$familyDiagnosis.equals(other$familyDiagnosis)) {
                        break familyDiagnosisCheck;
                    }

                    return false;
                }

                // The sibling counts are compared as text, so 1 and 01 are different answers here
                // even though they parse to the same number.
                Object this$elderBrother = this.getElderBrother();
                Object other$elderBrother = other.getElderBrother();
                if (this$elderBrother == null) {
                    if (other$elderBrother != null) {
                        return false;
                    }
                } else if (!this$elderBrother.equals(other$elderBrother)) {
                    return false;
                }

                Object this$youngerBrother = this.getYoungerBrother();
                Object other$youngerBrother = other.getYoungerBrother();
                if (this$youngerBrother == null) {
                    if (other$youngerBrother != null) {
                        return false;
                    }
                } else if (!this$youngerBrother.equals(other$youngerBrother)) {
                    return false;
                }

                elderSisterCheck: {
                    Object this$elderSister = this.getElderSister();
                    Object other$elderSister = other.getElderSister();
                    if (this$elderSister == null) {
                        if (other$elderSister == null) {
                            break elderSisterCheck;
                        }
                    } else if (this$elderSister.equals(other$elderSister)) {
                        break elderSisterCheck;
                    }

                    return false;
                }

                Object this$youngerSister = this.getYoungerSister();
                Object other$youngerSister = other.getYoungerSister();
                if (this$youngerSister == null) {
                    if (other$youngerSister != null) {
                        return false;
                    }
                } else if (!this$youngerSister.equals(other$youngerSister)) {
                    return false;
                }

                fosterCareExperienceSpecCheck: {
                    Object this$fosterCareExperienceSpec = this.getFosterCareExperienceSpec();
                    Object other$fosterCareExperienceSpec = other.getFosterCareExperienceSpec();
                    if (this$fosterCareExperienceSpec == null) {
                        if (other$fosterCareExperienceSpec == null) {
                            break fosterCareExperienceSpecCheck;
                        }
                    } else if (this$fosterCareExperienceSpec.equals(other$fosterCareExperienceSpec)) {
                        break fosterCareExperienceSpecCheck;
                    }

                    return false;
                }

                Object this$negativeLifeOther = this.getNegativeLifeOther();
                Object other$negativeLifeOther = other.getNegativeLifeOther();
                if (this$negativeLifeOther == null) {
                    if (other$negativeLifeOther != null) {
                        return false;
                    }
                } else if (!this$negativeLifeOther.equals(other$negativeLifeOther)) {
                    return false;
                }

                Object this$isConsultedTime = this.getIsConsultedTime();
                Object other$isConsultedTime = other.getIsConsultedTime();
                if (this$isConsultedTime == null) {
                    if (other$isConsultedTime != null) {
                        return false;
                    }
                } else if (!this$isConsultedTime.equals(other$isConsultedTime)) {
                    return false;
                }

                // Date.equals compares the millisecond values from getTime, so two distinct Date
                // objects for the same instant match.
                fistTimeCheck: {
                    Object this$fistTime = this.getFistTime();
                    Object other$fistTime = other.getFistTime();
                    if (this$fistTime == null) {
                        if (other$fistTime == null) {
                            break fistTimeCheck;
                        }
                    } else if (this$fistTime.equals(other$fistTime)) {
                        break fistTimeCheck;
                    }

                    return false;
                }

                Object this$fistPosition = this.getFistPosition();
                Object other$fistPosition = other.getFistPosition();
                if (this$fistPosition == null) {
                    if (other$fistPosition != null) {
                        return false;
                    }
                } else if (!this$fistPosition.equals(other$fistPosition)) {
                    return false;
                }

                Object this$firstCounselor = this.getFirstCounselor();
                Object other$firstCounselor = other.getFirstCounselor();
                if (this$firstCounselor == null) {
                    if (other$firstCounselor != null) {
                        return false;
                    }
                } else if (!this$firstCounselor.equals(other$firstCounselor)) {
                    return false;
                }

                lastTimeCheck: {
                    Object this$lastTime = this.getLastTime();
                    Object other$lastTime = other.getLastTime();
                    if (this$lastTime == null) {
                        if (other$lastTime == null) {
                            break lastTimeCheck;
                        }
                    } else if (this$lastTime.equals(other$lastTime)) {
                        break lastTimeCheck;
                    }

                    return false;
                }

                lastPositionCheck: {
                    Object this$lastPosition = this.getLastPosition();
                    Object other$lastPosition = other.getLastPosition();
                    if (this$lastPosition == null) {
                        if (other$lastPosition == null) {
                            break lastPositionCheck;
                        }
                    } else if (this$lastPosition.equals(other$lastPosition)) {
                        break lastPositionCheck;
                    }

                    return false;
                }

                lastCounselorCheck: {
                    Object this$lastCounselor = this.getLastCounselor();
                    Object other$lastCounselor = other.getLastCounselor();
                    if (this$lastCounselor == null) {
                        if (other$lastCounselor == null) {
                            break lastCounselorCheck;
                        }
                    } else if (this$lastCounselor.equals(other$lastCounselor)) {
                        break lastCounselorCheck;
                    }

                    return false;
                }

                Object this$appointmentMethodOther = this.getAppointmentMethodOther();
                Object other$appointmentMethodOther = other.getAppointmentMethodOther();
                if (this$appointmentMethodOther == null) {
                    if (other$appointmentMethodOther != null) {
                        return false;
                    }
                } else if (!this$appointmentMethodOther.equals(other$appointmentMethodOther)) {
                    return false;
                }

                Object this$helpTopicOther = this.getHelpTopicOther();
                Object other$helpTopicOther = other.getHelpTopicOther();
                if (this$helpTopicOther == null) {
                    if (other$helpTopicOther != null) {
                        return false;
                    }
                } else if (!this$helpTopicOther.equals(other$helpTopicOther)) {
                    return false;
                }

                Object this$moreInformation = this.getMoreInformation();
                Object other$moreInformation = other.getMoreInformation();
                if (this$moreInformation == null) {
                    if (other$moreInformation != null) {
                        return false;
                    }
                } else if (!this$moreInformation.equals(other$moreInformation)) {
                    return false;
                }

                personalOrganCheck: {
                    Object this$personalOrgan = this.getPersonalOrgan();
                    Object other$personalOrgan = other.getPersonalOrgan();
                    if (this$personalOrgan == null) {
                        if (other$personalOrgan == null) {
                            break personalOrganCheck;
                        }
                    } else if (this$personalOrgan.equals(other$personalOrgan)) {
                        break personalOrganCheck;
                    }

                    return false;
                }

                Object this$personalDiagnosis = this.getPersonalDiagnosis();
                Object other$personalDiagnosis = other.getPersonalDiagnosis();
                if (this$personalDiagnosis == null) {
                    if (other$personalDiagnosis != null) {
                        return false;
                    }
                } else if (!this$personalDiagnosis.equals(other$personalDiagnosis)) {
                    return false;
                }

                // Reached only when all 55 comparisons matched.
                return true;
            }
        }
    }

    /**
     * Part of the symmetry guard used by equals, and it returns true for any RegisterFormInfoVO,
     * subclasses included. A subclass that adds state of its own to compare overrides this to test
     * for its own type. Without that override, a parent and a child instance could compare equal
     * one way and not the other.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof RegisterFormInfoVO;
    }

    /**
     * Folds in the same 55 fields that equals compares, so equal forms always get equal hashes.
     * Starting from 1, each step multiplies by 59 and adds the field's hash, or 43 when the field
     * is null, and int overflow wraps silently. For example, a childNum of 2 gives 1*59+2 = 61,
     * and a null childOrder then gives 61*59+43 = 3642. Because setters change these inputs, an
     * instance changed after being put in a HashSet, or used as a HashMap key, is no longer found
     * under its old hash.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $childNum = this.getChildNum();
        // Integer.hashCode is the value itself, so a childNum of 2 adds exactly 2 at this step.
        result = result * 59 + ($childNum == null ? 43 : $childNum.hashCode());
        Object $childOrder = this.getChildOrder();
        result = result * 59 + ($childOrder == null ? 43 : $childOrder.hashCode());
        Object $intimateFriendNumber = this.getIntimateFriendNumber();
        // Long.hashCode XORs the high and low 32 bits, so any intimateFriendNumber from 0 up to
        // Integer.MAX_VALUE adds its own value.
        result = result * 59 + ($intimateFriendNumber == null ? 43 : $intimateFriendNumber.hashCode());
        Object $isConsulted = this.getIsConsulted();
        result = result * 59 + ($isConsulted == null ? 43 : $isConsulted.hashCode());
        Object $consultedTime = this.getConsultedTime();
        // LocalDateTime's hash is built from its date and time parts, nanoseconds included,
        // matching the precision equals uses for this field.
        result = result * 59 + ($consultedTime == null ? 43 : $consultedTime.hashCode());
        Object $consultedPosition = this.getConsultedPosition();
        result = result * 59 + ($consultedPosition == null ? 43 : $consultedPosition.hashCode());
        Object $consultedCounselor = this.getConsultedCounselor();
        result = result * 59 + ($consultedCounselor == null ? 43 : $consultedCounselor.hashCode());
        Object $consultedResult = this.getConsultedResult();
        result = result * 59 + ($consultedResult == null ? 43 : $consultedResult.hashCode());
        Object $parentSituation = this.getParentSituation();
        result = result * 59 + ($parentSituation == null ? 43 : $parentSituation.hashCode());
        Object $parentMarriage = this.getParentMarriage();
        result = result * 59 + ($parentMarriage == null ? 43 : $parentMarriage.hashCode());
        Object $fatherProfession = this.getFatherProfession();
        result = result * 59 + ($fatherProfession == null ? 43 : $fatherProfession.hashCode());
        Object $motherProfession = this.getMotherProfession();
        result = result * 59 + ($motherProfession == null ? 43 : $motherProfession.hashCode());
        Object $fatherEduDegree = this.getFatherEduDegree();
        result = result * 59 + ($fatherEduDegree == null ? 43 : $fatherEduDegree.hashCode());
        Object $motherEduDegree = this.getMotherEduDegree();
        result = result * 59 + ($motherEduDegree == null ? 43 : $motherEduDegree.hashCode());
        Object $familyPsychosisHis = this.getFamilyPsychosisHis();
        result = result * 59 + ($familyPsychosisHis == null ? 43 : $familyPsychosisHis.hashCode());
        Object $majorWish = this.getMajorWish();
        result = result * 59 + ($majorWish == null ? 43 : $majorWish.hashCode());
        Object $recentGreatEvents = this.getRecentGreatEvents();
        result = result * 59 + ($recentGreatEvents == null ? 43 : $recentGreatEvents.hashCode());
        Object $recentGreatEventsDesc = this.getRecentGreatEventsDesc();
        result = result * 59 + ($recentGreatEventsDesc == null ? 43 : $recentGreatEventsDesc.hashCode());
        Object $isSelfDamage = this.getIsSelfDamage();
        result = result * 59 + ($isSelfDamage == null ? 43 : $isSelfDamage.hashCode());
        Object $selfDamageDesc = this.getSelfDamageDesc();
        result = result * 59 + ($selfDamageDesc == null ? 43 : $selfDamageDesc.hashCode());
        Object $mainProblem = this.getMainProblem();
        result = result * 59 + ($mainProblem == null ? 43 : $mainProblem.hashCode());
        Object $wishTarget = this.getWishTarget();
        result = result * 59 + ($wishTarget == null ? 43 : $wishTarget.hashCode());
        Object $helpedThing = this.getHelpedThing();
        result = result * 59 + ($helpedThing == null ? 43 : $helpedThing.hashCode());
        Object $fatherAge = this.getFatherAge();
        result = result * 59 + ($fatherAge == null ? 43 : $fatherAge.hashCode());
        Object $motherAge = this.getMotherAge();
        result = result * 59 + ($motherAge == null ? 43 : $motherAge.hashCode());
        Object $familyEmergency = this.getFamilyEmergency();
        result = result * 59 + ($familyEmergency == null ? 43 : $familyEmergency.hashCode());
        Object $isOnlyChild = this.getIsOnlyChild();
        result = result * 59 + ($isOnlyChild == null ? 43 : $isOnlyChild.hashCode());
        Object $fosterCareExperience = this.getFosterCareExperience();
        result = result * 59 + ($fosterCareExperience == null ? 43 : $fosterCareExperience.hashCode());
        Object $performanceChanges = this.getPerformanceChanges();
        result = result * 59 + ($performanceChanges == null ? 43 : $performanceChanges.hashCode());
        Object $generalFriend = this.getGeneralFriend();
        result = result * 59 + ($generalFriend == null ? 43 : $generalFriend.hashCode());
        Object $personalMentalIllness = this.getPersonalMentalIllness();
        result = result * 59 + ($personalMentalIllness == null ? 43 : $personalMentalIllness.hashCode());
        Object $negativeLife = this.getNegativeLife();
        result = result * 59 + ($negativeLife == null ? 43 : $negativeLife.hashCode());
        Object $appointmentMethod = this.getAppointmentMethod();
        result = result * 59 + ($appointmentMethod == null ? 43 : $appointmentMethod.hashCode());
        Object $helpTopic = this.getHelpTopic();
        result = result * 59 + ($helpTopic == null ? 43 : $helpTopic.hashCode());
        Object $personalMedication = this.getPersonalMedication();
        result = result * 59 + ($personalMedication == null ? 43 : $personalMedication.hashCode());
        Object $familyRelationship = this.getFamilyRelationship();
        result = result * 59 + ($familyRelationship == null ? 43 : $familyRelationship.hashCode());
        Object $familyDiagnosis = this.getFamilyDiagnosis();
        result = result * 59 + ($familyDiagnosis == null ? 43 : $familyDiagnosis.hashCode());
        Object $elderBrother = this.getElderBrother();
        result = result * 59 + ($elderBrother == null ? 43 : $elderBrother.hashCode());
        Object $youngerBrother = this.getYoungerBrother();
        result = result * 59 + ($youngerBrother == null ? 43 : $youngerBrother.hashCode());
        Object $elderSister = this.getElderSister();
        result = result * 59 + ($elderSister == null ? 43 : $elderSister.hashCode());
        Object $youngerSister = this.getYoungerSister();
        result = result * 59 + ($youngerSister == null ? 43 : $youngerSister.hashCode());
        Object $fosterCareExperienceSpec = this.getFosterCareExperienceSpec();
        result = result * 59 + ($fosterCareExperienceSpec == null ? 43 : $fosterCareExperienceSpec.hashCode());
        Object $negativeLifeOther = this.getNegativeLifeOther();
        result = result * 59 + ($negativeLifeOther == null ? 43 : $negativeLifeOther.hashCode());
        Object $isConsultedTime = this.getIsConsultedTime();
        result = result * 59 + ($isConsultedTime == null ? 43 : $isConsultedTime.hashCode());
        Object $fistTime = this.getFistTime();
        // Date.hashCode is derived from getTime, so it changes if the shared Date object is
        // altered with setTime after this form stores it.
        result = result * 59 + ($fistTime == null ? 43 : $fistTime.hashCode());
        Object $fistPosition = this.getFistPosition();
        result = result * 59 + ($fistPosition == null ? 43 : $fistPosition.hashCode());
        Object $firstCounselor = this.getFirstCounselor();
        result = result * 59 + ($firstCounselor == null ? 43 : $firstCounselor.hashCode());
        Object $lastTime = this.getLastTime();
        result = result * 59 + ($lastTime == null ? 43 : $lastTime.hashCode());
        Object $lastPosition = this.getLastPosition();
        result = result * 59 + ($lastPosition == null ? 43 : $lastPosition.hashCode());
        Object $lastCounselor = this.getLastCounselor();
        result = result * 59 + ($lastCounselor == null ? 43 : $lastCounselor.hashCode());
        Object $appointmentMethodOther = this.getAppointmentMethodOther();
        result = result * 59 + ($appointmentMethodOther == null ? 43 : $appointmentMethodOther.hashCode());
        Object $helpTopicOther = this.getHelpTopicOther();
        result = result * 59 + ($helpTopicOther == null ? 43 : $helpTopicOther.hashCode());
        Object $moreInformation = this.getMoreInformation();
        result = result * 59 + ($moreInformation == null ? 43 : $moreInformation.hashCode());
        Object $personalOrgan = this.getPersonalOrgan();
        result = result * 59 + ($personalOrgan == null ? 43 : $personalOrgan.hashCode());
        Object $personalDiagnosis = this.getPersonalDiagnosis();
        result = result * 59 + ($personalDiagnosis == null ? 43 : $personalDiagnosis.hashCode());
        // Inherited fields add nothing, in line with equals.
        return result;
    }

    /**
     * Builds a ClassName(field=value, ...) string in declaration order, not the order equals and
     * hashCode use, so intimateFriendNumber appears after performanceChanges. Null fields print as
     * the text null and Strings print unquoted. consultedTime uses LocalDateTime's ISO form rather
     * than the JSON pattern, and the Date fields use Date.toString, which depends on the default
     * time zone. Inherited fields are left out, while the free-text answers are printed in full,
     * so any log line built from this carries the form's content.
     */
    public String toString() {
        return "RegisterFormInfoVO(childNum=" + this.getChildNum() + ", childOrder=" + this.getChildOrder() + ", isConsulted=" + this.getIsConsulted() + ", consultedTime=" + this.getConsultedTime() + ", consultedPosition=" + this.getConsultedPosition() + ", consultedCounselor=" + this.getConsultedCounselor() + ", consultedResult=" + this.getConsultedResult() + ", parentSituation=" + this.getParentSituation() + ", parentMarriage=" + this.getParentMarriage() + ", fatherProfession=" + this.getFatherProfession() + ", motherProfession=" + this.getMotherProfession() + ", fatherEduDegree=" + this.getFatherEduDegree() + ", motherEduDegree=" + this.getMotherEduDegree() + ", familyPsychosisHis=" + this.getFamilyPsychosisHis() + ", majorWish=" + this.getMajorWish() + ", recentGreatEvents=" + this.getRecentGreatEvents() + ", recentGreatEventsDesc=" + this.getRecentGreatEventsDesc() + ", isSelfDamage=" + this.getIsSelfDamage() + ", selfDamageDesc=" + this.getSelfDamageDesc() + ", mainProblem=" + this.getMainProblem() + ", wishTarget=" + this.getWishTarget() + ", helpedThing=" + this.getHelpedThing() + ", fatherAge=" + this.getFatherAge() + ", motherAge=" + this.getMotherAge() + ", familyEmergency=" + this.getFamilyEmergency() + ", isOnlyChild=" + this.getIsOnlyChild() + ", fosterCareExperience=" + this.getFosterCareExperience() + ", performanceChanges=" + this.getPerformanceChanges() + ", intimateFriendNumber=" + this.getIntimateFriendNumber() + ", generalFriend=" + this.getGeneralFriend() + ", personalMentalIllness=" + this.getPersonalMentalIllness() + ", negativeLife=" + this.getNegativeLife() + ", appointmentMethod=" + this.getAppointmentMethod() + ", helpTopic=" + this.getHelpTopic() + ", personalMedication=" + this.getPersonalMedication() + ", familyRelationship=" + this.getFamilyRelationship() + ", familyDiagnosis=" + this.getFamilyDiagnosis() + ", elderBrother=" + this.getElderBrother() + ", youngerBrother=" + this.getYoungerBrother() + ", elderSister=" + this.getElderSister() + ", youngerSister=" + this.getYoungerSister() + ", fosterCareExperienceSpec=" + this.getFosterCareExperienceSpec() + ", negativeLifeOther=" + this.getNegativeLifeOther() + ", isConsultedTime=" + this.getIsConsultedTime() + ", fistTime=" + this.getFistTime() + ", fistPosition=" + this.getFistPosition() + ", firstCounselor=" + this.getFirstCounselor() + ", lastTime=" + this.getLastTime() + ", lastPosition=" + this.getLastPosition() + ", lastCounselor=" + this.getLastCounselor() + ", appointmentMethodOther=" + this.getAppointmentMethodOther() + ", helpTopicOther=" + this.getHelpTopicOther() + ", moreInformation=" + this.getMoreInformation() + ", personalOrgan=" + this.getPersonalOrgan() + ", personalDiagnosis=" + this.getPersonalDiagnosis() + ")";
    }
}
