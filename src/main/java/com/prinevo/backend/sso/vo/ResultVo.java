package com.prinevo.backend.sso.vo;

import java.io.Serializable;

/**
 * Result of a remote SSO call: its outcome as a MessageCode value, and the object it returns.
 */
public class ResultVo implements Serializable {

	private static final long serialVersionUID = 2895721372340218817L;

	private String messageCode;	// MessageCode value
	private Object resultObject;

	public String getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(String messageCode) {
		this.messageCode = messageCode;
	}

	/**
	 * Untyped: each caller casts it to what that call returns, such as BSBackOperatorVo or
	 * BackOperatorSessionCache.
	 */
	public Object getResultObject() {
		return resultObject;
	}

	public void setResultObject(Object resultObject) {
		this.resultObject = resultObject;
	}

}
