/*
 * Serializable bean for a department's id, name and parentId; BackOperatorUtil.getDepartmentById
 * returns one as its ResultVo payload.
 */
package com.prinevo.backend.sso.vo;

import java.io.Serializable;

/**
 * A department; parentId links it to the department above it.
 */
public class BSDepartmentVo implements Serializable {

	/**
	 * Kept fixed so serialized copies stay readable as long as the fields are unchanged.
	 */
	private static final long serialVersionUID = 5124983309437751790L;

	private Long id;
	private String departmentName;
	private Long parentId;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

}
