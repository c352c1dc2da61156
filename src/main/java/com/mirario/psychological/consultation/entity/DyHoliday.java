/*
 * Maps a row of STUWORK_DY_HOLIDAY: a named holiday tied to a school year and semester, with an
 * enable flag and remark stored as text. It also holds four LocalDate fields: the start of
 * outgoing registration, the start of return registration, and the holiday's first and last days.
 * Each date uses both @JsonFormat and @DateTimeFormat with yyyy-MM-dd. @JsonFormat governs JSON
 * bodies and responses, and @DateTimeFormat governs Spring binding of request parameters. A date
 * sent with a time part or another pattern therefore fails to parse on either path. The column
 * names come from @TableField, not from the Java field names, so renaming a field changes its JSON
 * property but not its column.
 */
package com.mirario.psychological.consultation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.BasicEntity;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * DyHoliday 对象实体
 *
 */
@Data
@TableName("STUWORK_DY_HOLIDAY")
@ApiModel(value = "DyHoliday对象", description = "DyHoliday")
@EqualsAndHashCode(callSuper = true)
public class DyHoliday extends BasicEntity {

    /**
     * Must stay at 1L so serialized instances keep deserializing once fields are added compatibly.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 节假日名称
     */
    @ApiModelProperty(value = "节假日名称")
    @TableField("HOLIDAY_NAME")
    private String holidayName;

    /**
     * 学年
     */
    @ApiModelProperty(value = "学年")
    @TableField("SCHOOL_YEAR")
    private String schoolYear;

    /**
     * 学期
     */
    @ApiModelProperty(value = "学期")
    @TableField("SEMESTER")
    private String semester;

    /**
     * 是否启用
     */
    @ApiModelProperty(value = "是否启用")
    @TableField("IS_ENABLE")
    private String isEnable;

    /**
     * 节假日去向登记起始时间
     */

    @JsonFormat(pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "节假日去向登记起始时间")
    @TableField("OUT_REGISTRATION_TIME")
    private LocalDate outRegistartionTime;

    /**
     * 节假日返校登记起始时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "节假日返校登记起始时间")
    @TableField("IN_REGISTRATION_TIME")
    private LocalDate inRegistartionTime;

    /**
     * 节假日起始时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "节假日起始时间")
    @TableField("HOLIDAY_START_TIME")
    private LocalDate holidayStartTime;

    /**
     * 节假日结束时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "节假日结束时间")
    @TableField("HOLIDAY_END_TIME")
    private LocalDate holidayEndTime;

    /**
     * 其他说明
     */
    @ApiModelProperty(value = "其他说明")
    @TableField("REMARK")
    private String remark;

    /**
     * 租户id
     */
    @ApiModelProperty(value = "租户id")
    @TableField("TENANT_ID")
    private String tenantId;

}
