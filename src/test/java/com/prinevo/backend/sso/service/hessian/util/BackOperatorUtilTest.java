/*
 * Exercises BackOperatorUtil against the SSO server once StandInFixture.start() has run. It covers
 * adding, finding, updating and deleting operators, merchant parent-child links, department and
 * category lookups, sessions with their login times, and role assignment. operatorOf unwraps a
 * ResultVo payload, and ids turns operator or department lists into id lists so that results can
 * be compared in order. Operators added by one test remain visible to the others, so a check over
 * all operators uses containsAll instead of equality.
 */
package com.prinevo.backend.sso.service.hessian.util;

import static com.prinevo.backend.sso.service.hessian.util.StandInFixture.addOperator;
import static com.prinevo.backend.sso.service.hessian.util.StandInFixture.operator;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.prinevo.backend.sso.service.hessian.constant.MessageCode;
import com.prinevo.backend.sso.vo.BSBackOperatorVo;
import com.prinevo.backend.sso.vo.BSDepartmentVo;
import com.prinevo.backend.sso.vo.BSFunctionVo;
import com.prinevo.backend.sso.vo.BSRoleVo;
import com.prinevo.backend.sso.vo.BackOperatorSessionCache;
import com.prinevo.backend.sso.vo.ResultVo;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

public class BackOperatorUtilTest {

	private final BackOperatorUtil util = BackOperatorUtil.getInstance();

	@BeforeClass
	public static void startStandIn() throws IOException {
		StandInFixture.start();
	}

	private static BSBackOperatorVo operatorOf(ResultVo rv) {
		return (BSBackOperatorVo) rv.getResultObject();
	}

	private static List<Long> ids(List<?> list) {
		// An element that is not a BSBackOperatorVo is cast to BSDepartmentVo, so a list of any
		// other type fails with ClassCastException.
		return list.stream().map(o -> o instanceof BSBackOperatorVo ? ((BSBackOperatorVo) o).getId()
				: ((BSDepartmentVo) o).getId()).collect(Collectors.toList());
	}

	@Test
	public void operatorsAreAddedFoundUpdatedAndDeleted() {
		BSBackOperatorVo plain = operator("plain");
		plain.setRealName("Ann Leader");
		plain.setDepartmentId(3L);
		plain.setDepartmentCode("D3");
		plain.setIsDeptLeader(1);
		// Each add variant returns the stored operator, with its id, as the ResultVo payload.
		plain = operatorOf(util.addBackOperator(plain));
		BSBackOperatorVo supplier = operator("supplier");
		supplier.setSupplierId(101L);
		supplier.setMerchantId(200L);
		supplier.setEmail("shop@example.com");
		supplier = operatorOf(util.addSBYBackOperator(supplier));
		BSBackOperatorVo general = operatorOf(util.addGeneralBackOperator(operator("general")));
		// Only the user name is set; because plain already uses it, the add is refused with
		// USER_NAME_EXISTS.
		BSBackOperatorVo sameName = new BSBackOperatorVo();
		sameName.setUserName(plain.getUserName());
		assertEquals(MessageCode.USER_NAME_EXISTS, util.addBackOperator(sameName).getMessageCode());

		assertEquals(plain.getUserName(), operatorOf(util.getBackOperatorById(plain.getId())).getUserName());
		assertEquals(supplier.getId(), operatorOf(util.getUserByLoginName(supplier.getUserName())).getId());
		assertEquals(general.getId(), operatorOf(util.getUserById(general.getId())).getId());
		assertEquals(supplier.getId(), operatorOf(util.getBOBySupplierId(101L)).getId());
		assertEquals(supplier.getId(), operatorOf(util.getMerchantBOByEmail("shop@example.com")).getId());
		assertEquals(supplier.getId(), operatorOf(util.getMerchantBOById(supplier.getId())).getId());
		// plain has no merchant or supplier set, so the merchant lookup by its id reports
		// USER_NOT_EXISTS.
		assertEquals(MessageCode.USER_NOT_EXISTS, util.getMerchantBOById(plain.getId()).getMessageCode());
		BSBackOperatorVo sameEmail = new BSBackOperatorVo();
		sameEmail.setEmail("shop@example.com");
		// Returns the id of the operator that already holds this email, here the supplier.
		assertEquals(supplier.getId(), util.validateMerchantBOByEmail(sameEmail));

		plain.setRealName("Ann Renamed");
		util.updateBackOperator(plain);
		general.setRealName("Gus");
		util.updateSBYBackOperator(general);
		assertEquals("Ann Renamed", operatorOf(util.getBackOperatorById(plain.getId())).getRealName());
		// findBOOriginalInfoById still gives the real name set at the add, while
		// getBackOperatorById shows the update.
		assertEquals("Ann Leader", operatorOf(util.findBOOriginalInfoById(plain.getId())).getRealName());
		// Searching for Gus, the real name set through updateSBYBackOperator, returns general
		// alone.
		assertEquals(Arrays.asList(general.getId()), ids(util.searchUserByLoginName("Gus")));

		// One query object serves the next searches; each expects plain alone, the operator given
		// department code D3 and leader flag 1.
		BSBackOperatorVo query = new BSBackOperatorVo();
		query.setUserName("Ann");
		query.setDepartmentCode("D3");
		assertEquals(Arrays.asList(plain.getId()), ids(util.findBOByUserNameOrRealName(query)));
		assertEquals(Arrays.asList(plain.getId()), ids(util.findBOByUserNameAndDeptCode(query)));
		assertEquals(Arrays.asList(plain.getId()), ids(util.findDefineBOLeaderByUserName(query)));
		// Real-name part Renamed within department 3 finds plain.
		assertEquals(Arrays.asList(plain.getId()), ids(util.findOperatorsByDepartmentIdAndUserRealName("Renamed", 3L)));
		query.setBoIds(new Long[] {plain.getId(), general.getId()});
		// The result follows the order of the boIds array.
		assertEquals(Arrays.asList(plain.getId(), general.getId()), ids(util.listBOByUserRealIdList(query).getResultList()));
		assertTrue(ids(util.listAllBackOperator(query).getResultList()).containsAll(Arrays.asList(plain.getId(), supplier.getId())));

		// After deletion by id and by supplier id, both lookups report USER_NOT_EXISTS.
		assertEquals(MessageCode.SUCCESS, util.deleteBackOperatorById(plain.getId()).getMessageCode());
		assertEquals(MessageCode.SUCCESS, util.deleteBOBySupplierId(101L).getMessageCode());
		assertEquals(MessageCode.USER_NOT_EXISTS, util.getBackOperatorById(plain.getId()).getMessageCode());
		assertEquals(MessageCode.USER_NOT_EXISTS, util.getBOBySupplierId(101L).getMessageCode());
	}

