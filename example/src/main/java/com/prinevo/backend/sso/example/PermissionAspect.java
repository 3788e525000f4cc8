/*
 * Decides the current operator's rights for the advice in AbstractBaseAspect. Both checks read the
 * session key from the current request's login cookie, fetch that session from BackOperatorUtil
 * and use its operator; with no session they answer false.
 */
package com.prinevo.backend.sso.example;

import com.prinevo.backend.sso.common.aop.AbstractBaseAspect;
import com.prinevo.backend.sso.common.cookie.CookieManager;
import com.prinevo.backend.sso.common.interceptor.AbstractLoginInterceptor;
import com.prinevo.backend.sso.service.hessian.util.BackOperatorUtil;
import com.prinevo.backend.sso.service.hessian.util.FunctionUtil;
import com.prinevo.backend.sso.vo.BSBackOperatorVo;
import com.prinevo.backend.sso.vo.BackOperatorSessionCache;

import org.apache.struts2.ServletActionContext;

/**
 * The host's permission advice: the logged-in operator is the one of the operatorLoginTime
 * cookie's session at the SSO server.
 */
public class PermissionAspect extends AbstractBaseAspect {

	private BSBackOperatorVo currentOperator() {
		// A new CookieManager is built on each call from the current Struts request, so the key is
		// null when that request lacks the cookie.
		String sessionKey = new CookieManager(ServletActionContext.getRequest(), ServletActionContext.getResponse())
				.getCookieValue(AbstractLoginInterceptor.OPERATOR_LOGIN_TIME_COOKIE);
		BackOperatorSessionCache session = BackOperatorUtil.getInstance().getBackOperatorSessionCacheByMemkey(sessionKey);
		// An unknown key yields no session and hence no operator.
		return session == null ? null : session.getBackOperatorVo();
	}

	public boolean isSuperUser() {
		BSBackOperatorVo operator = currentOperator();
		// The constant is compared first, so a null flag on the operator gives false.
		return operator != null && IS_SUPER_USER.equals(operator.getIsSuperUser());
	}

	public boolean hasPermission(String functionCode) {
		BSBackOperatorVo operator = currentOperator();
		// The operator's id goes to FunctionUtil, which decides from the roles assigned to that
		// operator.
		return operator != null && FunctionUtil.getInstance().validateUserPagePermissionByCode(functionCode, operator.getId());
	}

}
