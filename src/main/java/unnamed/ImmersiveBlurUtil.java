/*
 * Decides whether the search box should ask the input method for a blurred keyboard, and applies
 * that choice to an HwEditText. updateImeBlurSupport checks the current IME and stores the answer
 * in imeBlurSupported, caching it per package and version in AppConfig. isImmersiveBlurEnabled
 * combines that flag with blurSupported and feature and device checks. setImeOptionsBlur writes
 * the resulting private IME options and restarts input. Each entry point catches throwables and
 * logs them instead of rethrowing.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.view.inputmethod.InputMethodManager;

import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import android.content.Context;

public final class ImmersiveBlurUtil {
    /**
     * Must be true for blur to be enabled; it starts false.
     */
    public static boolean blurSupported;
    /**
     * Resolved once, on first access, from the app context. A null manager is tolerated by
     * setImeOptionsBlur.
     */
    public static final Lazy inputMethodManager = LazyKt.lazy(() -> (InputMethodManager) AppContextHolder2.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE));
    public static boolean imeBlurSupported;

    public static boolean checkImeBlurSupport(String imePackageName) {
        String versionCode = String.valueOf(PackageUtils.getVersionCode(imePackageName));
        AppConfig configStore = AppConfig.store;
        // The cached entry has the form "<package><versionCode>=<supported>"
        List split = StringsKt.split((String) configStore.getValue("", "key_ime_config_v2"), new String[]{"="}, false, 0);
        boolean supported;
        // A cache hit needs exactly one "=" and a key equal to the package plus version. For
        // example, "com.x123=true" matches package com.x at version 123. A version change misses
        // and re-reads the support_blur_effect_v2 metadata, defaulting to false.
        if (split.size() == 2 && Intrinsics.areEqual(ListUtils.getItem(0, split), imePackageName + versionCode)) {
            supported = Intrinsics.areEqual(ListUtils.getItem(1, split), "true");
        } else {
            supported = (Boolean) PackageUtils.getMetaData(Boolean.FALSE, imePackageName, "support_blur_effect_v2");
        }
        LogUtils.INSTANCE.i("ImmersiveBlurUtil", "packageName:" + imePackageName + ",  value: " + split + "  " + versionCode + " " + supported);
        String value = String.valueOf(supported);
        Intrinsics.checkNotNullParameter(versionCode, "verCode");
        Intrinsics.checkNotNullParameter(value, "value");
        // The answer is written back on every call into one shared slot, so checking the other IME
        // package overwrites the cached entry.
        configStore.putValue("key_ime_config_v2", StringFormat.concat(imePackageName, versionCode, "=", value));
        return supported;
    }

    public static boolean isImmersiveBlurEnabled(boolean log) {
        boolean enabled = false;
        Object result;
        try {
            boolean blurEnabled;
            // Tablets never get immersive blur. View-blur support and IME support must also hold,
            // on top of these four checks.
            if (BlurUtil2.isBlurAvailable() && FeatureFlags2.isFeatureD() && !DeviceUtil2.isPadOrTablet() && blurSupported) {
                boolean viewBlurEnabled = BlurUtil2.viewBlurEnabled;
                if (BlurUtil2.isViewBlurSupported() && imeBlurSupported) {
                    blurEnabled = true;
                } else {
                    blurEnabled = false;
                }
            } else {
                blurEnabled = false;
            }
            if (log) {
                LogUtils logUtils = LogUtils.INSTANCE;
                boolean supported = blurSupported;
                boolean viewBlurEnabled = BlurUtil2.viewBlurEnabled;
                logUtils.i("ImmersiveBlurUtil", "isImmersiveBlurEnable: " + blurEnabled + " " + supported + " " + BlurUtil2.isViewBlurSupported() + " " + !DeviceUtil2.isPadOrTablet());
            }
            result = blurEnabled;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // Any throwable raised by the checks makes the method log the error and return false.
        Throwable error = ResultValue.exceptionOrNull(result);
        if (error == null) {
            enabled = (Boolean) result;
        } else {
            LogUtils.INSTANCE.e("ImmersiveBlurUtil", String.valueOf(error));
        }
        return enabled;
    }

    public static void setImeOptionsBlur(HwEditText hwEditText, boolean disableBlur) {
        Object unit;
        try {
            boolean isImmersiveBlurEnabled = isImmersiveBlurEnabled(true);
            // disableBlur forces blurEffect_v2=false even when blur is enabled; colorMode is
            // system in both cases.
            hwEditText.setPrivateImeOptions(isImmersiveBlurEnabled && !disableBlur ? "blurEffect_v2=true;colorMode=system"
                    : "blurEffect_v2=false;colorMode=system");
            InputMethodManager manager = (InputMethodManager) inputMethodManager.getValue();
            if (manager != null) {
                // restartInput makes the IME read the changed private options on a field that
                // already has input.
                manager.restartInput(hwEditText);
            }
            LogUtils.INSTANCE.i("ImmersiveBlurUtil", "setImeOptionsBlur: " + isImmersiveBlurEnabled);
            unit = Unit.INSTANCE;
        } catch (Throwable th) {
            unit = ResultKt.createFailure(th);
        }
        Throwable error = ResultValue.exceptionOrNull(unit);
        if (error != null) {
            LogUtils.INSTANCE.e("ImmersiveBlurUtil", error);
        }
    }

    public static void updateImeBlurSupport() {
        boolean checkImeBlurSupport = false;
        try {
            // Only these two IME packages are checked. Any other current IME, or a throwable
            // during the check, sets imeBlurSupported to false.
            if (Intrinsics.areEqual("com.baidu.input_hihonor", ImeInfo.currentIme())) {
                checkImeBlurSupport = checkImeBlurSupport("com.baidu.input_hihonor");
            } else if (Intrinsics.areEqual("com.sohu.inputmethod.sogou.honor", ImeInfo.currentIme())) {
                checkImeBlurSupport = checkImeBlurSupport("com.sohu.inputmethod.sogou.honor");
            } else {
                LogUtils.INSTANCE.i("ImmersiveBlurUtil", "otherIme:" + ImeInfo.currentIme());
            }
        } catch (Throwable th) {
            LogUtils.INSTANCE.e("ImmersiveBlurUtil", "Error checking IME blur support", th);
        }
        imeBlurSupported = checkImeBlurSupport;
    }
}
