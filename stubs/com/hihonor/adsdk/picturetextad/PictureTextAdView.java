// Stand-in for the ad SDK's picture-and-text ad view (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.picturetextad;

import android.content.Context;
import android.widget.FrameLayout;
import com.hihonor.adsdk.base.api.BaseAd;

/** A plain container that keeps the ad it is given (PictureTextAdViewFactory); it draws nothing of its own. */
public class PictureTextAdView extends FrameLayout {
    private BaseAd ad;

    public PictureTextAdView(Context context) {
        super(context);
    }

    public void setAd(BaseAd ad) {
        this.ad = ad;
    }

    public BaseAd getAd() {
        return ad;
    }
}
