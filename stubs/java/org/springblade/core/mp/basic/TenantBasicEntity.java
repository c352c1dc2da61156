package org.springblade.core.mp.basic;

import com.baomidou.mybatisplus.annotation.TableField;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the platform's tenant base entity: BasicEntity plus the tenant column.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TenantBasicEntity extends BasicEntity {
	private static final long serialVersionUID = 1L;

	@TableField("TENANT_ID")
	private String tenantId;
}
