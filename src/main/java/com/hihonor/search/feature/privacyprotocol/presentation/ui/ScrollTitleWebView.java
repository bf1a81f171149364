/*
 * A WebView that reports vertical scroll position to a TitleScrollListener. The listener's
 * TitleState.atTop flag makes the action bar title change only once each time the 410-pixel
 * threshold is crossed.
 */
package com.hihonor.search.feature.privacyprotocol.presentation.ui;

import android.app.ActionBar;
import android.content.Context;

import com.hihonor.search.utils.SafeWebView;

import kotlin.jvm.internal.Intrinsics;
import unnamed.OnCustomScrollChangeListener;
import unnamed.TitleScrollListener;
import unnamed.TitleState;

public final class ScrollTitleWebView extends SafeWebView {
    public OnCustomScrollChangeListener scrollChangeListener;

    public ScrollTitleWebView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Shows the page title in the action bar once scrolled past the threshold, clears it near the top
    @Override
    public final void onScrollChanged(int i, int i2, int i3, int i4) {
        super.onScrollChanged(i, i2, i3, i4);
        OnCustomScrollChangeListener onCustomScrollChangeListener = this.scrollChangeListener;
        if (onCustomScrollChangeListener == null) {
            return;
        }
        // The listener is assumed to be a TitleScrollListener; any other implementation would fail
        // this cast.
        TitleScrollListener listener = (TitleScrollListener) onCustomScrollChangeListener;
        // Example: scrolling from 0 to 500 flips atTop to false and sets the title. Returning to
        // 300 flips it back and clears the title. At exactly 410 the first branch runs if atTop is
        // still true.
        if (i2 >= 410) {
            TitleState titleState = listener.titleState;
            if (titleState.atTop) {
                titleState.atTop = false;
                String title = listener.activity.pageTitle;
                // With an empty title the flag still flips but the action bar is left unchanged.
                if (title != null && title.length() != 0) {
                    ActionBar actionBar = listener.activity.getActionBar();
                    if (actionBar == null) {
                        return;
                    }
                    actionBar.setTitle(listener.activity.pageTitle);
                }
                return;
            }
        }
        if (i2 <= 410) {
            TitleState titleState = listener.titleState;
            if (!titleState.atTop) {
                titleState.atTop = true;
                String title = listener.activity.pageTitle;
                if (title != null && title.length() != 0) {
                    ActionBar actionBar = listener.activity.getActionBar();
                    if (actionBar != null) {
                        actionBar.setTitle("");
                    }
                }
            }
        }
    }

    public final void setOnCustomScrollChangeListener(OnCustomScrollChangeListener onCustomScrollChangeListener) {
        this.scrollChangeListener = onCustomScrollChangeListener;
    }
}
