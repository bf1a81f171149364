/*
 * Turns on platform background blur for a view, either by adding that view to a window or by
 * updating the current window's attributes, through the reflective wrappers in BlurReflectionUtil.
 * Both paths run the same steps: check device support, wrap the LayoutParams in a LayoutParamsEx,
 * and add the blur flag and style on that wrapper. They then hand the params to the window and, on
 * the view, set the blur mode, enable blur and set a 12 px corner radius. Each path logs and
 * returns early on null input, missing support or a failed wrapper.
 */
package com.hihonor.uikit.hnstackviewitempattern.widget;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.hihonor.uikit.hnlogger.widget.HnLogger;

/**
 * HnStackViewBlurUtil.
 */
public class HnStackViewBlurUtil {
    private static final String LOG_TAG = "HnStackViewBlurUtil";

    /**
     * This value is passed as both radius arguments of setBlurCornerRadius, so both sides get 12
     * px.
     */
    private static final int CORNER_RADIUS = 12; // 12px
    private static final int BLUR_MODE = 1;
    private static final int BLUR_STYLE = 2;
    /**
     * This flag is added to the LayoutParamsEx through addHwFlags. BLUR_MODE and BLUR_STYLE are
     * forwarded unchanged to setBlurMode and setBlurStyle.
     */
    private static final int BLUR_HW_FLAG = 33554432;

    private HnStackViewBlurUtil() {
    }

    /**
     * blurAndAddViewOnWindow, implements background blurring
     * for child view on current window by parent view.
     *
     * @param context     Context
     * @param params      WindowManager.LayoutParams
     * @param parentView  blur view
     */
    public static void blurAndAddViewOnWindow(Context context, WindowManager.LayoutParams params, View parentView) {
        if (context == null || params == null || parentView == null) {
            HnLogger.error(LOG_TAG, "invalid param.");
            return;
        }

        if (!BlurReflectionUtil.getBlurFeatureEnabled()) {
            HnLogger.error(LOG_TAG, "current device not support this blur feature.");
            return;
        }
        Object layoutParamsExInstance =  BlurReflectionUtil.getLayoutParamsExInstance(params);
        if (layoutParamsExInstance == null) {
            HnLogger.error(LOG_TAG, "layoutParamsExInstance is null, blur failed!");
            return;
        }

        WindowManager windowManagerEx =(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The flag and style are set on the wrapper before addView receives params. The view-level
        // blur calls run only after the view has been added to the window.
        BlurReflectionUtil.addHwFlags(layoutParamsExInstance, BLUR_HW_FLAG);
        BlurReflectionUtil.setBlurStyle(layoutParamsExInstance, BLUR_STYLE);
        windowManagerEx.addView(parentView, params);
        BlurReflectionUtil.setBlurMode(parentView, BLUR_MODE);
        BlurReflectionUtil.setBlurEnabled(parentView, true);
        BlurReflectionUtil.setBlurCornerRadius(parentView, CORNER_RADIUS, CORNER_RADIUS);
    }

    /**
     * blurCurrentWindowView, implements background blurring for current window by current layout.
     *
     * @param window      Window
     * @param blurView    Current view to be blurred
     */
    public static void blurCurrentWindowView(Window window, View blurView) {
        if (window == null) {
            HnLogger.error(LOG_TAG,"invalid window param.");
            return;
        }

        if (!BlurReflectionUtil.getBlurFeatureEnabled()) {
            HnLogger.error(LOG_TAG,"current device not support this blur feature.");
            return;
        }
        // The same params object is wrapped, changed through the wrapper by the two calls below,
        // and then passed back to setAttributes.
        WindowManager.LayoutParams currentWindowParams = window.getAttributes();
        Object layoutParamsExInstance =  BlurReflectionUtil.getLayoutParamsExInstance(currentWindowParams);
        if (layoutParamsExInstance == null) {
            HnLogger.error(LOG_TAG,"layoutParamsExInstance is null, blur current window failed!");
            return;
        }
        BlurReflectionUtil.addHwFlags(layoutParamsExInstance, BLUR_HW_FLAG);
        BlurReflectionUtil.setBlurStyle(layoutParamsExInstance, BLUR_STYLE);
        window.setAttributes(currentWindowParams);

        // These three calls mirror the view steps of blurAndAddViewOnWindow and run after the
        // window attributes have been set.
        BlurReflectionUtil.setBlurMode(blurView, BLUR_MODE);
        BlurReflectionUtil.setBlurEnabled(blurView, true);
        BlurReflectionUtil.setBlurCornerRadius(blurView, CORNER_RADIUS, CORNER_RADIUS);
    }
}
