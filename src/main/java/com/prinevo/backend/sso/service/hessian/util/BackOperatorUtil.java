/*
 * Gives callers one shared facade over a remote back-operator service reached through Hessian. The
 * static initializer asks HessianUtil for a proxy bound to the URL stored under the
 * backOperatorServiceUrl key, and every method forwards to that single proxy. The four session
 * methods guard their string arguments and return null, or do nothing, when a key is blank. They
 * do not catch remote errors. All other methods pass their arguments through unchecked and turn
 * any exception into a DtsException; roughly half of them log the message first.
 */
package com.prinevo.backend.sso.service.hessian.util;

import com.prinevo.backend.sso.common.exception.DtsException;
import com.prinevo.backend.sso.service.hessian.BackOperatorService;
import com.prinevo.backend.sso.vo.BSBackOperatorVo;
import com.prinevo.backend.sso.vo.BSCategoryVo;
import com.prinevo.backend.sso.vo.BSDepartmentVo;
import com.prinevo.backend.sso.vo.BackOperatorSessionCache;
import com.prinevo.backend.sso.vo.Pagination;
import com.prinevo.backend.sso.vo.ResultVo;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BackOperatorUtil {

    private static final Log logger = LogFactory.getLog(BackOperatorUtil.class);

    /**
     * Created during class initialization before the proxy is assigned. The object has no fields
     * of its own, so all calls reach the shared static proxy whichever instance is used.
     */
    private static BackOperatorUtil instance = new BackOperatorUtil();

    /**
     * This is a key looked up in the Hessian URL properties file, not a URL.
     */
    private static final String BACK_OPERATOR_SERVICE_URL = "backOperatorServiceUrl";

    /**
     * Static initializers run in textual order, so this null is assigned before the static block
     * below. If the block were moved above this line, the proxy would be overwritten with null.
     */
    private static BackOperatorService backOperatorService = null;

    static {
        // Runs once, when the class is first initialized. If HessianUtil throws here, the first
        // use fails with ExceptionInInitializerError and every later use fails with
        // NoClassDefFoundError, not with DtsException.
        backOperatorService = (BackOperatorService) HessianUtil.getHessianServiceClass(
                BackOperatorService.class, BACK_OPERATOR_SERVICE_URL);
    }

    public static BackOperatorUtil getInstance() {
        return instance;
    }

    /**
     * A null, empty or whitespace-only key returns null with no remote call. Otherwise the proxy's
     * result is returned as is, and remote exceptions propagate unwrapped because nothing catches
     * them here.
     */
    public BackOperatorSessionCache getBackOperatorSessionCacheByMemkey(String memcachedKey) {
        BackOperatorSessionCache backOperatorSessionCache = null;
        if (StringUtils.isNotBlank(memcachedKey)) {
            backOperatorSessionCache = backOperatorService
                    .getBackOperatorSessionCacheByMemkey(memcachedKey);
        }
        return backOperatorSessionCache;
    }

    /**
     * Both userName and mdPassword must be non-blank. If either one is blank, for example a valid
     * name with an empty mdPassword, an error is logged and null is returned without calling the
     * service.
     */
    public BackOperatorSessionCache getBackOperatorSessionCacheByUser(String userName,
            String mdPassword) {
        BackOperatorSessionCache backOperatorSessionCache = null;
        if (StringUtils.isNotBlank(userName) && StringUtils.isNotBlank(mdPassword)) {
            backOperatorSessionCache = backOperatorService.getBackOperatorSessionCacheByUser(
                    userName, mdPassword);
        } else {
            logger.error("用户名和密码均为空");
        }
        return backOperatorSessionCache;
    }

    /**
     * Reads the login time stored for a session key as a string; a blank key gives null.
     */
    public String getSessionLoginTimeByMemkey(String memcachedKey) {
        String loginTime = null;
        if (StringUtils.isNotBlank(memcachedKey)) {
            loginTime = backOperatorService.getSessionLoginTimeByMemkey(memcachedKey);
        }
        return loginTime;
    }

    /**
     * Does nothing for a blank key. currentTime and timeout are forwarded as given, with no check
     * on their values.
     */
    public void setSessionLoginTimeByMemkey(String memcachedKey, String currentTime, int timeout) {
        if (StringUtils.isNotBlank(memcachedKey)) {
            backOperatorService.setSessionLoginTimeByMemkey(memcachedKey, currentTime, timeout);
        }
    }

    /**
     * Paged listing driven by the fields of the value object. A failure is logged by its message
     * and rethrown as a DtsException built from the original exception.
     */
    public Pagination listAllBackOperator(BSBackOperatorVo bsBackOperatorVo) throws DtsException {
        try {
            return backOperatorService.listAllBackOperator(bsBackOperatorVo);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new DtsException(e);
        }
    }

    /**
     * Single lookup by id; the ResultVo comes back from the service untouched.
     */
    public ResultVo getBackOperatorById(Long id) throws DtsException {
        try {
            return backOperatorService.getBackOperatorById(id);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new DtsException(e);
        }
    }

    public ResultVo findBOOriginalInfoById(Long id) throws DtsException {
        try {
            return backOperatorService.findBOOriginalInfoById(id);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new DtsException(e);
        }
    }

    public ResultVo getBackOperatorByMerchantId(Long merchantId) throws DtsException {
        try {
            return backOperatorService.getBackOperatorByMerchantId(merchantId);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new DtsException(e);
        }
    }

    /**
     * The service's list is returned as is; an empty or null result is not normalized here.
     */
    public List<BSBackOperatorVo> getChildBackOperatorByMerchantId(Long id) throws DtsException {
        try {
            return backOperatorService.getChildBackOperatorByMerchantId(id);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new DtsException(e);
        }
    }

    public List<BSBackOperatorVo> getChildBackOperatorById(Long id) throws DtsException {
        try {
            return backOperatorService.getChildBackOperatorById(id);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new DtsException(e);
        }
    }

    /**
     * Add, delete and update return the service's ResultVo directly, so a business-level failure
     * has to be read from that object. Only thrown exceptions become DtsException.
     */
    public ResultVo addBackOperator(BSBackOperatorVo bsBackOperatorVo) throws DtsException {
        try {
            return backOperatorService.addBackOperator(bsBackOperatorVo);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new DtsException(e);
        }
    }

    public ResultVo deleteBackOperatorById(Long id) throws DtsException {
        try {
            return backOperatorService.deleteBackOperatorById(id);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new DtsException(e);
        }
    }

    public ResultVo updateBackOperator(BSBackOperatorVo bsBackOperatorVo) throws DtsException {
        try {
            return backOperatorService.updateBackOperator(bsBackOperatorVo);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new DtsException(e);
        }
    }

    /**
     * Role assignment works from a whole operator value object rather than from separate ids, both
     * here and in deleteUserRole.
     */
    public ResultVo addUserRoleBatch(BSBackOperatorVo backOperatorVo) throws DtsException {
        try {
            return backOperatorService.addUserRoleBatch(backOperatorVo);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new DtsException(e);
        }
    }

    public ResultVo deleteUserRole(BSBackOperatorVo backOperatorVo) throws DtsException {
        try {
            return backOperatorService.deleteUserRole(backOperatorVo);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new DtsException(e);
        }
    }

    /**
     * Unlike the methods above, a failure here is wrapped without being logged. The name, password
     * and function code are forwarded unchanged.
     */
    public ResultVo getBackOperatorSession(String userName, String password, String functionCode)
            throws DtsException {
        try {
            return backOperatorService.getBackOperatorSession(userName, password,
                    functionCode);
        } catch (Exception e) {
            throw new DtsException(e);
        }
    }

    /**
     * This method throws DtsException without a throws clause, which compiles only because
     * DtsException is unchecked. The throws clauses on other methods therefore do not force
     * callers to catch it.
     */
    public List<BSBackOperatorVo> getAllSubUserByUserId(Long userId) {
        try {
            return backOperatorService.getAllSubUserByUserId(userId);
        } catch (Exception e) {
            throw new DtsException(e);
        }
    }

    public List<BSBackOperatorVo> searchUserByLoginName(String loginName) {
        try {
            return backOperatorService.searchUserByLoginName(loginName);
        } catch (Exception e) {
            throw new DtsException(e);
        }
    }

    /**
     * Department lookups from here on return either a ResultVo or plain lists, and none of them
     * log before wrapping a failure.
     */
    public ResultVo getDepartmentById(Long departmentId) {
        try {
            return backOperatorService.getDepartmentById(departmentId);
        } catch (Exception e) {
            throw new DtsException(e);
        }
    }

    public List<BSDepartmentVo> getDeptTreeByDeptId(Long departmentId) {
        try {
            return backOperatorService.getDeptTreeByDeptId(departmentId);
        } catch (Exception e) {
            throw new DtsException(e);
        }
    }

    public List<BSDepartmentVo> getDefineDeptByBackOperatorId(Long operatorId) {
        try {
            return backOperatorService.getDefineDeptByBackOperatorId(operatorId);
        } catch (Exception e) {
            throw new DtsException(e);
        }
    }

    public List<BSBackOperatorVo> getAllUserByDeptId(Long departmentId) {
        try {
            return backOperatorService.getAllUserByDeptId(departmentId);
        } catch (Exception e) {
            throw new DtsException(e);
        }
    }

    public List<BSBackOperatorVo> getDeptUsersByDeptId(Long departmentId) {
        try {
            return backOperatorService.getDeptUsersByDeptId(departmentId);
        } catch (Exception e) {
            throw new DtsException(e);
        }
    }

    public List<BSBackOperatorVo> getAllDeptUsersByDeptId(BSBackOperatorVo bsBackOperatorVo) {
        try {
            return backOperatorService.getAllDeptUsersByDeptId(bsBackOperatorVo);
        } catch (Exception e) {
            throw new DtsException(e);
        }
    }

    public ResultVo getParentByLoginName(String loginName) {
        try {
            return backOperatorService.getParentByLoginName(loginName);
        } catch (Exception e) {
            throw new DtsException(e);
        }
    }

    public ResultVo getUserByLoginName(String loginName) {
        try {
            return backOperatorService.getUserByLoginName(loginName);
        } catch (Exception e) {
            throw new DtsException(e);
        }
    }

    public ResultVo getUserById(Long userId) {
        try {
            return backOperatorService.getUserById(userId);
        } catch (Exception e) {
            throw new DtsException(e);
        }
    }

    /**
     * Arguments reach the service in the same order, realName first, even though the method name
     * lists the department first.
     */
    public List<BSBackOperatorVo> findOperatorsByDepartmentIdAndUserRealName(String realName,
            Long departmentId) {
        try {
            return backOperatorService.findOperatorsByDepartmentIdAndUserRealName(realName,
                    departmentId);
        } catch (Exception e) {
            throw new DtsException(e);
        }
    }

    /**
     * This shares a name stem with getBackOperatorSessionCacheByUser, but it returns a ResultVo
     * and wraps failures instead of returning null.
     */
    public ResultVo getBackOperatorSessionCacheByUserId(Long userId) {
        try {
            return backOperatorService.getBackOperatorSessionCacheByUserId(userId);
        } catch (Exception e) {
            throw new DtsException(e);
        }
    }

    public List<BSCategoryVo> getCategoryAllFirstLevel(Long operatorId) {
        try {
            return backOperatorService.getCategoryAllFirstLevel(operatorId);
        } catch (Exception e) {
            throw new DtsException(e);
        }
    }

    /**
     * The local name says SBY, but the call goes to the service's addSPBackOperator, so search for
     * both names when tracing this path.
     */
    public ResultVo addSBYBackOperator(BSBackOperatorVo bsBackOperatorVo) throws DtsException {
        try {
            return backOperatorService.addSPBackOperator(bsBackOperatorVo);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new DtsException(e);
        }
    }

    /**
     * As with the add above, the local SBY name forwards to updateSPBackOperator on the service.
     */
    public ResultVo updateSBYBackOperator(BSBackOperatorVo bsBackOperatorVo) throws DtsException {
        try {
            return backOperatorService.updateSPBackOperator(bsBackOperatorVo);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new DtsException(e);
        }
    }

    public ResultVo addGeneralBackOperator(BSBackOperatorVo bsBackOperatorVo) throws DtsException {
        try {
            return backOperatorService.addGeneralBackOperator(bsBackOperatorVo);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new DtsException(e);
        }
    }

    /**
     * The two supplier-keyed operations, fetch and delete, both log and wrap failures.
     */
    public ResultVo getBOBySupplierId(Long supplierId) throws DtsException {
        try {
            return backOperatorService.getBOBySupplierId(supplierId);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new DtsException(e);
        }
    }

    public ResultVo deleteBOBySupplierId(Long supplierId) throws DtsException {
        try {
            return backOperatorService.deleteBOBySupplierId(supplierId);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new DtsException(e);
        }
    }

    public List<BSBackOperatorVo> findBOByUserNameAndDeptCode(BSBackOperatorVo bsBackOperatorVo) {
        try {
            return backOperatorService.findBOByUserNameAndDeptCode(bsBackOperatorVo);
        } catch (Exception e) {
            throw new DtsException(e);
        }
    }

    public List<BSBackOperatorVo> findDefineBOLeaderByUserName(BSBackOperatorVo bsBackOperatorVo) {
        try {
            return backOperatorService.findDefineBOLeaderByUserName(bsBackOperatorVo);
        } catch (Exception e) {
            throw new DtsException(e);
        }
    }

    public ResultVo getMerchantBOByEmail(String email) throws DtsException {
        try {
            return backOperatorService.getMerchantBOByEmail(email);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new DtsException(e);
        }
    }

    public ResultVo getMerchantBOById(Long id) throws DtsException {
        try {
            return backOperatorService.getMerchantBOById(id);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new DtsException(e);
        }
    }

    /**
     * Returns the service's Long unchanged; a caller that unboxes it to a primitive long should
     * check for null first.
     */
    public Long validateMerchantBOByEmail(BSBackOperatorVo bsBackOperatorVo) throws DtsException {
        try {
            return backOperatorService.validateMerchantBOByEmail(bsBackOperatorVo);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new DtsException(e);
        }
    }

    public List<BSBackOperatorVo> findBOByUserNameOrRealName(BSBackOperatorVo bsBackOperatorVo) {
        try {
            return backOperatorService.findBOByUserNameOrRealName(bsBackOperatorVo);
        } catch (Exception e) {
            throw new DtsException(e);
        }
    }

    /**
     * Second paged listing; the id list travels inside the value object rather than as a separate
     * argument.
     */
    public Pagination listBOByUserRealIdList(BSBackOperatorVo bsBackOperatorVo)
            throws DtsException {
        try {
            return backOperatorService.listBOByUserRealIdList(bsBackOperatorVo);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new DtsException(e);
        }
    }

    /**
     * Last of the search methods. Like the other list searches it wraps failures without logging
     * them.
     */
    public List<BSBackOperatorVo> findBOByDepartmentNewIdNameOrRealName(
            BSBackOperatorVo bsBackOperatorVo) {
        try {
            return backOperatorService.findBOByDepartmentNewIdNameOrRealName(bsBackOperatorVo);
        } catch (Exception e) {
            throw new DtsException(e);
        }
    }
}
