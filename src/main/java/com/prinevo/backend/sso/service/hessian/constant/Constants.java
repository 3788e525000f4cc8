/*
 * Names for the single sign-on cookies and configuration keys, a cookie timeout counted in minutes
 * (300, so five hours), and the Integer value that flags a super user.
 */
package com.prinevo.backend.sso.service.hessian.constant;

public class Constants {
   
    public static final String COMMON_LOGIN_COOKIE_SSO = "commonLoginCookieSso";
    public static final String OPERATOR_LOGIN_TIME_COOKIE = "operatorLoginTime";
    public static final String SESSION_COOKIE_TIMEOUT = "session.cookie.timeout";
    public static final String LOGOUT_REDIRECT_URL = "logout.redirect.url";

    public static final int COOKIE_TIMEOUT_MINUTES = 300;
    public static final Integer IS_SUPER_USER = 1;
    
}
