package com.prinevo.backend.sso.example;

import com.opensymphony.xwork2.ActionSupport;
import com.prinevo.backend.sso.common.annotation.AuthorityAnnotation;

/**
 * Example action: list needs a session only, export also the function code report.export.
 */
public class ReportAction extends ActionSupport {

	private static final long serialVersionUID = 1L;

	public String list() {
		return SUCCESS;
	}

	/**
	 * Runs only for a super user or an operator granted report.export; otherwise the advice
	 * returns NO_PERMISSION.
	 */
	@AuthorityAnnotation(functionCode = "report.export")
	public String export() {
		return SUCCESS;
	}

}
