// Stand-in of the SSO server (a sign-in service that is not rebuilt here): in-memory, localhost only.
package com.prinevo.backend.sso.stub;

import static com.prinevo.backend.sso.stub.StandInData.found;
import static com.prinevo.backend.sso.stub.StandInData.nameMatches;
import static com.prinevo.backend.sso.stub.StandInData.result;

import com.prinevo.backend.sso.service.hessian.BackOperatorService;
import com.prinevo.backend.sso.service.hessian.constant.MessageCode;
import com.prinevo.backend.sso.vo.BSBackOperatorVo;
import com.prinevo.backend.sso.vo.BSCategoryVo;
import com.prinevo.backend.sso.vo.BSDepartmentVo;
import com.prinevo.backend.sso.vo.BackOperatorSessionCache;
import com.prinevo.backend.sso.vo.Pagination;
import com.prinevo.backend.sso.vo.ResultVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Stand-in of the SSO server's BackOperatorService, not the real server: answers from the data
 * in memory.
 */
public class BackOperatorServiceStandIn implements BackOperatorService {

	private static final long serialVersionUID = 1L;

	private final StandInData data;

	BackOperatorServiceStandIn(StandInData data) {
		this.data = data;
	}

	private static Pagination page(List<BSBackOperatorVo> list) {
		Pagination pagination = new Pagination();
		pagination.setResultList(list);
		return pagination;
	}

	public Pagination listAllBackOperator(BSBackOperatorVo vo) {
		return page(data.findOperators(o -> true));
	}

	public ResultVo getBackOperatorById(Long id) {
		return found(data.operators.get(id), MessageCode.USER_NOT_EXISTS);
	}

	public ResultVo findBOOriginalInfoById(Long id) {
		return found(data.originalOperators.get(id), MessageCode.USER_NOT_EXISTS);
	}

	public ResultVo getBackOperatorByMerchantId(Long merchantId) {
		return found(data.findOperator(o -> merchantId.equals(o.getMerchantId())
				&& o.getParentBackOperatorId() == null), MessageCode.USER_NOT_EXISTS);
	}

	public List<BSBackOperatorVo> getChildBackOperatorByMerchantId(Long merchantId) {
		return data.findOperators(o -> merchantId.equals(o.getMerchantId()) && o.getParentBackOperatorId() != null);
	}

	public List<BSBackOperatorVo> getChildBackOperatorById(Long id) {
		return data.findOperators(o -> id.equals(o.getParentBackOperatorId()));
	}

	public ResultVo addBackOperator(BSBackOperatorVo vo) {
		return data.addOperator(vo);
	}

	public ResultVo deleteBackOperatorById(Long id) {
		return data.removeOperator(data.operators.get(id));
	}

	public ResultVo updateBackOperator(BSBackOperatorVo vo) {
		return data.updateOperator(vo);
	}

	public ResultVo addUserRoleBatch(BSBackOperatorVo argVo) {
		if (!data.operators.containsKey(argVo.getId())) {
			return result(MessageCode.USER_NOT_EXISTS, null);
		}
		if (!data.roles.keySet().containsAll(Arrays.asList(argVo.getRoles()))) {
			return result(MessageCode.FAIL, null);
		}
		data.operatorRoles.computeIfAbsent(argVo.getId(), id -> new HashSet<>()).addAll(Arrays.asList(argVo.getRoles()));
		return result(MessageCode.SUCCESS, argVo);
	}

	public ResultVo deleteUserRole(BSBackOperatorVo argVo) {
		Set<Long> roleIds = data.operatorRoles.get(argVo.getId());
		if (roleIds == null || !roleIds.removeAll(Arrays.asList(argVo.getRoles()))) {
			return result(MessageCode.FAIL, null);
		}
		return result(MessageCode.SUCCESS, argVo);
	}

	public ResultVo getBackOperatorSession(String loginName, String password, String verifyKey) {
		return data.login(loginName, password, verifyKey);
	}

