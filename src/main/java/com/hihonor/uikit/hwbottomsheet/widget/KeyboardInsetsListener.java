/*
 * Turns each window-insets pass into a keyboard show/hide report for the helper held by weak
 * reference. The keyboard height is the IME bottom inset minus the navigation-bar bottom inset.
 * The navigation-bar height is also forwarded to the sheet through the helper's insets callback.
 * lastKeyboardState remembers the last state reported so that repeats are dropped, unless
 * initialized is true.
 */
package com.hihonor.uikit.hwbottomsheet.widget;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import java.lang.ref.WeakReference;

import unnamed.InsetsCallback;
import unnamed.InsetsCompat;
import unnamed.ResourceHub;

/**
 * Reports keyboard show/hide changes derived from the window insets.
 */
public final class KeyboardInsetsListener implements View.OnApplyWindowInsetsListener {
    /**
     * Weak link to the helper. Once it is cleared, or the helper's activity is not valid, insets
     * pass through and nothing is reported.
     */
    public WeakReference activityRef;

    /**
     * 0 means nothing has been reported yet, 1 means shown and 2 means hidden.
     */
    public int lastKeyboardState;

    /**
     * When true, every insets pass reaches the listener, even if the state has not changed.
     */
    public Boolean initialized;

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        final KeyBoardListenerHelper helper = (KeyBoardListenerHelper) this.activityRef.get();
        if (helper != null && helper.isActivityValid()) {
            final KeyBoardListenerHelper.OnKeyBoardChangeListener listener = KeyBoardListenerHelper.getKeyBoardChangeListenerOf(helper);
            final InsetsCallback insetsCallback = KeyBoardListenerHelper.getInsetsCallbackOf(helper);
            if (listener == null) {
                return windowInsets;
            }

            final Insets insetsNavigation = InsetsCompat.getInsetsOf(WindowInsets.Type.navigationBars(), windowInsets);
            final Insets insetsKeyboard = InsetsCompat.getInsetsOf(WindowInsets.Type.ime(), windowInsets);
            if (insetsNavigation == null || insetsKeyboard == null) {
                return windowInsets;
            }

            final int bottomHeight = insetsNavigation.bottom;
            if (insetsCallback != null) {
                // The sheet's navigation-bar height is refreshed on every pass that gets this far,
                // even one later dropped as a repeat.
                HwBottomSheet.updateNavigationBarHeight((HwBottomSheet) ((ResourceHub) insetsCallback).target, bottomHeight);
            }
            // Example: an IME bottom of 900 with a navigation bar of 120 gives 780, so the
            // keyboard is shown. An IME bottom of 0 gives -120, which counts as hidden, and -120
            // is still the height passed on.
            final int keyboardHeight = insetsKeyboard.bottom - bottomHeight;
            final boolean isKeyboardShow = keyboardHeight > 0;
            // Unless every change is forced through, skip repeats of the last reported state
            if (!this.initialized) {
                final int lastState = this.lastKeyboardState;
                if (lastState != 0) {
                    if (isKeyboardShow && lastState == 1) {
                        return windowInsets;
                    }
                    if (!isKeyboardShow && lastState == 2) {
                        return windowInsets;
                    }
                }
            }
            this.lastKeyboardState = isKeyboardShow ? 1 : 2;
            listener.onKeyBoardChange(isKeyboardShow, keyboardHeight);
        }

        // Every path returns the insets untouched; this listener never consumes them.
        return windowInsets;
    }
}
