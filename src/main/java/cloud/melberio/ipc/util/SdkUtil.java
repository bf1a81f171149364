/*
 * Static helpers that share one process-wide LoginHandler, set with setHandler and read with
 * getHandler. Three version checks compare the installed version code of the package named by
 * AppInfo.from(context) against a threshold. parseAccount copies the fields of an account Bundle
 * into a HonorAccount. All three checks return false for a null context, and getVersionCode
 * returns 0 when the lookup fails.
 */
package cloud.melberio.ipc.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.hihonor.honorid.core.data.HonorAccount;

import cloud.melberio.ipc.common.AppInfo;
import cloud.melberio.common.log.AppLogger;

import unnamed.LoginHandler;

public abstract class SdkUtil {
    /**
     * Null until setHandler is first called; every caller in the process shares this one value.
     */
    private static LoginHandler handler;

    public static LoginHandler getHandler() {
        return handler;
    }

    public static boolean isVersionAtLeast(Context context, int version) {
        // A null context gives false instead of throwing, so isVersionAtLeast and isVersionBelow
        // can both return false for the same call.
        if (context == null) {
            AppLogger.info("SDKUtil", "context is null", true);
            return false;
        }
        // Example: installed code 500 with version 500 gives true; version 501 gives false.
        return (getVersionCode(context) >= version);
    }

    public static synchronized void setHandler(LoginHandler loginHandler) {
        handler = loginHandler;
        AppLogger.info("SDKUtil", "setHandler, mHandler is ", true);
    }

    public static boolean isVersionBelow(Context context, int version) {
        if (context == null) {
            AppLogger.info("SDKUtil", "context is null", true);
            return false;
        }
        // Because a failed lookup yields 0, a missing package counts as below any positive
        // version, for example isVersionBelow(ctx, 1) returns true.
        return (getVersionCode(context) < version);
    }

    public static int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Flags 0 asks for basic package info only; the int versionCode field is read from it.
            int versionCode = packageManager.getPackageInfo(AppInfo.from(context).getPackageName(), 0).versionCode;
            AppLogger.info("SDKUtil", "versionCode " + versionCode, true);
            return versionCode;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            AppLogger.error("SDKUtil", "NameNotFoundException error", true);
        } catch (Exception exception) {
            AppLogger.error("SDKUtil", "Exception error", true);
        }
        // Reached only after one of the catch blocks; 0 stands for an unknown version.
        return 0;
    }

    public static HonorAccount parseAccount(Context context, Bundle bundle) {
        HonorAccount honorAccount = new HonorAccount();
        // A null bundle gives a HonorAccount with no fields set rather than null.
        if (bundle != null) {
            String accountName = bundle.getString("accountName");
            String userId = bundle.getString("userId");
            String deviceId = bundle.getString("deviceId");
            String subDeviceId = bundle.getString("subDeviceId");
            String deviceType = bundle.getString("deviceType");
            // getInt returns 0 when the key is missing or is not an int, so siteId defaults to 0
            // just as homeZone does explicitly.
            int siteId = bundle.getInt("siteId");
            String serviceToken = bundle.getString("serviceToken");
            String accountType = bundle.getString("accountType");
            String loginUserName = bundle.getString("loginUserName");
            String countryIsoCode = bundle.getString("countryIsoCode");
            String uuid = bundle.getString("uuid");
            String asServerDomain = bundle.getString("as_server_domain");
            String casServerDomain = bundle.getString("cas_server_domain");
            String siteDomain = bundle.getString("siteDomain");
            int homeZone = bundle.getInt("homeZone", 0);
            honorAccount.c(accountName);
            honorAccount.g(deviceId);
            honorAccount.s(subDeviceId);
            honorAccount.h(deviceType);
            honorAccount.b(siteId);
            honorAccount.t(serviceToken);
            honorAccount.x(userId);
            // This value comes from the context, not from the bundle.
            honorAccount.u(com.hihonor.honorid.o.c.g(context));
            honorAccount.d(accountType);
            honorAccount.l(loginUserName);
            honorAccount.j(countryIsoCode);
            honorAccount.v(uuid);
            honorAccount.a(asServerDomain);
            honorAccount.e(casServerDomain);
            honorAccount.r(siteDomain);
            honorAccount.a(homeZone);
        }
        return honorAccount;
    }

    public static boolean isVersionAtMost(Context context, int version) {
        if (context == null) {
            AppLogger.info("SDKUtil", "context is null", true);
            return false;
        }
        // Example: installed code 500 with version 500 gives true, and so does version 600.
        return (getVersionCode(context) <= version);
    }
}
