/*
 * Declares login operations: checking whether a login name is an internal shop user, and logging
 * in from an operator value object.
 */
package com.prinevo.backend.sso.service.hessian;

import com.prinevo.backend.sso.vo.BSBackOperatorVo;
import com.prinevo.backend.sso.vo.ResultVo;

import java.io.Serializable;

public interface LoginService extends Serializable{
	/**
	 * 判断是不是商城内部后台用户
	 * @param loginName
	 * @return
	 */
	boolean isInshopUser(String loginName);
	
	ResultVo login(BSBackOperatorVo vo);
	

}
