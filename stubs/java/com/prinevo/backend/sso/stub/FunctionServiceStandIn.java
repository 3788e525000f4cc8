// Stand-in of the SSO server (a sign-in service that is not rebuilt here): in-memory, localhost only.
package com.prinevo.backend.sso.stub;

import static com.prinevo.backend.sso.stub.StandInData.found;
import static com.prinevo.backend.sso.stub.StandInData.result;

import com.prinevo.backend.sso.service.hessian.FunctionService;
import com.prinevo.backend.sso.service.hessian.constant.MessageCode;
import com.prinevo.backend.sso.vo.BSBackOperatorVo;
import com.prinevo.backend.sso.vo.BSFunctionVo;
import com.prinevo.backend.sso.vo.ResultVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the SSO server's FunctionService, not the real server: functions kept in memory,
 * permission through the operator's roles.
 */
public class FunctionServiceStandIn implements FunctionService {

	private static final long serialVersionUID = 1L;

	private final StandInData data;

	FunctionServiceStandIn(StandInData data) {
		this.data = data;
	}

	public List<BSFunctionVo> listAllFunction(BSBackOperatorVo vo) {
		return new ArrayList<>(data.functions.values());
	}

	public ResultVo addFunction(BSFunctionVo vo) {
		if (data.functionByCode(vo.getFunctionCode()) != null) {
			return result(MessageCode.FUNCTION_CODE_EXISTS, null);
		}
		vo.setId(data.newId());
		data.functions.put(vo.getId(), vo);
		return result(MessageCode.SUCCESS, vo);
	}

	public ResultVo updateFunction(BSFunctionVo vo) {
		if (!data.functions.containsKey(vo.getId())) {
			return result(MessageCode.FAIL, null);
		}
		BSFunctionVo sameCode = data.functionByCode(vo.getFunctionCode());
		if (sameCode != null && !sameCode.getId().equals(vo.getId())) {
			return result(MessageCode.FUNCTION_CODE_EXISTS, null);
		}
		data.functions.put(vo.getId(), vo);
		return result(MessageCode.SUCCESS, vo);
	}

	public ResultVo deleteFunctionById(Long id) {
		return found(data.functions.remove(id), MessageCode.FAIL);
	}

	public ResultVo getFunctionById(Long id) {
		return found(data.functions.get(id), MessageCode.FAIL);
	}

	public boolean validateUserPagePermissionByCode(String code, Long operatorId) {
		return data.hasFunction(operatorId, code);
	}

}
