/*
 * Puts a full-screen view over the window's decor at full size and hides the system bars, saving
 * the earlier system UI flags. exitFullScreen removes the view and restores those flags. Only one
 * view is shown at a time.
 */
package com.hihonor.android.support.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * Shows a web page's full-screen view (a playing video, WebChromeClient.onShowCustomView) over the
 * whole window with the system bars hidden, and takes it away again on exit.
 */
public class FullScreenCustomViewWorkaround {
    private final Window window;
    private View customView;
    /**
     * The flags in force before fullScreen, put back by exitFullScreen.
     */
    private int savedSystemUiVisibility;

    public FullScreenCustomViewWorkaround(Window window) {
        this.window = window;
    }

    public void fullScreen(View view) {
        // While a view is already showing, a second call is ignored and its view is never added.
        if (customView != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) window.getDecorView();
        customView = view;
        savedSystemUiVisibility = decor.getSystemUiVisibility();
        decor.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void exitFullScreen() {
        if (customView == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) window.getDecorView();
        decor.removeView(customView);
        // Clearing the reference lets the next fullScreen call show a view again.
        customView = null;
        decor.setSystemUiVisibility(savedSystemUiVisibility);
    }
}
