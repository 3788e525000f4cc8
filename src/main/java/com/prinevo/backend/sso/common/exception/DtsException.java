package com.prinevo.backend.sso.common.exception;

/**
 * Unchecked wrapper for any failure of a remote SSO call; the cause is kept.
 */
public class DtsException extends RuntimeException {

	private static final long serialVersionUID = -2380217164358743212L;

	/**
	 * The message becomes the cause's toString, or null for a null cause.
	 */
	public DtsException(Throwable cause) {
		super(cause);
	}

}
