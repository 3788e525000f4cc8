package com.prinevo.backend.sso.service.hessian;

import com.prinevo.backend.sso.vo.BSBackOperatorVo;
import com.prinevo.backend.sso.vo.BSFunctionVo;
import com.prinevo.backend.sso.vo.BSRoleVo;
import com.prinevo.backend.sso.vo.ResultVo;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 后台角色相关的服务
 *
 */
public interface RoleService extends Serializable{
	
	
	/**
	 * 添加角色
	 * @param vo
	 * @return
	 */
	ResultVo addRole(BSRoleVo vo);
	
	/**
	 * 更新角色
	 * @param vo
	 * @return
	 */
	ResultVo updateRoleById(BSRoleVo vo);
	
	/**
	 * 根据id删除角色
	 * @param id
	 * @return
	 */
	ResultVo deleteRoleById(Long id);
	
	/**
	 * 存储角色功能列表
	 * @param vo
	 * @return
	 */
	ResultVo addRoleFunction(BSRoleVo vo);
	
	/**
	 * 根据角色id删除rs_functio_code
	 * @param vo
	 * @return
	 */
	ResultVo deleteRoleFunction(BSRoleVo vo);
	
	/**
	 * 进行半模糊查询
	 * @param id
	 * @return
	 */
	List<BSRoleVo> findRole(Long id);
	
	/**
	 * 根据商家Id查找角色
	 * @param merchantId
	 * @return
	 */
	List<BSRoleVo> findRoleByMerchantId(Long merchantId);
	/**
	 * 根据角色ID或模糊查询用户名信息
	 * @param roleId
	 * @param merchantId
	 * @return
	 */
	List<BSBackOperatorVo> findChildOperatorByRole(Long roleId,Long merchantId);
	/**
	 * 根据roleId和functionName找到相关的functionCode
	 * @param roleId
	 * @param functionName
	 * @return
	 */
	List<BSFunctionVo> getFunctionByRoleId(Long roleId,String functionName);
	
	/**
	 * 根据ID查询角色
	 * @param id
	 * @return
	 */
	ResultVo getRodeById(Long id);
	/**
	 * 根据名称查找角色
	 * @param roleName
	 * @return
	 */
	ResultVo getRodeByName(String roleName);
	/**
	 * 根据名称查找判断是否存在
	 * @param roleId,roleName
	 * @return
	 */
	ResultVo validateRoleNameExists(Long roleId,String roleName);
	/**
	 * 根据操作员Id取得所有角色列表
	 * @param operatorId
	 * @return
	 */
	List<BSRoleVo> getRoleListByOperatorId(Long operatorId);
}
