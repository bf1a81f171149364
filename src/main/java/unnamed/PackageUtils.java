/*
 * Static helpers that query installed packages through one lazily fetched PackageManager and that
 * open other apps' screens. Most lookups catch failures, log them through LogUtils and fall back
 * to null, an empty string, false, zero or the caller's default, so callers get a value instead of
 * an exception. getOemName chains getAppLabel, whitelist and device checks, then activity
 * meta-data. getAppIcon builds on queryLauncherActivities, canLaunchWithMeta builds on
 * isLaunchable, and isVersionOutdated builds on getVersionCode. openProtocolSettings keeps the
 * only mutable state, the last launch time, to drop rapid repeats.
 */
package unnamed;

import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.UserHandle;

import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public abstract class PackageUtils {
    /**
     * Elapsed-realtime of the last settings launch, read and written only by openProtocolSettings.
     * 0 means no launch yet, so the first call passes the 800 ms gate unless the device booted
     * under 800 ms ago.
     */
    public static long lastSettingsLaunchTime = 0;
    /**
     * Built from UiConfigProvider(6) on the first getPackageManager call, then reused by the
     * package queries.
     */
    public static final Lazy packageManager = LazyKt.lazy(new UiConfigProvider(6));
    /**
     * Packages for which getOemName returns the plain app label on mode-1 devices, checked before
     * the oem_name meta-data.
     */
    public static final ArrayList whitelistPackages = CollectionsKt.arrayListOf(new String[]{"com.hihonor.youku.video", "com.hihonor.cloudmusic", "com.hihonor.dz.reader", "com.hihonor.gamecenter"});

    /**
     * Prefers the icon of the first MAIN/LAUNCHER activity and falls back to the application icon
     * when the package has none. Returns null for an empty name or when either lookup throws.
     */
    public static final Drawable getAppIcon(String packageName) {
        if (packageName == null || packageName.length() == 0) {
            return null;
        }
        try {
            List iResolveInfos = queryLauncherActivities(packageName);
            Collection collection = iResolveInfos;
            return (collection == null || collection.isEmpty())
                    ? getPackageManager().getApplicationIcon(packageName)
                    : ((ResolveInfo) iResolveInfos.iterator().next()).loadIcon(getPackageManager());
        } catch (Throwable e) {
            LogUtils.INSTANCE.e("PackageUtil", StringFormat.concat("getAppIcon Exception ", e));
            return null;
        }
    }

    /**
     * Returns the application label as a string. Gives "" for an empty name or an unknown package,
     * since the NameNotFoundException is caught.
     */
    public static final String getAppLabel(String packageName) {
        if (packageName == null || packageName.length() == 0) {
            return "";
        }
        try {
            return getPackageManager().getApplicationInfo(packageName, 0).loadLabel(getPackageManager()).toString();
        } catch (Throwable e) {
            LogUtils.INSTANCE.e("PackageUtil", e);
            return "";
        }
    }

    /**
     * Reads key from the package's application meta-data with the Bundle getter that matches
     * defaultValue's boxed type, so defaultValue doubles as the missing-key value. For example,
     * Integer 0 calls getInt(key, 0) and yields 0 when the key is absent. Any other type, null
     * included, returns defaultValue unchanged.
     */
    public static final Object getMetaData(Object defaultValue, String packageName, String key) {
        if (packageName == null || packageName.length() == 0) {
            return defaultValue;
        }
        try {
            // Without GET_META_DATA metaData is null.
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
            Bundle bundle = applicationInfo.metaData;
            if (bundle == null) {
                return defaultValue;
            }
            Object result;
            if (defaultValue instanceof Integer) {
                result = Integer.valueOf(bundle.getInt(key, ((Number) defaultValue).intValue()));
            } else if (defaultValue instanceof String) {
                result = bundle.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                result = Boolean.valueOf(bundle.getBoolean(key, ((Boolean) defaultValue).booleanValue()));
            } else if (defaultValue instanceof Long) {
                result = Long.valueOf(bundle.getLong(key, ((Number) defaultValue).longValue()));
            } else if (defaultValue instanceof Float) {
                result = Float.valueOf(bundle.getFloat(key, ((Number) defaultValue).floatValue()));
            } else if (defaultValue instanceof Double) {
                result = Double.valueOf(bundle.getDouble(key, ((Number) defaultValue).doubleValue()));
            } else {
                result = defaultValue;
            }
            LogUtils logUtils = LogUtils.INSTANCE;
            Objects.toString(result);
            return result != null ? result : defaultValue;
        } catch (Throwable e) {
            Throwable failure = ResultValue.exceptionOrNull(ResultKt.createFailure(e));
            if (failure != null) {
                LogUtils.INSTANCE.e("PackageUtil", "get " + packageName + " metadata " + key + " failed: " + failure.getMessage());
            }
            return defaultValue;
        }
    }

    /**
     * Picks the display name for a package. It uses the plain app label when no launch activity is
     * found, for whitelisted or key-prefixed packages on mode-1 devices, and on other devices for
     * the package equal to getRomVersion while the app market is a system app. Otherwise it uses
     * the string resource named by the launch activity's oem_name meta-data, then that activity's
     * own label.
     */
    public static final String getOemName(String packageName) {
        ActivityInfo activityInfo;
        Intrinsics.checkNotNullParameter(packageName, "pkgName");
        LogUtils.INSTANCE.i("PackageUtil", "getOemNameFromAppRes");
        try {
            Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(packageName);
            // No launch intent or no component leaves activityInfo null, which sends the call to
            // getAppLabel below.
            ComponentName component = launchIntentForPackage != null ? launchIntentForPackage.getComponent() : null;
            activityInfo = component != null ? getPackageManager().getActivityInfo(component, 128) : null;
        } catch (Throwable e) {
            LogUtils.INSTANCE.e(e);
            activityInfo = null;
        }
        if (activityInfo == null) {
            return getAppLabel(packageName);
        }
        if (DeviceUtil2.getDeviceMode() == 1) {
            LogUtils.INSTANCE.i("PackageUtil", "new device");
            // The prefix match is case-sensitive, and the prefix is "com." plus
            // LazyKeys.getFirstKey().
            if (whitelistPackages.contains(packageName) || StringsKt.startsWith(packageName, "com." + LazyKeys.getFirstKey(), false)) {
                return getAppLabel(packageName);
            }
        } else {
            LogUtils.INSTANCE.i("PackageUtil", "old device");
            if (Intrinsics.areEqual(packageName, DeviceUtil2.getRomVersion())) {
                PackageInfo packageInfo = null;
                try {
                    // API 33 and later use the PackageInfoFlags overload; older releases use the
                    // int-flags one.
                    packageInfo = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? getPackageManager().getPackageInfo("com.hihonor.appmarket", PackageManager.PackageInfoFlags.of(0)) : getPackageManager().getPackageInfo("com.hihonor.appmarket", 0);
                } catch (Throwable e) {
                    LogUtils.INSTANCE.e(e);
                }
                if (packageInfo != null) {
                    // The app counts as a system app when the FLAG_SYSTEM bit is set. A missing
                    // app market package leaves packageInfo null and falls through to the
                    // meta-data path.
                    boolean isSystemApp = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0;
                    LogUtils.INSTANCE.i("PackageUtil", "isSysApp " + isSystemApp + " com.hihonor.appmarket");
                    if (isSystemApp) {
                        return getAppLabel(packageName);
                    }
                }
            }
        }
        Bundle bundle = activityInfo.metaData;
        // getInt yields 0 for a missing key, and a missing meta-data Bundle also gives 0; either
        // way 0 skips the resource lookup below.
        int oemNameRes = bundle != null ? bundle.getInt("oem_name") : 0;
        String string = null;
        if (oemNameRes > 0) {
            try {
                string = getPackageManager().getResourcesForApplication(activityInfo.applicationInfo).getString(oemNameRes);
            } catch (Throwable e) {
                LogUtils.INSTANCE.e("PackageUtil", StringFormat.concat("getOemNameFromAppRes Exception ", e));
            }
        }
        // An empty or unresolved oem_name string falls back to the activity label; "" is returned
        // only if that label is null too.
        if (string == null || string.length() == 0) {
            string = activityInfo.loadLabel(getPackageManager()).toString();
        }
        return string == null ? "" : string;
    }

    public static final PackageManager getPackageManager() {
        return (PackageManager) packageManager.getValue();
    }

    /**
     * Returns 0 for an empty or unknown package, which isVersionOutdated treats as outdated.
     */
    public static final int getVersionCode(String packageName) {
        PackageInfo packageInfo;
        if (packageName != null && packageName.length() != 0) {
            try {
                packageInfo = getPackageManager().getPackageInfo(packageName, 0);
            } catch (Throwable e) {
                LogUtils.INSTANCE.e("PackageUtil", e.toString());
                packageInfo = null;
            }
            if (packageInfo != null) {
                // The int cast keeps the low 32 bits of the long code, that is, versionCode
                // without versionCodeMajor.
                return (int) packageInfo.getLongVersionCode();
            }
        }
        return 0;
    }

    public static final boolean isLaunchable(String packageName) {
        if (packageName == null || packageName.length() == 0) {
            return false;
        }
        try {
            return getPackageManager().getLaunchIntentForPackage(packageName) != null;
        } catch (Throwable e) {
            LogUtils.INSTANCE.e("PackageUtil", StringFormat.concat("getOemNameFromAppRes Exception ", e));
            return false;
        }
    }

    /**
     * Returns the MAIN/LAUNCHER activities of one package. It catches nothing, so PackageManager
     * errors reach the caller; getAppIcon catches them.
     */
    public static final List queryLauncherActivities(String packageName) {
        if (packageName == null || packageName.length() == 0) {
            return null;
        }
        Intent intent = new Intent();
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setAction("android.intent.action.MAIN");
        intent.setPackage(packageName);
        return getPackageManager().queryIntentActivities(intent, 0);
    }

    /**
     * True when a launch intent exists. Otherwise true only if some activity carries an
     * HONOR_LAUNCHER meta-data key. An unknown package throws NameNotFoundException, which is
     * logged, giving false.
     */
    public static final boolean canLaunchWithMeta(String packageName) {
        if (isLaunchable(packageName)) {
            return true;
        }
        try {
            if (packageName == null || packageName.length() == 0) {
                return false;
            }
            // Activities and their metadata are filled in.
            ActivityInfo[] activities = getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA).activities;
            if (activities != null) {
                for (ActivityInfo activityInfo : activities) {
                    Bundle bundle = activityInfo.metaData;
                    if (bundle != null && bundle.containsKey("HONOR_LAUNCHER")) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.INSTANCE.e("PackageUtil", "isAppCanLaunchWithMeta", e);
        }
        return false;
    }

    /**
     * packageName must be non-null, since length() is called before the try. An empty name or
     * unknown package gives false; otherwise the result is the application's enabled flag.
     */
    public static final boolean isAppEnabled(String packageName) {
        if (packageName.length() == 0) {
            return false;
        }
        try {
            return getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static final boolean isPackageInstalled(String packageName) {
        if (packageName == null || packageName.length() == 0) {
            return false;
        }
        try {
            // An unknown package throws NameNotFoundException rather than returning null, so the
            // catch is what produces false.
            return getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * The value under key in the package's application meta-data (read with GET_META_DATA plus the
     * given flags), or null when the package, its meta-data or the key is absent.
     */
    public static final Object getMetaDataValue(int flags, String packageName, String key) {
        try {
            Bundle metaData = getPackageManager()
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA | flags).metaData;
            return metaData != null ? metaData.get(key) : null;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * True when the package is missing (code 0) or below minVersion. For example, minVersion 5
     * with installed code 3 gives true, code 5 gives false, and a null minVersion flags only a
     * missing package.
     */
    public static final boolean isVersionOutdated(Integer minVersion, String packageName) {
        int versionCode = getVersionCode(packageName);
        return versionCode <= 0 || versionCode < (minVersion != null ? minVersion.intValue() : 0);
    }

    /**
     * Finds the first "user=<digits>" in userInfo (for example "user=10" gives id 10), turns it
     * into a UserHandle through DeviceHelperDelegate, and asks LauncherApps whether packageName is
     * enabled for that user. No match, a null handle, or a service that isn't LauncherApps gives
     * false.
     */
    public static final boolean isPackageEnabledForUser(String packageName, String userInfo) {
        UserHandle userHandle;
        if (packageName == null || userInfo == null) {
            return false;
        }
        try {
            Object systemService = AppContextHolder2.getAppContext().getSystemService("launcherapps");
            MatchResult matchResult = new Regex("user=(\\d+)").find(userInfo, 0);
            userHandle = null;
            if (matchResult != null) {
                try {
                    MatchGroupCollection groups = matchResult.getGroups();
                    if (groups.size() >= 2) {
                        MatchGroup group = groups.get(1);
                        if (group != null) {
                            String userId = group.getValue();
                            // toIntOrNull rejects digit runs too large for an int, such as
                            // "user=99999999999". That leaves userHandle null instead of letting
                            // parseInt throw.
                            if (userId != null && StringsKt.toIntOrNull(userId) != null) {
                                userHandle = DeviceHelperDelegate.instance.delegate.getUserHandle(Integer.parseInt(userId));
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtils.INSTANCE.e("PackageUtil", e);
                    return false;
                }
            }
            if (userHandle == null || !(systemService instanceof LauncherApps)) {
                return false;
            }
            return ((LauncherApps) systemService).isPackageEnabled(packageName, userHandle);
        } catch (Exception e) {
            LogUtils.INSTANCE.e("PackageUtil", e);
            return false;
        }
    }

    /**
     * Opens the settings agreement dialog unless the last launch was under 800 ms ago. For
     * example, a second call 500 ms after the first returns without launching or running
     * switchLambda.
     */
    public static final void openProtocolSettings(Context context, Function0 switchLambda) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (SystemClock.elapsedRealtime() - lastSettingsLaunchTime < 800) {
            return;
        }
        lastSettingsLaunchTime = SystemClock.elapsedRealtime();
        Intent intent = new Intent();
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.superdevice.AgreeProtocolDialogActivity"));
        ActivityLauncher activityLauncher = ActivityLauncher.instance;
        // When findActivity finds an enclosing Activity, it replaces context for the launch.
        Activity activity = ActivityUtils.findActivity(context);
        if (activity != null) {
            context = activity;
        }
        ActivityLauncher.launch(activityLauncher, intent, context, 1010102, 0, 0, false, false, null, null, null, 1016);
        // switchLambda runs after launch is called, on every call that passes the 800 ms gate.
        switchLambda.invoke();
    }

    /**
     * Launches the first declared activity that carries HONOR_LAUNCHER meta-data and returns true.
     * Returns false when no activity has it or the package lookup throws.
     */
    public static final boolean openAppWithoutLauncher(Context context, String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        try {
            // Activities plus metadata are needed to find the HONOR_LAUNCHER marker.
            ActivityInfo[] activities = getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA).activities;
            if (activities != null) {
                for (ActivityInfo activityInfo : activities) {
                    Bundle bundle = activityInfo.metaData;
                    if (bundle != null && bundle.containsKey("HONOR_LAUNCHER")) {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(packageName, activityInfo.name));
                        // FLAG_ACTIVITY_NEW_TASK is required when context may not be an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ActivityLauncher.launch(ActivityLauncher.instance, intent, context, 0, 0, 0, false, false, null, null, null, 1020);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.INSTANCE.e("PackageUtil", "openNoLaunchApp", e);
        }
        return false;
    }

    public static final int VERSION_CODE = 100003303;
    public static final String VERSION_NAME = "10.0.3.303";
    public static final String SEARCH_PACKAGE = "com.hihonor.search";
    /** The app code the support (customer service) SDK is opened with: this app's own package. */
    public static final String appCode = SEARCH_PACKAGE;
}
