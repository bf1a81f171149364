/*
 * Follows the same flow as the brand loader, but for clone ads. Each response item is wrapped in a
 * CloneExpressAdImpl, and the list is posted to the main thread for a one-time listener call. The
 * response is then reported. The dispatch and report-type constants differ, and the ad info report
 * is sent before the load timer stops.
 */
package com.hihonor.adsdk.clone;

import android.annotation.SuppressLint;

import com.hihonor.adsdk.base.analytics.report.event.context.ReportContext;
import com.hihonor.adsdk.base.analytics.report.event.track.BaseSnackBar;
import com.hihonor.adsdk.base.analytics.report.provider.ReportContextProvider;
import com.hihonor.adsdk.base.api.BaseAdLoader;
import com.hihonor.adsdk.base.bean.AdInfo;
import com.hihonor.adsdk.base.bean.BaseAdInfo;
import com.hihonor.adsdk.base.bean.BaseAdInfoResp;
import com.hihonor.adsdk.base.utils.AdRespUtils;
import com.hihonor.adsdk.clone.api.CloneAdLoadListener;
import com.hihonor.adsdk.clone.api.CloneExpressAd;
import com.hihonor.adsdk.common.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.DispatchRunnable;

/**
 * 克隆信息流广告加载。
 */
public class CloneAdLoader extends BaseAdLoader<CloneAdLoadListener> {

    /**
     * 投递至主线程分发。
     *
     * @param ads 广告集对象
     */
    private void postAds(List<CloneExpressAd> ads) {
        ThreadUtils.runOnMainThread(new DispatchRunnable(13, this, ads));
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
     *
     * @param code 请求返回码
     * @param msg  请求返回描述
     * @param adSourceObject 广告请求响应
     */
    @Override
    public void onAdLoadResult(int code, String msg, BaseAdInfoResp adSourceObject) {
        // The lists are kept in step: a response of three items gives three ads, three ids and
        // three auto-open flags, all in response order. code and msg are unused, and an empty
        // response still reaches the listener as an empty list.
        List<CloneExpressAd> ads = new ArrayList<>();
        List<String> adIds = new ArrayList<>();
        List<Boolean> autoButtons = new ArrayList<>();
        for (BaseAdInfo msInfo : adSourceObject.getList()) {
            CloneExpressAdImpl msAdImpl = new CloneExpressAdImpl(msInfo);
            msAdImpl.setRenderType(adSlot.getRenderType());
            ads.add(msAdImpl);
            adIds.add(msInfo.getAdId());
            autoButtons.add(msInfo.isAutoOpen());
        }
        postAds(ads);
        reportAdInfo(adSourceObject, adIds, autoButtons);
        stopLoadTimer();
        // When the slot came through CloneAdLoad.Builder, its data type was already set there
        // before the loader received it.
        reportAdResponse(adSourceObject, adSlot != null ? adSlot.getDataType() : 0);
    }

    /**
     * 获取广告类型。
     *
     * @return 广告类型
     */
    @SuppressLint("WrongConstant")
    @Override
    public int getReportAdType() {
        return 9;
    }

    /**
     * 分发。
     *
     * @param ads 广告集对象
     */
    private void deliverAds(List<CloneExpressAd> ads) {
        if (adLoadListener != null) {
            adLoadListener.onAdLoaded(ads);
            // Once the first delivery has run, the listener is gone, so any repeated dispatch on
            // this loader is ignored.
            adLoadListener = null;
        }
    }

    /**
     * 供主线程任务调用，分发广告。
     *
     * @param loader 广告加载对象
     * @param ads 广告集对象
     */
    public static void dispatchAds(CloneAdLoader loader, List<CloneExpressAd> ads) {
        loader.deliverAds(ads);
    }

    private void reportAdInfo(BaseAdInfoResp baseAdInfoResp, List<String> adIds, List<Boolean> autoButtons) {
        String slotId = AdRespUtils.getSlotId(baseAdInfoResp);
        String requestId = AdRespUtils.getRequestId(baseAdInfoResp);
        AdInfo adInfo = getAdInfo(slotId);
        ReportContext context = ReportContextProvider.create(adInfo, requestId);
        new BaseSnackBar(adInfo, autoButtons, adIds, slotId, context).execute();
    }
}
