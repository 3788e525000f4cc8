package com.prinevo.backend.sso.example;

import com.prinevo.backend.sso.cache.CacheService;
import com.prinevo.backend.sso.service.hessian.constant.Constants;
import com.prinevo.backend.sso.service.hessian.util.BackOperatorUtil;

/**
 * The host's CacheService: the login times that an SSO login wrote, kept by the SSO server
 * under the session key.
 */
public class SsoLoginTimeCacheService implements CacheService {

	private final BackOperatorUtil backOperatorUtil = BackOperatorUtil.getInstance();

	public void data2Cache(String key, Object value) {
		// Without an explicit lifetime, entries live as long as the SSO cookie,
		// Constants.COOKIE_TIMEOUT_MINUTES.
		data2Cache(key, value, Constants.COOKIE_TIMEOUT_MINUTES);
	}

	public void data2Cache(String key, Object value, int effectiveTime_minutes) {
		// Stored as text: String.valueOf turns any value, null included, into its string form.
		backOperatorUtil.setSessionLoginTimeByMemkey(key, String.valueOf(value), effectiveTime_minutes);
	}

	public Object getDataFromCache(String key) {
		return backOperatorUtil.getSessionLoginTimeByMemkey(key);
	}

	public void removeData(String key) {
		// Removal writes a null time with a zero lifetime at the SSO server.
		backOperatorUtil.setSessionLoginTimeByMemkey(key, null, 0);
	}

}
