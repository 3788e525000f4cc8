/*
 * Exposes the remote login service through a shared instance, building its Hessian proxy once from
 * the loginServiceUrl key at class initialization. Both methods forward their argument, and on
 * failure they log the message and rethrow it as a DtsException.
 */
package com.prinevo.backend.sso.service.hessian.util;

import com.prinevo.backend.sso.common.exception.DtsException;
import com.prinevo.backend.sso.service.hessian.LoginService;
import com.prinevo.backend.sso.vo.BSBackOperatorVo;
import com.prinevo.backend.sso.vo.ResultVo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LoginUtil {

	private static final Log logger = LogFactory.getLog(LoginUtil.class);
	
	private static LoginUtil instance = new LoginUtil();
	
	private static final String LOGIN_SERVICE_URL = "loginServiceUrl";
	
	private static LoginService loginService = null;
	
	static {
		loginService = (LoginService)HessianUtil.getHessianServiceClass(LoginService.class, LOGIN_SERVICE_URL);
	}
	
	public  static LoginUtil getInstance() {
		return instance;
	}
	
	/**
	 * A remote failure throws DtsException instead of returning false.
	 */
	public boolean isInshopUser(String userName) throws DtsException {
		try {
			return loginService.isInshopUser(userName);
		} catch(Exception e) {
			logger.error(e.getMessage());
			throw new DtsException(e);
		}
	}

	public ResultVo login(BSBackOperatorVo bsbackOperatorVo)
			throws DtsException {
		try {
			return loginService.login(bsbackOperatorVo);
		} catch(Exception e) {
			logger.error(e.getMessage());
			throw new DtsException(e);
		}
	}

}
