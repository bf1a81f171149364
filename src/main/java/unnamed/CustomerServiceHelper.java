/*
 * Configures and starts the customer-service support SDK. A static block decides once whether the
 * configured ROOT entry names a staging host. init then picks the support server URL and app key,
 * either from the lazily loaded JSON config (debuggable build on staging) or by region. It adds
 * country, language and log path and passes the built SupportReq to SupportSDK.init. Any throwable
 * from these steps is rethrown unwrapped.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.Context;

import com.hihonor.android.support.SupportReq;
import com.hihonor.android.support.SupportSDK;
import com.hihonor.search.R;
import com.hihonor.search.utils.LogUtils;

import java.io.File;

import org.json.JSONObject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class CustomerServiceHelper {
    public static final Lazy config = LazyKt.lazy(new DialogFactory(7));
    private static final String CUSTOMER_SERVICE_URL_CN_TEST = "customer_service_cn_test";
    private static final String CUSTOMER_SERVICE_URL_TEST = "customer_service_test";
    private static final String CUSTOMER_SERVICE_URL_CN = "customer_service_cn";
    private static final String CUSTOMER_SERVICE_URL_DRA = "customer_service_dra";
    private static final String CUSTOMER_SERVICE_URL_DRE = "customer_service_dre";
    private static final String CUSTOMER_SERVICE_APPKEY_TEST = "customer_service_APPKey_test";
    /**
     * Fixed at class load; later changes to the config map do not affect it.
     */
    public static final boolean isTestEnv;

    static {
        String root = (String) DeviceUtil2.getConfigMap().get("ROOT");
        // Case-sensitive substring match; a missing ROOT entry gives false.
        isTestEnv = root != null && (StringsKt.contains(root, "svc-staging-a", false)
                || StringsKt.contains(root, "svc-staging-b", false));
    }

    public static JSONObject getConfig() {
        return (JSONObject) config.getValue();
    }

    public static void init(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            boolean hasConfig = !DeviceUtil2.getConfigMap().isEmpty();
            String logpath = "";
            boolean testEnv = isTestEnv;
            String defaultCountryCode;
            // Staging URLs are used only when all three hold: a non-empty config map, a debuggable
            // build and isTestEnv. Otherwise the region decides.
            if (hasConfig && FlagUtils.isDebuggable() && testEnv) {
                if (Intrinsics.areEqual(AreaControl.countryCode, "cn")) {
                    defaultCountryCode = getConfig().optString(CUSTOMER_SERVICE_URL_CN_TEST);
                    Intrinsics.checkNotNull(defaultCountryCode);
                } else {
                    defaultCountryCode = getConfig().optString(CUSTOMER_SERVICE_URL_TEST);
                    Intrinsics.checkNotNull(defaultCountryCode);
                }
            } else {
                // DR3 and DR4 share one URL key. An unlisted region gives an empty server URL, and
                // optString also yields an empty string when the key is absent.
                switch (AreaControl.regionCode) {
                    case "DR1":
                        defaultCountryCode = getConfig().optString(CUSTOMER_SERVICE_URL_CN);
                        break;
                    case "DR2":
                        defaultCountryCode = getConfig().optString(CUSTOMER_SERVICE_URL_DRA);
                        break;
                    case "DR3":
                        defaultCountryCode = getConfig().optString(CUSTOMER_SERVICE_URL_DRE);
                        break;
                    case "DR4":
                        defaultCountryCode = getConfig().optString(CUSTOMER_SERVICE_URL_DRE);
                        break;
                    default:
                        defaultCountryCode = "";
                        break;
                }
                LogUtils.INSTANCE.specialLog("CustomerServiceManger", "checkCustomerServiceUrl:%s", defaultCountryCode);
                Intrinsics.checkNotNullExpressionValue(defaultCountryCode, "also(...)");
            }

            SupportReq.Builder builder = new SupportReq.Builder().setAppCode(PackageUtils.appCode);
            String appKey;
            // Same three conditions as the URL choice, so the URL and the key come from the same
            // environment. Unlike optString, getString throws when the key is missing.
            if (!DeviceUtil2.getConfigMap().isEmpty() && FlagUtils.isDebuggable() && isTestEnv) {
                appKey = getConfig().getString(CUSTOMER_SERVICE_APPKEY_TEST);
            } else {
                // Outside staging, the key comes from ImageLoader3.pickRandomImage with three
                // asset paths.
                appKey = ImageLoader3.pickRandomImage(
                        AppContextHolder2.getAppContext(),
                        "img/ac1.png", "img/ac2.png", "img/ac3.png");
            }

            // The app key itself is never written to the log.
            LogUtils.INSTANCE.specialLog("CustomerServiceManger", "checkCustomerServiceUrl:%s", appKey == null ? "null" : "***");
            Intrinsics.checkNotNull(appKey);

            SupportReq.Builder builder1 = builder.setAppKey(appKey)
                    .setCountryCode(AreaControl.countryCode)
                    .setLanguageCode(context.getString(R.string.area))
                    .setDefaultLanguageCode("en-us")
                    .setSupportServerUrl(defaultCountryCode);

            // getExternalFilesDir returns null when shared storage is unavailable; the log path
            // then stays empty.
            File externalFilesDir = context.getExternalFilesDir("log");
            if (externalFilesDir != null) {
                String absolutePath = externalFilesDir.getAbsolutePath();
                if (absolutePath != null) {
                    logpath = absolutePath;
                }
            }

            SupportReq build = builder1.setLogPath(logpath).build();
            Intrinsics.checkNotNullExpressionValue(build, "build(...)");

            // Called last, after every builder field is set, with the application context rather
            // than the passed context.
            SupportSDK.init(build, AppContextHolder2.getAppContext());
        } catch (Throwable thrown) {
            // Writing throw here lets the compiler treat this path as ending; rethrow itself
            // always throws.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions on without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
