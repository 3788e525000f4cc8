package com.prinevo.backend.sso.vo;

import java.io.Serializable;

/**
 * Serializable base of the value objects passed to and from the SSO services.
 */
public class BaseVo implements Serializable {

	/**
	 * Serialization of any subclass also checks this value, so it stays fixed.
	 */
	private static final long serialVersionUID = -6217461374180525236L;

}
