/*
 * Wraps the remote function service, reached through Hessian, behind one shared instance. A static
 * initializer builds the proxy once from the functionServiceUrl key. Each method forwards its
 * arguments and logs then wraps any failure in a DtsException.
 */
package com.prinevo.backend.sso.service.hessian.util;

import com.prinevo.backend.sso.common.exception.DtsException;
import com.prinevo.backend.sso.service.hessian.FunctionService;
import com.prinevo.backend.sso.vo.BSBackOperatorVo;
import com.prinevo.backend.sso.vo.BSFunctionVo;
import com.prinevo.backend.sso.vo.ResultVo;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FunctionUtil {

    private static final Log logger = LogFactory.getLog(FunctionUtil.class);

    private static FunctionUtil instance = new FunctionUtil();

    private static final String FUNCTION_SERVICE_URL = "functionServiceUrl";

    private static FunctionService functionService = null;

    static {
        // Runs once at class initialization. A failure here leaves the class unusable for the rest
        // of the JVM's life instead of surfacing as a DtsException.
        functionService = (FunctionService) HessianUtil.getHessianServiceClass(
                FunctionService.class, FUNCTION_SERVICE_URL);
    }

    public static FunctionUtil getInstance() {
        return instance;
    }

    public List<BSFunctionVo> listAllFunction(BSBackOperatorVo currentOperator) throws DtsException {
        try {
            return functionService.listAllFunction(currentOperator);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new DtsException(e);
        }
    }

    public ResultVo addFunction(BSFunctionVo bsFunctionVo) throws DtsException {
        try {
            return functionService.addFunction(bsFunctionVo);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new DtsException(e);
        }
    }

    public ResultVo updateFunction(BSFunctionVo bsFunctionVo) throws DtsException {
        try {
            return functionService.updateFunction(bsFunctionVo);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new DtsException(e);
        }
    }

    public ResultVo deleteFunctionById(Long id) throws DtsException {
        try {
            return functionService.deleteFunctionById(id);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new DtsException(e);
        }
    }

    public ResultVo getFunctionById(Long id) throws DtsException {
        try {
            return functionService.getFunctionById(id);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new DtsException(e);
        }
    }

    /**
     * Returns the service's boolean for this function code and operator id. A remote failure
     * throws DtsException rather than returning false, so callers must treat an exception
     * separately from a denied answer.
     */
    public boolean validateUserPagePermissionByCode(String functionCode, Long backOperatorId)
            throws DtsException {
        try {
            return functionService
                    .validateUserPagePermissionByCode(functionCode, backOperatorId);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new DtsException(e);
        }
    }

}
