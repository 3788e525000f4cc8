/*
 * Guards Struts actions by checking that the login-time cookie names a cache entry that is still
 * within the session timeout, and redirects to the subclass's logout URL otherwise. The cookie
 * value is a cache key whose cached value is the last login time as a date string. Once half the
 * timeout has passed, that time is rewritten to now, so an active user keeps a sliding session.
 * Subclasses supply the logout URL and the timeout in minutes, and setCacheService must be called
 * before any request.
 */
package com.prinevo.backend.sso.common.interceptor;

import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.MethodFilterInterceptor;
import com.prinevo.backend.sso.cache.CacheService;
import com.prinevo.backend.sso.common.cookie.CookieManager;
import com.prinevo.backend.sso.service.hessian.util.DateUtil;

import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.ServletActionContext;

public abstract class AbstractLoginInterceptor extends MethodFilterInterceptor {

	private static final long serialVersionUID = 537458288805517850L;
	
	protected Log logger = LogFactory.getLog(AbstractLoginInterceptor.class);
	
	private CacheService cacheService;
	
	public static final String OPERATOR_LOGIN_TIME_COOKIE = "operatorLoginTime";

	@Override
	protected String doIntercept(ActionInvocation invocation) throws Exception {

		if(logger.isInfoEnabled()) logger.info("action名称:"+invocation.getProxy().getActionName());

		if (!validateSsoSessionCookieExists()) {
			String redirectUrl = getLogOutUrl();
			if (StringUtils.isBlank(redirectUrl)) {
				throw new IllegalArgumentException("The redirect Url is null");
			}
			ServletActionContext.getResponse().sendRedirect(redirectUrl);
			// Returning here skips invocation.invoke, so the action does not run after the
			// redirect.
			return null;
		}
			
		return invocation.invoke();

	}

	public boolean validateSsoSessionCookieExists() {
		CookieManager cookie = new CookieManager(ServletActionContext.getRequest(), ServletActionContext.getResponse());
		String operatorLoginTimeMemCacheKey = cookie.getCookieValue(OPERATOR_LOGIN_TIME_COOKIE);
		if (StringUtils.isBlank(operatorLoginTimeMemCacheKey) ){
			return false;
		}
		Object memcacheValue = cacheService.getDataFromCache(operatorLoginTimeMemCacheKey);
		if (null != memcacheValue) {
			final Date oldDate = DateUtil.string2Date(String.valueOf(memcacheValue));
			final long oldLoginTime = oldDate.getTime();
			final long currentTime = new Date().getTime();
			final Integer cookieTimeout = getSessionCookieTimeout();
			if (null == cookieTimeout) {
				throw new IllegalArgumentException("The session cookie timeout is null");
			}
			// Example: a 30-minute timeout gives 1,800,000 ms with a half of 900,000. An elapsed
			// time of 1,000,000 ms renews the entry, and 2,000,000 ms fails.
			final long expiretime = ((long)cookieTimeout.intValue())*60*1000;
			final long halfExpiretime = expiretime / 2;
			final long elapsedTime = currentTime - oldLoginTime;
			// Only a strictly greater elapsed time expires, so an elapsed time exactly equal to
			// the timeout still passes and is renewed.
			if (expiretime < elapsedTime) {
				return false;
			} else if (halfExpiretime <= elapsedTime) {
				//reset cookie login time memcache
				cacheService.data2Cache(operatorLoginTimeMemCacheKey, DateUtil.date2String(new Date()), cookieTimeout);
				return true;
			} else {
				return true;
			}
		}
		// A cookie key with no cache entry, for example one already evicted from the cache, counts
		// as logged out.
		return false;
	}
	public abstract String getLogOutUrl();
	
	public abstract Integer getSessionCookieTimeout();

	public void setCacheService(CacheService cacheService) {
		this.cacheService = cacheService;
	}
}
