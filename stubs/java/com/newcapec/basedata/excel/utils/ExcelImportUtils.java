package com.newcapec.basedata.excel.utils;

import com.alibaba.excel.EasyExcel;
import com.newcapec.basedata.excel.listener.ExcelTemplateReadListenerV1;
import com.newcapec.basedata.excel.template.ExcelTemplate;
import org.springblade.core.tool.api.R;
import org.springframework.web.multipart.MultipartFile;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the base-data Excel import helper: reads the first sheet with EasyExcel through the listener.
 */
public class ExcelImportUtils {

	public static R importExcel(MultipartFile file, Object listener, ExcelTemplate template) {
		ExcelTemplateReadListenerV1<?> readListener = (ExcelTemplateReadListenerV1<?>) listener;
		try {
			EasyExcel.read(file.getInputStream(), template.getClass(), readListener).sheet().doRead();
		} catch (IOException e) {
			return R.fail("读取文件失败：" + e.getMessage());
		}
		Map<String, Object> result = new HashMap<>(4);
		result.put("successCount", readListener.getSuccessList().size());
		result.put("errorCount", readListener.getErrorList().size());
		result.put("errorKey", readListener.getErrorKey());
		return R.data(result);
	}
}
