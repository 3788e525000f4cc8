/*
 * Drives both login interceptors with a mocked ActionInvocation and new mock servlet objects,
 * putting the session key in the operatorLoginTime cookie. LoginInterceptor is tested against
 * login times kept at the SSO server, and a subclass of AbstractLoginInterceptor against its own
 * map-backed CacheService. Each test sets the stored time with minutesAgo to reach the keep,
 * refresh and expire cases. The last two tests expect a blank logout URL or a missing timeout to
 * end in IllegalArgumentException.
 */
package com.prinevo.backend.sso.common.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.ActionProxy;
import com.opensymphony.xwork2.interceptor.MethodFilterInterceptor;
import com.prinevo.backend.sso.cache.CacheService;
import com.prinevo.backend.sso.service.hessian.util.BackOperatorUtil;
import com.prinevo.backend.sso.service.hessian.util.DateUtil;
import com.prinevo.backend.sso.service.hessian.util.LoginUtil;
import com.prinevo.backend.sso.service.hessian.util.StandInFixture;
import com.prinevo.backend.sso.vo.BackOperatorSessionCache;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.Cookie;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class LoginInterceptorsTest {

	private MockHttpServletRequest request = new MockHttpServletRequest();

	private MockHttpServletResponse response = new MockHttpServletResponse();

	private ActionInvocation invocation;

	private final BackOperatorUtil util = BackOperatorUtil.getInstance();

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandInFixture.start();
	}

	@Before
	public void bindRequest() throws Exception {
		// Binds a new ActionContext holding this test's request and response, so the interceptor's
		// servlet lookups find them. The invocation mock is replaced too, and it answers success
		// if the interceptor lets the call proceed.
		ActionContext.of(new HashMap<>()).withServletRequest(request).withServletResponse(response).bind();
		invocation = mock(ActionInvocation.class);
		when(invocation.getProxy()).thenReturn(mock(ActionProxy.class));
		when(invocation.invoke()).thenReturn("success");
	}

	private String login() {
		// Opens a session for a new operator through LoginUtil and returns its key, the value the
		// cookie must carry.
		return ((BackOperatorSessionCache) LoginUtil.getInstance().login(StandInFixture.addOperator("web"))
				.getResultObject()).getMemKey();
	}

	private static String minutesAgo(int minutes) {
		// The long literal makes the product long; for 10 minutes it subtracts 600000 ms and
		// formats the result the way login times are stored.
		return DateUtil.date2String(new Date(System.currentTimeMillis() - minutes * 60000L));
	}

	private String run(MethodFilterInterceptor interceptor, String sessionKey) throws Exception {
		// A fresh request, response and invocation for each run, so the redirect URL and the
		// never-invoked check below only see this run.
		request = new MockHttpServletRequest();
		response = new MockHttpServletResponse();
		if (sessionKey != null) {
			request.setCookies(new Cookie("operatorLoginTime", sessionKey));
		}
		bindRequest();
		return interceptor.intercept(invocation);
	}

	@Test
	public void sessionLoginTimeFromTheSsoServerDecides() throws Exception {
		LoginInterceptor interceptor = new LoginInterceptor();
		String key = login();
		assertEquals("success", run(interceptor, key));

		// Ten minutes into a 30-minute timeout the call passes and the stored time is left
		// unchanged.
		String firstHalf = minutesAgo(10);
		util.setSessionLoginTimeByMemkey(key, firstHalf, 30);
		assertEquals("success", run(interceptor, key));
		assertEquals(firstHalf, util.getSessionLoginTimeByMemkey(key));

		// At twenty minutes the call still passes, but the stored time is rewritten.
		String secondHalf = minutesAgo(20);
		util.setSessionLoginTimeByMemkey(key, secondHalf, 30);
		assertEquals("success", run(interceptor, key));
		assertNotEquals(secondHalf, util.getSessionLoginTimeByMemkey(key));

		// 31 minutes is past the 30-minute timeout. An expired, unknown or absent key each returns
		// null and redirects to the logout URL without invoking the action.
		util.setSessionLoginTimeByMemkey(key, minutesAgo(31), 30);
		for (String sessionKey : new String[] {key, "unknown-key", null}) {
			assertNull(run(interceptor, sessionKey));
			assertEquals("http://localhost:8080/logout", response.getRedirectedUrl());
			verify(invocation, never()).invoke();
		}
	}

	/** The host's subclass, with a cache of its own. */
	static class CachedLoginInterceptor extends AbstractLoginInterceptor {
		private static final long serialVersionUID = 1L;
		/**
		 * Backs the anonymous CacheService; both data2Cache forms ignore the lifetime and only
		 * store the value.
		 */
		final Map<String, Object> cache = new HashMap<>();
		String logOutUrl = "http://localhost:8080/bye";
		Integer timeout = 30;

		CachedLoginInterceptor() {
			setCacheService(new CacheService() {
				public void data2Cache(String key, Object value) {
					cache.put(key, value);
				}
				public void data2Cache(String key, Object value, int effectiveTime_minutes) {
					cache.put(key, value);
				}
				public Object getDataFromCache(String key) {
					return cache.get(key);
				}
				public void removeData(String key) {
					cache.remove(key);
				}
			});
		}

		public String getLogOutUrl() {
			return logOutUrl;
		}

		public Integer getSessionCookieTimeout() {
			return timeout;
		}
	}

	@Test
	public void injectedCacheDecidesAndIsRefreshed() throws Exception {
		CachedLoginInterceptor interceptor = new CachedLoginInterceptor();
		interceptor.cache.put("fresh", minutesAgo(0));
		assertEquals("success", run(interceptor, "fresh"));

		// At 15 minutes, exactly half of the 30-minute timeout, the time is already refreshed.
		String secondHalf = minutesAgo(15);
		interceptor.cache.put("half", secondHalf);
		assertEquals("success", run(interceptor, "half"));
		assertNotEquals(secondHalf, interceptor.cache.get("half"));

		interceptor.cache.put("expired", minutesAgo(31));
		// Each rejected key redirects to the subclass's own logout URL, and the action is not
		// invoked.
		for (String sessionKey : new String[] {"expired", "unknown-key", null}) {
			assertNull(run(interceptor, sessionKey));
			assertEquals("http://localhost:8080/bye", response.getRedirectedUrl());
			verify(invocation, never()).invoke();
		}
	}

	@Test(expected = IllegalArgumentException.class)
	public void blankLogoutUrlIsAConfigurationError() throws Exception {
		CachedLoginInterceptor interceptor = new CachedLoginInterceptor();
		// On a request without a cookie, a blank logout URL must end in IllegalArgumentException
		// instead of a redirect.
		interceptor.logOutUrl = " ";
		run(interceptor, null);
	}

	@Test(expected = IllegalArgumentException.class)
	public void missingTimeoutIsAConfigurationError() throws Exception {
		CachedLoginInterceptor interceptor = new CachedLoginInterceptor();
		interceptor.cache.put("fresh", minutesAgo(0));
		// A fresh cached time with no timeout configured must fail instead of passing.
		interceptor.timeout = null;
		run(interceptor, "fresh");
	}

}
