package com.prinevo.backend.sso.service.hessian.util;

import com.prinevo.backend.sso.common.exception.DtsException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Login times travel as strings between the SSO server and its clients, in this one format.
 */
public class DateUtil {

	public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	public static String date2String(Date date) {
		// A new SimpleDateFormat per call, since that class is not thread-safe; the default time
		// zone applies.
		return new SimpleDateFormat(DATE_TIME_FORMAT).format(date);
	}

	public static Date string2Date(String date) {
		try {
			// Unparsable text becomes an unchecked DtsException; parsing starts at the beginning
			// and may ignore trailing text.
			return new SimpleDateFormat(DATE_TIME_FORMAT).parse(date);
		} catch (ParseException e) {
			throw new DtsException(e);
		}
	}

}
