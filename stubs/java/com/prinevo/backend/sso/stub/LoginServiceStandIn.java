// Stand-in of the SSO server (a sign-in service that is not rebuilt here): in-memory, localhost only.
package com.prinevo.backend.sso.stub;

import com.prinevo.backend.sso.service.hessian.LoginService;
import com.prinevo.backend.sso.vo.BSBackOperatorVo;
import com.prinevo.backend.sso.vo.ResultVo;

/**
 * Stand-in of the SSO server's LoginService, not the real server: checks the operators kept in
 * memory and opens sessions there.
 */
public class LoginServiceStandIn implements LoginService {

	private static final long serialVersionUID = 1L;

	private final StandInData data;

	LoginServiceStandIn(StandInData data) {
		this.data = data;
	}

	/** An operator of the shop itself, not of a merchant. */
	public boolean isInshopUser(String loginName) {
		BSBackOperatorVo operator = data.operatorByName(loginName);
		return operator != null && operator.getMerchantId() == null;
	}

	public ResultVo login(BSBackOperatorVo vo) {
		return data.login(vo.getUserName(), vo.getMd5Password(), null);
	}

}
