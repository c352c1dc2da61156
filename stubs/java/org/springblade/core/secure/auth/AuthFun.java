package org.springblade.core.secure.auth;

import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.utils.Func;

/**
 * Stand-in for the platform's @PreAuth expression root. It takes the place of the served class of the same name
 * (the platform's own one has permissionAllV2(), which the served one lacks); permissionAllV2() lets any signed-in user through.
 */
public class AuthFun {

	public boolean permitAll() {
		return true;
	}

	public boolean denyAll() {
		return false;
	}

	public boolean permissionAllV2() {
		return AuthUtil.getUser() != null;
	}

	public boolean hasRole(String role) {
		return hasAnyRole(role);
	}

	public boolean hasAnyRole(String... role) {
		BladeUser user = AuthUtil.getUser();
		if (user == null) {
			return false;
		}
		String[] roles = Func.toStrArray(user.getRoleName());
		for (String r : role) {
			for (String own : roles) {
				if (own.equals(r)) {
					return true;
				}
			}
		}
		return false;
	}

	public boolean hasCrypto() {
		return false;
	}
}
