/*
 * Gates annotated action methods on permission. doAdvice reads the method's function code and lets
 * the call through when the code is missing or blank, or when the user is a super user. Otherwise
 * it returns the NO_PERMISSION marker instead of running the method, unless the subclass grants
 * the code. Subclasses supply isSuperUser and hasPermission. Each subclass's Spring ordering comes
 * from a map keyed by its class name, which must be injected before getOrder is called.
 */
package com.prinevo.backend.sso.common.aop;

import com.opensymphony.xwork2.ActionSupport;
import com.prinevo.backend.sso.common.annotation.AuthorityAnnotation;

import java.lang.reflect.Method;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.core.Ordered;

public abstract class AbstractBaseAspect implements Ordered {
	
	private Map<String, Integer> aopOrderDefine;

	public static final Integer IS_SUPER_USER = 1;

	public static final Integer NULL_SIZE = 0;
	
	public static final String NO_PERMISSION = "NO_PERMISSION";
	
	private static final Log logger = LogFactory.getLog(AbstractBaseAspect.class);
	
	public Object doAdvice(ProceedingJoinPoint pjp, ActionSupport action) throws Throwable {
		
        Method method = ((MethodSignature) pjp.getSignature()).getMethod();
        
        AuthorityAnnotation authorityAnnotation = method.getAnnotation(AuthorityAnnotation.class);
        
        if (null == authorityAnnotation) return pjp.proceed();

        String functionCode = authorityAnnotation.functionCode();
        
		if (StringUtils.isBlank(functionCode)) {
			return pjp.proceed();
		}

		if (logger.isWarnEnabled()) logger.warn("the authorityAnnotation fucntion code is " + functionCode);
        
        if (isSuperUser()) {
        	return pjp.proceed();
        } 
        
        if (!hasPermission(functionCode)) {
        	// The marker string becomes the advised call's result and the target method is not
        	// invoked.
        	return NO_PERMISSION;
        }
		
		return pjp.proceed();
	}
	
	public abstract boolean isSuperUser();
	
	public abstract boolean hasPermission(String functionCode);
	
    public int getOrder() {
    	// Throws NullPointerException if the map is unset or has no entry for this subclass's
    	// class name.
    	return aopOrderDefine.get(this.getClass().getName()).intValue();
    }

	public Map<String, Integer> getAopOrderDefine() {
		return aopOrderDefine;
	}

	public void setAopOrderDefine(Map<String, Integer> aopOrderDefine) {
		this.aopOrderDefine = aopOrderDefine;
	}

}
