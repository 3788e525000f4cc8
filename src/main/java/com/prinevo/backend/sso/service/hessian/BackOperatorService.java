package com.prinevo.backend.sso.service.hessian;

import com.prinevo.backend.sso.vo.BSBackOperatorVo;
import com.prinevo.backend.sso.vo.BSCategoryVo;
import com.prinevo.backend.sso.vo.BSDepartmentVo;
import com.prinevo.backend.sso.vo.BackOperatorSessionCache;
import com.prinevo.backend.sso.vo.Pagination;
import com.prinevo.backend.sso.vo.ResultVo;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 后台用户相关的服务
 *
 */
public interface BackOperatorService extends Serializable{
	/**
	 * 查询所有后台用户,包含分页信息
	 * @param vo
	 * @return
	 */
	Pagination listAllBackOperator(BSBackOperatorVo vo);
	
	/**
	 * 根据Id获取后台用户
	 * @param id
	 * @return
	 */
	ResultVo getBackOperatorById(Long id);
	
	/**
	 * This is a separate lookup alongside getBackOperatorById and returns a ResultVo in the same
	 * way. Nothing shown here says how its result differs, so callers should not treat the two as
	 * interchangeable without checking the implementation.
	 */
	ResultVo findBOOriginalInfoById(Long id);
	/**
	 * 根据商户Id获取父后台用户
	 * @param merchantId 商户Id
	 * @return
	 */
	ResultVo getBackOperatorByMerchantId(Long merchantId);	
	/**
	 * 根据商户Id获取商户下子后台用户
	 * @param merchantId 商户Id
	 * @return
	 */
	List<BSBackOperatorVo> getChildBackOperatorByMerchantId(Long merchantId);	
	
	/**
	 * 根据用户id获取商户下子后台用户
	 * @param id 用户Id
	 * @return
	 */
	List<BSBackOperatorVo> getChildBackOperatorById(Long id);	
	/**
	 * 添加后台用户
	 * @param vo
	 * @return
	 */
	ResultVo addBackOperator(BSBackOperatorVo vo);
	
	/**
	 * 根据id删除用户
	 * @param id
	 * @return
	 */
	ResultVo deleteBackOperatorById(Long id);
	
	/**
	 * 根据id更新用户信息
	 * @param vo
	 * @return
	 */
	ResultVo updateBackOperator(BSBackOperatorVo vo);
	/**
	 * 根据操作员ID添加多个角色
	 * @param argVo
	 * @return
	 */
	ResultVo addUserRoleBatch(BSBackOperatorVo argVo);
	/**
	 * 根据operatorId删除rs_user_role的一条记录
	 * @param argVo
	 * @return
	 */
	ResultVo deleteUserRole(BSBackOperatorVo argVo);
	/**
	 * 根据登录参数取得后台用户登录session信息
	 * @param loginName 登录名
	 * @param password 登录密码
	 * @param verifyKey 上次登录session的key
	 * @return
	 */
	ResultVo getBackOperatorSession(String loginName, String password, String verifyKey) throws Exception;
	/**
	 * 根据userId取得子用户
	 * @param operId 用户ID
	 * @return
	 */
	List<BSBackOperatorVo> getAllSubUserByUserId(Long operId);
	/**
	 * 根据用户名或真实姓名查询后台用户
	 * @param loginName 登录名
	 * @return
	 */
	List<BSBackOperatorVo> searchUserByLoginName(String loginName);
	/**
	 * 根据部门ID查询部门信息
	 * @param departmentId 部门ID
	 * @return
	 */
	ResultVo getDepartmentById(Long departmentId);
	/**
	 * 根据部门ID查询部门树结构
	 * @param departmentId
	 * @return
	 */
	List<BSDepartmentVo> getDeptTreeByDeptId(Long departmentId);
	/**
	 * 根据后台用户Id查询后台用户部分所在部门名称
	 * @param backOperatorId
	 * @return
	 */
	List<BSDepartmentVo> getDefineDeptByBackOperatorId(Long backOperatorId);
	/**
	 * 根据部门Id获取该部门下面的所有后台用户
	 * @param departmentId
	 * @return
	 */
	List<BSBackOperatorVo> getAllUserByDeptId(Long departmentId);
	/**
	 * 根据部门Id获取该部门下面的后台用户
	 * @param departmentId
	 * @return
	 */
	List<BSBackOperatorVo> getDeptUsersByDeptId(Long departmentId);
	/**
	 * 根据部门Id获取该部门下面的后台用户，不含子部门
	 * @param backOperatorVo
	 * @return
	 */
	List<BSBackOperatorVo> getAllDeptUsersByDeptId(BSBackOperatorVo backOperatorVo);
	/**
	 * 借口名称：为跨系统操作提供接口根据后台登录用户名取回对应父用户信息
	 * @param loginName 登录名
	 * @return
	 */
	ResultVo getParentByLoginName(String loginName);
	/**
	 * 根据用户名查询后台用户
	 * @param loginName
	 * @return
	 */
	ResultVo getUserByLoginName(String loginName);
	/**
	 * 根据用户ID查询后台用户
	 * @param userId
	 * @return
	 */
	ResultVo getUserById(Long userId);
	/**
	 * 根据userId从缓存中取得backOperatorSession
	 * @param userId 用户ID
	 * @return
	 */
	ResultVo getBackOperatorSessionCacheByUserId(Long userId);
	/**
	 * 根据id更新用户信息
	 * @param vo
	 * @return
	 */
	ResultVo updateBackOperatorInfo(BSBackOperatorVo vo);
	/**
	 * 根据后台操作员memKey（登录模块调用时使用）从新的memCache中取得backOperatorSession
	 * @param memKey memKey
	 * @return
	 */
	public BackOperatorSessionCache getBackOperatorSessionCacheByMemkey(String memKey);
	/**
	 * 根据登陆名密码（登录模块调用时使用）从新的memCache中取得backOperatorSession
	 * @param loginName、Password
	 * @return
	 */
	public BackOperatorSessionCache getBackOperatorSessionCacheByUser(String loginName, String password);
	