	@Test
	public void merchantOperatorsAndTheirChildren() {
		// Builds three levels: parent with merchant 200 and supplier 100, child with merchant 200
		// linked to parent, and grandChild linked to child only.
		BSBackOperatorVo parent = operator("parent");
		parent.setMerchantId(200L);
		parent.setSupplierId(100L);
		parent = operatorOf(util.addBackOperator(parent));
		BSBackOperatorVo child = operator("child");
		child.setMerchantId(200L);
		child.setParentBackOperatorId(parent.getId());
		child = operatorOf(util.addBackOperator(child));
		BSBackOperatorVo grandChild = operator("grandChild");
		grandChild.setParentBackOperatorId(child.getId());
		grandChild = operatorOf(util.addBackOperator(grandChild));

		// Merchant 200 resolves to parent, not to child, which shares the merchant id.
		assertEquals(parent.getId(), operatorOf(util.getBackOperatorByMerchantId(200L)).getId());
		assertEquals(Arrays.asList(child.getId()), ids(util.getChildBackOperatorByMerchantId(200L)));
		assertEquals(Arrays.asList(child.getId()), ids(util.getChildBackOperatorById(parent.getId())));
		// Direct-children lookups give child only, while getAllSubUserByUserId goes two levels
		// down and adds grandChild.
		assertEquals(Arrays.asList(child.getId(), grandChild.getId()), ids(util.getAllSubUserByUserId(parent.getId())));
		assertEquals(parent.getId(), operatorOf(util.getParentByLoginName(child.getUserName())).getId());
		// An operator without a parent gets itself back from getParentByLoginName.
		assertEquals(parent.getId(), operatorOf(util.getParentByLoginName(parent.getUserName())).getId());

		assertEquals(MessageCode.USER_NOT_EXISTS, util.getBackOperatorByMerchantId(999L).getMessageCode());
	}

	@Test
	public void departmentsAndCategoriesOfOperators() {
		BSBackOperatorVo sales = operator("sales");
		sales.setDepartmentId(2L);
		BSDepartmentVo finance = new BSDepartmentVo();
		finance.setId(4L);
		// Only the defined department's id is set; the lookup below returns its name, Finance.
		sales.setDefineDeptList(Arrays.asList(finance));
		sales = operatorOf(util.addBackOperator(sales));
		BSBackOperatorVo online = operator("online");
		online.setDepartmentId(3L);
		// online sets the category flag to 0, while sales leaves it unset.
		online.setCategoryAllFlag(0);
		online = operatorOf(util.addBackOperator(online));

		assertEquals("Sales", ((BSDepartmentVo) util.getDepartmentById(2L).getResultObject()).getDepartmentName());
		// An unknown department gives FAIL here, not USER_NOT_EXISTS.
		assertEquals(MessageCode.FAIL, util.getDepartmentById(99L).getMessageCode());
		assertEquals(Arrays.asList(2L, 3L), ids(util.getDeptTreeByDeptId(2L)));
		assertEquals("Finance", util.getDefineDeptByBackOperatorId(sales.getId()).get(0).getDepartmentName());
		// getAllUserByDeptId(2) also returns online from department 3, which sits in department
		// 2's tree, while getDeptUsersByDeptId(2) returns sales only.
		assertEquals(Arrays.asList(sales.getId(), online.getId()), ids(util.getAllUserByDeptId(2L)));
		assertEquals(Arrays.asList(sales.getId()), ids(util.getDeptUsersByDeptId(2L)));
		BSBackOperatorVo query = new BSBackOperatorVo();
		query.setDepartmentId(3L);
		assertEquals(Arrays.asList(online.getId()), ids(util.getAllDeptUsersByDeptId(query)));

		// sales, with the flag unset, gets the first-level categories Food then Books; online,
		// with flag 0, gets none.
		assertEquals(Arrays.asList("Food", "Books"), util.getCategoryAllFirstLevel(sales.getId()).stream()
				.map(c -> c.getCategoryName()).collect(Collectors.toList()));
		assertTrue(util.getCategoryAllFirstLevel(online.getId()).isEmpty());
	}

