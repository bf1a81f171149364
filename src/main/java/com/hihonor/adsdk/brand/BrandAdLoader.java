/*
 * Turns a brand ad response into BrandExpressAdImpl objects and posts them to the main thread for
 * a single listener call. It then stops the load timer and sends the ad info and response reports.
 * Preload and cache are both reported to the base loader as disabled.
 */
package com.hihonor.adsdk.brand;

import com.hihonor.adsdk.base.analytics.report.event.context.ReportContext;
import com.hihonor.adsdk.base.analytics.report.event.track.BaseSnackBar;
import com.hihonor.adsdk.base.analytics.report.provider.ReportContextProvider;
import com.hihonor.adsdk.base.api.BaseAdLoader;
import com.hihonor.adsdk.base.bean.AdInfo;
import com.hihonor.adsdk.base.bean.BaseAdInfo;
import com.hihonor.adsdk.base.bean.BaseAdInfoResp;
import com.hihonor.adsdk.base.utils.AdRespUtils;
import com.hihonor.adsdk.brand.api.BrandAdLoadListener;
import com.hihonor.adsdk.brand.api.BrandExpressAd;
import com.hihonor.adsdk.common.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.DispatchRunnable;

/**
 * 品牌信息流广告加载。
 */
public class BrandAdLoader extends BaseAdLoader<BrandAdLoadListener> {

    /**
     * 投递至主线程分发。
     */
    private void postAds(List<BrandExpressAd> ads) {
        // The list is handed over together with this loader, so delivery goes to this loader's
        // listener. The constant differs from the clone loader's 13.
        ThreadUtils.runOnMainThread(new DispatchRunnable(12, this, ads));
    }

    @Override
    public boolean isPreloadEnabled() {
        return false;
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    /**
     * 处理广告请求结果。
     */
    @Override
    public void onAdLoadResult(int code, String msg, BaseAdInfoResp adSourceObject) {
        // code and msg are not read here. The three lists are filled in step, so index i in each
        // refers to the same response item. For example, two items give two ads, two ids and two
        // auto-open flags. An empty response still posts an empty list.
        List<BrandExpressAd> ads = new ArrayList<>();
        List<String> adIds = new ArrayList<>();
        List<Boolean> autoButtons = new ArrayList<>();
        for (BaseAdInfo msInfo : adSourceObject.getList()) {
            BrandExpressAdImpl msAdImpl = new BrandExpressAdImpl(msInfo);
            msAdImpl.setRenderType(adSlot.getRenderType());
            ads.add(msAdImpl);
            adIds.add(msInfo.getAdId());
            autoButtons.add(msInfo.isAutoOpen());
        }
        postAds(ads);
        stopLoadTimer();
        reportAdInfo(adSourceObject, adIds, autoButtons);
        reportAdResponse(adSourceObject, adSlot != null ? adSlot.getDataType() : 0);
    }

    /**
     * 获取广告类型。
     */
    @Override
    public int getReportAdType() {
        return 7;
    }

    /**
     * 分发。
     */
    private void deliverAds(List<BrandExpressAd> ads) {
        if (adLoadListener != null) {
            adLoadListener.onAdLoaded(ads);
            // Clearing the field makes any later dispatch on this loader do nothing, so onAdLoaded
            // fires at most once unless a listener is set again.
            adLoadListener = null;
        }
    }

    /**
     * 供主线程任务调用，分发广告。
     */
    public static void dispatchAds(BrandAdLoader loader, List<BrandExpressAd> ads) {
        loader.deliverAds(ads);
    }

    /**
     * Builds the report context from the response's slot and request ids. It then sends the ad ids
     * and their auto-open flags together in one BaseSnackBar event.
     */
    private void reportAdInfo(BaseAdInfoResp baseAdInfoResp, List<String> adIds, List<Boolean> autoButtons) {
        String slotId = AdRespUtils.getSlotId(baseAdInfoResp);
        String requestId = AdRespUtils.getRequestId(baseAdInfoResp);
        AdInfo adInfo = getAdInfo(slotId);
        ReportContext context = ReportContextProvider.create(adInfo, requestId);
        new BaseSnackBar(adInfo, autoButtons, adIds, slotId, context).execute();
    }
}