	/** Every operator below this one, at any depth. */
	public List<BSBackOperatorVo> getAllSubUserByUserId(Long operId) {
		List<BSBackOperatorVo> subUsers = new ArrayList<>();
		for (BSBackOperatorVo child : getChildBackOperatorById(operId)) {
			subUsers.add(child);
			subUsers.addAll(getAllSubUserByUserId(child.getId()));
		}
		return subUsers;
	}

	public List<BSBackOperatorVo> searchUserByLoginName(String loginName) {
		return data.findOperators(o -> nameMatches(o, loginName));
	}

	public ResultVo getDepartmentById(Long departmentId) {
		return found(data.departments.get(departmentId), MessageCode.FAIL);
	}

	public List<BSDepartmentVo> getDeptTreeByDeptId(Long departmentId) {
		return data.deptTree(departmentId);
	}

	public List<BSDepartmentVo> getDefineDeptByBackOperatorId(Long backOperatorId) {
		BSBackOperatorVo operator = data.operators.get(backOperatorId);
		if (operator == null || operator.getDefineDeptList() == null) {
			return new ArrayList<>();
		}
		return operator.getDefineDeptList().stream().map(d -> data.departments.get(d.getId()))
				.filter(d -> d != null).collect(Collectors.toList());
	}

	public List<BSBackOperatorVo> getAllUserByDeptId(Long departmentId) {
		Set<Long> deptIds = data.deptTree(departmentId).stream().map(BSDepartmentVo::getId).collect(Collectors.toSet());
		return data.findOperators(o -> deptIds.contains(o.getDepartmentId()));
	}

	public List<BSBackOperatorVo> getDeptUsersByDeptId(Long departmentId) {
		return data.findOperators(o -> departmentId.equals(o.getDepartmentId()));
	}

	public List<BSBackOperatorVo> getAllDeptUsersByDeptId(BSBackOperatorVo backOperatorVo) {
		return getDeptUsersByDeptId(backOperatorVo.getDepartmentId());
	}

	/** The operator's parent, or the operator itself when it has none. */
	public ResultVo getParentByLoginName(String loginName) {
		BSBackOperatorVo operator = data.operatorByName(loginName);
		if (operator != null && operator.getParentBackOperatorId() != null) {
			operator = data.operators.get(operator.getParentBackOperatorId());
		}
		return found(operator, MessageCode.USER_NOT_EXISTS);
	}

	public ResultVo getUserByLoginName(String loginName) {
		return found(data.operatorByName(loginName), MessageCode.USER_NOT_EXISTS);
	}

	public ResultVo getUserById(Long userId) {
		return getBackOperatorById(userId);
	}

	public ResultVo getBackOperatorSessionCacheByUserId(Long userId) {
		return found(data.sessionOf(userId), MessageCode.FAIL);
	}

	public ResultVo updateBackOperatorInfo(BSBackOperatorVo vo) {
		return data.updateOperator(vo);
	}

	public BackOperatorSessionCache getBackOperatorSessionCacheByMemkey(String memKey) {
		return data.sessions.get(memKey);
	}

	/** The user's open session, when name and md5 password are right. */
	public BackOperatorSessionCache getBackOperatorSessionCacheByUser(String loginName, String password) {
		BSBackOperatorVo operator = data.operatorWithPassword(loginName, password);
		return operator == null ? null : data.sessionOf(operator.getId());
	}

	public String getSessionLoginTimeByMemkey(String memkey) {
		return data.loginTimes.get(memkey);
	}

	public void setSessionLoginTimeByMemkey(String memkey, String loginTime, int timeout) {
		data.loginTimes.put(memkey, loginTime);
	}

	public List<BSCategoryVo> getCategoryAllFirstLevel(Long backOperatorId) {
		return data.categoriesOf(backOperatorId).stream().filter(c -> c.getParentId() == null)
				.collect(Collectors.toList());
	}

	public ResultVo addSPBackOperator(BSBackOperatorVo vo) {
		return data.addOperator(vo);
	}

