/*
 * Builds one of many configuration, device and debug values on demand. invoke switches on the kind
 * fixed at construction, so each instance supplies a single value and recomputes it on every call.
 * Most kinds read build flags, system properties through DeviceHelperDelegate, or device lazies.
 * The override kinds return empty results on release builds, and several save property values into
 * shared preferences so a value outlives the property that set it. getConfig separately decodes
 * the stored tab fallback config.
 */
package unnamed;

import kotlin.text.StringsKt;
import com.hihonor.search.utils.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.io.CloseableKt;
import kotlin.text.Regex;

public final class ConfigProvider implements Function0 {
    /**
     * Selects the branch of invoke: values 0 to 28 have their own cases, and any other value,
     * negatives included, runs the root check in the default branch.
     */
    public final int kind;

    public ConfigProvider(int kind) {
        this.kind = kind;
    }

    /**
     * The tab fallback configs of the search config (ConfigController stores them as JSON under
     * key_tab_fallback_config); an empty config when none is stored or the text does not parse.
     */
    public static com.hihonor.search.feature.mainpage.data.remote.model.TabFallBackConfig getConfig() {
        String json = AppConfig.INSTANCE.getValue("", "key_tab_fallback_config");
        com.hihonor.search.feature.mainpage.data.remote.model.TabFallBackConfig config = null;
        // A null or empty stored value skips parsing entirely.
        if (json != null && !json.isEmpty()) {
            try {
                // Only RuntimeException is caught and logged under the ConfigProvider tag, and it
                // leads to the default config; errors propagate.
                config = MoshiHolder.fromJson(json, com.hihonor.search.feature.mainpage.data.remote.model.TabFallBackConfig.class);
            } catch (RuntimeException e) {
                LogUtils.INSTANCE.e("ConfigProvider", e);
            }
        }
        return config != null ? config : new com.hihonor.search.feature.mainpage.data.remote.model.TabFallBackConfig();
    }

