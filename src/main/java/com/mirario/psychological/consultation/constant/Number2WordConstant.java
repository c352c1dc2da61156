package com.mirario.psychological.consultation.constant;

/**
 * @Description: 导出文件数字转换为汉字 常量
 * @Title: Number2WordConstant
 * @Package com.mirario.psychological.consultation.constant
 */
public class Number2WordConstant {

    /**
     * 简易的数字转换方式
     */
    public static final String SIMPLE = "simple";

    /**
     * 正常的数字转换方式
     */
    public static final String COMMON = "common";

}
