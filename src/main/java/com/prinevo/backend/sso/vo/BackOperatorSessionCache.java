/*
 * Serializable pair of a session key and the operator it belongs to; PermissionAspect fetches one
 * by the cookie's key and reads the operator from it.
 */
package com.prinevo.backend.sso.vo;

import java.io.Serializable;

/**
 * A logged-in operator's session: memKey is the session key (the operatorLoginTime cookie).
 */
public class BackOperatorSessionCache implements Serializable {

	private static final long serialVersionUID = -3307542512834185216L;

	private String memKey;
	private BSBackOperatorVo backOperatorVo;

	public String getMemKey() {
		return memKey;
	}

	public void setMemKey(String memKey) {
		this.memKey = memKey;
	}

	public BSBackOperatorVo getBackOperatorVo() {
		return backOperatorVo;
	}

	public void setBackOperatorVo(BSBackOperatorVo backOperatorVo) {
		this.backOperatorVo = backOperatorVo;
	}

}
