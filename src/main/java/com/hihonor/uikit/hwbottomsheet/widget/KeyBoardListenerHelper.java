/*
 * Reports soft-keyboard height changes for an activity's window on API 30 and later. The
 * constructor holds the activity weakly, can switch the window to resize for the keyboard, and
 * installs a KeyboardInsetsListener on the decor view; setApplyWindowInsetsListener can replace
 * that listener. dispatchWindowInsets subtracts the navigation bar's bottom inset from the IME's.
 * It passes the navigation inset to the HwBottomSheet behind the insets callback, then notifies
 * the registered listener. Static accessors give other classes the listener and the callback.
 */
package com.hihonor.uikit.hwbottomsheet.widget;

import android.app.Activity;
import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.hihonor.uikit.hnlogger.widget.HnLogger;

import java.lang.ref.WeakReference;

import unnamed.InsetsCompat;
import unnamed.ResourceHub;
import unnamed.InsetsCallback;

/**
 * KeyBoardListenerHelper
 *
 * @hide
 */
public class KeyBoardListenerHelper {
    /**
     * on key board change listener
     */
    public interface OnKeyBoardChangeListener {
        /**
         * on key board change
         *
         * @param isShow is show
         * @param keyBoardHeight key board height
         */
        void onKeyBoardChange(boolean isShow, int keyBoardHeight);
    }

    private static final String TAG = "KeyBoardListenerHelper";

    /**
     * Must be set before dispatchWindowInsets reports anything.
     */
    private OnKeyBoardChangeListener keyBoardChangeListener;

    private View decorView;

    /**
     * Stays null when the constructor returns early, which makes isActivityValid return false.
     */
    private WeakReference<Activity> activityRef = null;

    /**
     * Only MODE_HIDDEN is used here, as the listener's starting state.
     */
    private static final int MODE_HIDDEN = 0;

    private static final int MODE_SHOWN = 1;

    private static final int MODE_CHANGED = 2;

    private View.OnApplyWindowInsetsListener applyInsetsListener;

    /**
     * Its target must be an HwBottomSheet, because dispatchWindowInsets casts it.
     */
    private InsetsCallback insetsCallback;

    private InsetsCallback getInsetsCallback() {
        return insetsCallback != null ? insetsCallback : null;
    }

    private OnKeyBoardChangeListener getKeyBoardChangeListener() {
        return keyBoardChangeListener != null ? keyBoardChangeListener : null;
    }

    /**
     * KeyBoardListenerHelper
     *
     * @param activity activity
     */
    public KeyBoardListenerHelper(Activity activity) {
        // Defaults: not a split window, isChild true, isAsa false.
        this(activity, false, true);
    }

    public KeyBoardListenerHelper(Activity activity, boolean isSplitWindow) {
        this(activity, isSplitWindow, true);
    }

    public KeyBoardListenerHelper(Activity activity, boolean isSplitWindow, boolean isChild) {
        this(activity, isSplitWindow, isChild, false);
    }

    /**
     * KeyBoardListenerHelper
     *
     * @param activity activity
     * @param isSplitWindow isSplitWindow
     * @param isChild isChild
     * @param isAsa isAsa
     */
    public KeyBoardListenerHelper(Activity activity, boolean isSplitWindow, boolean isChild,
            boolean isAsa) {
        // Below API 30 no listener is installed and the helper does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // 需要 API 30 及以上
            return;
        }

        // Only a child helper installs a listener.
        if (!isChild) {
            return;
        }

        if (activity == null) {
            return;
        }

