/*
 * Runs LoginUtil and PortalUtil against the services StandInFixture.start brings up: a login
 * opening a session, logins refused for a bad password, an unknown user or a merchant user, a null
 * operator ending in DtsException, and the portal login cache with its time update. StandInFixture
 * ends each operator name in a rising counter, so no two tests work with the same user.
 */
package com.prinevo.backend.sso.service.hessian.util;

import static com.prinevo.backend.sso.service.hessian.util.StandInFixture.addOperator;
import static com.prinevo.backend.sso.service.hessian.util.StandInFixture.operator;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prinevo.backend.sso.common.exception.DtsException;
import com.prinevo.backend.sso.service.hessian.constant.MessageCode;
import com.prinevo.backend.sso.vo.BSBackOperatorVo;
import com.prinevo.backend.sso.vo.BackOperatorSessionCache;
import com.prinevo.backend.sso.vo.PortalLoginReturnVo;
import com.prinevo.backend.sso.vo.PortalLoginVo;
import com.prinevo.backend.sso.vo.ResultVo;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;

public class LoginAndPortalUtilTest {

	private final LoginUtil loginUtil = LoginUtil.getInstance();

	@BeforeClass
	public static void startStandIn() throws IOException {
		StandInFixture.start();
	}

	@Test
	public void loginOpensASessionWhoseKeyHoldsTheLoginTime() {
		BSBackOperatorVo operator = addOperator("login");
		ResultVo rv = loginUtil.login(operator);
		assertEquals(MessageCode.LOGIN_SUCCESS, rv.getMessageCode());
		BackOperatorSessionCache session = (BackOperatorSessionCache) rv.getResultObject();
		assertEquals(operator.getId(), session.getBackOperatorVo().getId());
		// Nothing is asserted here: the line only reads the login time kept under the session's
		// memKey and passes it through DateUtil.string2Date.
		DateUtil.string2Date(BackOperatorUtil.getInstance().getSessionLoginTimeByMemkey(session.getMemKey()));
		assertTrue(loginUtil.isInshopUser(operator.getUserName()));

		// Built with operator, not addOperator, so merchantId and status are set before the
		// operator is stored; a merchantId makes isInshopUser false, and such a login is expected
		// to give FAIL.
		BSBackOperatorVo merchantUser = operator("merchantLogin");
		merchantUser.setMerchantId(200L);
		merchantUser.setOperatorStatus(1);
		BackOperatorUtil.getInstance().addBackOperator(merchantUser);
		assertFalse(loginUtil.isInshopUser(merchantUser.getUserName()));
		assertEquals(MessageCode.FAIL, loginUtil.login(merchantUser).getMessageCode());
	}

	@Test
	public void wrongPasswordOrUnknownUserIsRefused() {
		BSBackOperatorVo operator = addOperator("refused");
		// StandInFixture stored the md5 password as "md5-" plus the user name, so "wrong" must be
		// refused, just as a name never added is.
		operator.setMd5Password("wrong");
		assertEquals(MessageCode.USER_NAME_OR_PASSWORD_ERROR, loginUtil.login(operator).getMessageCode());
		assertEquals(MessageCode.USER_NAME_OR_PASSWORD_ERROR, loginUtil.login(operator("unknown")).getMessageCode());
	}

	@Test(expected = DtsException.class)
	public void remoteFailureReachesTheCallerAsDtsException() {
		loginUtil.login(null);
	}

	@Test
	public void portalLoginCacheIsSetAndItsTimeUpdated() {
		BSBackOperatorVo operator = addOperator("portal");
		PortalLoginVo vo = new PortalLoginVo();
		vo.setBadge(operator.getUserName());
		// A fixed time, so the returned cookie value can be compared; PortalServiceStandIn takes
		// the current time only when dates is blank.
		vo.setDates("2026-12-01 10:00:00");
		vo.setOperatorLoginTimeValue("session-key");
		ResultVo rv = PortalUtil.getInstance().setBackendLoginCache(vo);
		PortalLoginReturnVo returned = (PortalLoginReturnVo) rv.getResultObject();
		assertEquals(operator.getId(), returned.getBackOperatorId());
		assertEquals("2026-12-01 10:00:00", returned.getCommonLoginCookieValue());
		assertEquals("session-key", returned.getCommonLoginCookieSsoValue());

		vo.setDates("2026-12-01 11:00:00");
		assertTrue(PortalUtil.getInstance().setBackendLoginTimeCache(vo));
		// The update above succeeded because setBackendLoginCache had created the entry; a badge
		// with no entry gives false, and with no operator of that name the cache call gives
		// USER_NOT_EXISTS.
		vo.setBadge("no-such-user");
		assertFalse(PortalUtil.getInstance().setBackendLoginTimeCache(vo));
		assertEquals(MessageCode.USER_NOT_EXISTS, PortalUtil.getInstance().setBackendLoginCache(vo).getMessageCode());
	}

}
