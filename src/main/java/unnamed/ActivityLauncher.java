/*
 * Starts activities for the search UI and finds out which package started a given activity. Every
 * start except the direct one in startActivityForLauncher goes through startActivityWithCallbacks.
 * Its int mask swaps chosen arguments for defaults. It then may close the keyboard, starts the
 * intent, may apply a transition, and reports success or the caught Throwable.
 * startActivityForLauncher unpacks a nested intent URI and either starts the app directly or sends
 * it through the launcher's search-click activity, with the package's launch intent as the
 * fallback. Caller lookup tries the Activity's private referrer first, then getCallingPackage.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.hwcolumnsystem.widget.HwDisplaySizeUtil;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityLauncher {

    /**
     * Singleton that the static start helpers pass as the launcher argument; instance refers to
     * the same object.
     */
    public static final ActivityLauncher INSTANCE = new ActivityLauncher();

    public static final ActivityLauncher instance = INSTANCE;

    /**
     * Packages that startActivityForLauncher starts directly, bypassing the launcher. This happens
     * only when the item type is not "7" and the user extra is 0, matched against the package of
     * the nested intent's component.
     */
    public static final List specialPackages =
            Arrays.asList(
                    new String[] {
                        "com.ss.android.article.news",
                        "com.tencent.mm",
                        "com.ss.android.article.lite",
                        "com.whatsapp",
                        "com.taobao.taobao",
                        "com.hihonor.camera"
                    });

    public static int launchCount;

    /**
     * The launcher's search gesture: the longest distance moved in the current gesture (reset by an
     * animated move), and whether a launcher callback is registered with the gesture service ("0"
     * once one registers, "-1" when the service is gone).
     */
    public static int maxDistance;

    public static String registerState = "-1";

    /**
     * Set to true by startActivityWithCallbacks and startActivityForLauncher whenever they
     * override the pending transition on an Activity; no method in this class clears it.
     */
    public static boolean launchedWithTransition;

    public static String pendingItemType = "-1";

    /**
     * Reads the single character after "itemType=", defaulting to "0" when the string is null or
     * lacks the key. Only one character is read, so "itemType=12;" gives "1". The value is taken
     * only when at least one more character follows it; otherwise "0" stays. Any exception is
     * logged and the default is kept.
     */
    public static String getItemType(String intentStr) {
        String itemType = "0";
        if (intentStr == null) {
            return itemType;
        }
        try {
            if (StringsKt.contains(intentStr, "itemType=", false)) {
                // Adding 9, the length of "itemType=", moves index to the value's first character,
                // e.g. "a;itemType=7;" gives 11.
                int index = StringsKt.indexOf(intentStr, "itemType=", 0, false) + 9;
                if (intentStr.length() > index + 1) {
                    String temp = intentStr.substring(index, index + 1);
                    Intrinsics.checkNotNullExpressionValue(temp, "substring(...)");
                    itemType = temp;
                    LogUtils logUtils = LogUtils.INSTANCE;
                }
            }
        } catch (Exception e) {
            LogUtils.INSTANCE.e("AndroidUtil", e);
        }
        return itemType;
    }

    /**
     * Returns the referrer from getReferrer when it is non-empty, else getCallingPackage.
     * getCallingPackage is null unless the activity was started for a result, and null becomes "".
     * Never returns null: any Throwable is logged and gives "".
     */
    public static String getCallingPackageName(Activity activity) {
        if (activity == null) {
            return "";
        }
        String s;
        try {
            String callerPackName = getReferrer(activity);
            if (TextUtils.isEmpty(callerPackName)) {
                callerPackName = activity.getCallingPackage();
                if (callerPackName == null) {
                    callerPackName = "";
                }
            }
            s = callerPackName;
        } catch (Throwable th) {
            LogUtils.INSTANCE.e("AndroidUtil", th);
            s = "";
        }

        return s;
    }

    /**
     * Opens wireless settings with the settings UI theme extra set to true (the device delegate
     * supplies the extra's name); a null context starts nothing.
     */
    public static void openWirelessSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_WIRELESS_SETTINGS);
        intent.putExtra(
                DeviceHelperDelegate.INSTANCE
                        .delegate
                        .settingUiThemeExtraName(),
                true);
        if (context != null) {
            // Mask 1020 sets every bit from 4 to 512, so each optional argument takes its default.
            // That means request code -1 (plain startActivity), the delegate's wallpaper-close
            // animations, transition override and keyboard hiding on, and no options or callbacks.
            startActivityWithCallbacks(
                    INSTANCE, intent, context, 0, 0, 0, false, false, null, null, null, 1020);
        }
    }

    /**
     * Opens the system's internet connectivity panel, the offline notice's network diagnosis (the
     * web tab's notice type 0); started like openWirelessSettings, every option at its default.
     */
    public static void openNetworkDiagnosis(Context context) {
        Intent intent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
        if (context != null) {
            startActivityWithCallbacks(
                    INSTANCE, intent, context, 0, 0, 0, false, false, null, null, null, 1020);
        }
    }

    /**
     * Reads Activity's private mReferrer field by reflection and returns its string form. Any
     * failure gives "" after logging, including a missing or inaccessible field or a null value,
     * whose toString throws.
     */
    public static String getReferrer(Activity activity) {
        try {
            Field mReferrer = Activity.class.getDeclaredField("mReferrer");
            mReferrer.setAccessible(true);
            return mReferrer.get(activity).toString();
        } catch (Throwable th) {
            if (ResultValue.exceptionOrNull(ResultKt.createFailure(th)) != null) {
                LogUtils.INSTANCE.i("AndroidUtil", "get caller error");
            }
            return "";
        }
    }

    public static boolean hasDisplaySafeInsets() {
        Rect rect = HwDisplaySizeUtil.getDisplaySafeInsets();
        return ViewUtils2.isPortrait() && rect.left > 0
                || rect.right > 0;
    }

    /**
     * Same as startActivityWithCallbacks; the form most callers use.
     */
    public static void launch(
            ActivityLauncher launcher, Intent intent, Context context, int requestCode,
            int enterAnimRes, int exitAnimRes, boolean overridePendingTransition,
            boolean hideSoftInput, Bundle options, Function0 onSuccess,
            Function1 onError, int i) {
        startActivityWithCallbacks(launcher, intent, context, requestCode, enterAnimRes, exitAnimRes,
                overridePendingTransition, hideSoftInput, options, onSuccess, onError, i);
    }

    /**
     * Starts intent with the given enter and exit animations, hiding the soft keyboard first.
     */
    public static void launch(Intent intent, Context context, int enterAnimRes, int exitAnimRes) {
        // Mask 4 leaves the request code at its default, so startActivity is used.
        startActivityWithCallbacks(INSTANCE, intent, context, 0, enterAnimRes, exitAnimRes, true, true, null, null, null, 4);
    }

    /**
     * The user id an intent URI names ("user=N", up to the next ';' or '&'), or "" when it names
     * none; the recommend area stores only user 0 launches in the history.
     */
    public static String getUserId(String intentUri) {
        if (intentUri == null) {
            return "";
        }
        // Example: for "#Intent;component=a/b;user=10;end", start lands after "user=" and the loop
        // stops at the next ';', giving "10"; with no terminator the rest of the string is taken.
        int start = intentUri.indexOf("user=");
        if (start < 0) {
            return "";
        }
        start += "user=".length();
        int end = start;
        while (end < intentUri.length() && intentUri.charAt(end) != ';' && intentUri.charAt(end) != '&') {
            end++;
        }
        return intentUri.substring(start, end);
    }

    /**
     * Starts intent with options and no transition override.
     */
    public static void startActivity(Intent intent, Context context, Bundle options) {
        // Mask 4 only resets requestCode to -1, so options reach context.startActivity; the zero
        // animations and false flags leave the transition and keyboard alone.
        startActivityWithCallbacks(INSTANCE, intent, context, 0, 0, 0, false, false, options, null, null, 4);
    }

    /**
     * Starts the activity an intent URI names (LaunchAppCoroutine opens a banner's app this way);
     * a malformed URI starts nothing and is logged.
     */
    public final void launchUri(Context context, String uri) {
        try {
            startActivity(Intent.parseUri(uri, 0), context, null);
        } catch (Exception e) {
            LogUtils.INSTANCE.e("AndroidUtil", e);
        }
    }

    /**
     * The package that started activity (see getCallingPackageName).
     */
    public static String getLaunchSource(Activity activity) {
        return getCallingPackageName(activity);
    }

    /**
     * The mask is applied first, so an explicit argument only counts where its bit is clear. The
     * null checks on intent and context run before the try, so a null there throws to the caller
     * instead of reaching onError. After that, any Throwable skips the remaining steps and goes to
     * onError, then to the log.
     */
    public static void startActivityWithCallbacks(
            ActivityLauncher launcher, Intent intent, Context context, int requestCode,
            int enterAnimRes, int exitAnimRes, boolean overridePendingTransition,
            boolean hideSoftInput, Bundle options, Function0 onSuccess,
            Function1 onError, int i) {
        // Each set bit in the mask replaces the matching argument with its default.
        if ((i & 4) != 0) {
            // Request code -1 selects context.startActivity below; any other code needs context to
            // be an Activity.
            requestCode = -1;
        }
        if ((i & 8) != 0) {
            // Example: mask 1020 includes 8 and 16, so both animations come from the device
            // delegate's wallpaper-close pair.
            enterAnimRes = DeviceHelperDelegate.INSTANCE.delegate.getWallPaperCloseEnter();
        }
        if ((i & 16) != 0) {
            exitAnimRes = DeviceHelperDelegate.INSTANCE.delegate.getWallpaperCloseExit();
        }
        if ((i & 32) != 0) {
            overridePendingTransition = true;
        }
        if ((i & 64) != 0) {
            hideSoftInput = true;
        }
        if ((i & 128) != 0) {
            options = null;
        }
        if ((i & 256) != 0) {
            onSuccess = null;
        }
        if ((i & 512) != 0) {
            onError = null;
        }
        Intrinsics.checkNotNullParameter(intent, "intent");
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            if (hideSoftInput) {
                AppSearchHelper.closeKeyboard(context, new ImeCloseParam("hideJumpAppSoft"));
            }
            // With a request code, context is cast to Activity, and a non-Activity context throws
            // ClassCastException, which reaches onError. options are passed only on the
            // startActivity path.
            if (requestCode == -1) {
                context.startActivity(intent, options);
            } else {
                ((Activity) context).startActivityForResult(intent, requestCode);
            }
            // The override needs an Activity; for any other context the animations are ignored and
            // launchedWithTransition is left as it was.
            if (context instanceof Activity && overridePendingTransition) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                launchedWithTransition = true;
            }
            // onSuccess runs only after the start and the transition step completed without
            // throwing.
            if (onSuccess != null) {
                onSuccess.invoke();
            }
        } catch (Throwable th) {
            // onError receives the Throwable before it is logged; a throw from onSuccess itself
            // also lands here.
            if (onError != null) {
                onError.invoke(th);
            }
            LogUtils.INSTANCE.e("AndroidUtil", th);
        }
    }

    /**
     * intentValue is an intent URI. Its "intent" string extra holds a second URI, the app's real
     * intent, and its "user" int extra (default 0) selects the user. A listed package for user 0
     * starts directly. Everything else goes through the launcher's search-click action when the
     * real intent resolves, else through the package's launch intent. Any exception while parsing
     * or starting is logged and ends the call.
     */
    public final void startActivityForLauncher(Context context, String intentValue) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            String targetPackageName;
            // Request for the launcher: it carries the whole original URI as the shortcut-intent
            // extra and is started only on the launcher path.
            Intent intent = new Intent("com.hihonor.android.launcher.SEARCH_APPS_CLICK");
            // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.hihonor.android.launcher");
            intent.putExtra("android.intent.extra.shortcut.INTENT", intentValue);
            intent.putExtra("use_transition_animation", false);
            Intent targetIntent = Intent.parseUri(intentValue, 0);
            Intrinsics.checkNotNull(targetIntent);
            String stringExtra;
            try {
                stringExtra = targetIntent.getStringExtra("intent");
            } catch (Throwable th) {
                LogUtils.INSTANCE.e(th);
                // If reading the nested extra fails, "" is what gets parsed below.
                stringExtra = "";
            }

            Intent realAppIntent = Intent.parseUri(stringExtra, 0);
            realAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Any non-zero user value forces the launcher path, even for listed packages.
            int cloneId = targetIntent.getIntExtra("user", 0);
            String itemType = getItemType(intentValue);
            ComponentName componentName = realAppIntent.getComponent();
            String it = componentName != null ? componentName.getPackageName() : null;
            // A real intent without a component never matches. Example: a listed package with item
            // type "7" is not treated as special, so it also goes through the launcher.
            boolean isSpecialPackage = CollectionsKt.contains(specialPackages, it) && !Intrinsics.areEqual(itemType, "7");
            LogUtils.INSTANCE.specialLog("AndroidUtil", "startActivityForLauncher: enter intentValue: " + intentValue);
            if (isSpecialPackage && cloneId == 0) {
                ComponentName componentName2 = realAppIntent.getComponent();
                LogUtils.INSTANCE.i("AndroidUtil", "startActivityForLauncher: launch directly. cloneId: " + cloneId + " package: " + (componentName2 != null ? componentName2.getPackageName() : null));
                // The real intent carries its own NEW_TASK flag, which lets a non-Activity context
                // start it directly.
                context.startActivity(realAppIntent);
            } else {
                ComponentName componentName3 = realAppIntent.getComponent();
                LogUtils.INSTANCE.i("AndroidUtil", "startActivityForLauncher: launch through Launcher. package: " + (componentName3 != null ? componentName3.getPackageName() : null));
                // 65536 is PackageManager.MATCH_DEFAULT_ONLY. The launcher request is sent only if
                // the real intent resolves to an activity that accepts the default category, using
                // mask 1020 defaults.
                if (realAppIntent.resolveActivityInfo(context.getPackageManager(), 65536) != null) {
                    startActivityWithCallbacks(this, intent, context, 0, 0, 0, false, false, null, null, null, 1020);
                } else {
                    LogUtils.INSTANCE.i("AndroidUtil", "can not open through activity, launch use packageName");
                    ComponentName componentName4 = realAppIntent.getComponent();
                    if (componentName4 != null && (targetPackageName = componentName4.getPackageName()) != null) {
                        ActivityLauncher launcher = ActivityLauncher.INSTANCE;
                        try {
                            // Fallback that starts the package's launch intent if one exists; a
                            // failure here is logged and does not skip the transition step below.
                            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(targetPackageName);
                            if (launchIntent != null) {
                                startActivityWithCallbacks(launcher, launchIntent, context, 0, 0, 0, false, false, null, null, null, 1020);
                            }
                        } catch (Throwable th) {
                            LogUtils.INSTANCE.e("AndroidUtil", th);
                        }
                    }
                }
            }
            // Runs after whichever branch started the app, so the direct start also gets the
            // wallpaper-close transition. On the launcher path, startActivityWithCallbacks has
            // already applied the same pair.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(DeviceHelperDelegate.INSTANCE.delegate.getWallPaperCloseEnter(), DeviceHelperDelegate.INSTANCE.delegate.getWallpaperCloseExit());
                LogUtils.INSTANCE.i("AndroidUtil", "WindowManager_transition startActivityForLauncher: overridePendingTransition");
                launchedWithTransition = true;
            }
        } catch (Exception e) {
            LogUtils.INSTANCE.e("AndroidUtil", e);
        }
    }
}
