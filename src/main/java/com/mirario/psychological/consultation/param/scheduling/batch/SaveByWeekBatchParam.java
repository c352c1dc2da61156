/*
 * Week-based batch scheduling form; it adds nothing to the shared CommonBatchParam fields.
 */
package com.mirario.psychological.consultation.param.scheduling.batch;

import io.swagger.annotations.ApiModel;

import lombok.Data;

@Data
@ApiModel(value = "SaveByWeekBatchParam对象", description = "批量排班按周方式参数")
public class SaveByWeekBatchParam extends CommonBatchParam {

}
