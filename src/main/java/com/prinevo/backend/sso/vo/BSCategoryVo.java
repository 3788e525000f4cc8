/*
 * Serializable bean that carries a category's id, name and parentId through plain get/set pairs.
 */
package com.prinevo.backend.sso.vo;

import java.io.Serializable;

/**
 * A product category; a first-level category has no parentId.
 */
public class BSCategoryVo implements Serializable {

	/**
	 * Kept fixed so serialized copies stay readable as long as the fields are unchanged.
	 */
	private static final long serialVersionUID = -8839431472935019921L;

	private Long id;
	private String categoryName;
	private Long parentId;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

}
