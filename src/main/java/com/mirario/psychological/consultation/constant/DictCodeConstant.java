package com.mirario.psychological.consultation.constant;

/**
 * 字典code相关常量
 *
 */

public class DictCodeConstant {

    /**
     * 问题分类
     */
    public static final String DICT_CODE_PROBLEM_TYPE = "psychological_consultation_problem_type";

    /**
     * 关注程度
     */
    public static final String DICT_CODE_ATTENTION_LEVEL = "problematical_stu_attention_level";

    /**
     * 谈话内容模板类别
     */
    public static final String DICT_CODE_CONVERSATION_CONTENT_TPL = "problematical_stu_conversation_content_tpl";

    /**
     * 关注类别
     */
    public static final String DICT_CODE_ATTENTION_TYPE = "problematical_stu_attention_type";

    // 关注类别：心理问题
    public static final String ATTENTION_TYPE_PSYCHOLOGICAL_PROBLEM = "心理问题";

}