	public ResultVo updateSPBackOperator(BSBackOperatorVo vo) {
		return data.updateOperator(vo);
	}

	public ResultVo addGeneralBackOperator(BSBackOperatorVo vo) {
		return data.addOperator(vo);
	}

	public List<BSBackOperatorVo> findOperatorsByDepartmentIdAndUserRealName(String userRealName, Long departmentId) {
		return data.findOperators(o -> departmentId.equals(o.getDepartmentId()) && nameMatches(o, userRealName));
	}

	public ResultVo getBOBySupplierId(Long supplierId) {
		return found(data.findOperator(o -> supplierId.equals(o.getSupplierId())), MessageCode.USER_NOT_EXISTS);
	}

	public ResultVo deleteBOBySupplierId(Long supplierId) {
		return data.removeOperator(data.findOperator(o -> supplierId.equals(o.getSupplierId())));
	}

	/** The platform's own merchant of the operator (its supplierId). */
	public ResultVo getYHDMerchantByUserId(Long userId) {
		BSBackOperatorVo operator = data.operators.get(userId);
		return found(operator == null ? null : data.merchants.get(operator.getSupplierId()), MessageCode.FAIL);
	}

	/** The other merchant the operator belongs to (its merchantId). */
	public ResultVo getOtherMerchantByUserId(Long userId) {
		BSBackOperatorVo operator = data.operators.get(userId);
		return found(operator == null ? null : data.merchants.get(operator.getMerchantId()), MessageCode.FAIL);
	}

	public ResultVo getCategoryByUserId(Long userId) {
		return found(data.operators.containsKey(userId) ? data.categoriesOf(userId) : null, MessageCode.USER_NOT_EXISTS);
	}

	public List<BSBackOperatorVo> findBOByUserNameAndDeptCode(BSBackOperatorVo argVo) {
		return data.findOperators(o -> nameMatches(o, argVo.getUserName())
				&& StringUtils.equals(o.getDepartmentCode(), argVo.getDepartmentCode()));
	}

	/** Department leaders whose name matches. */
	public List<BSBackOperatorVo> findDefineBOLeaderByUserName(BSBackOperatorVo argVo) {
		return data.findOperators(o -> ObjectUtils.equals(o.getIsDeptLeader(), 1) && nameMatches(o, argVo.getUserName()));
	}

	public ResultVo getMerchantBOByEmail(String email) {
		return found(data.findOperator(o -> o.getMerchantId() != null && StringUtils.equals(o.getEmail(), email)),
				MessageCode.USER_NOT_EXISTS);
	}

	public ResultVo getMerchantBOById(Long id) {
		BSBackOperatorVo operator = data.operators.get(id);
		return found(operator == null || operator.getMerchantId() == null ? null : operator, MessageCode.USER_NOT_EXISTS);
	}

	/** The id of an operator other than argVo that already has its email, or null. */
	public Long validateMerchantBOByEmail(BSBackOperatorVo argVo) {
		BSBackOperatorVo operator = data.findOperator(o -> StringUtils.equals(o.getEmail(), argVo.getEmail())
				&& !o.getId().equals(argVo.getId()));
		return operator == null ? null : operator.getId();
	}

	public List<BSBackOperatorVo> findBOByUserNameOrRealName(BSBackOperatorVo argVo) {
		return data.findOperators(o -> nameMatches(o, argVo.getUserName()));
	}

	public Pagination listBOByUserRealIdList(BSBackOperatorVo argVo) {
		List<Long> ids = Arrays.asList(argVo.getBoIds());
		return page(data.findOperators(o -> ids.contains(o.getId())));
	}

	public List<BSBackOperatorVo> findBOByDepartmentNewIdNameOrRealName(BSBackOperatorVo argVo) {
		return data.findOperators(o -> ObjectUtils.equals(o.getDepartmentNewId(), argVo.getDepartmentNewId())
				&& nameMatches(o, argVo.getUserName()));
	}

}
