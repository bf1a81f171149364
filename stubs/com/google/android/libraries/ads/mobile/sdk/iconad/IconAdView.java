// Stand-in for the Google next-gen mobile ads SDK class IconAdView, which no registry serves: the icon-ad container: a FrameLayout that keeps its icon and call-to-action views (no ad is ever served here).
package com.google.android.libraries.ads.mobile.sdk.iconad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class IconAdView extends FrameLayout {
    public IconAdView(Context context) {
        super(context);
    }

    public IconAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private View iconView;
    private View callToActionView;

    private IconAd iconAd;

    /** The ad the view shows, registered after its icon and call-to-action views are set. */
    public void setIconAd(IconAd ad) {
        this.iconAd = ad;
    }

    public IconAd getIconAd() {
        return iconAd;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        this.iconView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }
}
