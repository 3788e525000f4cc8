// Stand-in of the SSO server (a sign-in service that is not rebuilt here): in-memory, localhost only.
package com.prinevo.backend.sso.stub;

import com.prinevo.backend.sso.service.hessian.constant.Constants;
import com.prinevo.backend.sso.service.hessian.constant.MessageCode;
import com.prinevo.backend.sso.service.hessian.util.DateUtil;
import com.prinevo.backend.sso.vo.BSBackOperatorVo;
import com.prinevo.backend.sso.vo.BSCategoryVo;
import com.prinevo.backend.sso.vo.BSDepartmentVo;
import com.prinevo.backend.sso.vo.BSFunctionVo;
import com.prinevo.backend.sso.vo.BSRoleVo;
import com.prinevo.backend.sso.vo.BackOperatorSessionCache;
import com.prinevo.backend.sso.vo.ResultVo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Stand-in of the SSO server, not the server itself: the data it keeps in memory, shared by the
 * five services. Operators, roles, functions, their links, sessions and the portal cache are
 * stored by the callers; departments, categories and merchants come from sso-stand-in-data.txt.
 */
class StandInData {

	final Map<Long, BSBackOperatorVo> operators = new LinkedHashMap<>();
	/** Each operator as it was added, before any update. */
	final Map<Long, BSBackOperatorVo> originalOperators = new HashMap<>();
	final Map<Long, Set<Long>> operatorRoles = new HashMap<>();
	final Map<Long, BSRoleVo> roles = new LinkedHashMap<>();
	final Map<Long, BSFunctionVo> functions = new LinkedHashMap<>();
	final Map<String, BackOperatorSessionCache> sessions = new HashMap<>();
	final Map<String, String> loginTimes = new HashMap<>();
	/** Portal login time by user name (the badge). */
	final Map<String, String> portalLoginTimes = new HashMap<>();

	final Map<Long, BSDepartmentVo> departments = new LinkedHashMap<>();
	final Map<Long, BSCategoryVo> categories = new LinkedHashMap<>();
	final Map<Long, Map<String, Object>> merchants = new LinkedHashMap<>();

	private long nextId = 1;

