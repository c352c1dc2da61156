package com.newcapec.basedata.excel.template;

import com.alibaba.excel.annotation.ExcelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the base-data Excel row base class: every import/export row; an import row that fails its checks carries its error text.
 */
@Data
public class ExcelTemplate implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final String ERROR_MESSAGE = "errorMessage";

	@ExcelProperty("错误信息")
	private String errorMessage;
}
