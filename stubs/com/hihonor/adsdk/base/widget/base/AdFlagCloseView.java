// Stand-in for the ad SDK's ad flag / close view (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base.widget.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** The ad label / close mark: a plain FrameLayout; the SDK's dislike menu does not exist here. */
public class AdFlagCloseView extends FrameLayout {
    private ImageView closeIcon;

    public AdFlagCloseView(Context context) {
        this(context, null);
    }

    public AdFlagCloseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdFlagCloseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }

    public void setViewPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    public void dismissDislike() {
    }

    /** The click body of the view (its listener copy AdClickListener3 calls it): no dislike menu, nothing happens. */
    public static void a(AdFlagCloseView owner, View view) {
    }

    /** Shows the close icon (one ImageView child, made on first use). */
    public void setCloseIconDrawable(Drawable drawable) {
        if (closeIcon == null) {
            closeIcon = new ImageView(getContext());
            addView(closeIcon);
        }
        closeIcon.setImageDrawable(drawable);
    }
}
