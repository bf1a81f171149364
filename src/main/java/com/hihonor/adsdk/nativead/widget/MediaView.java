/*
 * A FrameLayout view that stores the NativeAd passed to setAd in its public ad field.
 */
package com.hihonor.adsdk.nativead.widget;

import android.widget.FrameLayout;

import com.hihonor.adsdk.nativead.api.NativeAd;

public final class MediaView extends FrameLayout {
    public NativeAd ad;

    protected MediaView() {
        super(null);
    }

    public void setAd(NativeAd nativeAd) {
        ad = nativeAd;
        throw null;
    }
}
