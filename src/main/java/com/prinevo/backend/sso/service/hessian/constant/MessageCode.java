/*
 * Message keys for the single sign-on service. Every constant holds a string identical to its own
 * name. The keys cover login outcomes, password reset and expiry, plain success and failure,
 * duplicate role names, function codes and user names, unreachable application and memcached
 * servers, a missing function code, and unknown users.
 */
package com.prinevo.backend.sso.service.hessian.constant;

public class MessageCode {
    
    public static final String USER_FIRST_LOGIN = "USER_FIRST_LOGIN";
    public static final String PASSWORD_RESET_BY_ADMIN = "PASSWORD_RESET_BY_ADMIN";
    public static final String PASSWORD_TIMEOUT = "PASSWORD_TIMEOUT";
    public static final String LOGIN_SUCCESS = "LOGIN_SUCCESS";
    public static final String METHOD_OVER_INTERCEPTOR = "METHOD_OVER_INTERCEPTOR";
    
    /**
     * The LOG_ keys mirror three of the plain keys above (reset by admin, first login, password
     * timeout), and the LOG_ prefix is kept in their values as well.
     */
    public static final String LOG_PASSWORD_RESET_BY_ADMIN = "LOG_PASSWORD_RESET_BY_ADMIN";
    public static final String LOG_USER_FIRST_LOGIN = "LOG_USER_FIRST_LOGIN";
    public static final String LOG_PASSWORD_TIMEOUT = "LOG_PASSWORD_TIMEOUT";
    
    public static final String SUCCESS = "SUCCESS";
    public static final String FAIL = "FAIL";
    
    /**
     * Unlike ExceptionCode.ROLE_NAME_EXISTS, this value is the constant's own name, so check which
     * class a reference imports.
     */
    public static final String ROLE_NAME_EXISTS = "ROLE_NAME_EXISTS";
    public static final String FUNCTION_CODE_EXISTS = "FUNCTION_CODE_EXISTS";
    
    public static final String APP_SERVER_IS_DOWN = "APP_SERVER_IS_DOWN";
    public static final String MEMCACHED_SERVER_IS_DOWN = "MEMCACHED_SERVER_IS_DOWN";
    
    public static final String LOG_USER_LOGING_FAIL = "LOG_USER_LOGING_FAIL";
    
    public static final String USER_NAME_EXISTS = "USER_NAME_EXISTS";
    
    public static final String USER_NAME_OR_PASSWORD_ERROR = "USER_NAME_OR_PASSWORD_ERROR";
    
    public static final String NO_FUNCTIONCODE = "NO_FUNCTIONCODE";
    
    public static final String USER_NOT_EXISTS = "USER_NOT_EXISTS";
    
}
