/*
 * Looks up, once at class load, reflective handles for a constructor and several blur-related
 * methods on platform extension classes, then exposes thin static wrappers that call them. The
 * three class names start from the defaults below; below Android S, each may be replaced by a
 * string constant read reflectively from a constants class before any lookup runs. A handle that
 * cannot be found stays null. Every wrapper checks its handle first and, when it is null, logs and
 * returns without acting (or returns false or null), so callers on devices without these classes
 * keep running. The instances passed to addHwFlags and setBlurStyle come from
 * getLayoutParamsExInstance.
 */
package com.hihonor.uikit.hnstackviewitempattern.widget;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwcommon.utils.HwReflectUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflection helpers for the blur features of WindowManagerEx, LayoutParamsEx and ViewEx.
 */
public class BlurReflectionUtil {
    private static final String LOG_TAG = "BlurReflectionUtil";
    /**
     * All handles below are assigned only in the static block, are null when their lookup fails,
     * and never change afterwards.
     */
    private static final Method getBlurFeatureEnabledMethod;
    private static final Method addHwFlagsMethod;
    private static final Constructor layoutParamsExConstructor;
    private static final Method setBlurStyleMethod;
    private static final Method setBlurEnabledMethod;
    private static final Method setBlurModeMethod;
    private static final Method setBlurCornerRadiusMethod;
    /**
     * These names are not final because the static block may overwrite them. Their initializers
     * appear earlier in the class text than the static block, so they run first and the defaults
     * are in place whenever no override is found.
     */
    private static String windowManagerExClassName = "com.hihonor.android.view.WindowManagerEx";
    private static String layoutParamsExClassName = "com.hihonor.android.view.WindowManagerEx$LayoutParamsEx";
    private static String viewExClassName = "com.hihonor.android.view.ViewEx";

