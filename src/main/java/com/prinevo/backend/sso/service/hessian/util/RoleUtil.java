/*
 * Client-side facade over a remote RoleService proxy for adding, updating and deleting roles,
 * linking roles to functions, and looking roles up by operator, merchant, id or name. The proxy is
 * created once in the static block and used by the shared instance from getInstance. Each method
 * calls the same-named service method and returns its result as is; any exception is wrapped in a
 * new DtsException and rethrown. All methods except getRoleListByOperatorId log the exception
 * message before wrapping it.
 */
package com.prinevo.backend.sso.service.hessian.util;

import com.prinevo.backend.sso.common.exception.DtsException;
import com.prinevo.backend.sso.service.hessian.RoleService;
import com.prinevo.backend.sso.vo.BSBackOperatorVo;
import com.prinevo.backend.sso.vo.BSFunctionVo;
import com.prinevo.backend.sso.vo.BSRoleVo;
import com.prinevo.backend.sso.vo.ResultVo;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 *  说明:用于客户端调用角色hessian接口
 */
public class RoleUtil{
	
	private static final Log logger = LogFactory.getLog(RoleUtil.class);
	private static RoleUtil instance = new RoleUtil();
	
	/** 角色相关的hessian调用url*/
	private static final String ROLE_SERVICE_URL = "roleServiceUrl";
	
	/** 角色相关的helper实例*/
	private static RoleService roleService = null;
	static{
		// A failure while building the proxy fails class initialization, after which every use of
		// RoleUtil fails too.
		roleService = (RoleService)HessianUtil.getHessianServiceClass(RoleService.class, ROLE_SERVICE_URL);
		
	}
	
	public static RoleUtil getInstance(){
		return instance;
	}
	
	/**
	 * 客户端调用，增加角色。
	 * @param roleVo
	 * @return
	 * @throws DtsException
	 */
    public ResultVo addRole(BSRoleVo roleVo)throws DtsException{
         try {
			return roleService.addRole(roleVo);
		} catch (Exception e) {
			// Only e.getMessage() is logged, which can be null, so the stack trace does not reach
			// this log.
			logger.error(e.getMessage());
			throw new DtsException(e);
		}
    }
    /**
     * 客户端调用，更新角色。
     * @param roleVo
     * @return
     * @throws DtsException
     */
	public ResultVo updateRoleById(BSRoleVo roleVo)throws DtsException{
		try {
			return roleService.updateRoleById(roleVo);
		} catch (Exception e) {
			logger.error(e.getMessage());
			throw new DtsException(e);
		}
	}
	
	public ResultVo deleteRoleById(Long roleId)throws DtsException{
		try {
			return roleService.deleteRoleById(roleId);
		} catch (Exception e) {
			logger.error(e.getMessage());
			throw new DtsException(e);
		}
	}
	
    public ResultVo addRoleFunction(BSRoleVo roleVo)throws DtsException{
		try {
			return roleService.addRoleFunction(roleVo);
		} catch (Exception e) {
			logger.error(e.getMessage());
			throw new DtsException(e);
		}
    }
    
	/**
	 * No throws clause is declared, yet DtsException is thrown; this compiles only because
	 * DtsException is unchecked, which also holds for validateRoleNameExists and
	 * getRoleListByOperatorId.
	 */
	public ResultVo deleteRoleFunction(BSRoleVo roleVo){
		try {
			return roleService.deleteRoleFunction(roleVo);
		} catch (Exception e) {
			logger.error(e.getMessage());
			throw new DtsException(e);
		}
	}

	public List<BSRoleVo> findRole(Long backOperatorId) throws DtsException {
		try {
			return roleService.findRole(backOperatorId);
		} catch (Exception e) {
			logger.error(e.getMessage());
			throw new DtsException(e);
		}
	}
	
	public List<BSRoleVo> findRoleByMerchantId(Long merchantId) throws DtsException {	
		try {
			return roleService.findRoleByMerchantId(merchantId);
		} catch (Exception e) {
			logger.error(e.getMessage());
			throw new DtsException(e);
		}
	}
	
	/**
	 * Parameters arrive as (backOperatorId, roleId) but go to the service as (roleId,
	 * backOperatorId); keep this order when changing either signature.
	 */
	public List<BSBackOperatorVo> findChildOperatorByRole(Long backOperatorId,Long roleId) throws DtsException {
		try {
			return roleService.findChildOperatorByRole(roleId,backOperatorId);
		} catch (Exception e) {
			logger.error(e.getMessage());
			throw new DtsException(e);
		}
	}
	
	public List<BSFunctionVo> getFunctionByRoleId(Long roleId,String systemName)throws DtsException{
		try {
			return roleService.getFunctionByRoleId(roleId, systemName);
		} catch (Exception e) {
			logger.error(e.getMessage());
			throw new DtsException(e);
		}
	}	
	
	public ResultVo getRodeById(Long roleId)throws DtsException{
		try {
			return roleService.getRodeById(roleId);
		} catch (Exception e) {
			logger.error(e.getMessage());
			throw new DtsException(e);
		}
	}	
	
	public ResultVo getRodeByName(String roleName)throws DtsException{
		try {
			return roleService.getRodeByName(roleName);		
		} catch (Exception e) {
			logger.error(e.getMessage());
			throw new DtsException(e);
		}
	}	
	
	public ResultVo validateRoleNameExists(Long roleId,String roleName){
		try {
			return roleService.validateRoleNameExists(roleId, roleName);		
		} catch (Exception e) {
			logger.error(e.getMessage());
			throw new DtsException(e);
		}
	}	
	
	/**
	 * 根据用户Id获取角色列表
	 * @param operatorId
	 * @return
	 */
	public List<BSRoleVo> getRoleListByOperatorId(Long operatorId) {
		try {
			return roleService.getRoleListByOperatorId(operatorId);	
		} catch (Exception e) {
			throw new DtsException(e);
		}
	} 

}
