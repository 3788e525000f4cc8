/*
 * Serializable result of a portal login: the operator id, user name and two cookie value strings.
 * It has plain getters and setters with no checks, and every field stays null until set.
 */
package com.prinevo.backend.sso.vo;

import java.io.Serializable;

public class PortalLoginReturnVo implements Serializable{
    /**
     * Same number as PortalLoginVo's serialVersionUID; Java compares the id per class, so the two
     * do not clash.
     */
    private static final long serialVersionUID = -4155333904955544160L;
    
    private Long backOperatorId;
    private String userName;
    private String commonLoginCookieValue;
    private String commonLoginCookieSsoValue;
    
    public Long getBackOperatorId() {
        return backOperatorId;
    }
    public void setBackOperatorId(Long backOperatorId) {
        this.backOperatorId = backOperatorId;
    }
    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public String getCommonLoginCookieValue() {
        return commonLoginCookieValue;
    }
    public void setCommonLoginCookieValue(String commonLoginCookieValue) {
        this.commonLoginCookieValue = commonLoginCookieValue;
    }
    public String getCommonLoginCookieSsoValue() {
        return commonLoginCookieSsoValue;
    }
    public void setCommonLoginCookieSsoValue(String commonLoginCookieSsoValue) {
        this.commonLoginCookieSsoValue = commonLoginCookieSsoValue;
    }
    
}
