// Stand-in for the device maker's uikit HwKeyEventDetector, which no registry serves: the key-event detector; it hands Tab / Ctrl+Tab presses to the listeners a widget sets.
package com.hihonor.uikit.hwunifiedinteract.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

public class HwKeyEventDetector {
    private final Context context;

    public HwKeyEventDetector(Context context) {
        this.context = context;
    }

    public interface OnNextTabEventListener {
        boolean onNextTab(int action, KeyEvent event);
    }

    public interface OnGlobalNextTabEventListener {
        boolean onGlobalNextTab(int action, KeyEvent event);
    }

    private OnNextTabEventListener onNextTabListener;
    private OnGlobalNextTabEventListener onGlobalNextTabListener;

    public void setOnNextTabListener(OnNextTabEventListener listener) {
        this.onNextTabListener = listener;
    }

    public void setOnGlobalNextTabListener(View view, OnGlobalNextTabEventListener listener) {
        this.onGlobalNextTabListener = listener;
    }

    /** A view's unhandled key event, handed to the detector; returns whether it was consumed. */
    public static boolean a(HwKeyEventDetector detector, View view, KeyEvent event) {
        return detector.onKeyEvent(event.getKeyCode(), event);
    }

    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_TAB) {
            return false;
        }
        if (event.isCtrlPressed() && onGlobalNextTabListener != null) {
            return onGlobalNextTabListener.onGlobalNextTab(event.getAction(), event);
        }
        return onNextTabListener != null && onNextTabListener.onNextTab(event.getAction(), event);
    }
}
