package com.prinevo.backend.sso.service.hessian;

import com.prinevo.backend.sso.vo.BSBackOperatorVo;
import com.prinevo.backend.sso.vo.BSFunctionVo;
import com.prinevo.backend.sso.vo.ResultVo;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 后台功能相关的服务
 *
 */
public interface FunctionService extends Serializable{
	
	/**
	 * 查询所有功能,不分页.
	 * @param vo
	 * @return
	 */
	List<BSFunctionVo> listAllFunction(BSBackOperatorVo vo);
	
	/**
	 * 添加功能
	 * @param vo
	 * @return
	 */
	ResultVo addFunction(BSFunctionVo vo);
	
	/**
	 * 更新功能
	 * @param vo
	 * @return
	 */
	ResultVo updateFunction(BSFunctionVo vo);
	
	/**
	 * 根据id删除功能
	 * @param id
	 * @return
	 */
	ResultVo deleteFunctionById(Long id);
	
	/**
	 * 根据ID获取功能
	 * @param id
	 * @return
	 */
	ResultVo getFunctionById(Long id);
	
	/**
	 * 判断用户是否具有功能权限
	 * @param code 功能code
	 * @param operatorId 用户登录id
	 * @return true 有效 false无效
	 */
	boolean validateUserPagePermissionByCode(String code,Long operatorId);
	
	
	
}
