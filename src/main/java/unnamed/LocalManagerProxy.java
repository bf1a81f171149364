/*
 * Keeps proxies in a shared concurrent map keyed by package name plus the GRS info's unique code.
 * Each proxy resolves service addresses and clears cached services through its local GRS
 * configuration.
 */
package unnamed;

import android.content.Context;

import com.hihonor.framework.common.Logger;
import com.hihonor.framework.network.grs.GrsBaseInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalManagerProxy {
    /**
     * The map is shared across threads. Each key is the package name with uniqueCode() appended
     * directly after it.
     */
    public static final ConcurrentHashMap instances = new ConcurrentHashMap(16);
    public LocalGrsManager proxyConfig;

    /**
     * Does nothing when no proxy is registered for this package and info, or when its config has
     * no appGrs. Otherwise it removes the services entry for str.
     */
    public static void clearServices(Context context, GrsBaseInfo grsBaseInfo, String str) {
        LocalManagerProxy companion = getInstance(context.getPackageName(), grsBaseInfo);
        if (companion != null) {
            ApplicationBean applicationBean = companion.proxyConfig.appGrs;
            if (applicationBean != null) {
                Logger.i("LocalManagerProxy", "appGrs is not null and clear services.");
                applicationBean.services.remove(str);
            }
        }
    }

    public static LocalManagerProxy getInstance(String str, GrsBaseInfo grsBaseInfo) {
        // Returns null when no proxy is registered under the combined key.
        return (LocalManagerProxy) instances.get(str + grsBaseInfo.uniqueCode());
    }

    /**
     * Gets the address map for the route str, then the address for key str2. It returns null when
     * the map or the key is missing, and logs a warning only when the map is missing.
     */
    public final String resolveAddress(Context context, GrsPolicy grsPolicy, GrsBaseInfo grsBaseInfo, String str, String str2) {
        LocalGrsManager manager = this.proxyConfig;
        Map addresses = manager.getServiceAddresses(context, grsBaseInfo, grsPolicy, str);
        if (addresses != null) {
            return (String) addresses.get(str2);
        }
        Logger.w(manager.logTag, "addresses not found by routeby in local config{%s}", str);
        return null;
    }
}
