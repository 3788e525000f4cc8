// Stand-in of the SSO server (a sign-in service that is not rebuilt here): in-memory, localhost only.
package com.prinevo.backend.sso.stub;

import com.caucho.hessian.server.HessianSkeleton;
import com.prinevo.backend.sso.service.hessian.BackOperatorService;
import com.prinevo.backend.sso.service.hessian.FunctionService;
import com.prinevo.backend.sso.service.hessian.LoginService;
import com.prinevo.backend.sso.service.hessian.PortalService;
import com.prinevo.backend.sso.service.hessian.RoleService;
import com.prinevo.backend.sso.service.hessian.util.HessianUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;

/**
 * Stand-in of the SSO server, not the server itself: serves the five Hessian services over HTTP
 * on localhost, at the URLs of props/hessionUrl.properties, from data kept in memory.
 */
public class SsoServerStandIn {

	private static HttpServer server;

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("SSO stand-in serving at " + HessianUtil.loadPropertiesUrl("loginServiceUrl"));
	}

	/** Starts the stand-in once per JVM. */
	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		StandInData data = StandInData.load();
		URL url = new URL(HessianUtil.loadPropertiesUrl("loginServiceUrl"));
		server = HttpServer.create(new InetSocketAddress("localhost", url.getPort()), 0);
		serve("backOperatorServiceUrl", BackOperatorService.class, new BackOperatorServiceStandIn(data));
		serve("functionServiceUrl", FunctionService.class, new FunctionServiceStandIn(data));
		serve("loginServiceUrl", LoginService.class, new LoginServiceStandIn(data));
		serve("portalServiceUrl", PortalService.class, new PortalServiceStandIn(data));
		serve("roleServiceUrl", RoleService.class, new RoleServiceStandIn(data));
		server.start();
	}

	private static void serve(String urlKey, Class<?> api, Object service) throws IOException {
		HessianSkeleton skeleton = new HessianSkeleton(service, api);
		server.createContext(new URL(HessianUtil.loadPropertiesUrl(urlKey)).getPath(), exchange -> {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try {
				skeleton.invoke(exchange.getRequestBody(), out);
			} catch (Exception e) {
				throw new IOException(e);
			}
			exchange.getResponseHeaders().set("Content-Type", "x-application/hessian");
			exchange.sendResponseHeaders(200, out.size());
			exchange.getResponseBody().write(out.toByteArray());
			exchange.close();
		});
	}

}
