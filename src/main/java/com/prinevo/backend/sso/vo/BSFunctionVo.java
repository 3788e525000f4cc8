/*
 * Serializable bean for a function's id, code and name. FunctionUtil.addFunction registers one,
 * and roles then grant it by listing its functionCode.
 */
package com.prinevo.backend.sso.vo;

import java.io.Serializable;

/**
 * A back-office function (page or operation), checked by its code.
 */
public class BSFunctionVo implements Serializable {

	/**
	 * Kept fixed so serialized copies stay readable as long as the fields are unchanged.
	 */
	private static final long serialVersionUID = -1578129330462951075L;

	private Long id;
	private String functionCode;
	private String functionName;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getFunctionCode() {
		return functionCode;
	}

	public void setFunctionCode(String functionCode) {
		this.functionCode = functionCode;
	}

	public String getFunctionName() {
		return functionName;
	}

	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}

}
