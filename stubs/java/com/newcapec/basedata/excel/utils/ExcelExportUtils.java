package com.newcapec.basedata.excel.utils;

import com.alibaba.excel.EasyExcel;
import com.newcapec.basedata.excel.template.ExcelTemplate;
import org.springblade.core.redis.cache.BladeRedis;
import org.springblade.core.tool.utils.SpringUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the base-data Excel export helper: writes rows of a template class as an .xlsx download with EasyExcel.
 */
public class ExcelExportUtils {

	/** The rows given, without the error column. */
	public static void exportData(String fileName, ExcelTemplate template, List<? extends ExcelTemplate> data,
								  HttpServletRequest request, HttpServletResponse response) throws IOException {
		write(fileName, template, data, false, response);
	}

	/** An empty sheet with the template's headers, or the sample rows given. */
	public static void exportTemplate(String fileName, ExcelTemplate template, List<? extends ExcelTemplate> data,
									  HttpServletRequest request, HttpServletResponse response) throws IOException {
		write(fileName, template, data, false, response);
	}

	/** The failed rows of an import, with their error texts: the rows given, else those kept under the request's errorKey. */
	public static void exportErrorNew(String fileName, ExcelTemplate template, List<? extends ExcelTemplate> data,
									  HttpServletRequest request, HttpServletResponse response) throws IOException {
		List<? extends ExcelTemplate> rows = data;
		String errorKey = request.getParameter("errorKey");
		if (rows == null && errorKey != null) {
			rows = SpringUtil.getBean(BladeRedis.class).get(errorKey);
		}
		write(fileName, template, rows, true, response);
	}

	private static void write(String fileName, ExcelTemplate template, List<? extends ExcelTemplate> data, boolean withError,
							  HttpServletResponse response) throws IOException {
		response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
		response.setCharacterEncoding("utf-8");
		response.setHeader("Content-disposition", "attachment;filename*=utf-8''"
			+ URLEncoder.encode(fileName, StandardCharsets.UTF_8.name()).replaceAll("\\+", "%20") + ".xlsx");
		EasyExcel.write(response.getOutputStream(), template.getClass())
			.excludeColumnFieldNames(withError ? Collections.emptyList() : Collections.singletonList(ExcelTemplate.ERROR_MESSAGE))
			.sheet(fileName).doWrite(data == null ? new ArrayList<>() : data);
	}
}
