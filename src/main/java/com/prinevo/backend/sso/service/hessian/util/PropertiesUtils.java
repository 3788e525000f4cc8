/*
 * Reads single values from classpath properties files, loading the file again on every call
 * instead of caching it. Two lookups use fixed files, while resolvePlaceholder reads any named
 * file and fills MessageFormat arguments into the value. Every method returns null for a blank
 * key, a missing entry or an IOException; the exception is printed and logged, not thrown.
 */
package com.prinevo.backend.sso.service.hessian.util;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Properties;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.core.io.support.PropertiesLoaderUtils;

public class PropertiesUtils {
	
	private static final Log logger = LogFactory.getLog(PropertiesUtils.class);
	
	public static final String HESSIAN_URL_PROPERTIES = "props/hessionUrl.properties";
	public static final String RESOURCE_PROPERTIES = "props/resources.properties";
	
	public static final String DEFAULT_PLACEHOLDER_PREFIX = "${";

	public static final String DEFAULT_PLACEHOLDER_SUFFIX = "}";

	public static final Integer DEFAULT_FIRST_INDEX = 0;

    public static String getValueFromHessianUrl(String key){
    	if(StringUtils.isBlank(key)){
    		return null;
    	}
     	Properties properties;
		try {
			// loadAllProperties merges every classpath resource with this name, so a key present
			// in two resources takes the copy loaded last.
			properties = PropertiesLoaderUtils.loadAllProperties(HESSIAN_URL_PROPERTIES);
			return properties.getProperty(key); 
		} catch (IOException e) {
			e.printStackTrace();
			logger.error(e.getMessage());
		}   
    	return null;
    }
    
    public static String getValueFromResource(String key){
    	if(StringUtils.isBlank(key)){
    		return null;
    	}
     	Properties properties;
		try {
			properties = PropertiesLoaderUtils.loadAllProperties(RESOURCE_PROPERTIES);
			return properties.getProperty(key); 
		} catch (IOException e) {
			e.printStackTrace();
			logger.error(e.getMessage());
		}   
    	return null;
    }
    
    public static String resolvePlaceholder(String key,String resourceName,Object[] objs){
    	// Null or empty objs returns null even when the key exists, so a message with no arguments
    	// cannot be read through this method.
    	if(StringUtils.isBlank(key)||StringUtils.isBlank(resourceName)||ArrayUtils.isEmpty(objs)){
    		return null;
    	}
    	String val = null;
		try {
			val = PropertiesLoaderUtils.loadAllProperties(resourceName).getProperty(key); 
			// Example: the value "Order {0} of {1}" with objs {3, 5} gives "Order 3 of 5";
			// MessageFormat treats single quotes as escapes, so a literal apostrophe must be
			// doubled.
			return val == null ? null : MessageFormat.format(val, objs);
		} catch (IOException e) {
			e.printStackTrace();
			logger.error(e.getMessage());
		} 
    	return null;
    }

}