	/**
	 * 用户的登录时间		  
	 * @param  memkey
	 * @return
	 */
	public String getSessionLoginTimeByMemkey(String memkey);
	/**
	 * 设置用户的登录时间		  
	 * @param  memkey
	 * @param  loginTime
	 * @param  timeout
	 */
	public void setSessionLoginTimeByMemkey(String memkey, String loginTime, int timeout);
	
	/**
	 * 根据后台用户ID查找它下面的所有一级分类
	 */
	public List<BSCategoryVo> getCategoryAllFirstLevel(Long backOperatorId);
	
	/**
	 * 添加供应商后台操作员
	 * @param vo
	 * @return
	 */
	ResultVo addSPBackOperator(BSBackOperatorVo vo);
	
	/**
	 * 修改供应商后台操作员
	 * @param vo
	 * @return
	 */
	ResultVo updateSPBackOperator(BSBackOperatorVo vo);
	/**
	 * 添加通用的后台操作员
	 * @param vo
	 * @return
	 */
	ResultVo addGeneralBackOperator(BSBackOperatorVo vo);
	

	/**
	 * 根据部门Id和后台用户名或者后台用户真实姓名后台用户
	 * @param departmentId,userRealName
	 * @return List<BSBackOperatorVo>
	 */
	public List<BSBackOperatorVo> findOperatorsByDepartmentIdAndUserRealName(String userRealName, Long departmentId);
	
	/**
	 * 根据供应商Id读取后台用户
	 * @param supplierId
	 * @return 
	 */
	ResultVo getBOBySupplierId(Long supplierId);
	/**
	 * This is the delete counterpart to getBOBySupplierId and takes the same supplier id. Deleting
	 * by supplier can remove the operator that getBOBySupplierId would return. Callers that cache
	 * results from getBOBySupplierId, or from other operator lookups, should assume those results
	 * may be stale afterwards.
	 */
	ResultVo deleteBOBySupplierId(Long supplierId);
	/**
	 * 根据后台用户Id获取父级商户信息
	 * @param userId
	 * @return
	 */
	ResultVo getYHDMerchantByUserId(Long userId);
	/**
	 * 根据后台用户Id获取关联的非父级商户信息
	 * @param userId
	 * @return
	 */
	ResultVo getOtherMerchantByUserId(Long userId);
	
	/**
	 * 根据操作员Id获取品类
	 * @param userId
	 * @return
	 */
	ResultVo getCategoryByUserId(Long userId);
	
	/**
	 * 根据后台用户名和部门编号查询后台用户信息
	 * @param userName和deptCode
	 * @return  操作员列表
	 */
	List<BSBackOperatorVo> findBOByUserNameAndDeptCode(BSBackOperatorVo argVo);
	
	/**
	 * 根据后台用户名查询后台用户信息(指定部门领导信息)
	 * @param userName和deptCode
	 * @return  操作员列表
	 */
	List<BSBackOperatorVo> findDefineBOLeaderByUserName(BSBackOperatorVo argVo);
	/**
	 * 根据品牌商邮箱获取品牌商后台操作员
	 * @param email
	 * @return 
	 */
	public ResultVo getMerchantBOByEmail(String email);
	/**
	 * 根据ID获取品牌商后台操作员
	 * @param id
	 * @return 
	 */
	public ResultVo getMerchantBOById(Long id);
	/**
	 * 验证邮箱是否存在，当重名的邮箱出现在对应的supplier信息不存在时，
	 * 与品牌商注册申请有关.
	 * @param argVo
	 * @return
	 */
	public Long validateMerchantBOByEmail(BSBackOperatorVo argVo);
	/**
	 * 根据操作员ID或真实姓名模糊查询
	 * @param argVo	 
	 * @return  操作员列表
	 */
	List<BSBackOperatorVo> findBOByUserNameOrRealName(BSBackOperatorVo argVo);
	
	/**
	 * 根据ID列表查询操作员信息
	 * @param argVo	 
	 * @return  操作员列表
	 */
	Pagination listBOByUserRealIdList(BSBackOperatorVo argVo);
	
	/**
	 * 根据后台操作员名或真实姓名和新的部门编号来获取后台操作员信息表
	 * @param 后台操作员名或真实姓名，新的部门编号分页需求
	 * @return 获取的后台操作员信息
	 */
	public List<BSBackOperatorVo> findBOByDepartmentNewIdNameOrRealName(
			BSBackOperatorVo argVo);
	
}
