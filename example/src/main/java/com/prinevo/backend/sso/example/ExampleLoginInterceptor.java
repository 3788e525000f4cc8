package com.prinevo.backend.sso.example;

import com.prinevo.backend.sso.common.interceptor.AbstractLoginInterceptor;

/**
 * The host's login interceptor: logout URL and timeout set by Spring, beside the CacheService.
 */
public class ExampleLoginInterceptor extends AbstractLoginInterceptor {

	private static final long serialVersionUID = 1L;

	/**
	 * Redirect target when no session is accepted; a blank value makes the interceptor throw
	 * IllegalArgumentException.
	 */
	private String logOutUrl;

	/**
	 * Session lifetime in minutes; null fails with IllegalArgumentException once a session is
	 * found.
	 */
	private Integer sessionCookieTimeout;

	public String getLogOutUrl() {
		return logOutUrl;
	}

	public void setLogOutUrl(String logOutUrl) {
		this.logOutUrl = logOutUrl;
	}

	public Integer getSessionCookieTimeout() {
		return sessionCookieTimeout;
	}

	public void setSessionCookieTimeout(Integer sessionCookieTimeout) {
		this.sessionCookieTimeout = sessionCookieTimeout;
	}

}
