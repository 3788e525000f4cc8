package com.prinevo.backend.sso.common.cookie;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Reads the cookies of the current request.
 */
public class CookieManager {

	private HttpServletRequest request;

	public CookieManager(HttpServletRequest request, HttpServletResponse response) {
		this.request = request;
	}

	/**
	 * Returns null when the request carries no cookie of that name.
	 */
	public String getCookieValue(String name) {
		Cookie[] cookies = request.getCookies();
		// getCookies returns null, not an empty array, when the request has no cookies.
		if (cookies != null) {
			for (Cookie cookie : cookies) {
				// The first cookie with that name wins; later duplicates are ignored.
				if (cookie.getName().equals(name)) {
					return cookie.getValue();
				}
			}
		}
		return null;
	}

}
