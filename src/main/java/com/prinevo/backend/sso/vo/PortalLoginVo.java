/*
 * Serializable request that PortalUtil passes to the remote login cache calls, carrying the login
 * badge, client IP, site id, login time value, a dates string and a session cookie timeout. Values
 * are set and read exactly as given, with no parsing or validation, and every field starts null.
 */
package com.prinevo.backend.sso.vo;

import java.io.Serializable;

public class PortalLoginVo implements Serializable{
    private static final long serialVersionUID = -4155333904955544160L;
    
    private String badge;//badge or username
    private String ipAddress;
    /**
     * Integer, like BSBackOperatorVo.mcSiteId, so the value copies between the two without
     * conversion.
     */
    private Integer mcSiteId;
    private String operatorLoginTimeValue;
 
    private String dates;
    private Integer sessionCookieTimeout;
    public String getBadge() {
        return badge;
    }
    public void setBadge(String badge) {
        this.badge = badge;
    }
    public String getIpAddress() {
        return ipAddress;
    }
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }
    public Integer getMcSiteId() {
        return mcSiteId;
    }
    public void setMcSiteId(Integer mcSiteId) {
        this.mcSiteId = mcSiteId;
    }
    public String getDates() {
        return dates;
    }
    public void setDates(String dates) {
        this.dates = dates;
    }
    public Integer getSessionCookieTimeout() {
        return sessionCookieTimeout;
    }
    public void setSessionCookieTimeout(Integer sessionCookieTimeout) {
        this.sessionCookieTimeout = sessionCookieTimeout;
    }
	public void setOperatorLoginTimeValue(String operatorLoginTimeValue) {
		this.operatorLoginTimeValue = operatorLoginTimeValue;
	}
	public String getOperatorLoginTimeValue() {
		return operatorLoginTimeValue;
	}
    
}
