/*
 * Runs RoleUtil and FunctionUtil against the services StandInFixture.start brings up: roles with
 * their names, function codes, merchant and holders, functions with unique codes, and page
 * permission granted through a role or the super-user flag. Each test uses its own codes and role
 * names, and StandInFixture's counter-suffixed operators, so one test's data stays apart from
 * another's.
 */
package com.prinevo.backend.sso.service.hessian.util;

import static com.prinevo.backend.sso.service.hessian.util.StandInFixture.addOperator;
import static com.prinevo.backend.sso.service.hessian.util.StandInFixture.operator;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prinevo.backend.sso.service.hessian.constant.Constants;
import com.prinevo.backend.sso.service.hessian.constant.MessageCode;
import com.prinevo.backend.sso.vo.BSBackOperatorVo;
import com.prinevo.backend.sso.vo.BSFunctionVo;
import com.prinevo.backend.sso.vo.BSRoleVo;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

public class RoleAndFunctionUtilTest {

	private final RoleUtil roleUtil = RoleUtil.getInstance();

	private final FunctionUtil functionUtil = FunctionUtil.getInstance();

	@BeforeClass
	public static void startStandIn() throws IOException {
		StandInFixture.start();
	}

	/**
	 * Returns the stored function with the id the service gave it, so later calls can look it up
	 * by id.
	 */
	private BSFunctionVo addFunction(String code, String name) {
		BSFunctionVo function = new BSFunctionVo();
		function.setFunctionCode(code);
		function.setFunctionName(name);
		return (BSFunctionVo) functionUtil.addFunction(function).getResultObject();
	}

	/**
	 * No codes gives null, not an empty array; RoleServiceStandIn treats null as none given, so
	 * updateRoleById keeps the old codes and deleteRoleFunction removes all of them.
	 */
	private BSRoleVo role(Long id, String name, Long merchantId, String... codes) {
		BSRoleVo role = new BSRoleVo();
		role.setId(id);
		role.setRoleName(name);
		role.setMerchantId(merchantId);
		role.setFunctionCodes(codes.length == 0 ? null : codes);
		return role;
	}

	/**
	 * Keeps the list's order, so the equality asserts on these names check order as well as
	 * content.
	 */
	private static List<String> names(List<BSRoleVo> roles) {
		return roles.stream().map(BSRoleVo::getRoleName).collect(Collectors.toList());
	}

	@Test
	public void rolesAreAdministered() {
		addFunction("role.order.view", "View orders");
		addFunction("role.order.edit", "Edit orders");
		BSRoleVo clerk = (BSRoleVo) roleUtil.addRole(role(null, "clerk", 300L)).getResultObject();
		BSRoleVo auditor = (BSRoleVo) roleUtil.addRole(role(null, "auditor", 300L)).getResultObject();
		assertEquals(MessageCode.ROLE_NAME_EXISTS, roleUtil.addRole(role(null, "clerk", 300L)).getMessageCode());
		assertEquals(MessageCode.ROLE_NAME_EXISTS, roleUtil.validateRoleNameExists(auditor.getId(), "clerk").getMessageCode());
		// The same name checked against the role that holds it passes, so a role may keep its own
		// name when updated.
		assertEquals(MessageCode.SUCCESS, roleUtil.validateRoleNameExists(clerk.getId(), "clerk").getMessageCode());

		assertEquals(MessageCode.SUCCESS, roleUtil.addRoleFunction(role(clerk.getId(), null, null,
				"role.order.view", "role.order.edit")).getMessageCode());
		// A code with no function behind it is refused with NO_FUNCTIONCODE, and nothing is added
		// to the role.
		assertEquals(MessageCode.NO_FUNCTIONCODE, roleUtil.addRoleFunction(role(clerk.getId(), null, null, "no.such.code")).getMessageCode());
		// Of the role's two function names only "Edit orders" contains "Edit"; a null filter, as
		// below, returns every function of the role.
		assertEquals(Arrays.asList("Edit orders"), roleUtil.getFunctionByRoleId(clerk.getId(), "Edit").stream()
				.map(BSFunctionVo::getFunctionName).collect(Collectors.toList()));
		roleUtil.deleteRoleFunction(role(clerk.getId(), null, null, "role.order.edit"));
		assertEquals(1, roleUtil.getFunctionByRoleId(clerk.getId(), null).size());

		// The rename passes no function codes, so the one code left after the delete stays; the
		// length-1 check below proves it.
		assertEquals(MessageCode.SUCCESS, roleUtil.updateRoleById(role(clerk.getId(), "senior clerk", 300L)).getMessageCode());
		assertEquals(MessageCode.ROLE_NAME_EXISTS, roleUtil.updateRoleById(role(clerk.getId(), "auditor", 300L)).getMessageCode());
		assertEquals(clerk.getId(), ((BSRoleVo) roleUtil.getRodeByName("senior clerk").getResultObject()).getId());
		assertEquals(1, ((BSRoleVo) roleUtil.getRodeById(clerk.getId()).getResultObject()).getFunctionCodes().length);

		BSBackOperatorVo merchantUser = operator("merchantUser");
		merchantUser.setMerchantId(300L);
		merchantUser = (BSBackOperatorVo) BackOperatorUtil.getInstance().addBackOperator(merchantUser).getResultObject();
		BSBackOperatorVo otherUser = addOperator("otherUser");
		for (BSBackOperatorVo operator : Arrays.asList(merchantUser, otherUser)) {
			operator.setRoles(new Long[] {clerk.getId()});
			BackOperatorUtil.getInstance().addUserRoleBatch(operator);
		}
		// Both roles of merchant 300, the renamed clerk and auditor; the role made in the
		// permission test has no merchant and is not listed.
		assertEquals(Arrays.asList("senior clerk", "auditor"), names(roleUtil.findRoleByMerchantId(300L)));
		// findRole takes an operator id and answers with the roles of that operator's merchant,
		// here 300.
		assertEquals(Arrays.asList("senior clerk", "auditor"), names(roleUtil.findRole(merchantUser.getId())));
		assertEquals(Arrays.asList(merchantUser.getId()), roleUtil.findChildOperatorByRole(300L, clerk.getId()).stream()
				.map(BSBackOperatorVo::getId).collect(Collectors.toList()));

		// Deleting the role also takes it from every operator holding it, so merchantUser is left
		// with none.
		assertEquals(MessageCode.SUCCESS, roleUtil.deleteRoleById(clerk.getId()).getMessageCode());
		assertEquals(MessageCode.FAIL, roleUtil.getRodeById(clerk.getId()).getMessageCode());
		assertTrue(roleUtil.getRoleListByOperatorId(merchantUser.getId()).isEmpty());
	}

