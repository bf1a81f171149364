package com.hihonor.android.support.utils.device;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/**
 * Screen sizes for the support screens: dp to px, the width of a single button, and the side
 * margins of a screen's main view, which grow on wide (tablet or landscape) screens so that the
 * content keeps a readable width.
 */
public final class ScreenUtil {
    private static float density = Resources.getSystem().getDisplayMetrics().density;

    private ScreenUtil() {
    }

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(float dp) {
        return (int) (dp * density + 0.5f);
    }

    /** A single button is at least 40% of the screen width (in the given configuration). */
    public static int getSingleButtonDefaultWidth(Context context) {
        return getSingleButtonDefaultWidth(context.getResources().getConfiguration());
    }

    public static int getSingleButtonDefaultWidth(Configuration config) {
        return dip2px(config.screenWidthDp * 0.4f);
    }

    /** and at most the screen width less the side margins. */
    public static int getSingleButtonMaxWidth(Context context) {
        return getSingleButtonMaxWidth(context.getResources().getConfiguration());
    }

    public static int getSingleButtonMaxWidth(Configuration config) {
        return dip2px(config.screenWidthDp) - 2 * sideMargin(config);
    }

    public static void updateView(Context context, View view) {
        updateView(context.getResources().getConfiguration(), view);
    }

    /** Sets the view's side margins for the screen width of the configuration. */
    public static void updateView(Configuration config, View view) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int margin = sideMargin(config);
        params.leftMargin = margin;
        params.rightMargin = margin;
        view.setLayoutParams(params);
    }

    private static int sideMargin(Configuration config) {
        // On a wide screen the content takes the middle two thirds; on a phone a 24dp margin.
        return config.screenWidthDp >= 600 ? dip2px(config.screenWidthDp / 6f) : dip2px(24);
    }
}
