package com.mirario.psychological.consultation.constant;

/**
 * @Title: BladeDictConstant
 * @Package com.mirario.psychological.consultation.constant
 */
public class BladeDictConstant {

    /**
     * 性别字典
     */
    public static final String CODE_SEX = "sex";

}
