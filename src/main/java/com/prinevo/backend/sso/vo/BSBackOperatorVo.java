/*
 * Serializable data carrier for one back-office operator account: identity, passwords, contact
 * details, login history, permission flags, department links, role assignments, and the agent,
 * extension, skill and softphone values. It holds no logic; every instance field has a plain
 * getter and setter, and RoleUtil.findChildOperatorByRole returns lists of it. Instance fields
 * start as null except merchantAllFlag, categoryAllFlag and domainType, which have defaults.
 * Arrays and lists are stored and returned by reference, so the object and its callers share them.
 */
package com.prinevo.backend.sso.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class BSBackOperatorVo extends BaseVo implements Serializable{
	
	/**
	 * A fixed serialVersionUID keeps Java serialization working across field changes; changing the
	 * value makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 4412797095374297056L;
	
	private Long id;
	private Long merchantId;  //商家单独使用，父类型用户使用
	private Long supplierId;//这里定义是平台自身商家的ID
	private String userName; //用户名
	private String origPassword; //初始密码
	/**
	 * The setters store both passwords exactly as given; nothing in this class hashes origPassword
	 * into md5Password or keeps the two consistent.
	 */
	private String md5Password; //md5密码
	
    private String realName; //真实姓名
    private String phone; //电话号码；
	private String email; //邮箱地址;
	private String mobile;
	   
	private Date createTime; //创建时间;
	private Date updateTime; //更新时间;
	private Integer mcSiteId; //backmc中siteId
	private Integer dataExchangFlag;//是否接入数据接口;
	/**
	 * Held as Integer and so possibly null; an expression such as isSuperUser == 1 unboxes it and
	 * throws NullPointerException when the field was never set.
	 */
	private Integer isSuperUser; //是否是超级用户，不是的话，需要添加角色操作；暂定1为是,0为不是;
	private Integer loginTimes; //登录次数
	private Date lastPasswordInitDate; //上次修改密码时间
	private Date lastLoginDate;  //上次登录时间
	private String lastIp; //最后一次的登录IP
	private Integer isAdminResetPassword; //是否由管理员重置密码
	private Integer prinevoMerchantLimited; // 平台自身商家限制权限标志   0表示有  1表示没有
	private Integer otherMerchantLimited; // 其他商家限制权限标志   0表示有  1表示没有
	private Integer categoryLimited; //类目限制权限标志   0表示有  1表示没有
	private Long updateOperatorId; //最后更新用户id
	private Long departmentId;  //部门
	private Integer isDeptLeader;  //是否是部门领导
	/**
	 * A plain String, not a java.util.Properties, and nothing in this class parses it.
	 */
	private String properties; //额外的属性，如货号用，这个应该仅仅只是在对内的才用到;
	private String messageCode;
	private Long creatorId;
	/**
	 * Same null rule as isSuperUser: check for null before comparing the status to a number.
	 */
	private Integer operatorStatus;//账户状态0=正常，1=锁定， 2=禁用，如果账户异常，则强制踢出去，不能登陆, 3注销
	private Integer siteLimited; //站点限制权限标志   0表示有  1表示没有
	private Long parentBackOperatorId;
	private Integer isMainMerchant;
	private Long agent; //cize功能标示账户
	private Long extension; //cize功能标示账户
	private Long skill; //cize功能标示账户
	private Integer softphoneFlag; //cize功能标示账户
	/**
	 * roles carries only role ids, roleList full BSRoleVo objects and roleNames display strings;
	 * no setter updates the other two, so callers must keep them in step.
	 */
	private Long[] roles;//分配给子用户新建角色id的
	private String[] roleNames; //这个用于显示用户的角色名称;
	private List<BSRoleVo> roleList;
	/**
	 * Set to 1 on construction, so an operator built without calling the setter reports full
	 * merchant access; setting null removes that default.
	 */
	private Integer merchantAllFlag = 1; //默认是全部权限
	/**
	 * Same default as merchantAllFlag, applied to categories.
	 */
	private Integer categoryAllFlag = 1; //默认是全部类目权限

	private Long leaderId;//上级领导
	/**
	 * Held apart from departmentId; neither setter copies into the other, so set whichever one the
	 * consumer reads.
	 */
	private Long departmentNewId;
	
	private String departmentCode;
	private String departmentNewName;
    
    /**
     * Null by default, unlike Pagination's resultList, so check for null before iterating.
     */
    private List<BSDepartmentVo> defineDeptList;
    /**
     * Starts at 0 rather than null, so getDomainType returns 0 on a fresh object.
     */
    private Integer domainType = 0;
    /*
     * bo广播id
     */
    private Long[] boIds;
    private String staffNo;
	
    /**
     * mobile is a field of its own, apart from phone; neither setter checks the format.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    
    public Long getDepartmentNewId() {
        return departmentNewId;
    }

    public void setDepartmentNewId(Long departmentNewId) {
        this.departmentNewId = departmentNewId;
    }

    public List<BSDepartmentVo> getDefineDeptList() {
        return defineDeptList;
    }

    public void setDefineDeptList(List<BSDepartmentVo> defineDeptList) {
        this.defineDeptList = defineDeptList;
    }

    public Long getLeaderId() {
		return leaderId;
	}

	public void setLeaderId(Long leaderId) {
		this.leaderId = leaderId;
	}

	public Integer getMerchantAllFlag() {
		return merchantAllFlag;
	}

	public void setMerchantAllFlag(Integer merchantAllFlag) {
		this.merchantAllFlag = merchantAllFlag;
	}

	public Long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	public Integer getCategoryAllFlag() {
		return categoryAllFlag;
	}

	public void setCategoryAllFlag(Integer categoryAllFlag) {
		this.categoryAllFlag = categoryAllFlag;
	}

	public Integer getSoftphoneFlag() {
		return softphoneFlag;
	}

	public void setSoftphoneFlag(Integer softphoneFlag) {
		this.softphoneFlag = softphoneFlag;
	}

	public Long getAgent() {
		return agent;
	}

	public void setAgent(Long agent) {
		this.agent = agent;
	}

	public Long getExtension() {
		return extension;
	}

	public void setExtension(Long extension) {
		this.extension = extension;
	}

	public Long getSkill() {
		return skill;
	}

	public void setSkill(Long skill) {
		this.skill = skill;
	}

	public Integer getOperatorStatus() {
		return operatorStatus;
	}

	public void setOperatorStatus(Integer operatorStatus) {
		this.operatorStatus = operatorStatus;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getOrigPassword() {
		return origPassword;
	}

	public void setOrigPassword(String origPassword) {
		this.origPassword = origPassword;
	}

	public String getMd5Password() {
		return md5Password;
	}

	public void setMd5Password(String md5Password) {
		this.md5Password = md5Password;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public Integer getMcSiteId() {
		return mcSiteId;
	}

	public void setMcSiteId(Integer mcSiteId) {
		this.mcSiteId = mcSiteId;
	}

	public Integer getIsSuperUser() {
		return isSuperUser;
	}

	public void setIsSuperUser(Integer isSuperUser) {
		this.isSuperUser = isSuperUser;
	}

	public Integer getLoginTimes() {
		return loginTimes;
	}

	public void setLoginTimes(Integer loginTimes) {
		this.loginTimes = loginTimes;
	}

	public Date getLastPasswordInitDate() {
		return lastPasswordInitDate;
	}

	public void setLastPasswordInitDate(Date lastPasswordInitDate) {
		this.lastPasswordInitDate = lastPasswordInitDate;
	}

	public Date getLastLoginDate() {
		return lastLoginDate;
	}

	public void setLastLoginDate(Date lastLoginDate) {
		this.lastLoginDate = lastLoginDate;
	}

	public String getLastIp() {
		return lastIp;
	}

	public void setLastIp(String lastIp) {
		this.lastIp = lastIp;
	}

	public Integer getIsAdminResetPassword() {
		return isAdminResetPassword;
	}

	public void setIsAdminResetPassword(Integer isAdminResetPassword) {
		this.isAdminResetPassword = isAdminResetPassword;
	}

	public Integer getPrinevoMerchantLimited() {
		return prinevoMerchantLimited;
	}

	public void setPrinevoMerchantLimited(Integer prinevoMerchantLimited) {
		this.prinevoMerchantLimited = prinevoMerchantLimited;
	}

	public Integer getOtherMerchantLimited() {
		return otherMerchantLimited;
	}

	public void setOtherMerchantLimited(Integer otherMerchantLimited) {
		this.otherMerchantLimited = otherMerchantLimited;
	}

	public Integer getCategoryLimited() {
		return categoryLimited;
	}

	public void setCategoryLimited(Integer categoryLimited) {
		this.categoryLimited = categoryLimited;
	}

	public Long getUpdateOperatorId() {
		return updateOperatorId;
	}

	public void setUpdateOperatorId(Long updateOperatorId) {
		this.updateOperatorId = updateOperatorId;
	}

	public String getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(String messageCode) {
		this.messageCode = messageCode;
	}

	public Integer getDataExchangFlag() {
		return dataExchangFlag;
	}

	public void setDataExchangFlag(Integer dataExchangFlag) {
		this.dataExchangFlag = dataExchangFlag;
	}

	public Integer getIsDeptLeader() {
		return isDeptLeader;
	}

	public void setIsDeptLeader(Integer isDeptLeader) {
		this.isDeptLeader = isDeptLeader;
	}

	public String getProperties() {
		return properties;
	}

	public void setProperties(String properties) {
		this.properties = properties;
	}

	public Long getCreatorId() {
		return creatorId;
	}

	public void setCreatorId(Long creatorId) {
		this.creatorId = creatorId;
	}

	public Integer getSiteLimited() {
		return siteLimited;
	}

	public void setSiteLimited(Integer siteLimited) {
		this.siteLimited = siteLimited;
	}

	/**
	 * Returns the stored array, not a copy, so writing into it changes this object's roles.
	 */
	public Long[] getRoles() {
		return roles;
	}

	/**
	 * Keeps the caller's array, so later changes the caller makes to it show through getRoles.
	 */
	public void setRoles(Long[] roles) {
		this.roles = roles;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public Long getParentBackOperatorId() {
		return parentBackOperatorId;
	}

	public void setParentBackOperatorId(Long parentBackOperatorId) {
		this.parentBackOperatorId = parentBackOperatorId;
	}

	public Integer getIsMainMerchant() {
		return isMainMerchant;
	}

	public void setIsMainMerchant(Integer isMainMerchant) {
		this.isMainMerchant = isMainMerchant;
	}

	/**
	 * Returns the live list, or null if it was never set.
	 */
	public List<BSRoleVo> getRoleList() {
		return roleList;
	}

	public void setRoleList(List<BSRoleVo> roleList) {
		this.roleList = roleList;
	}

	public String[] getRoleNames() {
		return roleNames;
	}

	public void setRoleNames(String[] roleNames) {
		this.roleNames = roleNames;
	}

	public void setDepartmentId(Long departmentId) {
		this.departmentId = departmentId;
	}

	public Long getDepartmentId() {
		return departmentId;
	}

	public Integer getDomainType() {
		return domainType;
	}

	public void setDomainType(Integer domainType) {
		this.domainType = domainType;
	}

    public String getDepartmentCode() {
        return departmentCode;
    }

    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    public String getDepartmentNewName() {
        return departmentNewName;
    }

    public void setDepartmentNewName(String departmentNewName) {
        this.departmentNewName = departmentNewName;
    }

	/**
	 * Like getRoles, hands back the stored array without copying.
	 */
	public Long[] getBoIds() {
		return boIds;
	}

	public void setBoIds(Long[] boIds) {
		this.boIds = boIds;
	}

	/**
	 * Any string, including null or blank, is stored and returned without checks.
	 */
	public String getStaffNo() {
		return staffNo;
	}

	public void setStaffNo(String staffNo) {
		this.staffNo = staffNo;
	}
    
    
	

}