	static StandInData load() throws IOException {
		StandInData data = new StandInData();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				StandInData.class.getResourceAsStream("/sso-stand-in-data.txt"), StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (StringUtils.isBlank(line) || line.startsWith("#")) continue;
				String[] cols = line.split("\\|", -1);
				Long id = Long.valueOf(cols[1]);
				Long parentId = StringUtils.isBlank(cols[3]) ? null : Long.valueOf(cols[3]);
				if ("department".equals(cols[0])) {
					BSDepartmentVo dept = new BSDepartmentVo();
					dept.setId(id);
					dept.setDepartmentName(cols[2]);
					dept.setParentId(parentId);
					data.departments.put(id, dept);
				} else if ("category".equals(cols[0])) {
					BSCategoryVo category = new BSCategoryVo();
					category.setId(id);
					category.setCategoryName(cols[2]);
					category.setParentId(parentId);
					data.categories.put(id, category);
				} else {
					Map<String, Object> merchant = new HashMap<>();
					merchant.put("id", id);
					merchant.put("name", cols[2]);
					data.merchants.put(id, merchant);
				}
			}
		}
		return data;
	}

	synchronized Long newId() {
		return nextId++;
	}

	static ResultVo result(String messageCode, Object resultObject) {
		ResultVo rv = new ResultVo();
		rv.setMessageCode(messageCode);
		rv.setResultObject(resultObject);
		return rv;
	}

	/** SUCCESS with the object, or the failure code when there is none. */
	static ResultVo found(Object resultObject, String failureCode) {
		return resultObject == null ? result(failureCode, null) : result(MessageCode.SUCCESS, resultObject);
	}

	List<BSBackOperatorVo> findOperators(Predicate<BSBackOperatorVo> filter) {
		return operators.values().stream().filter(filter).collect(Collectors.toList());
	}

	BSBackOperatorVo findOperator(Predicate<BSBackOperatorVo> filter) {
		return operators.values().stream().filter(filter).findFirst().orElse(null);
	}

	BSBackOperatorVo operatorByName(String userName) {
		return findOperator(o -> StringUtils.equals(o.getUserName(), userName));
	}

	/** A keyword matches an operator whose user name or real name contains it. */
	static boolean nameMatches(BSBackOperatorVo operator, String keyword) {
		return StringUtils.contains(operator.getUserName(), StringUtils.defaultString(keyword))
				|| StringUtils.contains(operator.getRealName(), StringUtils.defaultString(keyword));
	}

	ResultVo addOperator(BSBackOperatorVo vo) {
		if (operatorByName(vo.getUserName()) != null) {
			return result(MessageCode.USER_NAME_EXISTS, null);
		}
		vo.setId(newId());
		vo.setCreateTime(new Date());
		operators.put(vo.getId(), vo);
		originalOperators.put(vo.getId(), vo);
		return result(MessageCode.SUCCESS, vo);
	}

	ResultVo updateOperator(BSBackOperatorVo vo) {
		BSBackOperatorVo old = operators.get(vo.getId());
		if (old == null) {
			return result(MessageCode.USER_NOT_EXISTS, null);
		}
		BSBackOperatorVo sameName = operatorByName(vo.getUserName());
		if (sameName != null && !sameName.getId().equals(vo.getId())) {
			return result(MessageCode.USER_NAME_EXISTS, null);
		}
		if (vo.getMd5Password() == null) {
			vo.setMd5Password(old.getMd5Password());
		}
		vo.setUpdateTime(new Date());
		operators.put(vo.getId(), vo);
		return result(MessageCode.SUCCESS, vo);
	}

	ResultVo removeOperator(BSBackOperatorVo operator) {
		if (operator == null) {
			return result(MessageCode.USER_NOT_EXISTS, null);
		}
		operators.remove(operator.getId());
		operatorRoles.remove(operator.getId());
		sessions.values().removeIf(s -> operator.getId().equals(s.getBackOperatorVo().getId()));
		return result(MessageCode.SUCCESS, operator);
	}

	List<BSRoleVo> rolesOf(Long operatorId) {
		return operatorRoles.getOrDefault(operatorId, new HashSet<>()).stream()
				.map(roles::get).collect(Collectors.toList());
	}

	BSFunctionVo functionByCode(String code) {
		return functions.values().stream().filter(f -> StringUtils.equals(f.getFunctionCode(), code))
				.findFirst().orElse(null);
	}

	/** Super users hold every function; anyone else only the existing functions of its roles. */
	boolean hasFunction(Long operatorId, String code) {
		BSBackOperatorVo operator = operators.get(operatorId);
		if (operator == null || functionByCode(code) == null) {
			return false;
		}
		return Constants.IS_SUPER_USER.equals(operator.getIsSuperUser()) || rolesOf(operatorId).stream()
				.anyMatch(r -> r.getFunctionCodes() != null && Arrays.asList(r.getFunctionCodes()).contains(code));
	}

	/** The operator of that user name, when the md5 password is its own; null otherwise. */
	BSBackOperatorVo operatorWithPassword(String userName, String md5Password) {
		BSBackOperatorVo operator = operatorByName(userName);
		return operator != null && StringUtils.equals(operator.getMd5Password(), md5Password) ? operator : null;
	}

	/**
	 * Checks user name and md5 password; on success keeps (or, for a valid verifyKey of the same
	 * user, reuses) a session and stores its login time under the session key.
	 */
	ResultVo login(String userName, String md5Password, String verifyKey) {
		BSBackOperatorVo operator = operatorWithPassword(userName, md5Password);
		if (operator == null) {
			return result(MessageCode.USER_NAME_OR_PASSWORD_ERROR, null);
		}
		// any status but 0 (normal) blocks the login
		if (operator.getOperatorStatus() != null && operator.getOperatorStatus().intValue() != 0) {
			return result(MessageCode.FAIL, null);
		}
		BackOperatorSessionCache session = verifyKey == null ? null : sessions.get(verifyKey);
		if (session == null || !operator.getId().equals(session.getBackOperatorVo().getId())) {
			session = new BackOperatorSessionCache();
			session.setMemKey(UUID.randomUUID().toString());
			sessions.put(session.getMemKey(), session);
		}
		session.setBackOperatorVo(operator);
		loginTimes.put(session.getMemKey(), DateUtil.date2String(new Date()));
		return result(MessageCode.LOGIN_SUCCESS, session);
	}

	BackOperatorSessionCache sessionOf(Long operatorId) {
		return sessions.values().stream().filter(s -> s.getBackOperatorVo().getId().equals(operatorId))
				.findFirst().orElse(null);
	}

	/** The department and all departments below it. */
	List<BSDepartmentVo> deptTree(Long departmentId) {
		List<BSDepartmentVo> tree = new ArrayList<>();
		if (departments.containsKey(departmentId)) {
			tree.add(departments.get(departmentId));
			for (BSDepartmentVo dept : departments.values()) {
				if (departmentId.equals(dept.getParentId())) {
					tree.addAll(deptTree(dept.getId()));
				}
			}
		}
		return tree;
	}

	/** An operator sees every category while its categoryAllFlag is 1, none otherwise. */
	List<BSCategoryVo> categoriesOf(Long operatorId) {
		BSBackOperatorVo operator = operators.get(operatorId);
		return operator == null || !ObjectUtils.equals(operator.getCategoryAllFlag(), 1)
				? new ArrayList<>() : new ArrayList<>(categories.values());
	}

}
