/*
 * Client-side wrapper that forwards backend login cache requests to a remote PortalService proxy
 * built once, when the class is first initialized. Callers take the shared object from getInstance
 * and call either method, which passes the PortalLoginVo straight through and returns the remote
 * result unchanged. Any exception from the proxy is logged by message and rethrown inside a new
 * DtsException built from it.
 */
package com.prinevo.backend.sso.service.hessian.util;

import com.prinevo.backend.sso.common.exception.DtsException;
import com.prinevo.backend.sso.service.hessian.PortalService;
import com.prinevo.backend.sso.vo.PortalLoginVo;
import com.prinevo.backend.sso.vo.ResultVo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 *  说明:用于调用前台用户hessian接口
 */
public class PortalUtil{
	
	private static final Log logger = LogFactory.getLog(PortalUtil.class);
	
	private static PortalUtil instance = new PortalUtil();
	
	private static final String PORTAL_SERVICE_URL = "portalServiceUrl";
	
	
	/** 前台用户相关的helper实例*/
	private static PortalService portalService = null;
	static{
		// If building the proxy throws here, class initialization fails and every later use of
		// PortalUtil fails as well.
		portalService = (PortalService)HessianUtil.getHessianServiceClass(PortalService.class, PORTAL_SERVICE_URL);
		
	}
	
	public static PortalUtil getInstance(){
		return instance;
	}
	
	/**
	 * 设置后台登录缓存
	 * @param loginVo
	 * @return ResultVo
	 * @throws DtsException
	 */
    public ResultVo setBackendLoginCache(PortalLoginVo loginVo) throws DtsException{
        try {
			return portalService.setBackendLoginCache(loginVo);
		} catch (Exception e) {
			logger.error(e.getMessage());
			throw new DtsException(e);
		}
    }
	
    public boolean setBackendLoginTimeCache(PortalLoginVo loginVo) throws DtsException{
        try {
			return portalService.setBackendLoginTimeCache(loginVo);
		} catch (Exception e) {
			logger.error(e.getMessage());
			throw new DtsException(e);
		}
    }
}