    @Override
    public final Object invoke() {
        // Kind 3 returns this as the empty string on failure, kinds 19 to 24 on release builds,
        // and the default branch on exception; kinds 18 and 23 reuse it for a property value.
        String vendor = "";
        switch (this.kind) {
            case 0:
                // Each Lazy computes its value on the first getValue and reuses it afterwards, so
                // only the joining is repeated per call.
                Lazy lazyValue = DeviceUtil2.terminalBrand;
                String str = (String) lazyValue.getValue();
                Lazy lazyValue2 = DeviceUtil2.terminalModelName;
                String str2 = (String) lazyValue2.getValue();
                Lazy lazyValue3 = DeviceUtil2.osVersion;
                // Example: brand "X", model "Y" and OS version "12" give "X,Y,12"; the parts are
                // joined as they are, so a comma inside one of them is not escaped.
                return str + "," + str2 + "," + ((String) lazyValue3.getValue());
            case 1:
                return new ProcessInfoReader();
            case 2:
                // Accepts a "code" or "errorCode" key whose value, quoted or not, holds 206 as a
                // whole token among |-separated words; for example "code":"100|206" matches, while
                // "code":2060 does not because the word boundary after 206 fails.
                return new Regex("\"(code|errorCode)\"\\s*:\\s*[\"]?([\\w]*\\|)*\\b206\\b(\\|[\\w]*)*[\"]?");
            case 3:
                // The path is relative, so it resolves against the process working directory; a
                // missing or unreadable file is logged and reported, and the kind returns the
                // empty string.
                File file = new File("data/custom.bin");
                if (file.exists() && file.canRead()) {
                    // First line of the vendor file, path separators replaced by '_'
                    try {
                        FileInputStream fileInputStream = new FileInputStream(file);
                        String result;
                        try {
                            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
                            try {
                                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                                try {
                                    String readLine = bufferedReader.readLine();
                                    // An empty file makes readLine return null, so this kind
                                    // returns null rather than the empty string; with '/' as
                                    // separator, "a/b" becomes "a_b".
                                    result = readLine != null ? StringsKt.replace(readLine, File.separatorChar, '_', false) : null;
                                } catch (Throwable th) {
                                    // closeFinally closes the resource and attaches any close
                                    // failure to th as suppressed before the rethrow, so the
                                    // nested blocks close the reader, the InputStreamReader and
                                    // the stream, in that order.
                                    CloseableKt.closeFinally(bufferedReader, th);
                                    throw th;
                                }
                                CloseableKt.closeFinally(bufferedReader, null);
                            } catch (Throwable th2) {
                                CloseableKt.closeFinally(inputStreamReader, th2);
                                throw th2;
                            }
                            CloseableKt.closeFinally(inputStreamReader, null);
                        } catch (Throwable th3) {
                            CloseableKt.closeFinally(fileInputStream, th3);
                            throw th3;
                        }
                        CloseableKt.closeFinally(fileInputStream, null);
                        return result;
                    } catch (Throwable th4) {
                        // Any Throwable from opening or reading lands here, Errors included: a
                        // tracker event carries err_type "29" and the message, the log line is the
                        // same for every cause, and the method falls through to return the empty
                        // string.
                        Tracker2 tracker = Tracking.tracker;
                        LinkedHashMap linkedHashMap = MapsKt.linkedMapOf(new Pair[]{new Pair("err_type", "29")});
                        // String.valueOf turns a null message into the text "null" instead of
                        // failing.
                        linkedHashMap.put("error_msg", String.valueOf(th4.getMessage()));
                        tracker.report("881301176", linkedHashMap);
                        LogUtils.INSTANCE.e("OemInfoUtils", "Vendor file not found");
                    }
                } else {
                    LogUtils.INSTANCE.e("OemInfoUtils", "Vendor file not found or cannot be read");
                    // Uses the same event id and err_type as the read failure, so the two cases
                    // differ only in error_msg.
                    Tracking.tracker.report("881301176", MapsKt.mapOf(new Pair[]{new Pair("err_type", "29"), new Pair("error_msg", "Vendor file not found or cannot be read")}));
                }
                return vendor;
            case 4:
                return new DeviceInfoReader();
            case 5:
                // Always TRUE.
                return Boolean.TRUE;
            case 6:
                // A fresh mutable map on each call, so a caller that edits it affects no other
                // caller; its three keys are the same ids that kind 9 returns as a set.
                HashMap hashMap = new HashMap();
                hashMap.put("881301010029", "900000557");
                hashMap.put("881301010030", "900000556");
                hashMap.put("881301010031", "900000558");
                return hashMap;
            case 7:
                // A fresh mutable map of id-to-id pairs on each call; HashMap keeps no insertion
                // order.
                HashMap hashMap2 = new HashMap();
                hashMap2.put("881301103", "881301148");
                hashMap2.put("881301106", "881301149");
                hashMap2.put("881301117", "881301150");
                hashMap2.put("881301118", "881301151");
                hashMap2.put("881301119", "881301152");
                hashMap2.put("881301120", "881301153");
                hashMap2.put("881301121", "881301154");
                hashMap2.put("881301122", "881301155");
                hashMap2.put("881301134", "881301156");
                hashMap2.put("881301142", "881301157");
                hashMap2.put("881301167", "881301010028");
                hashMap2.put("881301130", "881301010033");
                hashMap2.put("881301173", "881301010025");
                hashMap2.put("881301010007", "881301010026");
                hashMap2.put("881301136", "881301010027");
                hashMap2.put("881301010078", "881301010080");
                hashMap2.put("881301010015", "881301010081");
                hashMap2.put("881305160001", "881305160021");
                hashMap2.put("881305170001", "881305170021");
                hashMap2.put("881305170002", "881305170022");
                hashMap2.put("881305160002", "881305160022");
                hashMap2.put("881305190001", "881305190021");
                hashMap2.put("881305190002", "881305190022");
                hashMap2.put("881305200001", "881305200021");
                hashMap2.put("881305200002", "881305200022");
                hashMap2.put("881305180001", "881305180021");
                hashMap2.put("881305180002", "881305180022");
                return hashMap2;
            case 8:
                // setOf keeps the given order when the set is iterated.
                return SetsKt.setOf(new String[]{"881301136", "881301174", "881301175", "881301178", "881301179"});
            case 9:
                return SetsKt.setOf(new String[]{"881301010029", "881301010030", "881301010031"});
            case 10:
                // Flag pattern shared by kinds 10, 11, 14 and 15: a missing flag takes the
                // default, a String is parsed, and any other value must already be the boxed type
                // or the cast fails. Boolean.parseBoolean is true only for "true", ignoring case,
                // so "yes" or "1" read as false.
                Object flag = FlagUtils.getFlag("DEBUG");
                if (flag == null) {
                    flag = Boolean.FALSE;
                }
                return flag instanceof String ? Boolean.parseBoolean((String) flag) : (Boolean) flag;
            case 11:
                Object flag2 = FlagUtils.getFlag("LOG_LEVEL_CONSOLE");
                if (flag2 == null) {
                    // Default console level is 6; a String such as "3" parses to 3, and a
                    // non-numeric String throws NumberFormatException.
                    flag2 = 6;
                }
                return flag2 instanceof String ? Integer.parseInt((String) flag2) : (Integer) flag2;
            case 12:
                // Inverse of isDebuggable.
                return Boolean.valueOf(!FlagUtils.isDebuggable());
            case 13:
                // Level 3 gives true on any build, while level 5 gives true only on a debuggable
                // build.
                return Boolean.valueOf(((Number) FlagUtils.logLevelLazy.getValue()).intValue() < 4 || FlagUtils.isDebuggable());
            case 14:
                Object flag3 = FlagUtils.getFlag("ANON_LOG");
                if (flag3 == null) {
                    // Unlike DEBUG, this flag and ENABLE_SSL below default to true when unset.
                    flag3 = Boolean.TRUE;
                }
                return flag3 instanceof String ? Boolean.parseBoolean((String) flag3) : (Boolean) flag3;
            case 15:
                Object flag4 = FlagUtils.getFlag("ENABLE_SSL");
                if (flag4 == null) {
                    flag4 = Boolean.TRUE;
                }
                return flag4 instanceof String ? Boolean.parseBoolean((String) flag4) : (Boolean) flag4;
            case 16:
                return AppContextHolder2.getApplication();
            case 17:
                Lazy lazyValue7 = DeviceUtil2.romVersionFlag;
                // Concatenates in order, so a first key "k" gives "com.k.appmarket".
                return StringFormat.concat("com.", LazyKeys.getFirstKey(), ".appmarket");
            case 18:
                Lazy lazyValue8 = DeviceUtil2.romVersionFlag;
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                // On release builds none of the overrides below are read, and the map stays empty.
                if (!FlagUtils.isReleaseBuild()) {
                    DeviceHelperDelegate deviceHelperDelegate = DeviceHelperDelegate.instance;
                    // Each of the three properties follows one rule: a non-empty property value
                    // wins and is saved under MOCK_DATA, otherwise the last saved value is used,
                    // and only a non-blank result enters the map under ROOT, AI_SEARCH or
                    // ACCOUNT_CLIENT. Clearing the property therefore does not remove a saved
                    // override.
                    String properties = deviceHelperDelegate.delegate.getProperties("search.address.root", null);
                    if (properties == null) {
                        properties = "";
                    }
                    LogUtils logUtils = LogUtils.INSTANCE;
                    linkedHashMap2.toString();
                    if (properties.length() == 0) {
                        properties = SpUtils.getString(AppContextHolder2.getAppContext(), "MOCK_DATA", "search.address.root", "");
                    } else {
                        SpUtils.putString(AppContextHolder2.getAppContext(), "MOCK_DATA", "search.address.root", properties);
                    }
                    // A value of only spaces is saved to preferences but kept out of the map.
                    if (properties.length() > 0 && !StringsKt.isBlank(properties)) {
                        linkedHashMap2.put("ROOT", properties);
                    }
                    String properties2 = deviceHelperDelegate.delegate.getProperties("search.address.aisearch", null);
                    if (properties2 == null) {
                        properties2 = "";
                    }
                    if (properties2.length() == 0) {
                        properties2 = SpUtils.getString(AppContextHolder2.getAppContext(), "MOCK_DATA", "search.address.aisearch", "");
                    } else {
                        SpUtils.putString(AppContextHolder2.getAppContext(), "MOCK_DATA", "search.address.aisearch", properties2);
                    }
                    if (properties2.length() > 0 && !StringsKt.isBlank(properties2)) {
                        linkedHashMap2.put("AI_SEARCH", properties2);
                    }
                    String properties3 = deviceHelperDelegate.delegate.getProperties("search.account.cid", null);
                    if (properties3 == null) {
                        properties3 = "";
                    }
                    vendor = properties3;
                    linkedHashMap2.toString();
                    if (vendor.length() == 0) {
                        vendor = SpUtils.getString(AppContextHolder2.getAppContext(), "MOCK_DATA", "search.account.cid", "");
                    } else {
                        SpUtils.putString(AppContextHolder2.getAppContext(), "MOCK_DATA", "search.account.cid", vendor);
                    }
                    if (vendor.length() > 0 && !StringsKt.isBlank(vendor)) {
                        linkedHashMap2.put("ACCOUNT_CLIENT", vendor);
                    }
                }
                return linkedHashMap2;
            case 19:
                Lazy lazyValue9 = DeviceUtil2.romVersionFlag;
                if (!FlagUtils.isReleaseBuild()) {
                    // Kinds 19 to 22 share this shape: on debug builds they return the trimmed
                    // property without saving it, and on release builds the empty string.
                    String properties4 = DeviceHelperDelegate.instance.delegate.getProperties("search.address.brainmap", "");
                    if (properties4 == null) {
                        properties4 = "";
                    }
                    vendor = StringsKt.trim(properties4).toString();
                    LogUtils logUtils2 = LogUtils.INSTANCE;
                }
                return vendor;
            case 20:
                Lazy lazyValue10 = DeviceUtil2.romVersionFlag;
                if (!FlagUtils.isReleaseBuild()) {
                    String properties5 = DeviceHelperDelegate.instance.delegate.getProperties("search.mock", "");
                    if (properties5 == null) {
                        properties5 = "";
                    }
                    vendor = StringsKt.trim(properties5).toString();
                    LogUtils logUtils3 = LogUtils.INSTANCE;
                }
                return vendor;
            case 21:
                Lazy lazyValue11 = DeviceUtil2.romVersionFlag;
                if (!FlagUtils.isReleaseBuild()) {
                    String properties6 = DeviceHelperDelegate.instance.delegate.getProperties("mock-logout", "");
                    if (properties6 == null) {
                        properties6 = "";
                    }
                    vendor = StringsKt.trim(properties6).toString();
                    LogUtils logUtils4 = LogUtils.INSTANCE;
                }
                return vendor;
            case 22:
                Lazy lazyValue12 = DeviceUtil2.romVersionFlag;
                if (!FlagUtils.isReleaseBuild()) {
                    String properties7 = DeviceHelperDelegate.instance.delegate.getProperties("tracker.log.format", "");
                    if (properties7 == null) {
                        properties7 = "";
                    }
                    vendor = StringsKt.trim(properties7).toString();
                    LogUtils logUtils5 = LogUtils.INSTANCE;
                }
                return vendor;
            case 23:
                Lazy lazyValue13 = DeviceUtil2.romVersionFlag;
                if (!FlagUtils.isReleaseBuild()) {
                    // Same save-or-fall-back rule as kind 18, but under MOCK_TRACK and with no
                    // trimming or blank check, so a saved value of spaces is returned as is.
                    String properties8 = DeviceHelperDelegate.instance.delegate.getProperties("search.trackEvent.address", null);
                    vendor = properties8 == null ? "" : properties8;
                    LogUtils logUtils6 = LogUtils.INSTANCE;
                    if (vendor.length() == 0) {
                        vendor = SpUtils.getString(AppContextHolder2.getAppContext(), "MOCK_TRACK", "search.trackEvent.address", "");
                    } else {
                        SpUtils.putString(AppContextHolder2.getAppContext(), "MOCK_TRACK", "search.trackEvent.address", vendor);
                    }
                }
                return vendor;
            case 24:
                Lazy lazyValue14 = DeviceUtil2.romVersionFlag;
                if (!FlagUtils.isReleaseBuild()) {
                    // The default passed here is the text "null" rather than an empty string, and
                    // the value is not trimmed.
                    String properties9 = DeviceHelperDelegate.instance.delegate.getProperties("search.ad", "null");
                    if (properties9 == null) {
                        properties9 = "";
                    }
                    vendor = properties9;
                    LogUtils logUtils7 = LogUtils.INSTANCE;
                }
                return vendor;
            case 25:
                Lazy lazyValue15 = DeviceUtil2.romVersionFlag;
                // Kinds 25 to 27 read the property on every build type and turn a null into the
                // empty string.
                String properties10 = DeviceHelperDelegate.instance.delegate.getProperties("ro.product.brand", "");
                return properties10 == null ? "" : properties10;
            case 26:
                Lazy lazyValue16 = DeviceUtil2.romVersionFlag;
                String properties11 = DeviceHelperDelegate.instance.delegate.getProperties("ro.product.first_api_level", "");
                return properties11 == null ? "" : properties11;
            case 27:
                Lazy lazyValue17 = DeviceUtil2.romVersionFlag;
                String properties12 = DeviceHelperDelegate.instance.delegate.getProperties("ro.logsystem.usertype", "");
                return properties12 == null ? "" : properties12;
            case 28:
                Lazy lazyValue18 = DeviceUtil2.romVersionFlag;
                // Returned without the null check of kinds 25 to 27, so a null from the delegate
                // reaches the caller.
                return DeviceHelperDelegate.instance.delegate.getProperties("ro.build.product", "");
            default:
                Lazy lazyValue19 = DeviceUtil2.romVersionFlag;
                // "1" when ro.secure is 0 or an su binary is present
                try {
                    // Any Exception while reading the property or probing the files is logged
                    // under DevUtil and leaves the result as the empty string, neither "0" nor
                    // "1".
                    String properties13 = DeviceHelperDelegate.instance.delegate.getProperties("ro.secure", "");
                    // The checks short-circuit: when ro.secure is "0" the su files are not probed;
                    // ro.secure "1" with /system/xbin/su present gives "1".
                    vendor = Intrinsics.areEqual("0", properties13 != null ? properties13 : "") || new File("/system/bin/su").exists() || new File("/system/xbin/su").exists() ? "1" : "0";
                } catch (Exception e) {
                    LogUtils.INSTANCE.e("DevUtil", e.getMessage());
                }
                return vendor;
        }
    }
}
