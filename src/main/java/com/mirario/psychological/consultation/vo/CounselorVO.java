/*
 * Extends the Counselor entity with request inputs, computed counts and export parameters used
 * when listing, saving and exporting counselors; equals and hashCode also compare the inherited
 * Counselor fields because of callSuper.
 */
package com.mirario.psychological.consultation.vo;

import com.mirario.psychological.consultation.entity.Counselor;
import com.mirario.psychological.consultation.entity.CounselorCampus;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 咨询师表视图实体类
 *
 */
@EqualsAndHashCode(callSuper = true)
@Data
@ApiModel(value = "CounselorVO对象", description = "咨询师表")
public class CounselorVO extends Counselor {

    private static final long serialVersionUID = 1L;

    /**
     * Campus IDs arrive as one comma-joined string when saving or updating.
     */
    @ApiModelProperty(value = "咨询师可管理校区ID集合，多个用应为逗号拼接；用于保存或者更新是传参")
    private String counserCampusIds;

    @ApiModelProperty(value = "查询条件关键字；教师工号或姓名")
    private String keyWord;

    /**
     * This count and referralCount are hidden from the docs and act as computed output rather than
     * request input.
     */
    @ApiModelProperty(value = "咨询师被分配的排班的记录的数量", hidden = true)
    private Integer scheduleCount;

    @ApiModelProperty(value = "咨询师被转介的记录的数量", hidden = true)
    private Integer referralCount;

    @ApiModelProperty(value = "可管理校区信息", hidden = true)
    List<CounselorCampus> counselorCampuses;

    @ApiModelProperty(value = "咨询师导出功能：多条记录ID用英文逗号分隔开")
    private String counselorIdsParam;

    /**
     * This class does not itself split counselorIdsParam into this list.
     */
    @ApiModelProperty(value = "咨询师导出功能，与counselorIdsParam一起使用", hidden = true)
    private List<Long> counselorIds;

}
