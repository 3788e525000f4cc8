/*
 * Checks AbstractBaseAspect's advice by wrapping a ReportAction in a Spring proxy whose
 * interceptor sends each call to doAdvice. A nested subclass answers isSuperUser from a flag and
 * hasPermission through FunctionUtil for a chosen operator id. A one-time setup grants the export
 * code to one operator through a role, so the tests can cover the unannotated, blank-code, denied,
 * super-user and granted paths.
 */
package com.prinevo.backend.sso.common.aop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.opensymphony.xwork2.ActionSupport;
import com.prinevo.backend.sso.common.annotation.AuthorityAnnotation;
import com.prinevo.backend.sso.service.hessian.util.BackOperatorUtil;
import com.prinevo.backend.sso.service.hessian.util.FunctionUtil;
import com.prinevo.backend.sso.service.hessian.util.RoleUtil;
import com.prinevo.backend.sso.service.hessian.util.StandInFixture;
import com.prinevo.backend.sso.vo.BSBackOperatorVo;
import com.prinevo.backend.sso.vo.BSFunctionVo;
import com.prinevo.backend.sso.vo.BSRoleVo;

import java.util.Collections;

import org.aopalliance.intercept.MethodInterceptor;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.aop.ProxyMethodInvocation;
import org.springframework.aop.aspectj.MethodInvocationProceedingJoinPoint;
import org.springframework.aop.framework.ProxyFactory;

public class AbstractBaseAspectTest {

	public static class ReportAction extends ActionSupport {
		private static final long serialVersionUID = 1L;
		/**
		 * Each action method sets this flag, so a test can tell whether the advice let the call
		 * through.
		 */
		boolean ran;

		public String list() {
			ran = true;
			return SUCCESS;
		}

		/**
		 * A blank function code; the test expects this method to run like an unannotated one, even
		 * for an operator with no rights.
		 */
		@AuthorityAnnotation(functionCode = " ")
		public String view() {
			ran = true;
			return SUCCESS;
		}

		@AuthorityAnnotation(functionCode = "aspect.report.export")
		public String export() {
			ran = true;
			return SUCCESS;
		}
	}

	/** Decides through the SSO server for one operator, as a host's subclass does. */
	static class OperatorAspect extends AbstractBaseAspect {
		Long operatorId;
		boolean superUser;

		public boolean isSuperUser() {
			return superUser;
		}

		public boolean hasPermission(String functionCode) {
			return FunctionUtil.getInstance().validateUserPagePermissionByCode(functionCode, operatorId);
		}
	}

	/**
	 * Id of the operator holding the export role, set once in grantExport.
	 */
	private static Long granted;

	@BeforeClass
	public static void grantExport() throws Exception {
		StandInFixture.start();
		BSFunctionVo function = new BSFunctionVo();
		function.setFunctionCode("aspect.report.export");
		FunctionUtil.getInstance().addFunction(function);
		BSRoleVo role = new BSRoleVo();
		role.setRoleName("aspect exporter");
		role.setFunctionCodes(new String[] {"aspect.report.export"});
		// The role's id comes from the returned ResultVo; setRoles needs it before
		// addUserRoleBatch links operator and role.
		role = (BSRoleVo) RoleUtil.getInstance().addRole(role).getResultObject();
		BSBackOperatorVo operator = StandInFixture.addOperator("exporter");
		operator.setRoles(new Long[] {role.getId()});
		BackOperatorUtil.getInstance().addUserRoleBatch(operator);
		granted = operator.getId();
	}

	/**
	 * The newest unproxied target, kept so a test can read ran after a call through the proxy.
	 */
	private ReportAction action;

	private ReportAction advised(OperatorAspect aspect) {
		action = new ReportAction();
		ProxyFactory factory = new ProxyFactory(action);
		// Class-based proxying lets the proxy be cast to ReportAction, not only to the interfaces
		// that ActionSupport implements.
		factory.setProxyTargetClass(true);
		// mi.getThis() is the target action, passed with a join point built on the same
		// invocation.
		factory.addAdvice((MethodInterceptor) mi -> aspect.doAdvice(
				new MethodInvocationProceedingJoinPoint((ProxyMethodInvocation) mi), (ActionSupport) mi.getThis()));
		return (ReportAction) factory.getProxy();
	}

	@Test
	public void methodRunsOnlyWithoutCheckOrWithPermission() {
		OperatorAspect aspect = new OperatorAspect();
		aspect.operatorId = StandInFixture.addOperator("clerk").getId();
		assertEquals("success", advised(aspect).list());
		assertEquals("success", advised(aspect).view());

		// The clerk has no roles, so export answers NO_PERMISSION and its body never runs.
		assertEquals(AbstractBaseAspect.NO_PERMISSION, advised(aspect).export());
		assertFalse(action.ran);

		// A super user passes without a permission check; once the flag is cleared, the granted
		// operator passes through its role.
		aspect.superUser = true;
		assertEquals("success", advised(aspect).export());
		aspect.superUser = false;
		aspect.operatorId = granted;
		assertEquals("success", advised(aspect).export());
	}

	@Test
	public void orderComesFromTheMapByClassName() {
		OperatorAspect aspect = new OperatorAspect();
		// The map is keyed by the aspect's class name, and getOrder returns that entry's value,
		// here 7.
		aspect.setAopOrderDefine(Collections.singletonMap(OperatorAspect.class.getName(), 7));
		assertEquals(7, aspect.getOrder());
	}

}
