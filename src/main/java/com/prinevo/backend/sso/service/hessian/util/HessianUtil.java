/*
 * Builds Hessian client proxies from URLs kept in a properties file. getHessianServiceClass looks
 * up the URL for a key through loadPropertiesUrl, then asks HessianProxyFactory for a proxy of the
 * given interface, wrapping any failure in a DtsException. The file is located through system
 * properties and read again on every call; nothing is cached.
 */
package com.prinevo.backend.sso.service.hessian.util;

import com.caucho.hessian.client.HessianProxyFactory;
import com.prinevo.backend.sso.common.exception.DtsException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HessianUtil {
    private static final Log logger = LogFactory.getLog(HessianUtil.class);

    @SuppressWarnings("unchecked")
    public static <T> Object getHessianServiceClass(Class<T> serviceClass, String serviceUrlKey) {
        try {
            HessianProxyFactory hessianProxyFactory = new HessianProxyFactory();
            // Turns off chunked transfer encoding for request bodies the proxy sends.
            hessianProxyFactory.setChunkedPost(false);
            String hessianServiceUrl = loadPropertiesUrl(serviceUrlKey);
            return hessianProxyFactory.create(serviceClass, hessianServiceUrl);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new DtsException(e);
        }
    }

    public static String loadPropertiesUrl(String urlName) {
        String fileName = "";
        // config_path takes priority, then global.config.path, then a fixed /props path. For
        // example, global.config.path=/opt/conf/ gives
        // /opt/conf/backend-sso/hessionUrl.properties. No separator is added, so that value must
        // end with one.
        if (System.getProperty("config_path") != null) {
            fileName = System.getProperty("config_path") + "/hessionUrl.properties";
        } else if (System.getProperty("global.config.path") == null) {
            fileName = "/props/hessionUrl.properties";
        } else {
            fileName = System.getProperty("global.config.path") + "backend-sso/hessionUrl.properties";
        }
        Properties prop = new Properties();
        InputStream is = null;
        try {
            File file = new File(fileName);
            // A path that is absent on disk is retried as a classpath resource. The leading slash
            // in /props/... makes that lookup absolute on the classpath.
            if (!file.exists()) {
                is = HessianUtil.class.getResourceAsStream(fileName);
            } else {
                is = new FileInputStream(file);
            }

            if (is != null) {
                prop.load(is);
            }
        } catch (IOException ex) {
            // Read errors are logged and swallowed, so the lookup goes on with whatever was
            // loaded, possibly nothing.
            logger.error("[HomeUtil,Morgan]loadPropertiesFile,load properties error.Msg:", ex);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                    logger.error("[HomeUtil,Morgan]loadPropertiesFile,close input stream error.Msg:", ex);
                }
            }
        }
        // Returns null when the file, the resource or the key is missing.
        return prop.getProperty(urlName);
    }

}
