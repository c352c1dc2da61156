package com.newcapec.basedata.excel.utils;

import javax.servlet.http.HttpServletResponse;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Stand-in for the base-data text export helper: the lines as a .txt download.
 */
public class ExportTxtUtils {

	public static void writeToTxt(HttpServletResponse response, List<String> lines, String fileName) throws IOException {
		response.setContentType("text/plain;charset=utf-8");
		response.setHeader("Content-disposition", "attachment;filename*=utf-8''"
			+ URLEncoder.encode(fileName, StandardCharsets.UTF_8.name()).replaceAll("\\+", "%20") + ".txt");
		PrintWriter writer = response.getWriter();
		for (String line : lines) {
			writer.println(line);
		}
		writer.flush();
	}
}
