/*
 * Turns one ad server response into picture-text express ads, hands them to the listener on the
 * main thread, then reports the load and records the response. For each returned ad info, a
 * BaseAdImpl wrapper is used only to check whether its video should be cached. A
 * PictureTextExpressAdImpl built from the same info and carrying the slot's render type is what
 * the listener receives. The listener is cleared after its first delivery. This loader turns off
 * multi-load and caching.
 */
package com.hihonor.adsdk.picturetextad;

import android.text.TextUtils;

import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.api.BaseAdImpl;
import com.hihonor.adsdk.base.api.BaseAdLoader;
import com.hihonor.adsdk.base.api.feed.PictureTextAdLoadListener;
import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import com.hihonor.adsdk.base.bean.AdInfo;
import com.hihonor.adsdk.base.bean.BaseAdInfo;
import com.hihonor.adsdk.base.bean.BaseAdInfoResp;
import com.hihonor.adsdk.base.bean.Video;
import com.hihonor.adsdk.base.analytics.report.event.context.ReportContext;
import com.hihonor.adsdk.base.analytics.report.event.track.BaseSnackBar;
import com.hihonor.adsdk.base.analytics.report.provider.ReportContextProvider;
import com.hihonor.adsdk.base.utils.AdRespUtils;
import com.hihonor.adsdk.common.log.Logger2;
import com.hihonor.adsdk.common.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * PictureTextAdLoadImpl
 */
final class PictureTextAdLoader2 extends BaseAdLoader<PictureTextAdLoadListener> {
    private static final String TAG = "PictureTextAdLoadImpl";

    public PictureTextAdLoader2() {
    }

    @Override
    public void onAdResponse(int code, String message, BaseAdInfoResp baseAdInfoResp) {
        // These four lists are filled in step, so index i in each one describes the same ad: the
        // express ad, its ad id, its auto-open flag and its ad unit id.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        for (BaseAdInfo baseAdInfo : baseAdInfoResp.getList()) {
            BaseAdImpl baseAdImpl = new BaseAdImpl(baseAdInfo);
            // Only subtypes 11 and 12 have their video URL cached, and only when the ad actually
            // carries a Video.
            if (baseAdImpl.getSubType() == 11 || baseAdImpl.getSubType() == 12) {
                Video video = baseAdImpl.getVideo();
                if (video != null) {
                    cacheVideo(video.getVideoUrl());
                }
            }
            PictureTextExpressAdImpl pictureTextExpressAdImpl = new PictureTextExpressAdImpl(baseAdInfo);
            // The render type is copied from the current slot, so every ad in one response gets
            // the same render type.
            pictureTextExpressAdImpl.setRenderType(this.adSlot.getRenderType());
            arrayList.add(pictureTextExpressAdImpl);
            arrayList2.add(baseAdInfo.getAdId());
            arrayList4.add(baseAdInfo.getAdUnitId());
            arrayList3.add(Boolean.valueOf(baseAdInfo.isAutoOpen()));
        }
        // Listeners are notified on the main thread (at once when the response comes on it).
        dispatchLoaded(arrayList);
        // Reporting and onLoadComplete run on the calling thread, so they may happen before the
        // posted listener callback.
        reportAdLoad(arrayList4, baseAdInfoResp, arrayList2, arrayList3);
        onLoadComplete();
        AdSlot adSlot = this.adSlot;
        // The data type falls back to 0 when no slot is set.
        recordResponse(baseAdInfoResp, adSlot != null ? adSlot.getDataType() : 0);
    }

    private void dispatchLoaded(final List<PictureTextExpressAd> list) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                PictureTextAdLoader2.this.notifyAdLoaded(list);
            }
        });
    }

    /**
     * Resolves the slot id from the response, falling back to the ads' unit ids joined by commas
     * (for example units "a" and "b" give "a,b"). It then executes a BaseSnackBar event with the
     * auto-open flags, the ad ids and a report context tied to the response's request id.
     */
    private void reportAdLoad(List<String> list, BaseAdInfoResp baseAdInfoResp, List<String> list2, List<Boolean> list3) {
        String adUnitId = AdRespUtils.getSlotId(baseAdInfoResp);
        if (TextUtils.isEmpty(adUnitId)) {
            adUnitId = TextUtils.join(",", list);
        }
        String requestId = AdRespUtils.getRequestId(baseAdInfoResp);
        AdInfo adInfo = createAdInfo(adUnitId);
        ReportContext reportContext = ReportContextProvider.create(adInfo, requestId);
        new BaseSnackBar(adInfo, list3, list2, adUnitId, reportContext).execute();
    }

    @Override
    public int getAdType() {
        // A fixed type code that identifies this loader to the base class.
        return 2;
    }

    @Override
    public boolean isSupportMultiLoad() {
        return false;
    }

    @Override
    public boolean isCacheEnabled() {
        // Pre-caching is off for this ad type; the call only logs that and returns false.
        Logger2.info(TAG, "isSupportPreCache: false");
        return false;
    }

    /**
     * Delivers the list once and then drops the listener, so a later call finds it null and does
     * nothing.
     */
    private void notifyAdLoaded(List list) {
        if (this.listener != null) {
            this.listener.onAdLoaded(list);
            this.listener = null;
        }
    }
}
