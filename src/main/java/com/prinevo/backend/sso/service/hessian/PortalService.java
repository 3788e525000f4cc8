package com.prinevo.backend.sso.service.hessian;

import com.prinevo.backend.sso.vo.PortalLoginVo;
import com.prinevo.backend.sso.vo.ResultVo;

import java.io.Serializable;

/**
 * This keeps the portal's cached login data in step with backend logins.
 */
public interface PortalService extends Serializable{
	/**
	 * 后台用户登录门户系统前，必需调用此方法，以便门户能获取到该用户的缓存信息。
	 * @param vo 
	 * @return
	 */
	ResultVo setBackendLoginCache(PortalLoginVo vo);
	
	/**
	 * 当用户重登陆门户时，当前时间如果与cookie中的time不一样时，且需要设置cache中有效时间，
	 * 就必须调用此方法去更新cache缓存中的time.
	 * @param vo 
	 * @return boolean
	 */
	boolean setBackendLoginTimeCache(PortalLoginVo vo);
}
