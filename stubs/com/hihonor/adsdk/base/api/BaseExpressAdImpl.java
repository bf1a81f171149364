// Stand-in for the ad SDK's template ad object BaseExpressAdImpl (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base.api;

import com.hihonor.adsdk.base.api.feed.AdDislike;
import com.hihonor.adsdk.base.bean.BaseAdInfo;
import com.hihonor.adsdk.base.callback.AdListener;
import com.hihonor.adsdk.base.widget.base.BaseAdView;

/** A template ad over its BaseAdInfo; it has no video and no dislike handle. */
public class BaseExpressAdImpl extends BaseAdImpl implements BaseExpressAd {
    protected BaseAdView adView;
    protected AdListener adListener;
    private int renderType;

    public BaseExpressAdImpl(BaseAdView adView, BaseAdInfo adInfo) {
        super(adInfo);
        this.adView = adView;
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
    }

    public int getRenderType() {
        return renderType;
    }

    @Override
    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    @Override
    public AdListener getAdListener() {
        return adListener;
    }

    @Override
    public AdDislike getAdDislike() {
        return null;
    }

    @Override
    public AdVideo getAdVideo() {
        return null;
    }

    /** No ad server is reached, so there is nobody to tell. */
    @Override
    public void unUseAd(int code, String message) {
    }

    @Override
    public void release() {
        adListener = null;
        adView = null;
    }
}
