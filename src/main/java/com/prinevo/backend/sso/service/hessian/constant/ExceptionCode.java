/*
 * Error codes for the single sign-on service. Each value is SSO_EXCEPTION_ followed by a
 * three-digit number, running from 001 to 013 with no gaps, so a new code would take 014.
 */
package com.prinevo.backend.sso.service.hessian.constant;

public class ExceptionCode {

    public static final String PARAM_IS_NULL = "SSO_EXCEPTION_001";  
    public static final String RETURN_DATA_ERROR = "SSO_EXCEPTION_002";
    public static final String SPRING_INJECTOR_NULL = "SSO_EXCEPTION_003";
    public static final String DATABASE_DATA_ERROR = "SSO_EXCEPTION_004";
    public static final String CACHE_KEY_IS_NULL = "SSO_EXCEPTION_005";
    public static final String CACHE_VALUE_IS_NULL = "SSO_EXCEPTION_006";

    public static final String USER_NAME_OR_PASSWORD_WRONG = "SSO_EXCEPTION_007";
    public static final String LAST_PASSWORD_INIT_DATE_IS_NULL = "SSO_EXCEPTION_008";
    
    /* All Parameter is Illogic */
    public static final String PARAM_ILLOGIC = "SSO_EXCEPTION_009";
    /* Parameter already exists */
    public static final String PARAM_EXISTS = "SSO_EXCEPTION_010";
    
    public static final String NO_PERMISSION = "SSO_EXCEPTION_011";
    public static final String USER_NO_PERMISSION = "SSO_EXCEPTION_012";
    
    /* Role name exists  */
    public static final String ROLE_NAME_EXISTS = "SSO_EXCEPTION_013";
}
