// Stand-in of the SSO server (a sign-in service that is not rebuilt here): in-memory, localhost only.
package com.prinevo.backend.sso.stub;

import static com.prinevo.backend.sso.stub.StandInData.found;
import static com.prinevo.backend.sso.stub.StandInData.result;

import com.prinevo.backend.sso.service.hessian.RoleService;
import com.prinevo.backend.sso.service.hessian.constant.MessageCode;
import com.prinevo.backend.sso.vo.BSBackOperatorVo;
import com.prinevo.backend.sso.vo.BSFunctionVo;
import com.prinevo.backend.sso.vo.BSRoleVo;
import com.prinevo.backend.sso.vo.ResultVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Stand-in of the SSO server's RoleService, not the real server: roles and the function codes
 * they grant, kept in memory.
 */
public class RoleServiceStandIn implements RoleService {

	private static final long serialVersionUID = 1L;

	private final StandInData data;

	RoleServiceStandIn(StandInData data) {
		this.data = data;
	}

	private BSRoleVo roleByName(String roleName) {
		return data.roles.values().stream().filter(r -> StringUtils.equals(r.getRoleName(), roleName))
				.findFirst().orElse(null);
	}

	public ResultVo addRole(BSRoleVo vo) {
		if (roleByName(vo.getRoleName()) != null) {
			return result(MessageCode.ROLE_NAME_EXISTS, null);
		}
		vo.setId(data.newId());
		data.roles.put(vo.getId(), vo);
		return result(MessageCode.SUCCESS, vo);
	}

	/** Renames the role; its function codes stay unless new ones are given. */
	public ResultVo updateRoleById(BSRoleVo vo) {
		BSRoleVo old = data.roles.get(vo.getId());
		if (old == null) {
			return result(MessageCode.FAIL, null);
		}
		if (MessageCode.ROLE_NAME_EXISTS.equals(validateRoleNameExists(vo.getId(), vo.getRoleName()).getMessageCode())) {
			return result(MessageCode.ROLE_NAME_EXISTS, null);
		}
		if (vo.getFunctionCodes() == null) {
			vo.setFunctionCodes(old.getFunctionCodes());
		}
		data.roles.put(vo.getId(), vo);
		return result(MessageCode.SUCCESS, vo);
	}

	public ResultVo deleteRoleById(Long id) {
		BSRoleVo role = data.roles.remove(id);
		data.operatorRoles.values().forEach(roleIds -> roleIds.remove(id));
		return found(role, MessageCode.FAIL);
	}

	public ResultVo addRoleFunction(BSRoleVo vo) {
		BSRoleVo role = data.roles.get(vo.getId());
		if (role == null) {
			return result(MessageCode.FAIL, null);
		}
		Set<String> codes = new LinkedHashSet<>(role.getFunctionCodes() == null
				? new ArrayList<>() : Arrays.asList(role.getFunctionCodes()));
		for (String code : vo.getFunctionCodes()) {
			if (data.functionByCode(code) == null) {
				return result(MessageCode.NO_FUNCTIONCODE, code);
			}
			codes.add(code);
		}
		role.setFunctionCodes(codes.toArray(new String[0]));
		return result(MessageCode.SUCCESS, role);
	}

	/** Takes the given function codes from the role, or all of them when none are given. */
	public ResultVo deleteRoleFunction(BSRoleVo vo) {
		BSRoleVo role = data.roles.get(vo.getId());
		if (role == null) {
			return result(MessageCode.FAIL, null);
		}
		List<String> removed = vo.getFunctionCodes() == null ? null : Arrays.asList(vo.getFunctionCodes());
		role.setFunctionCodes(removed == null || role.getFunctionCodes() == null ? null : Arrays.stream(role.getFunctionCodes())
				.filter(c -> !removed.contains(c)).toArray(String[]::new));
		return result(MessageCode.SUCCESS, role);
	}

	/** The roles of the operator's merchant. */
	public List<BSRoleVo> findRole(Long id) {
		BSBackOperatorVo operator = data.operators.get(id);
		return operator == null ? new ArrayList<>() : findRoleByMerchantId(operator.getMerchantId());
	}

	public List<BSRoleVo> findRoleByMerchantId(Long merchantId) {
		return data.roles.values().stream().filter(r -> ObjectUtils.equals(r.getMerchantId(), merchantId))
				.collect(Collectors.toList());
	}

	/** Operators holding the role, of the merchant when one is given. */
	public List<BSBackOperatorVo> findChildOperatorByRole(Long roleId, Long merchantId) {
		return data.findOperators(o -> data.operatorRoles.getOrDefault(o.getId(), new LinkedHashSet<>()).contains(roleId)
				&& (merchantId == null || merchantId.equals(o.getMerchantId())));
	}

	/** The role's functions, those whose name contains functionName when it is given. */
	public List<BSFunctionVo> getFunctionByRoleId(Long roleId, String functionName) {
		BSRoleVo role = data.roles.get(roleId);
		if (role == null || role.getFunctionCodes() == null) {
			return new ArrayList<>();
		}
		return Arrays.stream(role.getFunctionCodes()).map(data::functionByCode)
				.filter(f -> f != null && (StringUtils.isBlank(functionName) || StringUtils.contains(f.getFunctionName(), functionName)))
				.collect(Collectors.toList());
	}

	public ResultVo getRodeById(Long id) {
		return found(data.roles.get(id), MessageCode.FAIL);
	}

	public ResultVo getRodeByName(String roleName) {
		return found(roleByName(roleName), MessageCode.FAIL);
	}

	/** ROLE_NAME_EXISTS when a role other than roleId has that name. */
	public ResultVo validateRoleNameExists(Long roleId, String roleName) {
		BSRoleVo role = roleByName(roleName);
		return role != null && !role.getId().equals(roleId)
				? result(MessageCode.ROLE_NAME_EXISTS, role) : result(MessageCode.SUCCESS, null);
	}

	public List<BSRoleVo> getRoleListByOperatorId(Long operatorId) {
		return data.rolesOf(operatorId);
	}

}
