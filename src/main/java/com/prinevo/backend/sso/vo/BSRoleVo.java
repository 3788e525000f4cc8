/*
 * Serializable bean for a role: its id, name, merchantId and the function codes it grants.
 * RoleUtil.addRole returns it with the id filled in, and operators are given roles by those ids.
 */
package com.prinevo.backend.sso.vo;

import java.io.Serializable;

/**
 * A back-office role and the function codes it grants.
 */
public class BSRoleVo implements Serializable {

	private static final long serialVersionUID = 7061386437712364401L;

	private Long id;
	private String roleName;
	private Long merchantId;
	/**
	 * The array is stored and returned as the same reference, so a change made to it later also
	 * changes the role.
	 */
	private String[] functionCodes;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public String[] getFunctionCodes() {
		return functionCodes;
	}

	public void setFunctionCodes(String[] functionCodes) {
		this.functionCodes = functionCodes;
	}

}
