package org.springblade.system.user.feign;

import org.springblade.core.tool.api.R;

/**
 * Stand-in for the platform's user client: gives a user a role or takes it away.
 */
public interface IUserClient {

	R<Boolean> addRoleIdByUserId(String roleId, Long userId);

	R<Boolean> removeRoleIdByUserId(String roleId, Long userId);
}
