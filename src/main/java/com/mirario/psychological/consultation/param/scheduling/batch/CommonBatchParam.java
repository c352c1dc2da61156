/*
 * Request fields shared by the day-based and week-based batch scheduling forms: the target year
 * and month, campus and counselor, holiday exclusion, per-weekday duty settings and the operator.
 */
package com.mirario.psychological.consultation.param.scheduling.batch;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.mirario.psychological.consultation.entity.Counselor;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

import org.springblade.core.mp.basic.NumNullJsonSerializer;

@Data
@ApiModel(value = "CommonBatchParam对象", description = "批量排班共用参数")
public class CommonBatchParam {

    @NotNull
    @ApiModelProperty("年份")
    private Integer year;

    @NotNull
    @ApiModelProperty("月份")
    private Integer month;

    /**
     * The Long ID is written to JSON as a string, and a null ID goes through NumNullJsonSerializer
     * instead.
     */
    @JsonSerialize( using = ToStringSerializer.class , nullsUsing = NumNullJsonSerializer.class)
    @NotNull
    @ApiModelProperty("校区ID")
    private Long campusId;

    @JsonSerialize( using = ToStringSerializer.class , nullsUsing = NumNullJsonSerializer.class)
    @NotNull
    @ApiModelProperty("咨询师账号ID")
    private Long counselorId;

    @NotNull
    @ApiModelProperty("排除节假日")
    private Boolean excludeHoliday;

    @NotNull
    @ApiModelProperty("具体值班设定")
    private List<ScheduleWeekSet> scheduleWeekSets;

    @NotNull
    @ApiModelProperty("操作人")
    private Counselor operator;

}
