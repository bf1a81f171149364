// Stand-in for the ad SDK's ad loader base class (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base.api;

import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.bean.AdInfo;
import com.hihonor.adsdk.base.bean.BaseAdInfoResp;
import com.hihonor.adsdk.base.callback.BaseListener;
import com.hihonor.adsdk.base.data.ReportInfo;

/**
 * The ad server is not reached here: loadAd() answers every request with "no ad" through the
 * listener's onFailed, so the response hooks below are never entered.
 */
public abstract class BaseAdLoader<T extends BaseListener> implements IAdLoad<T> {
    /** The SDK's "no ad returned" result code. */
    public static final String CODE_NO_AD = "101";

    protected AdSlot adSlot;
    protected T adLoadListener;
    protected T listener;

    @Override
    public void setAdSlot(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    @Override
    public void setAdLoadListener(T listener) {
        this.adLoadListener = listener;
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        T target = adLoadListener;
        adLoadListener = null;
        listener = null;
        if (target != null) {
            target.onFailed(CODE_NO_AD, "no ad: the ad service is not available");
        }
    }

    public void onAdLoadResult(int code, String msg, BaseAdInfoResp resp) {
    }

    public void onAdResponse(int code, String message, BaseAdInfoResp resp) {
    }

    /** Another SDK version's name of the success hook (the brand loader's other version overrides it). */
    public void onLoadSuccess(int code, String message, BaseAdInfoResp resp) {
    }

    public boolean isPreloadEnabled() {
        return false;
    }

    public boolean isCacheEnabled() {
        return false;
    }

    public boolean isSupportMultiLoad() {
        return false;
    }

    public int getReportAdType() {
        return 0;
    }

    public int getAdType() {
        return getReportAdType();
    }

    protected void stopLoadTimer() {
    }

    protected void onLoadComplete() {
    }

    protected void onLoadFinished() {
    }

    protected void handleResponse(BaseAdInfoResp resp, int dataType) {
    }

    protected ReportInfo createReportInfo(String requestId) {
        return new ReportInfo(requestId);
    }

    protected void reportAdResponse(BaseAdInfoResp resp, int dataType) {
    }

    protected void recordResponse(BaseAdInfoResp resp, int dataType) {
    }

    protected void cacheVideo(String url) {
    }

    protected AdInfo getAdInfo(String slotId) {
        return new AdInfo.AdInfoBuilder().build();
    }

    protected AdInfo createAdInfo(String slotId) {
        return getAdInfo(slotId);
    }
}