	@Test
	public void sessionsAndLoginTimes() {
		BSBackOperatorVo operator = addOperator("session");
		// A null session key opens a new session, and passing that key back returns the same key.
		ResultVo login = util.getBackOperatorSession(operator.getUserName(), operator.getMd5Password(), null);
		assertEquals(MessageCode.LOGIN_SUCCESS, login.getMessageCode());
		String memKey = ((BackOperatorSessionCache) login.getResultObject()).getMemKey();
		ResultVo again = util.getBackOperatorSession(operator.getUserName(), operator.getMd5Password(), memKey);
		assertEquals(memKey, ((BackOperatorSessionCache) again.getResultObject()).getMemKey());
		assertEquals(MessageCode.USER_NAME_OR_PASSWORD_ERROR,
				util.getBackOperatorSession(operator.getUserName(), "wrong", null).getMessageCode());

		// The key, the user's credentials and the user id all lead to the same session; a wrong
		// password gives null.
		assertEquals(operator.getId(), util.getBackOperatorSessionCacheByMemkey(memKey).getBackOperatorVo().getId());
		assertEquals(memKey, util.getBackOperatorSessionCacheByUser(operator.getUserName(), operator.getMd5Password()).getMemKey());
		assertNull(util.getBackOperatorSessionCacheByUser(operator.getUserName(), "wrong"));
		assertEquals(memKey, ((BackOperatorSessionCache) util.getBackOperatorSessionCacheByUserId(operator.getId())
				.getResultObject()).getMemKey());

		// Login stored a DateUtil-format time from within the last minute.
		assertTrue(DateUtil.string2Date(util.getSessionLoginTimeByMemkey(memKey)).getTime() > System.currentTimeMillis() - 60000);
		// A time string that is set comes back unchanged on the next read.
		util.setSessionLoginTimeByMemkey(memKey, "2026-01-02 03:04:05", 30);
		assertEquals("2026-01-02 03:04:05", util.getSessionLoginTimeByMemkey(memKey));
	}

	@Test
	public void blankKeysAndCredentialsMakeNoRemoteCall() {
		// A blank or empty key, or a null password, yields null in each case.
		util.setSessionLoginTimeByMemkey(" ", "2026-01-02 03:04:05", 30);
		assertNull(util.getSessionLoginTimeByMemkey(" "));
		assertNull(util.getBackOperatorSessionCacheByMemkey(""));
		assertNull(util.getBackOperatorSessionCacheByUser("someone", null));
	}

	@Test
	public void rolesAssignedToAnOperatorGrantItsFunctions() {
		BSBackOperatorVo operator = addOperator("assigned");
		BSFunctionVo function = new BSFunctionVo();
		// The function code and role name include the operator's id, which makes them unique for
		// each operator this test creates.
		function.setFunctionCode("assign-" + operator.getId());
		FunctionUtil.getInstance().addFunction(function);
		BSRoleVo role = new BSRoleVo();
		role.setRoleName("assign-" + operator.getId());
		role.setFunctionCodes(new String[] {function.getFunctionCode()});
		role = (BSRoleVo) RoleUtil.getInstance().addRole(role).getResultObject();
		operator.setRoles(new Long[] {role.getId()});

		// Once assigned, the role is listed for the operator and its function passes the
		// permission check; deleteUserRole takes both away again.
		assertEquals(MessageCode.SUCCESS, util.addUserRoleBatch(operator).getMessageCode());
		assertEquals(role.getId(), RoleUtil.getInstance().getRoleListByOperatorId(operator.getId()).get(0).getId());
		assertTrue(FunctionUtil.getInstance().validateUserPagePermissionByCode(function.getFunctionCode(), operator.getId()));

		assertEquals(MessageCode.SUCCESS, util.deleteUserRole(operator).getMessageCode());
		assertTrue(RoleUtil.getInstance().getRoleListByOperatorId(operator.getId()).isEmpty());
		assertFalse(FunctionUtil.getInstance().validateUserPagePermissionByCode(function.getFunctionCode(), operator.getId()));
		// A role id of -1 makes addUserRoleBatch report FAIL.
		operator.setRoles(new Long[] {-1L});
		assertEquals(MessageCode.FAIL, util.addUserRoleBatch(operator).getMessageCode());
	}

}
