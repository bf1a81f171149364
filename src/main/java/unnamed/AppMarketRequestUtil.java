/*
 * Parses an app-market detail response into an update record, and builds the JSON request body
 * that asks for one. parseAppInfo reads the top-level error fields and then the data object. It
 * checks the version window through isVersionInRange, using the version code of the calling app
 * itself. buildRequestParams gathers package versions, locale and device properties, and reads
 * three of those properties once before caching them in SystemInfo static fields. Both public
 * entry points catch every Throwable, so callers always get a value back, possibly only partly
 * filled.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.hihonor.framework.network.grs.GrsApp;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppMarketRequestUtil {

    /**
     * The payload list is attached before data is inspected, so a response without data yields an
     * empty list. If the JSON itself cannot be parsed, the catch returns the holder exactly as
     * constructed.
     */
    public static MultiTypeHolder parseAppInfo(Context context, String content) {
        MultiTypeHolder result = new MultiTypeHolder(13, 0);
        try {
            JSONObject jsonObject = new JSONObject(content);
            result.unregisterListener(JsonUtils.getString(jsonObject, "errorCode"));
            result.extra = JsonUtils.getString(jsonObject, "errorMessage");
            ArrayList<UpdateRequest> infoList = new ArrayList<>();
            result.payload = infoList;
            JSONObject data = JsonUtils.getJSONObject(jsonObject, "data");
            if (data == null) {
                LogUtils.warn("AppMarketDetailRequest", "data is null");
                return result;
            }

            UpdateRequest info = new UpdateRequest();
            infoList.add(info);
            info.appName = JsonUtils.getString(data, "appName");
            info.pkgName = JsonUtils.getString(data, "packageName");
            info.versionName = JsonUtils.getString(data, "verName");
            info.iconAddr = JsonUtils.getString(data, "iconUrl");
            info.desc = JsonUtils.getString(data, "verUptDes");
            // 0L is passed as the fallback size for a missing or unreadable fileSize.
            info.apkSize = JsonUtils.getLong(data, "fileSize", 0L);
            info.pkgChannel = JsonUtils.getString(data, "pkgChannel");
            info.subChannel = JsonUtils.getString(data, "subChannel");
            info.warnForIcon = false;
            info.inAppMarket = true;
            JSONObject diffApk = JsonUtils.getJSONObject(data, "diffApk");
            // A diffApk object marks the download as a patch: downloadType becomes 1 and the patch
            // size goes into extraInfo, while apkSize keeps the full file size.
            if (diffApk != null) {
                AppPatchInfo patchInfo = new AppPatchInfo();
                info.extraInfo = patchInfo;
                info.downloadType = 1;
                patchInfo.patchSize = JsonUtils.getLong(diffApk, "fileSize", 0L);
            }

            String booleanStr = JsonUtils.getString(data, "forced");
            LogUtils.info("AppMarketDetailRequest", "forcedStr=" + booleanStr);
            // The forced string gives the first answer and is compared case-insensitively. A
            // forceUpdate key in packageStrategy overrides it below.
            boolean forced = "Y".equalsIgnoreCase(booleanStr);
            long currentVersion = 0L;
            boolean inRange = true;
            JSONObject strategy = JsonUtils.getJSONObject(data, "packageStrategy");
            if (strategy != null) {
                if (strategy.has("forceUpdate")) {
                    // The flag defaults to 1 when the int cannot be read, and only 0 counts as
                    // forced. So forced "Y" with forceUpdate 1, or with an unreadable value, ends
                    // as "N", and forceUpdate 0 ends as "Y".
                    int forceFlag = 1;
                    try {
                        if (strategy.has("forceUpdate")) {
                            forceFlag = strategy.getInt("forceUpdate");
                        }
                    } catch (Throwable error) {
                        LogUtils.warn("JsonKit", "get json int error" + error);
                    }

                    LogUtils.info("AppMarketDetailRequest", "force flag=" + forceFlag);
                    forced = forceFlag == 0;
                }
                // The version compared is that of the running app from context.getPackageName(),
                // not that of the package in the response. Without a strategy, currentVersion
                // stays 0 and inRange stays true.
                currentVersion = PackageUtils.toLongValue(PackageUtils.getVersionCode(PackageUtils.getPackageInfo(context, context.getPackageName())));
                inRange = isVersionInRange(strategy, currentVersion);
            } else {
                LogUtils.info("AppMarketDetailRequest", "package strategy is null");
            }

            info.forced = forced ? "Y" : "N";
            // versionCode is the only field this check suppresses; it stays unset when the current
            // version lies outside every target window.
            if (inRange) {
                info.versionCode = JsonUtils.getString(data, "verCode");
            } else {
                LogUtils.info("AppMarketDetailRequest", "current version not in range, " + currentVersion);
            }
        } catch (Throwable error) {
            LogUtils.error("AppMarketDetailRequest", "parse App Info error " + error);
        }

        return result;
    }

    /**
     * A missing or empty targetVersionInfos means no restriction and returns true. Otherwise the
     * version must fall inside at least one closed window [start, end]. Items that fail to parse,
     * or whose start or end is negative or absent (the fallback is -1), are skipped. For windows
     * {100,200} and {300,400}, versions 150 and 400 pass and 250 fails.
     */
    public static boolean isVersionInRange(JSONObject jsonObject, long version) {
        JSONArray array = null;

        try {
            if (jsonObject.has("targetVersionInfos")) {
                array = jsonObject.getJSONArray("targetVersionInfos");
            }
        } catch (Throwable error) {
            LogUtils.warn("JsonKit", "get json array error" + error);
        }

        if (array != null && array.length() != 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = null;
                try {
                    item = array.getJSONObject(i);
                } catch (Throwable error) {
                    LogUtils.warn("AppMarketDetailRequest", "checkIsInRange, parse Info error " + error);
                }

                if (item != null) {
                    long start = JsonUtils.getLong(item, "start", -1L);
                    long end = JsonUtils.getLong(item, "end", -1L);
                    if (start >= 0L && end >= 0L && version >= start && version <= end) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * A failure stops filling but still returns the JSON built so far. terminalInfo is attached
     * only as the last step, so it is missing from the output if anything inside it throws.
     */
    public static String buildRequestParams(Context context, String packageName) {
        JSONObject params = new JSONObject();
        try {
            long oldVercode = PackageUtils.toLongValue(PackageUtils.getVersionCode(PackageUtils.getPackageInfo(context, packageName)));
            params.put("packageName", packageName);
            params.put("oldVercode", oldVercode);
            params.put("oldIdentifier", PackageUtils.getIdentifier(context, packageName));
            JSONObject terminalInfo = new JSONObject();
            // Version and version name of the app-market package itself; the name is empty when no
            // package info is found.
            terminalInfo.put("apkVer", PackageUtils.toLongValue(PackageUtils.getVersionCode(PackageUtils.getPackageInfo(context, "com.hihonor.appmarket"))));
            PackageInfo packageInfo = PackageUtils.getPackageInfo(context, "com.hihonor.appmarket");
            terminalInfo.put("apkVerName", packageInfo == null ? "" : packageInfo.versionName);
            terminalInfo.put("country", GrsApp.getInstance().getIssueCountryCode(context));
            terminalInfo.put("htype", Build.MODEL);
            terminalInfo.put("language", LocaleUtils.getLanguage());
            terminalInfo.put("languageTag", Locale.getDefault().toLanguageTag());
            terminalInfo.put("magicVersion", Intrinsics.getMagicVersion());
            String displayId = SystemInfo.displayId;
            // displayId and userType are read from system properties only while their cached
            // static value is null, so later calls skip the read.
            if (displayId == null) {
                displayId = SystemInfo.getSystemProperty("ro.build.display.id");
                SystemInfo.displayId = displayId;
            }
            terminalInfo.put("magicSysVersion", displayId);
            terminalInfo.put("osVer", Build.VERSION.RELEASE);
            terminalInfo.put("pName", "com.hihonor.appmarket");
            // thirdApkVer repeats oldVercode, the installed version of the requested package.
            terminalInfo.put("thirdApkVer", oldVercode);
            packageInfo = PackageUtils.getPackageInfo(context, packageName);
            terminalInfo.put("thirdApkVerName", packageInfo != null ? packageInfo.versionName : "");
            terminalInfo.put("thirdPkgName", packageName);
            terminalInfo.put("timestamp", System.currentTimeMillis());
            String userType = SystemInfo.userType;
            if (userType == null) {
                userType = SystemInfo.getSystemProperty("ro.logsystem.usertype");
                SystemInfo.userType = userType;
            }
            terminalInfo.put("userType", userType);
            String vendor;
            // vendor is re-read whenever the static value is empty, trying msc.sys.vendor first
            // and ro.hw.vendor second. An empty result is stored as well, so the lookup repeats on
            // the next call.
            if (!TextUtils.isEmpty(SystemInfo.vendor)) {
                vendor = SystemInfo.vendor;
            } else {
                vendor = SystemInfo.getSystemProperty("msc.sys.vendor");
                if (TextUtils.isEmpty(vendor)) {
                    vendor = SystemInfo.getSystemProperty("ro.hw.vendor");
                }
                SystemInfo.vendor = vendor;
            }
            terminalInfo.put("telecomOper", vendor);
            terminalInfo.put("deliveryCountry", SystemInfo.getDeliveryCountry());
            terminalInfo.put("androidApiVersion", Build.VERSION.SDK_INT);
            terminalInfo.put("requestSource", 9);
            params.put("terminalInfo", terminalInfo);
        } catch (Throwable error) {
            LogUtils.warn("AppMarketDetailRequest", "create params error");
        }

        return params.toString();
    }
}
