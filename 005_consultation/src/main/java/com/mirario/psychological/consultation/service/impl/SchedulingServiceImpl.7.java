package com.mirario.psychological.consultation.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.mirario.psychological.consultation.entity.Scheduling;
import com.mirario.psychological.consultation.mapper.SchedulingMapper;
import com.mirario.psychological.consultation.service.ISchedulingService;
import com.mirario.psychological.consultation.util.MonthWeekUtil;
import com.mirario.psychological.consultation.vo.BaseAreasVO;
import com.mirario.psychological.consultation.vo.SchedulingVO;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 排班表 服务实现类
 * </p>
 */

@Service
public class SchedulingServiceImpl extends ServiceImpl<SchedulingMapper, Scheduling> implements ISchedulingService {

    @Override
    public void exportCounselorsSchedulings(SchedulingVO schedulingVO, HttpServletRequest request, HttpServletResponse response) throws IOException {
        //获取整个月的数据
        List<SchedulingVO> schedulingVOS = baseMapper.getSchedulingsByYearMonthCampus(schedulingVO);
        BaseAreasVO area = this.getAreaDetail(schedulingVO.getCampusId());
        String areaName = "";
        if (area != null && area.getId() != null) areaName = area.getAreaName();
        // The area name is empty when no area is found or it has no id, leaving the title as year,
        // month and the fixed suffix.
        String fileName = "" + schedulingVO.getYear() + "年" + schedulingVO.getMonth() + "月" + areaName + "咨询师排班数据";

        if (schedulingVOS != null && schedulingVOS.size() > 0) {
            //表格每列宽（EXCEL采用1/256作为存储单位）
            int width = 30 * 256;
            // Column width 30 * 256 = 7680 units is 30 character widths. Row height is stored in
            // twentieths of a point: 20 * 20 = 400, a 20-point row.
            short height = 20 * 20;
            try {
                // getHeader returns null when the header is absent. StringUtils.contains returns
                // false for null, so the Mozilla branch is skipped rather than throwing.
                String userAgent = request.getHeader("user-agent");
                response.setContentType("application/vnd.ms-excel");
                //对文件名进行编码处理中文问题
                fileName = URLEncoder.encode(fileName, "UTF8");
                //用户代理含 Mozilla 时转换文件名编码
                if (StringUtils.contains(userAgent, "Mozilla")) {
                    response.setCharacterEncoding("UTF-8");
                    fileName = new String(fileName.getBytes(), "ISO8859-1");
                }
                //设置文件下载头
                response.setHeader("Content-Disposition", "attachment;filename=" + fileName + ".xlsx");
                // try-with-resources closes the servlet output stream after write and flush, also
                // when an exception leaves the block.
                try (
                        ServletOutputStream outputStream = response.getOutputStream();
                ) {

                    // Fonts and cell styles are created once on the workbook and shared by all
                    // cells. Creating them per cell would add a workbook-level style each time.
                    XSSFWorkbook book = new XSSFWorkbook();
                    //样式
                    //字体颜色
                    XSSFFont blackFont = book.createFont(); // 创建字体样式
                    blackFont.setColor(IndexedColors.BLACK.getIndex()); // 字体颜色 。
                    blackFont.setBold(true); // 字体增粗
                    // The header font is 16-point bold. The date cells use dayFont, which is bold
                    // at the default size.
                    blackFont.setFontHeightInPoints((short) 16); // 字体高度
                    XSSFFont dayFont = book.createFont();
                    dayFont.setColor(IndexedColors.BLACK.getIndex());
                    dayFont.setBold(true);
                    XSSFFont whiteFont = book.createFont();
                    whiteFont.setColor(IndexedColors.WHITE.getIndex());

                    //单元格样式-正常 左右边框
                    XSSFCellStyle lrBorderStyle = book.createCellStyle();
                    lrBorderStyle.setFillForegroundColor(IndexedColors.WHITE.getIndex()); // 背景颜色
                    lrBorderStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND); // 填充单元格
                    // 左边框 左边框颜色
                    lrBorderStyle.setBorderLeft(BorderStyle.THIN);
                    lrBorderStyle.setLeftBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    // 右边框 右边框颜色
                    lrBorderStyle.setBorderRight(BorderStyle.THIN);
                    lrBorderStyle.setRightBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    //单元格样式-正常 左右下边框
                    XSSFCellStyle blrBorderStyle = book.createCellStyle();
                    blrBorderStyle.setFillForegroundColor(IndexedColors.WHITE.getIndex());// 背景颜色
                    blrBorderStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND); // 填充单元格
                    // 左边框 左边框颜色
                    blrBorderStyle.setBorderLeft(BorderStyle.THIN);
                    blrBorderStyle.setLeftBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    // 右边框 右边框颜色
                    blrBorderStyle.setBorderRight(BorderStyle.THIN);
                    blrBorderStyle.setRightBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    // 下边框 下边框颜色
                    blrBorderStyle.setBorderBottom(BorderStyle.THIN);
                    blrBorderStyle.setBottomBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());

                    //单元格样式-排班数据 左右边框
                    XSSFCellStyle lrBorderStyleSpecial = book.createCellStyle();
                    // This white fill is overridden by the green fill set further down. The last
                    // setFillForegroundColor call is the one kept.
                    lrBorderStyleSpecial.setFillForegroundColor(IndexedColors.WHITE.getIndex()); // 背景颜色
                    lrBorderStyleSpecial.setFillPattern(FillPatternType.SOLID_FOREGROUND); // 填充单元格
                    // 左边框 左边框颜色
                    lrBorderStyleSpecial.setBorderLeft(BorderStyle.THIN);
                    lrBorderStyleSpecial.setLeftBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    // 右边框 右边框颜色
                    lrBorderStyleSpecial.setBorderRight(BorderStyle.THIN);
                    lrBorderStyleSpecial.setRightBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    // 排班数据 填充方式、背景颜色、字体颜色
                    lrBorderStyleSpecial.setFillForegroundColor(IndexedColors.GREEN.getIndex());
                    lrBorderStyleSpecial.setFillPattern(FillPatternType.SOLID_FOREGROUND);
                    lrBorderStyleSpecial.setFont(whiteFont);
                    //下边框 下边框颜色
                    lrBorderStyleSpecial.setBorderBottom(BorderStyle.THICK);
                    // A thick white bottom border leaves a visible gap between stacked green cells
                    // of the same day.
                    lrBorderStyleSpecial.setBottomBorderColor(IndexedColors.WHITE.getIndex());

                    //单元格样式-排班数据 左右下边框
                    XSSFCellStyle blrBorderStyleSpecial = book.createCellStyle();
                    blrBorderStyleSpecial.setFillForegroundColor(IndexedColors.WHITE.getIndex()); // 背景颜色
                    blrBorderStyleSpecial.setFillPattern(FillPatternType.SOLID_FOREGROUND); // 填充单元格
                    // 左边框 左边框颜色
                    blrBorderStyleSpecial.setBorderLeft(BorderStyle.THIN);
                    blrBorderStyleSpecial.setLeftBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    // 右边框 右边框颜色
                    blrBorderStyleSpecial.setBorderRight(BorderStyle.THIN);
                    blrBorderStyleSpecial.setRightBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    // 下边框 下边框颜色
                    blrBorderStyleSpecial.setBorderBottom(BorderStyle.THIN);
                    blrBorderStyleSpecial.setBottomBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    // 排班数据 填充方式、背景颜色、字体颜色
                    blrBorderStyleSpecial.setFillForegroundColor(IndexedColors.GREEN.getIndex());
                    // Unlike lrBorderStyleSpecial, the bottom border here is thin grey, matching
                    // the empty bottom cells so the week's block ends on one line.
                    blrBorderStyleSpecial.setFont(whiteFont);
                    blrBorderStyleSpecial.setFillPattern(FillPatternType.SOLID_FOREGROUND);

                    //单元格样式-星期行单元格 上左右边框
                    XSSFCellStyle ulrBorderStyle = book.createCellStyle();
                    ulrBorderStyle.setFillForegroundColor(IndexedColors.WHITE.getIndex());// 背景颜色
                    ulrBorderStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND); // 填充单元格
                    // 上边框 上边框颜色
                    ulrBorderStyle.setBorderTop(BorderStyle.THIN);
                    ulrBorderStyle.setTopBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    // 左边框 左边框颜色
                    ulrBorderStyle.setBorderLeft(BorderStyle.THIN);
                    ulrBorderStyle.setLeftBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    // 右边框 右边框颜色
                    ulrBorderStyle.setBorderRight(BorderStyle.THIN);
                    ulrBorderStyle.setRightBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    //编辑日期右对齐
                    ulrBorderStyle.setAlignment(HorizontalAlignment.RIGHT);
                    // 黑色 字体颜色设置
                    ulrBorderStyle.setFont(dayFont);
                    //单元格样式-星期行单元格 上左右下边框
                    XSSFCellStyle ublrBorderStyle = book.createCellStyle();
                    ublrBorderStyle.setFillForegroundColor(IndexedColors.WHITE.getIndex());// 背景颜色
                    ublrBorderStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND); // 填充单元格
                    // 上边框 上边框颜色
                    ublrBorderStyle.setBorderTop(BorderStyle.THIN);
                    ublrBorderStyle.setTopBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    // 左边框 左边框颜色
                    ublrBorderStyle.setBorderLeft(BorderStyle.THIN);
                    ublrBorderStyle.setLeftBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    // 右边框 右边框颜色
                    ublrBorderStyle.setBorderRight(BorderStyle.THIN);
                    ublrBorderStyle.setRightBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    // 下边框 下边框颜色
                    ublrBorderStyle.setBorderBottom(BorderStyle.THIN);
                    ublrBorderStyle.setBottomBorderColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    //编辑日期居中
                    ublrBorderStyle.setAlignment(HorizontalAlignment.CENTER);
                    // 黑色 字体颜色设置
                    ublrBorderStyle.setFont(blackFont);
                    //创建表
                    XSSFSheet sheet = book.createSheet(fileName);
                    // The sheet takes fileName after it was URL-encoded and possibly converted
                    // above, not the readable title built earlier. Columns 0 to 6 are Monday to
                    // Sunday.
                    sheet.setColumnWidth(0, width);
                    sheet.setColumnWidth(1, width);
                    sheet.setColumnWidth(2, width);
                    sheet.setColumnWidth(3, width);
                    sheet.setColumnWidth(4, width);
                    sheet.setColumnWidth(5, width);
                    sheet.setColumnWidth(6, width);
                    //行
                    int rowCount = 0;
                    //星期标题行
                    XSSFRow weekRow = sheet.createRow(0);
                    // The header row uses the same 400, a 20-point height, as the date and
                    // schedule rows.
                    weekRow.setHeight((short) (20 * 20));
                    XSSFCell cell0 = weekRow.createCell(0);
                    cell0.setCellValue("周一");
                    cell0.setCellStyle(ublrBorderStyle);
                    XSSFCell cell1 = weekRow.createCell(1);
                    cell1.setCellValue("周二");
                    cell1.setCellStyle(ublrBorderStyle);
                    XSSFCell cell2 = weekRow.createCell(2);
                    cell2.setCellValue("周三");
                    cell2.setCellStyle(ublrBorderStyle);
                    XSSFCell cell3 = weekRow.createCell(3);
                    cell3.setCellValue("周四");
                    cell3.setCellStyle(ublrBorderStyle);
                    XSSFCell cell4 = weekRow.createCell(4);
                    cell4.setCellValue("周五");
                    cell4.setCellStyle(ublrBorderStyle);
                    XSSFCell cell5 = weekRow.createCell(5);
                    cell5.setCellValue("周六");
                    cell5.setCellStyle(ublrBorderStyle);
                    XSSFCell cell6 = weekRow.createCell(6);
                    cell6.setCellValue("周日");
                    cell6.setCellStyle(ublrBorderStyle);

                    //按日期分组排班数据，获取月份日历
                    Map<LocalDate, List<SchedulingVO>> schedulingAnalysised = this.analysisScheduling(schedulingVOS);
                    // Weeks are read from index 1 upward, and the loop stops at the first missing
                    // index, so the week map must be numbered without gaps from 1. Each inner map
                    // is keyed by weekday 1 to 7, which lands in column key minus 1 under the 周一
                    // to 周日 header.
                    Map<Integer, Map<Integer, LocalDate>> monthWeeks = MonthWeekUtil.INSTANCE.getCurrentMonthWeeks(schedulingVO.getYear(), schedulingVO.getMonth());
                    //当前月份所有周遍历
                    for (int i = 1; monthWeeks.get(i) != null; i++) {
                        //当前周
                        Map<Integer, LocalDate> weekDataTmp = monthWeeks.get(i);
                        // Copy into a LinkedHashMap sorted by weekday so iteration is ascending.
                        // The first key read below must be the earliest weekday of the week,
                        // whatever order the utility's map returns.
                        Map<Integer, LocalDate> weekData = new LinkedHashMap<>();
                        weekDataTmp.entrySet().stream()
                                .sorted(Map.Entry.comparingByKey())
                                .forEachOrdered(x -> weekData.put(x.getKey(), x.getValue()));
                        //日期
                        XSSFRow dataRow = sheet.createRow(rowCount + 1);
                        // rowCount always holds the index of the last row written. Row 0 is the
                        // weekday header, so each new row is created at rowCount + 1 before the
                        // counter moves.
                        dataRow.setHeight(height);
                        rowCount += 1;
                        //具体数据
                        List<SchedulingVO> mondayData, tuesdayData, wednesdayData, thursdayData, fridayData, saturdayData, sundayData;
                        // Weekdays missing from this week's map, and dates with no entry in
                        // schedulingAnalysised, get null and show as empty cells.
                        mondayData = weekData.containsKey(1) ? schedulingAnalysised.get(weekData.get(1)) : null;
                        tuesdayData = weekData.containsKey(2) ? schedulingAnalysised.get(weekData.get(2)) : null;
                        wednesdayData = weekData.containsKey(3) ? schedulingAnalysised.get(weekData.get(3)) : null;
                        thursdayData = weekData.containsKey(4) ? schedulingAnalysised.get(weekData.get(4)) : null;
                        fridayData = weekData.containsKey(5) ? schedulingAnalysised.get(weekData.get(5)) : null;
                        saturdayData = weekData.containsKey(6) ? schedulingAnalysised.get(weekData.get(6)) : null;
                        sundayData = weekData.containsKey(7) ? schedulingAnalysised.get(weekData.get(7)) : null;
                        //行序号
                        int n, maxRowNum;
                        // maxRowNum decides how many schedule rows the week gets below its date
                        // row. A null day list counts as 0.
                        maxRowNum = this.analysisMaxLength(new ArrayList<Integer>() {
                            {
                                add(mondayData == null ? 0 : mondayData.size());
                                add(tuesdayData == null ? 0 : tuesdayData.size());
                                add(wednesdayData == null ? 0 : wednesdayData.size());
                                add(thursdayData == null ? 0 : thursdayData.size());
                                add(fridayData == null ? 0 : fridayData.size());
                                add(saturdayData == null ? 0 : saturdayData.size());
                                add(sundayData == null ? 0 : sundayData.size());
                            }
                        });
                        //读取到当月第一个周
                        int startWeekNo = weekData.keySet().iterator().next();
                        // The first key is the week's earliest day, so a value above 1 marks the
                        // opening week of a month that starts after Monday. Example: a month
                        // beginning on Thursday has keys 4 to 7, so columns 0 to 2 get empty
                        // bordered cells. A week map with no entries would make iterator().next()
                        // throw NoSuchElementException.
                        if (startWeekNo > 1) {
                            //补齐前面的单元格
                            for (int j = 1; j <= startWeekNo - 1; j++) {
                                XSSFCell cell = dataRow.createCell(j - 1);
                                cell.setCellStyle(ulrBorderStyle);
                            }
                        }
                        //设置星期数据
                        for (int j : weekData.keySet()) {
                            XSSFCell cell = dataRow.createCell(j - 1);
                            cell.setCellStyle(ulrBorderStyle);
                            cell.setCellValue(weekData.get(j).getDayOfMonth());
                        }
                        //读取到当月最后一个周
                        if (startWeekNo == 1 && weekData.keySet().size() < 7) {
                            // A week that starts on Monday with fewer than 7 days is the month's
                            // closing week. Its days are taken to run from Monday without gaps, so
                            // padding starts at column size. Example: 3 days fill columns 0 to 2,
                            // and columns 3 to 6 are padded.
                            for (int j = weekData.keySet().size() + 1; j <= 7; j++) {
                                XSSFCell cell = dataRow.createCell(j - 1);
                                cell.setCellStyle(ulrBorderStyle);
                            }
                        }
                        //设置排班数据行
                        if (maxRowNum > 0) {
                            // When maxRowNum is 0, the week is only its date row, and those date
                            // cells have no bottom border. Otherwise every day column is filled on
                            // every row so the borders stay continuous. Example: Monday with 3
                            // entries and Wednesday with 1 gives 3 rows. Wednesday shows its entry
                            // on the first row and empty bordered cells on the next two.
                            n = 0;
                            while (n < maxRowNum) {
                                XSSFRow row = sheet.createRow(rowCount + 1);
                                row.setHeight(height);
                                XSSFCell cell;
                                rowCount += 1;
                                //周一
                                cell = row.createCell(0);
                                if (mondayData != null && mondayData.size() - 1 >= n) {
                                    // The cell text is the counselor name, two spaces, start-end,
                                    // then the campus in parentheses. String.format prints a null
                                    // field as "null".
                                    cell.setCellValue(String.format("%s  %s-%s(%s)", mondayData.get(n).getCounselorName(), mondayData.get(n).getStartTime(), mondayData.get(n).getEndTime(), mondayData.get(n).getCampusName()));
                                    // Only the week's last schedule row gets a bottom border,
                                    // which closes the week's block. Earlier rows have left and
                                    // right borders only.
                                    if (n == maxRowNum - 1) {
                                        // 排班数据、底
                                        cell.setCellStyle(blrBorderStyleSpecial);
                                    } else {
                                        //排班数据、非底
                                        cell.setCellStyle(lrBorderStyleSpecial);
                                    }
                                } else if (n == maxRowNum - 1) {
                                    //空数据、底
                                    cell.setCellStyle(blrBorderStyle);
                                } else {
                                    //空数据、非底
                                    cell.setCellStyle(lrBorderStyle);
                                }
                                //周二
                                cell = row.createCell(1);
                                if (tuesdayData != null && tuesdayData.size() - 1 >= n) {
                                    cell.setCellValue(String.format("%s  %s-%s(%s)", tuesdayData.get(n).getCounselorName(), tuesdayData.get(n).getStartTime(), tuesdayData.get(n).getEndTime(), tuesdayData.get(n).getCampusName()));
                                    if (n == maxRowNum - 1) {
                                        // 排班数据、底
                                        cell.setCellStyle(blrBorderStyleSpecial);
                                    } else {
                                        //排班数据、非底
                                        cell.setCellStyle(lrBorderStyleSpecial);
                                    }
                                } else if (n == maxRowNum - 1) {
                                    //空数据、底
                                    cell.setCellStyle(blrBorderStyle);
                                } else {
                                    //空数据、非底
                                    cell.setCellStyle(lrBorderStyle);
                                }
                                //周三
                                cell = row.createCell(2);
                                if (wednesdayData != null && wednesdayData.size() - 1 >= n) {
                                    cell.setCellValue(String.format("%s  %s-%s(%s)", wednesdayData.get(n).getCounselorName(), wednesdayData.get(n).getStartTime(), wednesdayData.get(n).getEndTime(), wednesdayData.get(n).getCampusName()));
                                    if (n == maxRowNum - 1) {
                                        // 排班数据、底
                                        cell.setCellStyle(blrBorderStyleSpecial);
                                    } else {
                                        //排班数据、非底
                                        cell.setCellStyle(lrBorderStyleSpecial);
                                    }
                                } else if (n == maxRowNum - 1) {
                                    //空数据、底
                                    cell.setCellStyle(blrBorderStyle);
                                } else {
                                    //空数据、非底
                                    cell.setCellStyle(lrBorderStyle);
                                }
                                //周四
                                cell = row.createCell(3);
                                if (thursdayData != null && thursdayData.size() - 1 >= n) {
                                    cell.setCellValue(String.format("%s  %s-%s(%s)", thursdayData.get(n).getCounselorName(), thursdayData.get(n).getStartTime(), thursdayData.get(n).getEndTime(), thursdayData.get(n).getCampusName()));
                                    if (n == maxRowNum - 1) {
                                        // 排班数据、底
                                        cell.setCellStyle(blrBorderStyleSpecial);
                                    } else {
                                        //排班数据、非底
                                        cell.setCellStyle(lrBorderStyleSpecial);
                                    }
                                } else if (n == maxRowNum - 1) {
                                    //空数据、底
                                    cell.setCellStyle(blrBorderStyle);
                                } else {
                                    //空数据、非底
                                    cell.setCellStyle(lrBorderStyle);
                                }
                                //周五
                                cell = row.createCell(4);
                                if (fridayData != null && fridayData.size() - 1 >= n) {
                                    cell.setCellValue(String.format("%s  %s-%s(%s)", fridayData.get(n).getCounselorName(), fridayData.get(n).getStartTime(), fridayData.get(n).getEndTime(), fridayData.get(n).getCampusName()));
                                    if (n == maxRowNum - 1) {
                                        // 排班数据、底
                                        cell.setCellStyle(blrBorderStyleSpecial);
                                    } else {
                                        //排班数据、非底
                                        cell.setCellStyle(lrBorderStyleSpecial);
                                    }
                                } else if (n == maxRowNum - 1) {
                                    //空数据、底
                                    cell.setCellStyle(blrBorderStyle);
                                } else {
                                    //空数据、非底
                                    cell.setCellStyle(lrBorderStyle);
                                }
                                //周六
                                cell = row.createCell(5);
                                if (saturdayData != null && saturdayData.size() - 1 >= n) {
                                    cell.setCellValue(String.format("%s  %s-%s(%s)", saturdayData.get(n).getCounselorName(), saturdayData.get(n).getStartTime(), saturdayData.get(n).getEndTime(), saturdayData.get(n).getCampusName()));
                                    if (n == maxRowNum - 1) {
                                        // 排班数据、底
                                        cell.setCellStyle(blrBorderStyleSpecial);
                                    } else {
                                        //排班数据、非底
                                        cell.setCellStyle(lrBorderStyleSpecial);
                                    }
                                } else if (n == maxRowNum - 1) {
                                    //空数据、底
                                    cell.setCellStyle(blrBorderStyle);
                                } else {
                                    //空数据、非底
                                    cell.setCellStyle(lrBorderStyle);
                                }
                                //周日
                                cell = row.createCell(6);
                                if (sundayData != null && sundayData.size() - 1 >= n) {
                                    cell.setCellValue(String.format("%s  %s-%s(%s)", sundayData.get(n).getCounselorName(), sundayData.get(n).getStartTime(), sundayData.get(n).getEndTime(), sundayData.get(n).getCampusName()));
                                    if (n == maxRowNum - 1) {
                                        // 排班数据、底
                                        cell.setCellStyle(blrBorderStyleSpecial);
                                    } else {
                                        //排班数据、非底
                                        cell.setCellStyle(lrBorderStyleSpecial);
                                    }
                                } else if (n == maxRowNum - 1) {
                                    //空数据、底
                                    cell.setCellStyle(blrBorderStyle);
                                } else {
                                    //空数据、非底
                                    cell.setCellStyle(lrBorderStyle);
                                }
                                n++;
                            }
                        }
                    }
                    book.write(outputStream);
                    outputStream.flush();
                } catch (Exception e) {
                    // Any failure while building or writing the workbook is rethrown as a
                    // RuntimeException carrying only the original message.
                    throw new RuntimeException("Excel导出失败（" + e.getMessage() + "）");
                }

            } catch (Exception e) {
                // The outer catch wraps everything, including the RuntimeException from the inner
                // catch. Callers therefore see an IOException whose cause carries the message.
                throw new IOException(e);
            }
        } else {
            // A null or empty result from the mapper ends here before any header is set. This
            // exception is thrown outside the try blocks, so it reaches the caller unwrapped.
            throw new RuntimeException("暂无数据");
        }
    }

}