        // 将Activity使用弱引用方式管理
        activityRef = new WeakReference<>(activity);
        try {
            // Split windows keep their own soft-input mode; other windows resize to fit the
            // keyboard.
            if (!isSplitWindow) {
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }

            Activity activityTemp = activityRef.get();
            if (activityTemp == null) {
                return;
            }

            if (activityTemp.getWindow() == null) {
                return;
            }

            decorView = activityTemp.getWindow().getDecorView();

            if (decorView != null) {
                KeyboardInsetsListener keyboardInsetsListener = new KeyboardInsetsListener();
                // The listener starts in the hidden state and holds this helper only weakly; isAsa
                // becomes its initialized flag.
                keyboardInsetsListener.lastKeyboardState = MODE_HIDDEN;
                keyboardInsetsListener.activityRef = new WeakReference<KeyBoardListenerHelper>(this);
                keyboardInsetsListener.initialized = isAsa;
                decorView.setOnApplyWindowInsetsListener(keyboardInsetsListener);
            } else {
                HnLogger.error(TAG, "decorView is null when set keyboard listener!");
            }
        } catch (Exception e) {
            // A failure is logged and can leave the helper partly set up.
            HnLogger.error(TAG, "KeyBoardListenerHelper error:" + e.getMessage());
        }
    }

    /**
     * dispatchWindowInsets
     *
     * @param view view
     * @param insets insets
     */
    public void dispatchWindowInsets(View view, WindowInsets insets) {
        // Nothing is reported once the activity is gone or finishing, or when no listener is set.
        if (!isActivityValid() || keyBoardChangeListener == null) {
            return;
        }

        Insets navigationInsets = InsetsCompat.getInsetsOf(WindowInsets.Type.navigationBars(),
                insets);
        Insets keyboardInsets = InsetsCompat.getInsetsOf(WindowInsets.Type.ime(),
                insets);

        if (navigationInsets == null || keyboardInsets == null) {
            return;
        }
        int navigationInsetBottom = navigationInsets.bottom;
        int maxInsetBottom = keyboardInsets.bottom;
        // Example: an IME bottom of 900 and a navigation bottom of 120 give 780, reported as
        // shown. With the keyboard hidden the IME inset is 0, so the value is -120 and is reported
        // as hidden.
        int keyboardValue = maxInsetBottom - navigationInsetBottom;
        if (insetsCallback != null) {
            // Passes the navigation bar's bottom inset on to the sheet.
            HwBottomSheet bottomSheet = (HwBottomSheet) ((ResourceHub) insetsCallback).target;
            HwBottomSheet.updateNavigationInset(bottomSheet, navigationInsetBottom);
        }
        keyBoardChangeListener.onKeyBoardChange(keyboardValue > 0, keyboardValue);
    }

    public View.OnApplyWindowInsetsListener getApplyWindowInsetsListener() {
        return applyInsetsListener != null ? applyInsetsListener : null;
    }

    public boolean isActivityValid() {
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity == null) {
                return false;
            }
            // A finishing activity counts as invalid.
            return !activity.isFinishing();
        }

        return false;
    }

    public void setApplyWindowInsetsListener(View.OnApplyWindowInsetsListener listener) {
        // Replaces the decor view's current listener, including the one the constructor installed;
        // if no decor view is known yet, the listener is only stored.
        this.applyInsetsListener = listener;
        if (decorView != null) {
            decorView.setOnApplyWindowInsetsListener(listener);
        }
    }

    public void setInsetsCallback(InsetsCallback callback) {
        this.insetsCallback = callback;
    }

    /**
     * 给activity设置监听器
     *
     * @param onKeyBoardChangeListener onKeyBoardChangeListener
     */
    public void setOnKeyBoardChangeListener(OnKeyBoardChangeListener onKeyBoardChangeListener) {
        HnLogger.info(TAG, "setOnKeyBoardChangeListener");
        this.keyBoardChangeListener = onKeyBoardChangeListener;
    }

    /**
     * Lets code holding the helper reach its private listener; a null helper throws.
     */
    public static KeyBoardListenerHelper.OnKeyBoardChangeListener getKeyBoardChangeListenerOf(
            KeyBoardListenerHelper keyBoardListenerHelper) {
        return keyBoardListenerHelper.getKeyBoardChangeListener();
    }

    public static InsetsCallback getInsetsCallbackOf(KeyBoardListenerHelper keyBoardListenerHelper) {
        return keyBoardListenerHelper.getInsetsCallback();
    }
}
