/*
 * Checks that getValueFromHessianUrl and getValueFromResource read keys from two property files
 * and give null for a blank or unknown key, and that resolvePlaceholder fills a named resource's
 * message with its arguments, giving null when the key is unknown or no arguments are passed.
 */
package com.prinevo.backend.sso.service.hessian.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class PropertiesUtilsTest {

	@Test
	public void valuesComeFromBothPropertyFiles() {
		assertEquals("http://localhost:8765/sso/roleService", PropertiesUtils.getValueFromHessianUrl("roleServiceUrl"));
		assertEquals("30", PropertiesUtils.getValueFromResource("session.cookie.timeout"));
		assertNull(PropertiesUtils.getValueFromHessianUrl(" "));
		assertNull(PropertiesUtils.getValueFromResource("no.such.key"));
	}

	@Test
	public void resolvePlaceholderFormatsTheNamedResource() {
		assertEquals("Operator admin holds 2 roles", PropertiesUtils.resolvePlaceholder(
				"operator.roles", "props/messages.properties", new Object[] {"admin", 2}));
		assertNull(PropertiesUtils.resolvePlaceholder("operator.roles", "props/messages.properties", new Object[0]));
		assertNull(PropertiesUtils.resolvePlaceholder("no.such.key", "props/messages.properties", new Object[] {"admin"}));
	}

}