    static {
        // On S and later the defaults are used unchanged. Below S, each name is replaced only when
        // the reflective read yields a String, so a missing constant or a null result keeps the
        // default.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            Object nameConstantWindowManagerEx = HwReflectUtil.getObject(null,
                    "CLASS_NAME_WINDOWMANAGEREX",
                    "com.hihonor.uikit.hncompatibletools.utils.NameConstants");
            if (nameConstantWindowManagerEx instanceof String) {
                windowManagerExClassName = (String) nameConstantWindowManagerEx;
            }
            Object nameConstantLayoutParamsEx = HwReflectUtil.getObject(null,
                    "CLASS_NAME_LAYOUTPARAMSEX",
                    "com.hihonor.uikit.hncompatibletools.utils.NameConstants");
            if (nameConstantLayoutParamsEx instanceof String) {
                layoutParamsExClassName = (String) nameConstantLayoutParamsEx;
            }
            Object nameConstantViewEx = HwReflectUtil.getObject(null,
                    "CLASS_NAME_VIEWEX",
                    "com.hihonor.uikit.hncompatibletools.utils.NameConstants");
            if (nameConstantViewEx instanceof String) {
                viewExClassName = (String) nameConstantViewEx;
            }
        }

        // These lookups must come after the name overrides above because they read the three name
        // fields. A class or method that is absent leaves the matching handle null.
        layoutParamsExConstructor = findLayoutParamsExConstructor();
        getBlurFeatureEnabledMethod = HwReflectUtil.getMethod("getBlurFeatureEnabled", new Class[0],
                windowManagerExClassName);
        setBlurModeMethod = HwReflectUtil.getMethod("setBlurMode", new Class[] {View.class, int.class},
                windowManagerExClassName);
        addHwFlagsMethod = HwReflectUtil.getMethod("addHwFlags", new Class[] {int.class}, layoutParamsExClassName);
        setBlurStyleMethod = HwReflectUtil.getMethod("setBlurStyle", new Class[] {int.class}, layoutParamsExClassName);
        setBlurEnabledMethod = HwReflectUtil.getMethod("setBlurEnabled", new Class[] {View.class, boolean.class},
                viewExClassName);
        setBlurCornerRadiusMethod = HwReflectUtil.getMethod("setBlurCornerRadius",
                new Class[] {View.class, int.class, int.class}, viewExClassName);
    }

    private BlurReflectionUtil() {
    }

    /**
     * Resolves the LayoutParamsEx constructor that takes a WindowManager.LayoutParams. It logs and
     * returns null when the class or that constructor does not exist, which makes
     * getLayoutParamsExInstance return null on every call.
     */
    private static Constructor findLayoutParamsExConstructor() {
        try {
            Class layoutParamsExClass = Class.forName(layoutParamsExClassName);
            return layoutParamsExClass.getConstructor(WindowManager.LayoutParams.class);
        } catch (ClassNotFoundException e) {
            HnLogger.error(LOG_TAG, "LayoutParamsEx class not found: " + layoutParamsExClassName);
        } catch (NoSuchMethodException e) {
            HnLogger.error(LOG_TAG, "LayoutParamsExClass constructor not found: " + layoutParamsExClassName);
        }
        return null;
    }

    /**
     * addHwFlags, reflects addHwFlags method of com.hihonor.android.view.WindowManagerEx$LayoutParamsEx.
     *
     * @param instance com.hihonor.android.view.WindowManagerEx$LayoutParamsEx instance
     * @param attr     hwflags
     */
    public static void addHwFlags(Object instance, int attr) {
        if (addHwFlagsMethod == null) {
            HnLogger.error(LOG_TAG, "METHOD_ADDHWFLAGS is null");
            return;
        }
        // The call is invoked on the given LayoutParamsEx instance, so instance is expected to
        // come from getLayoutParamsExInstance.
        HwReflectUtil.invokeMethod(instance, addHwFlagsMethod, new Object[] {attr});
    }

    /**
     * getBlurFeatureEnabled, reflects getBlurFeatureEnabled method of com.hihonor.android.view.WindowManagerEx.
     *
     * @return Returns true if the device supports background blur
     */
    public static boolean getBlurFeatureEnabled() {
        if (getBlurFeatureEnabledMethod == null) {
            HnLogger.error(LOG_TAG, "METHOD_GETBLURFEATUREENABLED is null");
            return false;
        }
        // No receiver or arguments are passed to this call.
        Object result = HwReflectUtil.invokeMethod(getBlurFeatureEnabledMethod);
        // A null result or any non-Boolean result counts as no support, so this returns true only
        // when the call yields Boolean true.
        return result instanceof Boolean && (boolean) result;
    }

    /**
     * getLayoutParamsExInstance, creates com.hihonor.android.view.WindowManagerEx$LayoutParamsEx
     * constructor instance according to WindowManager.LayoutParams.
     *
     * @param params WindowManager.LayoutParams instance
     * @return com.hihonor.android.view.WindowManagerEx$LayoutParamsEx instance
     */
    public static Object getLayoutParamsExInstance(WindowManager.LayoutParams params) {
        if (layoutParamsExConstructor == null) {
            HnLogger.error(LOG_TAG, "LayoutParamsEx constructor is null, create instance failed");
            return null;
        }

        // The result stays null when construction throws one of the caught exceptions, so callers
        // must null-check it just as they would for a missing constructor.
        Object layoutParamsExInstance = null;
        try {
            layoutParamsExInstance = layoutParamsExConstructor.newInstance(params);
        } catch (IllegalAccessException e) {
            HnLogger.error(LOG_TAG, "IllegalAccessException when create LayoutParamsEx instance.");
        } catch (InstantiationException e) {
            HnLogger.error(LOG_TAG, "InstantiationException when create LayoutParamsEx instance.");
        } catch (InvocationTargetException e) {
            HnLogger.error(LOG_TAG, "InvocationTargetException when create LayoutParamsEx instance.");
        }
        return layoutParamsExInstance;
    }

    /**
     * setBlurCornerRadius, sets the corner radius of the blur window.
     *
     * @param view   current visible view of the blur window
     * @param left   input in px
     * @param right  input in px
     */
    public static void setBlurCornerRadius(View view, int left, int right) {
        if (setBlurCornerRadiusMethod == null) {
            HnLogger.error(LOG_TAG, "METHOD_SETBLURCORNERRADIUS is null");
            return;
        }
        // Unlike the LayoutParamsEx wrappers, the ViewEx and WindowManagerEx calls pass null as
        // the receiver and the view as the first argument. Here left and right are forwarded
        // unchanged.
        HwReflectUtil.invokeMethod(null, setBlurCornerRadiusMethod, new Object[] {view, left, right});
    }

    /**
     * setBlurEnabled, reflects setBlurEnabled method of com.hihonor.android.view.ViewEx.
     *
     * @param view blur view
     * @param enabled Describes whether to enable blur.
     */
    public static void setBlurEnabled(View view, boolean enabled) {
        if (setBlurEnabledMethod == null) {
            HnLogger.error(LOG_TAG, "METHOD_SETBLURENABLED is null");
            return;
        }
        HwReflectUtil.invokeMethod(null, setBlurEnabledMethod, new Object[] {view, enabled});
    }

    /**
     * setBlurMode, reflects setBlurMode method of com.hihonor.android.view.WindowManagerEx.
     *
     * @param view background blur view
     * @param mode background blur mode
     */
    public static void setBlurMode(View view, int mode) {
        if (setBlurModeMethod == null) {
            HnLogger.error(LOG_TAG, "METHOD_SETBLURMODE is null");
            return;
        }
        HwReflectUtil.invokeMethod(null, setBlurModeMethod, new Object[] {view, mode});
    }

    /**
     * setBlurStyle, reflects setBlurStyle method of com.hihonor.android.view.WindowManagerEx$LayoutParamsEx.
     *
     * @param instance com.hihonor.android.view.WindowManagerEx$LayoutParamsEx instance
     * @param blurStyle Blur Effect
     */
    public static void setBlurStyle(Object instance, int blurStyle) {
        if (setBlurStyleMethod == null) {
            HnLogger.error(LOG_TAG, "METHOD_SETBLURSTYLE is null");
            return;
        }
        // The receiver is the LayoutParamsEx instance, as with addHwFlags, and blurStyle is
        // forwarded unchanged.
        HwReflectUtil.invokeMethod(instance, setBlurStyleMethod, new Object[] {blurStyle});
    }
}