	@Test
	public void functionsAreAdministered() {
		BSFunctionVo view = addFunction("fn.report.view", "View report");
		BSFunctionVo export = addFunction("fn.report.export", "Export report");
		// Adding view a second time repeats its code and is refused.
		assertEquals(MessageCode.FUNCTION_CODE_EXISTS, functionUtil.addFunction(view).getMessageCode());
		// containsAll rather than equality, because functions added by the other tests are listed
		// too.
		assertTrue(functionUtil.listAllFunction(null).stream().map(BSFunctionVo::getId).collect(Collectors.toList())
				.containsAll(Arrays.asList(view.getId(), export.getId())));

		export.setFunctionName("Export report as CSV");
		assertEquals(MessageCode.SUCCESS, functionUtil.updateFunction(export).getMessageCode());
		assertEquals("Export report as CSV", ((BSFunctionVo) functionUtil.getFunctionById(export.getId()).getResultObject()).getFunctionName());
		// Giving export the code of another function is refused on update; keeping its own code,
		// as above, is allowed.
		export.setFunctionCode(view.getFunctionCode());
		assertEquals(MessageCode.FUNCTION_CODE_EXISTS, functionUtil.updateFunction(export).getMessageCode());

		assertEquals(MessageCode.SUCCESS, functionUtil.deleteFunctionById(export.getId()).getMessageCode());
		assertEquals(MessageCode.FAIL, functionUtil.getFunctionById(export.getId()).getMessageCode());
	}

	@Test
	public void pagePermissionComesOnlyThroughRolesOrSuperUser() {
		addFunction("fn.audit", "Audit");
		// A role with no merchant that grants fn.audit; holder receives it below through
		// addUserRoleBatch.
		BSRoleVo role = (BSRoleVo) roleUtil.addRole(role(null, "audit role", null, "fn.audit")).getResultObject();
		BSBackOperatorVo holder = addOperator("holder");
		holder.setRoles(new Long[] {role.getId()});
		BackOperatorUtil.getInstance().addUserRoleBatch(holder);
		// Built with operator so the super-user flag is set before the operator is stored.
		BSBackOperatorVo superUser = operator("super");
		superUser.setIsSuperUser(Constants.IS_SUPER_USER);
		superUser = (BSBackOperatorVo) BackOperatorUtil.getInstance().addBackOperator(superUser).getResultObject();

		assertTrue(functionUtil.validateUserPagePermissionByCode("fn.audit", holder.getId()));
		assertTrue(functionUtil.validateUserPagePermissionByCode("fn.audit", superUser.getId()));
		// Refused: an operator with no role, an id no operator has, and a code with no function,
		// even for the super user.
		assertFalse(functionUtil.validateUserPagePermissionByCode("fn.audit", addOperator("nobody").getId()));
		assertFalse(functionUtil.validateUserPagePermissionByCode("fn.audit", -1L));
		assertFalse(functionUtil.validateUserPagePermissionByCode("fn.missing", superUser.getId()));
	}

}
