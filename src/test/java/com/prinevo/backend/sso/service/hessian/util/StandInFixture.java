package com.prinevo.backend.sso.service.hessian.util;

import com.prinevo.backend.sso.stub.SsoServerStandIn;
import com.prinevo.backend.sso.vo.BSBackOperatorVo;

import java.io.IOException;

/**
 * Starts the SSO stand-in of stubs/ once for all tests, and adds operators with names no other
 * test uses.
 */
public class StandInFixture {

	/**
	 * Suffix for user names, so each call gives a new one, e.g. "login-1".
	 */
	private static int count;

	public static void start() throws IOException {
		SsoServerStandIn.start();
	}

	public static BSBackOperatorVo operator(String name) {
		BSBackOperatorVo vo = new BSBackOperatorVo();
		vo.setUserName(name + "-" + (++count));
		// Derived from the name: "login-1" gets "md5-login-1".
		vo.setMd5Password("md5-" + vo.getUserName());
		return vo;
	}

	public static BSBackOperatorVo addOperator(String name) {
		return (BSBackOperatorVo) BackOperatorUtil.getInstance().addBackOperator(operator(name)).getResultObject();
	}

}
