package com.hihonor.android.support.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps a screen's content above the soft keyboard when the window does not resize for it: on
 * each layout the content's height is set to the part of the window the keyboard leaves visible.
 * {@link #finish()} stops following the layout.
 */
public final class FullScreenInputWorkaround {
    private final View content;
    private final Runnable onResize;
    private final ViewTreeObserver.OnGlobalLayoutListener listener = this::resize;
    private int usableHeightPrevious;

    private FullScreenInputWorkaround(View content, Runnable onResize) {
        this.content = content;
        this.onResize = onResize;
    }

    /** Follows the layout of content (the activity's android.R.id.content); onResize may be null. */
    public static FullScreenInputWorkaround assistActivity(Activity activity, View content, Runnable onResize) {
        FullScreenInputWorkaround workaround = new FullScreenInputWorkaround(content, onResize);
        if (content != null) {
            content.getViewTreeObserver().addOnGlobalLayoutListener(workaround.listener);
        }
        return workaround;
    }

    private void resize() {
        View child = content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0
                ? ((ViewGroup) content).getChildAt(0) : content;
        Rect r = new Rect();
        child.getWindowVisibleDisplayFrame(r);
        int usableHeight = r.bottom - r.top;
        if (usableHeight == usableHeightPrevious || usableHeight <= 0) {
            return;
        }
        int fullHeight = content.getRootView().getHeight();
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            return;
        }
        // The keyboard shows when it hides more than a quarter of the window.
        params.height = fullHeight - usableHeight > fullHeight / 4 ? usableHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        child.requestLayout();
        usableHeightPrevious = usableHeight;
        if (onResize != null) {
            onResize.run();
        }
    }

    public void finish() {
        if (content != null) {
            content.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }
}
