/*
 * Holds one page's rows in a raw, untyped list that starts empty, so it is non-null until
 * setResultList replaces it.
 */
package com.prinevo.backend.sso.vo;

import java.util.ArrayList;
import java.util.List;

public class Pagination extends BaseVo {

	private static final long serialVersionUID = 3687438840805341687L;
	
	private List resultList = new ArrayList();

	public List getResultList() {
		return resultList;
	}

	public void setResultList(List resultList) {
		this.resultList = resultList;
	}
	
	
	

}
