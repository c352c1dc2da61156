/*
 * Defines the business-dictionary code strings for consultation problem types and attention levels
 * as shared constants.
 */
package com.mirario.psychological.consultation.constant;

/**
 * @Description: 心理业务字典
 * @Title: DictCodeConstant
 * @Package com.mirario.psychological.consultation.constant
 */
public class DictCodeConstant {

    /**
     * 咨询字典
     */
    public static final String DICT_CODE_PROBLEM_TYPE = "psychological_consultation_problem_type";

    /**
     * Dictionary code for attention levels, the counterpart of the problem-type code above.
     */
    public static final String DICT_CODE_ATTENTION_LEVEL = "psychological_consultation_attention_level";
}
