/*
 * Checks where HessianUtil finds service URLs. hessionUrl.properties in the config_path folder
 * wins over backend-sso/hessionUrl.properties under global.config.path, which wins over the
 * classpath file. A missing file or key gives null, and getHessianServiceClass raises DtsException
 * when the URL is missing.
 */
package com.prinevo.backend.sso.service.hessian.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.prinevo.backend.sso.common.exception.DtsException;
import com.prinevo.backend.sso.service.hessian.LoginService;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HessianUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Clears both properties so each test, and the second half of missingFileOrKeyGivesNoUrl,
	 * starts from the classpath file.
	 */
	@After
	public void clearProperties() {
		System.clearProperty("config_path");
		System.clearProperty("global.config.path");
	}

	private void write(File file, String url) throws IOException {
		file.getParentFile().mkdirs();
		try (FileWriter writer = new FileWriter(file)) {
			writer.write("loginServiceUrl=" + url + "\n");
		}
	}

	@Test
	public void configPathComesFirstThenGlobalConfigPathThenClasspath() throws IOException {
		assertEquals("http://localhost:8765/sso/loginService", HessianUtil.loadPropertiesUrl("loginServiceUrl"));

		File global = folder.newFolder("global");
		write(new File(global, "backend-sso/hessionUrl.properties"), "http://localhost:1/global");
		// The test appends the separator to global.config.path itself but does not for config_path
		// below.
		System.setProperty("global.config.path", global.getPath() + "/");
		assertEquals("http://localhost:1/global", HessianUtil.loadPropertiesUrl("loginServiceUrl"));

		File config = folder.newFolder("config");
		write(new File(config, "hessionUrl.properties"), "http://localhost:2/config");
		System.setProperty("config_path", config.getPath());
		assertEquals("http://localhost:2/config", HessianUtil.loadPropertiesUrl("loginServiceUrl"));
	}

	@Test
	public void missingFileOrKeyGivesNoUrl() {
		// A config_path folder without the file gives null rather than the classpath value.
		System.setProperty("config_path", folder.getRoot().getPath() + "/none");
		assertNull(HessianUtil.loadPropertiesUrl("loginServiceUrl"));
		clearProperties();
		assertNull(HessianUtil.loadPropertiesUrl("noSuchServiceUrl"));
	}

	@Test(expected = DtsException.class)
	public void missingUrlFailsAsDtsException() {
		HessianUtil.getHessianServiceClass(LoginService.class, "noSuchServiceUrl");
	}

}
