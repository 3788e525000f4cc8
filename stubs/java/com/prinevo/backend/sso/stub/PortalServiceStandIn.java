// Stand-in of the SSO server (a sign-in service that is not rebuilt here): in-memory, localhost only.
package com.prinevo.backend.sso.stub;

import static com.prinevo.backend.sso.stub.StandInData.result;

import com.prinevo.backend.sso.service.hessian.PortalService;
import com.prinevo.backend.sso.service.hessian.constant.MessageCode;
import com.prinevo.backend.sso.service.hessian.util.DateUtil;
import com.prinevo.backend.sso.vo.BSBackOperatorVo;
import com.prinevo.backend.sso.vo.PortalLoginReturnVo;
import com.prinevo.backend.sso.vo.PortalLoginVo;
import com.prinevo.backend.sso.vo.ResultVo;

import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * Stand-in of the SSO server's PortalService, not the real server: the portal's login cache,
 * a login time by user name, kept in memory.
 */
public class PortalServiceStandIn implements PortalService {

	private static final long serialVersionUID = 1L;

	private final StandInData data;

	PortalServiceStandIn(StandInData data) {
		this.data = data;
	}

	public ResultVo setBackendLoginCache(PortalLoginVo vo) {
		BSBackOperatorVo operator = data.operatorByName(vo.getBadge());
		if (operator == null) {
			return result(MessageCode.USER_NOT_EXISTS, null);
		}
		String loginTime = StringUtils.isNotBlank(vo.getDates()) ? vo.getDates() : DateUtil.date2String(new Date());
		data.portalLoginTimes.put(vo.getBadge(), loginTime);
		PortalLoginReturnVo returnVo = new PortalLoginReturnVo();
		returnVo.setBackOperatorId(operator.getId());
		returnVo.setUserName(operator.getUserName());
		returnVo.setCommonLoginCookieValue(loginTime);
		returnVo.setCommonLoginCookieSsoValue(vo.getOperatorLoginTimeValue());
		return result(MessageCode.SUCCESS, returnVo);
	}

	/** True when the user has a cached entry and its time was set to the new one. */
	public boolean setBackendLoginTimeCache(PortalLoginVo vo) {
		if (!data.portalLoginTimes.containsKey(vo.getBadge()) || StringUtils.isBlank(vo.getDates())) {
			return false;
		}
		data.portalLoginTimes.put(vo.getBadge(), vo.getDates());
		return true;
	}

}
