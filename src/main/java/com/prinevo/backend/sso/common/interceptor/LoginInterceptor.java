/*
 * Runs the same cookie-and-login-time check as the abstract interceptor but stands alone. The
 * cached login time is read and renewed through the BackOperatorUtil singleton rather than an
 * injected cache, and the logout URL and timeout come from a properties resource. An entry within
 * its timeout passes, and one past half its timeout is also rewritten to the current time. A
 * missing cookie, a missing entry or an expired entry sends the response to the logout URL instead
 * of invoking the action.
 */
package com.prinevo.backend.sso.common.interceptor;

import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.MethodFilterInterceptor;
import com.prinevo.backend.sso.common.cookie.CookieManager;
import com.prinevo.backend.sso.service.hessian.constant.Constants;
import com.prinevo.backend.sso.service.hessian.util.BackOperatorUtil;
import com.prinevo.backend.sso.service.hessian.util.DateUtil;
import com.prinevo.backend.sso.service.hessian.util.PropertiesUtils;

import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.ServletActionContext;

public class LoginInterceptor extends MethodFilterInterceptor {

	private static final long serialVersionUID = 537458288805517850L;
	
	protected static final Log logger = LogFactory.getLog(LoginInterceptor.class);

	@Override
	protected String doIntercept(ActionInvocation invocation) throws Exception {

		if(logger.isInfoEnabled()) logger.info("action名称:"+invocation.getProxy().getActionName());

		if (!validateSsoSessionCookieExists()) {
			String redirectUrl = getLogOutUrl();
			if (StringUtils.isBlank(redirectUrl)) {
				throw new IllegalArgumentException("The redirect Url is null");
			}
			ServletActionContext.getResponse().sendRedirect(redirectUrl);
			return null;
		}
			
		return invocation.invoke();

	}

	public boolean validateSsoSessionCookieExists() {
		CookieManager cookie = new CookieManager(ServletActionContext.getRequest(), ServletActionContext.getResponse());
		String operatorLoginTimeMemCacheKey = cookie.getCookieValue(Constants.OPERATOR_LOGIN_TIME_COOKIE);
		if (StringUtils.isBlank(operatorLoginTimeMemCacheKey) ){
			return false;
		}
		BackOperatorUtil backOperatorUtil = BackOperatorUtil.getInstance();
		String memcacheValue = backOperatorUtil.getSessionLoginTimeByMemkey(operatorLoginTimeMemCacheKey);
		// A blank string from the lookup is treated the same as an absent entry and falls through
		// to return false.
		if (StringUtils.isNotBlank(memcacheValue)) {
			final Date oldDate = DateUtil.string2Date(memcacheValue);
			final long oldLoginTime = oldDate.getTime();
			final long currentTime = new Date().getTime();
			final Integer cookieTimeout = getSessionCookieTimeout();
			if (null == cookieTimeout) {
				throw new IllegalArgumentException("The session cookie timeout is null");
			}
			// The value is cast to long before multiplying, so large minute values are computed in
			// long arithmetic. For example, 60 minutes gives 3,600,000 ms.
			final long expiretime = ((long)cookieTimeout.intValue())*60*1000;
			final long elapsedTime = currentTime - oldLoginTime;
			if (expiretime < elapsedTime) {
				return false;
			} else {
				final long halfExpiretime = expiretime / 2;
				// Renewal starts at exactly half the timeout. For example, with 60 minutes, an
				// elapsed 1,800,000 ms rewrites the time, and the cache entry's lifetime is reset
				// to the same timeout.
				if (halfExpiretime <= elapsedTime) {
					String newLoginTime = DateUtil.date2String(new Date());
					backOperatorUtil.setSessionLoginTimeByMemkey(operatorLoginTimeMemCacheKey, newLoginTime, cookieTimeout);
				}
				return true;
			}
		}
		return false;
	}
	public String getLogOutUrl() {
		return PropertiesUtils.getValueFromResource(Constants.LOGOUT_REDIRECT_URL);
	}
	
	public Integer getSessionCookieTimeout() {
		String cookieTimeout = PropertiesUtils.getValueFromResource(Constants.SESSION_COOKIE_TIMEOUT);
		if (StringUtils.isNotBlank(cookieTimeout)) {
			// A non-numeric property throws NumberFormatException. The constant default applies
			// only when the property value is blank.
			return new Integer(cookieTimeout);
		}
		return Constants.COOKIE_TIMEOUT_MINUTES;
	}
}
